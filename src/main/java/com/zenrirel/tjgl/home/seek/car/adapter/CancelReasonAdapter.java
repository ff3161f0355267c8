/*
 * Shows cancel-reason rows in four layouts chosen by each CancelItem's type. Type 1 rows hold a
 * ReasonBean and act as a single-choice group: binding remembers the checked bean in selBean and
 * colors each row by its flag. A tap on an unchecked reason moves the check and redraws every row.
 * Type 2 hands its EditText to the listener on each bind, type 3 reports a tap as interaction 3,
 * and type 0 gets only its layout.
 */
package com.zenrirel.tjgl.home.seek.car.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.car.bean.ReasonBean;

import tang.com.maplibrary.bean.CancelItem;
import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class CancelReasonAdapter extends BaseCompleteRecyclerAdapter<CancelItem> {

    public CancelReasonAdapter(Context context, OnListener.OnInteractionListener onInteractionListener) {
        super(context, onInteractionListener);
        addItemLayout(0, R.layout.item_cancel_0);
        addItemLayout(1, R.layout.item_cancel_1);
        addItemLayout(2, R.layout.item_cancel_2);
        addItemLayout(3, R.layout.item_cancel_3);

    }

    @Override
    public int getItemViewType(int position) {
        // View type is the item's own type, which picks one of the four layouts registered above.
        return getDatas().get(position).getType();
    }

    /**
     * Currently checked reason; set when binding meets a checked bean and moved by taps.
     */
    ReasonBean selBean;

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, int position, CancelItem poiItem) {
        int type = getItemViewType(position);
        switch (type) {

            case 1:
                final ReasonBean bean = (ReasonBean) poiItem.getBean();
                TextView tv = (TextView) holder.itemView.findViewById(R.id.cancel_1_tv);
                tv.setText(bean.getReasonName());
                if (bean.isCheck()) {
                    selBean = bean;
                    tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_transparent_rect_2577e3));
                    tv.setTextColor(0xff2577e3);
                } else {
                    tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_transparent_rect_66666));
                    tv.setTextColor(0xff666666);
                }


                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already-checked reason does nothing. Otherwise the old bean
                        // is unchecked before the new one is checked, which moves the single
                        // check, and notifyDataSetChanged rebinds all rows so the colors follow
                        // the flags.
                        if (!bean.isCheck()) {
                            selBean.setCheck(false);
                            selBean = bean;
                            selBean.setCheck(true);
                            notifyDataSetChanged();
                        }
                    }
                });

                break;
            case 2:
                EditText editText = (EditText) holder.itemView.findViewById(R.id.item_cancel_2_EditText);
                // Runs on every bind of this row, so the listener may receive the same EditText
                // again whenever the list is redrawn.
                getListener().onInteraction(2, editText);
                break;
            case 3:
                holder.itemView.findViewById(R.id.item_cancel_3_tv)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getListener().onInteraction(3, "");
                            }
                        });

                break;
        }
    }
}
