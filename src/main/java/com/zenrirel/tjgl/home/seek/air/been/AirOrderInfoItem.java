/*
 * Holds one air-ticket order as a plain data record that a multi-item list adapter can show,
 * together with the nested passenger, insurance, payment and violation records it points to. The
 * outer class stores flat order, flight, price, approval and audit values, and getItemType reports
 * the view type given at construction or later through setItemType. Static nested classes describe
 * the list entries and the payment block, and violationVoyage nests further instances of the outer
 * class itself. No method computes or checks anything: each getter returns the stored value or
 * list reference, and each setter overwrites it.
 */
package com.zenrirel.tjgl.home.seek.air.been;

import com.zenrirel.tjgl.order.bean.AllOrderInfoItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing MultiItemEntity lets adapters from the BaseRecyclerViewAdapterHelper library choose
 * a row layout from getItemType. Implementing Serializable lets whole instances, nested lists
 * included, go through Java serialization. No serialVersionUID is declared, so adding, removing,
 * renaming or retyping a field changes the computed stream identifier, and copies serialized
 * before such a change will not read back.
 */
public class AirOrderInfoItem extends AllOrderInfoItem implements MultiItemEntity, Serializable {
    /**
     * The only field the constructor sets; every other field starts at its Java default (null, 0,
     * 0.0 or false) until a setter runs.
     */
    private int type;

    /**
     * The same pair of violation values also exists on each ViolationBean in the violation list.
     * These top-level fields and the list entries are separate storage, so setting one never
     * updates the other.
     */
    private String ViolationTypeString;
    private String ViolationReasons;
    private String OrderDetail;
    private String DetailName;
    /**
     * Name and DetailName repeat the field names of InsuranceDetailBean but are stored
     * independently of any entry in insuranceEntity.
     */
    private String Name;
    /**
     * Money values are doubles that default to 0.0, so a getter cannot tell a value that was never
     * set from a real zero; they are stored exactly as given, with no rounding.
     */
    private double TotalDiscount;
    private double MakeupPrice;
    private double UnitPrice;
    /**
     * Raw int code with no range check; an item that was never filled in reports 0.
     */
    private int DealType;
    private String OrderNumber;
    private String TicketNumber;
    /**
     * Held as text, unlike the double price fields, so it must be converted before any arithmetic.
     */
    private String AttachMoney;
    /**
     * PassengerName, TicketNumber, CertificateNumber and AttachMoney repeat the per-passenger
     * fields of PassengerEntityBean. Nothing copies values between this flat set and the
     * passengerEntity list.
     */
    private String CertificateNumber;
    private String PassengerName;
    /**
     * A long here, while PassengerEntityBean keeps its own identifier as an int.
     */
    private long FlightOrderId;
    /**
     * UserStatus, OrderAttribute and AuditStatus each have a String companion (UserStatusStr,
     * OrderAttributeStr, AuditStatusStr) that is set on its own. Nothing keeps a code and its text
     * in step.
     */
    private int UserStatus;
    private String Carrier;
    private String CarrierNo;
    /**
     * Defaults to false. Its getter is named isIsCarrier, so callers and any name-based mapping
     * see that doubled prefix.
     */
    private boolean IsCarrier;
    private String UserStatusStr;
    /**
     * Dates and times in this class are plain Strings; nothing here parses or validates them, so
     * their format is whatever the caller supplied.
     */
    private String BookingTime;
    private int OrderStatus;
    private int PayType;
    private int PayStatus;
    private int OrderAttribute;
    private String OrderAttributeStr;
    /**
     * CompanyPrice and PayPrice also exist on PayInfoBean; the two copies are independent, and
     * changing one leaves the other as it was.
     */
    private double CompanyPrice;
    private double PayPrice;
    private String DepartCityName;
    private String DepartDate;
    private String AirlineImg;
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
     * Nothing ties StopCityName and StopTime to this flag, so stop values can be present while the
     * flag is false, and the reverse.
     */
    private boolean IsStopStations;
    private String StopCityName;
    private String StopTime;
    private String FlightTime;
    /**
     * The three expense amounts are kept separately, and no total is derived from them here.
     * PayInfoBean stores a single EngineBuiltFuel value that is not linked to these.
     */
    private double MachineBuildExpenses;
    private double FuelExpenses;
    private double TaxesExpenses;
    private String CabinName;
    private String PunctualityRate;
    private String Meals;
    private String Aircraft;
    /**
     * The four approval strings are independent, and each may be null while the others are set.
     */
    private String examinationAndApproval;
    private String examinationAndApprovalDepartment;
    private String examinationAndApprovalContent;
    private String examinationAndApprovalRemarks;
    private String OrderLink;
    private String Mobile;
    /**
     * Typed as Object, so any value fits. Java serialization of the whole item succeeds only if
     * this value is null or itself Serializable; otherwise writing the item throws
     * NotSerializableException.
     */
    private Object BiilInfo;
    /**
     * Each list field is null until its setter runs, and it holds exactly the list reference
     * passed in, with no copy made.
     */
    private List<PassengerEntityBean> passengerEntity;
    private List<InsuranceEntityBean> insuranceEntity;
    private PayInfoBean payInfo;
    private List<ViolationBean> violation;
    /**
     * Holds instances of this same class, so an order can carry a tree of nested voyage items.
     * Each nested item has its own view type and its own copies of all fields, and serialization
     * walks the nesting recursively.
     */
    private List<AirOrderInfoItem> violationVoyage;
    private String InsuranceName;
    private int AuditStatus;
    private String AuditStatusStr;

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

    public String getTicketNumber() {
        return TicketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        TicketNumber = ticketNumber;
    }

    public String getAttachMoney() {
        return AttachMoney;
    }

    public void setAttachMoney(String attachMoney) {
        AttachMoney = attachMoney;
    }

    public String getCertificateNumber() {
        return CertificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        CertificateNumber = certificateNumber;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public String getDetailName() {
        return DetailName;
    }

    public void setDetailName(String detailName) {
        DetailName = detailName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getInsuranceName() {
        return InsuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        InsuranceName = insuranceName;
    }

    /**
     * The only constructor, and it takes the view type. Code that creates an item must therefore
     * choose the type up front; no no-argument constructor is declared here.
     */
    public AirOrderInfoItem(int type) {
        this.type = type;
    }

    /**
     * Overwrites the value given to the constructor; getItemType returns whatever was stored last.
     */
    public void setItemType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getOrderDetail() {
        return OrderDetail;
    }

    public void setOrderDetail(String OrderDetail) {
        this.OrderDetail = OrderDetail;
    }

    public double getTotalDiscount() {
        return TotalDiscount;
    }

    public void setTotalDiscount(double TotalDiscount) {
        this.TotalDiscount = TotalDiscount;
    }

    public double getMakeupPrice() {
        return MakeupPrice;
    }

    public void setMakeupPrice(double MakeupPrice) {
        this.MakeupPrice = MakeupPrice;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public int getDealType() {
        return DealType;
    }

    public void setDealType(int DealType) {
        this.DealType = DealType;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public long getFlightOrderId() {
        return FlightOrderId;
    }

    public void setFlightOrderId(long FlightOrderId) {
        this.FlightOrderId = FlightOrderId;
    }

    public int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int UserStatus) {
        this.UserStatus = UserStatus;
    }

    public String getCarrier() {
        return Carrier;
    }

    public void setCarrier(String Carrier) {
        this.Carrier = Carrier;
    }

    public String getCarrierNo() {
        return CarrierNo;
    }

    public void setCarrierNo(String CarrierNo) {
        this.CarrierNo = CarrierNo;
    }

    /**
     * Returns the boolean stored by setIsCarrier, which is false until that setter is called.
     */
    public boolean isIsCarrier() {
        return IsCarrier;
    }

    public void setIsCarrier(boolean IsCarrier) {
        this.IsCarrier = IsCarrier;
    }

    public String getUserStatusStr() {
        return UserStatusStr;
    }

    public void setUserStatusStr(String UserStatusStr) {
        this.UserStatusStr = UserStatusStr;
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

    public double getCompanyPrice() {  //公司价
        return CompanyPrice;
    }

    public void setCompanyPrice(double CompanyPrice) {
        this.CompanyPrice = CompanyPrice;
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

    public String getAirlineImg() {
        return AirlineImg;
    }

    public void setAirlineImg(String AirlineImg) {
        this.AirlineImg = AirlineImg;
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

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public String getAuditStatusStr() {
        return AuditStatusStr;
    }

    public void setAuditStatusStr(String AuditStatusStr) {
        this.AuditStatusStr = AuditStatusStr;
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

    public String getExaminationAndApprovalRemarks() {
        return examinationAndApprovalRemarks;
    }

    public void setExaminationAndApprovalRemarks(String examinationAndApprovalRemarks) {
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

    /**
     * Returns the stored Object as is, so callers must cast it and will get a ClassCastException
     * if the runtime type differs from what they expect.
     */
    public Object getBiilInfo() {
        return BiilInfo;
    }

    public void setBiilInfo(Object BiilInfo) {
        this.BiilInfo = BiilInfo;
    }

    /**
     * Null until setPayInfo is called. The returned object is the stored instance itself, so
     * changes made through it change this order's payment data.
     */
    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * Returns the stored list itself, not a copy: adding or removing entries through the result
     * changes this item's contents, and the result is null until set.
     */
    public List<InsuranceEntityBean> getInsuranceEntity() {
        return insuranceEntity;
    }

    public void setInsuranceEntity(List<InsuranceEntityBean> insuranceEntity) {
        this.insuranceEntity = insuranceEntity;
    }

    /**
     * Same live-reference behavior as the other list getters. The list is not checked against
     * PayInfoBean's PassengerCount.
     */
    public List<PassengerEntityBean> getPassengerEntity() {
        return passengerEntity;
    }

    public void setPassengerEntity(List<PassengerEntityBean> passengerEntity) {
        this.passengerEntity = passengerEntity;
    }

    public List<ViolationBean> getViolation() {
        return violation;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getViolation.
     */
    public void setViolation(List<ViolationBean> violation) {
        this.violation = violation;
    }

    public List<AirOrderInfoItem> getViolationVoyage() {
        return violationVoyage;
    }

    /**
     * Stores the caller's list directly. Putting this item into its own list creates a cycle,
     * which Java serialization tolerates by writing a back-reference.
     */
    public void setViolationVoyage(List<AirOrderInfoItem> violationVoyage) {
        this.violationVoyage = violationVoyage;
    }

    /**
     * Payment summary for the order. It keeps its own copies of the flight description and price
     * fields, independent of the outer class, plus lists of insurance prices and named price
     * lines.
     */
    public static class PayInfoBean extends AllOrderInfoItem implements Serializable {

        private String DepartDate;
        private String AirName;
        private String DepartCityName;
        private String ArriveCityName;
        private String FlightNo;
        private String CabinName;

        private double PayPrice;
        /**
         * Plain int with no check against the number of entries in the outer passengerEntity list.
         */
        private int PassengerCount;
        /**
         * One combined double here, while the outer class keeps MachineBuildExpenses and
         * FuelExpenses as separate values.
         */
        private double EngineBuiltFuel;
        private double UnitPrice;
        private double CompanyPrice;
        private double MakeupPrice;
        /**
         * Stored as given. The class does no subtraction, so whether this reduces PayPrice is up
         * to the code that fills both values.
         */
        private double DiscountMoney;
        private double ExpressCharges;//快递费
        /**
         * Both lists are null until set and keep entries in the order the caller supplied; nothing
         * sums their prices.
         */
        private List<InsurancePriceListBean> insurancePriceList;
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

        public void setAirName(String AirName) {
            this.AirName = AirName;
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

        public double getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(double PayPrice) {
            this.PayPrice = PayPrice;
        }

        public int getPassengerCount() {
            return PassengerCount;
        }

        public void setPassengerCount(int PassengerCount) {
            this.PassengerCount = PassengerCount;
        }

        public double getEngineBuiltFuel() {
            return EngineBuiltFuel;
        }

        public void setEngineBuiltFuel(double EngineBuiltFuel) {
            this.EngineBuiltFuel = EngineBuiltFuel;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(double UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public double getCompanyPrice() {
            return CompanyPrice;
        }

        public void setCompanyPrice(double CompanyPrice) {
            this.CompanyPrice = CompanyPrice;
        }

        public double getMakeupPrice() {
            return MakeupPrice;
        }

        public void setMakeupPrice(double MakeupPrice) {
            this.MakeupPrice = MakeupPrice;
        }

        public double getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(double DiscountMoney) {
            this.DiscountMoney = DiscountMoney;
        }

        public double getExpressCharges() {
            return ExpressCharges;
        }

        public void setExpressCharges(double ExpressCharges) {
            this.ExpressCharges = ExpressCharges;
        }

        public List<InsurancePriceListBean> getInsurancePriceList() {
            return insurancePriceList;
        }

        public void setInsurancePriceList(List<InsurancePriceListBean> insurancePriceList) {
            this.insurancePriceList = insurancePriceList;
        }

        public List<PriceModelBean> getPriceModel() {
            return priceModel;
        }

        public void setPriceModel(List<PriceModelBean> priceModel) {
            this.priceModel = priceModel;
        }

        /**
         * One name-and-amount pair. The amount is a double that reads 0.0 until setPrice is
         * called.
         */
        public static class InsurancePriceListBean extends AllOrderInfoItem implements Serializable {
            /**
             * Name : string
             * price : 0
             */

            private String Name;
            /**
             * Lowercase price, unlike PriceModelBean's Price, so the two pair classes have
             * different field names and are not interchangeable under name-based mapping.
             */
            private double price;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }

        /**
         * Same shape as InsurancePriceListBean, one label and one double amount, but with the
         * field names PriceName and Price.
         */
        public static class PriceModelBean extends AllOrderInfoItem implements Serializable {
            /**
             * PriceName : string
             * Price : 0
             */

            private String PriceName;
            private double Price;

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

    /**
     * One insurance product: a name plus a list of detail lines, which is null until set and
     * returned by reference.
     */
    public static class InsuranceEntityBean extends AllOrderInfoItem implements Serializable {

        private String InsuranceName;
        private List<InsuranceDetailBean> InsuranceDetail;

        public String getInsuranceName() {
            return InsuranceName;
        }

        public void setInsuranceName(String InsuranceName) {
            this.InsuranceName = InsuranceName;
        }

        public List<InsuranceDetailBean> getInsuranceDetail() {
            return InsuranceDetail;
        }

        public void setInsuranceDetail(List<InsuranceDetailBean> InsuranceDetail) {
            this.InsuranceDetail = InsuranceDetail;
        }

        /**
         * One label-and-text pair within an insurance product's detail list; both Strings start as
         * null.
         */
        public static class InsuranceDetailBean extends AllOrderInfoItem implements Serializable {

            private String Name;
            private String DetailName;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getDetailName() {
                return DetailName;
            }

            public void setDetailName(String DetailName) {
                this.DetailName = DetailName;
            }
        }
    }

    /**
     * One passenger on the order. These values are separate from the flat passenger fields on the
     * outer class, and setting them never updates those.
     */
    public static class PassengerEntityBean extends AllOrderInfoItem implements Serializable {
        /**
         * PassengerName : string
         * AttachMoney : string
         * CertificateType : 0
         * CertificateNumber : string
         * TicketNumber : string
         */


        private int PassengerId;

        private String PassengerName;
        private String AttachMoney;
        /**
         * Raw int code for the document type; there is no range check, and it reads 0 until set.
         */
        private int CertificateType;
        private String CertificateNumber;
        private String TicketNumber;

        /**
         * An int, while the outer FlightOrderId is a long. The value reads 0 until setPassengerId
         * is called.
         */
        public int getPassengerId() {
            return PassengerId;
        }

        public void setPassengerId(int passengerId) {
            PassengerId = passengerId;
        }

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

    /**
     * One violation entry with a type label and a reason, both Strings. The outer class stores a
     * separate pair with the same names that is never linked to these entries.
     */
    public static class ViolationBean extends AllOrderInfoItem implements Serializable {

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

        public void setViolationReasons(String ViolationReasons) {
            this.ViolationReasons = ViolationReasons;
        }
    }

}
