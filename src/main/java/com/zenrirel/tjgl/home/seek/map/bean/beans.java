/*
 * Plain holder for one nearby place: a name, address text and an AMap LatLng position, filled
 * through setters; MapListAdapter shows the name and text.
 */
package com.zenrirel.tjgl.home.seek.map.bean;

import com.amap.api.maps.model.LatLng;

/**
 * A place near the hotel: its name, address text and position.
 */
public class beans {

    private String name;
    private String text;
    private LatLng latLng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
