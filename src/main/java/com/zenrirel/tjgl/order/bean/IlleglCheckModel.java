/*
 * Bundles a flight check request: product and airline product ids, date, route, flight number,
 * cabin, user id, token, enterprise user, policy id and a traveller list, set together by the
 * twelve-argument constructor; there are no accessors.
 */
package com.zenrirel.tjgl.order.bean;

import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;

import java.util.List;

public class IlleglCheckModel {

    private String FlightProductId;
    private String AirLineProductId;
    private String DepartDate;
    private String DepartCityCode;

    private String ArriveCityCode;
    private String FlightNo;
    private String CabinCode;
    private String UserId;
    private String Token;
    private String EnterpriseUserId;
    private String PolicyId;

    private List<EmployeesBean> listIlleglFrequentPsgerModel;


    /**
     * Argument order differs from field order: the traveller list comes tenth, before
     * EnterpriseUserId and PolicyId.
     */
    public IlleglCheckModel(String flightProductId, String airLineProductId, String departDate, String departCityCode, String arriveCityCode, String flightNo,
                            String cabinCode, String userId, String token, List<EmployeesBean> listIlleglFrequentPsgerModel, String EnterpriseUserId,String PolicyId) {
        this.FlightProductId = flightProductId;
        this.AirLineProductId = airLineProductId;
        this.DepartDate = departDate;
        this.DepartCityCode = departCityCode;
        this.ArriveCityCode = arriveCityCode;
        this.FlightNo = flightNo;
        this.CabinCode = cabinCode;
        this.UserId = userId;
        this.Token = token;
        this.EnterpriseUserId=EnterpriseUserId;
        this.PolicyId=PolicyId;

        // Stores the caller's list object itself, not a copy.
        this.listIlleglFrequentPsgerModel = listIlleglFrequentPsgerModel;
    }


    /**
     * Leaves every field null.
     */
    public IlleglCheckModel() {





    }

}
