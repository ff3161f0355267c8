/*
 * Builds a SpannableStringBuilder in which the first occurrence of one substring is drawn in a
 * colour resource. fillColor must be called before getResult, which returns null until then. When
 * the substring is absent, the text comes back without colour.
 */
package com.zenrirel.tjgl.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 把整段文字中的一段标成指定颜色
 */
public class StringFormatUtil {

    private Context context;
    private String wholeStr;
    private String highlightStr;
    private int color;
    private SpannableStringBuilder result;

    /**
     * @param color 颜色资源id
     */
    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int color) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.color = color;
    }

    public StringFormatUtil fillColor() {
        result = new SpannableStringBuilder(wholeStr);
        int start = wholeStr.indexOf(highlightStr);
        if (start >= 0) {
            result.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)),
                    start, start + highlightStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        return result;
    }
}
