/*
 * Fills hotel-order passenger rows: BaseQuickAdapter calls convert for each bound row, which shows
 * the heading label only on the first row and writes the passenger's name and mobile number.
 */
package com.zenrirel.tjgl.pay.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelOrderDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelPayPassgenerAdapter extends BaseQuickAdapter<HotelOrderDetailBean.PassengerEntityBean,BaseViewHolder> {
    private int personNumber;
    public HotelPayPassgenerAdapter(@LayoutRes int layoutResId, @Nullable List<HotelOrderDetailBean.PassengerEntityBean> data, int person) {
        super(layoutResId, data);
        personNumber = person;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelOrderDetailBean.PassengerEntityBean item) {
        // No text is set on this label here, so the first row shows whatever text the layout gives
        // it.
        TextView tv_person = helper.getView(R.id.tv_nothing);
        // Both branches are needed because row views are recycled. INVISIBLE rather than GONE
        // keeps the label's space, so names on later rows line up under the first row's name.
        if (helper.getAdapterPosition() == 0) {
            tv_person.setVisibility(View.VISIBLE);
        } else {
            tv_person.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_traveler_name,item.getPassengerName());
        // The second line of each row holds the mobile number, not a document number.
        helper.setText(R.id.tv_traveler_id,item.getMobile());
    }
}
