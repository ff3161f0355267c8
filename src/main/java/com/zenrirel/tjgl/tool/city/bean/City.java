/*
 * Gson model for one city entry in city.json with read-only getters; szm decides whether the city
 * enters the airport list, and pinyin is its sort and search key.
 */
package com.zenrirel.tjgl.tool.city.bean;

import java.util.List;

/**
 * assets/city.json 中的一个城市：szm 机场三字码（没有机场为空），cityid 酒店城市编号，
 * areaId 行政区划代码，districts 下辖区县
 */
public class City {
    private String province;
    private String cityname;
    private String pinyin;
    private String szm;
    private String cityid;
    private String areaId;
    /**
     * Null when the entry has no districts key.
     */
    private List<String> districts;

    public String getProvince() {
        return province;
    }

    public String getCityname() {
        return cityname;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSzm() {
        return szm;
    }

    public String getCityid() {
        return cityid;
    }

    public String getAreaId() {
        return areaId;
    }

    public List<String> getDistricts() {
        return districts;
    }
}
