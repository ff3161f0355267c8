/*
 * Order model with public fields and no methods, so callers read and write every value directly
 * and nothing keeps the values consistent. It pairs unprefixed fields with Voyage-prefixed twins
 * as BackPrivateOrderBean does. It adds city names, Min-prefixed fields, cost-center and violation
 * values, and passengers typed as AirBackPublicPerson.
 */
package com.zenrirel.tjgl.order.bean;

import java.util.List;

/**
 * 去返大订单信息
 */

public class BackPublicOrderBean {

    public String AgentId;
    public String EnterpriseUserId;
    public String EmpId;
    /**
     * Price and MakeupPrice are doubles, unlike the String prices in BackPrivateOrderBean and
     * AirBackMinPriceBean, so copying between them needs explicit parsing or formatting.
     */
    public double Price;
    public String BookingUserName;
    public String BookingUserId;
    public String Mobile;
    public String Email;
    public String OrderLink;
    public String SupplierId;
    public String VoyageSupplierId;
    public String PolicyId;
    public String VoyagePolicyId;
    public String FlightProductId;
    public String VoyageFlightProductId;
    public String AirLineProductId;
    public String VoyageAirLineProductId;
    public String VoyageDepartDate;
    public String DepartDate;
    public String DepartCityCode;
    public String DepartCityName;
    public String ArriveCityCode;
    public String VoyageDepartCityCode;
    public String ArriveCityName;
    public String VoyageDepartCityName;
    public String VoyageArriveCityCode;
    public String VoyageArriveCityName;
    public String FlightNo;
    public String VoyageFlightNo;
    public String CabinCode;
    public String VoyageCabinCode;
    public String VoyageMinCabinCode;
    public String VoyageMinFlightNo;
    public String VoyageMinPolicyId;
    public String VoyageVipNoCabinPrice;
    public double MakeupPrice;
    public String VipNoCabinPrice;
    public String MinCabinCode;
    public String MinFlightNo;
    public String MinPolicyId;
    public int ViolationType;
    public int CenterType;
    /**
     * CostCenterId is a long here, while AirBackPublicPerson and ApprovelBean hold it as int, so
     * copying it into either of those needs a narrowing cast.
     */
    public long CostCenterId;
    public String ReasonDetail;
    public String ExpenseAscription;
    public String ViolatExpenseAscription;
    public String ExamineName;
    public String ExamineUserId;
    public int ViolationCheck;
    public int ViolationAudit;
    public boolean Illegal;
    public boolean VipNoCabin;
    public boolean VoyageVipNoCabin;
    public String Source;
    public String Token;
    public String TripPurpose;
    public String BreakRuleReason;
    /**
     * Both lists start null, so a reader must handle null as well as an empty list.
     */
    public List<AirBackPublicPerson> publicPassengers;
    public List<InsuranceProduct> insuranceProduct;
}
