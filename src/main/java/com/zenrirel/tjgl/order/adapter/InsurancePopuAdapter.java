/*
 * Shows insurance products in a popup, each with its truncated price followed by a passenger count
 * fixed at construction.
 */
package com.zenrirel.tjgl.order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.InsuranceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InsurancePopuAdapter extends BaseQuickAdapter<InsuranceBean, BaseViewHolder> {
    int passgenerNum;
    public InsurancePopuAdapter(@LayoutRes int layoutResId, @Nullable List<InsuranceBean> data,int passgenerNum) {

        super(layoutResId, data);
        this.passgenerNum=passgenerNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceBean item) {
        helper.setText(R.id.tv_insurance, item.getInsuranceName());
        int price=(int)item.getPrice();
        // The count comes from the constructor, not from the bean, so every row shows the same
        // number; a price of 30.5 with 3 passengers reads "30x3".
        helper.setText(R.id.tv_insurance_price,price+"x"+ passgenerNum);


    }
}
