/*
 * A RelativeLayout that adds no behaviour; its one constructor takes the Context and AttributeSet
 * that layout inflation passes.
 */
package com.zenrirel.tjgl.mine.addInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 发票信息页的根布局
 */
public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
