/*
 * Holds one trip order whose combined fields serve flight, hotel and train rows alike, with
 * HomeAirAdapter, HomeHotelAdapter and HomeTrainAdapter each reading a different subset of the
 * same getters. It is a plain mutable bean with no validation. String fields stay null until set,
 * and the adapters call String methods on several of them, so those must be filled before binding.
 * Numeric ids and states default to zero.
 */
package com.zenrirel.tjgl.home.bean;

import java.util.List;

public class HomeTripBean {

    /**
     * Int code for the order kind; nothing in this class maps values to meanings.
     */
    private int OrderType;
    /**
     * Held as a long, unlike the String order id in HomeAirItem.TripBean.
     */
    private long OrderId;
    private int OrderState;
    /**
     * User state as an int code, with UserStateStr as its display text. Neither field has a
     * counterpart in HomeAirItem.TripBean.
     */
    private int UserState;
    private String UserStateStr;
    private String OrderStateStr;
    private int PayStatus;
    private String PayStatusStr;
    /**
     * The hotel adapter shows this as the hotel name after removing every occurrence of a
     * substring, so it must be non-null for hotel rows.
     */
    private String FlightNoOrHotelName;
    /**
     * Read by the flight adapter as the departure airport and trimmed the same way. It must be
     * non-null for flight rows, as must the arrival field below.
     */
    private String DepartAriportOrRoomName;
    private String ArriveAriportOrBookNumber;
    /**
     * Shown as the hotel address by the hotel adapter and as the departure place by the train
     * adapter.
     */
    private String DepartCityNameOrHotelAddress;
    private String ArriveCityName;
    private String Breakfast;
    /**
     * Passed through DateUtils.GetWeekString by the hotel adapter, together with ArriveWeek.
     */
    private String DepartWeek;
    private String ArriveWeek;
    /**
     * The train adapter shows only the part before the first space, while flight and hotel rows
     * show it whole. It must be non-null for train rows.
     */
    private String DepartDate;
    private String ArriveDate;
    private String DepartTime;
    private String ArriveTime;
    /**
     * None of the three adapters reads passengers, and the list reference is stored and returned
     * as is.
     */
    private List<String> Passengers;

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public long getOrderId() {
        return OrderId;
    }

    public void setOrderId(long OrderId) {
        this.OrderId = OrderId;
    }

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int OrderState) {
        this.OrderState = OrderState;
    }

    public int getUserState() {
        return UserState;
    }

    public void setUserState(int UserState) {
        this.UserState = UserState;
    }

    public String getUserStateStr() {
        return UserStateStr;
    }

    public void setUserStateStr(String UserStateStr) {
        this.UserStateStr = UserStateStr;
    }

    public String getOrderStateStr() {
        return OrderStateStr;
    }

    public void setOrderStateStr(String OrderStateStr) {
        this.OrderStateStr = OrderStateStr;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public String getPayStatusStr() {
        return PayStatusStr;
    }

    public void setPayStatusStr(String PayStatusStr) {
        this.PayStatusStr = PayStatusStr;
    }

    public String getFlightNoOrHotelName() {
        return FlightNoOrHotelName;
    }

    public void setFlightNoOrHotelName(String FlightNoOrHotelName) {
        this.FlightNoOrHotelName = FlightNoOrHotelName;
    }

    public String getDepartAriportOrRoomName() {
        return DepartAriportOrRoomName;
    }

    public void setDepartAriportOrRoomName(String DepartAriportOrRoomName) {
        this.DepartAriportOrRoomName = DepartAriportOrRoomName;
    }

    public String getArriveAriportOrBookNumber() {
        return ArriveAriportOrBookNumber;
    }

    public void setArriveAriportOrBookNumber(String ArriveAriportOrBookNumber) {
        this.ArriveAriportOrBookNumber = ArriveAriportOrBookNumber;
    }

    public String getDepartCityNameOrHotelAddress() {
        return DepartCityNameOrHotelAddress;
    }

    public void setDepartCityNameOrHotelAddress(String DepartCityNameOrHotelAddress) {
        this.DepartCityNameOrHotelAddress = DepartCityNameOrHotelAddress;
    }

    public String getArriveCityName() {
        return ArriveCityName;
    }

    public void setArriveCityName(String ArriveCityName) {
        this.ArriveCityName = ArriveCityName;
    }

    public String getBreakfast() {
        return Breakfast;
    }

    public void setBreakfast(String Breakfast) {
        this.Breakfast = Breakfast;
    }

    public String getDepartWeek() {
        return DepartWeek;
    }

    public void setDepartWeek(String DepartWeek) {
        this.DepartWeek = DepartWeek;
    }

    public String getArriveWeek() {
        return ArriveWeek;
    }

    public void setArriveWeek(String ArriveWeek) {
        this.ArriveWeek = ArriveWeek;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String DepartDate) {
        this.DepartDate = DepartDate;
    }

    public String getArriveDate() {
        return ArriveDate;
    }

    public void setArriveDate(String ArriveDate) {
        this.ArriveDate = ArriveDate;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String DepartTime) {
        this.DepartTime = DepartTime;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String ArriveTime) {
        this.ArriveTime = ArriveTime;
    }

    public List<String> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<String> Passengers) {
        this.Passengers = Passengers;
    }
}
