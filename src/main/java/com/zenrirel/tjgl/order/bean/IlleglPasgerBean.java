/*
 * Carries one passenger's identity, cost-center choices and violation flag, type and reason as a
 * serializable bean. Passenger details sit in private fields behind plain getters and setters,
 * while i, item, isShow, ViolationType and IsIllegal are public and can also be written directly.
 * Each passenger owns a list of IlleglMessgeBean entries and a list of OrderCostCenterBean
 * options, plus one chosen cost center held separately. No method computes anything; toString
 * builds a one-line dump of most fields.
 */
package com.zenrirel.tjgl.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization works only if UserId's runtime object and every list element are serializable
 * too. OrderCostCenterBean and IlleglMessgeBean declare Serializable.
 */
public class IlleglPasgerBean implements Serializable {
    /**
     * Public with no accessor, like item and isShow, so these three can only be read or written as
     * fields.
     */
    public int i;//外层标示
    public String item;//内层标示
    public boolean isShow;//是否可见
    /**
     * Public, yet also reached through getViolationType and setViolationType; both paths touch
     * this one field, so a direct write is seen by the getter.
     */
    public int ViolationType; //违规类型
    /**
     * Its getter is isIsIllegal, formed from the field name plus an is prefix; it stays false
     * until set.
     */
    public boolean IsIllegal;//是否违规
    private String DepartMent;
    private String TypeString;//国内，国际，酒店差旅等
    private String Message;//违规原因
    private int RoseType;//订单类型
    private String VoyageMessage;
    /**
     * Defaults to 0 and is only stored here; nothing in this class checks it against the size of
     * any list.
     */
    private int pos;//当前出差人的位置
    private List<IlleglMessgeBean> illeglMessge;//报文解析

    private List<OrderCostCenterBean> orderCostCenter;
    private String PassgerUserId;
    private String PsgerName;
    private String CardType;
    private String CardID;
    private String Phone;
    private int PsgerType;
    private int Gender;
    /**
     * Typed Object, unlike the String PassgerUserId, so callers must cast what getUserId returns.
     */
    private Object UserId;
    /**
     * Held apart from orderCostCenter: setSelectOrderCostCenter does not check that the bean is in
     * that list, nor does it mark the bean checked.
     */
    private OrderCostCenterBean selectOrderCostCenter;


    /**
     * Leaves out VoyageMessage and illeglMessge. The cost-center list prints through its own
     * toString, and OrderCostCenterBean does not override toString, so each entry shows as class
     * name and hash code. Null fields print as the text null.
     */
    @Override
    public String toString() {
        return "IlleglPasgerBean{" +
                "i=" + i +
                ", item='" + item + '\'' +
                ", isShow=" + isShow +
                ", ViolationType=" + ViolationType +
                ", IsIllegal=" + IsIllegal +
                ", TypeString='" + TypeString + '\'' +
                ", Message='" + Message + '\'' +
                ", RoseType=" + RoseType +
                ", PassgerUserId='" + PassgerUserId + '\'' +
                ", PsgerName='" + PsgerName + '\'' +
                ", CardType='" + CardType + '\'' +
                ", CardID='" + CardID + '\'' +
                ", Phone='" + Phone + '\'' +
                ", PsgerType=" + PsgerType +
                ", Gender=" + Gender +
                ", DepartMent='" + DepartMent + '\'' +
                ", pos=" + pos +
                ", UserId=" + UserId +
                ", orderCostCenter=" + orderCostCenter +
                ", selectOrderCostCenter=" + selectOrderCostCenter +
                '}';
    }

    public void setVoyageMessage(String voyageMessage) {
        VoyageMessage = voyageMessage;
    }

    public String getVoyageMessage() {
        return VoyageMessage;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setIlleglMessge(List<IlleglMessgeBean> illeglMessge) {
        this.illeglMessge = illeglMessge;
    }

    public List<IlleglMessgeBean> getIlleglMessge() {
        return illeglMessge;
    }

    public String getDepartMent() {
        return DepartMent;
    }

    public void setDepartMent(String departMent) {
        DepartMent = departMent;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public OrderCostCenterBean getSelectOrderCostCenter() {
        return selectOrderCostCenter;
    }

    public void setSelectOrderCostCenter(OrderCostCenterBean selectOrderCostCenter) {
        this.selectOrderCostCenter = selectOrderCostCenter;
    }

    public int getViolationType() {
        return ViolationType;
    }

    public void setViolationType(int violationType) {
        ViolationType = violationType;
    }

    public boolean isIsIllegal() {
        return IsIllegal;
    }

    public void setIsIllegal(boolean isIllegal) {
        IsIllegal = isIllegal;
    }

    public String getTypeString() {
        return TypeString;
    }

    public void setTypeString(String typeString) {
        TypeString = typeString;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getRoseType() {
        return RoseType;
    }

    public void setRoseType(int roseType) {
        RoseType = roseType;
    }

    public String getPassgerUserId() {
        return PassgerUserId;
    }

    public void setPassgerUserId(String passgerUserId) {
        PassgerUserId = passgerUserId;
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

    public Object getUserId() {
        return UserId;
    }

    public void setUserId(Object userId) {
        UserId = userId;
    }

    public List<OrderCostCenterBean> getOrderCostCenter() {
        return orderCostCenter;
    }

    /**
     * Keeps the given list by reference; passing null clears the options, and
     * selectOrderCostCenter is left untouched.
     */
    public void setOrderCostCenter(List<OrderCostCenterBean> orderCostCenter) {
        this.orderCostCenter = orderCostCenter;
    }

    /**
     * Static nested, so instances hold no reference to an IlleglPasgerBean and serialize on their
     * own.
     */
    public static class OrderCostCenterBean implements Serializable{

        private String Name;
        private int CostCenterId;
        private int CenterType;
        /**
         * Starts false because the constructor does not set it; only setChecked changes it.
         */
        private boolean isChecked;

        /**
         * The only constructor; it takes name, cost center id and type, so code cannot build one
         * without these three values.
         */
        public OrderCostCenterBean(String name, int costCenterId, int centerType) {
            Name = name;
            CostCenterId = costCenterId;
            CenterType = centerType;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getCostCenterId() {
            return CostCenterId;
        }

        public void setCostCenterId(int CostCenterId) {
            this.CostCenterId = CostCenterId;
        }

        public int getCenterType() {
            return CenterType;
        }

        public void setCenterType(int CenterType) {
            this.CenterType = CenterType;
        }


    }
}
