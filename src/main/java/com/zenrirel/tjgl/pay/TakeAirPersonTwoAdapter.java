/*
 * Binds a list of PassengerModel items to rows of the given layout through BaseQuickAdapter;
 * convert is empty, so each row shows the layout as inflated, with no passenger data filled in.
 */
package com.zenrirel.tjgl.pay;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.order.bean.PassengerModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TakeAirPersonTwoAdapter extends BaseQuickAdapter<PassengerModel, BaseViewHolder> {
    public TakeAirPersonTwoAdapter(@LayoutRes int layoutResId, @Nullable List<PassengerModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerModel item) {

    }
}
