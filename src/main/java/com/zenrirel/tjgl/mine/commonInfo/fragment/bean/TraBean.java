/*
 * Serializable record of one traveller: name, document type and number, phone, user-type code,
 * gender code and a user id. It has the same shape as EmployeesBean, but the document type is an
 * int here and the id field is named UserId. It has no selection flag and no equality method, so
 * callers that match travellers must compare UserId themselves.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.bean;

import java.io.Serializable;

public class TraBean implements Serializable {
    /**
     * 员工名
     */
    private String PsgerName;
    /**
     * 证件类型
     */
    private int CardType;
    /**
     * 证件号码
     */
    private String CardID;
    /**
     * 手机号
     */
    private String Phone;
    /**
     * 员工类型 ：
     * 普卡用户     PsgerType = 1,
     * 白金用户     PsgerType = 2,
     * 黑钻用户     PsgerType = 3,
     * 企业管理员 PsgerType = 4,
     * 商务用户     PsgerType = 5,
     * 专员用户     PsgerType = 6
     */
    private int PsgerType;
    /**
     * 性别
     */
    private int Gender;
    /**
     * Identifies the traveller; it has no doc comment, and no method here uses it for comparison.
     */
    private String UserId;

    public String getPsgerName() {
        return PsgerName;
    }

    public void setPsgerName(String psgerName) {
        PsgerName = psgerName;
    }

    public int getCardType() {
        return CardType;
    }

    /**
     * Takes an int; copying from EmployeesBean, whose CardType is a String, needs a parse that
     * fails on non-numeric text.
     */
    public void setCardType(int cardType) {
        CardType = cardType;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getPsgerType() {
        return PsgerType;
    }

    public void setPsgerType(int psgerType) {
        PsgerType = psgerType;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
