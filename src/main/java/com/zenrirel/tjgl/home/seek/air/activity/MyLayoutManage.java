/*
 * A grid layout manager for the calendar price bar whose layout pass catches
 * IndexOutOfBoundsException and prints it instead of letting it crash the app.
 */
package com.zenrirel.tjgl.home.seek.air.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 日历价格条的布局管理器，和 AllAirActivity.MyLayoutManangerTwo 一样捕获刷新数据时的越界异常
 */
public class MyLayoutManage extends GridLayoutManager {

    public MyLayoutManage(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
