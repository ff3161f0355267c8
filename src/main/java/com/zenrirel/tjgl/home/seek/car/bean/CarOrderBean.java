/*
 * Holds one car-booking order as mutable text values: every field is a package-private String read
 * and written through a getter/setter pair that stores or returns the value as given, with no
 * checks, defaults or conversion. Times, coordinates, prices and ids all stay text, so callers
 * parse or format them themselves, and any field never set stays null. The setters are
 * independent, so the order in which a caller fills them does not matter. toString joins every
 * field except Token into one line for reading; it is not meant to be parsed back.
 */
package com.zenrirel.tjgl.home.seek.car.bean;

public  class CarOrderBean {

    // 乘车人姓名
    String Addressee;
    // 用车时间戳
    String AppTime;
    /**
     * BookingUserId is kept apart from UserId further down; neither setter fills the other, so a
     * caller that needs both must set both.
     */
    String BookingUserId;
    // 用户来电号码
    String CallPhone;
    // 群组ID(通道ID)
    String CarChannel;
    // 城市名称Id
    String City;
    // 起点纬度
    String Clat;
    // 起点经度
    String Clng;
    // 出发时间
    String DepartureTime;
    // 邮箱
    String Email;
    // 终点地址
    String EndAddress;
    // 终点名称
    String EndName;
    // 预约看到的价格
    String EstimatedPrice;
    // 备注信息
    String ExtraInfo;
    // 初始点纬度
    String Flat;
    // 初始点经度
    String Flng;
    // 地图标准
    String MapType;
    // 联系人电话
    String Mobile;
    // 操作链接
    String OrderLink;
    // 坐车人名字
    String PassengerName;
    // 坐车人电话
    String PassengerPhone;
    /**
     * Phone is one of four phone fields, together with CallPhone, Mobile and PassengerPhone; each
     * is stored on its own and no accessor copies one into another.
     */
    String Phone;
    // 价格类型
    String PricingMode;
    // 需求等级
    String RequireLevel;
    // 规则
    String Rule;
    // 服务类型
    String ServiceType;
    // 短信策略
    String SmsPolicy;
    // 渠道
    String Source;
    // 乘车地址
    String StartAddress;
    // 乘车地址名称
    String StartName;
    // 目标点纬度
    String Tlat;
    // 目标点经度
    String Tlng;
    String DeliveryAddressId;
    String BillInfoId;
    /**
     * BillList holds a whole list as a single string, so splitting it into items or joining items
     * into it is left to the caller.
     */
    String BillList;
    String Details;
    /**
     * BillPrice, like EstimatedPrice, is text rather than a number, so "12.50" and "12.5" are
     * different values here and any arithmetic needs a parse first.
     */
    String BillPrice;
    String UserId;// 用户id
    /**
     * Token is the only field that toString leaves out, so a value stored here never shows up in
     * printed order text.
     */
    String Token;

    public void setToken(String token) {
        Token = token;
    }

    public String getToken() {
        return Token;
    }

    public String getAddressee() {
        return Addressee;
    }

    public void setAddressee(String addressee) {
        Addressee = addressee;
    }

    /**
     * AppTime and DepartureTime both hold times as plain strings; nothing here converts between
     * them or checks that they agree.
     */
    public String getAppTime() {
        return AppTime;
    }

    public void setAppTime(String appTime) {
        AppTime = appTime;
    }

    public String getBookingUserId() {
        return BookingUserId;
    }

    public void setBookingUserId(String bookingUserId) {
        BookingUserId = bookingUserId;
    }

    public String getCallPhone() {
        return CallPhone;
    }

    public void setCallPhone(String callPhone) {
        CallPhone = callPhone;
    }

    public String getCarChannel() {
        return CarChannel;
    }

    public void setCarChannel(String carChannel) {
        CarChannel = carChannel;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    /**
     * The order carries three coordinate pairs as strings (Clat/Clng, Flat/Flng, Tlat/Tlng); none
     * is range-checked or converted, so a latitude such as "200" is stored as given.
     */
    public String getClat() {
        return Clat;
    }

    public void setClat(String clat) {
        Clat = clat;
    }

    public String getClng() {
        return Clng;
    }

    public void setClng(String clng) {
        Clng = clng;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public void setEndAddress(String endAddress) {
        EndAddress = endAddress;
    }

    public String getEndName() {
        return EndName;
    }

    public void setEndName(String endName) {
        EndName = endName;
    }

    public String getEstimatedPrice() {
        return EstimatedPrice;
    }

    public void setEstimatedPrice(String estimatedPrice) {
        EstimatedPrice = estimatedPrice;
    }

    public String getExtraInfo() {
        return ExtraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        ExtraInfo = extraInfo;
    }

    public String getFlat() {
        return Flat;
    }

    public void setFlat(String flat) {
        Flat = flat;
    }

    public String getFlng() {
        return Flng;
    }

    public void setFlng(String flng) {
        Flng = flng;
    }

    /**
     * MapType is free text and changing it does not touch any of the coordinate strings, so
     * keeping the two consistent is up to the caller.
     */
    public String getMapType() {
        return MapType;
    }

    public void setMapType(String mapType) {
        MapType = mapType;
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

    public String getPassengerName() {
        return PassengerName;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public String getPassengerPhone() {
        return PassengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        PassengerPhone = passengerPhone;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPricingMode() {
        return PricingMode;
    }

    public void setPricingMode(String pricingMode) {
        PricingMode = pricingMode;
    }

    public String getRequireLevel() {
        return RequireLevel;
    }

    public void setRequireLevel(String requireLevel) {
        RequireLevel = requireLevel;
    }

    public String getRule() {
        return Rule;
    }

    public void setRule(String rule) {
        Rule = rule;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getSmsPolicy() {
        return SmsPolicy;
    }

    public void setSmsPolicy(String smsPolicy) {
        SmsPolicy = smsPolicy;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getStartAddress() {
        return StartAddress;
    }

    public void setStartAddress(String startAddress) {
        StartAddress = startAddress;
    }

    public String getStartName() {
        return StartName;
    }

    public void setStartName(String startName) {
        StartName = startName;
    }

    public String getTlat() {
        return Tlat;
    }

    public void setTlat(String tlat) {
        Tlat = tlat;
    }

    public String getTlng() {
        return Tlng;
    }

    public void setTlng(String tlng) {
        Tlng = tlng;
    }

    public String getDeliveryAddressId() {
        return DeliveryAddressId;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        DeliveryAddressId = deliveryAddressId;
    }

    public String getBillInfoId() {
        return BillInfoId;
    }

    public void setBillInfoId(String billInfoId) {
        BillInfoId = billInfoId;
    }

    public String getBillList() {
        return BillList;
    }

    public void setBillList(String billList) {
        BillList = billList;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public String getBillPrice() {
        return BillPrice;
    }

    public void setBillPrice(String billPrice) {
        BillPrice = billPrice;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        // Some values are wrapped in single quotes and others are not, and null prints as the word
        // null. For example, with only AppTime set to "1600", the result starts
        // CarOrderBean{Addressee='null', AppTime=1600, BookingUserId='null'. This is why the
        // output is unfit for parsing.
        return "CarOrderBean{" +
                "Addressee='" + Addressee + '\'' +
                ", AppTime=" + AppTime +
                ", BookingUserId='" + BookingUserId + '\'' +
                ", CallPhone='" + CallPhone + '\'' +
                ", CarChannel=" + CarChannel +
                ", City=" + City +
                ", Clat='" + Clat + '\'' +
                ", Clng='" + Clng + '\'' +
                ", DepartureTime='" + DepartureTime + '\'' +
                ", Email='" + Email + '\'' +
                ", EndAddress='" + EndAddress + '\'' +
                ", EndName='" + EndName + '\'' +
                ", EstimatedPrice=" + EstimatedPrice +
                ", ExtraInfo='" + ExtraInfo + '\'' +
                ", Flat='" + Flat + '\'' +
                ", Flng='" + Flng + '\'' +
                ", MapType='" + MapType + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", OrderLink='" + OrderLink + '\'' +
                ", PassengerName='" + PassengerName + '\'' +
                ", PassengerPhone='" + PassengerPhone + '\'' +
                ", Phone='" + Phone + '\'' +
                ", PricingMode=" + PricingMode +
                ", RequireLevel=" + RequireLevel +
                ", Rule=" + Rule +
                ", ServiceType=" + ServiceType +
                ", SmsPolicy=" + SmsPolicy +
                ", Source='" + Source + '\'' +
                ", StartAddress='" + StartAddress + '\'' +
                ", StartName='" + StartName + '\'' +
                ", Tlat='" + Tlat + '\'' +
                ", Tlng='" + Tlng + '\'' +
                ", DeliveryAddressId=" + DeliveryAddressId +
                ", BillInfoId=" + BillInfoId +
                ", BillList='" + BillList + '\'' +
                ", Details='" + Details + '\'' +
                ", BillPrice='" + BillPrice + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
