/*
 * Carries the full set of values for placing a hotel order. One positional constructor takes all
 * of them and stores them in private fields. The class declares no getters or setters, so the
 * values cannot be changed once the object is built. toString exposes only a handful of order and
 * contact fields. Prices and counts are int here, while the cost centre id is a long.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

public class HotelOrderBusinessModel {
    private String ProductId;
    private String CheckInTime;
    private String CheckOutTime;
    private int OrderAttribute;
    private String Number;
    private String OrderLink;
    private String Mobile;
    private String Email;
    private int BookNumber;
    /**
     * UnitPrice is an int, unlike the double prices in the order detail bean, so a fractional
     * amount cannot be held here.
     */
    private int UnitPrice;
    private int DiscountIntensity;
    private String Area;
    private String Country;
    private String SupplierId;
    private int IntensityType;
    private int RuleId;
    private String BedType;
    private String HotelRoomId;
    private String HotelId;
    private String Passengers;
    private String HotelMobile;
    private int LateArrivalTime;
    private String Floor;
    private String CityId;
    private String Breakfast;
    private String BookingUserId;
    private String BillInfo;
    private String RatePlanCategory;
    private int AuditStatus;
    private String Broadband;
    private String CityName;
    private String HotelRoomName;
    private String Province;
    /**
     * AddUnitPrice is kept as a String even though UnitPrice is an int, so any number format is up
     * to whoever builds the object.
     */
    private String AddUnitPrice;


    private String Token;
    private String ProductName;
    private String Address;
    private String HotelName;
    private String CancelNotice;

    private int BillInfoId;
    private int DeliveryAddressId;
    private int BillPrice;
    private String BillList;
    private String Details;
    private String Source;
    private String EmpId;
    private String AgentId;
    /**
     * CostCenterId is the only long field, and the constructor also takes it as a long, so values
     * beyond the int range pass through unchanged.
     */
    private long CostCenterId;
    private int CenterType;
    private String CancelPenaltyStart;

    /**
     * All fifty values are positional, and many neighbouring parameters share the String type
     * (mobile and email, for example). Swapping two such arguments at a call site still compiles
     * and silently stores each value in the other's field.
     */
    public HotelOrderBusinessModel(String productId, String checkInTime, String checkOutTime, int orderAttribute,
                                   String number, String orderLink, String mobile, String email, int bookNumber,
                                   int unitPrice, int discountIntensity, String area, String country, String supplierId,
                                   int intensityType, int ruleId, String bedType, String hotelRoomId, String hotelId,
                                   String passengers, String hotelMobile, int lateArrivalTime, String floor, String cityId, String breakfast,
                                   String bookingUserId, String billInfo, String ratePlanCategory,
                                   int auditStatus, String broadband, String cityName,
                                   String hotelRoomName, String province,
                                   String addUnitPrice, String token, String productName, String address, String hotelName, String CancelNotice,
                                   int BillInfoId, int DeliveryAddressId, int BillPrice,
                                   String BillList, String Details, String Source, String EmpId, String AgentId, long CostCenterId, int CenterType, String CancelPenaltyStart) {
        // These parameters are lower-camel and differ from the capitalised fields, so a plain
        // assignment reaches the field without this.
        ProductId = productId;
        CheckInTime = checkInTime;
        CheckOutTime = checkOutTime;
        OrderAttribute = orderAttribute;
        Number = number;
        OrderLink = orderLink;
        Mobile = mobile;
        Email = email;
        BookNumber = bookNumber;
        UnitPrice = unitPrice;
        DiscountIntensity = discountIntensity;
        Area = area;
        Country = country;
        SupplierId = supplierId;
        IntensityType = intensityType;
        RuleId = ruleId;
        BedType = bedType;
        HotelRoomId = hotelRoomId;
        HotelId = hotelId;
        Passengers = passengers;
        HotelMobile = hotelMobile;
        LateArrivalTime = lateArrivalTime;
        Floor = floor;
        CityId = cityId;
        Breakfast = breakfast;
        BookingUserId = bookingUserId;
        BillInfo = billInfo;
        RatePlanCategory = ratePlanCategory;
        AuditStatus = auditStatus;
        Broadband = broadband;
        CityName = cityName;
        HotelRoomName = hotelRoomName;
        Province = province;
        AddUnitPrice = addUnitPrice;
        Token = token;
        ProductName = productName;
        Address = address;
        HotelName = hotelName;
        // From here on the parameters have the same names as the fields and shadow them. Without
        // this, each line would assign the parameter to itself and leave the field at null or 0.
        this.CancelNotice = CancelNotice;
        this.BillInfoId = BillInfoId;
        this.DeliveryAddressId = DeliveryAddressId;
        this.BillPrice = BillPrice;
        this.BillList = BillList;
        this.Details = Details;
        this.Source = Source;
        this.EmpId = EmpId;
        this.AgentId = AgentId;
        this.CostCenterId = CostCenterId;
        this.CenterType = CenterType;
        this.CancelPenaltyStart = CancelPenaltyStart;

    }

    @Override
    public String toString() {
        // Only nine of the fifty fields are printed. ProductId is written without quotes while the
        // others are quoted, and a null field prints as the text null.
        return "HotelOrderBusinessModel{" +
                "ProductId=" + ProductId +
                ", CheckInTime='" + CheckInTime + '\'' +
                ", CheckOutTime='" + CheckOutTime + '\'' +
                ", OrderAttribute=" + OrderAttribute +
                ", Number='" + Number + '\'' +
                ", OrderLink='" + OrderLink + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", Email='" + Email + '\'' +
                ", Token='" + Token + '\'' +
                '}';
    }
}
