/*
 * Holds the filter choices posted on EventBus by AirGoBackPopup: each string is a comma-terminated
 * list of option titles or time codes, empty meaning no filter, and isGoBack separates outbound
 * from return.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.popup;

public class EventPostGoBack {
    public String departureTime="";//起飞时间
    public String airLineName="";//航空公司
    public String space="";//舱位
    public String goAirport="";//起飞机场
    public String backAirport="";//降落机场
    public boolean isGoBack;//true 去程列表的筛选, false 返程列表的筛选

    public EventPostGoBack(String departureTime,String airLineName,String space,String goAirport,String backAirport){
        this.departureTime=departureTime;
        this.airLineName=airLineName;
        this.space=space;
        this.goAirport=goAirport;
        this.backAirport=backAirport;
    }

    public EventPostGoBack(){

    }
}
