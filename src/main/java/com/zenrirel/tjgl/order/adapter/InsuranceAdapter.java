/*
 * Binds insurance products with a checkbox, registering cb_insurance as a child-click target so a
 * checkbox tap reaches the adapter's child click listener.
 */
package com.zenrirel.tjgl.order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.InsuranceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InsuranceAdapter extends BaseQuickAdapter<InsuranceBean, BaseViewHolder> {
    /**
     * Holds only the checkbox of the most recently bound row; each convert call overwrites it.
     */
    private CheckBox checkBox;

    public InsuranceAdapter(@LayoutRes int layoutResId, @Nullable List<InsuranceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceBean item) {

        helper.addOnClickListener(R.id.cb_insurance);
        helper.setText(R.id.tv_insurance, item.getInsuranceName());
        // The cast drops the fraction, so a price of 30.5 for 2 persons shows "30x2".
        int price = (int) item.getPrice();
        helper.setText(R.id.tv_insurance_price, price + "x" + item.getPersonNumber());
        checkBox = helper.getView(R.id.cb_insurance);
        if (item.isChecked()) {

            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);

        }

    }

}
