/*
 * Binds a sectioned calendar of Moondata rows. Headers show getHdate, and each day row unwraps a
 * Daydata from the row's t field. A day cell is labelled today/tomorrow/day-after or with its
 * number, then styled. Expired or empty days are greyed italic on a baise background and get no
 * click. Other days register day_item as a clickable child through the base adapter and take their
 * background from isState and, when set, from departDate. Unlike the other two adapters, it
 * receives its data list in the constructor.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendar.adapter;

import android.graphics.Color;
import android.graphics.Typeface;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.Daydata;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.Moondata;
import com.zenrirel.tjgl.utils.DateUtils2;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends BaseSectionQuickAdapter<Moondata, BaseViewHolder> {

    /**
     * Today's date as yyyy-MM-dd. It is fixed at construction and compared by string equality with
     * Daydata.getNianyuerizhou.
     */
    private String jintian;   //今天

    private String mingtian; //明天

    private String houtian;  //后天


    /**
     * When non-null, it sets the background of clickable days: the same-day cell turns C1 and all
     * others baise, regardless of isState.
     */
    String departDate;


    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public CalendarAdapter(int layoutResId, int sectionHeadResId, List<Moondata> data) {
        super(layoutResId, sectionHeadResId, data);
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
    protected void convertHead(BaseViewHolder baseViewHolder, Moondata moondata) {
        baseViewHolder.setText(R.id.hdate, moondata.getHdate());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Moondata moondata) {
        // Every non-header Moondata must carry a Daydata in t; any other type throws
        // ClassCastException here.
        Daydata item = (Daydata) moondata.t;

        if (jintian.equals(item.getNianyuerizhou()) ) {
            baseViewHolder.setText(R.id.calen_day, "今天");
        } else if (mingtian.equals(item.getNianyuerizhou()) ) {
            baseViewHolder.setText(R.id.calen_day, "明天");
        } else if (houtian.equals(item.getNianyuerizhou())) {
            baseViewHolder.setText(R.id.calen_day, "后天");
        } else {

            baseViewHolder.setText(R.id.calen_day, item.getDay());
        }


        // A guoqi of "1" or an empty day string makes the cell inactive. Both getters must return
        // non-null, or equals throws.
        if (item.getGuoqi().equals("1") || item.getDay().equals("")) {
            baseViewHolder.setBackgroundRes(R.id.day_item, R.color.baise);
            baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#cccccc"));
            baseViewHolder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.ITALIC));
        } else {

            // Only active days register day_item as a clickable child, so the base adapter's
            // child-click listener reports taps on those days.
            baseViewHolder.addOnClickListener(R.id.day_item);

            // Colour and typeface are set explicitly because a recycled holder may still show an
            // inactive cell's grey italic style.
            baseViewHolder.setTextColor(R.id.calen_day, mContext.getResources().getColor(R.color.C2));
            baseViewHolder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.NORMAL));

            // isState true gives the plain baise background. False marks the cell with C1 and
            // white day and calen_biaoji text.
            if (item.isState()) {
                baseViewHolder.setBackgroundRes(R.id.day_item, R.color.baise);

            } else {
                baseViewHolder.setBackgroundRes(R.id.day_item, R.color.C1);
                baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#ffffff"));
                baseViewHolder.setTextColor(R.id.calen_biaoji, Color.parseColor("#ffffff"));


            }


            // This block runs after the isState choice, so when departDate is set it alone decides
            // the background, while the white text from a false isState remains.
            if (departDate != null) {

                long m1 = DateUtils2.getMillisecond(departDate);
                long m2 = DateUtils2.getMillisecond(item.getNianyuerizhou());

                // Logs the selected and displayed dates for each active cell bound while
                // departDate is set.
                LogUtils.e("選中的時間 :  " + departDate);
                LogUtils.e("顯示的時間 :  " + item.getNianyuerizhou());


                if (DateUtils2.isSameDate(m1, m2)) {
                    baseViewHolder.setBackgroundRes(R.id.day_item, R.color.C1);
                } else {
                    baseViewHolder.setBackgroundRes(R.id.day_item, R.color.baise);
                }

            }


        }

    }

    private String getjintian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");// 可以方便地修改日期格式
        LogUtils.e(sDateFormat.format(new Date()) + "aaaa");
        return sDateFormat.format(new Date());
    }

    private String getmintian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");// 可以方便地修改日期格式
        // Tomorrow is now plus 86,400,000 ms formatted as yyyy-MM-dd. gethoutian adds 172,800,000
        // ms for the day after.
        LogUtils.e(sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24 ))) + "aaaa");
        return sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24 )));
    }

    private String gethoutian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");// 可以方便地修改日期格式
        LogUtils.e(sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2))) + "aaaa");
        return sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2)));
    }


}
