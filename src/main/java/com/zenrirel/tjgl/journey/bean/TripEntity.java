/*
 * Holds one trip as strings and numbers behind getters and setters, shown by JourneyAdapter in
 * rows of type 1, 2 or 3. Several field names join two meanings with "Or", and which meaning
 * applies depends on the type of the row that holds this TripEntity. Nothing here checks the
 * values or keeps the fields consistent with one another.
 */
package com.zenrirel.tjgl.journey.bean;

import java.util.List;

public class TripEntity extends JourneyBean {

    /**
     * Label of the row's action button in types 1 to 3.
     */
    private String UserStateStr;

    /**
     * OrderType
     */
    private int OrderType;
    /**
     * OrderId
     */
    private long OrderId;
    /**
     * OrderState
     */
    private int OrderState;
    /**
     * OrderStateStr
     */
    private String OrderStateStr;
    /**
     * PayStatus
     */
    private int PayStatus;
    /**
     * PayStatusStr
     */
    private String PayStatusStr;
    /**
     * FlightNoOrHotelName
     */
    private String FlightNoOrHotelName;
    /**
     * DepartAriportOrRoomName
     */
    private String DepartAriportOrRoomName;
    /**
     * ArriveAriportOrBookNumber
     */
    private String ArriveAriportOrBookNumber;
    /**
     * DepartCityNameOrHotelAddress
     */
    private String DepartCityNameOrHotelAddress;
    /**
     * ArriveCityName
     */
    private String ArriveCityName;
    /**
     * Breakfast
     */
    private String Breakfast;
    /**
     * Passengers
     */
    private List<String> Passengers;
    /**
     * DepartWeek
     */
    private String DepartWeek;
    /**
     * ArriveWeek
     */
    private String ArriveWeek;
    /**
     * DepartDate
     */
    private String DepartDate;
    /**
     * ArriveDate
     */
    private String ArriveDate;
    /**
     * DepartTime
     */
    private String DepartTime;
    /**
     * ArriveTime
     */
    private String ArriveTime;

    public String getUserStateStr() {
        return UserStateStr;
    }

    public void setUserStateStr(String userStateStr) {
        UserStateStr = userStateStr;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderId(long OrderId) {
        this.OrderId = OrderId;
    }

    public long getOrderId() {
        return OrderId;
    }

    public void setOrderState(int OrderState) {
        this.OrderState = OrderState;
    }

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderStateStr(String OrderStateStr) {
        this.OrderStateStr = OrderStateStr;
    }

    public String getOrderStateStr() {
        return OrderStateStr;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatusStr(String PayStatusStr) {
        this.PayStatusStr = PayStatusStr;
    }

    public String getPayStatusStr() {
        return PayStatusStr;
    }

    /**
     * Type 1 shows this in its HotelName role, type 2 in its FlightNo role, and type 3 after the
     * "车次 " prefix.
     */
    public void setFlightNoOrHotelName(String FlightNoOrHotelName) {
        this.FlightNoOrHotelName = FlightNoOrHotelName;
    }

    public String getFlightNoOrHotelName() {
        return FlightNoOrHotelName;
    }

    /**
     * RoomName role in type 1, departure-airport role in type 2.
     */
    public void setDepartAriportOrRoomName(String DepartAriportOrRoomName) {
        this.DepartAriportOrRoomName = DepartAriportOrRoomName;
    }

    public String getDepartAriportOrRoomName() {
        return DepartAriportOrRoomName;
    }

    /**
     * Only type 2 reads it, in its arrival-airport role.
     */
    public void setArriveAriportOrBookNumber(String ArriveAriportOrBookNumber) {
        this.ArriveAriportOrBookNumber = ArriveAriportOrBookNumber;
    }

    public String getArriveAriportOrBookNumber() {
        return ArriveAriportOrBookNumber;
    }

    /**
     * HotelAddress role in type 1, departure city in types 2 and 3.
     */
    public void setDepartCityNameOrHotelAddress(String DepartCityNameOrHotelAddress) {
        this.DepartCityNameOrHotelAddress = DepartCityNameOrHotelAddress;
    }

    public String getDepartCityNameOrHotelAddress() {
        return DepartCityNameOrHotelAddress;
    }

    /**
     * Arrival city for types 2 and 3.
     */
    public void setArriveCityName(String ArriveCityName) {
        this.ArriveCityName = ArriveCityName;
    }

    public String getArriveCityName() {
        return ArriveCityName;
    }

    /**
     * Compared as exact strings: "2" and "1" pick their own breakfast labels in the adapter, and
     * any other value, null included, gets the third, so " 2" or "02" also falls through to the
     * third.
     */
    public void setBreakfast(String Breakfast) {
        this.Breakfast = Breakfast;
    }

    public String getBreakfast() {
        return Breakfast;
    }

    /**
     * Passenger names, stored in the Passengers field despite the accessor name; JourneyAdapter
     * builds one padded name view per entry in types 2 and 3.
     */
    public void setString(List<String> Passengers) {
        this.Passengers = Passengers;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this entity's
     * passengers.
     */
    public List<String> getString() {
        return Passengers;
    }

    /**
     * DepartWeek and ArriveWeek are shown next to the two dates in type 1 only.
     */
    public void setDepartWeek(String DepartWeek) {
        this.DepartWeek = DepartWeek;
    }

    public String getDepartWeek() {
        return DepartWeek;
    }

    public void setArriveWeek(String ArriveWeek) {
        this.ArriveWeek = ArriveWeek;
    }

    public String getArriveWeek() {
        return ArriveWeek;
    }

    /**
     * Type 1 shows DepartDate and ArriveDate as its two dates.
     */
    public void setDepartDate(String DepartDate) {
        this.DepartDate = DepartDate;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setArriveDate(String ArriveDate) {
        this.ArriveDate = ArriveDate;
    }

    public String getArriveDate() {
        return ArriveDate;
    }

    /**
     * Departure time in types 2 and 3; ArriveTime is shown alongside it in the same rows.
     */
    public void setDepartTime(String DepartTime) {
        this.DepartTime = DepartTime;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setArriveTime(String ArriveTime) {
        this.ArriveTime = ArriveTime;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

}
