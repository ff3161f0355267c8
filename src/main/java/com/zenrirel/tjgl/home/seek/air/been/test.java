/*
 * Holds one flat record of flight, cabin, price, tag, supplier and reduction values together with
 * an illegal flag and a message. Every field has a getter that returns it and a setter that
 * assigns the argument without checks, so there is no shared state beyond the fields and no order
 * in which calls must happen. Several field names also appear in FlightInfoBean, but here they
 * carry concrete String or int types.
 */
package com.zenrirel.tjgl.home.seek.air.been;

/**
 * A fresh instance has every String null, every int 0, each double 0.0 and both booleans false, so
 * unset and zero values look the same.
 */
public class test {

    private boolean IsIllegal;
    private String Message;
    /**
     * FlightProductId, DepartDate, FlightNo, DepartCityCode and ArriveCityCode match names in
     * FlightInfoBean, where most are typed Object; copying those into the String setters here
     * needs a cast, which throws ClassCastException if the stored object is not a String.
     */
    private int FlightProductId;
    private int AirLineProductId;
    private String DepartDate;
    private String FlightNo;
    private String AirLineCode;
    private String DepartCityCode;
    private String ArriveCityCode;
    private String CabinCode;
    /**
     * CabinPrice is an int while TicketPrice is a double, so a cabin price of 1200 and a ticket
     * price of 1150.5 are held in different types; a fractional cabin price has to be cast and
     * loses its fraction.
     */
    private int CabinPrice;
    private double TicketPrice;
    /**
     * Discount is stored as given with no bound, so 0.85 and 85 are accepted alike, and nothing
     * here computes it from CabinPrice or TicketPrice.
     */
    private double Discount;
    /**
     * CabinAmount and CabinLevel are plain ints with no range check; a negative amount is stored
     * unchanged.
     */
    private int CabinAmount;
    private int CabinLevel;
    private String CabinDescribe;
    private boolean IsSubCabin;
    /**
     * FirstTag and SecondTag are ints kept beside their String context fields; setting one does
     * not change the other.
     */
    private int FirstTag;
    private String FirstTagContext;
    private int SecondTag;
    private String SecondTagContext;
    /**
     * SupplierId is a String while PolicyId is an int, so a supplier value like "007" keeps its
     * leading zeros as text.
     */
    private String SupplierId;
    private int PolicyId;
    private int ReductionType;
    /**
     * ReductionPrice is only stored next to ReductionType; no method applies it to CabinPrice or
     * TicketPrice.
     */
    private int ReductionPrice;
    private int AdvanceNum;
    /**
     * IsChildren is an int rather than a boolean, so its getter is getIsChildren and any int
     * value, not just 0 or 1, is accepted.
     */
    private int IsChildren;
    /**
     * VoyageType, like AdvanceNum, is an unchecked int that defaults to 0.
     */
    private int VoyageType;

    public boolean isIsIllegal() {
        return IsIllegal;
    }

    public void setIsIllegal(boolean IsIllegal) {
        this.IsIllegal = IsIllegal;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getFlightProductId() {
        return FlightProductId;
    }

    public void setFlightProductId(int FlightProductId) {
        this.FlightProductId = FlightProductId;
    }

    public int getAirLineProductId() {
        return AirLineProductId;
    }

    public void setAirLineProductId(int AirLineProductId) {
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

    public void setVoyageType(int VoyageType) {
        this.VoyageType = VoyageType;
    }
}
