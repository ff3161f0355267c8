/*
 * Forwards the context and span count only; all measuring is whatever GridLayoutManager itself
 * does.
 */
package com.zenrirel.tjgl.tool;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌套在ScrollView中的网格：高度不限时（自动测量）布局并测量全部条目，网格显示完整
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
