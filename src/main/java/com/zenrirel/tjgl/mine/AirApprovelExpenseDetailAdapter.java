/*
 * Binds each price entry of a payment breakdown to a list row that shows the entry's name and its
 * price multiplied by a passenger count set from outside.
 */
package com.zenrirel.tjgl.mine;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.approvel.bean.AirApprovlDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirApprovelExpenseDetailAdapter extends BaseQuickAdapter<AirApprovlDetailBean.PayInfoBean.PriceModelBean, BaseViewHolder> {

    /**
     * Passenger count printed after every price; it stays 0 until setPassgerCount is called, and
     * rows already bound show a new value only once they are bound again.
     */
    int passgerCount;

    public AirApprovelExpenseDetailAdapter(@LayoutRes int layoutResId,
            @Nullable List<AirApprovlDetailBean.PayInfoBean.PriceModelBean> data) {
        super(layoutResId, data);
    }

    public void setPassgerCount(int passgerCount) {
        this.passgerCount = passgerCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, AirApprovlDetailBean.PayInfoBean.PriceModelBean item) {
        // The cast to int truncates any fractional part toward zero, so a price of 12.9 with two
        // passengers reads ¥12x2.
        int price = (int) item.getPrice();
        helper.setText(R.id.tv_insurance_name, item.getPriceName());
        helper.setText(R.id.tv_payinfo_price, "¥" + price + "x" + passgerCount);

    }
}
