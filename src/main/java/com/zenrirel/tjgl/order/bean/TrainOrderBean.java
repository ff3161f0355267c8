/*
 * Holds one train order's detail as plain mutable data: trip and fare fields, status codes each
 * stored beside a display string, and nested lists for the price breakdown, insurance, passengers
 * and violations. Every accessor stores or returns its field unchanged, and nothing is computed,
 * validated or kept consistent between fields. The item type fixed at construction is what
 * getItemType reports to a multi-item list adapter, so one class can back several row layouts. The
 * class and its nested beans implement Serializable, so Java serialization can walk the whole
 * graph if every object put into the Object-typed fields is serializable too.
 */
package com.zenrirel.tjgl.order.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Description 火车订单详情
 */
public class TrainOrderBean implements MultiItemEntity, Serializable {


    /**
     * Row type returned by getItemType. Only the constructor assigns it, and there is no setter,
     * so it stays fixed for the object's life.
     */
    private int itemType;

    /**
     * The only constructor. Every other field starts at its Java default until a setter fills it:
     * null for strings, objects and lists, 0 or 0.0 for numbers, and false for booleans. For
     * example, new TrainOrderBean(2) yields getItemType() == 2 and getPassengerEntity() == null.
     */
    public TrainOrderBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Order identifiers are plain strings, so no parsing, format or range rule applies to them
     * here. No serialVersionUID is declared, so Java serialization derives one from the class
     * structure. Adding, removing or renaming members changes that value, and bytes written by the
     * earlier shape then no longer deserialize.
     */
    private String TrainOrderId;
    private String OrderNumber;
    private String ExternalOrderId;
    private String QueryBatchNumber;
    private String TrainCode;
    /**
     * TrainType is a code and TrainTypeStr is its display text. They are separate fields: setting
     * one leaves the other as it was, so whoever fills the bean must keep each code and text pair
     * in step. The same holds for every other int and Str pair in this class.
     */
    private int TrainType;
    private String TrainTypeStr;
    private String DepartStation;
    /**
     * DepartDate and DepartDateStr are two independent strings. Neither is parsed or formatted
     * from the other, and DepartTime and WeekDay further down are likewise unrelated to them.
     */
    private String DepartDate;
    private String DepartDateStr;
    private String ArriveStation;
    private String ArriveDate;
    private String StartStation;
    private String EndStation;
    /**
     * CostTime and CostTimeStr are stored separately. The bean never converts a duration into its
     * display form, so the caller supplies both.
     */
    private String CostTime;
    private String CostTimeStr;
    private String SeatType;
    /**
     * TicketFee, ServiceFee and SettleFee are independent doubles. The bean never adds them, so a
     * displayed total must come from the caller or from PayPrice as it was set.
     */
    private double TicketFee;
    private double ServiceFee;
    private double SettleFee;
    private int Insurance;
    private String Mobile;
    private String Email;

    /**
     * These are three separate status codes. Only OrderStatus and UserStatus have text companions
     * (OrderStatusText and UserStatusStr); ProxyStatus has none, so showing it needs a mapping
     * outside this class.
     */
    private int OrderStatus;
    private int ProxyStatus;
    private int UserStatus;
    private String OrderStatusText;
    private String UserStatusStr;
    private int OrderType;
    private String OrderTypeStr;
    private int PayType;
    private String PayTypeStr;
    /**
     * Unlike the other ...Str fields this one is typed Object, so callers must check its runtime
     * type before treating it as text. Java serialization of the bean also requires whatever
     * object is stored here to be Serializable.
     */
    private Object PayStatusStr;
    /**
     * Nested price breakdown. It is null until setPayInfo runs, so readers must null-check it
     * before calling getListPriceModel or getPriceDetail on it.
     */
    private PayInfoBean payInfo;
    private double PayPrice;
    private int PayStatus;
    /**
     * The four ExaminationAndApproval strings are stored as given and have no link to AuditStatus
     * or ExamineStatus.
     */
    private String ExaminationAndApproval;
    private String ExaminationAndApprovalDepartment;
    private String ExaminationAndApprovalContent;
    private String ExaminationAndApprovalRemarks;
    /**
     * This single violation type and reasons pair exists alongside the violation list and each
     * passenger's ViolationReasons. None of the three is filled from the others.
     */
    private String ViolationTypeString;
    private String ViolationReasons;
    private String SupplierId;
    private String InsuranceName;
    /**
     * DeductionPrice is a stored amount only. Nothing subtracts it from PayPrice or TicketFee.
     */
    private double DeductionPrice;
    private int BookingAmount;
    private String BookingTime;
    private String OutTicketDate;
    private String BookingUserId;
    /**
     * Remark is typed Object like PayStatusStr, so the same rules apply: check its runtime type
     * before reading it, and store only a Serializable value if the bean is to be serialized.
     */
    private Object Remark;
    /**
     * SuppliersPerRealGet, ProxyRealGet and PlatformCommission are independent doubles. No
     * relation between them, or with PayPrice or CompanyPrice, is enforced here.
     */
    private double SuppliersPerRealGet;
    private double ProxyRealGet;
    private double PlatformCommission;
    private int AuditStatus;
    private String AuditStatusStr;
    /**
     * OrderAttribute and OrderAttributeStr form another code and text pair that the caller must
     * keep in step.
     */
    private int OrderAttribute;
    private String OrderAttributeStr;
    private double CompanyPrice;
    /**
     * Both lists stay null until their setters run. The getters return the stored list itself, so
     * elements added or removed through a returned list also change what this bean holds.
     */
    private List<InsuranceEntityBean> insuranceEntity;
    private List<PassengerEntityBean> passengerEntity;

    /**
     * ExamineStatus and ExamineId are a separate pair from AuditStatus and AuditStatusStr. Nothing
     * here keeps the two status fields aligned.
     */
    private int ExamineStatus;
    private String ExamineId;

    public int getExamineStatus() {
        return ExamineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        ExamineStatus = examineStatus;
    }

    public String getExamineId() {
        return ExamineId;
    }

    public void setExamineId(String examineId) {
        ExamineId = examineId;
    }

    /**
     * Because the accessors are named isTrain and setTrain, bean-style tools see this flag as the
     * property train. It is false until setTrain(true) is called.
     */
    private boolean isTrain;

    public String getTrainBox() {
        return TrainBox;
    }

    public void setTrainBox(String trainBox) {
        TrainBox = trainBox;
    }

    /**
     * The order-level TrainBox, SeatNo, Number and PassengerName mirror fields that each
     * PassengerEntityBean also has. The two copies are stored apart and never synchronized, so
     * changing a passenger's seat does not change these values.
     */
    private String TrainBox;
    private String TicketBillNo;

    public String getTicketBillNo() {
        return TicketBillNo;
    }

    public void setTicketBillNo(String ticketBillNo) {
        TicketBillNo = ticketBillNo;
    }

    private String SeatNo;

    public String getSeatNo() {
        return SeatNo;
    }

    public void setSeatNo(String seatNo) {
        SeatNo = seatNo;
    }

    private String WeekDay;

    public String getWeekDay() {
        return WeekDay;
    }

    public void setWeekDay(String weekDay) {
        WeekDay = weekDay;
    }

    public boolean isTrain() {
        return isTrain;
    }

    public void setTrain(boolean train) {
        isTrain = train;
    }

    public String getDepartDateStr() {
        return DepartDateStr;
    }

    public void setDepartDateStr(String departDateStr) {
        DepartDateStr = departDateStr;
    }

    public String getCostTimeStr() {
        return CostTimeStr;
    }

    public void setCostTimeStr(String costTimeStr) {
        CostTimeStr = costTimeStr;
    }

    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * DepartTime and ArriveTime are strings kept apart from DepartDate and ArriveDate. Combining a
     * date with a time is left to the caller.
     */
    private String DepartTime;
    private String ArriveTime;

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String arriveTime) {
        ArriveTime = arriveTime;
    }

    public String getInsuranceName() {
        return InsuranceName;
    }

    public void setInsuranceName(String InsuranceName) {
        this.InsuranceName = InsuranceName;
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

    public void setViolationReasons(String ViolationReasons) {
        this.ViolationReasons = ViolationReasons;
    }

    private String Number;
    private String PassengerName;

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    private String OrderDetail;

    public String getOrderDetail() {
        return OrderDetail;
    }

    public void setOrderDetail(String OrderDetail) {
        this.OrderDetail = OrderDetail;
    }


    /**
     * MakeupPrice and TotalDiscount are only stored. PayPrice is not adjusted by either, so
     * setting TotalDiscount to 10.0 leaves a PayPrice of 100.0 still at 100.0.
     */
    private double MakeupPrice;//补价
    private double TotalDiscount;//总计优惠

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

    /**
     * DealType is a bare int with no text companion, so readers must interpret the code
     * themselves.
     */
    private int DealType;

    public int getDealType() {
        return DealType;
    }

    public void setDealType(int DealType) {
        this.DealType = DealType;
    }

    public String getUserStatusStr() {
        return UserStatusStr;
    }

    public void setUserStatusStr(String UserStatusStr) {
        this.UserStatusStr = UserStatusStr;
    }

    public String getOrderStatusText() {
        return OrderStatusText;
    }

    public void setOrderStatusText(String OrderStatusText) {
        this.OrderStatusText = OrderStatusText;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public String getOrderTypeStr() {
        return OrderTypeStr;
    }

    public void setOrderTypeStr(String OrderTypeStr) {
        this.OrderTypeStr = OrderTypeStr;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public String getPayTypeStr() {
        return PayTypeStr;
    }

    public void setPayTypeStr(String PayTypeStr) {
        this.PayTypeStr = PayTypeStr;
    }

    /**
     * Returns the stored object unchanged, which may be a String, another type or null.
     */
    public Object getPayStatusStr() {
        return PayStatusStr;
    }

    public void setPayStatusStr(Object PayStatusStr) {
        this.PayStatusStr = PayStatusStr;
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

    public double getCompanyPrice() {
        return CompanyPrice;
    }

    public void setCompanyPrice(double CompanyPrice) {
        this.CompanyPrice = CompanyPrice;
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


    /**
     * List of violation entries, null until setViolation runs. It is not derived from the single
     * ViolationTypeString and ViolationReasons pair above, so a screen can show either source or
     * both.
     */
    private List<ViolationBean> violation;

    public List<ViolationBean> getViolation() {
        return violation;
    }

    public void setViolation(List<ViolationBean> violation) {
        this.violation = violation;
    }

    public String getExaminationAndApproval() {
        return ExaminationAndApproval;
    }

    public void setExaminationAndApproval(String ExaminationAndApproval) {
        this.ExaminationAndApproval = ExaminationAndApproval;
    }

    public String getExaminationAndApprovalDepartment() {
        return ExaminationAndApprovalDepartment;
    }

    public void setExaminationAndApprovalDepartment(String ExaminationAndApprovalDepartment) {
        this.ExaminationAndApprovalDepartment = ExaminationAndApprovalDepartment;
    }

    public String getExaminationAndApprovalContent() {
        return ExaminationAndApprovalContent;
    }

    public void setExaminationAndApprovalContent(String ExaminationAndApprovalContent) {
        this.ExaminationAndApprovalContent = ExaminationAndApprovalContent;
    }

    public String getExaminationAndApprovalRemarks() {
        return ExaminationAndApprovalRemarks;
    }

    public void setExaminationAndApprovalRemarks(String ExaminationAndApprovalRemarks) {
        this.ExaminationAndApprovalRemarks = ExaminationAndApprovalRemarks;
    }

    /**
     * Returns the nested price object by reference, or null if it was never set.
     */
    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * One violation entry: a type text with its reasons. The field names match the order-level
     * pair, but each list element is a separate object.
     */
    public static class ViolationBean implements Serializable {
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

    public String getTrainOrderId() {
        return TrainOrderId;
    }

    public void setTrainOrderId(String TrainOrderId) {
        this.TrainOrderId = TrainOrderId;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getExternalOrderId() {
        return ExternalOrderId;
    }

    public void setExternalOrderId(String ExternalOrderId) {
        this.ExternalOrderId = ExternalOrderId;
    }

    public String getQueryBatchNumber() {
        return QueryBatchNumber;
    }

    public void setQueryBatchNumber(String QueryBatchNumber) {
        this.QueryBatchNumber = QueryBatchNumber;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String TrainCode) {
        this.TrainCode = TrainCode;
    }

    public int getTrainType() {
        return TrainType;
    }

    public void setTrainType(int TrainType) {
        this.TrainType = TrainType;
    }

    public String getTrainTypeStr() {
        return TrainTypeStr;
    }

    public void setTrainTypeStr(String TrainTypeStr) {
        this.TrainTypeStr = TrainTypeStr;
    }

    public String getDepartStation() {
        return DepartStation;
    }

    public void setDepartStation(String DepartStation) {
        this.DepartStation = DepartStation;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String DepartDate) {
        this.DepartDate = DepartDate;
    }

    public String getArriveStation() {
        return ArriveStation;
    }

    public void setArriveStation(String ArriveStation) {
        this.ArriveStation = ArriveStation;
    }

    public String getArriveDate() {
        return ArriveDate;
    }

    public void setArriveDate(String ArriveDate) {
        this.ArriveDate = ArriveDate;
    }

    public String getStartStation() {
        return StartStation;
    }

    public void setStartStation(String StartStation) {
        this.StartStation = StartStation;
    }

    public String getEndStation() {
        return EndStation;
    }

    public void setEndStation(String EndStation) {
        this.EndStation = EndStation;
    }


    public String getCostTime() {
        return CostTime;
    }

    public void setCostTime(String CostTime) {
        this.CostTime = CostTime;
    }

    public String getSeatType() {
        return SeatType;
    }

    public void setSeatType(String SeatType) {
        this.SeatType = SeatType;
    }

    public double getTicketFee() {
        return TicketFee;
    }

    public void setTicketFee(double TicketFee) {
        this.TicketFee = TicketFee;
    }

    public double getServiceFee() {
        return ServiceFee;
    }

    public void setServiceFee(double ServiceFee) {
        this.ServiceFee = ServiceFee;
    }

    public double getSettleFee() {
        return SettleFee;
    }

    public void setSettleFee(double SettleFee) {
        this.SettleFee = SettleFee;
    }

    public int getInsurance() {
        return Insurance;
    }

    public void setInsurance(int Insurance) {
        this.Insurance = Insurance;
    }


    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    /**
     * The order link is kept as an opaque string. Nothing here validates or builds it.
     */
    private String OrderLink;

    public String getOrderLink() {
        return OrderLink;
    }

    public void setOrderLink(String orderLink) {
        OrderLink = orderLink;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public int getProxyStatus() {
        return ProxyStatus;
    }

    public void setProxyStatus(int ProxyStatus) {
        this.ProxyStatus = ProxyStatus;
    }

    public int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int UserStatus) {
        this.UserStatus = UserStatus;
    }


    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double PayPrice) {
        this.PayPrice = PayPrice;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }


    public String getSupplierId() {
        return SupplierId;
    }

    public void setSupplierId(String SupplierId) {
        this.SupplierId = SupplierId;
    }

    public double getDeductionPrice() {
        return DeductionPrice;
    }

    public void setDeductionPrice(double DeductionPrice) {
        this.DeductionPrice = DeductionPrice;
    }

    public int getBookingAmount() {
        return BookingAmount;
    }

    public void setBookingAmount(int BookingAmount) {
        this.BookingAmount = BookingAmount;
    }

    public String getBookingTime() {
        return BookingTime;
    }

    public void setBookingTime(String BookingTime) {
        this.BookingTime = BookingTime;
    }

    public String getOutTicketDate() {
        return OutTicketDate;
    }

    public void setOutTicketDate(String OutTicketDate) {
        this.OutTicketDate = OutTicketDate;
    }

    public String getBookingUserId() {
        return BookingUserId;
    }

    public void setBookingUserId(String BookingUserId) {
        this.BookingUserId = BookingUserId;
    }

    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object Remark) {
        this.Remark = Remark;
    }

    public double getSuppliersPerRealGet() {
        return SuppliersPerRealGet;
    }

    public void setSuppliersPerRealGet(double SuppliersPerRealGet) {
        this.SuppliersPerRealGet = SuppliersPerRealGet;
    }

    public double getProxyRealGet() {
        return ProxyRealGet;
    }

    public void setProxyRealGet(double ProxyRealGet) {
        this.ProxyRealGet = ProxyRealGet;
    }

    public double getPlatformCommission() {
        return PlatformCommission;
    }

    public void setPlatformCommission(double PlatformCommission) {
        this.PlatformCommission = PlatformCommission;
    }


    /**
     * Holds two price lists that are set and read independently. listPriceModel is a flat list of
     * priced lines, and priceDetail is a list of named groups, each with its own lines. Either
     * list may be null while the other is filled.
     */
    public static class PayInfoBean implements Serializable {
        private List<ListPriceModelBean> listPriceModel;
        private List<PriceDetailBean> priceDetail;

        public List<ListPriceModelBean> getListPriceModel() {
            return listPriceModel;
        }

        public void setListPriceModel(List<ListPriceModelBean> listPriceModel) {
            this.listPriceModel = listPriceModel;
        }

        public List<PriceDetailBean> getPriceDetail() {
            return priceDetail;
        }

        public void setPriceDetail(List<PriceDetailBean> priceDetail) {
            this.priceDetail = priceDetail;
        }

        /**
         * One priced line with a name, a count and a price. Nothing multiplies Count by Price:
         * with Count 2 and Price 50.0, getPrice still returns 50.0, so a line total such as 100.0
         * must be computed by the caller.
         */
        public static class ListPriceModelBean implements Serializable {
            private String PriceName;
            private int Count;
            private double Price;


            public int getCount() {
                return Count;
            }

            public void setCount(int count) {
                Count = count;
            }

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

        /**
         * A named group of priced lines. Inside this class the name ListPriceModelBean refers to
         * the class nested below, not to PayInfoBean.ListPriceModelBean. The two types have the
         * same fields but are distinct, so a line cannot move between the flat list and a group's
         * list without being copied into the other type.
         */
        public static class PriceDetailBean implements Serializable {
            private String Name;
            private List<ListPriceModelBean> listPriceModel;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public List<ListPriceModelBean> getListPriceModel() {
                return listPriceModel;
            }

            public void setListPriceModel(List<ListPriceModelBean> listPriceModel) {
                this.listPriceModel = listPriceModel;
            }

            /**
             * This type has the same shape as the flat-list line type. Code that fills both lists
             * must construct the matching type for each list, since one type cannot be assigned to
             * the other.
             */
            public static class ListPriceModelBean implements Serializable {
                private String PriceName;
                private int Count;
                private double Price;


                public int getCount() {
                    return Count;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }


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

    /**
     * One insurance entry with its detail lines. This InsuranceName belongs to the entry and is
     * separate from the order-level InsuranceName string and the Insurance int.
     */
    public static class InsuranceEntityBean implements Serializable {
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
         * Adds Name and DetailName to whatever AllOrderInfoItem declares. For Java serialization,
         * if that superclass is not itself Serializable, its fields are not written, and reading
         * requires it to have an accessible no-argument constructor.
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

    public List<InsuranceEntityBean> getInsuranceEntity() {
        return insuranceEntity;
    }

    public void setInsuranceEntity(List<InsuranceEntityBean> insuranceEntity) {
        this.insuranceEntity = insuranceEntity;
    }

    /**
     * One passenger and their ticket: identity and document codes, seat data, ticket status, and
     * department and violation data. Each field is stored exactly as given, and the seat values
     * here are independent of the order-level TrainBox and SeatNo.
     */
    public static class PassengerEntityBean implements Serializable {
        private int PassengerId;
        private String PassengerName;
        private String PassengerSex;
        private int IdentityType;
        private String IdentityTypeStr;
        /**
         * DoumentType and DoumentTypeStr pair a code with its display text. Like IdentityType and
         * IdentityTypeStr, the two are set independently, so the caller keeps them consistent.
         */
        private int DoumentType;
        private String DoumentTypeStr;
        private String Number;
        private String Birthday;
        private String Mobile;
        private String TrainBox;
        private String SeatNo;
        private String SeatType;
        private String SeatDescribe;
        /**
         * TicketTime is typed Object, so a caller must check its runtime type before formatting
         * it. It must also be Serializable for the passenger to serialize.
         */
        private Object TicketTime;
        private int TicketStatus;
        private String TicketStatusStr;
        /**
         * AttachMoney is held as a string, unlike the double amounts on the order. Any arithmetic
         * on it needs the caller to parse it first and to handle null or non-numeric text.
         */
        private String AttachMoney;
        /**
         * Because the accessors are isIllegal and setIllegal, bean-style tools see this flag as
         * the property illegal. It defaults to false.
         */
        private boolean IsIllegal;
        private String SeatTypeStr;
        private String Department;
        private String PassengerDepartment;
        private String ViolationReasons;

        public void setViolationReasons(String ViolationReasons) {
            this.ViolationReasons = ViolationReasons;
        }

        public String getViolationReasons() {
            return ViolationReasons;
        }

        public void setPassengerDepartment(String passengerDepartment) {
            PassengerDepartment = passengerDepartment;
        }

        public String getPassengerDepartment() {
            return PassengerDepartment;
        }

        public void setDepartment(String department) {
            Department = department;
        }

        public String getDepartment() {
            return Department;
        }

        public void setSeatTypeStr(String seatTypeStr) {
            SeatTypeStr = seatTypeStr;
        }

        public String getSeatTypeStr() {
            return SeatTypeStr;
        }

        public void setIllegal(boolean illegal) {
            IsIllegal = illegal;
        }

        public boolean isIllegal() {
            return IsIllegal;
        }

        public String getAttachMoney() {
            return AttachMoney;
        }

        public void setAttachMoney(String AttachMoney) {
            this.AttachMoney = AttachMoney;
        }

        public int getPassengerId() {
            return PassengerId;
        }

        public void setPassengerId(int PassengerId) {
            this.PassengerId = PassengerId;
        }

        public String getPassengerName() {
            return PassengerName;
        }

        public void setPassengerName(String PassengerName) {
            this.PassengerName = PassengerName;
        }

        public String getPassengerSex() {
            return PassengerSex;
        }

        public void setPassengerSex(String PassengerSex) {
            this.PassengerSex = PassengerSex;
        }

        public int getIdentityType() {
            return IdentityType;
        }

        public void setIdentityType(int IdentityType) {
            this.IdentityType = IdentityType;
        }

        public String getIdentityTypeStr() {
            return IdentityTypeStr;
        }

        public void setIdentityTypeStr(String IdentityTypeStr) {
            this.IdentityTypeStr = IdentityTypeStr;
        }

        public int getDoumentType() {
            return DoumentType;
        }

        public void setDoumentType(int DoumentType) {
            this.DoumentType = DoumentType;
        }

        public String getDoumentTypeStr() {
            return DoumentTypeStr;
        }

        public void setDoumentTypeStr(String DoumentTypeStr) {
            this.DoumentTypeStr = DoumentTypeStr;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getTrainBox() {
            return TrainBox;
        }

        public void setTrainBox(String TrainBox) {
            this.TrainBox = TrainBox;
        }

        public String getSeatNo() {
            return SeatNo;
        }

        public void setSeatNo(String SeatNo) {
            this.SeatNo = SeatNo;
        }

        public String getSeatType() {
            return SeatType;
        }

        public void setSeatType(String SeatType) {
            this.SeatType = SeatType;
        }

        public String getSeatDescribe() {
            return SeatDescribe;
        }

        public void setSeatDescribe(String SeatDescribe) {
            this.SeatDescribe = SeatDescribe;
        }

        public Object getTicketTime() {
            return TicketTime;
        }

        public void setTicketTime(Object TicketTime) {
            this.TicketTime = TicketTime;
        }

        public int getTicketStatus() {
            return TicketStatus;
        }

        public void setTicketStatus(int TicketStatus) {
            this.TicketStatus = TicketStatus;
        }

        public String getTicketStatusStr() {
            return TicketStatusStr;
        }

        public void setTicketStatusStr(String TicketStatusStr) {
            this.TicketStatusStr = TicketStatusStr;
        }
    }

    /**
     * Returns the stored list or null. Iterating the result without a null check throws
     * NullPointerException when no passengers were set.
     */
    public List<PassengerEntityBean> getPassengerEntity() {
        return passengerEntity;
    }

    public void setPassengerEntity(List<PassengerEntityBean> passengerEntity) {
        this.passengerEntity = passengerEntity;
    }

    /**
     * Implements the MultiItemEntity contract from the adapter library. A multi-item adapter calls
     * this method to choose the layout registered for the returned value, so the number passed to
     * the constructor must be one that adapter has registered.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
