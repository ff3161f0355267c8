/*
 * Serializable record of one insurance option with a price, descriptive text, a selection flag and
 * a person count; it only stores the values given through its constructors and setters.
 */
package com.zenrirel.tjgl.order.bean;

import java.io.Serializable;

public class InsuranceBean implements Serializable {
    private String InsuranceCode;
    private String InsuranceName;
    /**
     * Kept as a double, so sums of several prices can carry binary rounding error.
     */
    private double Price;
    private String ProductCode;//保险编号
    private String ProductDescription;
    private String ProductRemark;
    /**
     * False until setChecked(true) is called; neither constructor sets it.
     */
    private boolean isChecked;
    /**
     * Defaults to 0 and is independent of isChecked; nothing here ties the count to the flag.
     */
    private int personNumber;//选的人员数量

    public int getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(int personNumber) {
        this.personNumber = personNumber;
    }

    public InsuranceBean() {
    }

    /**
     * Sets only ProductCode; every other field keeps its default: null text, a 0.0 price, false
     * and 0.
     */
    public InsuranceBean(String productCode) {
        ProductCode = productCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getInsuranceName() {
        return InsuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        InsuranceName = insuranceName;
    }

    public String getInsuranceCode() {
        return InsuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        InsuranceCode = insuranceCode;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getProductDescription() {
        return ProductDescription;
    }

    public void setProductDescription(String productDescription) {
        ProductDescription = productDescription;
    }

    public String getProductRemark() {
        return ProductRemark;
    }

    public void setProductRemark(String productRemark) {
        ProductRemark = productRemark;
    }


}
