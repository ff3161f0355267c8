/*
 * Holds one suggested place as plain string fields (display name, address, latitude, longitude,
 * area and city) with getters and setters. It is Serializable, so it can be put in an Intent extra
 * or in ACache.
 */
package com.zenrirel.tjgl.home.seek.car.bean;

import java.io.Serializable;

/**
 * One suggested place of DidiGetAddressAssociate (an item of place_data).
 */
public class DiDiAssociationBean implements Serializable {

    private String displayname;
    private String address;
    /**
     * Latitude and longitude are kept as text exactly as received; nothing here parses or checks
     * them.
     */
    private String lat;
    private String lng;
    private String area;
    private String city;

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
