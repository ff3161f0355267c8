/*
 * Implements a sliding panel on a RelativeLayout that moves its content between an open position
 * at scrollY 0 and a collapsed position at scrollY -(layout height − title height), where only the
 * title view's height stays visible at the bottom. onInterceptTouchEvent decides whether a
 * vertical drag belongs to the panel or to the content view. onTouchEvent drags the layout with
 * scrollBy and, on release, starts a Scroller animation toward one end, which computeScroll then
 * applies frame by frame. A GestureDetector fed from both touch methods records fast flings in two
 * flags that the release step reads and clears. setTitleView must be called before any touch,
 * off() or isNotTouch, since their measurements use the title view.
 */
package com.zenrirel.tjgl.home.seek.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.apkfuns.logutils.LogUtils;

public class SmoothScrollLayout extends RelativeLayout {

    /**
     * Drives the 500 ms open and collapse animations; computeScroll copies its current Y into this
     * view's scroll position.
     */
    private Scroller mScroller;
    /**
     * Raw screen Y of the previous touch event, from which each move's drag distance is taken.
     */
    private int mLastY;
    /**
     * Scroll offset sampled on each move and animation frame.
     */
    private int mScrollY;
    /**
     * Raw screen Y at ACTION_DOWN, the origin of the 25 px intercept threshold.
     */
    private int mInterceptLastY;

    private ViewGroup mTitleView;
    private ViewGroup mContentView;
    /**
     * True when the current gesture began inside the area computed by isNotTouch.
     */
    private boolean isNotTouch;
    /**
     * Optional; on release it is told which way the panel is animating.
     */
    private OnOpenListener l;

    private GestureDetector mDetector;
    private boolean isFlingTop = false;
    /**
     * Minimum vertical travel in pixels that a gesture needs, together with a speed above 2000
     * px/s, to count as a fling.
     */
    private int minDistance = 20;
    private boolean isFlingBottom;


    public SmoothScrollLayout(Context context) {
        super(context);
        init(context);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void setOnOpenListener(OnOpenListener l) {
        this.l = l;
    }

    //初始化
    private void init(Context context) {
        mScroller = new Scroller(context);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtils.e("哈哈哈哈哈哈");
                // Example: e1 at y 800, e2 at y 700, velocityY -3000 gives a travel of 100 > 20
                // and a speed of 3000 > 2000, so isFlingTop is set and isFlingBottom cleared.
                float _velocityY = Math.abs(velocityY);
                if (e1 != null && e2 != null) {
                    if ((e1.getY() - e2.getY()) > minDistance && _velocityY > 2000f) {
                        isFlingTop = true;
                        isFlingBottom = false;
                    } else if ((e2.getY() - e1.getY()) > minDistance && _velocityY > 2000f) {
                        isFlingTop = false;
                        isFlingBottom = true;
                    }
                }
                return true;
            }


        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any running animation so that no further scroll steps are applied once the view
        // leaves the window.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 根据dip得到像素
     */
    public int dip2px(float dipValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 15 dp at density 1.5
        // gives 22.5 + 0.5 = 23.
        return (int) (dipValue * scale + 0.5f);
    }

    public void setTitleView(ViewGroup view) {
        this.mTitleView = view;
    }

    public void setContentView(ViewGroup view) {
        this.mContentView = view;
    }

    //开启
    public void open() {
        if (!isOppen()) {
            int startY = getScrollY();
            // Scrolls from the current offset back to 0, e.g. from -900 by +900.
            mScroller.startScroll(0, startY, 0, -startY, 500);//开始滑动
            invalidate();
        }
    }

    //关闭
    public void off() {
        if (isOppen()) {
            // Collapsed target is -(height − title height), e.g. 1000 − 100 gives -900, so from 0
            // the Scroller moves by -900.
            int scrollHeight = getMeasuredHeight() - mTitleView.getMeasuredHeight();
            int startx = getScrollY();
            mScroller.startScroll(0, startx, 0, -scrollHeight - startx, 500);//开始滑动
            invalidate();
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector also sees events in the intercept phase, so a fling that starts over a
        // child view is still recorded.
        mDetector.onTouchEvent(ev);
        int yRaw = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInterceptLastY = yRaw;
                // Records whether the press landed in the title area, which decides later
                // interception.
                isNotTouch = isNotTouch(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Keeps mLastY current so that, once interception starts, onTouchEvent's first
                // move measures dy from this point rather than from an older value.
                mLastY = yRaw;
                // Moves shorter than 25 px are left to the children.
                if (Math.abs(yRaw - mInterceptLastY) >= 25) {
                    if (mContentView == null) {
                        return true;
                    } else {
                        if (!isOppen()) {
                            // While collapsed, only drags that started in the title strip are
                            // taken.
                            return isNotTouch;
                        } else {
                            if (isOppen() && isNotTouch) return true;
                            // While open, a drag that started outside the title is taken only when
                            // the content view is already at its top and the finger moves down, so
                            // the content keeps its own scrolling otherwise.
                            return !mContentView.canScrollVertically(-1) && yRaw - mInterceptLastY > 0;

                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
            default:
                return super.onInterceptTouchEvent(ev);
        }
        return false;
    }


    public boolean isNotTouch(float x, float y) {
        int top = 0, bottom = 0, left = 0, roght = 0;
        // While open, the area is built from the title view's position and measured size.
        if (isOppen()) {
            top = (int) mTitleView.getY();
            bottom = mTitleView.getMeasuredHeight();
            left = (int) mTitleView.getX();
            roght = mTitleView.getMeasuredWidth();
        } else {
            // While collapsed, the area is the visible strip at the bottom of this layout, a
            // title-height tall and full width.
            top = getMeasuredHeight() - mTitleView.getMeasuredHeight();
            bottom = getMeasuredHeight();
            left = 0;
            roght = getMeasuredWidth();
        }

        if (x >= left && x <= roght && y >= top && y <= bottom)
            return true;
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        int y = (int) event.getRawY();
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN rejects the rest of this gesture; a press that is
                // accepted also halts any running animation so the drag takes over.
                if (isOppen() || isNotTouch(event.getX(), event.getY())) {
                    if (!mScroller.isFinished()) {
                        mScroller.abortAnimation();
                    }
                    mLastY = y;
                } else return false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: the finger moves from raw y 500 to 530, so dy = 30 and scrollBy(0, -30)
                // moves the content 30 px down.
                int dy = y - mLastY;//得到滑动的距离
                mLastY = y;
                mScrollY = getScrollY();
                // At or above the open position, upward drags are ignored, so the panel cannot be
                // pushed past scrollY 0 from there.
                if (mScrollY >= 0 && dy <= 0)//   y<0 才能滑动
                    break;
                scrollBy(0, -dy);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int scrollHeight = getMeasuredHeight() - mTitleView.getMeasuredHeight();//得到滑动的距离
                int startx = getScrollY();
                // Collapses when the content is dragged down past half the height with no upward
                // fling, or after a downward fling, e.g. height 1000 needs startx < -500.
                if ((startx < 0 && startx < (-getMeasuredHeight() * 0.50) && !isFlingTop) || isFlingBottom) {
                    isFlingBottom = false;
                    // Animates to the collapsed offset; the listener is then called with true.
                    mScroller.startScroll(0, startx, 0, -scrollHeight - startx, 500);//开始滑动
                    if (l != null)
                        l.onOpen(true);
                } else {
                    isFlingTop = false;
                    // Otherwise it animates back to 0 and the listener is called with false; each
                    // branch clears only one of the fling flags.
                    mScroller.startScroll(0, startx, 0, -startx, 500);
                    if (l != null)
                        l.onOpen(false);
                }
                invalidate();
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    public boolean isOppen() {
        LogUtils.e("是收起还是打开 : " + (Math.abs(getScrollY()) == 0));
        // Open is defined as scroll offset exactly 0, and every call writes a log line.
        return Math.abs(getScrollY()) == 0;
    }


    @Override
    public void computeScroll() {
        // Runs during draw after invalidate; it keeps invalidating until the Scroller reports that
        // it has finished.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            mScrollY = getScrollY();
            invalidate();
        }
    }

    public interface OnOpenListener {
        void onOpen(boolean isOpen);
    }

}
