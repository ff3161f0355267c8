/*
 * Fills one flight row per FlightResponse with its times, its airports with terminals, the airline
 * and flight number, the total price and the logo. It then toggles optional labels from the
 * flight's flags and tints the row when isClick is set. Each flag branch sets visibility
 * explicitly in both directions because rows are recycled.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean.FlightResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirNewListAdapter extends BaseQuickAdapter<FlightResponse, BaseViewHolder> {

    public AirNewListAdapter(@LayoutRes int layoutResId, @Nullable List<FlightResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlightResponse item) {

        helper.setText(R.id.goback_tv_go_time,item.DepartTime);
        helper.setText(R.id.goback_tv_stop_time,item.ArriveTime);
        // Every 国际 in the airport name is removed, and the terminal is appended directly with no
        // separator.
        helper.setText(R.id.goback_tv_go_airport,item.DepartAirport.replace("国际", "")+item.DepartTerminal);
        helper.setText(R.id.goback_tv_arrive_air,item.ArriveAirport.replace("国际", "")+item.ArriveTerminal);
        helper.setText(R.id.goback_tv_hangban,item.AirlineName + " | " +item.FlightNo);
        // AllPrice is an int, and appending an empty string turns it into text. Without that, the
        // setText overload that takes a string resource id would be called.
        helper.setText(R.id.goback_tv_price,item.AllPrice+"");
        // A logo URL is loaded without disk caching. When the URL is null or empty, loading a null
        // model still replaces the request on the recycled ImageView, so the previous row's logo
        // is not left behind.
        if (!TextUtils.isEmpty(item.AirlineImg)) {
            Uri imgHttpurl =Uri.parse(item.AirlineImg);
            Glide.with(mContext).load(imgHttpurl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.goback_aircoimg));
        } else {
            Glide.with(mContext).load((Uri) null)
                    .into((ImageView) helper.getView(R.id.goback_aircoimg));
        }
        if(item.IsStopStations){
            helper.setVisible(R.id.goback_jingting_cityname,true);
            helper.setVisible(R.id.goback_jingting,true);
            helper.setText(R.id.goback_jingting_cityname,item.StopCityName);
        }else{
            helper.setVisible(R.id.goback_jingting,false);
            helper.setVisible(R.id.goback_jingting_cityname,false);
        }
        if(item.IsCarrier){
            helper.setVisible(R.id.goback_tv_iscarrie,true);
        }else{
            helper.setVisible(R.id.goback_tv_iscarrie,false);
        }
        if(item.IsIllegal){
            helper.setVisible(R.id.goback_tv_get_out_of_line,true);
        }else {
            helper.setVisible(R.id.goback_tv_get_out_of_line,false);
        }
        // The goback_tv_a_llite label appears only for 1 to 8 inclusive; 0 and 9 or more hide it.
        if(item.CabinAmount>0&&item.CabinAmount<9){
            helper.setVisible(R.id.goback_tv_a_llite,true);
        }else{
            helper.setVisible(R.id.goback_tv_a_llite,false);
        }
        if(item.IsOvernightStyle){
            helper.setVisible(R.id.goback_tv_one_more,true);
        }else{
            helper.setVisible(R.id.goback_tv_one_more,false);
        }
        if (item.isClick){
            helper.setBackgroundColor(R.id.air_goback_item_lyout,Color.parseColor("#f0f0f0"));
        }else{
            helper.setBackgroundColor(R.id.air_goback_item_lyout,Color.parseColor("#ffffff"));
        }
    }
}
