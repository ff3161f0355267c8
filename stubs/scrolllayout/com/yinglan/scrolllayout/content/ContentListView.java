/* Stand-in for ScrollLayout's ContentListView (com.yinglan.scrolllayout): the list inside a sliding panel, a plain ListView. */
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ContentListView extends ListView {

    public ContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
