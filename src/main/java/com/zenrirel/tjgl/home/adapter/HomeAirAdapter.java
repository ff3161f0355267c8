/*
 * Binds each HomeTripBean to one flight row. BaseQuickAdapter inflates the layout given to the
 * constructor and calls convert for every item. The onBindViewHolder override then rescales the
 * filled row with AutoUtils. Times and the date are shown as stored, while both airport names are
 * trimmed first.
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

public class HomeAirAdapter extends BaseQuickAdapter<HomeTripBean, BaseViewHolder> {

    public HomeAirAdapter(@LayoutRes int layoutResId, @Nullable List<HomeTripBean> data) {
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
        // Shorten airport names by dropping "国际"
        String departAir = item.getDepartAriportOrRoomName();
        // String.replace removes every occurrence, wherever it sits in the name. A null airport
        // name would throw NullPointerException here, and so would the arrival name below.
        departAir = departAir.replace("国际","");
        helper.setText(R.id.tv_start_place,departAir);
        helper.setText(R.id.tv_end_time,item.getArriveTime());
        String arriveAir = item.getArriveAriportOrBookNumber();
        arriveAir = arriveAir.replace("国际","");
        helper.setText(R.id.tv_end_place,arriveAir);
        helper.setText(R.id.tv_date,item.getDepartDate());

    }


}
