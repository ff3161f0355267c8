/*
 * Serializable pair of a hotel facility's name and icon URL, set and read through plain getters
 * and setters.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

/**
 * 酒店详情的设施（hotelAllFacility 的一项）；随 HotelDetailItemOne 经 Intent 传给介绍页
 */
public class HotelDetailFacility implements java.io.Serializable {
    private String Name;//设施名称
    private String ImagUrl;//设施图标

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImagUrl() {
        return ImagUrl;
    }

    public void setImagUrl(String imagUrl) {
        ImagUrl = imagUrl;
    }
}
