/*
 * Declares the fields of a flight order with no constructor beyond the implicit one and no
 * accessors, so every String and list starts null and every number 0, and values can be set only
 * from inside the class or by reflection-based tools.
 */
package com.zenrirel.tjgl.order.bean;

import java.util.List;

public class FlightOrderModel {

    //航班产品ID
    private String FlightProductId;
    //起飞日期
    private String DepartDate;
    //出发机场三字码
    private String DepartCityCode;
    //到达机场三字码
    private String ArriveCityCode;
    //航班号
    private String FlightNo;
    //仓位代码
    private String CabinCode;
    // 乘机人信息
    private String Passengers;
    //预定用户ID
    private String BookingUserId;
    //连接
    private String OrderLink;
    //手机号
    private String Mobile;
    //邮件
    private String Email;

    private String Channel;
    private String Token;
    private List<InsuranceBean> insuranceProduct;
    private String AirLineProductId;
    private String IsChildren;
    private String OrderAttribute;

    private String PolicyId;


    private String MinCabinCode;
    private String MinFlightProductId;
    private String MinFlightNo;
    private int ViolationType;
    private int ViolationAudit;
    private String ExpenseAscription;
    private int ViolationCheck;
    /**
     * An int here but a double in FlightOrderBusinessModel.
     */
    private int MakeupPrice;

    private int Price;

    private String MinPolicyId;

    private String ReasonDetail;

    private int Illegal;
    private String TripPurpose;
    private String ExamineName;
    private String ExamineDepartment;
    private String ExamineUserId;

    private String EnterpriseUserId;

    private String BreakRuleReason;

    private String BookingName;

}
