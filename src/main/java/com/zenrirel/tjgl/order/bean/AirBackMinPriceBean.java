/*
 * Serializable carrier of two parallel sets of five Strings. The Voyage-prefixed fields hold the
 * return-trip values named in the field comment, and the unprefixed fields hold the final ones.
 * Each Voyage field has an unprefixed twin, for example VoyageCabinCode and CabinCode. Every
 * field, including both prices, is a String and starts null, so any numeric comparison must parse
 * the values first.
 */
package com.zenrirel.tjgl.order.bean;

import java.io.Serializable;

/**
 * Because all ten fields are Strings, Java serialization of an instance needs no other type to be
 * Serializable.
 */
public class AirBackMinPriceBean implements Serializable {
    /**返程里面的 */
    private String   Voyageminprice;
    private String   VoyageCabinCode;
    private String   VoyageFlighNo;
    private String   VoyageMinPolicyId;
    private String   VoyagePolicyId;
    /**最终数据 */
    private String   minprice;
    private String   CabinCode;
    private String   FlighNo;
    private String   MinPolicyId;
    private String   PolicyId;

    public String getVoyageminprice() {
        return Voyageminprice;
    }

    /**
     * Setters assign the value as given with no trimming or checks, so null and an empty string
     * stay distinct. Each parameter differs from its field only by the case of its first letter,
     * which is why the bare assignment reaches the field.
     */
    public void setVoyageminprice(String voyageminprice) {
        Voyageminprice = voyageminprice;
    }

    public String getVoyageCabinCode() {
        return VoyageCabinCode;
    }

    public void setVoyageCabinCode(String voyageCabinCode) {
        VoyageCabinCode = voyageCabinCode;
    }

    public String getVoyageFlighNo() {
        return VoyageFlighNo;
    }

    public void setVoyageFlighNo(String voyageFlighNo) {
        VoyageFlighNo = voyageFlighNo;
    }

    public String getVoyageMinPolicyId() {
        return VoyageMinPolicyId;
    }

    public void setVoyageMinPolicyId(String voyageMinPolicyId) {
        VoyageMinPolicyId = voyageMinPolicyId;
    }

    public String getVoyagePolicyId() {
        return VoyagePolicyId;
    }

    public void setVoyagePolicyId(String voyagePolicyId) {
        VoyagePolicyId = voyagePolicyId;
    }

    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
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

    public String getPolicyId() {
        return PolicyId;
    }

    public void setPolicyId(String policyId) {
        PolicyId = policyId;
    }

    /**
     * Prints all ten fields in declaration order. A null field shows as the text null inside
     * quotes, e.g. minprice='null'.
     */
    @Override
    public String toString() {
        return "AirBackMinPriceBean{" +
                "Voyageminprice='" + Voyageminprice + '\'' +
                ", VoyageCabinCode='" + VoyageCabinCode + '\'' +
                ", VoyageFlighNo='" + VoyageFlighNo + '\'' +
                ", VoyageMinPolicyId='" + VoyageMinPolicyId + '\'' +
                ", VoyagePolicyId='" + VoyagePolicyId + '\'' +
                ", minprice='" + minprice + '\'' +
                ", CabinCode='" + CabinCode + '\'' +
                ", FlighNo='" + FlighNo + '\'' +
                ", MinPolicyId='" + MinPolicyId + '\'' +
                ", PolicyId='" + PolicyId + '\'' +
                '}';
    }
}
