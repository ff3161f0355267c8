/*
 * Shows one line per InsuranceBean, with the insurance name on the left and a price-times-persons
 * string on the right. Both constructors register item_view_air_expense_detail under key 0, and
 * rows have no click handling. The int cast truncates after the doubling, so a price of 35.7
 * becomes 71.4 and shows as ￥71.
 */
package com.zenrirel.tjgl.order.popu.popuAdapter;

import android.content.Context;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.InsuranceBean;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class AirExpenseDetailAdapter extends BaseCompleteRecyclerAdapter<InsuranceBean> {

    public AirExpenseDetailAdapter(Context context) {
        super(context);
        addItemLayout(0, R.layout.item_view_air_expense_detail);
    }

    public AirExpenseDetailAdapter(Context context, OnListener.OnInteractionListener listener) {
        super(context, listener);
        addItemLayout(0, R.layout.item_view_air_expense_detail);
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, int position, InsuranceBean bean) {
        // The name is shown as returned; the right-hand text combines the doubled price with
        // getPersonNumber().
        holder.setText(R.id.leftTV, bean.getInsuranceName());
        // The doubling is applied before the cast, so fractions count: price 35.5 for 3
        // persons shows "￥71*3".
        holder.setText(R.id.rightTV, "￥" + (int)(bean.getPrice() *2) + "*" + bean.getPersonNumber());
    }
}
