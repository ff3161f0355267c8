/*
 * Binds each HomeTripBean to one train row. BaseQuickAdapter calls convert for each item, and the
 * onBindViewHolder override rescales each filled row with AutoUtils. Times and places are shown as
 * stored, with no name trimming. The date cell keeps only the text before the first space of the
 * departure date, or the whole value when it has no space.
 */
package com.zenrirel.tjgl.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.bean.HomeTripBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeTrainAdapter extends BaseQuickAdapter<HomeTripBean, BaseViewHolder> {

    public HomeTrainAdapter(@LayoutRes int layoutResId, @Nullable List<HomeTripBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTripBean item) {

        helper.addOnClickListener(R.id.rl_home_item);

        helper.setText(R.id.tv_start_time,item.getDepartTime());
        helper.setText(R.id.tv_start_place,item.getDepartCityNameOrHotelAddress());
        helper.setText(R.id.tv_end_time,item.getArriveTime());
        helper.setText(R.id.tv_end_place,item.getArriveCityName());
        // Show only the date part
        helper.setText(R.id.tv_date,item.getDepartDate().split(" ")[0]);

    }


}
