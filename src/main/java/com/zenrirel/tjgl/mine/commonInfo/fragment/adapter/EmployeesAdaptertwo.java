/*
 * Binds employee rows showing name and ID number, with a tick icon taken only from the item's own
 * checked flag.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmployeesAdaptertwo extends BaseQuickAdapter<EmployeesBean, BaseViewHolder> {

    int where;

    public EmployeesAdaptertwo(@LayoutRes int layoutResId, @Nullable List<EmployeesBean> data, int where) {
        super(layoutResId, data);
        this.where = where;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EmployeesBean item) {
        // Taps on this layout reach the adapter's item-child click listener rather than its item
        // click listener.
        helper.addOnClickListener(R.id.chose_layout3);
        helper.setText(R.id.item_info_name3, item.getPsgerName());
        helper.setText(R.id.item_cd_number3, "身份证：" + item.getCardID());

        // The icon changes only when the row is rebound, so a change to the flag needs a notify
        // call before it shows.
        if (item.isChecked()) {
            helper.setImageResource(R.id.cb_employ3, R.mipmap.checkedtrue);
        } else {
            helper.setImageResource(R.id.cb_employ3, R.mipmap.checkedfalse);
        }
    }
}
