/*
 * Groups the price breakdown of an order: one flight part, one hotel part, a list of insurance
 * lines and a discount amount. The three parts are static nested classes that extend
 * ReservationsBean, so they can be built on their own, for example new
 * PriceDetailBean.FlightPriceDetailBean(), and attached with the setters. No method here adds the
 * parts up; each getter returns only what was stored, and unset parts read as null.
 */
package com.zenrirel.tjgl.order.bean;

import java.util.List;

public class PriceDetailBean {


    /**
     * VipNoCabinPrice : 0.0
     * VipNoCabin : false
     * PassgerNumber : 0
     * PassgerType : 0
     * CabinName :
     * AdultPrice : 1645.0
     * ChildrenPrice :
     * MachineBuildExpenses : 50.0
     * FuelExpenses : 70.0
     * Mileage : 1506
     */

    private FlightPriceDetailBean flightPriceDetail;
    /**
     * Price : 0.0
     * ExpressCharges : 0
     * HotelName :
     * RoomNumber : 0
     * DayNumber : 0
     */

    private HotelPriceDetailBean hotelPriceDetail;
    /**
     * Defaults to 0.0 when never set; it is a separate amount and is not applied to any price in
     * this class.
     */
    private double DiscountMoney;

    public FlightPriceDetailBean getFlightPriceDetail() {
        return flightPriceDetail;
    }

    public void setFlightPriceDetail(FlightPriceDetailBean flightPriceDetail) {
        this.flightPriceDetail = flightPriceDetail;
    }

    public HotelPriceDetailBean getHotelPriceDetail() {
        return hotelPriceDetail;
    }

    public void setHotelPriceDetail(HotelPriceDetailBean hotelPriceDetail) {
        this.hotelPriceDetail = hotelPriceDetail;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double DiscountMoney) {
        this.DiscountMoney = DiscountMoney;
    }

    /**
     * Declared after the methods, which changes nothing. It is null until setInsurancePriceDetail
     * is called, and the list is kept by reference.
     */
    private List<InsurancePriceDetailBean> insurancePriceDetail;

    public List<InsurancePriceDetailBean> getInsurancePriceDetail() {
        return insurancePriceDetail;
    }

    public void setInsurancePriceDetail(List<InsurancePriceDetailBean> insurancePriceDetail) {
        this.insurancePriceDetail = insurancePriceDetail;
    }

    /**
     * One insurance line with its own name, price and count; it is static, so it needs no
     * enclosing PriceDetailBean.
     */
    public static class InsurancePriceDetailBean extends ReservationsBean{
          private String InsuranceName;
          private double Price;
          /**
           * An int that defaults to 0; no method here multiplies it by Price.
           */
          private int PagessCount;

        public String getInsuranceName() {
            return InsuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            InsuranceName = insuranceName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getPagessCount() {
            return PagessCount;
        }

        public void setPagessCount(int pagessCount) {
            PagessCount = pagessCount;
        }
    }

    /**
     * Hotel part; Price, ExpressCharges, RoomNumber and DayNumber are stored as given and never
     * combined here.
     */
    public static class HotelPriceDetailBean extends ReservationsBean{

        private double Price;
        private double ExpressCharges;
        private String HotelName;
        /**
         * RoomNumber and DayNumber are ints that default to 0, so an unset bean reports no rooms
         * and no nights.
         */
        private int RoomNumber;
        private int DayNumber;

        public double getExpressCharges() {
            return ExpressCharges;
        }

        public void setExpressCharges(double expressCharges) {
            ExpressCharges = expressCharges;
        }

        public String getHotelName() {
            return HotelName;
        }

        public void setHotelName(String hotelName) {
            HotelName = hotelName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getRoomNumber() {
            return RoomNumber;
        }

        public void setRoomNumber(int roomNumber) {
            RoomNumber = roomNumber;
        }

        public int getDayNumber() {
            return DayNumber;
        }

        public void setDayNumber(int dayNumber) {
            DayNumber = dayNumber;
        }
    }

    /**
     * Flight part; the double fields default to 0.0 and the int fields to 0 until set.
     */
    public static class FlightPriceDetailBean extends  ReservationsBean{

        private double VipNoCabinPrice;
        /**
         * This flag and VipNoCabinPrice are independent fields; setting one does not change the
         * other.
         */
        private boolean VipNoCabin;
        private int PassgerNumber;
        private int PassgerType;
        private String CabinName;
        /**
         * AdultPrice, MachineBuildExpenses and FuelExpenses are stored separately. With the sample
         * values, a caller adding them would get 1645.0 + 50.0 + 70.0 = 1765.0, but no method here
         * does that sum.
         */
        private double AdultPrice;
        /**
         * A String, while AdultPrice is a double, so it must be parsed before any arithmetic;
         * Double.parseDouble throws NumberFormatException on an empty or non-numeric value.
         */
        private String ChildrenPrice;
        private double MachineBuildExpenses;
        private double FuelExpenses;
        private int Mileage;

        public double getVipNoCabinPrice() {
            return VipNoCabinPrice;
        }

        public void setVipNoCabinPrice(double vipNoCabinPrice) {
            VipNoCabinPrice = vipNoCabinPrice;
        }

        public boolean isVipNoCabin() {
            return VipNoCabin;
        }

        public void setVipNoCabin(boolean vipNoCabin) {
            VipNoCabin = vipNoCabin;
        }

        public int getPassgerNumber() {
            return PassgerNumber;
        }

        public void setPassgerNumber(int passgerNumber) {
            PassgerNumber = passgerNumber;
        }

        public int getPassgerType() {
            return PassgerType;
        }

        public void setPassgerType(int passgerType) {
            PassgerType = passgerType;
        }

        public String getCabinName() {
            return CabinName;
        }

        public void setCabinName(String cabinName) {
            CabinName = cabinName;
        }

        public double getAdultPrice() {
            return AdultPrice;
        }

        public void setAdultPrice(double adultPrice) {
            AdultPrice = adultPrice;
        }

        public String getChildrenPrice() {
            return ChildrenPrice;
        }

        public void setChildrenPrice(String childrenPrice) {
            ChildrenPrice = childrenPrice;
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
    }
}
