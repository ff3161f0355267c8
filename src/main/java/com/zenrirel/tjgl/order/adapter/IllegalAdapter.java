/*
 * Lists passengers by name in a one-layout recycler adapter and lets only passengers flagged as
 * illegal be tapped, forwarding the tapped bean to the interaction listener with code 0.
 */
package com.zenrirel.tjgl.order.adapter;

import android.content.Context;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class IllegalAdapter extends BaseCompleteRecyclerAdapter<IlleglPasgerBean> {


    public IllegalAdapter(Context context) {
        super(context);
    }

    public IllegalAdapter(Context context, OnListener.OnInteractionListener listener) {
        super(context, listener);
        addItemLayout(0, R.layout.item_illegal_person);

    }

    /**
     * Always 0, the key under which the two-argument constructor registers item_illegal_person.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }



    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, final int position, final IlleglPasgerBean bean) {
        holder.setText(R.id.TV, bean.getPsgerName());
        if (bean.isIsIllegal()){
            holder.getViewById(R.id.icon).setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getListener().onInteraction(0, bean);
                }
            });
        }else {
            // Clearing the listener matters because holders are reused: a row that once held an
            // illegal passenger would otherwise stay clickable.
            holder.itemView.setOnClickListener(null);
            holder.getViewById(R.id.icon).setVisibility(View.GONE);
        }
    }


}
