/*
 * LinearLayoutManager subclass that adds no behavior and passes the context straight to the
 * parent.
 */
package com.zenrirel.tjgl.tool;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 列表的LinearLayoutManager
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
