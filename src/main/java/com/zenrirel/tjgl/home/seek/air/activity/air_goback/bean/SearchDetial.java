/*
 * Groups five option lists returned with a flight search: airlines, arrival and departure
 * airports, cabin descriptions and departure times.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean;

import java.util.List;

public class SearchDetial {
    public List<SearchAirline> searchAirline;
    public List<SearchArriveAirport> searchArriveAirport;
    public List<SearchCabinDescribe> searchCabinDescribe;
    public List<SearchDepartAirport> searchDepartAirport;
    public List<SearchTime> searchTime;

}
