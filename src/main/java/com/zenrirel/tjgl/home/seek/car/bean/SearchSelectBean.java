/*
 * Plain Serializable holder for one saved car address: its id, type code, display name, detail,
 * city id and coordinates, all as strings that pass through unchanged. Being Serializable lets it
 * go into an Intent extra or into ACache.
 */
package com.zenrirel.tjgl.home.seek.car.bean;

import java.io.Serializable;

/**
 * A saved car address of SelectCarAddress: Type "0" history, "1" home, "2" company. Lat is null
 * while home or company is not set yet.
 */
public class SearchSelectBean implements Serializable {

    private String CarAddressId;
    /**
     * This is a string code, not a number; the class comment lists its values.
     */
    private String Type;
    private String DisplayName;
    private String AddressDetail;
    private String CityId;
    /**
     * Any parse of this text needs a null check first, because entries that are not set leave it
     * null.
     */
    private String Lat;
    private String Lng;

    public String getCarAddressId() {
        return CarAddressId;
    }

    public void setCarAddressId(String CarAddressId) {
        this.CarAddressId = CarAddressId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public String getAddressDetail() {
        return AddressDetail;
    }

    public void setAddressDetail(String AddressDetail) {
        this.AddressDetail = AddressDetail;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String Lat) {
        this.Lat = Lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String Lng) {
        this.Lng = Lng;
    }
}
