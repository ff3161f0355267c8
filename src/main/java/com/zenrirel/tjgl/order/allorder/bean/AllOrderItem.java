/*
 * Holds one order's display data as plain mutable fields, each with a getter and setter and no
 * other logic. Most statuses are stored twice, as an int code and a String label, and nothing
 * keeps the pair in step, so whoever fills the object must set both. Because it is Serializable,
 * an instance can be written out whole with Java serialization.
 */
package com.zenrirel.tjgl.order.allorder.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and bytes written before such a change no longer deserialize into
 * this class.
 */
public class AllOrderItem implements Serializable {

    private int UserStatus;
    private String UserStatusStr;
    private int AuditStatus;
    private String AuditStatusStr;
    /**
     * Held as a long rather than an int, so order numbers above 2,147,483,647 fit; an item that
     * was never set reads 0.
     */
    private long OrderNumber;
    private int OrderType;
    private String OrderDate;
    private String ProductName;
    private String ProductDetails;
    private String Passengers;
    /**
     * A double stores decimal amounts inexactly, e.g. 0.1 + 0.2 gives 0.30000000000000004, so
     * round or format before display or comparison.
     */
    private double PayPrice;
    private int OrderAttribute;
    private String OrderAttributeName;

    private int OrderStatus;
    private String OrderStatusStr;

    private int PayStatus;
    private String PayStatusStr;

    /**
     * The VipNoCabin field is declared below its accessors, which Java allows because field order
     * does not matter; the flag reads false until it is set.
     */
    public boolean isVipNoCabin() {
        return VipNoCabin;
    }

    public void setVipNoCabin(boolean vipNoCabin) {
        VipNoCabin = vipNoCabin;
    }

    private boolean VipNoCabin;

    public int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int userStatus) {
        UserStatus = userStatus;
    }

    public String getUserStatusStr() {
        return UserStatusStr;
    }

    public void setUserStatusStr(String userStatusStr) {
        UserStatusStr = userStatusStr;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    public String getAuditStatusStr() {
        return AuditStatusStr;
    }

    public void setAuditStatusStr(String auditStatusStr) {
        AuditStatusStr = auditStatusStr;
    }

    public long getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductDetails() {
        return ProductDetails;
    }

    public void setProductDetails(String productDetails) {
        ProductDetails = productDetails;
    }

    public String getPassengers() {
        return Passengers;
    }

    public void setPassengers(String passengers) {
        Passengers = passengers;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    public int getOrderAttribute() {
        return OrderAttribute;
    }

    public void setOrderAttribute(int orderAttribute) {
        OrderAttribute = orderAttribute;
    }

    public String getOrderAttributeName() {
        return OrderAttributeName;
    }

    public void setOrderAttributeName(String orderAttributeName) {
        OrderAttributeName = orderAttributeName;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return OrderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        OrderStatusStr = orderStatusStr;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public String getPayStatusStr() {
        return PayStatusStr;
    }

    public void setPayStatusStr(String payStatusStr) {
        PayStatusStr = payStatusStr;
    }
}
