/*
 * Forwards only the context; all measuring is whatever LinearLayoutManager itself does.
 */
package com.zenrirel.tjgl.tool;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在ScrollView中的列表：高度不限时（自动测量）布局并测量全部条目，列表显示完整
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
