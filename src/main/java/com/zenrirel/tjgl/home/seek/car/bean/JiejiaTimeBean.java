/*
 * Carries a min_date and a min_distance as text, plus a driver_seat list. Values are stored and
 * returned unchanged, and toString prints all three unquoted.
 */
package com.zenrirel.tjgl.home.seek.car.bean;

import java.util.List;

public class JiejiaTimeBean {

    private String min_date;
    private String min_distance;
    /**
     * driver_seat is a List<Object>, so callers must check or cast each element before they can
     * use it.
     */
    private List<Object> driver_seat;

    public String getMin_date() {
        return min_date;
    }

    public void setMin_date(String min_date) {
        this.min_date = min_date;
    }

    public String getMin_distance() {
        return min_distance;
    }

    public void setMin_distance(String min_distance) {
        this.min_distance = min_distance;
    }

    public List<Object> getDriver_seat() {
        return driver_seat;
    }

    public void setDriver_seat(List<Object> driver_seat) {
        this.driver_seat = driver_seat;
    }

    @Override
    public String toString() {
        return "JiejiaTimeBean{" +
                "min_date=" + min_date +
                ", min_distance=" + min_distance +
                ", driver_seat=" + driver_seat +
                '}';
    }
}
