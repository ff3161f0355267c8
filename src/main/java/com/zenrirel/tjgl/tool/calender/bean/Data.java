/*
 * Pairs a status string with a list of CalendarData.ResultBean fare rows.
 */
package com.zenrirel.tjgl.tool.calender.bean;

import java.util.List;

public class Data {

    public String status;
    public List<CalendarData.ResultBean> moondata;

}
