/*
 * Holds one order's price parts in public fields that are also reachable through getters and
 * setters. The insurance lines are typed as InsuranceBean rather than as PriceDetailBean's nested
 * insurance class.
 */
package com.zenrirel.tjgl.order.bean;

import java.util.List;

public class PriceDetailModel {
    /**
     * Public, so a direct write and setDiscountMoney reach the same field.
     */
    public double DiscountMoney;
    public FlightPriceDetail flightPriceDetail;
    public HotelPriceDetail hotelPriceDetail;
    public List<InsuranceBean> insurancePriceDetail;

    /**
     * Stores each argument as given; the insurance list is kept by reference, not copied.
     */
    public PriceDetailModel(FlightPriceDetail flightPriceDetail, HotelPriceDetail hotelPriceDetail
            , List<InsuranceBean> insurancePriceDetail, double discountMoney) {
        this.flightPriceDetail = flightPriceDetail;
        this.hotelPriceDetail = hotelPriceDetail;
        this.insurancePriceDetail = insurancePriceDetail;
        DiscountMoney = discountMoney;
    }

    public FlightPriceDetail getFlightPriceDetail() {
        return flightPriceDetail;
    }

    public void setFlightPriceDetail(FlightPriceDetail flightPriceDetail) {
        this.flightPriceDetail = flightPriceDetail;
    }

    public HotelPriceDetail getHotelPriceDetail() {
        return hotelPriceDetail;
    }

    public void setHotelPriceDetail(HotelPriceDetail hotelPriceDetail) {
        this.hotelPriceDetail = hotelPriceDetail;
    }



    public List<InsuranceBean> getInsurancePriceDetail() {
        return insurancePriceDetail;
    }

    public void setInsurancePriceDetail(List<InsuranceBean> insurancePriceDetail) {
        this.insurancePriceDetail = insurancePriceDetail;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        DiscountMoney = discountMoney;
    }

    /**
     * Leaves all three parts null and DiscountMoney at 0.0 until the setters or public fields fill
     * them.
     */
    public PriceDetailModel() {
    }
}
