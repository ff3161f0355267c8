/*
 * GridLayoutManager subclass that adds no behavior and only forwards the context and column count.
 */
package com.zenrirel.tjgl.tool;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格的GridLayoutManager
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
