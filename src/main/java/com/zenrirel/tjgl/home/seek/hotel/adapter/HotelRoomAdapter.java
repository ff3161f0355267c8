/*
 * Binds each room bean to a row of a caller-chosen layout, showing its room number and registering
 * the row container as a child click target so the owning screen can react to a room being picked.
 */
package com.zenrirel.tjgl.home.seek.hotel.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelRoomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelRoomAdapter extends BaseQuickAdapter<HotelRoomBean,BaseViewHolder> {
public HotelRoomAdapter(@LayoutRes int layoutResId, @Nullable List<HotelRoomBean> data) {
        super(layoutResId, data);
        }

@Override
protected void convert(BaseViewHolder helper, HotelRoomBean item) {
        helper.setText(R.id.tv_hotel_room,item.getRoomNumber());
        helper.addOnClickListener(R.id.ll_hotel_room);
        }
}
