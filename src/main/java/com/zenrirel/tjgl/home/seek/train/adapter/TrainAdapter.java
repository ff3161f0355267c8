/*
 * Binds a list of TrainInfo results into rows. convert copies the times, stations, train code,
 * duration and ticket fee into the row's text views and marks any day offset. It then rebuilds a
 * wrap-around strip of seat labels from the train's SeatInfos list, and getTextView builds each of
 * those labels with one of three texts chosen by seat count. onBindViewHolder lets the base
 * adapter bind first and then rescales the finished row with AutoUtils.
 */
package com.zenrirel.tjgl.home.seek.train.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.train.bean.SeatInfos;
import com.zenrirel.tjgl.home.seek.train.bean.TrainInfo;
import com.zenrirel.tjgl.utils.StringFormatUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TrainAdapter extends BaseQuickAdapter<TrainInfo, BaseViewHolder> {

    public TrainAdapter(int layoutResId, List<TrainInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Runs after super, so the rescaling covers the views that convert has just filled.
        AutoUtils.autoSize(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainInfo bean) {
        // Registering this id lets the adapter's child-click listener fire for taps on that view.
        holder.addOnClickListener(R.id.train_seek_click);
        holder.setText(R.id.item_train_timeGo,bean.getStartTime());
        holder.setText(R.id.item_train_portGo,bean.getFromStation());
        holder.setText(R.id.item_train_timeTo,bean.getEndTime());
        holder.setText(R.id.item_train_portTo,bean.getArriveStation());
        holder.setText(R.id.item_train_number,bean.getTrainCode());
        holder.setText(R.id.item_train_time,bean.getCostTimeFormat());
        // Appending an empty string turns the double into text, so 123.5 shows as "123.5".
        holder.setText(R.id.item_train_TicketPrice,bean.getTicketFee()+"");
        // A positive FromDay shows as "+N", so 1 gives "+1". The else branch clears the text
        // because a recycled row may still show a previous train's badge.
        if(bean.getFromDay()>0){

            holder.setText(R.id.item_train_add,"+" + bean.getFromDay());
        }else{
            holder.setText(R.id.item_train_add,"");
        }

        FlexboxLayout flexboxLayout = holder.getView(R.id.item_train_flexboxLayout);
        // The strip is cleared first because recycled rows keep their earlier seat views, and
        // without this the labels would pile up. The seat list must be non-null, since size() is
        // called on it.
        flexboxLayout.removeAllViews();
        for (int i = 0; i < bean.getSeatInfos().size(); i++) {

            flexboxLayout.addView(getTextView(bean.getSeatInfos().get(i)));
        }
    }
    private View getTextView(SeatInfos bean){
        // With a null parent, the root layout params from the item XML are dropped, so the flexbox
        // applies its own defaults when the view is added.
        View view = View.inflate(mContext,R.layout.item_train_seat,null);
        TextView textView = view.findViewById(R.id.item_train_seat_tv);
        // A count of 0 gives "type:无票" in C3. A count of 100 or more gives "type:充足" with 充足
        // highlighted in C1. Any other count, negatives included, shows the number, so 5 gives
        // "type:5张" with "5" highlighted in C1.
        if(bean.getSeatNum()==0){
            textView.setText(bean.getSeatTypeStr()+":"+"无票");
            textView.setTextColor(mContext.getResources().getColor(R.color.C3));
        }else if(bean.getSeatNum()>=100){

            String s = bean.getSeatTypeStr()+":"+"充足";
            StringFormatUtil spanStr = new StringFormatUtil(mContext,s,"充足",R.color.C1).fillColor();
            textView.setText(spanStr.getResult());
        }else{
            String wholeStr = bean.getSeatTypeStr()+":"+bean.getSeatNum()+"张";
            StringFormatUtil spanStr = new StringFormatUtil(mContext,wholeStr,""+bean.getSeatNum(),R.color.C1).fillColor();
            textView.setText(spanStr.getResult());
        }
        return view;
    }
}
