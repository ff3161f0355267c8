/*
 * Binds a sectioned month grid of MonthBean day cells, with month headers filled by convertHead.
 * Each bind first resets the cell to blank text, the default colour, no click handler and the C7
 * background, because recycled views would otherwise keep an earlier day's content. Cells with no
 * day bean stay blank. Beans flagged isShow are greyed and show only the day number. Other beans
 * get a today/tomorrow/day-after label, a price or "查看" tag, a C1 highlight when they fall on
 * departDate, and a click that hands the bean to the listener.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendar.adapter;

import android.graphics.Color;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.tool.calender.bean.MonthBean;
import com.zenrirel.tjgl.utils.DateUtils2;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ArirCalendarAdapter extends BaseSectionQuickAdapter<MonthBean, BaseViewHolder> {
    /**
     * Today's date as yyyy-MM-dd. It is set once in the constructor and compared by string
     * equality with each bean's departure date, so both strings must use that format.
     */
    private String jintian;//今天

    private String mingtian;//明天

    private String houtian;//后天


    /**
     * When true, every bound cell hides calen_tag, so neither the price nor "查看" is visible.
     */
    boolean isReturn;


    /**
     * Selected date. When it is non-null, it is converted with DateUtils2.getMillisecond and
     * compared with DateUtils2.isSameDate against each cell. Setting it affects only cells bound
     * afterwards, because the setter does not refresh the list.
     */
    String departDate;


    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    /**
     * Passes null as the initial data and computes the three relative-day strings once.
     */
    public ArirCalendarAdapter(int layoutResId, int sectionHeadResId) {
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

    public void setOnCallBackListener(ArirCalendarAdapter.OnCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    ArirCalendarAdapter.OnCallBackListener callBackListener;

    @Override
    protected void convert(BaseViewHolder helper, MonthBean item) {

        // Resets every property the branches below may set, since the holder may still carry a
        // previous cell's text, colour, click handler or background.
        helper.setText(R.id.calen_day, "");
        helper.setText(R.id.calen_tag, "");
        helper.setTextColor(R.id.calen_day, Color.parseColor("#333333"));
        helper.itemView.setOnClickListener(null);
        helper.itemView.setBackgroundResource(R.color.C7);

        if (isReturn) {
            helper.setVisible(R.id.calen_tag, false);
        } else {
            helper.setVisible(R.id.calen_tag, true);
        }

        // With no day bean, the cell keeps the blank reset state and cannot be clicked.
        if (item.getDayBean() != null) {
            if (item.getDayBean().isShow()) {
                helper.setTextColor(R.id.calen_day, Color.parseColor("#cccccc"));
                helper.setText(R.id.calen_day, getDay(item.getDayBean().getDepartDate()));
            } else {

                // Relative labels take priority over the plain number. Matching is exact string
                // equality, so a date in any other format falls through to getDay.
                if (jintian.equals(item.getDayBean().getDepartDate())) {
                    helper.setText(R.id.calen_day, "今天");
                } else if (mingtian.equals(item.getDayBean().getDepartDate())) {
                    helper.setText(R.id.calen_day, "明天");
                } else if (houtian.equals(item.getDayBean().getDepartDate())) {
                    helper.setText(R.id.calen_day, "后天");
                } else {
                    helper.setText(R.id.calen_day, getDay(item.getDayBean().getDepartDate()));
                }


                // Zero or negative prices show "查看". Positive prices are truncated to whole units
                // by the int cast, so 499.9 shows as "¥499".
                if (item.getDayBean().getTicketPrice() <= 0) {
                    helper.setText(R.id.calen_tag, "查看");
                } else {
                    int price = (int) item.getDayBean().getTicketPrice();
                    helper.setText(R.id.calen_tag, "¥" + price);
                }


                if (departDate != null) {

                    long m1 = DateUtils2.getMillisecond(departDate);
                    long m2 = DateUtils2.getMillisecond(item.getDayBean().getDepartDate());

                    // Runs only when departDate is set; otherwise the C7 reset from above stays.
                    if (DateUtils2.isSameDate(m1, m2)) {
                        helper.itemView.setBackgroundResource(R.color.C1);
                    } else {
                        helper.itemView.setBackgroundResource(R.color.C7);
                    }
                }


                // callBackListener is read when the tap happens, not when the cell is bound, so a
                // listener set later still receives clicks for cells already on screen.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBackListener != null) {

                            callBackListener.OnBack(item);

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
     * zero, so "…-07" gives "7". Shorter strings or non-digits at 0–3, 5–6 or 8–9 throw.
     */
    public String getDay(String strDate) {
        int year = Integer.parseInt(strDate.substring(0, 4));//得到年
        int month = Integer.parseInt(strDate.substring(5, 7));
        int day = Integer.parseInt(strDate.substring(8, 10));//得到天
        return String.valueOf(day);
    }

    /**
     * Receives the MonthBean of a tapped day cell that is not greyed.
     */
    public interface OnCallBackListener {
        void OnBack(MonthBean item);
    }

    private String getjintian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");// 可以方便地修改日期格式
        LogUtils.e(sDateFormat.format(new Date()) + "aaaa");
        return sDateFormat.format(new Date());
    }

    private String getmintian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");// 可以方便地修改日期格式
        // Tomorrow is now plus 86,400,000 ms (1000*60*60*24), formatted as yyyy-MM-dd. gethoutian
        // adds twice that, 172,800,000 ms, which still fits in an int.
        LogUtils.e(sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24))) + "aaaa");
        return sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24)));
    }

    private String gethoutian() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");// 可以方便地修改日期格式
        LogUtils.e(sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2))) + "aaaa");
        return sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2)));
    }

}
