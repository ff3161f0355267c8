/*
 * Holds the data for entries of a multi-type list about flight bookings under approval: an item
 * type and a title type, examine and order fields, prices, passenger and violation text, plus
 * lists of flight legs, passengers, violations and payment breakdowns. The outer class implements
 * the multi-item entity interface of the BaseRecyclerViewAdapterHelper library, so a multi-item
 * adapter calls getItemType on each entry to choose its layout. Nested types model the list
 * elements. Every accessor reads or writes one field directly, nothing is computed or
 * cross-checked, and any field never set keeps its Java default (0, 0.0, false or null).
 */
package com.zenrirel.tjgl.mine.approvel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One instance is one list entry, and usually only the fields that its item type's layout shows
 * are filled. Serializable lets Java serialization write the whole entry, and that walk follows
 * every non-null list into its elements, so every element stored in those lists must be
 * serializable for writing to succeed.
 */
public class AirApprovlDetailBean implements MultiItemEntity, Serializable {
    /**
     * Returned by getItemType for the multi-item adapter; it is set by the only constructor and
     * can be replaced later through setItemType.
     */
    private int itemType;

    /**
     * Kept apart from itemType and never read by this class, so setting one leaves the other
     * unchanged.
     */
    private int titleType;

    /**
     * Starts as null until setViolationList is called; an empty list and null are different states
     * that callers must tell apart.
     */
    private List<Violation> ViolationList;

    /**
     * Same element type as ViolationList but an independent field, so filling one list never fills
     * the other.
     */
    private List<Violation> ViolationVoyageList;

    /**
     * Holds PayInfoBean elements, which are inner instances, so each element is tied to some outer
     * AirApprovlDetailBean when created.
     */
    private List<PayInfoBean> payInfo;

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's contents.
     */
    public List<Violation> getViolationList() {
        return ViolationList;
    }

    public void setViolationList(List<Violation> violationList) {
        ViolationList = violationList;
    }

    public List<Violation> getViolationVoyageList() {
        return ViolationVoyageList;
    }

    public void setViolationVoyageList(List<Violation> violationVoyageList) {
        ViolationVoyageList = violationVoyageList;
    }

    public List<PayInfoBean> getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(List<PayInfoBean> payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * Separate from the BookingTime field of FlightDetailListBean; setting either leaves the other
     * unchanged.
     */
    private String BookingTime;
    private String OrderDetail;
    //飞行详情
    private List<FlightDetailListBean> flightDetailList;

    /**
     * These passenger fields repeat those of PassengerBean but are separate storage: values in the
     * passenger list do not show up here, and setting these does not touch any list element.
     */
    private String TravelStr;
    private String SeatNo;
    private String SeatTypeStr;
    private String PassengerName;
    private String PassengerDepartment;
    private String Department;
    /**
     * Defaults to false when never set.
     */
    private boolean IsIllegal;
    /**
     * Plain strings on the outer bean, independent of the Violation objects held in ViolationList
     * and ViolationVoyageList.
     */
    private String ViolationTypeString;
    private String ViolationReasons;

    public String getTravelStr() {
        return TravelStr;
    }

    public void setTravelStr(String travelStr) {
        TravelStr = travelStr;
    }

    public String getSeatNo() {
        return SeatNo;
    }

    public void setSeatNo(String seatNo) {
        SeatNo = seatNo;
    }

    public String getSeatTypeStr() {
        return SeatTypeStr;
    }

    public void setSeatTypeStr(String seatTypeStr) {
        SeatTypeStr = seatTypeStr;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public String getPassengerDepartment() {
        return PassengerDepartment;
    }

    public void setPassengerDepartment(String passengerDepartment) {
        PassengerDepartment = passengerDepartment;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    /**
     * The field is named IsIllegal, so the boolean getter takes the is prefix on top of it and
     * reads isIsIllegal.
     */
    public boolean isIsIllegal() {
        return IsIllegal;
    }

    public void setIsIllegal(boolean isIllegal) {
        IsIllegal = isIllegal;
    }

    public String getViolationTypeString() {
        return ViolationTypeString;
    }

    public void setViolationTypeString(String violationTypeString) {
        ViolationTypeString = violationTypeString;
    }

    public String getViolationReasons() {
        return ViolationReasons;
    }

    public void setViolationReasons(String violationReasons) {
        ViolationReasons = violationReasons;
    }

    public String getBookingTime() {
        return BookingTime;
    }

    public void setBookingTime(String bookingTime) {
        BookingTime = bookingTime;
    }

    public String getOrderDetail() {
        return OrderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        OrderDetail = orderDetail;
    }

    /**
     * Changing the type after construction changes what getItemType reports from then on, so an
     * adapter that asks again may choose a different layout for this entry.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The only constructor, so every instance, including those that hold inner-class elements,
     * starts with an explicit item type; there is no no-argument form.
     */
    public AirApprovlDetailBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Reports itemType exactly as stored; no range check is done, so any int is accepted.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Defaults to 0 until set.
     */
    private int ExamineId;

    /**
     * An int code that this class neither maps to text nor checks against any set of values.
     */
    private int ExamineStatus;

    /**
     * Declared long so that values above the int limit of 2147483647 fit, for example 20231234567.
     */
    private long OrderNumber;
    /**
     * These three prices are doubles and can hold fractions such as 899.5, unlike the int prices
     * in PayInfoBean; the class keeps them independent, so PayPrice is not derived from EmpPrice
     * plus CompanyPrice.
     */
    private double PayPrice;
    private double EmpPrice;
    private double CompanyPrice;
    /**
     * Stored as a whole int, so no fractional rate can be stored here.
     */
    private int PunctualityRate;
    /**
     * Free text fields passed through unchanged.
     */
    private String ExaminationAndApprovalContent;
    private String ExaminationAndApprovalRemarks;

    public int getExamineId() {
        return ExamineId;
    }

    public void setExamineId(int examineId) {
        ExamineId = examineId;
    }

    public int getExamineStatus() {
        return ExamineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        ExamineStatus = examineStatus;
    }

    public long getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        OrderNumber = orderNumber;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    public double getEmpPrice() {
        return EmpPrice;
    }

    public void setEmpPrice(double empPrice) {
        EmpPrice = empPrice;
    }

    public double getCompanyPrice() {
        return CompanyPrice;
    }

    public void setCompanyPrice(double companyPrice) {
        CompanyPrice = companyPrice;
    }

    public int getPunctualityRate() {
        return PunctualityRate;
    }

    public void setPunctualityRate(int punctualityRate) {
        PunctualityRate = punctualityRate;
    }

    public String getExaminationAndApprovalContent() {
        return ExaminationAndApprovalContent;
    }

    public void setExaminationAndApprovalContent(String examinationAndApprovalContent) {
        ExaminationAndApprovalContent = examinationAndApprovalContent;
    }

    public String getExaminationAndApprovalRemarks() {
        return ExaminationAndApprovalRemarks;
    }

    public void setExaminationAndApprovalRemarks(String examinationAndApprovalRemarks) {
        ExaminationAndApprovalRemarks = examinationAndApprovalRemarks;
    }


    //乘机人
    private List<PassengerBean> passenger;

    /**
     * Declared static, unlike the other nested types, so it can be created with new
     * AirApprovlDetailBean.PassengerBean() and holds no reference to an outer bean.
     */
    public static class PassengerBean implements Serializable{
        private String TravelStr;
        private String SeatNo;
        private String SeatTypeStr;
        private String PassengerName;
        private String PassengerDepartment;
        private String Department;
        private boolean IsIllegal;
        private String ViolationReasons;
        /**
         * An extra reasons field that the outer bean's own passenger fields do not have; it is
         * kept separate from ViolationReasons.
         */
        private String ViolationReasonsReturn;

        public String getTravelStr() {
            return TravelStr;
        }

        public void setTravelStr(String TravelStr) {
            this.TravelStr = TravelStr;
        }

        public String getSeatNo() {
            return SeatNo;
        }

        public void setSeatNo(String SeatNo) {
            this.SeatNo = SeatNo;
        }

        public String getSeatTypeStr() {
            return SeatTypeStr;
        }

        public void setSeatTypeStr(String SeatTypeStr) {
            this.SeatTypeStr = SeatTypeStr;
        }

        public String getPassengerName() {
            return PassengerName;
        }

        public void setPassengerName(String PassengerName) {
            this.PassengerName = PassengerName;
        }

        public String getPassengerDepartment() {
            return PassengerDepartment;
        }

        public void setPassengerDepartment(String PassengerDepartment) {
            this.PassengerDepartment = PassengerDepartment;
        }

        public String getDepartment() {
            return Department;
        }

        public void setDepartment(String Department) {
            this.Department = Department;
        }

        public boolean isIsIllegal() {
            return IsIllegal;
        }

        public void setIsIllegal(boolean IsIllegal) {
            this.IsIllegal = IsIllegal;
        }

        public String getViolationReasons() {
            return ViolationReasons;
        }

        public void setViolationReasons(String ViolationReasons) {
            this.ViolationReasons = ViolationReasons;
        }

        public String getViolationReasonsReturn() {
            return ViolationReasonsReturn;
        }

        public void setViolationReasonsReturn(String ViolationReasonsReturn) {
            this.ViolationReasonsReturn = ViolationReasonsReturn;
        }
    }

    /**
     * Returns the stored list reference, or null if setPassenger was never called.
     */
    public List<PassengerBean> getPassenger() {
        return passenger;
    }

    public void setPassenger(List<PassengerBean> passenger) {
        this.passenger = passenger;
    }

    /**
     * The qualified name AirApprovlDetailBean.FlightDetailListBean is the same type as the
     * flightDetailList field's element type, so the getter and setter match that field exactly.
     */
    public List<AirApprovlDetailBean.FlightDetailListBean> getFlightDetailList() {
        return flightDetailList;
    }

    public void setFlightDetailList(List<AirApprovlDetailBean.FlightDetailListBean> flightDetailList) {
        this.flightDetailList = flightDetailList;
    }

    /**
     * Non-static inner class: creating one needs an enclosing bean, as in outer.new Violation(),
     * and serializing a Violation also writes that enclosing bean.
     */
    public class Violation implements Serializable{
        private String ViolationTypeString;
        private String ViolationReasons;

        public String getViolationTypeString() {
            return ViolationTypeString;
        }

        public void setViolationTypeString(String violationTypeString) {
            ViolationTypeString = violationTypeString;
        }

        public String getViolationReasons() {
            return ViolationReasons;
        }

        public void setViolationReasons(String violationReasons) {
            ViolationReasons = violationReasons;
        }
    }

    /**
     * One flight leg. As an inner class, each instance keeps a hidden reference to the outer bean
     * that created it, and serializing the leg writes that outer bean as well.
     */
    public class FlightDetailListBean implements Serializable {
        /**
         * The flag and the whole-number price are stored independently, so VipNoCabinPrice may
         * hold a value while VipNoCabin is false; callers decide whether to read the price.
         */
        private boolean VipNoCabin;
        private int VipNoCabinPrice;
        /**
         * IsCarrier and the Carrier strings are not linked; Carrier and CarrierNo stay null unless
         * set, whatever the flag says.
         */
        private boolean IsCarrier;
        private String Carrier;
        private String CarrierNo;
        /**
         * StopCityName is independent of IsStopStations and remains null unless set.
         */
        private boolean IsStopStations;
        private String StopCityName;
        private String AirlineImg;
        private String AirName;
        private String FlightNo;
        private String DepartAirport;
        private String DepartTerminal;
        private String ArriveAirport;
        private String ArriveTerminal;
        /**
         * Times are strings, and the separate DepartDate and ArriveDate fields hold the dates;
         * nothing here parses or combines them.
         */
        private String DepartTime;
        private String ArriveTime;
        private String CabinName;
        /**
         * UnitPrice and TotalDiscount are ints, so any fractional amount must be rounded or cut
         * before it is stored.
         */
        private int UnitPrice;
        private int TotalDiscount;
        private String Aircraft;
        private String Meals;
        private String OrderLink;
        private String Mobile;
        /**
         * OrderStatusStr and OrderStatus are set separately; the text is not derived from the int
         * code, so the two can disagree.
         */
        private String OrderStatusStr;
        private int OrderStatus;
        /**
         * An int read and written as is, with no range applied by this class.
         */
        private int SpecificVoyage;
        /**
         * Independent of the outer bean's OrderDetail field.
         */
        private String OrderDetail;

        public String getOrderDetail() {
            return OrderDetail;
        }

        public void setOrderDetail(String orderDetail) {
            this.OrderDetail = orderDetail;
        }

        /**
         * Declared among the accessors rather than with the other fields; placement does not
         * affect behavior.
         */
        private String DepartDate;

        public String getDepartDate() {
            return DepartDate;
        }

        public void setDepartDate(String departDate) {
            DepartDate = departDate;
        }

        private String ArriveDate;

        public String getArriveDate() {
            return ArriveDate;
        }

        public void setArriveDate(String arriveDate) {
            ArriveDate = arriveDate;
        }

        public String getAirName() {
            return AirName;
        }

        public void setAirName(String airName) {
            AirName = airName;
        }

        public String getArriveAirport() {
            return ArriveAirport;
        }

        public void setArriveAirport(String arriveAirport) {
            ArriveAirport = arriveAirport;
        }

        public String getArriveTerminal() {
            return ArriveTerminal;
        }

        public void setArriveTerminal(String arriveTerminal) {
            ArriveTerminal = arriveTerminal;
        }

        public String getCabinName() {
            return CabinName;
        }

        public void setCabinName(String cabinName) {
            CabinName = cabinName;
        }

        /**
         * A per-leg booking time, distinct from the outer bean's BookingTime.
         */
        private String BookingTime;

        public String getBookingTime() {
            return BookingTime;
        }

        public void setBookingTime(String bookingTime) {
            BookingTime = bookingTime;
        }

        public boolean isVipNoCabin() {
            return VipNoCabin;
        }

        public void setVipNoCabin(boolean vipNoCabin) {
            VipNoCabin = vipNoCabin;
        }

        public int getVipNoCabinPrice() {
            return VipNoCabinPrice;
        }

        public void setVipNoCabinPrice(int vipNoCabinPrice) {
            VipNoCabinPrice = vipNoCabinPrice;
        }

        public boolean isIsCarrier() {
            return IsCarrier;
        }

        public void setIsCarrier(boolean isCarrier) {
            IsCarrier = isCarrier;
        }

        public String getCarrier() {
            return Carrier;
        }

        public void setCarrier(String carrier) {
            Carrier = carrier;
        }

        public String getCarrierNo() {
            return CarrierNo;
        }

        public void setCarrierNo(String carrierNo) {
            CarrierNo = carrierNo;
        }

        public boolean isIsStopStations() {
            return IsStopStations;
        }

        public void setIsStopStations(boolean isStopStations) {
            IsStopStations = isStopStations;
        }

        public String getStopCityName() {
            return StopCityName;
        }

        public void setStopCityName(String stopCityName) {
            StopCityName = stopCityName;
        }

        public String getAircraft() {
            return Aircraft;
        }

        public void setAircraft(String aircraft) {
            Aircraft = aircraft;
        }

        public String getAirlineImg() {
            return AirlineImg;
        }

        public void setAirlineImg(String airlineImg) {
            AirlineImg = airlineImg;
        }

        public String getDepartAirport() {
            return DepartAirport;
        }

        public void setDepartAirport(String departAirport) {
            DepartAirport = departAirport;
        }

        public String getDepartTerminal() {
            return DepartTerminal;
        }

        public void setDepartTerminal(String departTerminal) {
            DepartTerminal = departTerminal;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String departTime) {
            DepartTime = departTime;
        }

        public int getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            UnitPrice = unitPrice;
        }

        public String getFlightNo() {
            return FlightNo;
        }

        public void setFlightNo(String flightNo) {
            FlightNo = flightNo;
        }

        public String getMeals() {
            return Meals;
        }

        public void setMeals(String meals) {
            Meals = meals;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getOrderLink() {
            return OrderLink;
        }

        public void setOrderLink(String orderLink) {
            OrderLink = orderLink;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            OrderStatus = orderStatus;
        }

        public String getOrderStatusStr() {
            return OrderStatusStr;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            OrderStatusStr = orderStatusStr;
        }

        public int getSpecificVoyage() {
            return SpecificVoyage;
        }

        public void setSpecificVoyage(int specificVoyage) {
            SpecificVoyage = specificVoyage;
        }

        public String getArriveTime() {
            return ArriveTime;
        }

        public void setArriveTime(String arriveTime) {
            ArriveTime = arriveTime;
        }

        public int getTotalDiscount() {
            return TotalDiscount;
        }

        public void setTotalDiscount(int totalDiscount) {
            TotalDiscount = totalDiscount;
        }
    }

    /**
     * Payment breakdown for one flight. It is an inner class, and its own PriceModelBean elements
     * are inner to it, so a price item needs a PayInfoBean, which in turn needs an outer bean.
     */
    public class PayInfoBean implements Serializable{
        private String DepartDate;
        private String AirName;
        private String DepartCityName;
        private String ArriveCityName;
        private String FlightNo;
        private String CabinName;
        /**
         * All amounts here are ints and none is computed: setting UnitPrice to 500 and
         * PassengerCount to 2 leaves PayPrice at its set value, or 0 if it was never set, rather
         * than 1000.
         */
        private int PayPrice;
        /**
         * Not compared with the size of any passenger list.
         */
        private int PassengerCount;
        private int EngineBuiltFuel;
        private int UnitPrice;
        private int CompanyPrice;
        private int MakeupPrice;
        private int DiscountMoney;
        private int ExpressCharges;
        private boolean VipNoCabin;
        private int VipNoCabinPrice;
        /**
         * Declared with a wildcard, so elements come back only as Object and nothing except null
         * can be added through this reference.
         */
        private List<?> insurancePriceList;
        /**
         * Name and amount items for this payment, null until setPriceModel is called.
         */
        private List<PriceModelBean> priceModel;

        public String getDepartDate() {
            return DepartDate;
        }

        public void setDepartDate(String DepartDate) {
            this.DepartDate = DepartDate;
        }

        public String getAirName() {
            return AirName;
        }

        public void setAirName(String airName) {
            AirName = airName;
        }

        public String getDepartCityName() {
            return DepartCityName;
        }

        public void setDepartCityName(String DepartCityName) {
            this.DepartCityName = DepartCityName;
        }

        public String getArriveCityName() {
            return ArriveCityName;
        }

        public void setArriveCityName(String ArriveCityName) {
            this.ArriveCityName = ArriveCityName;
        }

        public String getFlightNo() {
            return FlightNo;
        }

        public void setFlightNo(String FlightNo) {
            this.FlightNo = FlightNo;
        }

        public String getCabinName() {
            return CabinName;
        }

        public void setCabinName(String CabinName) {
            this.CabinName = CabinName;
        }

        public int getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(int PayPrice) {
            this.PayPrice = PayPrice;
        }

        public int getPassengerCount() {
            return PassengerCount;
        }

        public void setPassengerCount(int PassengerCount) {
            this.PassengerCount = PassengerCount;
        }

        public int getEngineBuiltFuel() {
            return EngineBuiltFuel;
        }

        public void setEngineBuiltFuel(int EngineBuiltFuel) {
            this.EngineBuiltFuel = EngineBuiltFuel;
        }

        public int getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(int UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public int getCompanyPrice() {
            return CompanyPrice;
        }

        public void setCompanyPrice(int CompanyPrice) {
            this.CompanyPrice = CompanyPrice;
        }

        public int getMakeupPrice() {
            return MakeupPrice;
        }

        public void setMakeupPrice(int MakeupPrice) {
            this.MakeupPrice = MakeupPrice;
        }

        public int getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(int DiscountMoney) {
            this.DiscountMoney = DiscountMoney;
        }

        public int getExpressCharges() {
            return ExpressCharges;
        }

        public void setExpressCharges(int ExpressCharges) {
            this.ExpressCharges = ExpressCharges;
        }

        public boolean isVipNoCabin() {
            return VipNoCabin;
        }

        public void setVipNoCabin(boolean VipNoCabin) {
            this.VipNoCabin = VipNoCabin;
        }

        public int getVipNoCabinPrice() {
            return VipNoCabinPrice;
        }

        public void setVipNoCabinPrice(int VipNoCabinPrice) {
            this.VipNoCabinPrice = VipNoCabinPrice;
        }

        /**
         * Returns the stored list itself; callers must cast each element to use it as a specific
         * type.
         */
        public List<?> getInsurancePriceList() {
            return insurancePriceList;
        }

        public void setInsurancePriceList(List<?> insurancePriceList) {
            this.insurancePriceList = insurancePriceList;
        }

        public List<PriceModelBean> getPriceModel() {
            return priceModel;
        }

        public void setPriceModel(List<PriceModelBean> priceModel) {
            this.priceModel = priceModel;
        }

        /**
         * A single named price item. Creating one takes an existing PayInfoBean, as in payInfo.new
         * PriceModelBean().
         */
        public class PriceModelBean implements Serializable{
            /**
             * A double, unlike the int amounts of the enclosing PayInfoBean, so it can hold
             * fractions such as 12.5.
             */
            private double Price;
            private String PriceName;

            public String getPriceName() {
                return PriceName;
            }

            public void setPriceName(String PriceName) {
                this.PriceName = PriceName;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }
        }
    }



}
