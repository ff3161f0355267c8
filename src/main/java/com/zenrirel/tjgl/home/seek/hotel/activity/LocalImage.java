/*
 * One page of the hotel image viewer: createView makes a SimpleDraweeView for each holder, and
 * UpdateUI loads the item's image URL into it through ImageLoader.
 */
package com.zenrirel.tjgl.home.seek.hotel.activity;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelImageBean;
import com.zenrirel.tjgl.utils.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 酒店图片浏览的一页
 */
public class LocalImage implements Holder<HotelImageBean.ListImageBean> {
    private SimpleDraweeView sv;

    @Override
    public View createView(Context context) {
        sv = new SimpleDraweeView(context);
        return sv;
    }

    @Override
    public void UpdateUI(Context context, int position, HotelImageBean.ListImageBean data) {
        // Writes into the view made by createView, so that call must come first.
        ImageLoader.getInstance().disPlayImage(sv, data.getImageUrl());
    }
}
