/*
 * Binds traveller rows that always label the number as an ID card, whatever the card type, with a
 * tick icon drawn from the item's checked flag. Taps on the choose layout go to the adapter's
 * item-child click listener.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.adapter;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TravellerCheckAdapterTwo extends BaseQuickAdapter<EmployeesBean, BaseViewHolder> {


    public TravellerCheckAdapterTwo(int layoutResId, List<EmployeesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(final BaseViewHolder helper, EmployeesBean item) {
        helper.setText(R.id.item_info_name3, item.getPsgerName());
        helper.setText(R.id.item_cd_number3, "身份证：" + item.getCardID());
        helper.addOnClickListener(R.id.chose_layout3);

        // The icon follows the flag only when the row is rebound, so a change to the flag needs a
        // notify call before it shows.
        if (item.isChecked()) {
            helper.setImageResource(R.id.cb_employ3, R.mipmap.checkedtrue);
        } else {
            helper.setImageResource(R.id.cb_employ3, R.mipmap.checkedfalse);
        }

    }
}
