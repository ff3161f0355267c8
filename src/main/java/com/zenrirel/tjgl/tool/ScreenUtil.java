/*
 * Converts density-independent pixels to pixels for the current display.
 */
package com.zenrirel.tjgl.tool;

import android.content.Context;

public class ScreenUtil {

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before truncation rounds the result: 3dp at density 1.5 gives 4.5 + 0.5 =
        // 5px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
