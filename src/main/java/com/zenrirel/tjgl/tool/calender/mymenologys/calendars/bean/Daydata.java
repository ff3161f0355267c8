/*
 * Holds one day cell: strings copied from the server's day record, plus two fields the picker
 * writes, state for being inside the selection, and biaoji.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean;

public class Daydata {

    private String day; //阳历
    private String guoqi;//是否过期1过期
    private String nianyuerizhou;//年月日周
    private String huoqibiaoshiriqi;//火气标识日期
    private String sellMoney;//销售价
    /**
     * Stored as given, with no default; the activity passes an empty string when the source price
     * is null.
     */
    private String MinPrice;//最低价

    public String getBiaoji() {
        return biaoji;
    }

    public void setBiaoji(String biaoji) {
        this.biaoji = biaoji;
    }

    private String biaoji;//是1：代表第一次点时的状态  2：代表第二次点时的状态

    /**
     * True for the pending start and for every day in a completed range; a new first pick clears
     * it on all days first.
     */
    private boolean state;

    public String getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(String minPrice) {
        MinPrice = minPrice;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setGuoqi(String guoqi) {
        this.guoqi = guoqi;
    }

    public String getGuoqi() {
        return guoqi;
    }

    public void setNianyuerizhou(String nianyuerizhou) {
        this.nianyuerizhou = nianyuerizhou;
    }

    public String getNianyuerizhou() {
        return nianyuerizhou;
    }

    public void setHuoqibiaoshiriqi(String huoqibiaoshiriqi) {
        this.huoqibiaoshiriqi = huoqibiaoshiriqi;
    }

    public String getHuoqibiaoshiriqi() {
        return huoqibiaoshiriqi;
    }

    public void setSellMoney(String sellMoney) {
        this.sellMoney = sellMoney;
    }

    public String getSellMoney() {
        return sellMoney;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }
}
