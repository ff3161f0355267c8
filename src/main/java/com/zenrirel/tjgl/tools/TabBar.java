/*
 * Builds a row of equally wide text tabs from a list of labels and highlights one of them by
 * changing text colours. setTabs recreates every child and highlights the first one. Each tab's
 * click handler recolours the row through select before passing its index and view to the
 * listener, so the listener already sees the new highlight applied.
 */
package com.zenrirel.tjgl.tools;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 横向等分的标签栏：选中的标签为蓝色，点击时回调onTabClick(位置, 标签)
 */
public class TabBar extends LinearLayout {

    /**
     * Optional: clicks still move the highlight when no listener is set.
     */
    private onTabClickListener listener;

    public interface onTabClickListener {
        void onTabClick(int action, View view);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabClickListener(onTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Calling this again throws away the previous tabs; with an empty list no child exists and
     * select(0) colours nothing.
     */
    public void setTabs(List<String> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 20, 0, 20);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (listener != null) {
                        listener.onTabClick(position, v);
                    }
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the row, e.g. four tabs
            // each get a quarter of the width.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(Color.parseColor(i == position ? "#2577E3" : "#666666"));
        }
    }
}
