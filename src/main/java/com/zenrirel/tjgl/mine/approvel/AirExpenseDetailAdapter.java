/*
 * Binds one price line of an air order to a list row, showing its name and a whole-number amount
 * followed by the passenger count set through setPassengerCount. No multiplication happens; the
 * row just prints the price and count side by side.
 */
package com.zenrirel.tjgl.mine.approvel;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.been.AirOrderInfoItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirExpenseDetailAdapter extends BaseQuickAdapter<AirOrderInfoItem.PayInfoBean.PriceModelBean, BaseViewHolder> {
    /**
     * Stays 0 until setPassengerCount runs, so rows bound earlier show x0; convert reads it at
     * bind time, so a later change only reaches rows bound afterwards.
     */
    int passengerCount ;

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public AirExpenseDetailAdapter(@LayoutRes int layoutResId, @Nullable List<AirOrderInfoItem.PayInfoBean.PriceModelBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AirOrderInfoItem.PayInfoBean.PriceModelBean item) {
        helper.setText(R.id.tv_insurance_name,item.getPriceName());
        // 航空保险的关联布局
        RelativeLayout rl_insurance = helper.getView(R.id.rl_insurance);
        // If getPrice returns a fractional value, the cast drops the fraction: 35.8 gives 35, and
        // 0.5 gives 0, which hides rl_insurance below.
        int price = (int) item.getPrice();
        // getPriceName() must not be null here. The invoice fee row only hides its name and clears
        // tv_payinfo_price.
        if (item.getPriceName().equals("发票费用")) {
            rl_insurance.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_insurance_name,false);
            helper.setText(R.id.tv_payinfo_price, "");
        } else {
            // Both branches set the name visibility and the price text, so a recycled row never
            // keeps the other branch's state.
            helper.setVisible(R.id.tv_insurance_name,true);
            // Example: price 120 with passengerCount 2 gives ¥120x2.
            helper.setText(R.id.tv_payinfo_price, "¥" + price + "x" + passengerCount);
        }
        // This check runs after the branch and decides rl_insurance's final visibility, so an
        // invoice fee row with a non-zero price ends with it visible again.
        if (price == 0){
            rl_insurance.setVisibility(View.GONE);
        } else {
            rl_insurance.setVisibility(View.VISIBLE);
        }
    }

}
