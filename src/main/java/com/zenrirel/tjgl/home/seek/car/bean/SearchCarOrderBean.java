/*
 * Describes a looked-up car order with typed values, unlike CarOrderBean: long ids, int status
 * codes each paired with a display string, double coordinates, and driver details. The fields are
 * primitives, so any value never set reads as 0 or 0.0 and cannot be told apart from a real zero.
 * Every accessor stores or returns its field directly. There is no toString override, so printing
 * an instance gives only Object's default text.
 */
package com.zenrirel.tjgl.home.seek.car.bean;

public class SearchCarOrderBean {

    /**
     * CarOrderId and OrderNumber are long, so ids beyond the int range fit; both default to 0 when
     * unset.
     */
    private long CarOrderId;
    private long OrderNumber;
    /**
     * Each int status (UserStatus, OrderAttribute, PayStatus) sits beside a String version. No
     * setter updates its partner, so the code and the text can disagree if only one is set.
     */
    private int UserStatus;
    private String UserStatusStr;
    private int OrderAttribute;
    private String OrderAttributeStr;
    private int PayStatus;
    private String PayStatusStr;
    private String OrderStatusstr;
    /**
     * These coordinates are doubles, while CarOrderBean keeps the same names as strings. An unset
     * pair reads 0.0, 0.0, which is a valid point, not a marker for a missing value.
     */
    private double Flat;
    private double Flng;
    private double Tlat;
    private double Tlng;
    private String DriverName;
    private String DriverPhone;
    /**
     * DriverPhoneReal is a separate field from DriverPhone; nothing here derives either one from
     * the other.
     */
    private String DriverPhoneReal;
    private String DriverCarType;
    private String DriverCarColor;
    private String DriverCard;
    private String DriverAvatar;
    private int DriverOrderCount;
    private int DriverLevel;
    /**
     * TotalPrice is an int, so it cannot hold a fractional amount: a value such as 12.5 must be
     * rounded or scaled by the caller before it is stored.
     */
    private int TotalPrice;

    public long getCarOrderId() {
        return CarOrderId;
    }

    public void setCarOrderId(long CarOrderId) {
        this.CarOrderId = CarOrderId;
    }

    public long getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(long OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int UserStatus) {
        this.UserStatus = UserStatus;
    }

    public String getUserStatusStr() {
        return UserStatusStr;
    }

    public void setUserStatusStr(String UserStatusStr) {
        this.UserStatusStr = UserStatusStr;
    }

    public int getOrderAttribute() {
        return OrderAttribute;
    }

    public void setOrderAttribute(int OrderAttribute) {
        this.OrderAttribute = OrderAttribute;
    }

    public String getOrderAttributeStr() {
        return OrderAttributeStr;
    }

    public void setOrderAttributeStr(String OrderAttributeStr) {
        this.OrderAttributeStr = OrderAttributeStr;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public String getPayStatusStr() {
        return PayStatusStr;
    }

    public void setPayStatusStr(String PayStatusStr) {
        this.PayStatusStr = PayStatusStr;
    }

    public String getOrderStatusstr() {
        return OrderStatusstr;
    }

    public void setOrderStatusstr(String OrderStatusstr) {
        this.OrderStatusstr = OrderStatusstr;
    }

    public double getFlat() {
        return Flat;
    }

    public void setFlat(double Flat) {
        this.Flat = Flat;
    }

    public double getFlng() {
        return Flng;
    }

    public void setFlng(double Flng) {
        this.Flng = Flng;
    }

    public double getTlat() {
        return Tlat;
    }

    public void setTlat(double Tlat) {
        this.Tlat = Tlat;
    }

    public double getTlng() {
        return Tlng;
    }

    public void setTlng(double Tlng) {
        this.Tlng = Tlng;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String DriverName) {
        this.DriverName = DriverName;
    }

    public String getDriverPhone() {
        return DriverPhone;
    }

    public void setDriverPhone(String DriverPhone) {
        this.DriverPhone = DriverPhone;
    }

    public String getDriverPhoneReal() {
        return DriverPhoneReal;
    }

    public void setDriverPhoneReal(String DriverPhoneReal) {
        this.DriverPhoneReal = DriverPhoneReal;
    }

    public String getDriverCarType() {
        return DriverCarType;
    }

    public void setDriverCarType(String DriverCarType) {
        this.DriverCarType = DriverCarType;
    }

    public String getDriverCarColor() {
        return DriverCarColor;
    }

    public void setDriverCarColor(String DriverCarColor) {
        this.DriverCarColor = DriverCarColor;
    }

    public String getDriverCard() {
        return DriverCard;
    }

    public void setDriverCard(String DriverCard) {
        this.DriverCard = DriverCard;
    }

    public String getDriverAvatar() {
        return DriverAvatar;
    }

    public void setDriverAvatar(String DriverAvatar) {
        this.DriverAvatar = DriverAvatar;
    }

    public int getDriverOrderCount() {
        return DriverOrderCount;
    }

    public void setDriverOrderCount(int DriverOrderCount) {
        this.DriverOrderCount = DriverOrderCount;
    }

    public int getDriverLevel() {
        return DriverLevel;
    }

    public void setDriverLevel(int DriverLevel) {
        this.DriverLevel = DriverLevel;
    }

    public int getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(int TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

}
