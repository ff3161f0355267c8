/*
 * Holds one car type as a code and a display name with plain accessors; CarTypeAdapter shows the
 * name and CarTypePopu posts the whole bean when its row is picked.
 */
package com.zenrirel.tjgl.home.seek.useCar.bean;

public class CardTypeBean {


    private String CarTypeCode;
    private String CarTypeName;

    public String getCarTypeCode() {
        return CarTypeCode;
    }

    public void setCarTypeCode(String carTypeCode) {
        CarTypeCode = carTypeCode;
    }

    public String getCarTypeName() {
        return CarTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        CarTypeName = carTypeName;
    }
}
