/*
 * Wraps one departure time string as an entry of SearchDetial.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean;

public class SearchTime {
    public String DepartTime;
}
