/* Stand-in for TwinklingRefreshLayout's SinaRefreshView: a header line telling the refresh state. */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class SinaRefreshView extends FrameLayout implements IHeaderView {

    private final TextView mText;

    public SinaRefreshView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(Color.DKGRAY);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mText.setPadding(0, padding, 0, padding);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // Only this text changes here, while the library's SinaRefreshView also turns an arrow and
        // spins a loading image.
        mText.setText(fraction >= 1 ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        mText.setText("正在刷新...");
    }

    @Override
    public void onFinish() {
        mText.setText("刷新完成");
    }
}
