/*
 * Carries the outbound and return trip choices between screens. AloneCalendarActivity reads it
 * from the goBack intent extra.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean;

import java.io.Serializable;

public class GoBack implements Serializable {
    public String GoCity;
    public String BackCity;
    public String GoCityID;
    public String BackCityID;
    public int Type;
    /**
     * Compared as a yyyy-MM-dd string with the calendar day dates, and used as the lower bound
     * when a return date is picked.
     */
    public String GoTime;//时间

    public String voyageFlightNo;
    /**
     * Used instead of GoTime to preselect the calendar day when chose is 4.
     */
    public String BackTime;
    public int PolicyId;
    public int FlightProductId;//商品ID
    public String FlightNo;
    public int AirLineProductId;
    public String CabinCode;
    public String DepartTime;//起飞时间
    public String ArriveTime;//抵达时间
    public String AirlineName;//航空公司
    public int BackSpace;
    public int GoSpace;

    /**
     * 传到后台
     */
    public String HttpGoCity;//去程出发城市
    public String HttpGoCityID;//去程出发城市ID
    public String HttpGoTime;//去程出发时间
    public String HttpBackCity;
    public String HttpBackCityID;
    public String HttpBackTime;
}
