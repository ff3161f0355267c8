package com.zenrirel.tjgl.order.bean;

//* Name,Number   证件号
//DoumentType    证件类型
//Price
//Mobile    手机号
//Sex    性别
//Birthday    生日
//PassgerUserId    当使用传过来的乘机人 需要填当前选择担乘机人id
// * CostCenterId    成本中心Id
// * CostCenterType    成本中心类型
// * CostCenterName    成本中心名字
//* Illegal    是否超标
// * PassgerBreakRuleReason    超标原因
public  class AirBackPublicPerson {
    /**
     * Fields are public and unvalidated. When unset, Sex, CostCenterId and CostCenterType read 0,
     * Illegal reads false and the strings read null.
     */
    public String    Name;
    public String    Number;//   证件号
    public String    DoumentType    ;//    证件类型
    public String    Birthday    ;//     生日
    public int    Sex    ;//     性别
    public double      Price   ;// 我自己用的价格
    public String    PassgerUserId   ;// 当使用传过来的乘机人 需要填当前选择担乘机人id
    public String    EmpId    ;//员工Id
    public String    Mobile   ;// 手机号
    public boolean    Illegal   ;// 是否违规
    public int    CostCenterId   ;// 成本中心ID
    public String    CostCenterName   ;// 成本中心名字
    public int    CostCenterType    ;//成本中心类型
    public String    PassgerBreakRuleReason   ;// 超标原因

}
