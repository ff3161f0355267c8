/*
 * Lists a hotel's facilities as rows of name and logo, one HotelIntroduceBean.HotelAllFacilityBean
 * each, with Glide fetching the logo from the item's image URL.
 */
package com.zenrirel.tjgl.home.seek.hotel.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelIntroduceBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelIntroduceAdapter extends BaseQuickAdapter<HotelIntroduceBean.HotelAllFacilityBean, BaseViewHolder> {

    public HotelIntroduceAdapter(@LayoutRes int layoutResId, @Nullable List<HotelIntroduceBean.HotelAllFacilityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelIntroduceBean.HotelAllFacilityBean item) {
        final String url = item.getImagUrl();
        helper.setText(R.id.tv_hotel_service_name, item.getName());
        // No placeholder or cache option is set, so Glide's defaults apply on each bind.
        Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.iv_logo));

    }
}
