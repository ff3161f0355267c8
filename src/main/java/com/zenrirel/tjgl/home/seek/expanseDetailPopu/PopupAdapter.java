/*
 * Binds the expense detail rows. The constructor maps each of the four ReservationsItems type
 * constants to its own layout, and convert fills that layout from the row. Title rows read text
 * straight from the item, while the other rows cast the item's bean to the concrete class for
 * their type.
 */
package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

import com.zenrirel.tjgl.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopupAdapter extends BaseMultiItemQuickAdapter<ReservationsItems,BaseViewHolder> {
    public PopupAdapter(List<ReservationsItems> data) {
        super(data);
        addItemType(ReservationsItems.Titles, R.layout.item_popup_title);
        addItemType(ReservationsItems.AirArray, R.layout.item_popup_airitem);
        addItemType(ReservationsItems.HotelArray, R.layout.item_popup_hotelitem);
        addItemType(ReservationsItems.PreferentialArray, R.layout.item_popup_jiesuanitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationsItems item) {
        // The case labels are the int constants on ReservationsItems, which must stay static final
        // to be legal in a switch; ReservationsItems.AirArray here is the constant 1, not the
        // AirArray class.
        switch (helper.getItemViewType()) {
            case ReservationsItems.Titles:
                helper.setText(R.id.item_popup_title, item.getTitleText());
                helper.setText(R.id.item_popup_titles, item.getTitlePrice());
                break;
            case ReservationsItems.AirArray:
                // A row of type AirArray must carry an Airmingxiziarray bean; any other bean,
                // including an AirArray, throws ClassCastException here.
                Airmingxiziarray bean = (Airmingxiziarray) item.getBean();
                helper.setText(R.id.dabiaoti, bean.getDabiaoti());
                helper.setText(R.id.xiaobiaoti,bean.getXiaobiaoti());
                helper.setText(R.id.jijianxiaobiaoti,bean.getJijianxiaobiaoti());
                helper.setText(R.id.renyouxiaobiaoti,bean.getRenyouxiaobiaoti());
                break;
            case ReservationsItems.HotelArray:
                Hotelmingxiziarray hotelmingxiziarray = (Hotelmingxiziarray) item.getBean();
                helper.setText(R.id.hote_dabiaoti,hotelmingxiziarray.getDabiaoti());
                helper.setText(R.id.hote_xiaobiaoti,hotelmingxiziarray.getXiaobiaoti());
                break;
            case ReservationsItems.PreferentialArray:
                PreferentialArray serviceBean = (PreferentialArray) item.getBean();
                helper.setText(R.id.youhuitext,serviceBean.getYouhui());
                helper.setText(R.id.youhuipirce,serviceBean.getYouhuivalue());
                break;
        }

    }
}
