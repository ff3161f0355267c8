/*
 * Builds rows from the given layout for each TrainExplanItem. Nothing from the item is bound to
 * the view.
 */
package com.zenrirel.tjgl.order.train_order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.order.train_order.bean.TrainExplanItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("ALL")
public class TrainExplanAdapter extends BaseQuickAdapter<TrainExplanItem,BaseViewHolder> {
    public TrainExplanAdapter(@LayoutRes int layoutResId, @Nullable List<TrainExplanItem> data) {
        super(layoutResId, data);
    }

    /**
     * With an empty convert, every row shows the layout as inflated, whatever the item holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, TrainExplanItem item) {

    }
}
