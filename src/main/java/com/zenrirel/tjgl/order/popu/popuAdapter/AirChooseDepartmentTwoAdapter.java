/*
 * Lists whole ApprovelBean objects by getName() using BaseQuickAdapter. The layout passed to the
 * constructor must contain tv_hotel_room, because convert both writes to that id and listens on
 * it.
 */
package com.zenrirel.tjgl.order.popu.popuAdapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.ApprovelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirChooseDepartmentTwoAdapter extends BaseQuickAdapter<ApprovelBean, BaseViewHolder> {

    /**
     * 构造器
     *
     * @param layoutResId 布局id
     * @param data        数据
     */
    public AirChooseDepartmentTwoAdapter(@LayoutRes int layoutResId, @Nullable List<ApprovelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovelBean item) {
        helper.setText(R.id.tv_hotel_room, item.getName());
        // Only the name view is clickable as a child view. The caller finds out which bean was
        // tapped from the position passed to its item-child-click listener.
        helper.addOnClickListener(R.id.tv_hotel_room);
    }
}
