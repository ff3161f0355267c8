/*
 * Holds one leg's flight details as flat public fields, all String or boolean, so Java
 * serialization works through Serializable. AirGBListBean carries one of these beside a
 * VoyageFlight that declares exactly the same fields. Per-fare seat and price data for both legs
 * lives in SegmentList instead. Nothing here computes anything: amounts, times and counts all stay
 * as text.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean;

import java.io.Serializable;

public class TravelFlight implements Serializable{

    /**
     * Price-like values are Strings, so any sum or comparison must parse them first. Unset Strings
     * are null and unset booleans are false.
     */
    public String TotalPrice;
    public boolean VipNoCabin;
    public String VipNoCabinPrice;
    public boolean IsCheckMinute;
    public boolean IsIllegal;
    public String Message;
    public String FlightProductId;
    public String DepartDate;
    public String FlightNo;
    /**
     * Spelled AirlineCode here but AirLineCode in SegmentList, so code that copies between the two
     * cannot match them by name.
     */
    public String AirlineCode;
    public String AirlineImg;
    public String AirlineName;
    public String Aircraft;
    public String DepartCityId;
    public String DepartCityName;
    public String DepartCityCode;
    public String DepartAirport;
    public String DepartTerminal;
    public String DepartTime;
    /**
     * These two String fields are separate from DepartTime and ArriveTime, and nothing here keeps
     * the four consistent.
     */
    public String ArriveTimeNumber;
    public String DepartTimeNumber;
    public String ArriveCityId;
    public String ArriveCityName;
    public String ArriveCityCode;
    public String ArriveAirport;
    public String ArriveTerminal;
    public String ArriveDate;
    public String ArriveTime;
    public String StopStatus;
    public boolean DiffAirport;
    public boolean IsInternational;
    public boolean IsMoreAirlines;
    public boolean IsStopStations;
    /**
     * Nothing in this class ties the Stop fields to IsStopStations; each is stored as it arrives.
     */
    public String StopCityId;
    public String StopCityName;
    public String StopTime;
    public String StopArriveTime;
    public String StopDeparTime;
    public boolean IsMorningFlight;
    public boolean IsOvernightStyle;
    public boolean IsCarrier;
    public String CarrierNo;
    public String Carrier;
    public String FlightTime;
    public String Meals;
    public String PunctualityRate;
    /**
     * The three expense Strings are stored beside TotalPrice, and this class does not check that
     * they add up to it.
     */
    public String MachineBuildExpenses;
    public String FuelExpenses;
    public String TaxesExpenses;
    public boolean IsET;
    public String CabinCode;
    /**
     * A String here but an int in SegmentList, so moving the value between them needs parsing. The
     * String form also has no zero default.
     */
    public String CabinAmount;
    public String CabinDescribe;
    public String CabinLevel;
    public String TicketPrice;
    public String CabinPrice;
    /**
     * Stored as text. AirGBAdapter parses SegmentList.Discount, not this field.
     */
    public String Discount;
    public String SupplierId;
    public String ReductionPrice;
    public String ReductionType;

    /**
     * Prints every field in declaration order as name=value, with Strings in single quotes and
     * booleans bare, so CabinAmount appears quoted here but bare in SegmentList's output.
     */
    @Override
    public String toString() {
        // For equal field values, the leading "TravelFlight{" label is the only difference from
        // VoyageFlight's output. A null String prints as 'null'.
        return "TravelFlight{" +
                "TotalPrice='" + TotalPrice + '\'' +
                ", VipNoCabin=" + VipNoCabin +
                ", VipNoCabinPrice='" + VipNoCabinPrice + '\'' +
                ", IsCheckMinute=" + IsCheckMinute +
                ", IsIllegal=" + IsIllegal +
                ", Message='" + Message + '\'' +
                ", FlightProductId='" + FlightProductId + '\'' +
                ", DepartDate='" + DepartDate + '\'' +
                ", FlightNo='" + FlightNo + '\'' +
                ", AirlineCode='" + AirlineCode + '\'' +
                ", AirlineImg='" + AirlineImg + '\'' +
                ", AirlineName='" + AirlineName + '\'' +
                ", Aircraft='" + Aircraft + '\'' +
                ", DepartCityId='" + DepartCityId + '\'' +
                ", DepartCityName='" + DepartCityName + '\'' +
                ", DepartCityCode='" + DepartCityCode + '\'' +
                ", DepartAirport='" + DepartAirport + '\'' +
                ", DepartTerminal='" + DepartTerminal + '\'' +
                ", DepartTime='" + DepartTime + '\'' +
                ", ArriveTimeNumber='" + ArriveTimeNumber + '\'' +
                ", DepartTimeNumber='" + DepartTimeNumber + '\'' +
                ", ArriveCityId='" + ArriveCityId + '\'' +
                ", ArriveCityName='" + ArriveCityName + '\'' +
                ", ArriveCityCode='" + ArriveCityCode + '\'' +
                ", ArriveAirport='" + ArriveAirport + '\'' +
                ", ArriveTerminal='" + ArriveTerminal + '\'' +
                ", ArriveDate='" + ArriveDate + '\'' +
                ", ArriveTime='" + ArriveTime + '\'' +
                ", StopStatus='" + StopStatus + '\'' +
                ", DiffAirport=" + DiffAirport +
                ", IsInternational=" + IsInternational +
                ", IsMoreAirlines=" + IsMoreAirlines +
                ", IsStopStations=" + IsStopStations +
                ", StopCityId='" + StopCityId + '\'' +
                ", StopCityName='" + StopCityName + '\'' +
                ", StopTime='" + StopTime + '\'' +
                ", StopArriveTime='" + StopArriveTime + '\'' +
                ", StopDeparTime='" + StopDeparTime + '\'' +
                ", IsMorningFlight=" + IsMorningFlight +
                ", IsOvernightStyle=" + IsOvernightStyle +
                ", IsCarrier=" + IsCarrier +
                ", CarrierNo='" + CarrierNo + '\'' +
                ", Carrier='" + Carrier + '\'' +
                ", FlightTime='" + FlightTime + '\'' +
                ", Meals='" + Meals + '\'' +
                ", PunctualityRate='" + PunctualityRate + '\'' +
                ", MachineBuildExpenses='" + MachineBuildExpenses + '\'' +
                ", FuelExpenses='" + FuelExpenses + '\'' +
                ", TaxesExpenses='" + TaxesExpenses + '\'' +
                ", IsET=" + IsET +
                ", CabinCode='" + CabinCode + '\'' +
                ", CabinAmount='" + CabinAmount + '\'' +
                ", CabinDescribe='" + CabinDescribe + '\'' +
                ", CabinLevel='" + CabinLevel + '\'' +
                ", TicketPrice='" + TicketPrice + '\'' +
                ", CabinPrice='" + CabinPrice + '\'' +
                ", Discount='" + Discount + '\'' +
                ", SupplierId='" + SupplierId + '\'' +
                ", ReductionPrice='" + ReductionPrice + '\'' +
                ", ReductionType='" + ReductionType + '\'' +
                '}';
    }
}
