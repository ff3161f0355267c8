/*
 * Plain holder for a cancel reason's code and display name, with a check flag for the row the user
 * picked.
 */
package com.zenrirel.tjgl.home.seek.car.bean;

/**
 * A cancel reason of CancelReasonList; check marks the one the user picked.
 */
public class ReasonBean {

    private String ReasonCode;
    private String ReasonName;
    /**
     * Starts false; nothing here keeps only one reason checked, so the list code must clear the
     * others.
     */
    private boolean check;

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    public String getReasonName() {
        return ReasonName;
    }

    public void setReasonName(String ReasonName) {
        this.ReasonName = ReasonName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
