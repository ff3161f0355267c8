/*
 * A sectioned-list entry that is either a header or an item. An item carries a DayBean, and any
 * entry may also carry a date string and a list of DayBean. toString shows only the date and that
 * list.
 */
package com.zenrirel.tjgl.tool.calender.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Extends the raw SectionEntity, so its item value has no declared type.
 */
public class MonthBean extends SectionEntity {

    private   DayBean dayBean;

    public void setDayBean(DayBean dayBean) {
        this.dayBean = dayBean;
    }

    public DayBean getDayBean() {
        return dayBean;
    }

    /**
     * Builds a non-header entry with null header text.
     */
    public MonthBean() {
        super(false, null);
    }

    public MonthBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    private String Date;
    private List<DayBean> listResponsePriceCalendarEntity;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public List<DayBean> getListResponsePriceCalendarEntity() {
        return listResponsePriceCalendarEntity;
    }

    public void setListResponsePriceCalendarEntity(List<DayBean> listResponsePriceCalendarEntity) {
        this.listResponsePriceCalendarEntity = listResponsePriceCalendarEntity;
    }

    @Override
    public String toString() {
        return "MonthBean{" +
                "Date='" + Date + '\'' +
                ", listResponsePriceCalendarEntity=" + listResponsePriceCalendarEntity +
                '}';
    }

}
