/*
 * Holds one stop in a train's timetable, with every value kept as a string. TrainTimeAdapter shows
 * the name, arrival time, start time and interval. It adds "分钟" after the interval unless the
 * start time is empty or null, in which case it adds "——".
 */
package com.zenrirel.tjgl.home.seek.train.bean;

import java.io.Serializable;

public class TrainTimeBean implements Serializable {

    private String StationNo;
    private String StationName;
    private String Starttime;
    private String Arrtime;
    private String Costtime;
    private String Distance;
    /**
     * Interval is shown as given, followed by a suffix. At the departure and arrival rows, the
     * adapter replaces it with "--".
     */
    private String Interval;

    public String getStationNo() {
        return StationNo;
    }

    public void setStationNo(String stationNo) {
        StationNo = stationNo;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getStarttime() {
        return Starttime;
    }

    public void setStarttime(String starttime) {
        Starttime = starttime;
    }

    public String getArrtime() {
        return Arrtime;
    }

    public void setArrtime(String arrtime) {
        Arrtime = arrtime;
    }

    public String getCosttime() {
        return Costtime;
    }

    public void setCosttime(String costtime) {
        Costtime = costtime;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getInterval() {
        return Interval;
    }

    public void setInterval(String interval) {
        Interval = interval;
    }

}
