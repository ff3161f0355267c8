/*
 * Builds rows from the given layout for each TrainInsurceItem. Nothing from the item is bound to
 * the view.
 */
package com.zenrirel.tjgl.order.train_order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.order.train_order.bean.TrainInsurceItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("ALL")
public class TrainInsurceAdapter  extends BaseQuickAdapter<TrainInsurceItem,BaseViewHolder> {
    public TrainInsurceAdapter(@LayoutRes int layoutResId, @Nullable List<TrainInsurceItem> data) {
        super(layoutResId, data);
    }

    /**
     * With an empty convert, each row keeps the inflated layout's content, whatever the item
     * holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, TrainInsurceItem item) {

    }
}
