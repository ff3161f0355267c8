/*
 * Binds department rows showing the name and its count in brackets, so a count of 12 shows as
 * "(12)". Taps on the department layout reach the adapter's item-child click listener.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.DepartmentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TravellerCompanyAdapter extends BaseQuickAdapter<DepartmentBean, BaseViewHolder> {

    public TravellerCompanyAdapter(@LayoutRes int layoutResId, @Nullable List<DepartmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Rescales each bound row with AutoUtils after the library has filled it in.
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(final BaseViewHolder helper, DepartmentBean item) {
        helper.setText(R.id.tv_department, item.getName());
        helper.setText(R.id.tv_passger_number, "(" + item.getCount() + ")");
        helper.addOnClickListener(R.id.ll_department);
    }

}
