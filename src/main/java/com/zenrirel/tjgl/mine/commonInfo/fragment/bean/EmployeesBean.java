/*
 * Serializable record of one employee or passenger: an id, a name, an identity document type and
 * number, a phone, a user-type code, a gender code, a role code and a check flag for the list UI.
 * All fields are Strings, ints or a boolean, so the whole object serializes without extra work.
 * Two records count as the same person through myEquals, which compares only the ids.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.bean;

import java.io.Serializable;

public class EmployeesBean implements Serializable {
    /**
     * 员工id
     */
    private String PassgerUserId;
    /**
     * 员工名
     */
    private String PsgerName;
    /**
     * 证件类型
     */
    private String CardType;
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
     * 1-旅客或者企业员工  2-其它
     */
    private int RoseType;
    /**
     * UI selection state stored beside the server data, so a list of these beans can track which
     * rows are ticked without a separate set.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getRoseType() {
        return RoseType;
    }

    public void setRoseType(int roseType) {
        RoseType = roseType;
    }

    public String getPsgerName() {
        return PsgerName;
    }

    public void setPsgerName(String psgerName) {
        PsgerName = psgerName;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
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

    public String getPassgerUserId() {
        return PassgerUserId;
    }

    public void setPassgerUserId(String passgerUserId) {
        PassgerUserId = passgerUserId;
    }

    /**
     * Identity is the PassgerUserId alone; names, phones and documents are ignored. It throws
     * NullPointerException when this id or eb is null, and returns false when only eb's id is
     * null. equals and hashCode are not overridden, so List.contains and similar calls still
     * compare references, not ids.
     */
    public boolean myEquals(EmployeesBean eb) {
        return this.getPassgerUserId().equals(eb.getPassgerUserId());
    }
}
