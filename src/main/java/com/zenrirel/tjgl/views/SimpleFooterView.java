/*
 * Footer for the TwinklingRefreshLayout load-more gesture. It shows only a centred hint text,
 * which changes as the layout reports pulling, loading and finishing.
 */
package com.zenrirel.tjgl.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * 上拉加载更多时列表下方的提示文字
 */
public class SimpleFooterView extends FrameLayout implements IBottomView {

    private TextView textView;

    public SimpleFooterView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText("上拉加载更多");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        // A fraction of at least 1 shows the release prompt; anything less shows the pull prompt.
        textView.setText(fraction >= 1 ? "松开加载更多" : "上拉加载更多");
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        textView.setText("正在加载...");
    }

    @Override
    public void onFinish() {
        // Resets to the initial prompt so the next pull starts from it.
        textView.setText("上拉加载更多");
    }
}
