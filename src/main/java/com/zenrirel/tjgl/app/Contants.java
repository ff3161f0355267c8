/*
 * Holds one static helper that passes a SpannableStringBuilder and its TextView to StringTools
 * from the map library for the waving loading text.
 */
package com.zenrirel.tjgl.app;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import tang.com.maplibrary.tools.StringTools;

public class Contants {

    /**
     * 加载文字的波浪动画：每个字依次上下跳动（与地图部分的加载文字相同）。
     */
    public static void buildWavingSpans(SpannableStringBuilder sbb, TextView textView) {
        StringTools.buildWavingSpans(sbb, textView);
    }
}
