/*
 * Plain data holders for the result of an air-ticket search. AllAirBean pairs one
 * SearchDetialBean, whose five lists each hold small beans that wrap a single String, with a list
 * of FlightResponseBean records that each carry one flight's schedule, cabin, fee and price
 * fields. No method here computes, converts or validates anything: every getter returns the stored
 * field and every setter overwrites it. Callers can therefore fill and read the beans in any
 * order. Unset references read as null, and unset numbers and flags read as zero or false.
 */
package com.zenrirel.tjgl.home.seek.air.been;

import com.zenrirel.tjgl.home.seek.hotel.bean.DistrictBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder. Unlike FlightResponseBean it does not implement Serializable, so writing a
 * whole AllAirBean with Java object serialization throws NotSerializableException, while a single
 * FlightResponseBean can be serialized on its own.
 */
public class AllAirBean {
    private SearchDetialBean searchDetial;
    /**
     * Both fields start null until a setter runs. The getters return the stored list itself, not a
     * copy, so adding to or removing from the returned list changes this bean's contents directly.
     */
    private List<FlightResponseBean> flightResponse;

    public SearchDetialBean getSearchDetial() {
        return searchDetial;
    }

    public void setSearchDetial(SearchDetialBean searchDetial) {
        this.searchDetial = searchDetial;
    }

    public List<FlightResponseBean> getFlightResponse() {
        return flightResponse;
    }

    public void setFlightResponse(List<FlightResponseBean> flightResponse) {
        this.flightResponse = flightResponse;
    }

    /**
     * Extends DistrictBean, so besides the five lists below it carries whatever state that type
     * declares. Each list is independent: the class never checks their sizes against one another,
     * and any of them may be null or empty.
     */
    public static class SearchDetialBean extends DistrictBean {
        private List<SearchTimeBean> searchTime;
        private List<SearchAirlineBean> searchAirline;
        private List<SearchCabinDescribeBean> searchCabinDescribe;
        private List<SearchDepartAirportBean> searchDepartAirport;
        private List<SearchArriveAirportBean> searchArriveAirport;

        public List<SearchTimeBean> getSearchTime() {
            return searchTime;
        }

        public void setSearchTime(List<SearchTimeBean> searchTime) {
            this.searchTime = searchTime;
        }

        public List<SearchAirlineBean> getSearchAirline() {
            return searchAirline;
        }

        public void setSearchAirline(List<SearchAirlineBean> searchAirline) {
            this.searchAirline = searchAirline;
        }

        public List<SearchCabinDescribeBean> getSearchCabinDescribe() {
            return searchCabinDescribe;
        }

        public void setSearchCabinDescribe(List<SearchCabinDescribeBean> searchCabinDescribe) {
            this.searchCabinDescribe = searchCabinDescribe;
        }

        public List<SearchDepartAirportBean> getSearchDepartAirport() {
            return searchDepartAirport;
        }

        public void setSearchDepartAirport(List<SearchDepartAirportBean> searchDepartAirport) {
            this.searchDepartAirport = searchDepartAirport;
        }

        public List<SearchArriveAirportBean> getSearchArriveAirport() {
            return searchArriveAirport;
        }

        public void setSearchArriveAirport(List<SearchArriveAirportBean> searchArriveAirport) {
            this.searchArriveAirport = searchArriveAirport;
        }

        /**
         * Builds the text only from the five lists declared here and does not call
         * super.toString(), so state inherited from DistrictBean is left out of the output.
         */
        @Override
        public String toString() {
            // The nested element classes do not override toString, so each list element prints as
            // Object's default class name and hash code rather than its wrapped String, and a list
            // that was never set prints as null.
            return "SearchDetialBean{" +
                    "searchTime=" + searchTime +
                    ", searchAirline=" + searchAirline +
                    ", searchCabinDescribe=" + searchCabinDescribe +
                    ", searchDepartAirport=" + searchDepartAirport +
                    ", searchArriveAirport=" + searchArriveAirport +
                    '}';
        }

        /**
         * Each of the five nested classes wraps one String with a getter and setter. None of them
         * overrides equals or hashCode, so two entries holding the same text are not equal, and
         * contains or remove on these lists matches only the identical instance.
         */
        public static class SearchTimeBean {
            private String DepartTime;

            public String getDepartTime() {
                return DepartTime;
            }

            public void setDepartTime(String DepartTime) {
                this.DepartTime = DepartTime;
            }
        }

        /**
         * Like the other wrappers, its single field stays null until setAirlineName is called.
         */
        public static class SearchAirlineBean {
            private String AirlineName;

            public String getAirlineName() {
                return AirlineName;
            }

            public void setAirlineName(String AirlineName) {
                this.AirlineName = AirlineName;
            }
        }

        /**
         * Holds one cabin description string; nothing links these entries to the CabinDescribe
         * field of FlightResponseBean.
         */
        public static class SearchCabinDescribeBean {
            private String CabinDescribeName;

            public String getCabinDescribeName() {
                return CabinDescribeName;
            }

            public void setCabinDescribeName(String CabinDescribeName) {
                this.CabinDescribeName = CabinDescribeName;
            }
        }

        /**
         * Departure and arrival airport names are kept in separate lists of separate types, so the
         * two lists need not have the same length or order.
         */
        public static class SearchDepartAirportBean {
            private String DepartAirportName;

            public String getDepartAirportName() {
                return DepartAirportName;
            }

            public void setDepartAirportName(String DepartAirportName) {
                this.DepartAirportName = DepartAirportName;
            }
        }

        /**
         * Wraps one arrival airport name; its only state is this String, which defaults to null.
         */
        public static class SearchArriveAirportBean {
            private String ArriveAirportName;

            public String getArriveAirportName() {
                return ArriveAirportName;
            }

            public void setArriveAirportName(String ArriveAirportName) {
                this.ArriveAirportName = ArriveAirportName;
            }
        }
    }

    /**
     * Implements Serializable, and every field is a primitive or a String, so Java serialization
     * can write a whole instance without extra handling. It declares no constructor, so the
     * implicit no-argument constructor leaves every field at its default value.
     */
    public static class FlightResponseBean implements Serializable {
        /**
         * isChecked and isMiddle start false. No member of this class changes them except
         * setChecked and setMiddle, so they keep their value until a caller sets them.
         */
        private boolean isChecked;
        /**
         * An int field reads 0 until set, so a product id of 0 cannot be told apart from an id
         * that was never assigned.
         */
        private int FlightProductId;
        private String DepartDate;
        private String FlightNo;
        private String AirlineCode;
        private String AirlineName;
        private String Aircraft;
        private int DepartCityId;
        private String DepartCityName;
        private String DepartCityCode;
        private String DepartAirport;
        private String DepartTerminal;
        /**
         * DepartTime and ArriveTime are Strings, while DepartTimeNumber and ArriveTimeNumber are
         * ints. The class never derives one from the other, so a caller that sets one of a pair
         * must set its partner as well to keep the two consistent.
         */
        private String DepartTime;
        private int ArriveTimeNumber;
        private int DepartTimeNumber;
        private int ArriveCityId;
        private String ArriveCityName;
        private String ArriveCityCode;
        private String ArriveAirport;
        private String ArriveTerminal;
        /**
         * ArriveDate and DepartDate are plain Strings with no parsing or comparison here, so the
         * bean never checks that arrival comes after departure.
         */
        private String ArriveDate;
        private String ArriveTime;
        /**
         * StopStatus, IsStopStations, StopCityId, StopCityName and StopTime are stored
         * independently. No setter checks that they agree; for example, StopStatus can be 1 while
         * IsStopStations still reads false.
         */
        private int StopStatus;
        private boolean DiffAirport;
        private boolean IsInternational;
        private boolean IsMoreAirlines;
        private boolean IsStopStations;
        private int StopCityId;
        private String StopCityName;
        private String StopTime;
        private boolean IsMorningFlight;
        private boolean IsOvernightStyle;
        /**
         * IsCarrier is not tied to CarrierNo or Carrier, and setting either String leaves the flag
         * unchanged.
         */
        private boolean IsCarrier;
        private String CarrierNo;
        private String Carrier;
        private String FlightTime;
        private String Meals;
        private String PunctualityRate;
        /**
         * The three fees are ints, while TicketPrice is a double. No member adds them to
         * CabinPrice or TicketPrice; with MachineBuildExpenses 50 and FuelExpenses 0, the getters
         * return exactly 50 and 0, and getTicketPrice still returns only its own stored value.
         */
        private int MachineBuildExpenses;
        private int FuelExpenses;
        private int TaxesExpenses;
        private boolean IsET;
        private String CabinCode;
        private int CabinAmount;
        private String CabinDescribe;
        private int CabinLevel;
        /**
         * CabinPrice is an int, so a fractional amount such as 1234.5 has to be cast before it is
         * passed to setCabinPrice, and the cast drops the .5. Discount and TicketPrice are doubles
         * that are stored without any link to this field.
         */
        private int CabinPrice;
        private double Discount;
        private String PolicyId;
        private String SupplierId;
        private int ReductionPrice;
        private int ReductionType;
        private String AirlineImg;
        private String Message;
        private boolean IsIllegal;
        private double TicketPrice;
        private boolean IsCheckMinute;
        private boolean isMiddle;
        /**
         * The VIP flag and its price are independent, so setVipNoCabinPrice does not set
         * VipNoCabin to true.
         */
        private boolean VipNoCabin;
        private double VipNoCabinPrice;

        /**
         * Each total price is paired with a boolean flag, and the two are set separately. For
         * example, setEconomyTotalPrice(800) leaves isEconomyTotal() false until
         * setEconomyTotal(true) is called.
         */
        private double EconomyTotalPrice;
        private boolean isEconomyTotal;
        private double BusinessTotalPrice;
        private boolean isBusinessTotal;
        private double FirstTotalPrice;
        private boolean isFirstTotal;

        /**
         * Fields named isX get accessors isX and setX, so JavaBeans introspection reports this
         * pair as the property firstTotal.
         */
        public boolean isFirstTotal() {
            return isFirstTotal;
        }

        public void setFirstTotal(boolean firstTotal) {
            isFirstTotal = firstTotal;
        }

        public boolean isBusinessTotal() {
            return isBusinessTotal;
        }

        public void setBusinessTotal(boolean businessTotal) {
            isBusinessTotal = businessTotal;
        }

        public boolean isEconomyTotal() {
            return isEconomyTotal;
        }

        public void setEconomyTotal(boolean economyTotal) {
            isEconomyTotal = economyTotal;
        }

        public double getEconomyTotalPrice() {
            return EconomyTotalPrice;
        }

        public void setEconomyTotalPrice(double economyTotalPrice) {
            EconomyTotalPrice = economyTotalPrice;
        }

        public double getBusinessTotalPrice() {
            return BusinessTotalPrice;
        }

        public void setBusinessTotalPrice(double businessTotalPrice) {
            BusinessTotalPrice = businessTotalPrice;
        }

        public double getFirstTotalPrice() {
            return FirstTotalPrice;
        }

        public void setFirstTotalPrice(double firstTotalPrice) {
            FirstTotalPrice = firstTotalPrice;
        }

        public boolean isVipNoCabin() {
            return VipNoCabin;
        }

        public void setVipNoCabin(boolean vipNoCabin) {
            VipNoCabin = vipNoCabin;
        }

        public double getVipNoCabinPrice() {
            return VipNoCabinPrice;
        }

        public void setVipNoCabinPrice(double vipNoCabinPrice) {
            VipNoCabinPrice = vipNoCabinPrice;
        }

        public void setMiddle(boolean isMiddle) {
            this.isMiddle = isMiddle;
        }

        public boolean getMiddle() {
            return this.isMiddle;
        }

        public boolean isCheckMinute() {
            return IsCheckMinute;
        }

        public void setCheckMinute(boolean checkMinute) {
            IsCheckMinute = checkMinute;
        }

        public double getTicketPrice() {
            return TicketPrice;
        }

        public void setTicketPrice(double ticketPrice) {
            TicketPrice = ticketPrice;
        }

        public boolean isIllegal() {
            return IsIllegal;
        }

        public void setIllegal(boolean illegal) {
            IsIllegal = illegal;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getAirlineImg() {
            return AirlineImg;
        }

        public void setAirlineImg(String airlineImg) {
            AirlineImg = airlineImg;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getFlightProductId() {
            return FlightProductId;
        }

        public void setFlightProductId(int FlightProductId) {
            this.FlightProductId = FlightProductId;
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

        public String getAirlineName() {
            return AirlineName;
        }

        public void setAirlineName(String AirlineName) {
            this.AirlineName = AirlineName;
        }

        public String getAircraft() {
            return Aircraft;
        }

        public void setAircraft(String Aircraft) {
            this.Aircraft = Aircraft;
        }

        public int getDepartCityId() {
            return DepartCityId;
        }

        public void setDepartCityId(int DepartCityId) {
            this.DepartCityId = DepartCityId;
        }

        public String getDepartCityName() {
            return DepartCityName;
        }

        public void setDepartCityName(String DepartCityName) {
            this.DepartCityName = DepartCityName;
        }

        public String getDepartCityCode() {
            return DepartCityCode;
        }

        public void setDepartCityCode(String DepartCityCode) {
            this.DepartCityCode = DepartCityCode;
        }

        public String getDepartAirport() {
            return DepartAirport;
        }

        public void setDepartAirport(String DepartAirport) {
            this.DepartAirport = DepartAirport;
        }

        public String getDepartTerminal() {
            return DepartTerminal;
        }

        public void setDepartTerminal(String DepartTerminal) {
            this.DepartTerminal = DepartTerminal;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String DepartTime) {
            this.DepartTime = DepartTime;
        }

        public int getArriveTimeNumber() {
            return ArriveTimeNumber;
        }

        public void setArriveTimeNumber(int ArriveTimeNumber) {
            this.ArriveTimeNumber = ArriveTimeNumber;
        }

        public int getDepartTimeNumber() {
            return DepartTimeNumber;
        }

        public void setDepartTimeNumber(int DepartTimeNumber) {
            this.DepartTimeNumber = DepartTimeNumber;
        }

        public int getArriveCityId() {
            return ArriveCityId;
        }

        public void setArriveCityId(int ArriveCityId) {
            this.ArriveCityId = ArriveCityId;
        }

        public String getArriveCityName() {
            return ArriveCityName;
        }

        public void setArriveCityName(String ArriveCityName) {
            this.ArriveCityName = ArriveCityName;
        }

        public String getArriveCityCode() {
            return ArriveCityCode;
        }

        public void setArriveCityCode(String ArriveCityCode) {
            this.ArriveCityCode = ArriveCityCode;
        }

        public String getArriveAirport() {
            return ArriveAirport;
        }

        public void setArriveAirport(String ArriveAirport) {
            this.ArriveAirport = ArriveAirport;
        }

        public String getArriveTerminal() {
            return ArriveTerminal;
        }

        public void setArriveTerminal(String ArriveTerminal) {
            this.ArriveTerminal = ArriveTerminal;
        }

        public String getArriveDate() {
            return ArriveDate;
        }

        public void setArriveDate(String ArriveDate) {
            this.ArriveDate = ArriveDate;
        }

        public String getArriveTime() {
            return ArriveTime;
        }

        public void setArriveTime(String ArriveTime) {
            this.ArriveTime = ArriveTime;
        }

        public int getStopStatus() {
            return StopStatus;
        }

        public void setStopStatus(int StopStatus) {
            this.StopStatus = StopStatus;
        }

        public boolean isDiffAirport() {
            return DiffAirport;
        }

        public void setDiffAirport(boolean DiffAirport) {
            this.DiffAirport = DiffAirport;
        }

        /**
         * Fields that start with Is get accessors named isIsX and setIsX. Introspection therefore
         * reports the property isInternational here, but the property illegal for isIllegal and
         * setIllegal, so code that looks properties up by name must use these exact forms.
         */
        public boolean isIsInternational() {
            return IsInternational;
        }

        public void setIsInternational(boolean IsInternational) {
            this.IsInternational = IsInternational;
        }

        public boolean isIsMoreAirlines() {
            return IsMoreAirlines;
        }

        public void setIsMoreAirlines(boolean IsMoreAirlines) {
            this.IsMoreAirlines = IsMoreAirlines;
        }

        public boolean isIsStopStations() {
            return IsStopStations;
        }

        public void setIsStopStations(boolean IsStopStations) {
            this.IsStopStations = IsStopStations;
        }

        public int getStopCityId() {
            return StopCityId;
        }

        public void setStopCityId(int StopCityId) {
            this.StopCityId = StopCityId;
        }

        public String getStopCityName() {
            return StopCityName;
        }

        public void setStopCityName(String StopCityName) {
            this.StopCityName = StopCityName;
        }

        public String getStopTime() {
            return StopTime;
        }

        public void setStopTime(String StopTime) {
            this.StopTime = StopTime;
        }

        public boolean isIsMorningFlight() {
            return IsMorningFlight;
        }

        public void setIsMorningFlight(boolean IsMorningFlight) {
            this.IsMorningFlight = IsMorningFlight;
        }

        public boolean isIsOvernightStyle() {
            return IsOvernightStyle;
        }

        public void setIsOvernightStyle(boolean IsOvernightStyle) {
            this.IsOvernightStyle = IsOvernightStyle;
        }

        public boolean isIsCarrier() {
            return IsCarrier;
        }

        public void setIsCarrier(boolean IsCarrier) {
            this.IsCarrier = IsCarrier;
        }

        public String getCarrierNo() {
            return CarrierNo;
        }

        public void setCarrierNo(String CarrierNo) {
            this.CarrierNo = CarrierNo;
        }

        public String getCarrier() {
            return Carrier;
        }

        public void setCarrier(String Carrier) {
            this.Carrier = Carrier;
        }

        public String getFlightTime() {
            return FlightTime;
        }

        public void setFlightTime(String FlightTime) {
            this.FlightTime = FlightTime;
        }

        public String getMeals() {
            return Meals;
        }

        public void setMeals(String Meals) {
            this.Meals = Meals;
        }

        public String getPunctualityRate() {
            return PunctualityRate;
        }

        public void setPunctualityRate(String PunctualityRate) {
            this.PunctualityRate = PunctualityRate;
        }

        public int getMachineBuildExpenses() {
            return MachineBuildExpenses;
        }

        public void setMachineBuildExpenses(int MachineBuildExpenses) {
            this.MachineBuildExpenses = MachineBuildExpenses;
        }

        public int getFuelExpenses() {
            return FuelExpenses;
        }

        public void setFuelExpenses(int FuelExpenses) {
            this.FuelExpenses = FuelExpenses;
        }

        public int getTaxesExpenses() {
            return TaxesExpenses;
        }

        public void setTaxesExpenses(int TaxesExpenses) {
            this.TaxesExpenses = TaxesExpenses;
        }

        /**
         * IsET is stored like the other Is-prefixed flags and defaults to false; nothing here sets
         * it from CabinCode or any other field.
         */
        public boolean isIsET() {
            return IsET;
        }

        public void setIsET(boolean IsET) {
            this.IsET = IsET;
        }

        public String getCabinCode() {
            return CabinCode;
        }

        public void setCabinCode(String CabinCode) {
            this.CabinCode = CabinCode;
        }

        /**
         * CabinAmount is stored as given, and no setter rejects negative values.
         */
        public int getCabinAmount() {
            return CabinAmount;
        }

        public void setCabinAmount(int CabinAmount) {
            this.CabinAmount = CabinAmount;
        }

        public String getCabinDescribe() {
            return CabinDescribe;
        }

        public void setCabinDescribe(String CabinDescribe) {
            this.CabinDescribe = CabinDescribe;
        }

        public int getCabinLevel() {
            return CabinLevel;
        }

        public void setCabinLevel(int CabinLevel) {
            this.CabinLevel = CabinLevel;
        }

        public int getCabinPrice() {
            return CabinPrice;
        }

        public void setCabinPrice(int CabinPrice) {
            this.CabinPrice = CabinPrice;
        }

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }

        public String getPolicyId() {
            return PolicyId;
        }

        public void setPolicyId(String PolicyId) {
            this.PolicyId = PolicyId;
        }

        public Object getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(String SupplierId) {
            this.SupplierId = SupplierId;
        }

        /**
         * ReductionPrice and ReductionType are only stored. No method applies the reduction to
         * CabinPrice or TicketPrice, so both of those getters return their stored values
         * unchanged.
         */
        public int getReductionPrice() {
            return ReductionPrice;
        }

        public void setReductionPrice(int ReductionPrice) {
            this.ReductionPrice = ReductionPrice;
        }

        public int getReductionType() {
            return ReductionType;
        }

        public void setReductionType(int ReductionType) {
            this.ReductionType = ReductionType;
        }
    }
}
