/*
 * Binds each PlaceDataBean to a list row with two text lines, the display name as the title and
 * the address beneath it, for the PlaceDataBean matches that PlaceSeekBean holds.
 */
package com.zenrirel.tjgl.home.seek.useCar.adapter;

import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.useCar.bean.PlaceDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlaceSeekAdapter extends BaseQuickAdapter<PlaceDataBean, BaseViewHolder> {


    public PlaceSeekAdapter(int layoutResId, @Nullable List<PlaceDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceDataBean item) {
        // Both text views are set on every bind, so a recycled row never keeps text from an
        // earlier item.
        helper.setText(R.id.tv_title_place, item.getDisplayname());
        helper.setText(R.id.tv_seconed_place, item.getAddress());
    }
}
