/*
 * Recursive node for the hotel location filter: list holds child nodes of the same type, and a
 * leaf may carry coordinates; checked and alone are plain flags this class only stores.
 */
package com.zenrirel.tjgl.tool.adapter;

import java.util.List;

/**
 * 酒店位置筛选项：左侧的区域类型（list 为其选项）或右侧的一个地点（带经纬度）。
 * alone 为 true 的选项是独占的
 */
public class FunctiontBean {
    private String title;
    private boolean checked;
    private boolean alone;
    /**
     * Latitude and longitude are kept as strings and never parsed here.
     */
    private String latitude;
    private String longitude;
    private List<FunctiontBean> list;

    /**
     * Leaves every field null or false, for callers that set each value through the setters.
     */
    public FunctiontBean() {
    }

    public FunctiontBean(String title) {
        this.title = title;
    }

    /**
     * Stores the given list by reference, so changes made through getList reach the caller's list
     * too.
     */
    public FunctiontBean(String title, List<FunctiontBean> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAlone() {
        return alone;
    }

    public void setAlone(boolean alone) {
        this.alone = alone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<FunctiontBean> getList() {
        return list;
    }
}
