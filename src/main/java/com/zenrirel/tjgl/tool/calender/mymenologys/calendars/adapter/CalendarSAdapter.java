/*
 * Renders a sectioned month calendar: each header shows its month text, and each day cell is
 * styled by its expired, blank, in-range and start/end values. convert resets every cell first
 * because holders are reused, then returns early for cells that must stay unstyled. Only days that
 * pass the expired and blank checks get a click listener, and isAir switches the start and end
 * labels between flight and hotel wording.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendars.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.Daydata;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.Moondata;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 区间日历：state 为 true 的日期是选中的区间，以 C1 底色显示；
 * biaoji 1 的一天标“去程/入住”，2 的一天标“返程/离店”。过期和空白格不可点
 */
public class CalendarSAdapter extends BaseSectionQuickAdapter<Moondata, BaseViewHolder> {

    private boolean isAir;//是否是机票

    public CalendarSAdapter(int layoutResId, int sectionHeadResId, List<Moondata> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Affects only labels bound after the call, so set it before the data binds or refresh
     * afterward.
     */
    public void setAir(boolean air) {
        isAir = air;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, Moondata item) {
        helper.setText(R.id.hdate, item.getHdate());
    }

    @Override
    protected void convert(BaseViewHolder helper, Moondata item) {
        // item.t is the day payload carried by a non-header section entry.
        Daydata day = item.t;
        helper.setText(R.id.calen_day, day.getDay());
        // Resetting the label and background on every bind stops a reused cell from keeping an
        // earlier day's highlight.
        helper.setText(R.id.calen_biaoji, "");
        helper.setBackgroundRes(R.id.day_item, R.color.baise);
        // Expired days (Guoqi "1") and blank padding cells are greyed out and return before
        // addOnClickListener, so they get no click.
        if ("1".equals(day.getGuoqi()) || TextUtils.isEmpty(day.getDay())) {
            helper.setTextColor(R.id.calen_day, Color.parseColor("#cccccc"));
            return;
        }
        helper.addOnClickListener(R.id.day_item);
        // A clickable day outside the selected range keeps the white background and uses C2 text.
        if (!day.isState()) {
            helper.setTextColor(R.id.calen_day, mContext.getResources().getColor(R.color.C2));
            return;
        }
        helper.setBackgroundRes(R.id.day_item, R.color.C1);
        helper.setTextColor(R.id.calen_day, Color.WHITE);
        helper.setTextColor(R.id.calen_biaoji, Color.WHITE);
        // Biaoji "1" labels the start day and "2" the end day; any other value leaves the label
        // blank while the cell stays highlighted.
        if ("1".equals(day.getBiaoji())) {
            helper.setText(R.id.calen_biaoji, isAir ? "去程" : "入住");
        } else if ("2".equals(day.getBiaoji())) {
            helper.setText(R.id.calen_biaoji, isAir ? "返程" : "离店");
        }
    }
}
