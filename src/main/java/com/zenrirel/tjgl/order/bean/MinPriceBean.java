/*
 * Plain holder for a cabin, a flight number, a minimum price and two policy ids, with no logic
 * beyond getters and setters.
 */
package com.zenrirel.tjgl.order.bean;

public class MinPriceBean {
    private String CabinCode;//舱位
    private String FlighNo;//航次
    /**
     * Defaults to 0.0, so an unset bean reads as a zero price.
     */
    private double minprice;
    /**
     * A String, while PolicyId is an int; each has its own setter, and nothing links the two.
     */
    private String MinPolicyId;
    private int PolicyId;

    public double getMinprice() {
        return minprice;
    }

    public void setMinprice(double minprice) {
        this.minprice = minprice;
    }

    public String getCabinCode() {
        return CabinCode;
    }

    public void setCabinCode(String cabinCode) {
        CabinCode = cabinCode;
    }

    public String getFlighNo() {
        return FlighNo;
    }

    public void setFlighNo(String flighNo) {
        FlighNo = flighNo;
    }

    public String getMinPolicyId() {
        return MinPolicyId;
    }

    public void setMinPolicyId(String minPolicyId) {
        MinPolicyId = minPolicyId;
    }

    public int getPolicyId() {
        return PolicyId;
    }

    public void setPolicyId(int policyId) {
        PolicyId = policyId;
    }
}
