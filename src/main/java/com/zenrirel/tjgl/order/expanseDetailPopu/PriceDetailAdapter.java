/*
 * Recycler adapter for reservation price rows that maps item types 0 through 4 to five layouts, so
 * each ReservationsItems row's type picks its layout; the data list is logged when the adapter is
 * constructed.
 */
package com.zenrirel.tjgl.order.expanseDetailPopu;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.ReservationsItems;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PriceDetailAdapter extends BaseMultiItemQuickAdapter<ReservationsItems, BaseViewHolder> {
    public PriceDetailAdapter(List<ReservationsItems> data) {
        super(data);
        LogUtils.e(data);
        addItemType(0,R.layout.item_popup_title);
        addItemType(1,R.layout.item_popup_airitem);
        addItemType(2,R.layout.item_popup_hotelitem);
        addItemType(3,R.layout.item_insurce_2);
        addItemType(4,R.layout.item_popup_jiesuanitem);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReservationsItems reservationsItems) {
        baseViewHolder.getItemViewType();
    }
}
