/*
 * Pairs the searchDetial option lists with the flights returned by one search.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean;

import java.util.List;

public class AirNewListBean {
    public SearchDetial searchDetial;
    public List<FlightResponse> flightResponse;
}
