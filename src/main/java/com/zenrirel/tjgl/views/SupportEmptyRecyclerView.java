/*
 * A RecyclerView that swaps its own visibility with a separate empty view according to the
 * adapter's item count. An observer on the current adapter re-checks after full changes,
 * insertions and removals. setAdapter and setEmptyView also re-check, so the two views stay in
 * step whichever of them is set first.
 */
package com.zenrirel.tjgl.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 适配器没有数据时显示设置的空页面，有数据时显示列表
 */
public class SupportEmptyRecyclerView extends RecyclerView {

    private View emptyView;

    private AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public SupportEmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            // The observer moves from the old adapter to the new one, so updates from the old
            // adapter no longer toggle the views.
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkEmpty();
    }

    private void checkEmpty() {
        // Does nothing until both an empty view and an adapter exist. Range changes and moves are
        // not observed, since they leave the count unchanged.
        if (emptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
