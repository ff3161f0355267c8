/*
 * Holds one invoice-and-delivery record with a Results/Reason pair. It carries invoice ids, the
 * order number, a linked address id, courier method and fees, consignment state, contact and
 * address text, the invoice title, and company and bank details. It travels through Java
 * serialization rather than Parcelable, and each private field is reached only through its
 * accessor pair. Amounts and time values are kept as raw strings and are never parsed here.
 * isChecked has no key in the sample block; it is extra per-object state that is serialized with
 * the rest.
 */
package com.zenrirel.tjgl.mine.addInfo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field or method changes that id, and streams written by the earlier shape then
 * fail to deserialize.
 */
public class AddVoucherlist implements Serializable {
    /**
     * InvoiceId : 66
     * OrderNumber : string
     * AddressId : 1
     * DistributionList : N
     * FreqInvoiceId : 0
     * CourierWay : 同城急送
     * CourierFees : 300.00
     * TotalOrder : 8521.00
     * CreateAccount : string
     * CreateDate : 2016-12-09T13:35:02.303
     * ConsignState : 1
     * ConsignTime : 2017-04-06T14:32:11.99
     * Consignor : string
     * PrintOne : 1
     * CourierCompany :
     * CourierNumber :
     * LinkName : string
     * LinkPhone : string
     * AddressInfo : string
     * SignStr : string
     * AirPsger : 航空/铁路
     * PayDate : 2016-12-09 13:35:02
     * ID : 1162
     * InvoiceType : 0
     * InvoiceNature : 增值税普通发票
     * IsUsed : 1
     * InvoiceDetails : 餐饮服务
     * InvoiceHead : 发票
     * CompanyName : 90
     * CompanyAddress : 1
     * CompanyPhone : 1
     * BankName : 9
     * BankAccount : 3
     * TaxpayerNum : 1
     * IsHotel : 0
     * Results : true
     * Reason : 操作成功
     */

    private boolean isChecked;
    /**
     * On a new instance every int field starts at 0 and every String at null. InvoiceId and ID are
     * separate fields, and neither is derived from the other.
     */
    private int InvoiceId;
    private String OrderNumber;
    private int AddressId;
    private String DistributionList;
    private int FreqInvoiceId;
    private String CourierWay;
    /**
     * Fees and the order total are strings, such as 300.00 and 8521.00 in the sample, so
     * arithmetic needs parsing first. Standard number parsers reject null or blank input.
     */
    private String CourierFees;
    private String TotalOrder;
    private String CreateAccount;
    private String CreateDate;
    /**
     * ConsignState is an int while ConsignTime stays a string; the two are set independently, and
     * nothing here keeps them consistent.
     */
    private int ConsignState;
    private String ConsignTime;
    private String Consignor;
    /**
     * PrintOne is a String even though the sample value is 1, so it compares as text, for example
     * "1".equals(getPrintOne()).
     */
    private String PrintOne;
    /**
     * CourierCompany and CourierNumber are blank in the sample, so readers should allow an empty
     * string as well as null.
     */
    private String CourierCompany;
    private String CourierNumber;
    private String LinkName;
    private String LinkPhone;
    private String AddressInfo;
    private String SignStr;
    private String AirPsger;
    private String PayDate;
    private int ID;
    /**
     * InvoiceType is an int and InvoiceNature holds the descriptive text; they are stored
     * separately, with no check that they match.
     */
    private int InvoiceType;
    private String InvoiceNature;
    private int IsUsed;
    private String InvoiceDetails;
    private String InvoiceHead;
    private String CompanyName;
    private String CompanyAddress;
    private String CompanyPhone;
    private String BankName;
    private String BankAccount;
    private String TaxpayerNum;
    /**
     * IsHotel, like IsUsed, is an int rather than a boolean, so any int can be stored and nothing
     * limits it to 0 or 1.
     */
    private int IsHotel;
    private boolean Results;
    private String Reason;

    /**
     * Reads the selection flag written by setChecked; it is false until set.
     */
    public boolean isCecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        InvoiceId = invoiceId;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getAddressId() {
        return AddressId;
    }

    public void setAddressId(int addressId) {
        AddressId = addressId;
    }

    public String getDistributionList() {
        return DistributionList;
    }

    public void setDistributionList(String distributionList) {
        DistributionList = distributionList;
    }

    public int getFreqInvoiceId() {
        return FreqInvoiceId;
    }

    public void setFreqInvoiceId(int freqInvoiceId) {
        FreqInvoiceId = freqInvoiceId;
    }

    public String getCourierWay() {
        return CourierWay;
    }

    public void setCourierWay(String courierWay) {
        CourierWay = courierWay;
    }

    public String getCourierFees() {
        return CourierFees;
    }

    public void setCourierFees(String courierFees) {
        CourierFees = courierFees;
    }

    public String getTotalOrder() {
        return TotalOrder;
    }

    public void setTotalOrder(String totalOrder) {
        TotalOrder = totalOrder;
    }

    public String getCreateAccount() {
        return CreateAccount;
    }

    public void setCreateAccount(String createAccount) {
        CreateAccount = createAccount;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getConsignState() {
        return ConsignState;
    }

    public void setConsignState(int consignState) {
        ConsignState = consignState;
    }

    public String getConsignTime() {
        return ConsignTime;
    }

    public void setConsignTime(String consignTime) {
        ConsignTime = consignTime;
    }

    public String getConsignor() {
        return Consignor;
    }

    public void setConsignor(String consignor) {
        Consignor = consignor;
    }

    public String getPrintOne() {
        return PrintOne;
    }

    public void setPrintOne(String printOne) {
        PrintOne = printOne;
    }

    public String getCourierCompany() {
        return CourierCompany;
    }

    public void setCourierCompany(String courierCompany) {
        CourierCompany = courierCompany;
    }

    public String getCourierNumber() {
        return CourierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        CourierNumber = courierNumber;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String linkName) {
        LinkName = linkName;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public String getAddressInfo() {
        return AddressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        AddressInfo = addressInfo;
    }

    public String getSignStr() {
        return SignStr;
    }

    public void setSignStr(String signStr) {
        SignStr = signStr;
    }

    public String getAirPsger() {
        return AirPsger;
    }

    public void setAirPsger(String airPsger) {
        AirPsger = airPsger;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getInvoiceNature() {
        return InvoiceNature;
    }

    public void setInvoiceNature(String invoiceNature) {
        InvoiceNature = invoiceNature;
    }

    public int getIsUsed() {
        return IsUsed;
    }

    public void setIsUsed(int isUsed) {
        IsUsed = isUsed;
    }

    public String getInvoiceDetails() {
        return InvoiceDetails;
    }

    public void setInvoiceDetails(String invoiceDetails) {
        InvoiceDetails = invoiceDetails;
    }

    public String getInvoiceHead() {
        return InvoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        InvoiceHead = invoiceHead;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    public String getCompanyPhone() {
        return CompanyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        CompanyPhone = companyPhone;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public String getTaxpayerNum() {
        return TaxpayerNum;
    }

    public void setTaxpayerNum(String taxpayerNum) {
        TaxpayerNum = taxpayerNum;
    }

    public int getIsHotel() {
        return IsHotel;
    }

    public void setIsHotel(int isHotel) {
        IsHotel = isHotel;
    }

    /**
     * Results and Reason form the same pair carried by the other records in this package.
     */
    public boolean isResults() {
        return Results;
    }

    public void setResults(boolean results) {
        Results = results;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

}
