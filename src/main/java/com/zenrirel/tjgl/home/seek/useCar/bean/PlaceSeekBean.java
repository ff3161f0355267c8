/*
 * Wraps one place search result, the input text plus the list of PlaceDataBean matches. Because it
 * is Serializable, Java serialization of it also needs every PlaceDataBean in the list to be
 * serializable.
 */
package com.zenrirel.tjgl.home.seek.useCar.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceSeekBean implements Serializable {

    private String input;
    private List<PlaceDataBean> place_data;

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public List<PlaceDataBean> getPlace_data() {
        return place_data;
    }

    public void setPlace_data(List<PlaceDataBean> place_data) {
        this.place_data = place_data;
    }
}
