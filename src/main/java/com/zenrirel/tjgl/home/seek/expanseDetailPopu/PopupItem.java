/*
 * Plain holder for one popup entry's big title, strID, small title and type, all strings; it is
 * the item type wrapped by PopupTitle's section entries.
 */
package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

public class PopupItem  {
    private String dabiaoti;//大标题
    private String strID;
    private String xiaobiaoti;//小标题
    /**
     * type is not checked; any string, including null, is kept as given.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDabiaoti() {
        return dabiaoti;
    }

    public void setDabiaoti(String dabiaoti) {
        this.dabiaoti = dabiaoti;
    }

    public String getStrID() {
        return strID;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }

    public String getXiaobiaoti() {
        return xiaobiaoti;
    }

    public void setXiaobiaoti(String xiaobiaoti) {
        this.xiaobiaoti = xiaobiaoti;
    }
}
