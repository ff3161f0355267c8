/*
 * Holds a star-level option's display name and a check flag that starts false.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import java.io.Serializable;

/**
 * 酒店星级筛选的一项
 */
public class HotelSortBean implements Serializable {
    private String sortName;
    private boolean check;//是否选中

    /**
     * The name is fixed at construction; only the check state can change.
     */
    public HotelSortBean(String sortName) {
        this.sortName = sortName;
    }

    public String getSortName() {
        return sortName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
