/*
 * Binds approver entries into list rows; BaseQuickAdapter calls convert once for each row it
 * shows. Each row shows the approver name and hides the row icon. Taps on the row layout are
 * registered as child clicks, so the screen's child-click listener receives them with the row
 * position.
 */
package com.zenrirel.tjgl.order.train_order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("ALL")
public class ApproverAdapter extends BaseQuickAdapter<ApprovelBean.ListExaminatinPassgerBean, BaseViewHolder> {
    public ApproverAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
    public ApproverAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovelBean.ListExaminatinPassgerBean bean) {
        // INVISIBLE rather than GONE keeps the icon's space, so the name sits where it would if
        // the icon were shown.
        helper.getView(R.id.item_cost_iv).setVisibility(View.INVISIBLE);
        helper.setText(R.id.item_cost_tv, bean.getExaminatinName());
        helper.addOnClickListener(R.id.item_district_layout);


    }
}
