package com.zenrirel.tjgl.app;

/**
 * Plain holder of booking search input. Dates, times and the night count are strings that callers
 * must parse, and isHigh starts false.
 */
public class UserMsg {
    //出发地code
    public String CityStart;
    //目的地code
    public String CityEnd;
    //出发地ID
    public String CityStartID;
    //目的地ID
    public String CityEndID;
    //去程日期
    public String Startime;
    //城市的id
    public String cityId;
    //三字码
    public String threeCode;
    //调查的出发地
    public String StartCity;
    //调查的目的地
    public String EndCity;
    //返程日期
    public String BackTime;
    //出发地
    public String departCity;

    //起飞时间
    public String departTime;
    //到达时间
    public String arriveTime;

    //酒店出发时间
    public String departDate;
    //酒店入住天数
    public String howNight;

    //pmp最高限价
    public boolean isHigh;


}
