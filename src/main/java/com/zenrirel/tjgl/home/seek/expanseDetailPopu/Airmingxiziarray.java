/*
 * Carries the text for one flight line in the expense detail list, kept entirely as strings, so
 * amounts are shown as given and never parsed. When a row's item type is
 * ReservationsItems.AirArray, PopupAdapter casts that row's bean to this type and binds dabiaoti,
 * xiaobiaoti, jijianxiaobiaoti and renyouxiaobiaoti into the row's four text views.
 */
package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

public class Airmingxiziarray extends ReservationsBean {
    private String dabiaoti;//大标题
    private String strID;
    private String xiaobiaoti;//小标题
    /**
     * Paired with xiaobiaoti as label and amount; like every field here it stays null until set,
     * since there are no defaults.
     */
    private String xiaobiaotivalue;
    private String jijianxiaobiaoti;//基建费小标题
    private String jijianxiaobiaotivalue;
    private String renyouxiaobiaoti;//燃油费小标题
    private String renyouxiaobiaotivalue;

    /**
     * type is a free string and does not choose the row layout; the layout comes from the int item
     * type on ReservationsItems.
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
