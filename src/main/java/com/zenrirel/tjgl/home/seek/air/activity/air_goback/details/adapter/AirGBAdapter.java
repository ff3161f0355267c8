/*
 * Fills one list row per SegmentList fare through BaseQuickAdapter, which calls convert with a
 * reused view holder for each visible position. Each call sets the combined price, a cabin label
 * per leg, per-leg markers, a low-stock count and a flag marker, then registers two child views
 * for clicks.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.SegmentList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirGBAdapter extends BaseQuickAdapter<SegmentList, BaseViewHolder> {

    public AirGBAdapter(@LayoutRes int layoutResId, @Nullable List<SegmentList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SegmentList item) {

        helper.setText(R.id.backWay_details_seatfare, item.ALLTicketPrice);

        // FirstTag must not be null because equals is called on it. Both branches set visibility
        // because a reused holder keeps the previous item's state.
        if (item.FirstTag.equals("2")){
            helper.setVisible(R.id.backWay_details_guanWang, true);
        }else {
            helper.setVisible(R.id.backWay_details_guanWang, false);
        }

        if (item.VoyageFirstTag.equals("2")){
            helper.setVisible(R.id.backWay_details_guanWang2, true);
        }else {
            helper.setVisible(R.id.backWay_details_guanWang2, false);
        }

        // 折扣
        if (Double.parseDouble(item.Discount) == 0) {
            // Discount must parse as a number or parseDouble throws. The test uses the parsed
            // value, so "10.0" also gets the full-price label, while other values append the raw
            // text: "8.5" gives CabinDescribe + "8.5折".
            helper.setText(R.id.backWay_details_nameGo, item.CabinDescribe );
        } else if(Double.parseDouble(item.Discount) == 10){
            helper.setText(R.id.backWay_details_nameGo, item.CabinDescribe + "全价");
        }else{
            helper.setText(R.id.backWay_details_nameGo, item.CabinDescribe + item.Discount + "折");
        }

        // 返程折扣

        if (Double.parseDouble(item.VoyageDiscount) == 0) {
            helper.setText(R.id.backWay_details_nameTo, item.VoyageCabinDescribe);
        } else if(Double.parseDouble(item.VoyageDiscount) == 10){
            helper.setText(R.id.backWay_details_nameTo, item.VoyageCabinDescribe + "全价");
        }else{
            helper.setText(R.id.backWay_details_nameTo, item.VoyageCabinDescribe + item.VoyageDiscount + "折");
        }

        int minAmount;

        // Keeps the smaller seat count of the two legs. For example, 5 and 12 give 5, shown as
        // "剩余5张", while 9 or more hides the label.
        if (item.CabinAmount <= item.VoyageCabinAmount) {
            minAmount = item.CabinAmount;
        }else {
            minAmount = item.VoyageCabinAmount;
        }

        if (minAmount < 9) {
            helper.setVisible(R.id.backWay_details_count, true);
            helper.setText(R.id.backWay_details_count, "剩余" + minAmount + "张");
        }else {
            helper.setVisible(R.id.backWay_details_count, false);

        }

        if (!item.IsIllegal && !item.VoyageIsIllegal){
            // INVISIBLE keeps the view's space so the row does not shift. The marker shows when
            // either leg is flagged.
            helper.getView(R.id.tv_weigui).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.tv_weigui).setVisibility(View.VISIBLE);
        }

        // The library forwards taps on these views to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.backWay_details_sandn);
        helper.addOnClickListener(R.id.backWay_details_reservation);
    }
}
