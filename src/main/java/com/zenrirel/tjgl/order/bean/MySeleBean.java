/*
 * Holds a passenger's ids, name, card, phone, type, gender and a RoseType value through plain
 * accessors. It mirrors fields of IlleglPasgerBean, but it keeps UserId as a String and is not
 * Serializable.
 */
package com.zenrirel.tjgl.order.bean;

public class MySeleBean {

    private String PassgerUserId;
    private String PsgerName;
    private String CardType;
    private String CardID;
    private String Phone;
    private int PsgerType;
    private int Gender;
    private String UserId;
    private int RoseType;

    public int getRoseType() {
        return RoseType;
    }

    /**
     * The parameter name differs in case from the field, so no this. prefix is needed here, unlike
     * the setters below.
     */
    public void setRoseType(int roseType) {
        RoseType = roseType;
    }

    public String getPassgerUserId() {
        return PassgerUserId;
    }

    /**
     * The parameter shares the field's name, so this. is required; without it the value would be
     * assigned back to the parameter and the field would stay null.
     */
    public void setPassgerUserId(String PassgerUserId) {
        this.PassgerUserId = PassgerUserId;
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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
