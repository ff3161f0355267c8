/*
 * Lists hotel policies, one PolicyInformationBean per row, with the type name and a ": " separator
 * followed by the policy description.
 */
package com.zenrirel.tjgl.home.seek.hotel.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.hotel.bean.HotelIntroduceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelIntroduce2Adapter extends BaseQuickAdapter<HotelIntroduceBean.PolicyInformationBean, BaseViewHolder> {

    public HotelIntroduce2Adapter(@LayoutRes int layoutResId, @Nullable List<HotelIntroduceBean.PolicyInformationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelIntroduceBean.PolicyInformationBean item) {
        // The separator is added here, so a type name "Check-in" shows as "Check-in: " and the
        // layout needs no colon of its own.
        helper.setText(R.id.type_name, item.getTypeName() + ": ");
        helper.setText(R.id.tv_ruzhu, item.getPolicyDescribe());

    }
}
