package com.zenrirel.tjgl.mine.addInfo.bean;

import java.io.Serializable;

/**
 * Fields are set only through the constructors below (or by Gson); the getters read them back.
 */
public class DeliveryAddress implements Serializable {
    /**
     * Addressee : string
     * Mobile : string
     * Province : 四川省
     * City : 成都市
     * District : 金牛区
     * Address : string
     * UserId : string
     * AddressId : 2
     * PostCode：string
     */

    private String Addressee;//收件人
    private String Mobile;//手机
    private String Province;//省份
    private String City;//城市
    private String District;//地区
    private String Address;//详细地址
    private String UserId;//公司编号
    private int AddressId;//编号
    private String PostCode;//邮编

    public DeliveryAddress(String addressee, String mobile, String province, String city, String district, String address, String userId, int addressId, String PostCode) {
        Addressee = addressee;
        Mobile = mobile;
        Province = province;
        City = city;
        District = district;
        Address = address;
        UserId = userId;
        AddressId = addressId;
        this.PostCode = PostCode;
    }

    /**
     * Same as above but without addressId, so AddressId stays at the int default 0.
     */
    public DeliveryAddress(String addressee, String mobile, String province, String city, String district, String address, String userId, String PostCode) {
        Addressee = addressee;
        Mobile = mobile;
        Province = province;
        City = city;
        District = district;
        Address = address;
        UserId = userId;
        this.PostCode = PostCode;
    }

    public DeliveryAddress() {
    }

    public String getAddressee() {
        return Addressee;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return City;
    }

    public String getDistrict() {
        return District;
    }

    public String getAddress() {
        return Address;
    }

    public int getAddressId() {
        return AddressId;
    }
}
