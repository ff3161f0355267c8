/*
 * Serializable state of one calendar day: its date, prices and the selection flags that the
 * activity changes and the adapter draws.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar;

import java.io.Serializable;

public class RiLiBean implements Serializable {
    /**
     * "1" marks the selected start day and "2" the end day. The adapter shows a label only when
     * the day is also checked.
     */
    private String biaoji;
    private boolean isChecked;
    private String SellMoney;
    /**
     * "1" makes the adapter draw the price in red.
     */
    private String MinPrice;
    private String departDate;
    /**
     * True for days drawn grey that accept no taps.
     */
    private boolean isShow;

    public String getBiaoji() {
        return biaoji;
    }

    public void setBiaoji(String biaoji) {
        this.biaoji = biaoji;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getSellMoney() {
        return SellMoney;
    }

    public void setSellMoney(String sellMoney) {
        SellMoney = sellMoney;
    }

    public String getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(String minPrice) {
        MinPrice = minPrice;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
