/*
 * Lists the reasons offered for breaking a rule, filling each row with the reason's content text.
 * Taps on the row layout are registered as child clicks, so the screen's child-click listener
 * receives the tapped position.
 */
package com.zenrirel.tjgl.order.train_order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("ALL")
public class IllegalReasonAdapter extends BaseQuickAdapter<BreakRuleBean.BreakRuleReasonBean, BaseViewHolder> {
    public IllegalReasonAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public IllegalReasonAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BreakRuleBean.BreakRuleReasonBean item) {
        helper.setText(R.id.item_cost_tv, item.getContent());
        // The click is not handled here. It is handed to the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_district_layout);
    }
}
