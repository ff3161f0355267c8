/*
 * Binds traveller rows with a CheckBox whose state comes from the application-wide
 * employeesAllBeanList and from the item's own checked flag. An item matching a saved entry by
 * myEquals is marked checked, and its box is ticked and disabled so it cannot be changed here.
 * Other items show their own flag with the box enabled.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.adapter;

import android.widget.CheckBox;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TravellerCheckAdapter extends BaseQuickAdapter<EmployeesBean, BaseViewHolder> {

    public TravellerCheckAdapter(int layoutResId, List<EmployeesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(final BaseViewHolder helper, EmployeesBean item) {
        helper.setText(R.id.item_info_name, item.getPsgerName());

        String type = "身份证";
        // Unknown type strings keep the default label; a null type throws in the string switch.
        switch (item.getCardType()) {
            case "1":
                type = "身份证";
                break;
            case "2":
                type = "护照";
                break;
            case "3":
                type = "军官证";
                break;
            case "4":
                type = "回乡证";
                break;
            case "5":
                type = "台胞证";
                break;
            case "6":
                type = "港澳通行证";
                break;
            case "7":
                type = "其他";
                break;
            default:
                break;
        }
        helper.setText(R.id.item_cd_number, type + "：" + item.getCardID());

        // Taps on the box go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.cb_employ);

        // The list is scanned on every bind, with one myEquals call per saved entry up to the
        // first match. An empty list locks nothing.
        List<EmployeesBean> saveList = MyApplication.getMyApplication().employeesAllBeanList;
        EmployeesBean eb = item;
        boolean exist = false;
        for (int i = 0; i < saveList.size(); i++) {
            EmployeesBean b = saveList.get(i);
            if (eb.myEquals(b)) { //已存在
                exist = true;
                item.setChecked(true);//设置是否选择
                break;
            }
        }
        //设置选中
        CheckBox cb = helper.getView(R.id.cb_employ);
        // Enabled is set in every branch because view holders are recycled. A box disabled for a
        // saved item must be re-enabled when its holder later shows an unsaved one.
        if (exist) { //已存在则选中并且不可操作
            cb.setChecked(true);
            cb.setEnabled(false);
        } else {
            if (item.isChecked()) { //已经选择
                cb.setChecked(true);
                cb.setEnabled(true);
            } else { //未选择
                cb.setChecked(false);
                cb.setEnabled(true);
            }
        }


    }
}
