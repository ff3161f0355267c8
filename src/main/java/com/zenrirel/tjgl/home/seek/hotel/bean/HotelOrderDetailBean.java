/*
 * Holds one hotel order's details as a row for a multi-type list adapter. The item type fixed at
 * construction decides the row layout, and getters and setters carry the hotel, stay, approval,
 * payment, passenger and violation data. Lists and sub-objects are modelled by nested types:
 * passengers and violations as inner classes, and payment as a static PayInfoBean with its own
 * PriceModelBean lines. Several values exist twice, at top level and inside a nested type, and
 * nothing here keeps the two copies in step. Being Serializable, the object goes through Java
 * serialization only if every field value it reaches is serializable too.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * PS:酒店订单
 */
public class HotelOrderDetailBean implements MultiItemEntity, Serializable {

    private String HotelName;
    private String CheckInDate;
    private String CheckOutDate;
    private String HotelRoomName;
    private String Breakfast;
    private String BedType;
    private String HotelTelPhone;
    private String HotelItude;
    private String UnsubscribePolicy;
    private String examinationAndApproval;
    private String ExaminationAndApprovalDepartment;
    private String ExaminationAndApprovalContent;
    private String ExaminationAndApprovalRemarks;
    /**
     * TotalDiscount is an int, while the payment amounts below are doubles.
     */
    private int TotalDiscount;
    /**
     * getItemType returns this value. The constructor sets it and setItemType can change it later.
     */
    private int itemType;
    private String OrderLink;
    private String Mobile;
    private int PayType;
    /**
     * This PayPrice is separate from PayInfoBean's PayPrice, so setting one leaves the other as it
     * was.
     */
    private double PayPrice;
    private int PayStatus;
    /**
     * Both lists stay null until set, so a reader must check for null before iterating.
     */
    private List<PassengerEntityBean> passengerEntity;
    private List<ViolationBean> violation;
    private String HotelOrderId;
    private String BookingTime;
    private int OrderStatus;

    private String OrderAttributeStr;
    private int DealType;
    /**
     * Typed as Object, so any value can be stored here. For Java serialization the stored object
     * must itself be Serializable, or writing the bean throws NotSerializableException.
     */
    private Object BillInfo;//发票信息
    private int BookNumber;//所定份数
    private String CancelNotice;
    private String AuditStatusStr;//审核状态
    /**
     * The code and its text are set independently; nothing here derives AuditStatusStr from
     * AuditStatus. UserStatus and UserStatusStr work the same way.
     */
    private int AuditStatus;//审核状态
    private int OrderAttribute;//预定类型
    private String UserStatusStr;//用户类型
    private int UserStatus;//用户类型
    private String ViolationTypeString;//违规类型

    /**
     * CompanyPrice, UnitPrice and MakeupPrice also exist in PayInfoBean. The top-level copies are
     * separate fields with their own setters.
     */
    private double CompanyPrice;//公司支付
    private double UnitPrice;
    private double MakeupPrice;//补差价合计
    private PayInfoBean payInfo;
    private String HotelAddress;
    private String OrderNumber;
    private String PassengerName;//入住人
    /**
     * AttachMoney is a String at this level and also appears per passenger in PassengerEntityBean,
     * with no link between the two.
     */
    private String AttachMoney;

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        HotelAddress = hotelAddress;
    }

    public String getCancelNotice() {
        return CancelNotice;
    }

    public void setCancelNotice(String cancelNotice) {
        CancelNotice = cancelNotice;
    }

    public int getDealType() {
        return DealType;
    }

    public void setDealType(int dealType) {
        DealType = dealType;
    }

    public Object getBillInfo() {
        return BillInfo;
    }

    public void setBillInfo(Object billInfo) {
        BillInfo = billInfo;
    }

    public int getBookNumber() {
        return BookNumber;
    }

    public void setBookNumber(int bookNumber) {
        BookNumber = bookNumber;
    }

    public String getAuditStatusStr() {
        return AuditStatusStr;
    }

    public void setAuditStatusStr(String auditStatusStr) {
        AuditStatusStr = auditStatusStr;
    }

    public String getOrderAttributeStr() {
        return OrderAttributeStr;
    }

    public void setOrderAttributeStr(String orderAttributeStr) {
        OrderAttributeStr = orderAttributeStr;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    public int getOrderAttribute() {
        return OrderAttribute;
    }

    public void setOrderAttribute(int orderAttribute) {
        OrderAttribute = orderAttribute;
    }

    public double getCompanyPrice() {
        return CompanyPrice;
    }

    public void setCompanyPrice(double companyPrice) {
        CompanyPrice = companyPrice;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int userStatus) {
        UserStatus = userStatus;
    }

    public double getMakeupPrice() {
        return MakeupPrice;
    }

    public void setMakeupPrice(double makeupPrice) {
        MakeupPrice = makeupPrice;
    }

    public String getUserStatusStr() {
        return UserStatusStr;
    }

    public void setUserStatusStr(String userStatusStr) {
        UserStatusStr = userStatusStr;
    }

    public String getViolationTypeString() {
        return ViolationTypeString;
    }

    public void setViolationTypeString(String violationTypeString) {
        ViolationTypeString = violationTypeString;
    }

    public String getOrderDetail() {
        return OrderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        OrderDetail = orderDetail;
    }

    /**
     * OrderDetail is declared between methods, but field order has no effect in Java, so it is an
     * ordinary instance field that defaults to null.
     */
    private String OrderDetail;

    public String getPassengerName() {
        return PassengerName;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public String getAttachMoney() {
        return AttachMoney;
    }

    public void setAttachMoney(String attachMoney) {
        AttachMoney = attachMoney;
    }

    /**
     * This is the only constructor, so creating the bean always means choosing a row type first.
     * Every other field starts at null, 0 or 0.0.
     */
    public HotelOrderDetailBean(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getHotelOrderId() {
        return HotelOrderId;
    }

    public void setHotelOrderId(String HotelOrderId) {
        this.HotelOrderId = HotelOrderId;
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

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double PayPrice) {
        this.PayPrice = PayPrice;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String CheckInDate) {
        this.CheckInDate = CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String CheckOutDate) {
        this.CheckOutDate = CheckOutDate;
    }

    public String getHotelRoomName() {
        return HotelRoomName;
    }

    public void setHotelRoomName(String HotelRoomName) {
        this.HotelRoomName = HotelRoomName;
    }

    public String getBreakfast() {
        return Breakfast;
    }

    public void setBreakfast(String Breakfast) {
        this.Breakfast = Breakfast;
    }

    /**
     * HowNight, declared just below, is a plain stored count and is not computed from CheckInDate
     * and CheckOutDate. For example, dates three days apart still give 0 until setHowNight is
     * called.
     */
    public int getHowNight() {
        return HowNight;
    }

    public void setHowNight(int HowNight) {
        this.HowNight = HowNight;
    }

    private int HowNight;//几晚


    public String getBedType() {
        return BedType;
    }

    public void setBedType(String BedType) {
        this.BedType = BedType;
    }

    public String getHotelTelPhone() {
        return HotelTelPhone;
    }

    public void setHotelTelPhone(String HotelTelPhone) {
        this.HotelTelPhone = HotelTelPhone;
    }

    public String getHotelItude() {
        return HotelItude;
    }

    public void setHotelItude(String HotelItude) {
        this.HotelItude = HotelItude;
    }

    public String getUnsubscribePolicy() {
        return UnsubscribePolicy;
    }

    public void setUnsubscribePolicy(String UnsubscribePolicy) {
        this.UnsubscribePolicy = UnsubscribePolicy;
    }

    public String getExaminationAndApproval() {
        return examinationAndApproval;
    }

    public void setExaminationAndApproval(String examinationAndApproval) {
        this.examinationAndApproval = examinationAndApproval;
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
     * Returns the stored list itself rather than a copy, so a caller that adds to it changes the
     * bean's contents.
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

    public void setViolation(List<ViolationBean> violation) {
        this.violation = violation;
    }

    public int getTotalDiscount() {
        return TotalDiscount;
    }

    public void setTotalDiscount(int TotalDiscount) {
        this.TotalDiscount = TotalDiscount;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * A non-static inner class, so each passenger holds a hidden reference to an enclosing
     * HotelOrderDetailBean. It can only be created through an outer instance, and serializing a
     * passenger also writes out that outer bean.
     */
    public class PassengerEntityBean implements Serializable {
        private String PassengerName;
        private String Mobile;
        private String AttachMoney;

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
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
    }


    public String getViolationReasons() {
        return ViolationReasons;
    }

    public void setViolationReasons(String violationReasons) {
        ViolationReasons = violationReasons;
    }


    /**
     * The top-level ViolationReasons and ViolationTypeString are independent of the ones in each
     * ViolationBean in the violation list.
     */
    private String ViolationReasons;

    /**
     * Also an inner class, so each violation keeps a reference to its enclosing order bean, just
     * as PassengerEntityBean does.
     */
    public class ViolationBean implements Serializable {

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


    /**
     * Static, so it can be built without an order bean. It groups the order's priced breakdown.
     */
    public static class PayInfoBean implements Serializable {

        public double getMakeupPrice() {
            return MakeupPrice;
        }

        public void setMakeupPrice(double makeupPrice) {
            MakeupPrice = makeupPrice;
        }

        private double CompanyPrice;
        private double MakeupPrice;
        private double PayPrice;
        private double UnitPrice;
        private int BookNumber;
        /**
         * DiscountMoney and ExpressCharges are stored amounts only; nothing in this class combines
         * them with UnitPrice and BookNumber into PayPrice. For example, UnitPrice 300 with
         * BookNumber 2 does not set PayPrice to 600.
         */
        private double DiscountMoney;
        private double ExpressCharges;//快递费
        /**
         * Null until set. Each entry is a name-and-amount line.
         */
        private List<PriceModelBean> priceModel;

        public double getCompanyPrice() {
            return CompanyPrice;
        }

        public void setCompanyPrice(double companyPrice) {
            CompanyPrice = companyPrice;
        }

        public double getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(double payPrice) {
            PayPrice = payPrice;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            UnitPrice = unitPrice;
        }

        public int getBookNumber() {
            return BookNumber;
        }

        public void setBookNumber(int bookNumber) {
            BookNumber = bookNumber;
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

        public List<PriceModelBean> getPriceModel() {
            return priceModel;
        }

        public void setPriceModel(List<PriceModelBean> priceModel) {
            this.priceModel = priceModel;
        }

        /**
         * One labelled amount: PriceName holds the label and Price the value, and no currency is
         * stored.
         */
        public static class PriceModelBean implements Serializable {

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


}
