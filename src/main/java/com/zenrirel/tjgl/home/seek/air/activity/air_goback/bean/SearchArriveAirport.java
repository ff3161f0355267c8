/*
 * Wraps one arrival airport name as an entry of SearchDetial.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean;

public class SearchArriveAirport {
    public String ArriveAirportName;
}
