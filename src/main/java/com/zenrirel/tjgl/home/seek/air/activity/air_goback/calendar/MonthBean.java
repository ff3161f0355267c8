/*
 * One row of the calendar list: either a month header or a day cell holding a RiLiBean.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MonthBean extends SectionEntity {

    String Date;
    RiLiBean DayBean;

    public MonthBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MonthBean() {
        super(false, null);
    }


    /**
     * The bean passed here goes to SectionEntity. getDayBean returns only what setDayBean stored.
     */
    public MonthBean(RiLiBean dayBean) {
        super(dayBean);
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public RiLiBean getDayBean() {
        return DayBean;
    }

    public void setDayBean(RiLiBean dayBean) {
        DayBean = dayBean;
    }
}
