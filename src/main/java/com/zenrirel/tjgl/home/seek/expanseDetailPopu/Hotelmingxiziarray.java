/*
 * Carries the text for one hotel line in the expense detail list, with the same string fields as
 * the flight line entry. When a row's item type is ReservationsItems.HotelArray, PopupAdapter
 * casts that row's bean to this type and fills the two hotel text views from dabiaoti and
 * xiaobiaoti.
 */
package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

public class Hotelmingxiziarray extends ReservationsBean {
    private String dabiaoti;
    private String strID;
    private String xiaobiaoti;
    private String xiaobiaotivalue;
    /**
     * These fields mirror Airmingxiziarray one for one and all start null, so a getter called
     * before its setter returns null.
     */
    private String jijianxiaobiaoti;
    private String jijianxiaobiaotivalue;
    private String renyouxiaobiaoti;
    private String renyouxiaobiaotivalue;

    /**
     * type is a plain string and has no effect on which layout a row uses; that comes from the int
     * item type on ReservationsItems.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDabiaoti(String dabiaoti) {
        this.dabiaoti = dabiaoti;
    }

    public String getDabiaoti() {
        return dabiaoti;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }

    public String getStrID() {
        return strID;
    }

    public void setXiaobiaoti(String xiaobiaoti) {
        this.xiaobiaoti = xiaobiaoti;
    }

    public String getXiaobiaoti() {
        return xiaobiaoti;
    }

    public void setXiaobiaotivalue(String xiaobiaotivalue) {
        this.xiaobiaotivalue = xiaobiaotivalue;
    }

    public String getXiaobiaotivalue() {
        return xiaobiaotivalue;
    }

    public void setJijianxiaobiaoti(String jijianxiaobiaoti) {
        this.jijianxiaobiaoti = jijianxiaobiaoti;
    }

    public String getJijianxiaobiaoti() {
        return jijianxiaobiaoti;
    }

    public void setJijianxiaobiaotivalue(String jijianxiaobiaotivalue) {
        this.jijianxiaobiaotivalue = jijianxiaobiaotivalue;
    }

    public String getJijianxiaobiaotivalue() {
        return jijianxiaobiaotivalue;
    }

    public void setRenyouxiaobiaoti(String renyouxiaobiaoti) {
        this.renyouxiaobiaoti = renyouxiaobiaoti;
    }

    public String getRenyouxiaobiaoti() {
        return renyouxiaobiaoti;
    }

    public void setRenyouxiaobiaotivalue(String renyouxiaobiaotivalue) {
        this.renyouxiaobiaotivalue = renyouxiaobiaotivalue;
    }

    public String getRenyouxiaobiaotivalue() {
        return renyouxiaobiaotivalue;
    }
}
