/*
 * Holds a passenger id string and a type string, set through a constructor or a setter.
 */
package com.zenrirel.tjgl.mine.addInfo.bean;

public class OrderFillBean {
    private String passengersID;//票务中心用户信息ID
    private String type;//类型：1成人、2小孩、3婴儿，

    public OrderFillBean(String passengersID, String type) {
        this.passengersID = passengersID;
        this.type = type;
    }

    /**
     * Sets only type, so passengersID stays null and toString prints it as passengersID='null'.
     */
    public OrderFillBean(String type) {
        this.type = type;
    }

    public OrderFillBean() {
    }

    public String getPassengersID() {
        return passengersID;
    }

    public void setPassengersID(String passengersID) {
        this.passengersID = passengersID;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Wraps both values in single quotes, for example OrderFillBean{passengersID='p1',
        // type='1'}.
        return "OrderFillBean{" +
                "passengersID='" + passengersID + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public void setType(String type) {
        this.type = type;
    }
}
