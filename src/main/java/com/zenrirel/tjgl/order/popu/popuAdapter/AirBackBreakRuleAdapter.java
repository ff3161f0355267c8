/*
 * Lists BreakRuleBean.BreakRuleReasonBean entries by their getContent() text and reports the
 * tapped entry to the listener given to the constructor. It uses item_air_back_cost, registered
 * under key 0, and getItemViewType returns 0 for all rows.
 */
package com.zenrirel.tjgl.order.popu.popuAdapter;

import android.content.Context;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class AirBackBreakRuleAdapter extends BaseCompleteRecyclerAdapter<BreakRuleBean.BreakRuleReasonBean> {
    public AirBackBreakRuleAdapter(Context context) {
        super(context);
    }

    public AirBackBreakRuleAdapter(Context context, OnListener.OnInteractionListener listener) {
        super(context, listener);
        addItemLayout(0, R.layout.item_air_back_cost);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, int position, final BreakRuleBean.BreakRuleReasonBean item) {
        holder.setText(R.id.title, item.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives only action code 0 and the tapped reason bean; the
                // position is not passed.
                getListener().onInteraction(0, item);
            }
        });
    }
}
