/*
 * Read-only Gson model of a suggestion entry: a display name plus city and area identifiers,
 * filled from JSON keys of the same names.
 */
package com.zenrirel.tjgl.tool.city.bean;

/**
 * 联想搜索选中的城市或区域
 */
public class LinkSearchBean {
    private String Name;
    private String AppCityId;
    private String AppareaId;

    public String getName() {
        return Name;
    }

    public String getAppCityId() {
        return AppCityId;
    }

    public String getAppareaId() {
        return AppareaId;
    }
}
