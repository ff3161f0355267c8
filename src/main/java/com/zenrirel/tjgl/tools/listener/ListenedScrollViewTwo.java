/*
 * Extends ScrollView so that one listener hears raw scroll offsets, a drag or idle state taken
 * from touch events, and a notice when the viewport reaches the bottom of the first child.
 * onScrollChanged passes on each offset change and then runs the bottom test. onTouchEvent reports
 * the state before handing the event to ScrollView, so scrolling itself is unchanged.
 * smoothScrollToSlow animates the scrollX and scrollY properties, so its frames also arrive
 * through onScrollChanged.
 */
package com.zenrirel.tjgl.tools.listener;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可监听滚动的ScrollView：滚动位置、拖动状态、滚到底部
 */
public class ListenedScrollViewTwo extends ScrollView {

    /**
     * Values passed as scrollState: TOUCH_SCROLL is reported on every ACTION_MOVE, not once per
     * drag.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_TOUCH_SCROLL = 1;

    private OnScrollListener listener;

    public interface OnScrollListener {
        void onScrollStateChanged(ListenedScrollViewTwo view, int scrollState);

        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onBottomArrived();
    }

    public ListenedScrollViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    /**
     * 用duration毫秒滚动到(x, y)
     */
    public void smoothScrollToSlow(int x, int y, int duration) {
        ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofInt("scrollX", x),
                PropertyValuesHolder.ofInt("scrollY", y)).setDuration(duration).start();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
            // The bottom is reached when the top offset plus the view height covers the child
            // height, e.g. t 1200 with height 800 and a child of 2000. It fires again on each
            // further change while this holds, and is skipped when there is no child.
            if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
                listener.onBottomArrived();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener != null) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_MOVE) {
                listener.onScrollStateChanged(this, SCROLL_STATE_TOUCH_SCROLL);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Idle is reported when the finger lifts or the gesture is cancelled, even though
                // a fling may still be moving the content.
                listener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
            }
        }
        return super.onTouchEvent(ev);
    }
}
