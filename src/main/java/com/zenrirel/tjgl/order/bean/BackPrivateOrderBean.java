/*
 * Serializable order model with one String per scalar value and two lists, passengers and
 * insuranceProduct. Nine Voyage-prefixed fields each have an unprefixed twin: SupplierId,
 * PolicyId, FlightProductId, AirLineProductId, DepartDate, DepartCityCode, ArriveCityCode,
 * FlightNo and CabinCode. Every value passes through a getter and setter pair without conversion
 * or checks, so nothing keeps the twins or any other fields consistent. toString joins all fields
 * into one line.
 */
package com.zenrirel.tjgl.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes every element of both lists, so each PassengerModel and
 * InsuranceProduct present at that moment must itself be Serializable, or writeObject throws
 * NotSerializableException. The serial version id is derived from the class structure, so adding,
 * removing or retyping a field makes earlier serialized data fail to load.
 */
public class BackPrivateOrderBean implements Serializable{

    private String Source;
    private String AgentId;
    private String EnterpriseUserId;
    private String SupplierId;
    /**
     * VoyageSupplierId is the first of nine Voyage-prefixed fields that run down to
     * VoyageCabinCode. Each pair is set through separate setters, so a caller filling one leg must
     * remember its twin.
     */
    private String VoyageSupplierId;
    private String PolicyId;
    private String VoyagePolicyId;
    private String FlightProductId;


    private String VoyageFlightProductId;
    private String AirLineProductId;
    private String VoyageAirLineProductId;
    /**
     * Both dates are plain Strings. This bean neither parses nor validates them, so their text
     * format is whatever the caller passes to the setter.
     */
    private String VoyageDepartDate;
    private String DepartDate;
    private String DepartCityCode;
    private String ArriveCityCode;
    private String VoyageDepartCityCode;
    private String VoyageArriveCityCode;
    private String FlightNo;
    private String VoyageFlightNo;
    private String CabinCode;
    private String VoyageCabinCode;
    private String Mobile;
    private String OrderLink;
    private String Email;
    private String BookingUserId;
    private String Token;
    private String BillInfoId;
    private String DeliveryAddressId;
    /**
     * Both lists stay null until their setters run, so a reader must handle null as well as an
     * empty list.
     */
    private List<PassengerModel> passengers;
    private List<InsuranceProduct> insuranceProduct;
   /**
    * Like every other scalar here, these five values, BillPrice included, are kept as Strings with
    * no conversion.
    */
   private String      BillList;
    private String      Details;
    private String      BillPrice  ;
    private String     Addressee    ;
    private String     Phone    ;

    public String getSource() {
        return Source;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so Source =
     * source writes the field. Renaming the parameter to exactly Source would make the line assign
     * the parameter to itself, and the field would stay unchanged. The same holds for every setter
     * below.
     */
    public void setSource(String source) {
        Source = source;
    }

    public String getAgentId() {
        return AgentId;
    }

    public void setAgentId(String agentId) {
        AgentId = agentId;
    }

    public String getEnterpriseUserId() {
        return EnterpriseUserId;
    }

    public void setEnterpriseUserId(String enterpriseUserId) {
        EnterpriseUserId = enterpriseUserId;
    }

    public String getSupplierId() {
        return SupplierId;
    }

    public void setSupplierId(String supplierId) {
        SupplierId = supplierId;
    }

    public String getVoyageSupplierId() {
        return VoyageSupplierId;
    }

    public void setVoyageSupplierId(String voyageSupplierId) {
        VoyageSupplierId = voyageSupplierId;
    }

    public String getPolicyId() {
        return PolicyId;
    }

    public void setPolicyId(String policyId) {
        PolicyId = policyId;
    }

    public String getVoyagePolicyId() {
        return VoyagePolicyId;
    }

    public void setVoyagePolicyId(String voyagePolicyId) {
        VoyagePolicyId = voyagePolicyId;
    }

    public String getFlightProductId() {
        return FlightProductId;
    }

    public void setFlightProductId(String flightProductId) {
        FlightProductId = flightProductId;
    }

    public String getVoyageFlightProductId() {
        return VoyageFlightProductId;
    }

    public void setVoyageFlightProductId(String voyageFlightProductId) {
        VoyageFlightProductId = voyageFlightProductId;
    }

    public String getAirLineProductId() {
        return AirLineProductId;
    }

    public void setAirLineProductId(String airLineProductId) {
        AirLineProductId = airLineProductId;
    }

    public String getVoyageAirLineProductId() {
        return VoyageAirLineProductId;
    }

    public void setVoyageAirLineProductId(String voyageAirLineProductId) {
        VoyageAirLineProductId = voyageAirLineProductId;
    }

    public String getVoyageDepartDate() {
        return VoyageDepartDate;
    }

    public void setVoyageDepartDate(String voyageDepartDate) {
        VoyageDepartDate = voyageDepartDate;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        DepartCityCode = departCityCode;
    }

    public String getArriveCityCode() {
        return ArriveCityCode;
    }

    public void setArriveCityCode(String arriveCityCode) {
        ArriveCityCode = arriveCityCode;
    }

    public String getVoyageDepartCityCode() {
        return VoyageDepartCityCode;
    }

    public void setVoyageDepartCityCode(String voyageDepartCityCode) {
        VoyageDepartCityCode = voyageDepartCityCode;
    }

    public String getVoyageArriveCityCode() {
        return VoyageArriveCityCode;
    }

    public void setVoyageArriveCityCode(String voyageArriveCityCode) {
        VoyageArriveCityCode = voyageArriveCityCode;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getVoyageFlightNo() {
        return VoyageFlightNo;
    }

    public void setVoyageFlightNo(String voyageFlightNo) {
        VoyageFlightNo = voyageFlightNo;
    }

    public String getCabinCode() {
        return CabinCode;
    }

    public void setCabinCode(String cabinCode) {
        CabinCode = cabinCode;
    }

    public String getVoyageCabinCode() {
        return VoyageCabinCode;
    }

    public void setVoyageCabinCode(String voyageCabinCode) {
        VoyageCabinCode = voyageCabinCode;
    }

    /**
     * Returns the stored list itself, so adding or removing passengers through the result changes
     * this bean's contents.
     */
    public List<PassengerModel> getPassengers() {
        return passengers;
    }

    /**
     * Keeps the caller's list object rather than copying it, so later changes the caller makes to
     * that list show up here too.
     */
    public void setPassengers(List<PassengerModel> passengers) {
        this.passengers = passengers;
    }

    public List<InsuranceProduct> getInsuranceProduct() {
        return insuranceProduct;
    }

    public void setInsuranceProduct(List<InsuranceProduct> insuranceProduct) {
        this.insuranceProduct = insuranceProduct;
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

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getBookingUserId() {
        return BookingUserId;
    }

    public void setBookingUserId(String bookingUserId) {
        BookingUserId = bookingUserId;
    }

    /**
     * Returned and printed by toString exactly as set. It goes wherever the bean's text form goes.
     */
    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getBillInfoId() {
        return BillInfoId;
    }

    public void setBillInfoId(String billInfoId) {
        BillInfoId = billInfoId;
    }

    public String getDeliveryAddressId() {
        return DeliveryAddressId;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        DeliveryAddressId = deliveryAddressId;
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

    public String getAddressee() {
        return Addressee;
    }

    public void setAddressee(String addressee) {
        Addressee = addressee;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * Fields appear in declaration order, except that passengers and insuranceProduct come right
     * after VoyageCabinCode, ahead of Mobile. Each list is printed through its own toString inside
     * quotes, so a null list shows as passengers='null' and an empty one as passengers='[]'.
     */
    @Override
    public String toString() {
        return "BackPrivateOrderBean{" +
                "Source='" + Source + '\'' +
                ", AgentId='" + AgentId + '\'' +
                ", EnterpriseUserId='" + EnterpriseUserId + '\'' +
                ", SupplierId='" + SupplierId + '\'' +
                ", VoyageSupplierId='" + VoyageSupplierId + '\'' +
                ", PolicyId='" + PolicyId + '\'' +
                ", VoyagePolicyId='" + VoyagePolicyId + '\'' +
                ", FlightProductId='" + FlightProductId + '\'' +
                ", VoyageFlightProductId='" + VoyageFlightProductId + '\'' +
                ", AirLineProductId='" + AirLineProductId + '\'' +
                ", VoyageAirLineProductId='" + VoyageAirLineProductId + '\'' +
                ", VoyageDepartDate='" + VoyageDepartDate + '\'' +
                ", DepartDate='" + DepartDate + '\'' +
                ", DepartCityCode='" + DepartCityCode + '\'' +
                ", ArriveCityCode='" + ArriveCityCode + '\'' +
                ", VoyageDepartCityCode='" + VoyageDepartCityCode + '\'' +
                ", VoyageArriveCityCode='" + VoyageArriveCityCode + '\'' +
                ", FlightNo='" + FlightNo + '\'' +
                ", VoyageFlightNo='" + VoyageFlightNo + '\'' +
                ", CabinCode='" + CabinCode + '\'' +
                ", VoyageCabinCode='" + VoyageCabinCode + '\'' +
                ", passengers='" + passengers + '\'' +
                ", insuranceProduct='" + insuranceProduct + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", OrderLink='" + OrderLink + '\'' +
                ", Email='" + Email + '\'' +
                ", BookingUserId='" + BookingUserId + '\'' +
                ", Token='" + Token + '\'' +
                ", BillInfoId='" + BillInfoId + '\'' +
                ", DeliveryAddressId='" + DeliveryAddressId + '\'' +
                ", BillList='" + BillList + '\'' +
                ", Details='" + Details + '\'' +
                ", BillPrice='" + BillPrice + '\'' +
                ", Addressee='" + Addressee + '\'' +
                ", Phone='" + Phone + '\'' +
                '}';
    }


}
