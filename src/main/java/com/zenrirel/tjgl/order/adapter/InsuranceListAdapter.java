/*
 * Lists insurance products with a name, a price-times-persons line and a square check icon.
 * Tapping the icon flips the bean's checked flag and swaps the icon drawable in place without
 * rebinding. It then signals the interaction listener with code 0 and a null payload, so the
 * listener has to read the checked state from the beans itself.
 */
package com.zenrirel.tjgl.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.InsuranceBean;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class InsuranceListAdapter extends BaseCompleteRecyclerAdapter<InsuranceBean> {


    public InsuranceListAdapter(Context context) {
        super(context);
    }

    public InsuranceListAdapter(Context context, OnListener.OnInteractionListener listener) {
        super(context, listener);
        addItemLayout(0, R.layout.item_view_insurance);

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }



    @Override
    protected void onBindBaseViewHoder(final BaseViewHoder holder, final int position, final InsuranceBean bean) {
        holder.setText(R.id.keyTV, bean.getInsuranceName());
        // The doubling is applied before the cast, so a price of 30.5 becomes 61, and 3 persons
        // show "61x3".
        holder.setText(R.id.valueTV, (int)(bean.getPrice()*2)+"x"+bean.getPersonNumber());
        // Both states set a drawable explicitly, so a reused holder never keeps the previous
        // item's icon.
        if (bean.isChecked()) {
            holder.getViewById(R.id.Icon).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_sel_fang_true));
        } else {
            holder.getViewById(R.id.Icon).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_sel_fang_false));
        }

        holder.getViewById(R.id.Icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads the bean's flag at tap time, so repeated taps keep alternating
                // between checked and unchecked.
                if (bean.isChecked()){
                    holder.getViewById(R.id.Icon).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_sel_fang_false));
                    bean.setChecked(false);
                }else {
                    holder.getViewById(R.id.Icon).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_sel_fang_true));
                    bean.setChecked(true);
                }
                // Called after the flag changes, so the listener sees the new state.
                getListener().onInteraction(0,null);
            }
        });
    }
}
