/*
 * Open parameter holder for a traveller check on a flight: its fields are public and there is no
 * constructor or setter, so callers assign them directly. It describes one segment through the
 * unprefixed route, flight, cabin and policy fields, another through the Voyage-prefixed ones, and
 * the travellers as a list of EmployeesBean. Being Serializable, an instance serializes only if
 * that list's elements are serializable too.
 */
package com.zenrirel.tjgl.order.bean;

import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;

import java.io.Serializable;
import java.util.List;

public class FrequentPsgerParam implements Serializable {

    public String EnterpriseUserId;
    public String FlightProductId;
    public String AirLineProductId;
    //起飞日期
    public String DepartDate;
    //出发机场三字码
    public String DepartCityCode;
    //到达机场三字码
    public String ArriveCityCode;

    public String UserId;
    public String Token;


    public String VoyageDepartDate;
    //出发机场三字码
    public String VoyageDepartCityCode;
    //到达机场三字码
    public String VoyageArriveCityCode;
    //航班号
    public String VoyageFlightNo;
    //仓位代码
    public String VoyageCabinCode;


    public String VoyageFlightProductId;
    public String VoyageAirLineProductId;
    public String VoyagePolicyId;
    /**
     * These unprefixed cabin, flight number and policy fields sit beside the unprefixed route
     * fields above; toString leaves all three out.
     */
    public String CabinCode;
    public String FlightNo;
    public String PolicyId;
    /**
     * Null until assigned; the field holds whatever list object the caller stores.
     */
    public List<EmployeesBean> listIlleglFrequentPsgerModel;


    @Override
    public String toString() {
        return "FrequentPsgerParam{" +
                "EnterpriseUserId='" + EnterpriseUserId + '\'' +
                ", FlightProductId='" + FlightProductId + '\'' +
                ", AirLineProductId='" + AirLineProductId + '\'' +
                ", DepartDate='" + DepartDate + '\'' +
                ", DepartCityCode='" + DepartCityCode + '\'' +
                ", ArriveCityCode='" + ArriveCityCode + '\'' +
                ", UserId='" + UserId + '\'' +
                ", Token='" + Token + '\'' +
                ", VoyageDepartDate='" + VoyageDepartDate + '\'' +
                ", VoyageDepartCityCode='" + VoyageDepartCityCode + '\'' +
                ", VoyageArriveCityCode='" + VoyageArriveCityCode + '\'' +
                ", VoyageFlightNo='" + VoyageFlightNo + '\'' +
                ", VoyageCabinCode='" + VoyageCabinCode + '\'' +
                ", VoyageFlightProductId='" + VoyageFlightProductId + '\'' +
                ", VoyageAirLineProductId='" + VoyageAirLineProductId + '\'' +
                ", VoyagePolicyId='" + VoyagePolicyId + '\'' +
                ", listIlleglFrequentPsgerModel=" + listIlleglFrequentPsgerModel +
                '}';
    }
}
