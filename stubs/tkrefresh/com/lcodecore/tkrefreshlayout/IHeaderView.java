/* Stand-in for TwinklingRefreshLayout: the view shown above the content while pulling and refreshing. */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** While pulled down; fraction 1 is the distance that refreshes on release. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** Refreshing has begun. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** Refreshing has ended. */
    void onFinish();
}
