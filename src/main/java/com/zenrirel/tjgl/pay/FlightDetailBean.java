/*
 * Holds one flight order's details in private fields: order id and status codes, prices and fees,
 * route, dates and airports, cabin, approval text, contacts, and lists of passengers and
 * insurance. Each field has a plain getter and setter that neither checks nor converts the value.
 * PassengerEntityBean nests the per-passenger name, certificate and ticket fields in the same way.
 * No method derives one field from another, so related values, such as the two company prices,
 * stay in step only if callers set both.
 */
package com.zenrirel.tjgl.pay;

import java.util.List;

/**
 * Does not implement Serializable, so unlike TrainTravellerItem it cannot be put into an Intent as
 * a Serializable extra as it stands.
 */
public class FlightDetailBean {
    /**
     * A long, so ids above 2147483647 fit. Like every numeric field here, it reads 0 until set.
     */
    private long FlightOrderId;
    private String BookingTime;
    /**
     * OrderStatus, PayType, PayStatus, OrderAttribute and DealType are bare int codes, and no
     * constants or checks here bound their values.
     */
    private int OrderStatus;
    private int PayType;
    private int PayStatus;
    private int OrderAttribute;
    /**
     * Text kept beside OrderAttribute. Nothing here derives it from the int, so the two can
     * disagree.
     */
    private String OrderAttributeStr;
    /**
     * Money fields are doubles, so sums round in binary: 0.1 + 0.2 gives 0.30000000000000004,
     * which shows if amounts are added and printed without formatting.
     */
    private double PayPrice;
    private int DealType;
    private double MakeupPrice;
    private String DepartCityName;
    /**
     * Dates and times are plain Strings that nothing here parses or validates. Comparing
     * DepartDate with ArriveDate needs parsing first, and a plain string compare orders them
     * correctly only if every field in the format has a fixed width.
     */
    private String DepartDate;
    private String AirName;
    private String FlightNo;
    private String DepartTime;
    private String DepartAirport;
    private String DepartTerminal;
    private String ArriveDate;
    private String ArriveTime;
    private String ArriveCityName;
    private String ArriveAirport;
    private String ArriveTerminal;
    /**
     * Not tied to StopCityName or StopTime, which can hold text while this is false, so readers
     * should check this flag before showing a stop.
     */
    private boolean IsStopStations;
    private String StopCityName;
    private String StopTime;
    private String FlightTime;
    /**
     * The three fees are separate doubles. No method here adds them into UnitPrice or PayPrice, so
     * any total has to be computed by the reader.
     */
    private double MachineBuildExpenses;
    private double FuelExpenses;
    private double TaxesExpenses;
    private String CabinName;
    private String PunctualityRate;
    private String Meals;
    /**
     * violation, examinationAndApprovalRemarks and BiilInfo are typed Object, so readers must test
     * with instanceof before casting; a wrong cast throws ClassCastException.
     */
    private Object violation;
    private String examinationAndApproval;
    private String examinationAndApprovalDepartment;
    private String examinationAndApprovalContent;
    private Object examinationAndApprovalRemarks;
    private String OrderLink;
    private String Mobile;
    private Object BiilInfo;
    private List<PassengerEntityBean> passengerEntity;
    /**
     * List<?> lets the setter take a list of any element type, but elements can only be read back
     * as Object.
     */
    private List<?> insuranceEntity;
    private double UnitPrice;
    /**
     * CompanyPric (String) and CompanyPrice (double) are independent fields, and setting one
     * leaves the other unchanged.
     */
    private String CompanyPric;
    private double CompanyPrice;
    private String Aircraft; // 飞机型号

    /**
     * Returns 0.0 when never set, which cannot be told apart from a real zero price.
     */
    public double getCompanyPrice() {
        return CompanyPrice;
    }

    public void setCompanyPrice(double companyPrice) {
        CompanyPrice = companyPrice;
    }

    /**
     * Returns null when never set, unlike the double getter beside it.
     */
    public String getCompanyPric() {
        return CompanyPric;
    }

    public void setCompanyPric(String companyPric) {
        CompanyPric = companyPric;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public double getMakeupPrice() {
        return MakeupPrice;
    }

    public void setMakeupPrice(double MakeupPrice) {
        this.MakeupPrice = MakeupPrice;
    }

    public int getDealType() {
        return DealType;
    }

    public void setDealType(int DealType) {
        this.DealType = DealType;
    }

    public long getFlightOrderId() {
        return FlightOrderId;
    }

    public void setFlightOrderId(long FlightOrderId) {
        this.FlightOrderId = FlightOrderId;
    }

    public String getBookingTime() {
        return BookingTime;
    }

    public void setBookingTime(String BookingTime) {
        this.BookingTime = BookingTime;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public int getOrderAttribute() {
        return OrderAttribute;
    }

    public void setOrderAttribute(int OrderAttribute) {
        this.OrderAttribute = OrderAttribute;
    }

    public String getOrderAttributeStr() {
        return OrderAttributeStr;
    }

    public void setOrderAttributeStr(String OrderAttributeStr) {
        this.OrderAttributeStr = OrderAttributeStr;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double PayPrice) {
        this.PayPrice = PayPrice;
    }

    public String getDepartCityName() {
        return DepartCityName;
    }

    public void setDepartCityName(String DepartCityName) {
        this.DepartCityName = DepartCityName;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String DepartDate) {
        this.DepartDate = DepartDate;
    }

    public String getAirName() {
        return AirName;
    }

    public void setAirName(String AirName) {
        this.AirName = AirName;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String FlightNo) {
        this.FlightNo = FlightNo;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String DepartTime) {
        this.DepartTime = DepartTime;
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

    public String getArriveCityName() {
        return ArriveCityName;
    }

    public void setArriveCityName(String ArriveCityName) {
        this.ArriveCityName = ArriveCityName;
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

    /**
     * Named by putting "is" before the field name IsStopStations. JavaBeans introspection derives
     * the property name isStopStations from this method, so renaming the method changes that
     * property.
     */
    public boolean isIsStopStations() {
        return IsStopStations;
    }

    public void setIsStopStations(boolean IsStopStations) {
        this.IsStopStations = IsStopStations;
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

    public String getFlightTime() {
        return FlightTime;
    }

    public void setFlightTime(String FlightTime) {
        this.FlightTime = FlightTime;
    }

    public double getMachineBuildExpenses() {
        return MachineBuildExpenses;
    }

    public void setMachineBuildExpenses(double MachineBuildExpenses) {
        this.MachineBuildExpenses = MachineBuildExpenses;
    }

    public double getFuelExpenses() {
        return FuelExpenses;
    }

    public void setFuelExpenses(double FuelExpenses) {
        this.FuelExpenses = FuelExpenses;
    }

    public double getTaxesExpenses() {
        return TaxesExpenses;
    }

    public void setTaxesExpenses(double TaxesExpenses) {
        this.TaxesExpenses = TaxesExpenses;
    }

    public String getCabinName() {
        return CabinName;
    }

    public void setCabinName(String CabinName) {
        this.CabinName = CabinName;
    }

    public String getPunctualityRate() {
        return PunctualityRate;
    }

    public void setPunctualityRate(String PunctualityRate) {
        this.PunctualityRate = PunctualityRate;
    }

    public String getMeals() {
        return Meals;
    }

    public void setMeals(String Meals) {
        this.Meals = Meals;
    }

    public String getAircraft() {
        return Aircraft;
    }

    public void setAircraft(String Aircraft) {
        this.Aircraft = Aircraft;
    }

    /**
     * Returns the stored object as is, with no cast or copy.
     */
    public Object getViolation() {
        return violation;
    }

    public void setViolation(Object violation) {
        this.violation = violation;
    }

    public String getExaminationAndApproval() {
        return examinationAndApproval;
    }

    public void setExaminationAndApproval(String examinationAndApproval) {
        this.examinationAndApproval = examinationAndApproval;
    }

    public String getExaminationAndApprovalDepartment() {
        return examinationAndApprovalDepartment;
    }

    public void setExaminationAndApprovalDepartment(String examinationAndApprovalDepartment) {
        this.examinationAndApprovalDepartment = examinationAndApprovalDepartment;
    }

    public String getExaminationAndApprovalContent() {
        return examinationAndApprovalContent;
    }

    public void setExaminationAndApprovalContent(String examinationAndApprovalContent) {
        this.examinationAndApprovalContent = examinationAndApprovalContent;
    }

    public Object getExaminationAndApprovalRemarks() {
        return examinationAndApprovalRemarks;
    }

    public void setExaminationAndApprovalRemarks(Object examinationAndApprovalRemarks) {
        this.examinationAndApprovalRemarks = examinationAndApprovalRemarks;
    }

    public String getOrderLink() {
        return OrderLink;
    }

    public void setOrderLink(String OrderLink) {
        this.OrderLink = OrderLink;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public Object getBiilInfo() {
        return BiilInfo;
    }

    public void setBiilInfo(Object BiilInfo) {
        this.BiilInfo = BiilInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<?> getInsuranceEntity() {
        return insuranceEntity;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list reach this bean.
     */
    public void setInsuranceEntity(List<?> insuranceEntity) {
        this.insuranceEntity = insuranceEntity;
    }

    public List<PassengerEntityBean> getPassengerEntity() {
        return passengerEntity;
    }

    /**
     * As with insuranceEntity, the reference is kept. Passing null makes getPassengerEntity return
     * null.
     */
    public void setPassengerEntity(List<PassengerEntityBean> passengerEntity) {
        this.passengerEntity = passengerEntity;
    }

    /**
     * Static nested, so it can be created without a FlightDetailBean. It is a separate class from
     * AirOrderInfoItem.PassengerEntityBean, which PassengerAdapter binds, so a list of one cannot
     * be passed where the other is expected.
     */
    public static class PassengerEntityBean {
        private String PassengerName;
        /**
         * AttachMoney is a String, unlike the double prices above. Adding it up needs
         * Double.parseDouble, which throws NumberFormatException on text that is not a number.
         */
        private String AttachMoney;
        /**
         * CertificateType is an int code and CertificateNumber is free text; no check links the
         * two.
         */
        private int CertificateType;
        private String CertificateNumber;
        private String TicketNumber;

        public String getPassengerName() {
            return PassengerName;
        }

        public void setPassengerName(String PassengerName) {
            this.PassengerName = PassengerName;
        }

        public String getAttachMoney() {
            return AttachMoney;
        }

        public void setAttachMoney(String AttachMoney) {
            this.AttachMoney = AttachMoney;
        }

        public int getCertificateType() {
            return CertificateType;
        }

        public void setCertificateType(int CertificateType) {
            this.CertificateType = CertificateType;
        }

        public String getCertificateNumber() {
            return CertificateNumber;
        }

        public void setCertificateNumber(String CertificateNumber) {
            this.CertificateNumber = CertificateNumber;
        }

        public String getTicketNumber() {
            return TicketNumber;
        }

        public void setTicketNumber(String TicketNumber) {
            this.TicketNumber = TicketNumber;
        }
    }
}
