/*
 * Binds a sectioned month grid of MonthBean day cells, with month headers from convertHead. Each
 * bind first clears the cell to a transparent background, empty day, calen_biaoji and calen_tag
 * text, the default colour and no click handler, so recycled views drop old content. Greyed beans
 * show just the day number and cannot be tapped. Other beans show a today/tomorrow/day-after label
 * or the number, and report taps with the tapped view to the listener. It shows no prices and no
 * selected-date highlight.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendar.adapter;

import android.graphics.Color;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.tool.calender.bean.MonthBean;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HotelCalendarAdapter extends BaseSectionQuickAdapter<MonthBean, BaseViewHolder> {
    /**
     * Today's date as yyyy-MM-dd. It is computed once in the constructor and matched by string
     * equality against getDepartDate.
     */
    private String jintian;//今天

    private String mingtian;//明天

    private String houtian;//后天


    public void setOnCallBackListener(HotelCalendarAdapter.OnCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Read at click time, so it can be set or replaced after cells are bound. While it is null,
     * taps do nothing.
     */
    OnCallBackListener callBackListener;


    public HotelCalendarAdapter(int layoutResId, int sectionHeadResId) {
        // Starts with null data and computes the relative-day strings once.
        super(layoutResId, sectionHeadResId, null);
        jintian = getjintian();
        mingtian = getmintian();
        houtian = gethoutian();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }


    @Override
    protected void convert(BaseViewHolder helper, MonthBean item) {

        // A fully transparent colour (alpha 00) clears any background left by an earlier bind of
        // this recycled view.
        helper.itemView.setBackgroundColor(Color.parseColor("#00000000"));

        helper.setText(R.id.calen_day, "");
        helper.setText(R.id.calen_biaoji, "");
        helper.setText(R.id.calen_tag, "");
        helper.setTextColor(R.id.calen_day, Color.parseColor("#333333"));
        helper.itemView.setOnClickListener(null);

        // A null day bean leaves the cell cleared and not clickable.
        if (item.getDayBean() != null) {
            if (item.getDayBean().isShow()) {
                helper.setTextColor(R.id.calen_day, Color.parseColor("#cccccc"));
                helper.setText(R.id.calen_day, getDay(item.getDayBean().getDepartDate()));
            } else {

                // Exact string match; a departure date in another format falls through to getDay.
                if (jintian.equals(item.getDayBean().getDepartDate())) {
                    helper.setText(R.id.calen_day, "今天");
                } else if (mingtian.equals(item.getDayBean().getDepartDate())) {
                    helper.setText(R.id.calen_day, "明天");
                } else if (houtian.equals(item.getDayBean().getDepartDate())) {
                    helper.setText(R.id.calen_day, "后天");
                } else {
                    helper.setText(R.id.calen_day, getDay(item.getDayBean().getDepartDate()));
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBackListener != null) {

                            // Passes the tapped item view along with the bean bound to this cell.
                            callBackListener.OnBack(v, item);

                        }
                    }
                });

            }

        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MonthBean item) {
        helper.setText(R.id.hdate, item.getDate());
    }


    /**
     * Returns the day of month from characters 8–9 of a yyyy-MM-dd string without the leading
     * zero, so "…-09" gives "9". Malformed strings throw.
     */
    public String getDay(String strDate) {
        int year = Integer.parseInt(strDate.substring(0, 4));//得到年
        int month = Integer.parseInt(strDate.substring(5, 7));
        int day = Integer.parseInt(strDate.substring(8, 10));//得到天
        return String.valueOf(day);
    }


    /**
     * Called with the tapped cell view and its MonthBean for each day that is not greyed.
     */
    public interface OnCallBackListener {
        void OnBack(View v, MonthBean item);
    }


    private String getjintian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");// 可以方便地修改日期格式
        LogUtils.e(sDateFormat.format(new Date()) + "aaaa");
        return sDateFormat.format(new Date());
    }

    private String getmintian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");// 可以方便地修改日期格式
        // Tomorrow is now plus 86,400,000 ms formatted as yyyy-MM-dd. gethoutian adds twice that.
        LogUtils.e(sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24))) + "aaaa");
        return sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24)));
    }

    private String gethoutian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");// 可以方便地修改日期格式
        LogUtils.e(sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2))) + "aaaa");
        return sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2)));
    }
}
