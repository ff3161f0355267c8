/*
 * Carries one day's fare, flight and route details together with two UI flags, isChecked and
 * isShow. Because it is Serializable, an instance can be put into an Intent or Bundle as a whole.
 * MonthBean holds one per entry. toString prints only the fare fields and leaves out the two
 * flags.
 */
package com.zenrirel.tjgl.tool.calender.bean;

import java.io.Serializable;

public class DayBean implements Serializable{
    /**
     * UI selection and visibility state kept beside the fare data rather than in a separate view
     * model.
     */
    private boolean isChecked;
    private boolean isShow;

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * The accessor for this flag is named isIsEffective, built from the field's full name.
     */
    private boolean IsEffective;
    private String DepartDate;
    private String FlightNo;
    private String AirlineCode;
    private String DepartCityCode;
    private String ArriveCityCode;
    /**
     * Stored as a double, unlike the int TicketPrice in CalendarData.ResultBean.
     */
    private double TicketPrice;
    private double Discount;

    /**
     * Explicit no-arg constructor; strings start null, numbers 0 and flags false.
     */
    public  DayBean (){}

    public boolean isIsEffective() {
        return IsEffective;
    }

    public void setIsEffective(boolean IsEffective) {
        this.IsEffective = IsEffective;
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

    @Override
    public String toString() {
        return "DayBean{" +
                "IsEffective=" + IsEffective +
                ", DepartDate='" + DepartDate + '\'' +
                ", FlightNo='" + FlightNo + '\'' +
                ", AirlineCode='" + AirlineCode + '\'' +
                ", DepartCityCode='" + DepartCityCode + '\'' +
                ", ArriveCityCode='" + ArriveCityCode + '\'' +
                ", TicketPrice=" + TicketPrice +
                ", Discount=" + Discount +
                '}';
    }
}
