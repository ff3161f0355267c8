/*
 * Lists cost-center entries as plain names, one convert call per row shown. The row icon is
 * hidden, so no checked state is shown. Taps on the row layout are registered as child clicks for
 * the hosting screen to handle.
 */
package com.zenrirel.tjgl.order.train_order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("ALL")
public class DepartmentAdapter extends BaseQuickAdapter<IlleglPasgerBean.OrderCostCenterBean, BaseViewHolder> {
    public DepartmentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
    public DepartmentAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IlleglPasgerBean.OrderCostCenterBean bean) {
        // INVISIBLE keeps the icon's space in the row, so the text does not shift left.
        helper.getView(R.id.item_cost_iv).setVisibility(View.INVISIBLE);
        helper.setText(R.id.item_cost_tv, bean.getName());
        helper.addOnClickListener(R.id.item_district_layout);


    }
}
