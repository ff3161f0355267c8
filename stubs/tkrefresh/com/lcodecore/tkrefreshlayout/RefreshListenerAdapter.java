/* Stand-in for TwinklingRefreshLayout: the listener of refresh and load-more events. */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    /** Called when finishLoadmore ends a load-more. */
    public void onFinishLoadMore() {
    }
}
