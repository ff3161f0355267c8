/*
 * Shows each insurance product's name and its description broken into lines.
 */
package com.zenrirel.tjgl.order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.InsuranceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InsuranceDetailAdapter extends BaseQuickAdapter<InsuranceBean, BaseViewHolder> {
    public InsuranceDetailAdapter(@LayoutRes int layoutResId, @Nullable List<InsuranceBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceBean item) {
        helper.setText(R.id.tv_insurance_name, item.getInsuranceName());
        // The description is split on the full-width semicolon and every piece gets its own
        // trailing newline, so "a；b" becomes a, newline, b, newline; trailing empty pieces are
        // dropped by split.
        String[] arr = item.getProductDescription().split("；");
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            buf.append(arr[i] + "\n");
        }
        helper.setText(R.id.tv_insurance_descripe, buf.toString());

    }
}
