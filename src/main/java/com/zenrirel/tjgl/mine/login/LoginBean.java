/*
 * Holds the user record returned by both login endpoints as private fields with plain getters and
 * setters and no logic. LoginActivity.getUserInfo reads most of them right after a successful
 * reply and passes them on to preferences. DepartmentId and the IsNeedJudge and IsAllowOutOrder
 * flags are never read there, so changing them affects nothing in the login flow.
 */
package com.zenrirel.tjgl.mine.login;

/**
 * There is no constructor and no validation: an unset String stays null and an unset flag or int
 * stays false or 0, and getUserInfo copies those defaults straight into preferences.
 */
public class LoginBean {
    private String UserId;
    private String UserName;
    private String TelPhone;
    /**
     * Copied into cdnumber and stored under the preference key "cd".
     */
    private String Certificates;
    private String Sex;
    /**
     * getUserInfo reads this through getBrithDay into its birthday field.
     */
    private String BrithDay;
    /**
     * getUserInfo reads this through getEmil into its email field.
     */
    private String Emil;
    private String DepartmentId;
    private String DepartmentName;
    private String EnterpriseUserId;
    private String EnterpriseName;
    /**
     * putUserInfo stores this under "token"; while that key holds a value, LoginActivity skips the
     * form and opens MainActivity.
     */
    private String Token;
    private boolean BookPermission;
    private boolean IsExamine;
    /**
     * An int rather than a flag; it is stored with putInt under the key "isIllegal".
     */
    private int IsIllegalType;
    private boolean IsAllowFlight;
    /**
     * Each travel type has three flags (allow, need-judge, allow-out-order); LoginActivity reads
     * only the allow flag for air, hotel and train.
     */
    private boolean IsNeedJudgeAir;
    private boolean IsAllowOutOrderAir;
    private boolean IsAllowHotel;
    private boolean IsNeedJudgeHotel;
    private boolean IsAllowOutOrderHotel;
    private boolean IsAllowTrain;
    private boolean IsNeedJudgeTrain;
    private boolean IsAllowOutOrderTrain;
    private String AgentId;
    private String EmpId;
    /**
     * Stored as an int under "userIdentity", keeping whatever number the reply sent.
     */
    private int UserIdentity;
    private boolean IsAllowCar;

    /**
     * Named isAllowCar rather than following its siblings' isIs prefix; getUserInfo calls it by
     * exactly this name, so renaming it would break that call.
     */
    public boolean isAllowCar() {
        return IsAllowCar;
    }

    public void setAllowCar(boolean allowCar) {
        IsAllowCar = allowCar;
    }

    public int getUserIdentity() {
        return UserIdentity;
    }

    public void setUserIdentity(int userIdentity) {
        UserIdentity = userIdentity;
    }

    public String getEmpId() {
        return EmpId;
    }

    public void setEmpId(String empId) {
        EmpId = empId;
    }

    public String getAgentId() {
        return AgentId;
    }

    public void setAgentId(String agentId) {
        AgentId = agentId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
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

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getEnterpriseUserId() {
        return EnterpriseUserId;
    }

    public void setEnterpriseUserId(String enterpriseUserId) {
        EnterpriseUserId = enterpriseUserId;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public boolean isBookPermission() {
        return BookPermission;
    }

    public void setBookPermission(boolean bookPermission) {
        BookPermission = bookPermission;
    }

    /**
     * Boolean getters here take the form "is" plus the field name, which gives names like
     * isIsExamine that getUserInfo calls as they stand.
     */
    public boolean isIsExamine() {
        return IsExamine;
    }

    public void setIsExamine(boolean isExamine) {
        IsExamine = isExamine;
    }

    public int getIsIllegalType() {
        return IsIllegalType;
    }

    public void setIsIllegalType(int isIllegalType) {
        IsIllegalType = isIllegalType;
    }

    public boolean isIsAllowFlight() {
        return IsAllowFlight;
    }

    public void setIsAllowFlight(boolean isAllowFlight) {
        IsAllowFlight = isAllowFlight;
    }

    public boolean isIsNeedJudgeAir() {
        return IsNeedJudgeAir;
    }

    public void setIsNeedJudgeAir(boolean isNeedJudgeAir) {
        IsNeedJudgeAir = isNeedJudgeAir;
    }

    public boolean isIsAllowOutOrderAir() {
        return IsAllowOutOrderAir;
    }

    public void setIsAllowOutOrderAir(boolean isAllowOutOrderAir) {
        IsAllowOutOrderAir = isAllowOutOrderAir;
    }

    public boolean isIsAllowHotel() {
        return IsAllowHotel;
    }

    public void setIsAllowHotel(boolean isAllowHotel) {
        IsAllowHotel = isAllowHotel;
    }

    public boolean isIsNeedJudgeHotel() {
        return IsNeedJudgeHotel;
    }

    public void setIsNeedJudgeHotel(boolean isNeedJudgeHotel) {
        IsNeedJudgeHotel = isNeedJudgeHotel;
    }

    public boolean isIsAllowOutOrderHotel() {
        return IsAllowOutOrderHotel;
    }

    public void setIsAllowOutOrderHotel(boolean isAllowOutOrderHotel) {
        IsAllowOutOrderHotel = isAllowOutOrderHotel;
    }

    public boolean isIsAllowTrain() {
        return IsAllowTrain;
    }

    public void setIsAllowTrain(boolean isAllowTrain) {
        IsAllowTrain = isAllowTrain;
    }

    public boolean isIsNeedJudgeTrain() {
        return IsNeedJudgeTrain;
    }

    public void setIsNeedJudgeTrain(boolean isNeedJudgeTrain) {
        IsNeedJudgeTrain = isNeedJudgeTrain;
    }

    public boolean isIsAllowOutOrderTrain() {
        return IsAllowOutOrderTrain;
    }

    public void setIsAllowOutOrderTrain(boolean isAllowOutOrderTrain) {
        IsAllowOutOrderTrain = isAllowOutOrderTrain;
    }
}
