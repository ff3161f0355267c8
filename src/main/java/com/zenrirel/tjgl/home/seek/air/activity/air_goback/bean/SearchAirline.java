/*
 * Wraps one airline name as an entry of SearchDetial.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean;

public class SearchAirline {
    public String AirlineName;
}
