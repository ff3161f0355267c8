/*
 * Binds each entry as its name plus the chosen reason, and makes the reason view clickable so the
 * host can react through the adapter's child click listener.
 */
package com.zenrirel.tjgl.order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BreakRuleAdapter extends BaseQuickAdapter<BreakRuleBean,BaseViewHolder> {

    public BreakRuleAdapter(@LayoutRes int layoutResId, @Nullable List<BreakRuleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BreakRuleBean item) {
        helper.setText(R.id.tv_weigui_reason,item.getName());
        // A null or empty second reason shows the prompt asking to pick a reason (请选择原因) instead
        // of blank text.
        if (item.getReason2() == null || item.getReason2().equals("")){
            helper.setText(R.id.tv_reason_1,"请选择原因");
        }else {
            helper.setText(R.id.tv_reason_1,item.getReason2());
        }
        helper.addOnClickListener(R.id.tv_reason_1);
    }
}
