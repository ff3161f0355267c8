/*
 * Holds one price-check result as plain mutable state: order, audit, approval and compensation
 * flags, a message, a price, button settings and flight info. Each value is read and written
 * through its own getter and setter, with no validation or derived values.
 */
package com.zenrirel.tjgl.order.bean;

public class PublicPriceBean {
    /**
     * ButtonType and Type are plain ints with no range check; an unset bean reports 0 for both,
     * and 0.0 for Price.
     */
    private int ButtonType;
    /**
     * ButtonValue1, ButtonValue2 and FlightInfo are typed Object, so any value or null is accepted
     * and a reader must cast to the type it expects.
     */
    private Object ButtonValue1;
    private Object ButtonValue2;
    private int Type;
    /**
     * The boolean flags stay false and Message stays null until their setters are called.
     */
    private boolean CanOrder;
    private String Message;
    private boolean IsIllegal;
    private boolean CanAudit;
    private double Price;
    private boolean IsCompensation;
    private boolean Isapproval;
    private Object FlightInfo;

    public int getButtonType() {
        return ButtonType;
    }

    public void setButtonType(int ButtonType) {
        this.ButtonType = ButtonType;
    }

    public Object getButtonValue1() {
        return ButtonValue1;
    }

    public void setButtonValue1(Object ButtonValue1) {
        this.ButtonValue1 = ButtonValue1;
    }

    public Object getButtonValue2() {
        return ButtonValue2;
    }

    public void setButtonValue2(Object ButtonValue2) {
        this.ButtonValue2 = ButtonValue2;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public boolean isCanOrder() {
        return CanOrder;
    }

    public void setCanOrder(boolean CanOrder) {
        this.CanOrder = CanOrder;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Boolean getters add the is prefix to field names that already begin with Is, giving
     * isIsIllegal and isIsCompensation; renaming them changes the JavaBeans property names derived
     * from them.
     */
    public boolean isIsIllegal() {
        return IsIllegal;
    }

    public void setIsIllegal(boolean IsIllegal) {
        this.IsIllegal = IsIllegal;
    }

    public boolean isCanAudit() {
        return CanAudit;
    }

    public void setCanAudit(boolean CanAudit) {
        this.CanAudit = CanAudit;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public boolean isIsCompensation() {
        return IsCompensation;
    }

    public void setIsCompensation(boolean IsCompensation) {
        this.IsCompensation = IsCompensation;
    }

    public boolean isIsapproval() {
        return Isapproval;
    }

    public void setIsapproval(boolean Isapproval) {
        this.Isapproval = Isapproval;
    }

    public Object getFlightInfo() {
        return FlightInfo;
    }

    public void setFlightInfo(Object FlightInfo) {
        this.FlightInfo = FlightInfo;
    }
}
