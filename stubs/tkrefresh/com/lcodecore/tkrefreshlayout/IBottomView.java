/* Stand-in for TwinklingRefreshLayout: the view shown below the content while pulling up and loading more. */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    /** While pulled up; fraction 1 is the distance that loads more on release. */
    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading more has begun. */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /** Loading more has ended. */
    void onFinish();
}
