/*
 * Holds the data for one hotel booking request: who approves it, the trip purpose and any rule
 * violation with its reason, the stay dates and passengers, the booker's contact details, the
 * chosen hotel, room, rate and location, prices and discounts, and the cost center. All values are
 * set in the long constructor, which copies its arguments straight into fields. There are no
 * getters or setters. The empty constructor leaves all fields at Java defaults (null, 0, false).
 */
package com.zenrirel.tjgl.order.hotelBean;

import com.zenrirel.tjgl.order.bean.PassengerModel;

import java.util.List;

public class HotelInfoPublicRequestModel {

    private String ExamineUserId; //本地库的审批人ID
    private int ExamineDepartment; //本地库审批人所属的部门
    private String ExamineName;  //本地库的审批人姓名
    private String TripPurpose; //出差事由
    private boolean Illegal;  //是否违规
    private String  BreakRuleReason;  //违规原因
    private String EnterpriseUserId;
    private String ProductId;                 //行程编号
    private String CheckInTime;
    private String CheckOutTime;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up in this
     * request.
     */
    private List<PassengerModel> Passengers;
    private int    OrderAttribute;
    private String OrderLink;
    private String Mobile;
    private String Email;
    private String BookingUserId;
    private int BookNumber;
    private int Price;
    private String Token;
    private String HotelId;
    private String HotelName;
    private String HotelRoomId;
    private String HotelRoomName;
    private String Breakfast;
    private int AddUnitPrice;
    private String CityId;
    private String CityName;
    private String Country;
    private String Province;
    private int DiscountIntensity;
    private int IntensityType;
    private String SupplierId;
    private String BedType;
    private String HotelMobile;
    private String ProductName;
    private String RatePlanCategory;
    private String BookingUserName;
    private String Address;
    private int ViolationType;
    private int ViolationAudit;
    private int ViolationCheck ;
    private int UnitPrice;
    private int MakeupPrice;
    private String ReasonDetail;
    private String Source;
    private String EmpId;
    private String AgentId;
    private long CostCenterId;
    private int CenterType;
    private String CancelNotice;
    /**
     * Not taken from any constructor parameter: the full constructor always fills it with one
     * fixed value, and the empty constructor leaves it null.
     */
    private String MarkId;
    private String CancelPenaltyStart;

    /**
     * Arguments are matched by position only, and long runs of String and int parameters sit next
     * to each other, so two swapped values of the same type still compile and land in the wrong
     * fields. Note that userId fills BookingUserId and userName fills BookingUserName.
     */
    public HotelInfoPublicRequestModel(String examineUserId, int examineDepartment, String examineName, String tripPurpose, boolean illegal, String breakRuleReason, String enterpriseUserId, String productId, String checkInTime, String checkOutTime, List<PassengerModel> passengers, int orderAttribute, String orderLink, String mobile, String email, String userId, int bookNumber, int Price, String token, String hotelId, String hotelName, String hotelRoomId, String hotelRoomName, String breakfast, int addUnitPrice,
                                       String cityId, String cityName, String country, String province,
                                       int discountIntensity, int intensityType, String supplierId, String bedType, String hotelMobile, String productName, String ratePlanCategory, String userName,
                                       String address, int violationType, int violationAudit,int ViolationCheck ,int UnitPrice,int MakeupPrice,String ReasonDetail,String Source,String EmpId,String AgentId,long CostCenterId,int CenterType,String CancelNotice,String CancelPenaltyStart) {


        ExamineUserId = examineUserId;
        ExamineDepartment = examineDepartment;
        ExamineName = examineName;
        TripPurpose = tripPurpose;
        Illegal = illegal;
        BreakRuleReason = breakRuleReason;
        EnterpriseUserId = enterpriseUserId;
        ProductId = productId;
        CheckInTime = checkInTime;
        CheckOutTime = checkOutTime;
        Passengers = passengers;
        OrderAttribute = orderAttribute;
        OrderLink = orderLink;
        Mobile = mobile;
        Email = email;
        BookingUserId = userId;
        BookNumber = bookNumber;
        // Parameters spelled exactly like fields (Price here, and ViolationCheck through
        // CancelPenaltyStart below) hide those fields, so this. is needed; a bare Price = Price
        // would assign the parameter to itself and leave the field at 0.
        this.Price = Price;
        Token = token;
        HotelId = hotelId;

        HotelName = hotelName;
        HotelRoomId = hotelRoomId;
        HotelRoomName = hotelRoomName;
        Breakfast = breakfast;
        AddUnitPrice = addUnitPrice;
        CityId =cityId;
        CityName =cityName;
        Country =country ;
        Province =province ;
        DiscountIntensity =discountIntensity ;
        IntensityType =intensityType ;
        SupplierId =supplierId ;
        BedType =bedType ;
        HotelMobile =hotelMobile ;

        ExamineUserId = examineUserId;
        ProductName =productName ;
        RatePlanCategory =ratePlanCategory ;
        BookingUserName =userName ;
        Address = address;
        ViolationType = violationType;
        ViolationAudit = violationAudit;
        this.ViolationCheck =ViolationCheck ;
        this.UnitPrice = UnitPrice;
        this.MakeupPrice = MakeupPrice;
        this.ReasonDetail = ReasonDetail;
        this.Source = Source;
        this.EmpId = EmpId;
        this.AgentId =AgentId ;
        this.CostCenterId=CostCenterId;
        this.CenterType = CenterType;
        this.CancelNotice = CancelNotice ;
        this.MarkId ="21712071234316145" ;
        this.CancelPenaltyStart =CancelPenaltyStart;

    }

    /**
     * Leaves every field at its default, MarkId included, so a request made this way carries none
     * of the values the full constructor sets.
     */
    public HotelInfoPublicRequestModel() {
    }
}
