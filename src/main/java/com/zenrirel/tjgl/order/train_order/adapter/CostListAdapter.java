/*
 * Binds cost-center choices into list rows, one convert call per row shown. Each row shows the
 * name and a checked or unchecked mark taken from the item's checked flag. Taps on the row layout
 * go to the adapter's child-click listener with the row position.
 */
package com.zenrirel.tjgl.order.train_order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("ALL")
public class CostListAdapter extends BaseQuickAdapter<IlleglPasgerBean.OrderCostCenterBean, BaseViewHolder> {
    public CostListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
    public CostListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, IlleglPasgerBean.OrderCostCenterBean item) {
        helper.setText(R.id.item_cost_tv,item.getName());


        // Both branches set the image, so a recycled row never keeps the mark of the item it
        // showed before.
        if (item.isChecked()){
            helper.setImageResource(R.id.item_cost_iv,R.mipmap.checkedtrue);
        }else {
            helper.setImageResource(R.id.item_cost_iv,R.mipmap.checkedfalse);
        }

        helper.addOnClickListener(R.id.item_district_layout);
    }
}
