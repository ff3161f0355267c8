/*
 * Holds one day's price record. addPrice matches nianyuerizhou against the calendar dates and
 * copies MinPrice and sellMoney onto the matching day.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar;

import java.io.Serializable;

public class DayBean implements Serializable {
    public String day;//几号
    public String biaoji;
    public boolean isChecked;//是否被选中;
    public String guoqi;
    public String huoqibiaoshiriqi;
    public String sellMoney;
    public String MinPrice;
    public String Time;
    public String nianyuerizhou;
}
