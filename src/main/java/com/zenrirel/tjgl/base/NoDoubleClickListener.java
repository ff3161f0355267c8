/*
 * Wraps a click listener so that onNoDoubleClick runs at most once per second for each listener
 * instance.
 */
package com.zenrirel.tjgl.base;

import android.view.View;

/**
 * 防止重复点击：距上次点击不足1秒的点击被忽略。
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting at minus the delay lets the very first click through.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
