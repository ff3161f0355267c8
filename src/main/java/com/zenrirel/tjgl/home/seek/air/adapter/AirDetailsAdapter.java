/*
 * Binds one cabin or fare option of a flight into a details row. The row shows the cabin
 * description, a remaining-seats hint, rule-violation and tag badges, the truncated ticket price,
 * and a discount label. It also shows either the online booking area or a no-cabin notice. Every
 * decision comes from the item's own fields, and three child views are registered so the hosting
 * screen receives their clicks.
 */
package com.zenrirel.tjgl.home.seek.air.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.been.AirDetailsItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;


public class AirDetailsAdapter extends BaseQuickAdapter<AirDetailsItem, BaseViewHolder> {

    public AirDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<AirDetailsItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirDetailsItem item) {
        helper.setText(R.id.air_details_name,item.getCabinDescribe());

        TextView amount = helper.getView(R.id.item_grog_details_buy);
        // Any count below 9 shows the hint, including 0. For example, 3 shows 剩余3张, and 12 hides
        // the hint with GONE.
        if (item.getCabinAmount() < 9){//剩余仓位
            amount.setVisibility(View.VISIBLE);
            amount.setText("剩余"+item.getCabinAmount()+"张");
        }else {
            amount.setVisibility(View.GONE);
        }

        int tag = item.getFirstTag();  //是否是官网
        TextView tv_wei = helper.getView(R.id.tv_wei);
        TextView tagTv = helper.getView(R.id.guangwangzhixiao);//接口自身的标签
        if(item.isIllegal()){
            tv_wei.setVisibility(View.VISIBLE);
        }else{
            tv_wei.setVisibility(View.INVISIBLE);
        }
        // Only tag value 2 shows the label; other values hide it with GONE. By contrast, tv_wei
        // uses INVISIBLE and keeps its space.
        if(tag==2){
            tagTv.setVisibility(View.VISIBLE);
        }else{
            tagTv.setVisibility(View.GONE);
        }
        // The cast drops the fraction, so 899.5 is shown as ¥ 899.
        int price = (int) item.getTicketPrice();
        helper.setText(R.id.air_details_seatfare,"¥ "+price);

        // The truncated value is used only for the checks. 10 shows 全价, 0 hides the label, and
        // anything else shows the untruncated discount, so 8.5 shows 8.5折. A value such as 0.5
        // truncates to 0 and is hidden.
        int disount = (int) item.getDiscount();
        helper.setVisible(R.id.air_details_rebate,true);
        if (disount == 0){
            helper.setVisible(R.id.air_details_rebate,false);
        }else if (disount==10){
            helper.setText(R.id.air_details_rebate,"全价");
        }else {
            helper.setText(R.id.air_details_rebate,item.getDiscount()+"折");
        }

        // A VIP item with no cabin hides the booking area and shows the notice; otherwise the
        // reverse.
        if (item.isVipNoCabin()){
            helper.setVisible(R.id.rl_zaixian,false);
            helper.setVisible(R.id.tv_wuwei,true);
        }else {
            helper.setVisible(R.id.rl_zaixian,true);
            helper.getView(R.id.tv_wuwei).setVisibility(View.GONE);
        }

        // These three views are registered even while hidden, so their clicks go to the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.tv_wuwei);
        helper.addOnClickListener(R.id.item_grog_details_add);
        helper.addOnClickListener(R.id.air_details_sandn);
    }
}
