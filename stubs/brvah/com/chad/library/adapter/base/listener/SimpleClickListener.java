/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x: a RecyclerView touch listener that turns a tap
 * on a row of a BaseQuickAdapter into onItemChildClick (when the tap hits a child registered with
 * BaseViewHolder.addOnClickListener) or onItemClick, with the row's data position.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Only single taps reach the callbacks here. A long press on a row or on a registered child calls
 * nothing. The library's listener also reports long presses through onItemLongClick and
 * onItemChildLongClick.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    onTap(rv, event);
                    return false;
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    private void onTap(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(child);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = viewHolder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        // The empty view and the footer are no data rows.
        if (!(viewHolder instanceof BaseViewHolder) || position < 0 || position >= adapter.getData().size()) {
            return;
        }
        Rect bounds = new Rect();
        for (int id : ((BaseViewHolder) viewHolder).getChildClickViewIds()) {
            View view = ((BaseViewHolder) viewHolder).getView(id);
            if (view != null && view.isShown() && view.isEnabled()) {
                bounds.set(0, 0, view.getWidth(), view.getHeight());
                rv.offsetDescendantRectToMyCoords(view, bounds);
                if (bounds.contains((int) e.getX(), (int) e.getY())) {
                    onItemChildClick(adapter, view, position);
                    return;
                }
            }
        }
        onItemClick(adapter, child, position);
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
