/*
 * Serializable passenger record for an order, holding identity, contact, cost-center, price and
 * violation values. Three constructors fill different subsets, and they do not agree on where a
 * document number goes. The four-argument form writes Number, both long forms write CardId, and
 * the twelve-argument form also writes Number. Name, DoumentType, Mobile and Number are public
 * fields that also have accessors.
 */
package com.zenrirel.tjgl.order.bean;

import java.io.Serializable;

public class PassengerModel implements Serializable {
    /**
     * Name : 张三
     * DoumentType : 证件类型
     * Number : 证件号码
     * Mobile : 手机号码
     */

    public String Name;
    private String Birthday;
    private String Sex;

    public String DoumentType;
    private String CardId;
    public String Mobile;

    private int PassengerType;
    /**
     * A String id here, while CostCenterType is an int; the two are set separately and are not
     * checked against each other.
     */
    private String CostCenterId;
    private String CardType;
    private String PassgerUserId;
    public String Number;
    private boolean Illegal;
    private int RoseType;
    private String CostCenterName;
    private int CostCenterType;
    private int EmpPrice;
    private String breakUpReason;//超标理由
    /**
     * Set only by the two long constructors; no getter, setter or toString entry reads it, whereas
     * breakUpReason has all three.
     */
    private String PassgerBreakRuleReason;//超标理由

    /**
     * Leaves out Birthday, Sex and PassgerBreakRuleReason; null strings print as null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "PassengerModel{" +
                "Name='" + Name + '\'' +
                ", DoumentType='" + DoumentType + '\'' +
                ", CardId='" + CardId + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", PassengerType=" + PassengerType +
                ", CostCenterId='" + CostCenterId + '\'' +
                ", CardType='" + CardType + '\'' +
                ", PassgerUserId='" + PassgerUserId + '\'' +
                ", Number='" + Number + '\'' +
                ", Illegal=" + Illegal +
                ", RoseType=" + RoseType +
                ", CostCenterName='" + CostCenterName + '\'' +
                ", CostCenterType=" + CostCenterType +
                ", EmpPrice=" + EmpPrice +
                ", breakUpReason='" + breakUpReason + '\'' +
                '}';
    }

    /**
     * Thirteen-argument form. The number argument lands in CardId, not Number: new
     * PassengerModel("A", "ID", "X1", ...) gives getCardId() "X1" and getNumber() null.
     * CostCenterType, Birthday, Sex and breakUpReason keep their defaults.
     */
    public PassengerModel(String name, String doumentType, String number, String mobile, int passengerType, String costCenterId,
                          String CardType, String passgerId, int EmpPrice, String PassgerBreakRuleReason, boolean illegal,
                          String CostCenterName, int RoseType) {
        Name = name;
        DoumentType = doumentType;
        CardId = number;
        Mobile = mobile;
        PassengerType = passengerType;
        CostCenterId = costCenterId;
        PassgerUserId = passgerId;
        // Parameters named like their fields need this.; a bare CardType = CardType would reassign
        // the parameter and leave the field null.
        this.CardType = CardType;
        this.EmpPrice = EmpPrice;
        Illegal = illegal;
        this.RoseType = RoseType;
        this.PassgerBreakRuleReason = PassgerBreakRuleReason;
        this.CostCenterName = CostCenterName;
    }

    public PassengerModel() {

    }

    /**
     * Here number goes to Number and CardId stays null, the reverse of the thirteen-argument form;
     * every other field keeps its default.
     */
    public PassengerModel(String name, String doumentType, String number, String mobile) {
        Name = name;
        DoumentType = doumentType;
        Number = number;
        Mobile = mobile;
    }


    /**
     * The int doumentType is stored in CostCenterType, so DoumentType stays null. cardId and
     * number fill CardId and Number separately, and RoseType and EmpPrice stay 0.
     */
    public PassengerModel(String name, int doumentType, String cardId, String mobile, int passengerType, String costCenterId, String cardType,
                          String passgerUserId, String number, boolean illegal, String costCenterName, String PassgerBreakRuleReason) {
        Name = name;
        CostCenterType = doumentType;
        CardId = cardId;
        Mobile = mobile;
        PassengerType = passengerType;
        CostCenterId = costCenterId;
        CardType = cardType;
        PassgerUserId = passgerUserId;
        Number = number;
        Illegal = illegal;
        CostCenterName = costCenterName;
        this.PassgerBreakRuleReason = PassgerBreakRuleReason;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getSex() {
        return Sex;
    }


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }


    public String getDoumentType() {
        return DoumentType;
    }

    public void setDoumentType(String doumentType) {
        DoumentType = doumentType;
    }

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }

    public String getCostCenterId() {
        return CostCenterId;
    }

    public void setCostCenterId(String costCenterId) {
        CostCenterId = costCenterId;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getPassgerUserId() {
        return PassgerUserId;
    }

    public void setPassgerUserId(String passgerUserId) {
        PassgerUserId = passgerUserId;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    /**
     * Getter uses the is prefix for the boolean Illegal field; it returns false unless a
     * constructor or setIllegal has set it.
     */
    public boolean isIllegal() {
        return Illegal;
    }

    public void setIllegal(boolean illegal) {
        Illegal = illegal;
    }

    public int getRoseType() {
        return RoseType;
    }

    public void setRoseType(int roseType) {
        RoseType = roseType;
    }

    public String getCostCenterName() {
        return CostCenterName;
    }

    public void setCostCenterName(String costCenterName) {
        CostCenterName = costCenterName;
    }

    public int getCostCenterType() {
        return CostCenterType;
    }

    public void setCostCenterType(int costCenterType) {
        CostCenterType = costCenterType;
    }

    public int getEmpPrice() {
        return EmpPrice;
    }

    /**
     * EmpPrice is an int, so a double amount needs an explicit cast, which truncates toward zero:
     * 99.9 becomes 99.
     */
    public void setEmpPrice(int empPrice) {
        EmpPrice = empPrice;
    }

    public String getBreakUpReason() {
        return breakUpReason;
    }

    public void setBreakUpReason(String breakUpReason) {
        this.breakUpReason = breakUpReason;
    }
}
