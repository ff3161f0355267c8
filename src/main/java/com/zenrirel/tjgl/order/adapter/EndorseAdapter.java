/*
 * Shows one key/value pair per row, with the key as the first title and the values string below
 * it.
 */
package com.zenrirel.tjgl.order.adapter;

import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.EndorseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EndorseAdapter extends BaseQuickAdapter<EndorseBean.APPGuestBean,BaseViewHolder> {

    public EndorseAdapter(int layoutResId, @Nullable List<EndorseBean.APPGuestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EndorseBean.APPGuestBean item) {
        helper.setText(R.id.tv_first_title,item.getKey());
        // Each comma becomes a line break, so "a,b,c" shows on three lines; a null values string
        // throws.
        helper.setText(R.id.tv_seconed_title,item.getValues().replace(",","\n"));
    }
}
