/*
 * Carries the details of one hotel order under approval: stay dates, room, prices, policy texts
 * and approval content. It also holds lists of passengers and violations and a nested payment
 * summary, and reports a row type through getItemType for a BaseRecyclerViewAdapterHelper
 * multi-type adapter. The outer class and all three nested classes implement Serializable, so a
 * whole instance, including its lists and payInfo, can be written with Java serialization as long
 * as the list objects assigned are serializable. Several values exist both on the outer object and
 * in a nested class; nothing copies between them, so callers choose which copy to fill and read.
 */
package com.zenrirel.tjgl.mine.approvel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field changes it, and data written with the earlier structure
 * then fails to read back.
 */
public class HotelApprovelDetailBean implements MultiItemEntity, Serializable {

    /**
     * Row type for the adapter. It is set by the constructor or setItemType and read only through
     * getItemType.
     */
    private int itemType;
    private String ExamineId;
    private int ExamineStatus;
    private long OrderNumber;
    private int OrderStatus;
    private String OrderStatusStr;
    private String BookingTime;
    /**
     * PayPrice, EmpPrice and CompanyPrice are independent doubles; no method here checks that they
     * add up or derives one from another.
     */
    private double PayPrice;
    private double EmpPrice;
    private double CompanyPrice;
    private String HotelName;
    /**
     * Check-in and check-out dates are Strings, and HowNight is stored separately rather than
     * computed from them, so changing a date does not update the night count.
     */
    private String CheckInDate;
    private String CheckOutDate;
    private String HotelRoomName;
    private String Breakfast;
    private int HowNight;
    private String BedType;
    private String HotelTelPhone;
    private String UnsubscribePolicy;
    private String ExaminationAndApprovalContent;
    private String ExaminationAndApprovalRemarks;
    private String OrderLink;
    private String Mobile;
    /**
     * MakeupPrice is an int while the other prices are doubles; assigning a value with a
     * fractional part requires a cast, and the cast drops the fraction.
     */
    private int MakeupPrice;
    private double UnitPrice;
    private int BookNumber;
    /**
     * These fields are declared as the List interface, which is not itself Serializable.
     * Serializing this object succeeds only if the list objects assigned are serializable, as
     * java.util.ArrayList is.
     */
    private List<PassengerBean> passenger;
    private List<ViolationBean> violation;
    /**
     * Nested payment summary, null until setPayInfo is called. Its price, count, night and
     * hotel-name fields duplicate outer fields without being linked to them.
     */
    private PayInfoBean payInfo;
    /**
     * IsIllegal, PassengerName, ViolationReasons, Department and TravelStr mirror the nested
     * PassengerBean, and ViolationTypeString mirrors ViolationBean. They let one instance carry a
     * single passenger's or violation's values directly, and nothing keeps them in step with the
     * lists.
     */
    private boolean IsIllegal;
    private String PassengerName;
    private String ViolationReasons;
    private String Department;
    private String ViolationTypeString;
    private String TravelStr;

    /**
     * The only constructor. Java deserialization does not run it and restores itemType from the
     * stream instead, so any logic added here is skipped for instances read back that way.
     */
    public HotelApprovelDetailBean(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getViolationTypeString() {
        return ViolationTypeString;
    }

    public void setViolationTypeString(String violationTypeString) {
        ViolationTypeString = violationTypeString;
    }

    public String getTravelStr() {
        return TravelStr;
    }

    public void setTravelStr(String travelStr) {
        TravelStr = travelStr;
    }

    public String getViolationReasons() {
        return ViolationReasons;
    }

    public void setViolationReasons(String violationReasons) {
        ViolationReasons = violationReasons;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public int getMakeupPrice() {
        return MakeupPrice;
    }

    public void setMakeupPrice(int makeupPrice) {
        MakeupPrice = makeupPrice;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * These accessors give the JavaBeans property name illegal. The nested PassengerBean uses
     * isIsIllegal/setIsIllegal for a field of the same name, so code that binds by property name
     * must use different names for the two.
     */
    public boolean isIllegal() {
        return IsIllegal;
    }

    public void setIllegal(boolean illegal) {
        IsIllegal = illegal;
    }

    public int getBookNumber() {
        return BookNumber;
    }

    public void setBookNumber(int bookNumber) {
        BookNumber = bookNumber;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public String getExamineId() {
        return ExamineId;
    }

    public void setExamineId(String ExamineId) {
        this.ExamineId = ExamineId;
    }

    public int getExamineStatus() {
        return ExamineStatus;
    }

    public void setExamineStatus(int ExamineStatus) {
        this.ExamineStatus = ExamineStatus;
    }

    public long getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(long OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getOrderStatusStr() {
        return OrderStatusStr;
    }

    public void setOrderStatusStr(String OrderStatusStr) {
        this.OrderStatusStr = OrderStatusStr;
    }

    public String getBookingTime() {
        return BookingTime;
    }

    public void setBookingTime(String BookingTime) {
        this.BookingTime = BookingTime;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double PayPrice) {
        this.PayPrice = PayPrice;
    }

    public double getEmpPrice() {
        return EmpPrice;
    }

    public void setEmpPrice(double EmpPrice) {
        this.EmpPrice = EmpPrice;
    }

    public double getCompanyPrice() {
        return CompanyPrice;
    }

    public void setCompanyPrice(double CompanyPrice) {
        this.CompanyPrice = CompanyPrice;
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

    public int getHowNight() {
        return HowNight;
    }

    public void setHowNight(int HowNight) {
        this.HowNight = HowNight;
    }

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

    public String getUnsubscribePolicy() {
        return UnsubscribePolicy;
    }

    public void setUnsubscribePolicy(String UnsubscribePolicy) {
        this.UnsubscribePolicy = UnsubscribePolicy;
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

    public List<PassengerBean> getPassenger() {
        return passenger;
    }

    public void setPassenger(List<PassengerBean> passenger) {
        this.passenger = passenger;
    }

    public List<ViolationBean> getViolation() {
        return violation;
    }

    public void setViolation(List<ViolationBean> violation) {
        this.violation = violation;
    }

    /**
     * One passenger with department, violation flag and reason text. The TravelStr setter assigns
     * its field directly because its parameter differs in case; the other setters need this.
     * because their parameters shadow the fields.
     */
    public static class PassengerBean implements Serializable {

        private String PassengerName;
        private String Department;
        private boolean IsIllegal;
        private String ViolationReasons;
        private String TravelStr;

        public String getTravelStr() {
            return TravelStr;
        }

        public void setTravelStr(String travelStr) {
            TravelStr = travelStr;
        }

        public String getPassengerName() {
            return PassengerName;
        }

        public void setPassengerName(String PassengerName) {
            this.PassengerName = PassengerName;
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
    }

    /**
     * One violation entry holding a type text and its reason text, both null until set.
     */
    public static class ViolationBean implements Serializable {

        private String ViolationTypeString;
        private String ViolationReasons;

        public String getViolationTypeString() {
            return ViolationTypeString;
        }

        public void setViolationTypeString(String ViolationTypeString) {
            this.ViolationTypeString = ViolationTypeString;
        }

        public String getViolationReasons() {
            return ViolationReasons;
        }

        public void setViolationReasons(String ViolationReasons) {
            this.ViolationReasons = ViolationReasons;
        }
    }

    /**
     * Payment summary with unit price, booking count, nights and totals. No method computes
     * PayPrice from UnitPrice, BookNumber and HowNight, so the values set are returned exactly as
     * given.
     */
    public static class PayInfoBean implements Serializable {
        private int MakeupPrice;
        private double CompanyPrice;
        private double PayPrice;
        private double UnitPrice;
        private int BookNumber;
        private int HowNight;
        private String HotelName;

        public int getMakeupPrice() {
            return MakeupPrice;
        }

        public void setMakeupPrice(int makeupPrice) {
            MakeupPrice = makeupPrice;
        }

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

        public int getHowNight() {
            return HowNight;
        }

        public void setHowNight(int howNight) {
            HowNight = howNight;
        }

        public String getHotelName() {
            return HotelName;
        }

        public void setHotelName(String hotelName) {
            HotelName = hotelName;
        }
    }
}
