package com.zenrirel.tjgl.order.train_order.bean.post;

import com.zenrirel.tjgl.order.bean.PassengerModel;

import java.util.List;

/**
 * Train order submission data. ViolationAudit and ViolationCheck share the same 1 to 5 code set.
 */
public class AccountsBean {
    public List<PassengerModel> passengers;         //乘客列表

    public String TrainCode;                        //车次代码
    public String FromStation;                      //出发车站名
    public String ArriveStation;                    //到达车站
    /**
     * Holds one code as text, e.g. "8" for hard seat. The codes are powers of two: 1, 2, 4, 8, 16.
     */
    public String SeatType;                         //席别，1.硬卧 2.软卧 4.软座 8.硬座 16.无座
    public String DepartureDate;                    //出发日期，如：2018-07-20

    public String Source;                            //无用  但是合得传1  出差
    public String BookingUserId;                    //预订人id
    public String BookingUserName;                   //预订人姓名
    public String BreakRuleReason;
    public int ViolationAudit;                      //审核标准  1.主管审批，2总监审批  3.总经理审批 4.无需审核  5.常旅批准
    public int ViolationType;                       //是非违反差标 0：否，1是
    public int ViolationCheck;                      //审核状态，1.主管审批，2总监审批  3.总经理审批 4.无需审核  5.常旅批准

    public String Remark;                             //备注
    public int Type;                                  //出票方式 1预约出票  2 抢票
    public String Mobile;                            //接取改签、退票短信的手机号
    public String Email;                              //邮箱地址
    public String Addressee;                         //报销单收件人
    public String Phone;                            //报销单收件人电话
    public String BillInfoId;                            //报销单Id
    public String BillList;
    public int DeliveryAddressId;                     //收件人地址Id
    public long ExamineUserId;                           //审批人ID
    public String ExamineName;                           //审批人名称
    public String BillPrice;                             //差补费用
    public String ExamineDepartment;                           //审批部门
    public String OrderLink;                            //联系人手机号码
    public String Token;                                //口令，用于校验当前.参数的合法性
    public String EnterpriseUserId;                     //企业ID
    public String UserId;                              //用户ID
    public String ReasonDetail;                          //违规原因详情  不是选中内容
    public String EmpId;                                //客人工号
    public String ExpenseAscription;                     //费用归属
    public String TripPurpose;                          //出行事由
    /**
     * This is the same yes/no as ViolationType, kept as a boolean here and as 0 or 1 there; set
     * both to match.
     */
    public boolean Illegal;                             //航段是否违反差标，false：未违反，true：违反
    public String Details;                                //发票抬头
    public int CenterType;                               //费用归属类型,0:公司 1:自定义
    public String AgentId;                              //代理商ID
    public int BookingAmount;                              //预定数量
    public long CostCenterId;                            //费用归属ID     比如部门   员工类  项目ID
    public String MarkId;                                //费用标识ID
    /**
     * Both prices are doubles, so format them before sending, as noted.
     */
    public double MakeupPrice;                            //传参数的时候 注意格式
    public double PayPrice;                               //订单总价格

    public List<InsuranceProduct> insuranceProduct;     //保险集合
}
