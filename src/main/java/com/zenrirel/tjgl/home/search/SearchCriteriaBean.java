/*
 * One search criterion as a SearchBean: an id, the text shown on its grid cell, and a longitude
 * and latitude. The only constructor takes the text, which is how SearchActivity wraps a typed
 * search term; the other fields stay at zero until their setters are called.
 */
package com.zenrirel.tjgl.home.search;

import com.zenrirel.tjgl.home.seek.hotel.bean.SearchBean;

public class SearchCriteriaBean extends SearchBean{


    public SearchCriteriaBean(String keyValue) {
        this.KeyValue = keyValue;
    }

    private int KeyId;
    private String KeyValue;
    private double Longitude;
    private double Latitude;

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int keyId) {
        KeyId = keyId;
    }

    public String getKeyValue() {
        return KeyValue;
    }

    public void setKeyValue(String keyValue) {
        KeyValue = keyValue;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }
}
