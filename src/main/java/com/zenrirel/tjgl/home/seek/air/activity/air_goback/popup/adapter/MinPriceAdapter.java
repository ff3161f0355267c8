/*
 * Fills one row per FlightResponse in the round-trip lowest-price list. Each row shows departure
 * and arrival time joined by a dash, the airline name followed directly by the flight number, and
 * the total price after a yuan sign. It reads the bean's public fields directly and registers no
 * click targets.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.FlightResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 往返最低价适配器
 */


public class MinPriceAdapter extends BaseQuickAdapter<FlightResponse,BaseViewHolder> {

    public MinPriceAdapter(@LayoutRes int layoutResId, @Nullable List<FlightResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlightResponse item) {
        helper.setText(R.id.minprice_time,item.DepartTime+" - "+item.ArriveTime);
        helper.setText(R.id.minprice_hangban,item.AirlineName+item.FlightNo);
        helper.setText(R.id.minprice_price,"¥"+item.AllPrice);
    }
}
