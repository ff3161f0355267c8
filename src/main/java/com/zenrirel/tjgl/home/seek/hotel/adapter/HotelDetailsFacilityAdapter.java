/*
 * Binds hotel facilities into a list, one HotelDetailFacility per row, showing its name beside an
 * icon that Glide loads from its image URL. The caller supplies the row layout and the data list.
 */
package com.zenrirel.tjgl.home.seek.hotel.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelDetailFacility;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelDetailsFacilityAdapter extends BaseQuickAdapter<HotelDetailFacility, BaseViewHolder> {


    public HotelDetailsFacilityAdapter(@LayoutRes int layoutResId, @Nullable List<HotelDetailFacility> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelDetailFacility item) {
        final String url = item.getImagUrl();
        helper.setText(R.id.item_details_FacilityTV, item.getName());
        // The icon is requested again on every bind; Glide replaces any request still attached to
        // the recycled view.
        Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.item_details_FacilityIV));
    }
}
