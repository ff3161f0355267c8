/*
 * Gson-filled model with one public field for the station name.
 */
package com.zenrirel.tjgl.tool.city.popup.bean;

/**
 * 车站搜索结果的一项
 */
public class TrainSearchItem {
    public String RailwayStationName;//车站名
}
