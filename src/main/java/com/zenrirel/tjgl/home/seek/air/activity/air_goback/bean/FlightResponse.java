/*
 * Holds one flight offer as public fields covering the schedule, airports, airline, cabin, price
 * parts and flags. AirNewListAdapter reads a subset of them for display, and isClick is the only
 * field with an initializer.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.bean;

public class FlightResponse {
    public int FlightProductId;
    public int PolicyId;
    public String FlightNo;
    public String AirlineCode;
    public String AirlineName;
    public String Carrier;
    public String CarrierNo;
    public String Aircraft;
    public boolean IsCarrier;
    public String Meals;
    public String FlightTime;
    public String DepartAirport;
    public String ArriveAirport;
    public String DepartTerminal;
    public String ArriveTerminal;
    public int DepartCityId;
    public String DepartCityName;
    public String DepartCityCode;
    public int ArriveCityId;
    public String ArriveCityName;
    public String ArriveCityCode;
    public String DepartDate;
    public String DepartTime;
    public int DepartTimeNumber;
    public String ArriveDate;
    public String ArriveTime;
    public int ArriveTimeNumber;
    public String Message;
    public double VipNoCabinPrice;
    public int TicketPrice;
    public int FuelExpenses;
    public int TaxesExpenses;
    public String AirlineImg;
    /**
     * Drives the goback_tv_get_out_of_line label in the list row.
     */
    public boolean IsIllegal;
    public String Discount;
    public int ReductionType;
    public int ReductionPrice;
    public String CabinCode;
    public int CabinLevel;
    public int CabinPrice;
    public Object CabinDescribe;
    public double TotalPrice;
    /**
     * AllPrice is the only price field that the list row displays.
     */
    public int AllPrice;
    public boolean IsET;
    public boolean IsMoreAirlines;
    /**
     * Drives the goback_tv_one_more label in the list row.
     */
    public boolean IsOvernightStyle;
    /**
     * When true, the list row shows the stop label and StopCityName; otherwise both are hidden.
     */
    public boolean IsStopStations;
    public int StopCityId;
    public String StopCityName;
    public String StopDeparTime;
    public String StopArriveTime;
    public String StopTime;
    public boolean IsInternational;
    public boolean DiffAirport;
    public int MachineBuildExpenses;
    public boolean VipNoCabin;
    public Object SupplierId;
    public boolean IsCheckMinute;
    public boolean IsMorningFlight;
    /**
     * Values from 1 to 8 make the list row show its goback_tv_a_llite label.
     */
    public int CabinAmount;
    public String PunctualityRate;
    public int StopStatus;
    public double EconomyTotalPrice;
    public double FirstTotalPrice;
    public double BusinessTotalPrice;
    //自定义：点击是否变色
    public boolean isClick =false;
}
