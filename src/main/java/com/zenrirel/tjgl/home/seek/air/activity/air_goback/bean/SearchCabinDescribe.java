/*
 * Wraps one cabin description name as an entry of SearchDetial.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean;

public class SearchCabinDescribe {
    public String CabinDescribeName;
}
