/*
 * Lists hotel image categories; each HotelImageBean row shows its name, its image count and its
 * first image.
 */
package com.zenrirel.tjgl.home.seek.hotel.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelImageBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelImageAdapter extends BaseQuickAdapter<HotelImageBean, BaseViewHolder> {


    public HotelImageAdapter(@LayoutRes int layoutResId, @Nullable List<HotelImageBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HotelImageBean item) {
        String url = item.getFirstImg();
        // A null or empty name clears the label.
        if (item.getName() != null && !item.getName().equals("")) {
            helper.setText(R.id.item_home_rec_air, item.getName());
        } else {
            helper.setText(R.id.item_home_rec_air, "");
        }
        // The count is joined with "" so it goes to setText as text, not as an int that would be
        // read as a string resource id.
        helper.setText(R.id.item_home_rec_num, item.getImgCount() + "");
        Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.item_home_rec_image));
        // Registering the image as a child view is what lets the host's item-child click listener
        // learn which category was tapped.
        helper.addOnClickListener(R.id.item_home_rec_image);
    }
}
