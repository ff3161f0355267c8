/*
 * Holds the other leg's flight details with the same fields, in the same order, as TravelFlight.
 * All fields are String or boolean, which lets Java serialization through Serializable work.
 * AirGBListBean holds one of these as VoyageFlight. Seat counts and discounts that drive the list
 * rows come from SegmentList's Voyage-prefixed fields, not from here. No value is derived or
 * checked; this type only carries data and prints it.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean;

import java.io.Serializable;

public class VoyageFlight implements Serializable {

    /**
     * TotalPrice and the other price fields are text, so arithmetic requires parsing first. Unset
     * Strings read as null and unset booleans as false.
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
     * AirlineCode here corresponds by meaning to VoyageAirLineCode in SegmentList, but the names
     * differ in case and prefix, so copying between them cannot rely on matching names.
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
     * The numeric-looking time fields are independent Strings beside DepartTime and ArriveTime,
     * and nothing here keeps them in step.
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
     * The stop fields are stored without reference to IsStopStations, and no code here links them.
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
     * The three expense values and TotalPrice are kept separately, and their sum is never checked
     * here.
     */
    public String MachineBuildExpenses;
    public String FuelExpenses;
    public String TaxesExpenses;
    public boolean IsET;
    public String CabinCode;
    /**
     * Declared as a String, while SegmentList.VoyageCabinAmount is an int, so a conversion is
     * needed to move the value across. An unset value here is null rather than 0.
     */
    public String CabinAmount;
    public String CabinDescribe;
    public String CabinLevel;
    public String TicketPrice;
    public String CabinPrice;
    /**
     * Text only. AirGBAdapter reads SegmentList.VoyageDiscount for the second cabin label, not
     * this field.
     */
    public String Discount;
    public String SupplierId;
    public String ReductionPrice;
    public String ReductionType;

    /**
     * Prints all fields in declaration order as name=value. Strings appear in single quotes and
     * booleans bare, and a null String prints as 'null'.
     */
    @Override
    public String toString() {
        // The "VoyageFlight{" label is the only part that differs from TravelFlight.toString for
        // equal field values, so the label is what tells the two apart in logs.
        return "VoyageFlight{" +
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
