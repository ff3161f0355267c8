/*
 * Binds each HomeTripBean to one hotel row, reading the shared trip fields as hotel data: the
 * flight-or-hotel-name field becomes the hotel name, and the departure-city-or-address field
 * becomes the address. The depart and arrive dates and weeks fill the two date and week views.
 * BaseQuickAdapter calls convert for each item, and the onBindViewHolder override rescales each
 * filled row with AutoUtils.
 */
package com.zenrirel.tjgl.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.bean.HomeTripBean;
import com.zenrirel.tjgl.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeHotelAdapter extends BaseQuickAdapter<HomeTripBean, BaseViewHolder> {

    public HomeHotelAdapter(@LayoutRes int layoutResId, @Nullable List<HomeTripBean> data) {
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
        String hotelname = item.getFlightNoOrHotelName();
        hotelname = hotelname.replace("国际","");
        helper.setText(R.id.tv_j_hotel, hotelname);
        helper.setText(R.id.tv_j_address,item.getDepartCityNameOrHotelAddress());
        helper.setText(R.id.tv_ruzhu_date,item.getDepartDate());
        helper.setText(R.id.tv_leave_date,item.getArriveDate());
        // The week fields are strings passed through DateUtils.GetWeekString before display, while
        // the dates above are shown unchanged.
        helper.setText(R.id.tv_ruzhu_week,DateUtils.GetWeekString(item.getDepartWeek()));
        helper.setText(R.id.tv_leave_week,DateUtils.GetWeekString(item.getArriveWeek()));
        // Hidden on every bind, so a recycled row never shows this section.
        helper.setVisible(R.id.ll_hotel_sss,false);
    }


}
