/*
 * Binds FunctiontBean items into one of two filter lists, chosen once at construction. With
 * isFirst true it styles the left type list (centered text, no icon, colored background);
 * otherwise it styles the right option list (left-aligned text with a check icon). The icon image
 * depends on whether the item is exclusive. Each row's item_district_layout is registered as a
 * child click target, so the caller handles selection and then rebinds.
 */
package com.zenrirel.tjgl.tool.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<FunctiontBean,
        BaseViewHolder> {

    private boolean isFirst;             //是否为左侧的筛选类型列表

    private boolean isFirstBackColoer;  //左侧列表背景一直显示为白色

    /**
     * Only stores the flag; rows already on screen change on their next bind, since nothing here
     * refreshes the list.
     */
    public void setFirstBackWihte(boolean isFirstBackColoer) {

        this.isFirstBackColoer = isFirstBackColoer;

    }

    public FunctionAdapter(int layoutResId, List<FunctiontBean> data, boolean isFirst) {
        super(layoutResId, data);

        this.isFirst = isFirst;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {

        super.onBindViewHolder(holder, positions);
        // Scales the row with AutoUtils after the base class has bound it.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctiontBean item) {

        helper.setText(R.id.item_district_tv, item.getTitle());

        if (isFirst) {      //左侧的筛选类型项

            helper.setVisible(R.id.item_district_iv, false);
            TextView textView = helper.getView(R.id.item_district_tv);
            textView.setGravity(Gravity.CENTER);
            if (item.isChecked()) {

                helper.setBackgroundColor(R.id.item_district_layout, Color.WHITE);
                helper.setTextColor(R.id.item_district_tv, Color.parseColor("#2577e3"));

            } else {

                helper.setBackgroundColor(R.id.item_district_layout, Color.parseColor("#EFEFF3"));
                helper.setTextColor(R.id.item_district_tv, Color.parseColor("#999999"));

            }

            // Checked after the checked and unchecked colors, so it overrides only the background;
            // text color still follows isChecked, e.g. an unchecked row stays #999999 on white.
            if (isFirstBackColoer) {        //设置后左侧背景始终为白色

                helper.setBackgroundColor(R.id.item_district_layout, Color.WHITE);

            }

        } else {            //右侧筛选分项列表

            // Set visible first because a recycled row may come from an unchecked exclusive item
            // that hid the icon.
            helper.setVisible(R.id.item_district_iv, true);
            TextView textView = helper.getView(R.id.item_district_tv);
            textView.setGravity(Gravity.LEFT);
            // The 30 is in pixels and is applied on every bind of a right-list row.
            textView.setPadding(30, 0, 0, 0);

            // Exclusive items show a tick when checked and no icon when unchecked; other items
            // switch between the checkedtrue and checkedfalse images.
            if (item.isChecked()) {

                if (item.isAlone()) {               //右侧选项被选中后的独占和排他显示区别(是否为独占项)

                    helper.setVisible(R.id.item_district_iv, true);
                    helper.setImageResource(R.id.item_district_iv, R.mipmap.tick);


                } else {

                    helper.setImageResource(R.id.item_district_iv, R.mipmap.checkedtrue);

                }

            } else {

                if (item.isAlone()) {           //右侧选项默认的独占和排他显示区别(是否为独占项)

                    helper.setVisible(R.id.item_district_iv, false);

                } else {

                    helper.setImageResource(R.id.item_district_iv, R.mipmap.checkedfalse);

                }

            }

        }

        helper.addOnClickListener(R.id.item_district_layout);

    }
}
