/*
 * Shows each rule-break entry's name with the content of its checked reason as the subtitle, and
 * reports every row tap to the interaction listener with code 0 and the entry.
 */
package com.zenrirel.tjgl.order.adapter;

import android.content.Context;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.BreakRuleBean;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class IllegalInfoAdapter extends BaseCompleteRecyclerAdapter<BreakRuleBean> {

    public IllegalInfoAdapter(Context context) {
        super(context);
    }

    public IllegalInfoAdapter(Context context, OnListener.OnInteractionListener listener) {
        super(context, listener);
        addItemLayout(0, R.layout.item_illegal_info);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, final int position, final BreakRuleBean bean) {
        holder.setText(R.id.titleTV, bean.getName());
        // The subtitle is cleared first, so a reused row with no checked reason shows nothing
        // instead of stale text.
        holder.setText(R.id.subTitleTV, "");

        if (bean.getBreakRuleReason() != null && bean.getBreakRuleReason().size() > 0) {
            for (BreakRuleBean.BreakRuleReasonBean ruleReasonBean : bean
                    .getBreakRuleReason()) {
                // Every checked reason overwrites the subtitle, so the last checked one wins: for
                // reasons A (checked), B and C (checked), the row shows C.
                if (ruleReasonBean.isCheck()) {
                    holder.setText(R.id.subTitleTV, ruleReasonBean.getContent());
                }
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onInteraction(0, bean);
            }
        });

    }
}
