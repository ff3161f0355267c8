/*
 * Holds one result record made of a numeric type, three independent flags, a message, a price and
 * one nested flight record, plus the nested record's own fields. Both classes keep plain mutable
 * state: each setter assigns its argument to the field unchanged and each getter returns that
 * field, so no method depends on another and calls may come in any order. A caller builds the
 * outer object, attaches a FlightInfoBean through setFlightInfo and reads everything back through
 * the matching getters. No setter checks ranges, nulls or consistency between fields.
 */
package com.zenrirel.tjgl.home.seek.air.been;

/**
 * An instance made with the implicit no-argument constructor starts with Type 0, every boolean
 * false, Price 0.0, and Message and FlightInfo null, so a reader cannot tell a field that was
 * never set from one set to zero or false.
 */
public class FlightInfoVerificationBean {

    /**
     * Type is a bare int with no checked range; negative values and any other int are stored and
     * returned as given.
     */
    private int Type;
    /**
     * CanOrder, IsIllegal and CanAudit are separate fields that nothing keeps consistent with each
     * other, so a combination such as CanOrder true with IsIllegal true can be stored.
     */
    private boolean CanOrder;
    private String Message;
    private boolean IsIllegal;
    private boolean CanAudit;
    /**
     * Price is a double that setPrice stores exactly as passed: 1234.5 reads back as 1234.5, and
     * negative values or NaN are not rejected.
     */
    private double Price;
    /**
     * Only a reference is kept here; getFlightInfo returns this same object, so changes made
     * through the returned reference are visible through this bean as well.
     */
    private FlightInfoBean FlightInfo;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public boolean isCanOrder() {
        return CanOrder;
    }

    public void setCanOrder(boolean CanOrder) {
        this.CanOrder = CanOrder;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * The accessor pair is isIsIllegal and setIsIllegal, which put the boolean "is" prefix in
     * front of the field name as it stands; code that finds accessors by name must use these exact
     * spellings.
     */
    public boolean isIsIllegal() {
        return IsIllegal;
    }

    public void setIsIllegal(boolean IsIllegal) {
        this.IsIllegal = IsIllegal;
    }

    public boolean isCanAudit() {
        return CanAudit;
    }

    public void setCanAudit(boolean CanAudit) {
        this.CanAudit = CanAudit;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public FlightInfoBean getFlightInfo() {
        return FlightInfo;
    }

    /**
     * Passing null clears the nested record, and getFlightInfo then returns null, so calling any
     * FlightInfoBean getter on that result throws NullPointerException unless the caller checks
     * first.
     */
    public void setFlightInfo(FlightInfoBean FlightInfo) {
        this.FlightInfo = FlightInfo;
    }

    /**
     * Because this nested class is static, it can be created as new
     * FlightInfoVerificationBean.FlightInfoBean() with no outer instance and holds no reference to
     * one; one instance can be attached to several outer beans at once.
     */
    public static class FlightInfoBean {

        /**
         * FlightProductId, DepartCityId, ArriveCityId and StopCityId are ints that default to 0,
         * so an id of 0 is indistinguishable from an id that was never set.
         */
        private int FlightProductId;
        /**
         * Fields typed Object accept a value of any type, so every reader must cast; a wrong cast,
         * for example (Integer) on a field holding a String, throws ClassCastException at the read
         * site, not when the value is set.
         */
        private Object DepartDate;
        private Object FlightNo;
        private Object Airline;
        private Object AirlineCode;
        private Object AirlineName;
        private Object Aircraft;
        private int DepartCityId;
        private Object DepartCityName;
        private Object DepartCityCode;
        private Object DepartAirport;
        private Object DepartTerminal;
        private Object DepartTime;
        private int ArriveCityId;
        private Object ArriveCityName;
        private Object ArriveCityCode;
        private Object ArriveAirport;
        private Object ArriveTerminal;
        private Object ArriveDate;
        private Object ArriveTime;
        /**
         * StopStatus, IsStopStations, StopCityId, StopCityName and StopTime are stored
         * independently; with IsStopStations false, StopCityId still keeps whatever value was last
         * set.
         */
        private int StopStatus;
        /**
         * DiffAirport and the Is-prefixed booleans default to false and carry no dependency on the
         * airport or city fields next to them.
         */
        private boolean DiffAirport;
        private boolean IsInternational;
        private boolean IsMoreAirlines;
        private boolean IsStopStations;
        private int StopCityId;
        private Object StopCityName;
        private Object StopTime;
        private boolean IsMorningFlight;
        private boolean IsOvernightStyle;
        private boolean IsCarrier;
        private Object CarrierNo;
        private Object Carrier;
        private Object FlightTime;
        private Object Meals;
        /**
         * The three expense fields are ints, so a fractional amount has to be cast by the caller
         * before setting, and the cast truncates: 50.5 becomes 50 and -0.7 becomes 0.
         */
        private int MachineBuildExpenses;
        private int FuelExpenses;
        private int TaxesExpenses;
        private boolean IsET;
        /**
         * Segment is an Object like most of the descriptive fields, null until set; its structure
         * is whatever the caller stores.
         */
        private Object Segment;

        public int getFlightProductId() {
            return FlightProductId;
        }

        public void setFlightProductId(int FlightProductId) {
            this.FlightProductId = FlightProductId;
        }

        public Object getDepartDate() {
            return DepartDate;
        }

        public void setDepartDate(Object DepartDate) {
            this.DepartDate = DepartDate;
        }

        public Object getFlightNo() {
            return FlightNo;
        }

        public void setFlightNo(Object FlightNo) {
            this.FlightNo = FlightNo;
        }

        public Object getAirline() {
            return Airline;
        }

        public void setAirline(Object Airline) {
            this.Airline = Airline;
        }

        public Object getAirlineCode() {
            return AirlineCode;
        }

        public void setAirlineCode(Object AirlineCode) {
            this.AirlineCode = AirlineCode;
        }

        public Object getAirlineName() {
            return AirlineName;
        }

        public void setAirlineName(Object AirlineName) {
            this.AirlineName = AirlineName;
        }

        public Object getAircraft() {
            return Aircraft;
        }

        public void setAircraft(Object Aircraft) {
            this.Aircraft = Aircraft;
        }

        public int getDepartCityId() {
            return DepartCityId;
        }

        public void setDepartCityId(int DepartCityId) {
            this.DepartCityId = DepartCityId;
        }

        public Object getDepartCityName() {
            return DepartCityName;
        }

        public void setDepartCityName(Object DepartCityName) {
            this.DepartCityName = DepartCityName;
        }

        public Object getDepartCityCode() {
            return DepartCityCode;
        }

        public void setDepartCityCode(Object DepartCityCode) {
            this.DepartCityCode = DepartCityCode;
        }

        public Object getDepartAirport() {
            return DepartAirport;
        }

        public void setDepartAirport(Object DepartAirport) {
            this.DepartAirport = DepartAirport;
        }

        public Object getDepartTerminal() {
            return DepartTerminal;
        }

        public void setDepartTerminal(Object DepartTerminal) {
            this.DepartTerminal = DepartTerminal;
        }

        public Object getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(Object DepartTime) {
            this.DepartTime = DepartTime;
        }

        public int getArriveCityId() {
            return ArriveCityId;
        }

        public void setArriveCityId(int ArriveCityId) {
            this.ArriveCityId = ArriveCityId;
        }

        public Object getArriveCityName() {
            return ArriveCityName;
        }

        public void setArriveCityName(Object ArriveCityName) {
            this.ArriveCityName = ArriveCityName;
        }

        public Object getArriveCityCode() {
            return ArriveCityCode;
        }

        public void setArriveCityCode(Object ArriveCityCode) {
            this.ArriveCityCode = ArriveCityCode;
        }

        public Object getArriveAirport() {
            return ArriveAirport;
        }

        public void setArriveAirport(Object ArriveAirport) {
            this.ArriveAirport = ArriveAirport;
        }

        public Object getArriveTerminal() {
            return ArriveTerminal;
        }

        public void setArriveTerminal(Object ArriveTerminal) {
            this.ArriveTerminal = ArriveTerminal;
        }

        public Object getArriveDate() {
            return ArriveDate;
        }

        public void setArriveDate(Object ArriveDate) {
            this.ArriveDate = ArriveDate;
        }

        public Object getArriveTime() {
            return ArriveTime;
        }

        public void setArriveTime(Object ArriveTime) {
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

        public Object getStopCityName() {
            return StopCityName;
        }

        public void setStopCityName(Object StopCityName) {
            this.StopCityName = StopCityName;
        }

        public Object getStopTime() {
            return StopTime;
        }

        public void setStopTime(Object StopTime) {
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

        public Object getCarrierNo() {
            return CarrierNo;
        }

        public void setCarrierNo(Object CarrierNo) {
            this.CarrierNo = CarrierNo;
        }

        public Object getCarrier() {
            return Carrier;
        }

        public void setCarrier(Object Carrier) {
            this.Carrier = Carrier;
        }

        public Object getFlightTime() {
            return FlightTime;
        }

        public void setFlightTime(Object FlightTime) {
            this.FlightTime = FlightTime;
        }

        public Object getMeals() {
            return Meals;
        }

        public void setMeals(Object Meals) {
            this.Meals = Meals;
        }

        /**
         * Returns the stored int; in an expression with the outer double Price it is widened to
         * double, so 800.0 plus 50 gives 850.0.
         */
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

        public boolean isIsET() {
            return IsET;
        }

        public void setIsET(boolean IsET) {
            this.IsET = IsET;
        }

        /**
         * Returns the stored reference as is, null on a fresh instance; callers must cast it to
         * the type they expect.
         */
        public Object getSegment() {
            return Segment;
        }

        public void setSegment(Object Segment) {
            this.Segment = Segment;
        }
    }
}
