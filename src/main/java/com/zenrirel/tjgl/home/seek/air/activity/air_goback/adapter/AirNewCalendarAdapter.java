/*
 * Binds each RiLiBean to a cell that shows its weekday and day of month, and highlights the cell
 * whose bean is checked.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar.RiLiBean;
import com.zenrirel.tjgl.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirNewCalendarAdapter extends BaseQuickAdapter<RiLiBean,BaseViewHolder> {
    public AirNewCalendarAdapter(@LayoutRes int layoutResId, @Nullable List<RiLiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RiLiBean item) {
        // The weekday text from DateUtils.getWeekTwo has every 周 character removed before it is
        // displayed.
        holder.setText(R.id.tv_weekday, DateUtils.getWeekTwo(item.getDepartDate()).replace("周",""));
        try {
            // Characters 8 and 9 of a yyyy-MM-dd string are the day of month. A null or shorter
            // string throws, the exception is caught, and this text is not set.
            holder.setText(R.id.tv_date_num, item.getDepartDate().substring(8,10));
        }catch (Exception e){

        }
        // Both branches set the background and both text colors, so a recycled cell never keeps
        // the colors of the bean it showed before.
        if(item.isChecked()){
            holder.setBackgroundRes(R.id.air_select_click,R.drawable.shape_button_blue);
            holder.setTextColor(R.id.tv_weekday, Color.parseColor("#ffffff"));
            holder.setTextColor(R.id.tv_date_num,Color.parseColor("#ffffff"));
        }else{
            holder.setBackgroundRes(R.id.air_select_click,R.color.C7);
            holder.setTextColor(R.id.tv_weekday, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_date_num,Color.parseColor("#333333"));
        }
    }

}
