/*
 * Holds one fare row: a passenger-type label and code, a passenger count, cabin name and
 * description, a base fare with two fee amounts, mileage, and a VIP no-cabin flag with its price.
 * The twelve-argument constructor fills every field, and each field also has its own getter and
 * setter that store values unchecked. No method combines the amounts into a total; toString prints
 * only the first eight fields.
 */
package com.zenrirel.tjgl.order.bean;

public class FlightPriceDetail {

    /**
     * Type : 成人
     * PassgerNumber : 2
     * CabinName : 公务舱
     * PassgerType : 1
     * AdultPrice : 9994.0
     * MachineBuildExpenses : 50.0
     * FuelExpenses : 60.0
     * Mileage : 0
     */

    private String Type;

    /**
     * Independent of passgnerNum: the constructor sets each from its own argument and no setter
     * touches the other, so the two counts can disagree.
     */
    private int PassgerNumber;
    private String CabinName;
    private int PassgerType;
    /**
     * Doubles keep fractional amounts; with the sample values above the fare and two fees are
     * 9994.0, 50.0 and 60.0, and any sum of them is left to callers.
     */
    private double AdultPrice;
    private double MachineBuildExpenses;
    private double FuelExpenses;
    private int Mileage;
    /**
     * 大客户无仓位标价
     */
    private double VipNoCabinPrice;

    /**
     * 是否是大客户无仓位标价票
     */
    private boolean VipNoCabin;

    @Override
    public String toString() {
        // Doubles are wrapped in single quotes while ints are bare, so the sample row prints
        // AdultPrice='9994.0', MachineBuildExpenses='50.0', FuelExpenses='60.0', Mileage=0;
        // VipNoCabin, VipNoCabinPrice, CabinDescribe and passgnerNum are left out.
        return "PriceDetailModel{" +
                "Type='" + Type + '\'' +
                ", PassgerNumber=" + PassgerNumber +
                ", CabinName='" + CabinName + '\'' +
                ", PassgerType=" + PassgerType +
                ", AdultPrice='" + AdultPrice + '\'' +
                ", MachineBuildExpenses='" + MachineBuildExpenses + '\'' +
                ", FuelExpenses='" + FuelExpenses + '\'' +
                ", Mileage=" + Mileage +
                '}';
    }

    /**
     * Leaves strings null, numbers 0 and VipNoCabin false.
     */
    public FlightPriceDetail() {
    }

    /**
     * Arguments are positional: after mileage come the VIP price, the VIP flag, the cabin
     * description and finally the second passenger count, in that order.
     */
    public FlightPriceDetail(String type, int passgerNumber, String cabinName, int passgerType, double adultPrice, double machineBuildExpenses, double fuelExpenses, int mileage, double VipNoCabinPrice, boolean VipNoCabin, String CabinDescribe, int passgnerNum) {
        Type = type;
        PassgerNumber = passgerNumber;
        CabinName = cabinName;
        PassgerType = passgerType;
        AdultPrice = adultPrice;
        MachineBuildExpenses = machineBuildExpenses;
        FuelExpenses = fuelExpenses;
        Mileage = mileage;
        this.VipNoCabinPrice = VipNoCabinPrice;
        this.VipNoCabin = VipNoCabin;
        this.CabinDescribe = CabinDescribe;
        this.passgnerNum = passgnerNum;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public int getPassgerNumber() {
        return PassgerNumber;
    }

    public void setPassgerNumber(int passgerNumber) {
        PassgerNumber = passgerNumber;
    }

    public String getCabinName() {
        return CabinName;
    }

    public void setCabinName(String cabinName) {
        CabinName = cabinName;
    }

    public int getPassgerType() {
        return PassgerType;
    }

    public void setPassgerType(int passgerType) {
        PassgerType = passgerType;
    }

    public double getAdultPrice() {
        return AdultPrice;
    }

    public void setAdultPrice(double adultPrice) {
        AdultPrice = adultPrice;
    }

    public double getMachineBuildExpenses() {
        return MachineBuildExpenses;
    }

    public void setMachineBuildExpenses(double machineBuildExpenses) {
        MachineBuildExpenses = machineBuildExpenses;
    }

    public double getFuelExpenses() {
        return FuelExpenses;
    }

    public void setFuelExpenses(double fuelExpenses) {
        FuelExpenses = fuelExpenses;
    }

    public int getMileage() {
        return Mileage;
    }

    public void setMileage(int mileage) {
        Mileage = mileage;
    }



    /**
     * 仓位描述
     */
    private String CabinDescribe;

    public String getCabinDescribe() {
        return CabinDescribe;
    }

    public void setCabinDescribe(String cabinDescribe) {
        CabinDescribe = cabinDescribe;
    }


    public double getVipNoCabinPrice() {
        return VipNoCabinPrice;
    }

    public void setVipNoCabinPrice(double vipNoCabinPrice) {
        VipNoCabinPrice = vipNoCabinPrice;
    }


    /**
     * Returns false unless set through the constructor or setVipNoCabin.
     */
    public boolean isVipNoCabin() {
        return VipNoCabin;
    }

    public void setVipNoCabin(boolean vipNoCabin) {
        VipNoCabin = vipNoCabin;
    }

    public int getPassgnerNum() {
        return passgnerNum;
    }

    public void setPassgnerNum(int passgnerNum) {
        this.passgnerNum = passgnerNum;
    }

    private int passgnerNum;

    }
