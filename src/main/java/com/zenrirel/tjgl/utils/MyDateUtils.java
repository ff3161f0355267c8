/*
 * Converts the calendar list from DateUtils2.newDatas into the round-trip calendar's own MonthBean
 * and RiLiBean types, keeping the same order of titles, blanks and days. Each source entry is
 * classified by which fields are set. A date string marks a month title, and a missing day bean
 * marks a blank cell. Anything else is a day, whose date and flag are copied.
 */
package com.zenrirel.tjgl.utils;

import com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar.MonthBean;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar.RiLiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 往返机票的日历数据，与DateUtils2.newDatas相同的排列，日子为RiLiBean
 */
public class MyDateUtils {

    public static List<MonthBean> newDatas(long time, int dayCount) {
        List<MonthBean> list = new ArrayList<>();
        // The millisecond time is formatted to yyyy-MM-dd first, because newDatas takes a date
        // string.
        for (com.zenrirel.tjgl.tool.calender.bean.MonthBean bean
                : DateUtils2.newDatas(DateUtils2.formatDate(time, "yyyy-MM-dd"), dayCount)) {
            if (bean.getDate() != null) {
                MonthBean header = new MonthBean(true, bean.getDate());
                header.setDate(bean.getDate());
                list.add(header);
            } else if (bean.getDayBean() == null) {
                list.add(new MonthBean());
            } else {
                RiLiBean day = new RiLiBean();
                day.setDepartDate(bean.getDayBean().getDepartDate());
                day.setShow(bean.getDayBean().isShow());
                MonthBean item = new MonthBean();
                item.setDayBean(day);
                list.add(item);
            }
        }
        return list;
    }
}
