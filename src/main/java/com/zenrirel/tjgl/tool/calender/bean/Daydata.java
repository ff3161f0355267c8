/*
 * Describes one calendar cell for CalendarAdapter. day is the label, sellMoney is a price string
 * where null, "0" or "" means no price, and a guoqi of "1" greys out the cell. The fields are
 * public and also have plain accessors, so both routes reach the same value.
 */
package com.zenrirel.tjgl.tool.calender.bean;

/**
 * No equals or hashCode override, so list lookups such as CalendarAdapter's contains match by
 * identity.
 */
public class Daydata{
    public String  day ;
    public boolean state;
    public String sellMoney;
    public String huoqibiaoshiriqi;
    public String nianyuerizhou;
    public String guoqi;

    public boolean isState() {
        return state;
    }

    public String getGuoqi() {
        return guoqi;
    }

    public void setGuoqi(String guoqi) {
        this.guoqi = guoqi;
    }

    public String getNianyuerizhou() {
        return nianyuerizhou;
    }

    public void setNianyuerizhou(String nianyuerizhou) {
        this.nianyuerizhou = nianyuerizhou;
    }

    public String getHuoqibiaoshiriqi() {
        return huoqibiaoshiriqi;
    }

    public void setHuoqibiaoshiriqi(String huoqibiaoshiriqi) {
        this.huoqibiaoshiriqi = huoqibiaoshiriqi;
    }

    public String getSellMoney() {
        return sellMoney;
    }

    public void setSellMoney(String sellMoney) {
        this.sellMoney = sellMoney;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
