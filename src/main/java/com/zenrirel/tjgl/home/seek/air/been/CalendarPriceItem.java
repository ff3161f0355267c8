/*
 * Holds one serializable price entry keyed by departure date, flight number, airline code and city
 * codes, with a ticket price, a discount and a Click flag. Every accessor only reads or overwrites
 * its field, and nothing ties the price to the discount.
 */
package com.zenrirel.tjgl.home.seek.air.been;

import java.io.Serializable;

public class CalendarPriceItem implements Serializable {
    private String DepartDate;
    private String FlightNo;
    private String AirlineCode;
    private String DepartCityCode;
    private String ArriveCityCode;
    private double TicketPrice;
    private double Discount;
    /**
     * Click starts false. Each item stores its own flag, so setting it on one item does not clear
     * it on any other, and a single selection across items requires resetting the others.
     */
    private boolean Click;

    public boolean isClick() {
        return Click;
    }

    public void setClick(boolean click) {
        Click = click;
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

    public String getAirlineCode() {
        return AirlineCode;
    }

    public void setAirlineCode(String AirlineCode) {
        this.AirlineCode = AirlineCode;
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
}
