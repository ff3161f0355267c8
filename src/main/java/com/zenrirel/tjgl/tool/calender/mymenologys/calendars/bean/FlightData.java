package com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean;

import java.io.Serializable;

/**
 * 日历页的航班信息，作为 "FlightData" extra 传入
 */
public class FlightData implements Serializable {
    public String GoTime;//去程日期 yyyy-MM-dd
}
