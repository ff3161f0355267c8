/*
 * Lists a train's stops and colours each row by its position relative to two indices set from
 * outside: count marks the departure row and countTwo the arrival row. Rows before departure and
 * after arrival are grey, and rows between them are dark. The two end rows are blue, with the time
 * columns facing away from the journey replaced by "--". Both indices are read at bind time, so
 * the setters must be called before the data is shown, or be followed by a refresh.
 */
package com.zenrirel.tjgl.home.seek.train.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.train.bean.TrainTimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TrainTimeAdapter extends BaseQuickAdapter<TrainTimeBean, BaseViewHolder> {
    /**
     * count is the position of the departure row. It defaults to 0, so if setCount is never called
     * the first row gets departure styling.
     */
    private  int count;
    /**
     * countTwo is the position of the arrival row and should be greater than count. With count 3
     * and countTwo 1, for example, row 1 matches the first branch and stays grey.
     */
    private  int countTwo;

    public TrainTimeAdapter(int layoutResId, List<TrainTimeBean> data) {
        super(layoutResId, data);
    }

    public void setCountTwo(int countTwo) {
        this.countTwo = countTwo;
    }

    public void setCount(int count) {
        this.count = count;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.itemView);
    }
    @Override
    protected void convert(BaseViewHolder holder, TrainTimeBean bean) {
        holder.setText(R.id.item_train_time_stopCity,bean.getStationName());
        holder.setText(R.id.item_train_time_to,bean.getArrtime());
        holder.setText(R.id.item_train_time_go,bean.getStarttime());


        // An empty or null start time puts "——" after the interval; otherwise "分钟" is appended, so
        // an interval of "5" gives "5分钟".
        if(TextUtils.isEmpty(bean.getStarttime())) {
            holder.setText(R.id.item_train_time_stop, bean.getInterval() + "——");
        }else {
            holder.setText(R.id.item_train_time_stop, bean.getInterval() + "分钟");
        }



        // The branches are checked in order. With count 2 and countTwo 5 on eight rows, rows 0–1
        // are grey, row 2 is the blue departure, rows 3–4 are dark, row 5 is the blue arrival and
        // rows 6–7 are grey. Every branch sets all four colours because a recycled row would
        // otherwise keep an earlier colour.
        if(holder.getAdapterPosition()<count){ //已经通过的站点灰色
            holder.setTextColor(R.id.item_train_time_stopCity, Color.parseColor("#999999"));
            holder.setTextColor(R.id.item_train_time_to, Color.parseColor("#999999"));
            holder.setTextColor(R.id.item_train_time_go, Color.parseColor("#999999"));
            holder.setTextColor(R.id.item_train_time_stop, Color.parseColor("#999999"));
        }else if(holder.getAdapterPosition()==count){ //出发站蓝色
            // These calls overwrite the arrival time and interval set above, so they must stay
            // after those calls or the bean values would show.
            holder.setText(R.id.item_train_time_to,"--");
            holder.setText(R.id.item_train_time_stop,"--");
            setTextColor(holder);
        }else if(holder.getAdapterPosition()<countTwo){ //未经过的站点黑色
            holder.setTextColor(R.id.item_train_time_stopCity, Color.parseColor("#333333"));
            holder.setTextColor(R.id.item_train_time_to, Color.parseColor("#333333"));
            holder.setTextColor(R.id.item_train_time_go, Color.parseColor("#333333"));
            holder.setTextColor(R.id.item_train_time_stop, Color.parseColor("#333333"));
        }else if(holder.getAdapterPosition()==countTwo){// 到达站蓝色
            // For the arrival row, the start time and interval set above are overwritten with
            // "--", again relying on running after them.
            holder.setText(R.id.item_train_time_go,"--");
            holder.setText(R.id.item_train_time_stop,"--");
            holder.setTextColor(R.id.item_train_time_stopCity, Color.parseColor("#2577e3"));
            holder.setTextColor(R.id.item_train_time_to, Color.parseColor("#2577e3"));
            holder.setTextColor(R.id.item_train_time_go, Color.parseColor("#2577e3"));
            holder.setTextColor(R.id.item_train_time_stop, Color.parseColor("#2577e3"));
        }else{
            holder.setTextColor(R.id.item_train_time_stopCity, Color.parseColor("#999999"));
            holder.setTextColor(R.id.item_train_time_to, Color.parseColor("#999999"));
            holder.setTextColor(R.id.item_train_time_go, Color.parseColor("#999999"));
            holder.setTextColor(R.id.item_train_time_stop, Color.parseColor("#999999"));
        }
    }

    /**
     * Applies the blue to all four text views. Only the departure branch calls it; the arrival
     * branch repeats the same four calls inline.
     */
    private void setTextColor(BaseViewHolder holder) {
        holder.setTextColor(R.id.item_train_time_stopCity, Color.parseColor("#2577e3"));
        holder.setTextColor(R.id.item_train_time_to, Color.parseColor("#2577e3"));
        holder.setTextColor(R.id.item_train_time_go, Color.parseColor("#2577e3"));
        holder.setTextColor(R.id.item_train_time_stop, Color.parseColor("#2577e3"));
    }
}
