/*
 * Holds one fare offer's data as a mutable, serializable bean: flight identity, route codes,
 * cabin, prices, tags, supplier policy, reduction settings and filtering state. Each private field
 * is reached from outside only through a plain getter and setter that store or return the value
 * unchanged, with no validation or derived values. Fields left unset keep Java defaults: null for
 * strings, 0 for numbers and false for booleans. Because it implements Serializable and no field
 * is transient, the whole object can be written and restored by Java serialization.
 */
package com.zenrirel.tjgl.home.seek.air.been;

import java.io.Serializable;

/**
 * Java's default serialized form records each field by name and type, so renaming or retyping a
 * field can keep copies serialized before the change from restoring as before.
 */
public class AirDetailsItem implements Serializable {
    /**
     * Identifiers and codes are kept as strings and never parsed here, so any format they carry
     * passes through unchanged.
     */
    private String FlightProductId;//舱位 productId
    private String AirLineProductId;//舱位ID
    /**
     * DepartDate is a String, so sorting or comparing departures by it compares text, not time
     * values.
     */
    private String DepartDate;//起飞时间
    private String FlightNo;//航班号
    private String AirLineCode;//航空公司代码
    private String DepartCityCode;//起飞机场代码
    private String ArriveCityCode;//到达机场代码
    private String CabinCode;//舱位Code
    /**
     * CabinPrice is an int while TicketPrice and Discount are doubles, so a caller casting a
     * fractional price into it truncates it: 845.5 becomes 845.
     */
    private int CabinPrice;//仓位价格
    private double TicketPrice;//票面价格
    private double Discount;//折扣
    private int CabinAmount;//余座数量
    private int CabinLevel;//仓位等级
    private String CabinDescribe;//仓位描述
    private boolean IsSubCabin;//是否是子仓
    private int FirstTag;//一级标签
    private String FirstTagContext;//一级标签描述
    private int SecondTag;//二级标签
    private String SecondTagContext;//二级标签描述
    private String SupplierId;//供应商code
    private int PolicyId;//政策ID
    private int ReductionType;//减价类型
    // 	每个减多少
    private int ReductionPrice;//减多少
    private int AdvanceNum;//提前出票时间
    /**
     * IsChildren is an int rather than a boolean, so callers compare it against their own values;
     * nothing here limits its range.
     */
    private int IsChildren;//是否支持儿童
    private int VoyageType;//获取支持返程类型
    /**
     * Message defaults to null until set, so callers reading it must handle the unset case.
     */
    private String Message;//过滤原因
    //VIP用户特价
    private boolean VipNoCabin;
    /**
     * VipNoCabinPrice is separate from VipNoCabin: setting the price does not set the flag, and
     * reading it while the flag is false still returns the last stored value, 0.0 by default.
     */
    private double VipNoCabinPrice;
    private boolean IsIllegal;//违法

    public boolean isVipNoCabin() {
        return VipNoCabin;
    }

    public void setVipNoCabin(boolean vipNoCabin) {
        VipNoCabin = vipNoCabin;
    }

    public double getVipNoCabinPrice() {
        return VipNoCabinPrice;
    }

    public void setVipNoCabinPrice(double vipNoCabinPrice) {
        VipNoCabinPrice = vipNoCabinPrice;
    }


    /**
     * The accessors for IsIllegal are isIllegal and setIllegal, so bean-style tools see a property
     * named illegal.
     */
    public boolean isIllegal() {
        return IsIllegal;
    }

    public void setIllegal(boolean illegal) {
        IsIllegal = illegal;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getFlightProductId() {
        return FlightProductId;
    }

    public void setFlightProductId(String FlightProductId) {
        this.FlightProductId = FlightProductId;
    }

    public String getAirLineProductId() {
        return AirLineProductId;
    }

    public void setAirLineProductId(String AirLineProductId) {
        this.AirLineProductId = AirLineProductId;
    }


    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String DepartDate) {
        this.DepartDate = DepartDate;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String FlightNo) {
        this.FlightNo = FlightNo;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public void setAirLineCode(String AirLineCode) {
        this.AirLineCode = AirLineCode;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public void setDepartCityCode(String DepartCityCode) {
        this.DepartCityCode = DepartCityCode;
    }

    public String getArriveCityCode() {
        return ArriveCityCode;
    }

    public void setArriveCityCode(String ArriveCityCode) {
        this.ArriveCityCode = ArriveCityCode;
    }

    public String getCabinCode() {
        return CabinCode;
    }

    public void setCabinCode(String CabinCode) {
        this.CabinCode = CabinCode;
    }

    public int getCabinPrice() {
        return CabinPrice;
    }

    public void setCabinPrice(int CabinPrice) {
        this.CabinPrice = CabinPrice;
    }

    public double getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(double TicketPrice) {
        this.TicketPrice = TicketPrice;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    public int getCabinAmount() {
        return CabinAmount;
    }

    public void setCabinAmount(int CabinAmount) {
        this.CabinAmount = CabinAmount;
    }

    public int getCabinLevel() {
        return CabinLevel;
    }

    public void setCabinLevel(int CabinLevel) {
        this.CabinLevel = CabinLevel;
    }

    public String getCabinDescribe() {
        return CabinDescribe;
    }

    public void setCabinDescribe(String CabinDescribe) {
        this.CabinDescribe = CabinDescribe;
    }

    /**
     * The accessors for IsSubCabin are isIsSubCabin and setIsSubCabin, so bean-style tools see a
     * property named isSubCabin rather than subCabin.
     */
    public boolean isIsSubCabin() {
        return IsSubCabin;
    }

    public void setIsSubCabin(boolean IsSubCabin) {
        this.IsSubCabin = IsSubCabin;
    }

    public int getFirstTag() {
        return FirstTag;
    }

    public void setFirstTag(int FirstTag) {
        this.FirstTag = FirstTag;
    }

    public String getFirstTagContext() {
        return FirstTagContext;
    }

    public void setFirstTagContext(String FirstTagContext) {
        this.FirstTagContext = FirstTagContext;
    }

    public int getSecondTag() {
        return SecondTag;
    }

    public void setSecondTag(int SecondTag) {
        this.SecondTag = SecondTag;
    }

    public String getSecondTagContext() {
        return SecondTagContext;
    }

    public void setSecondTagContext(String SecondTagContext) {
        this.SecondTagContext = SecondTagContext;
    }

    public String getSupplierId() {
        return SupplierId;
    }

    public void setSupplierId(String SupplierId) {
        this.SupplierId = SupplierId;
    }

    public int getPolicyId() {
        return PolicyId;
    }

    public void setPolicyId(int PolicyId) {
        this.PolicyId = PolicyId;
    }

    public int getReductionType() {
        return ReductionType;
    }

    public void setReductionType(int ReductionType) {
        this.ReductionType = ReductionType;
    }

    public int getReductionPrice() {
        return ReductionPrice;
    }

    public void setReductionPrice(int ReductionPrice) {
        this.ReductionPrice = ReductionPrice;
    }

    public int getAdvanceNum() {
        return AdvanceNum;
    }

    public void setAdvanceNum(int AdvanceNum) {
        this.AdvanceNum = AdvanceNum;
    }

    public int getIsChildren() {
        return IsChildren;
    }

    public void setIsChildren(int IsChildren) {
        this.IsChildren = IsChildren;
    }

    public int getVoyageType() {
        return VoyageType;
    }

    /**
     * Like every setter here, it accepts any value, negatives included, and simply overwrites the
     * previous one.
     */
    public void setVoyageType(int VoyageType) {
        this.VoyageType = VoyageType;
    }
}
