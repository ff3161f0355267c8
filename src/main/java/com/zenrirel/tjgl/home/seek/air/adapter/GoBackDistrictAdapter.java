/*
 * Binds DistrictBean rows for the round-trip city filter in a tab style or an option style, fixed
 * by the constructor flags. Tab rows are centered, and their background, plus optionally their
 * text color, depend on the checked flag. Option rows are left-aligned with a check image set from
 * the checked flag. Each bind also writes the bean to the log. The row layout is registered so
 * selection is left to the adapter's item-child click listener.
 */
package com.zenrirel.tjgl.home.seek.air.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.DistrictBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 往返城市分类适配器
 */


public class GoBackDistrictAdapter extends BaseQuickAdapter<DistrictBean, BaseViewHolder> {

    /**
     * Consulted only in the tab style; the option style never sets text color.
     */
    private boolean isTextColer;//区域或者机场需要变色，星级不需要

    /**
     * Selects the tab style (true) or the option style (false) for all rows.
     */
    private boolean isFirst;

    /**
     * True forces the check image visible on each bind; false leaves the layout's visibility
     * unchanged.
     */
    private boolean isIcon;

    public GoBackDistrictAdapter(int layoutResId, List<DistrictBean> data, boolean isFirst, boolean isTextColer, boolean isIcon) {
        super(layoutResId, data);
        this.isFirst = isFirst;
        this.isTextColer = isTextColer;
        this.isIcon = isIcon;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // AutoLayout rescales the bound row to the screen after the base adapter binds it.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder holder, DistrictBean bean) {

        // Logs every bound bean at error level through LogUtils, using the bean's string form.
        LogUtils.e("dev----"+bean);

        if (isIcon) {
            holder.setVisible(R.id.item_district_goback_iv, true);
        }

        holder.setText(R.id.item_district_goback_tv, bean.getTitle());

        // Tab style: checked rows get a white background and unchecked rows a grey one, so a
        // recycled row always takes the current state.
        if (isFirst) {
            ((TextView) holder.getView(R.id.item_district_goback_tv)).setGravity(Gravity.CENTER);

            if (bean.isChecked()) {
                holder.setBackgroundColor(R.id.item_district_goback_layout, 0XFFFFFFFF);
                if (isTextColer) {
                    holder.setTextColor(R.id.item_district_goback_tv, Color.parseColor("#2577E3"));
                }
            } else {
                holder.setBackgroundColor(R.id.item_district_goback_layout, Color.parseColor("#EFEFF3"));
                if (isTextColer) {
                    holder.setTextColor(R.id.item_district_goback_tv, Color.parseColor("#333333"));
                }
            }
        } else {
            // Option style: left gravity plus a 30-pixel left inset, in raw pixels rather than
            // AutoLayout units.
            TextView textView = holder.getView(R.id.item_district_goback_tv);
            textView.setGravity(Gravity.LEFT);
            textView.setPadding(30, 0, 0, 0);
            if (bean.isChecked()) {
                holder.setImageResource(R.id.item_district_goback_iv, R.mipmap.checkedtrue);
            } else {
                holder.setImageResource(R.id.item_district_goback_iv, R.mipmap.checkedtrue);
                holder.setImageResource(R.id.item_district_goback_iv, R.mipmap.checkedfalse);
            }
        }

        // Taps on the row layout are reported to the adapter's item-child click listener.
        holder.addOnClickListener(R.id.item_district_goback_layout);
    }
}
