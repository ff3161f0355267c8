/*
 * Stand-in for PullZoomView's PullToZoomScrollViewEx (com.ecloud.pulltozoomview): a ScrollView
 * holding a header (the zoom view with the header view over it) above the scroll content view.
 * Pulling down at the top stretches the header, so the zoom image grows; release restores it.
 */
package com.ecloud.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PullToZoomScrollViewEx extends ScrollView {

    private final LinearLayout mRoot;
    private final FrameLayout mHeaderContainer;
    private View mZoomView;
    private View mHeaderView;
    private View mContentView;
    private boolean mZoomEnabled = true;
    private int mHeaderHeight;
    private float mDownY = -1;

    /**
     * The attributes go only to ScrollView; unlike the library, which inflates zoom, header and
     * content views named in XML, this stub builds an empty header, so the views must come through
     * setZoomView, setHeaderView and setScrollContentView.
     */
    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mRoot.addView(mHeaderContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRoot, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        mZoomEnabled = zoomEnabled;
    }

    public void setZoomView(ImageView zoomView) {
        if (mZoomView != null) {
            mHeaderContainer.removeView(mZoomView);
        }
        mZoomView = zoomView;
        zoomView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mHeaderContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            mHeaderContainer.removeView(mHeaderView);
        }
        mHeaderView = headerView;
        mHeaderContainer.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View contentView) {
        if (mContentView != null) {
            mRoot.removeView(mContentView);
        }
        mContentView = contentView;
        mRoot.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Zooming stays off until this runs: mHeaderHeight starts at 0 and both touch methods skip the
     * zoom while it is 0, whereas the library takes the header's measured height after layout.
     */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        mHeaderContainer.setLayoutParams(layoutParams);
        mHeaderHeight = layoutParams.height;
    }

    public void setHeaderViewSize(int width, int height) {
        setHeaderLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    /** Takes a downward drag at the top even when the content is too short to scroll. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (mZoomEnabled && mHeaderHeight > 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && getScrollY() == 0 && ev.getY() - mDownY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mZoomEnabled && mHeaderHeight > 0) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || mDownY < 0) {
                mDownY = ev.getY();
            } else if (action == MotionEvent.ACTION_MOVE && getScrollY() == 0 && ev.getY() > mDownY) {
                setHeaderHeight(mHeaderHeight + (int) (ev.getY() - mDownY) / 2);
                return true;
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mDownY = -1;
                int height = mHeaderContainer.getLayoutParams().height;
                if (height > mHeaderHeight) {
                    ValueAnimator animator = ValueAnimator.ofInt(height, mHeaderHeight).setDuration(200);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            setHeaderHeight((Integer) animation.getAnimatedValue());
                        }
                    });
                    animator.start();
                    return true;
                }
            }
        }
        return super.onTouchEvent(ev);
    }
}
