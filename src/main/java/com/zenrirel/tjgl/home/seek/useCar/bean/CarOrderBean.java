/*
 * Carries the fields of one car order as a plain data holder: 37 private fields, an empty
 * constructor and a full constructor that copies each argument into the field of the same name. No
 * getters or setters are shown, so in this code the fields are written only through the full
 * constructor; the empty one leaves every String null and every int zero.
 */
package com.zenrirel.tjgl.home.seek.useCar.bean;

public class CarOrderBean {


    private String Addressee;
    private String AppTime;
    private String BookingUserId;
    private String CallPhone;
    private int CarChannel;
    private int City;
    /**
     * The Clat/Clng, Flat/Flng and Tlat/Tlng pairs are held as strings, so no numeric parsing or
     * range check happens in this class.
     */
    private String Clat;
    private String Clng;
    private String DepartureTime;
    private String Email;
    private String EndAddress;
    private String EndName;
    private String EstimatedPrice;
    private String ExtraInfo;
    private String Flat;
    private String Flng;
    private String Mobile;
    private String OrderLink;
    private String PassengerName;
    private String PassengerPhone;
    private String Phone;
    private int PricingMode;
    private int RequireLevel;
    private int Rule;
    private int ServiceType;
    private int SmsPolicy;
    private String Source;
    private String StartAddress;
    private String StartName;
    private String Tlat;
    private String Tlng;
    /**
     * Ids and codes such as CarChannel, PricingMode, DeliveryAddressId and BillInfoId are ints and
     * stay 0 when the empty constructor is used.
     */
    private int DeliveryAddressId;
    private int BillInfoId;
    private String BillList;
    private String Details;
    private String BillPrice;
    private String UserId;

    public CarOrderBean() {
    }

    /**
     * Arguments are positional and many neighbours share a type, so swapping two Strings (clat and
     * clng, say) or two ints (rule and serviceType) still compiles and stores values in the wrong
     * fields; callers must keep this exact order.
     */
    public CarOrderBean(String addressee, String appTime, String bookingUserId, String callPhone, int carChannel,
                        int city, String clat, String clng, String departureTime, String email, String endAddress,
                        String endName, String estimatedPrice, String extraInfo, String flat, String flng,
                        String mobile, String orderLink, String passengerName, String passengerPhone, String phone,
                        int pricingMode, int requireLevel, int rule, int serviceType, int smsPolicy, String source,
                        String startAddress, String startName, String tlat, String tlng, int deliveryAddressId,
                        int billInfoId, String billList, String details, String billPrice, String userId) {
        // No this. prefix is needed because the parameters start lower-case and the fields
        // upper-case, so the names never shadow each other.
        Addressee = addressee;
        AppTime = appTime;
        BookingUserId = bookingUserId;
        CallPhone = callPhone;
        CarChannel = carChannel;
        City = city;
        Clat = clat;
        Clng = clng;
        DepartureTime = departureTime;
        Email = email;
        EndAddress = endAddress;
        EndName = endName;
        EstimatedPrice = estimatedPrice;
        ExtraInfo = extraInfo;
        Flat = flat;
        Flng = flng;
        Mobile = mobile;
        OrderLink = orderLink;
        PassengerName = passengerName;
        PassengerPhone = passengerPhone;
        Phone = phone;
        PricingMode = pricingMode;
        RequireLevel = requireLevel;
        Rule = rule;
        ServiceType = serviceType;
        SmsPolicy = smsPolicy;
        Source = source;
        StartAddress = startAddress;
        StartName = startName;
        Tlat = tlat;
        Tlng = tlng;
        DeliveryAddressId = deliveryAddressId;
        BillInfoId = billInfoId;
        BillList = billList;
        Details = details;
        BillPrice = billPrice;
        UserId = userId;
    }
}
