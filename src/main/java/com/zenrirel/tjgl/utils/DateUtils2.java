/*
 * Wraps date formatting and parsing from the map library and builds the flat list that a
 * month-grid calendar adapter renders. newDatas walks month by month, from the first of the start
 * month to the month holding the last selectable day. For each month it emits a title row, blank
 * cells and one cell per day. getWebsiteDate reports today's date through a Handler message, so
 * callers receive it on the handler's thread.
 */
package com.zenrirel.tjgl.utils;

import android.os.Handler;

import com.zenrirel.tjgl.tool.calender.bean.DayBean;
import com.zenrirel.tjgl.tool.calender.bean.MonthBean;

import tang.com.maplibrary.tools.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateUtils2 {

    public static String formatDate(long time, String pattern) {
        return DateUtils.formatDate(time, pattern);
    }

    /**
     * yyyy-MM-dd 转毫秒，格式不对时为0
     */
    public static long getMillisecond(String date) {
        return DateUtils.getMillisecond(date);
    }

    /**
     * Compares the formatted yyyy-MM-dd strings, so any two instants that format to the same day
     * count as the same date.
     */
    public static Boolean isSameDate(long time1, long time2) {
        return formatDate(time1, "yyyy-MM-dd").equals(formatDate(time2, "yyyy-MM-dd"));
    }

    /**
     * 当前日期（yyyy-MM-dd）通过handler的what=0消息返回；这里没有网络校时，用本机时间
     */
    public static void getWebsiteDate(Handler handler) {
        handler.obtainMessage(0, formatDate(System.currentTimeMillis(), "yyyy-MM-dd")).sendToTarget();
    }

    /**
     * 日历数据：从date起dayCount天所在的每个月，月份标题、1号前的空格子、当月每一天；
     * 不在这dayCount天内的日子isShow为true（灰色不可选）
     */
    public static List<MonthBean> newDatas(String date, int dayCount) {
        List<MonthBean> list = new ArrayList<>();
        long start = getMillisecond(date);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(start);
        // dayCount - 1 makes end the last day inside the range; e.g. a dayCount of 30 covers the
        // start day plus 29 more.
        end.add(Calendar.DAY_OF_MONTH, dayCount - 1);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        // Starting from the first of the month lets the grid show that month's earlier days
        // flagged as outside the range.
        c.set(Calendar.DAY_OF_MONTH, 1);
        while (!c.after(end)) {
            String title = formatDate(c.getTimeInMillis(), "yyyy年MM月");
            MonthBean header = new MonthBean(true, title);
            header.setDate(title);
            list.add(header);
            // DAY_OF_WEEK is 1 for Sunday, so a month whose first day is a Wednesday (4) gets
            // three empty cells before day 1 in a grid that starts on Sunday.
            for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) {
                list.add(new MonthBean());
            }
            int month = c.get(Calendar.MONTH);
            // The inner loop moves c past the month's end and leaves it on the first of the next
            // month, which the outer loop then tests against end.
            while (c.get(Calendar.MONTH) == month) {
                DayBean dayBean = new DayBean();
                dayBean.setDepartDate(formatDate(c.getTimeInMillis(), "yyyy-MM-dd"));
                // c keeps the start instant's time of day, so the start day compares equal to
                // start and the last day equal to end. This leaves exactly dayCount days
                // unflagged.
                dayBean.setShow(c.getTimeInMillis() < start || c.after(end));
                MonthBean bean = new MonthBean();
                bean.setDayBean(dayBean);
                list.add(bean);
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return list;
    }
}
