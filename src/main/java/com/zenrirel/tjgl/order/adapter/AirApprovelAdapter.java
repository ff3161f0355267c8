/*
 * List adapter for ApprovelBean rows built on BaseQuickAdapter: the constructor passes the row
 * layout resource and the starting list to the base class, which inflates one row of that layout
 * per item.
 */
package com.zenrirel.tjgl.order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirApprovelAdapter extends BaseQuickAdapter<ApprovelBean, BaseViewHolder> {
  public AirApprovelAdapter( @LayoutRes int layoutResId, @Nullable List<ApprovelBean> data ) {
    super( layoutResId, data );
  }

  @Override protected void convert( BaseViewHolder helper, ApprovelBean item ) {

  }
}
