/*
 * Holds one round-trip fare as flat public fields: an unprefixed set for one leg, a
 * Voyage-prefixed set for the other, and ALL-prefixed combined values. AirGBAdapter reads the
 * description, discount, seat count, FirstTag and IsIllegal of each set, plus ALLTicketPrice, to
 * build a row. Every field is a String, int or boolean, so Java serialization through Serializable
 * works for it.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean;

import java.io.Serializable;

public class SegmentList implements Serializable {

    /**
     * An unset boolean stays false. AirGBAdapter shows its flag marker when this field or
     * VoyageIsIllegal is true.
     */
    public boolean IsIllegal;
    public String Message;
    public String AirLineProductId;
    public String FlightProductId;
    public String DepartDate;
    public String FlightNo;
    public String AirLineCode;
    public String DepartCityCode;
    public String ArriveCityCode;
    public String CabinCode;
    public String CabinPrice;
    public String TicketPrice;
    /**
     * Kept as text. AirGBAdapter parses it with Double.parseDouble, so it must be non-null and
     * numeric, and the values 0 and 10 select special labels instead of the number.
     */
    public String Discount;
    /**
     * An int here, unlike the String CabinAmount in TravelFlight. If it is never set it stays 0,
     * so the adapter's minimum is at most 0 and the remaining-count label is shown.
     */
    public int CabinAmount;
    public String CabinLevel;
    public String CabinDescribe;
    public boolean IsSubCabin;
    /**
     * AirGBAdapter compares this with "2" to decide a marker, so it must not be null.
     */
    public String FirstTag;
    public String FirstTagContext;
    public String SupplierId;
    public String PolicyId;
    public String ReductionType;
    public String Rebate;
    public String ReductionPrice;
    public String AdvanceNum;
    public String IsChildren;
    public String VoyageType;
    public String PriceType;
    /**
     * From here the Voyage-prefixed fields mirror the unprefixed ones one for one and in the same
     * order, so the twin of VoyageType is VoyageVoyageType.
     */
    public boolean VoyageIsIllegal;
    public String VoyageMessage;
    public String VoyageAirLineProductId;
    public String VoyageFlightProductId;
    public String VoyageDepartDate;
    public String VoyageFlightNo;
    public String VoyageAirLineCode;
    public String VoyageDepartCityCode;
    public String VoyageArriveCityCode;
    public String VoyageCabinCode;
    public String VoyageCabinPrice;
    public String VoyageTicketPrice;
    /**
     * Follows the same parsing rule as Discount and drives the second cabin label.
     */
    public String VoyageDiscount;
    /**
     * Compared with CabinAmount. The smaller one is shown when it is below 9, and on a tie
     * CabinAmount is used, which holds the same value.
     */
    public int VoyageCabinAmount;
    public String VoyageCabinLevel;
    public String VoyageCabinDescribe;
    public boolean VoyageIsSubCabin;
    /**
     * Tested against "2" for the second marker, under the same non-null rule as FirstTag.
     */
    public String VoyageFirstTag;
    public String VoyageFirstTagContext;
    public String VoyageSupplierId;
    public String VoyagePolicyId;
    public String VoyageReductionType;
    public String VoyageRebate;
    public String VoyageReductionPrice;
    public String VoyageAdvanceNum;
    public String VoyageIsChildren;
    public String VoyageVoyageType;
    public String VoyagePriceType;
    /**
     * Combined values for both legs. AirGBAdapter displays ALLTicketPrice as given, without
     * arithmetic.
     */
    public String ALLCabinPrice;
    public String ALLTicketPrice;
    public String ALLReductionPrice;
    /**
     * These flags and prices sit apart from their leg groups above but keep the unprefixed/Voyage
     * pairing.
     */
    public boolean IsCheckMinute;
    public boolean VoyageIsCheckMinute;
    public boolean VipNoCabin;
    public String VipNoCabinPrice;
    public boolean VoyageVipNoCabin;
    public String VoyageVipNoCabinPrice;

    /**
     * Lists every field as name=value, with Strings in single quotes and ints and booleans bare. A
     * null String prints as 'null', which is the same output as that four-letter text.
     */
    @Override
    public String toString() {
        // The order differs from the declarations: VipNoCabin, VipNoCabinPrice and IsCheckMinute
        // lead the first group, their Voyage twins lead the second, and the ALL fields come last.
        return "SegmentList{" +
                "VipNoCabin=" + VipNoCabin +
                ", VipNoCabinPrice='" + VipNoCabinPrice + '\'' +
                ", IsCheckMinute=" + IsCheckMinute +
                ", IsIllegal=" + IsIllegal +
                ", Message='" + Message + '\'' +
                ", AirLineProductId='" + AirLineProductId + '\'' +
                ", FlightProductId='" + FlightProductId + '\'' +
                ", DepartDate='" + DepartDate + '\'' +
                ", FlightNo='" + FlightNo + '\'' +
                ", AirLineCode='" + AirLineCode + '\'' +
                ", DepartCityCode='" + DepartCityCode + '\'' +
                ", ArriveCityCode='" + ArriveCityCode + '\'' +
                ", CabinCode='" + CabinCode + '\'' +
                ", CabinPrice='" + CabinPrice + '\'' +
                ", TicketPrice='" + TicketPrice + '\'' +
                ", Discount='" + Discount + '\'' +
                ", CabinAmount=" + CabinAmount +
                ", CabinLevel='" + CabinLevel + '\'' +
                ", CabinDescribe='" + CabinDescribe + '\'' +
                ", IsSubCabin=" + IsSubCabin +
                ", FirstTag='" + FirstTag + '\'' +
                ", FirstTagContext='" + FirstTagContext + '\'' +
                ", SupplierId='" + SupplierId + '\'' +
                ", PolicyId='" + PolicyId + '\'' +
                ", ReductionType='" + ReductionType + '\'' +
                ", Rebate='" + Rebate + '\'' +
                ", ReductionPrice='" + ReductionPrice + '\'' +
                ", AdvanceNum='" + AdvanceNum + '\'' +
                ", IsChildren='" + IsChildren + '\'' +
                ", VoyageType='" + VoyageType + '\'' +
                ", PriceType='" + PriceType + '\'' +
                ", VoyageVipNoCabin=" + VoyageVipNoCabin +
                ", VoyageVipNoCabinPrice='" + VoyageVipNoCabinPrice + '\'' +
                ", VoyageIsCheckMinute=" + VoyageIsCheckMinute +
                ", VoyageIsIllegal=" + VoyageIsIllegal +
                ", VoyageMessage='" + VoyageMessage + '\'' +
                ", VoyageAirLineProductId='" + VoyageAirLineProductId + '\'' +
                ", VoyageFlightProductId='" + VoyageFlightProductId + '\'' +
                ", VoyageDepartDate='" + VoyageDepartDate + '\'' +
                ", VoyageFlightNo='" + VoyageFlightNo + '\'' +
                ", VoyageAirLineCode='" + VoyageAirLineCode + '\'' +
                ", VoyageDepartCityCode='" + VoyageDepartCityCode + '\'' +
                ", VoyageArriveCityCode='" + VoyageArriveCityCode + '\'' +
                ", VoyageCabinCode='" + VoyageCabinCode + '\'' +
                ", VoyageCabinPrice='" + VoyageCabinPrice + '\'' +
                ", VoyageTicketPrice='" + VoyageTicketPrice + '\'' +
                ", VoyageDiscount='" + VoyageDiscount + '\'' +
                ", VoyageCabinAmount=" + VoyageCabinAmount +
                ", VoyageCabinLevel='" + VoyageCabinLevel + '\'' +
                ", VoyageCabinDescribe='" + VoyageCabinDescribe + '\'' +
                ", VoyageIsSubCabin=" + VoyageIsSubCabin +
                ", VoyageFirstTag='" + VoyageFirstTag + '\'' +
                ", VoyageFirstTagContext='" + VoyageFirstTagContext + '\'' +
                ", VoyageSupplierId='" + VoyageSupplierId + '\'' +
                ", VoyagePolicyId='" + VoyagePolicyId + '\'' +
                ", VoyageReductionType='" + VoyageReductionType + '\'' +
                ", VoyageRebate='" + VoyageRebate + '\'' +
                ", VoyageReductionPrice='" + VoyageReductionPrice + '\'' +
                ", VoyageAdvanceNum='" + VoyageAdvanceNum + '\'' +
                ", VoyageIsChildren='" + VoyageIsChildren + '\'' +
                ", VoyageVoyageType='" + VoyageVoyageType + '\'' +
                ", VoyagePriceType='" + VoyagePriceType + '\'' +
                ", ALLCabinPrice='" + ALLCabinPrice + '\'' +
                ", ALLTicketPrice='" + ALLTicketPrice + '\'' +
                ", ALLReductionPrice='" + ALLReductionPrice + '\'' +
                '}';
    }
}
