/*
 * Shows sort options as a single-layout list in which the checked option's label is blue and every
 * other label dark grey. The label is the click target, while the check state lives only in the
 * beans, so moving the highlight requires the click handler to update isCheck and refresh the
 * list.
 */
package com.zenrirel.tjgl.home.seek.hotel.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelSortBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelSortAdapter extends BaseQuickAdapter<HotelSortBean, BaseViewHolder> {

    public HotelSortAdapter(@LayoutRes int layoutResId, @Nullable List<HotelSortBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelSortBean item) {
        holder.setText(R.id.textView1, item.getSortName());
        holder.addOnClickListener(R.id.textView1);
        // Both colours are set on every bind because a recycled row would otherwise keep the
        // previous option's colour.
        if (item.isCheck()) {
            holder.setTextColor(R.id.textView1, Color.parseColor("#2577e3"));
        } else {
            holder.setTextColor(R.id.textView1, Color.parseColor("#333333"));
        }
    }
}
