/*
 * Lists insurance products that can be chosen for a train order. Each row reads the item's public
 * fields for name, description and price. It shows a checked mark when the item's IsDefault flag
 * is set. Taps on the selection area are registered as child clicks, so the screen decides what a
 * tap changes.
 */
package com.zenrirel.tjgl.order.train_order.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.train_order.bean.TrainBaoxianItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainBaoxianAdapter extends BaseQuickAdapter<TrainBaoxianItem, BaseViewHolder> {


    public TrainBaoxianAdapter(@LayoutRes int layoutResId, @Nullable List<TrainBaoxianItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainBaoxianItem item) {

        helper.addOnClickListener(R.id.tarin_xuanze_baoxian_click);

        helper.setText(R.id.baoxian_name,item.InsuranceName);
        helper.setText(R.id.baoxian_item,item.ProductDescription);
        // The price text is the currency sign, then Java's string form of Price, then a per-person
        // suffix.
        helper.setText(R.id.baoxian_price,"¥" +item.Price+ "/人");
        // IsDefault alone picks the mark. Both branches set an image so recycled rows never show a
        // stale selection.
        if (item.IsDefault){
            helper.setImageResource(R.id.tarin_xuanze_baoxian_image,R.mipmap.checkedtrue);
        }else {
            helper.setImageResource(R.id.tarin_xuanze_baoxian_image,R.mipmap.checkedfalse);
        }
    }
}
