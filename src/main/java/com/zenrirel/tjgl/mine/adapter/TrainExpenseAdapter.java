/*
 * Binds one price line of a train order's fee breakdown to a list row, showing the price name and
 * a ¥ amount, and hides the amount when its whole part is zero.
 */
package com.zenrirel.tjgl.mine.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.TrainOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description:火车票费用明细
 */

public class TrainExpenseAdapter extends BaseQuickAdapter<TrainOrderBean.PayInfoBean.PriceDetailBean.ListPriceModelBean,BaseViewHolder> {

    public TrainExpenseAdapter(@LayoutRes int layoutResId, @Nullable List<TrainOrderBean.PayInfoBean.PriceDetailBean.ListPriceModelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainOrderBean.PayInfoBean.PriceDetailBean.ListPriceModelBean item) {
        helper.setText(R.id.tv_insurance_name,item.getPriceName());
        if (item.getPriceName().equals("快递费")){
            helper.setText(R.id.tv_payinfo_price,"¥"+item.getPrice());
        }else {
            // Every line other than the delivery fee shows a per-person price, so a count of 2
            // appends "x2(人)" after the amount.
            helper.setText(R.id.tv_payinfo_price,"¥" + item.getPrice()+"x"+item.getCount()+"(人)");

        }
        // Only the integer part of the price is compared, so any fraction is ignored. Both
        // branches set visibility because BaseQuickAdapter reuses row views.
        if ((int) item.getPrice()==0){
            helper.setVisible(R.id.tv_payinfo_price,false);
        }else {
            helper.setVisible(R.id.tv_payinfo_price,true);
        }
    }
}
