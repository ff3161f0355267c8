/*
 * Lists candidate flights in a lowest-price popup. Each row shows the time span, airline name,
 * flight number, ticket price and a next-day arrival badge. The outer layout of each row is
 * registered as a child-click target, so picking a flight reaches the popup's item-child click
 * listener.
 */
package com.zenrirel.tjgl.home.seek.air.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.been.AllAirBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 最低价格适配器
 */


public class AirPopAdapter extends BaseQuickAdapter<AllAirBean.FlightResponseBean, BaseViewHolder> {

    public AirPopAdapter(@LayoutRes int layoutResId, @Nullable List<AllAirBean.FlightResponseBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // AutoLayout rescales the row after each bind, payload binds included.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllAirBean.FlightResponseBean item) {

        // The badge is set in both branches, so a recycled row never keeps an earlier flight's
        // badge.
        if (item.isIsOvernightStyle()){
            holder.setVisible(R.id.tv_one_more_night,true);
        }else {
            holder.setVisible(R.id.tv_one_more_night,false);
        }

        holder.setText(R.id.item_low_time,item.getDepartTime()+"—"+item.getArriveTime());
        holder.setText(R.id.item_low_airCode,item.getAirlineName());
        holder.setText(R.id.item_low_airNo,item.getFlightNo());
        // The cast drops the fraction, so 650.8 shows 650, with no currency sign.
        int price = (int) item.getTicketPrice();
        holder.setText(R.id.item_low_price,""+price);
        holder.addOnClickListener(R.id.item_low_layout);
    }
}
