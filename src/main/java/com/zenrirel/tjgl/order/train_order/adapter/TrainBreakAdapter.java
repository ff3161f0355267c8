/*
 * Lists travellers by name and shows a marker on each traveller whose IsIllegal flag is set. Taps
 * on the marker area are passed to the adapter's child-click listener together with the row
 * position.
 */
package com.zenrirel.tjgl.order.train_order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.train_order.bean.TrainTravellerItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("ALL")
public class TrainBreakAdapter extends BaseQuickAdapter<TrainTravellerItem,BaseViewHolder> {
    public TrainBreakAdapter(@LayoutRes int layoutResId, @Nullable List<TrainTravellerItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTravellerItem item) {

        helper.setText(R.id.tv_illegl_name,item.PsgerName);
        // The marker's visibility is set in both branches, because a recycled row would otherwise
        // keep the marker of a traveller shown before.
        if (item.IsIllegal){
            helper.setVisible(R.id.tv_wei,true);

        }else {
            helper.setVisible(R.id.tv_wei,false);
        }


        helper.addOnClickListener(R.id.ll_wei);
    }
}
