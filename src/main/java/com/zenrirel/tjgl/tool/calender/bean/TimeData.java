/*
 * Wraps a Data payload in Allcalist with a Results flag and a Reason string.
 */
package com.zenrirel.tjgl.tool.calender.bean;

public class TimeData {

    public boolean Results;
    public String Reason;
    public Data Allcalist;

}
