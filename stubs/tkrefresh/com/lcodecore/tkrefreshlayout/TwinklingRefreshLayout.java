/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): wraps one scrolling child
 * (its first child in XML). Pulling the child down past its top refreshes, pulling it up past its
 * bottom loads more (at once, with auto load more); startRefresh refreshes from code. The header
 * and bottom views show while that runs, until finishRefreshing / finishLoadmore.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {

    private final int mPullDistance;
    private final int mTouchSlop;
    private View mChildView;
    private IHeaderView mHeaderView;
    private IBottomView mBottomView;
    private RefreshListenerAdapter mListener;
    private boolean mEnableLoadmore = true;
    private boolean mAutoLoadMore;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;
    /** 1 while the child is pulled down, -1 while pulled up, else 0. */
    private int mPull;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mChildView = getChildAt(0);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView.getView());
        }
        mHeaderView = headerView;
        addEdgeView(headerView.getView(), ALIGN_PARENT_TOP, mRefreshing);
    }

    public void setBottomView(IBottomView bottomView) {
        if (mBottomView != null) {
            removeView(mBottomView.getView());
        }
        mBottomView = bottomView;
        addEdgeView(bottomView.getView(), ALIGN_PARENT_BOTTOM, mLoadingMore);
        if (mLoadingMore) {
            bottomView.startAnim(mPullDistance, mPullDistance);
        }
    }

    private void addEdgeView(View view, int rule, boolean shown) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        view.setVisibility(shown ? VISIBLE : GONE);
        addView(view, lp);
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /** true: reaching the bottom loads more without pulling on. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /** This layout has no over-scroll bounce, so there is nothing to switch. */
    public void setEnableOverScroll(boolean enable) {
    }

    public void startRefresh() {
        mRefreshing = true;
        if (mHeaderView != null) {
            mHeaderView.getView().setVisibility(VISIBLE);
            mHeaderView.startAnim(mPullDistance, mPullDistance);
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoadingMore = true;
        if (mBottomView != null) {
            mBottomView.getView().setVisibility(VISIBLE);
            mBottomView.startAnim(mPullDistance, mPullDistance);
        }
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (mRefreshing) {
            mRefreshing = false;
            if (mHeaderView != null) {
                mHeaderView.onFinish();
                // The header is hidden at once in this stub, while the library's layout animates
                // the content back into place.
                mHeaderView.getView().setVisibility(GONE);
            }
        }
    }

    public void finishLoadmore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            if (mBottomView != null) {
                mBottomView.onFinish();
                mBottomView.getView().setVisibility(GONE);
            }
            if (mListener != null) {
                mListener.onFinishLoadMore();
            }
        }
    }

    private int pullDirection(float dy) {
        if (mChildView == null || mRefreshing || mLoadingMore) {
            return 0;
        }
        if (dy > mTouchSlop && !mChildView.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mEnableLoadmore && !mChildView.canScrollVertically(1)) {
            if (mAutoLoadMore) {
                startLoadMore();
                return 0;
            }
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPull == 0) {
            mPull = pullDirection(ev.getY() - mDownY);
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float offset = Math.max(0, (ev.getY() - mDownY) * mPull / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    mPull = pullDirection(ev.getY() - mDownY);
                } else {
                    mChildView.setTranslationY(offset * mPull);
                    if (mPull > 0 && mHeaderView != null) {
                        mHeaderView.getView().setVisibility(VISIBLE);
                        mHeaderView.onPullingDown(offset / mPullDistance, mPullDistance, offset);
                    } else if (mPull < 0 && mBottomView != null) {
                        mBottomView.getView().setVisibility(VISIBLE);
                        mBottomView.onPullingUp(offset / mPullDistance, mPullDistance, offset);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    mChildView.setTranslationY(0);
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= mPullDistance;
                    if (mPull > 0 && released) {
                        startRefresh();
                    } else if (mPull < 0 && released) {
                        startLoadMore();
                    } else {
                        View edge = mPull > 0 ? (mHeaderView == null ? null : mHeaderView.getView())
                                : (mBottomView == null ? null : mBottomView.getView());
                        if (edge != null) {
                            edge.setVisibility(GONE);
                        }
                    }
                    mPull = 0;
                }
                break;
            default:
                break;
        }
        return true;
    }
}
