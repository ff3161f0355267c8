/*
 * Describes one row of a multi-type list. getItemType, required by MultiItemEntity, tells the
 * adapter library which layout to use. Each row also carries a span size plus an optional title
 * text, title price, ReservationsBean and youhuijia string.
 */
package com.zenrirel.tjgl.order.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReservationsItems implements MultiItemEntity {
    /**
     * Item types 0 to 4 are the values meant for itemType, but the constructor does not check that
     * it receives one of them.
     */
    public static final int Titles = 0;
    public static final int AirArray = 1;
    public static final int HotelArray = 2;
    public static final int InsuranceArray = 3;
    public static final int PreferentialArray = 4;
    private int itemType;
    private int spanSize;
    private String TitleText;
    private String TitlePrice;

    private ReservationsBean Bean;
    private String youhuijia;

    /**
     * Only itemType and spanSize are set here; the title fields, Bean and youhuijia stay null
     * until their setters are called.
     */
    public ReservationsItems(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public String getTitleText() {
        return TitleText;
    }

    public void setTitleText(String titleText) {
        TitleText = titleText;
    }

    public String getTitlePrice() {
        return TitlePrice;
    }

    public void setTitlePrice(String titlePrice) {
        TitlePrice = titlePrice;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public ReservationsBean getBean() {
        return Bean;
    }

    public void setBean(ReservationsBean bean) {
        Bean = bean;
    }

    public void setYouhuijia(String youhuijia) {
        this.youhuijia = youhuijia;
    }

    public String getYouhuijia() {
        return youhuijia;
    }
}
