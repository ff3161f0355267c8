/*
 * Shows a list of ApprovelBean.ListExaminatinPassgerBean entries, with each row's title taken from
 * getExaminatinName(), and reports a tapped row to the listener passed in. The constructor that
 * takes a listener registers item_air_back_cost under key 0, which is the value getItemViewType
 * returns for every row.
 */
package com.zenrirel.tjgl.order.popu.popuAdapter;

import android.content.Context;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.ApprovelBean;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class AirBackApprovalPersonAdapter extends BaseCompleteRecyclerAdapter<ApprovelBean.ListExaminatinPassgerBean> {
    public AirBackApprovalPersonAdapter(Context context) {
        super(context);
    }

    public AirBackApprovalPersonAdapter(Context context, OnListener.OnInteractionListener listener) {
        super(context, listener);
        addItemLayout(0, R.layout.item_air_back_cost);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, int position, final ApprovelBean.ListExaminatinPassgerBean item) {
        holder.setText(R.id.title, item.getExaminatinName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends action code 0 and the row's bean. The item parameter is final so that the
                // anonymous click handler can capture it.
                getListener().onInteraction(0, item);
            }
        });
    }
}
