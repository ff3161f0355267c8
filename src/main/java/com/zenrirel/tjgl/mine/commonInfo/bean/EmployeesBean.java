/*
 * Holds one passenger or contact record, serializable so it can be passed between screens: name,
 * card type and number, phone, numeric type and gender codes, a passenger user id, and a checked
 * flag. Values are set and read through plain accessors. toString prints every field for logging,
 * and myEquals compares two records by passenger user id alone.
 */
package com.zenrirel.tjgl.mine.commonInfo.bean;

import java.io.Serializable;

public class EmployeesBean implements Serializable {

    private int RoseType;
    private String PsgerName;
    private String CardType;
    private String CardID;
    private String Phone;
    private int PsgerType;
    private int Gender;
    private String PassgerUserId;
    /**
     * The checked flag is kept on the bean itself, so it travels with the object when the object
     * is serialized.
     */
    private boolean isChecked;

    @Override
    public String toString() {
        return "EmployeesBean{" +
                "RoseType=" + RoseType +
                ", PsgerName='" + PsgerName + '\'' +
                ", CardType='" + CardType + '\'' +
                ", CardID='" + CardID + '\'' +
                ", Phone='" + Phone + '\'' +
                ", PsgerType=" + PsgerType +
                ", Gender=" + Gender +
                ", PassgerUserId='" + PassgerUserId + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getRoseType() {
        return RoseType;
    }

    public void setRoseType(int RoseType) {
        this.RoseType = RoseType;
    }

    public String getPsgerName() {
        return PsgerName;
    }

    public void setPsgerName(String PsgerName) {
        this.PsgerName = PsgerName;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String CardType) {
        this.CardType = CardType;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String CardID) {
        this.CardID = CardID;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public int getPsgerType() {
        return PsgerType;
    }

    public void setPsgerType(int PsgerType) {
        this.PsgerType = PsgerType;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public String getPassgerUserId() {
        return PassgerUserId;
    }

    public void setPassgerUserId(String passgerUserId) {
        PassgerUserId = passgerUserId;
    }

    /**
     * Two records match when their passenger user ids are equal, whatever the other fields hold.
     * If this record's id is null, or the argument is null, the call throws NullPointerException.
     * A null id on the argument simply gives false.
     */
    public boolean myEquals(EmployeesBean eb) {
        return getPassgerUserId().equals(eb.getPassgerUserId());
    }
}
