/*
 * Binds each hotel in a result list to a row showing its name, star label, price or check-detail
 * view, comment count, zone name and first image. The base adapter binds the row first and
 * AutoUtils then rescales it; convert() fills the fields from one AllHotelBean.HotelListBean.
 */
package com.zenrirel.tjgl.home.seek.hotel.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.AllHotelBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AllHotelAdapter extends BaseQuickAdapter<AllHotelBean.HotelListBean, BaseViewHolder> {


    public AllHotelAdapter(@LayoutRes int layoutResId, @Nullable List<AllHotelBean.HotelListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        super.onBindViewHolder(holder, positions, payloads);
        // Scales the row's view sizes through AutoUtils after the base bind, so a reused row is
        // resized again each time it is bound.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllHotelBean.HotelListBean item) {
        helper.setText(R.id.item_grog_hotename, item.getHotelName());
        // The cast truncates, so a minimum price of 199.9 shows as 199, and any price below 1
        // becomes 0 and takes the no-price branch below.
        int p = (int) item.getMinPrice();
        int hotelStarRate = (int) item.getHotelStarRate();
        // Ratings 2 to 5 map to star labels and 1 maps to the inn/apartment label. Any other value
        // clears the label's text.
        if (hotelStarRate == 5) {
            helper.setText(R.id.item_grog_, "五星级");
        } else if (hotelStarRate == 4) {
            helper.setText(R.id.item_grog_, "四星级");
        } else if (hotelStarRate == 3) {
            helper.setText(R.id.item_grog_, "三星级");
        } else if (hotelStarRate == 2) {
            helper.setText(R.id.item_grog_, "二星级");
        } else if (hotelStarRate == 1) {
            helper.setText(R.id.item_grog_, "客栈/公寓");
        } else {
            helper.setText(R.id.item_grog_, "");
        }
        // A zero price shows the check-detail layout and hides the price layout. Both visibilities
        // are set in each branch because recycled rows keep the state of their previous item.
        if (p == 0) {
            helper.setVisible(R.id.ll_check_detail, true);
            helper.setVisible(R.id.ll_hotel_price, false);
        } else {
            helper.setVisible(R.id.ll_hotel_price, true);
            helper.setVisible(R.id.ll_check_detail, false);
            helper.setText(R.id.item_grog_hotelpirce, p + "");
        }
        helper.setText(R.id.item_grog_statlevel, item.getCommentCount() + "条评论");
        // This shows the raw rating value, not the truncated int used to pick the label above.
        helper.setText(R.id.item_grog_discount, item.getHotelStarRate() + "");
        helper.setText(R.id.item_grog_roomtype, item.getZoneName());
        final String imageUrl = item.getFirstImg();
        // Glide is called only on the main thread; otherwise the image view keeps whatever the
        // recycled row last showed.
        if (Util.isOnMainThread()) {
            Glide.with(mContext).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.mipmap.wutup)
                    .into((ImageView) helper.getView(R.id.item_grog_hoteimg));


        }
    }
}
