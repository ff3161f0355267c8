/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x: the base of a custom load-more footer handed
 * to BaseQuickAdapter.setLoadMoreView. The app requests no load more through the adapter (its
 * lists load more through TwinklingRefreshLayout), so no footer is ever built from it.
 */
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
}
