/*
 * Supplies one page of the home banner: createView makes a Fresco SimpleDraweeView, and UpdateUI
 * loads the banner URL into it through ImageLoader.
 */
package com.zenrirel.tjgl.home.adapter;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zenrirel.tjgl.home.bean.HomeAirItem;
import com.zenrirel.tjgl.utils.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页广告图的一页
 */
public class LocalImageHolderView implements Holder<HomeAirItem.BannerBean> {
    private SimpleDraweeView sv;

    @Override
    public View createView(Context context) {
        sv = new SimpleDraweeView(context);
        return sv;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeAirItem.BannerBean data) {
        // Writes into the view made by createView, so the banner library must call createView on
        // this holder first.
        ImageLoader.getInstance().disPlayImage(sv, data.getUrl());
    }
}
