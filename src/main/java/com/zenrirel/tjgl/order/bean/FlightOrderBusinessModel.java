/*
 * Builds the request body for a flight booking in a single step: the class has no setters, so one
 * of its two large constructors must supply every value the request needs. The first constructor
 * fills route, passenger, insurance, billing and delivery fields; the second fills route,
 * passenger and insurance fields plus policy-violation, approval and lowest-fare fields, and
 * stamps a fixed MarkId. Both read Email from the MyApplication singleton instead of a parameter,
 * so that instance must exist first. Fields a constructor does not take stay null, 0 or false.
 */
package com.zenrirel.tjgl.order.bean;

import com.zenrirel.tjgl.app.MyApplication;

import java.util.List;

/*
主单模型  航班订票业务 请求体
 */
public class FlightOrderBusinessModel {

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
    private List<PassengerModel> Passengers;
    //预定用户ID
    private String BookingUserId;
    //连接
    private String OrderLink;
    //手机号
    private String Mobile;
    //邮件
    private String Email;
    /**
     * No constructor assigns this, so it stays null; the same holds for BookingName and
     * CancelNotice.
     */
    private String UserId;
    private String Channel;
    private String Token;
    private List<InsuranceBean> insuranceProduct;
    private String AirLineProductId;
    private String IsChildren;
    private String OrderAttribute;

    private String PolicyId;

    private String BookingName;
    private String CancelNotice;
    /**
     * A whole-number int, so a fare with a fractional part cannot be held exactly, unlike
     * VipNoCabinPrice and MakeupPrice, which are doubles.
     */
    private int Price;
    /**
     * Set only by the first constructor, together with DeliveryAddressId, BillPrice, BillList,
     * Details, Addressee and Phone; the second constructor leaves them all at null or 0.
     */
    private int BillInfoId;
    private int DeliveryAddressId;

    private String BookingUserName;
    private int BillPrice;
    private String BillList;
    private String Details;
    private String Source;
    private String AgentId;
    private String EmpId;
    private String Addressee;
    private String Phone;
    /**
     * Held as a long while BillInfoId and DeliveryAddressId are ints; both constructors take it as
     * their fourth-from-last argument.
     */
    private long CostCenterId;
    private int CenterType;
    //大客户选择无仓位票 标识
    private boolean VipNoCabin;
    //大客户选择无仓位票价格 标识
    private double VipNoCabinPrice;

    /**
     * Billing-and-delivery constructor. Argument order matters and differs from the second
     * constructor: here bookingUserId and orderLink come before passengers, and insurance, airline
     * product id, child flag, channel, token and order attribute follow mobile in that order.
     */
    public FlightOrderBusinessModel(String flightProductId,
                                    String departDate, String departCityCode, String arriveCityCode, String flightNo,
                                    String cabinCode,  String bookingUserId, String orderLink, List<PassengerModel> passengers, String mobile,
                                    List<InsuranceBean> insuranceProduct, String airLineProductId, String isChildren, String channel,
                                    String token, String orderAttribute, String PolicyId, int Price,
                                    String BookingUserName,int BillInfoId, int DeliveryAddressId,int BillPrice,String BillList,
                                    String Details,String Source,String AgentId,String EmpId,String Addressee,String Phone,
                                    long CostCenterId,int CenterType,boolean VipNoCabin,double VipNoCabinPrice) {
        FlightProductId = flightProductId;
        DepartDate = departDate;
        DepartCityCode = departCityCode;
        ArriveCityCode = arriveCityCode;
        FlightNo = flightNo;
        CabinCode = cabinCode;
        Passengers = passengers;
        BookingUserId = bookingUserId;
        OrderLink = orderLink;
        Mobile = mobile;
        // Email is taken from the application-wide object rather than from the arguments, so every
        // order built here carries whatever address that object holds at construction time.
        Email= MyApplication.getMyApplication().getEmail();
        Channel = channel;
        Token=token;
        this.insuranceProduct = insuranceProduct;
        AirLineProductId = airLineProductId;
        IsChildren = isChildren;
        OrderAttribute = orderAttribute;
        this.PolicyId=PolicyId;
        this.Price=Price;
        this.BookingUserName=BookingUserName;
        this.BillInfoId=BillInfoId;
        this.DeliveryAddressId=DeliveryAddressId;
        this.BillPrice=BillPrice;
        this.BillList=BillList;
        this.Details=Details;
        this.Source=Source;
        this.AgentId=AgentId;
        this.EmpId=EmpId;
        this.Addressee=Addressee;
        this.Phone=Phone;
        this.CostCenterId=CostCenterId;
        this.CenterType=CenterType;
        this.VipNoCabin=VipNoCabin;
        this.VipNoCabinPrice=VipNoCabinPrice;


    }


    /**
     * Policy-check constructor. Its order differs from the first: Passengers precedes
     * BookingUserId, Token, OrderAttribute, AirLineProductId, IsChildren and Channel follow
     * Mobile, and the insurance list comes after the approval fields.
     */
    public FlightOrderBusinessModel(String FlightProductId, String DepartDate, String DepartCityCode, String ArriveCityCode,
                                    String FlightNo, String CabinCode, List<PassengerModel> Passengers, String BookingUserId,
                                    String OrderLink, String Mobile,
                                    String Token, String OrderAttribute, String AirLineProductId, String IsChildren, String Channel,
                                    String BreakRuleReason, int Illegal, String TripPurpose, String ExamineName,
                                    String ExamineDepartment, String ExamineUserId, String EnterpriseUserId,List<InsuranceBean> insuranceProduct,
                                    String PolicyId,String MinCabinCode,String MinFlightProductId,String MinFlightNo,int ViolationType,int ViolationAudit,String ExpenseAscription
            ,int ViolationCheck,double MakeupPrice,int Price,String MinPolicyId,String ReasonDetail,String DepartmentId,String DepartmentName,String BookingUserName,
    String Source,String AgentId,String EmpId,long CostCenterId,int CenterType,boolean VipNoCabin,double VipNoCabinPrice) {
        this.FlightProductId = FlightProductId;
        this.DepartDate = DepartDate;
        this.DepartCityCode = DepartCityCode;
        this.ArriveCityCode = ArriveCityCode;
        this.FlightNo = FlightNo;
        this.CabinCode = CabinCode;
        this.Passengers = Passengers;
        this.BookingUserId = BookingUserId;
        this.OrderLink = OrderLink;
        this.Mobile = Mobile;
        this.Email= MyApplication.getMyApplication().getEmail();
        this.Token = Token;
        this.OrderAttribute=OrderAttribute;
        this.AirLineProductId = AirLineProductId;
        this.IsChildren = IsChildren;
        this.Channel=Channel;
        this.BreakRuleReason=BreakRuleReason;
        this.Illegal=Illegal;
        this.TripPurpose=TripPurpose;
        this.ExamineName=ExamineName;
        this.ExamineDepartment=ExamineDepartment;
        this.ExamineUserId=ExamineUserId;
        this.EnterpriseUserId=EnterpriseUserId;
        this.insuranceProduct = insuranceProduct;
        this.PolicyId=PolicyId;
        this.MinCabinCode=MinCabinCode;
        this.MinFlightProductId=MinFlightProductId;
        this.MinFlightNo=MinFlightNo;
        this.ViolationType=ViolationType;
        this.ViolationAudit=ViolationAudit;
        this.ExpenseAscription=ExpenseAscription;
        this.ViolationCheck=ViolationCheck;
        this.MakeupPrice=MakeupPrice;
        this.Price=Price;
        this.MinPolicyId=MinPolicyId;
        this.ReasonDetail=ReasonDetail;
        this.BookingUserName=BookingUserName;
        this.Source=Source;
        this.AgentId=AgentId;
        this.EmpId=EmpId;
        this.CostCenterId=CostCenterId;
        this.CenterType=CenterType;
        // Every order built by this constructor gets the same fixed MarkId string; the first
        // constructor and the no-argument one leave MarkId null.
        this.MarkId="21712071234316145";
        this.VipNoCabin=VipNoCabin;
        this.VipNoCabinPrice=VipNoCabinPrice;
    }

    private String MarkId;

    private String ReasonDetail;

    /**
     * Only the second constructor sets this and the Min* fields below, alongside the chosen
     * flight's PolicyId, CabinCode, FlightProductId and FlightNo.
     */
    private String MinPolicyId;

    private String MinCabinCode;
    private String MinFlightProductId;
    private String MinFlightNo;
    private int ViolationType;
    private int ViolationAudit;
    private String ExpenseAscription;

    /**
     * ViolationType, ViolationAudit and this field are int codes passed through unchanged;
     * MakeupPrice is a double and stays 0.0 when the second constructor is not used.
     */
    private int ViolationCheck;
    private double MakeupPrice;

    private int Illegal;
    private String TripPurpose;
    private String ExamineName;
    private String ExamineDepartment;
    private String ExamineUserId;

    /**
     * Filled, like BreakRuleReason, Illegal, TripPurpose and the Examine* fields, only by the
     * second constructor.
     */
    private String EnterpriseUserId;

    private String BreakRuleReason;
/**
 * Leaves every field null, 0 or false, including Email, which only the other two constructors read
 * from the application object.
 */
public FlightOrderBusinessModel() {

    }

    @Override
    public String toString() {
        // Prints the route, cabin, passengers, booking user, link, contact, airline product id,
        // child flag and insurance list; Token and the billing, violation and VIP fields are left
        // out, and the two lists appear through their own toString.
        return "FlightOrderBusinessModel{" +
                "flightProductId=" + FlightProductId +
                ", DepartDate='" + DepartDate + '\'' +
                ", DepartCityCode='" + DepartCityCode + '\'' +
                ", ArriveCityCode='" + ArriveCityCode + '\'' +
                ", FlightNo='" + FlightNo + '\'' +
                ", CabinCode='" + CabinCode + '\'' +
                ", Passengers=" + Passengers +
                ", BookingUserId='" + BookingUserId + '\'' +
                ", OrderLink='" + OrderLink + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", Email='" + Email + '\'' +
                ", AirLineProductId='" + AirLineProductId + '\'' +
                ", IsChildren='" + IsChildren + '\'' +
                ", insuranceProduct=" + insuranceProduct +
                '}';
    }

}
