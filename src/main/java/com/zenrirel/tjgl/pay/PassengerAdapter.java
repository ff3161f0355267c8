/*
 * Binds passenger beans to list rows through BaseQuickAdapter. The constructor hands the layout id
 * and the list to the base class, and convert fills each row with the passenger's name and
 * certificate number.
 */
package com.zenrirel.tjgl.pay;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.been.AirOrderInfoItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The item type is AirOrderInfoItem's nested passenger bean, not the class of the same name nested
 * in FlightDetailBean in this package.
 */
public class PassengerAdapter extends BaseQuickAdapter<AirOrderInfoItem.PassengerEntityBean, BaseViewHolder> {


    int where;


    public PassengerAdapter(@LayoutRes int layoutResId, @Nullable List<AirOrderInfoItem.PassengerEntityBean> data, int where) {
        super(layoutResId, data);
        this.where = where;
    }

    @Override
    protected void convert(BaseViewHolder helper, AirOrderInfoItem.PassengerEntityBean item) {
        helper.setText(R.id.tv_traveler_name, item.getPassengerName());
        helper.setText(R.id.tv_traveler_id, item.getCertificateNumber());
    }
}
