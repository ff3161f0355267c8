/*
 * Carries the chosen start and end dates of a range pick in two public fields set by the
 * constructor.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.caendarevent;

/**
 * 区间日期选择结果：timeOne 开始日期，timeTwo 结束日期
 */
public class CaendarEventS {

    public String timeOne;
    public String timeTwo;

    public CaendarEventS(String timeOne, String timeTwo) {
        this.timeOne = timeOne;
        this.timeTwo = timeTwo;
    }
}
