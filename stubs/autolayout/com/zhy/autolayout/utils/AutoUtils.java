/* Stand-in for AutoLayout (com.zhy.autolayout): no design size is set, so a view keeps the sizes it was laid out with. */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
