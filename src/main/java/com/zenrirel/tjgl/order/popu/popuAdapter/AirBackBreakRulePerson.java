/*
 * Binds IlleglMessgeBean rows into item_air_back_break_person. Each row gets a title, a round icon
 * whose text and background depend on that title, and a content block built from the bean's detail
 * list. onBindBaseViewHoder sets no click handler, unlike the sibling adapters that pass taps to
 * their listener.
 */
package com.zenrirel.tjgl.order.popu.popuAdapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.IlleglMessgeBean;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class AirBackBreakRulePerson extends BaseCompleteRecyclerAdapter<IlleglMessgeBean> {
    public AirBackBreakRulePerson(Context context) {
        super(context);
    }

    public AirBackBreakRulePerson(Context context, OnListener.OnInteractionListener listener) {
        super(context, listener);
        addItemLayout(0, R.layout.item_air_back_break_person);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, int position, IlleglMessgeBean item) {
        holder.setText(R.id.title, item.getTitle());
        TextView icon = (TextView)holder.getViewById(R.id.icon);
        // A title that contains the character 去 anywhere gets the 去 label and the
        // icon_round_2577e3 background. Every other title, including an empty one, gets the 返
        // label and icon_round_ff9000.
        if (item.getTitle().contains("去")) {
            icon.setText("去");
            icon.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_round_2577e3));
        } else {
            icon.setText("返");
            icon.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_round_ff9000));
        }
        // With a null or empty detail list, R.id.content is cleared.
        if (item.getListMessgeDetail() != null && item.getListMessgeDetail().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer("");
            for (int i = 0; i < item.getListMessgeDetail().size(); i++) {
                // Every value except the last is followed by a newline, so details "A", "B", "C"
                // become "A\nB\nC" with no trailing line break.
                if (i < item.getListMessgeDetail().size() - 1) {
                    stringBuffer.append(item.getListMessgeDetail().get(i).getValues()).append("\n");
                } else {
                    stringBuffer.append(item.getListMessgeDetail().get(i).getValues());
                }
            }
            holder.setText(R.id.content, stringBuffer.toString());
        } else {
            holder.setText(R.id.content, "");
        }
    }
}
