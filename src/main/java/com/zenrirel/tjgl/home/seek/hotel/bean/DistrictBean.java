/*
 * Nodes nest one level deep. An entry built with a list owns its options, an entry built from a
 * title alone keeps list null, and checked marks selection at either level.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 两级筛选项：左侧的类型（list 为其选项）或右侧的一个选项
 */
public class DistrictBean implements Serializable {
    private String title;
    private boolean checked;
    /**
     * The caller's list is kept as given, so later changes to it show here.
     */
    private List<DistrictBean> list;

    public DistrictBean() {
    }

    public DistrictBean(String title) {
        this.title = title;
    }

    public DistrictBean(String title, List<DistrictBean> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<DistrictBean> getList() {
        return list;
    }
}
