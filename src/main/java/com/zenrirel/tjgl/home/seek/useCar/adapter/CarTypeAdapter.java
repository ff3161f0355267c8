/*
 * Binds each CardTypeBean to one list row by writing its car type name into the tv_car_type text
 * view; CarTypePopu builds this adapter over the same list it reads when a row is tapped.
 */
package com.zenrirel.tjgl.home.seek.useCar.adapter;

import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.useCar.bean.CardTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarTypeAdapter extends BaseQuickAdapter<CardTypeBean, BaseViewHolder> {

    public CarTypeAdapter(int layoutResId, @Nullable List<CardTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTypeBean item) {
        // Only the name is shown; the type code stays on the bean and reaches listeners when
        // CarTypePopu posts the whole bean.
        helper.setText(R.id.tv_car_type, item.getCarTypeName());
    }
}
