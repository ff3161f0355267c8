package com.zenrirel.tjgl.views;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表的加载更多底部（列表通过TwinklingRefreshLayout加载更多，适配器不显示它）
 */
public class CustomLoadMoreView extends LoadMoreView {
}
