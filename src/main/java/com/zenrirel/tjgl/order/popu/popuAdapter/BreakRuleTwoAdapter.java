/*
 * Lists break-rule reasons by getContent() through BaseQuickAdapter, in a layout supplied by the
 * caller.
 */
package com.zenrirel.tjgl.order.popu.popuAdapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BreakRuleTwoAdapter extends BaseQuickAdapter<BreakRuleBean.BreakRuleReasonBean, BaseViewHolder> {

    /**
     * 构造器
     *
     * @param layoutResId 布局id
     * @param data        数据
     */
    public BreakRuleTwoAdapter(@LayoutRes int layoutResId, @Nullable List<BreakRuleBean.BreakRuleReasonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BreakRuleBean.BreakRuleReasonBean item) {
        helper.setText(R.id.tv_hotel_room, item.getContent());
        // The child click is registered on ll_hotel_room rather than on the tv_hotel_room text
        // view. The layout must therefore contain both ids, and taps reach the item-child-click
        // listener through the ll_hotel_room view.
        helper.addOnClickListener(R.id.ll_hotel_room);
    }
}
