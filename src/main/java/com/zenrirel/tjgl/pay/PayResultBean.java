/*
 * Plain data record for one order's payment state: its type and number, its creation time kept as
 * a string, a pay status code, and three amounts. Each setter only stores its argument, and the
 * class never relates the amounts to each other.
 */
package com.zenrirel.tjgl.pay;

public class PayResultBean {

    private int OrderType;
    private String OrderNumber;
    private String CreateTime;
    /**
     * PayStatus and OrderType are int codes whose meanings are not defined in this class; both
     * read 0 when unset.
     */
    private int PayStatus;
    private double PayPrice;
    private double PayedPrice;
    private double NoPayPrice;

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    public double getPayedPrice() {
        return PayedPrice;
    }

    public void setPayedPrice(double payedPrice) {
        PayedPrice = payedPrice;
    }

    public double getNoPayPrice() {
        return NoPayPrice;
    }

    public void setNoPayPrice(double noPayPrice) {
        NoPayPrice = noPayPrice;
    }
}
