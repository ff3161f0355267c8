/*
 * Lists cost-center beans through BaseQuickAdapter, which calls convert once per bound item with
 * its holder. The caller supplies the layout id, and that layout must contain a tv_hotel_room
 * view.
 */
package com.zenrirel.tjgl.order.popu.popuAdapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirChooseDepartmentAdapter extends BaseQuickAdapter<IlleglPasgerBean.OrderCostCenterBean, BaseViewHolder> {

    /**
     * 构造器
     *
     * @param layoutResId 布局id
     * @param data        数据
     */
    public AirChooseDepartmentAdapter(@LayoutRes int layoutResId, @Nullable List<IlleglPasgerBean.OrderCostCenterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IlleglPasgerBean.OrderCostCenterBean item) {
        helper.setText(R.id.tv_hotel_room, item.getName());
        // A tap on tv_hotel_room goes to the adapter's item-child-click listener, not to the item
        // click listener, so the caller must register one to react.
        helper.addOnClickListener(R.id.tv_hotel_room);
    }
}
