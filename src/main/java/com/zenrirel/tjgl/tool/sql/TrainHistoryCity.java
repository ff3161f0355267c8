/*
 * Plain holder for one departure and arrival city pair, as written to and read from the history
 * table.
 */
package com.zenrirel.tjgl.tool.sql;

/**
 * 一条火车票查询历史：出发城市、到达城市
 */
public class TrainHistoryCity {
    public String CityGo;
    public String CityTo;

    public TrainHistoryCity(String cityGo, String cityTo) {
        CityGo = cityGo;
        CityTo = cityTo;
    }
}
