package com.zenrirel.tjgl.mine.travelpolicy.bean;

public class PersonalBean {
    //UserId	Long类型	用户唯一标识					true
    //
    //UserName	String类型	用户名称					true
    //
    //TelPhone	String类型	联系电话					true
    //
    //Certificates	String类型	用户的证件号码					true
    //
    //Sex	String类型	性别					true
    //
    //BrithDay	String类型	出生日期					true
    //
    //Emil	String类型	用户邮箱					true
    //
    //DepartmentName	String类型	用户部门名称					true

    private long UserId;//	Long类型	用户唯一标识					true
    private String UserName;//	String类型	用户名称					true
    private String TelPhone;//	String类型	联系电话					true
    private String Certificates;//	String类型	用户的证件号码					true
    private String Sex;//	String类型	性别					true
    private String BrithDay;//	String类型	出生日期					true
    private String Emil;//	String类型	用户邮箱					true
    private String DepartmentName;//	String类型	用户部门名称					true


    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    public String getCertificates() {
        return Certificates;
    }

    public void setCertificates(String certificates) {
        Certificates = certificates;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getBrithDay() {
        return BrithDay;
    }

    public void setBrithDay(String brithDay) {
        BrithDay = brithDay;
    }

    public String getEmil() {
        return Emil;
    }

    public void setEmil(String emil) {
        Emil = emil;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }
}
