package com.zenrirel.tjgl.order.train_order.bean;

import java.io.Serializable;

/**
 * Field names mirror the keys in the sample above; Price is a double, e.g. 50.0.
 */
public class TrainBaoxianItem implements Serializable {

    /**
     * ProductCode : 85
     * InsuranceName : 航意险
     * InsuranceCode : HYX
     * ProductDescription : 航意险保险(51525),航空意外险（航空公司默认）
     * Price : 50.0
     * ProductRemark : 0
     * IsDefault : false
     */

    public int ProductCode;
    public String InsuranceName;
    public String InsuranceCode;
    public String ProductDescription;
    public double Price;
    public String ProductRemark;
    public boolean IsDefault;
}
