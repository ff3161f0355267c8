/*
 * Single-layout adapter for suggestion rows. Each type 0 SelectItem shows the suggestion's city
 * over its display name and reports a tap as interaction 0 with the bean. Other type values have
 * no registered layout and no binding code here.
 */
package com.zenrirel.tjgl.home.seek.car.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.car.bean.DiDiAssociationBean;

import tang.com.maplibrary.bean.SelectItem;
import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class SelectRecyclerAdapter extends BaseCompleteRecyclerAdapter< SelectItem > {

    /**
     * Unlike the listener constructor below, this one registers no item layout.
     */
    public SelectRecyclerAdapter(Context context) {
        super(context);
    }

    public SelectRecyclerAdapter(Context context, OnListener.OnInteractionListener onInteractionListener) {
        super(context, onInteractionListener);
        addItemLayout(0, R.layout.item_gosearch_poiitem);
    }

    /**
     * View type is the item's own type; only 0 has a layout registered.
     */
    @Override
    public int getItemViewType(int position) {
        return getDatas().get(position).getType();
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, int position, SelectItem poiItem) {
        int type = getDatas().get(position).getType();

        switch (type) {
            case 0:
                final DiDiAssociationBean bean = (DiDiAssociationBean) poiItem.getBean();
                holder.setText(R.id.city, bean.getCity());
                holder.setText(R.id.address, bean.getDisplayname());
                // Applies the same background drawable as the other adapters' place rows, through
                // setBackgroundDrawable.
                holder.itemView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_bg_color_0_f));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getListener().onInteraction(0, bean);

                    }
                });
                break;

        }

    }
}
