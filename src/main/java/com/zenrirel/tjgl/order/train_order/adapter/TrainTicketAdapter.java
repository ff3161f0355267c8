/*
 * Shows the seat classes of a train as selectable tiles. Each item is cast to SeatInfos, whose
 * seat type text, remaining seat count, fee and illegal flag fill the tile. The item's isClick
 * flag then picks highlighted or plain styling. Taps are not wired here, so changing isClick and
 * refreshing the list is left to the caller.
 */
package com.zenrirel.tjgl.order.train_order.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.train.bean.SeatInfos;
import com.zenrirel.tjgl.order.train_order.bean.TrainTicketItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("ALL")
public class TrainTicketAdapter extends BaseQuickAdapter<TrainTicketItem, BaseViewHolder> {

    public TrainTicketAdapter(@LayoutRes int layoutResId, @Nullable List<TrainTicketItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTicketItem item) {
        // Every item in the list must really be a SeatInfos. A plain TrainTicketItem makes this
        // cast throw ClassCastException.
        SeatInfos data = (SeatInfos)item;

        helper.setText(R.id.ticket_name, data.getSeatTypeStr());
        // The count is bucketed. 100 or more shows "充足" (plenty), 0 shows "无票" (none left), and
        // anything else shows the number itself, e.g. 37 shows "37". A negative count also falls
        // to the last branch and shows as a number.
        if (data.getSeatNum()>=100){
            helper.setText(R.id.ticket_zhangshu, "充足");
        }else if (data.getSeatNum()==0){
            helper.setText(R.id.ticket_zhangshu, "无票");
        }else {
            helper.setText(R.id.ticket_zhangshu, data.getSeatNum() + "");
        }

        helper.setText(R.id.ticket_price, data.getSettleFee() + "");

        // The illegal marker is set visible or hidden in both branches, so recycled tiles don't
        // keep an earlier seat's marker.
        if (((SeatInfos)item).isIllegal()){
            helper.setVisible(R.id.teain_text_w,true);
        }else {
            helper.setVisible(R.id.teain_text_w,false);
        }

        // A selected tile gets a blue shape background with white text. Otherwise it gets the C7
        // color with grey #666666 text. All three text views are restyled in both branches, so a
        // recycled tile never mixes selected and plain colors.
        if (item.isClick) {
            helper.setBackgroundRes(R.id.teain_squarelayout, R.drawable.shape_button_blue);
            helper.setTextColor(R.id.ticket_name, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.ticket_zhangshu, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.ticket_price, Color.parseColor("#ffffff"));

        } else {
            helper.setBackgroundRes(R.id.teain_squarelayout, R.color.C7);
            helper.setTextColor(R.id.ticket_name, Color.parseColor("#666666"));
            helper.setTextColor(R.id.ticket_zhangshu, Color.parseColor("#666666"));
            helper.setTextColor(R.id.ticket_price, Color.parseColor("#666666"));
        }
    }
}
