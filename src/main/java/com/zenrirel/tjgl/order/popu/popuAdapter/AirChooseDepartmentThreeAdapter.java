/*
 * Shows ApprovelBean.ListExaminatinPassgerBean entries by getExaminatinName() in a caller-supplied
 * layout, through BaseQuickAdapter's per-item convert call.
 */
package com.zenrirel.tjgl.order.popu.popuAdapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirChooseDepartmentThreeAdapter extends BaseQuickAdapter<ApprovelBean.ListExaminatinPassgerBean, BaseViewHolder> {

    /**
     * 构造器
     *
     * @param layoutResId 布局id
     * @param data        数据
     */
    public AirChooseDepartmentThreeAdapter(@LayoutRes int layoutResId, @Nullable List<ApprovelBean.ListExaminatinPassgerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovelBean.ListExaminatinPassgerBean item) {
        helper.setText(R.id.tv_hotel_room, item.getExaminatinName());
        // Because this is registered as a child click, a tap on tv_hotel_room reaches the
        // OnItemChildClickListener together with the tapped view and this item's position.
        helper.addOnClickListener(R.id.tv_hotel_room);
    }
}
