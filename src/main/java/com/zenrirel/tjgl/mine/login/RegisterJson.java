/*
 * Request body for enterprise registration that Gson turns into JSON, with each field name used as
 * its key. The constructor copies the form values and sets AgentId and SourceType to the same
 * constants for every request.
 */
package com.zenrirel.tjgl.mine.login;

public class RegisterJson {
    private String EnterpriseName;
    private String Province;
    private String City;
    private String District;
    private String Address;
    private String LinkName;
    private String Mobile;
    private String ValidateCode;
    private String AgentId;
    private String SourceType;

    public RegisterJson(String enterpriseName, String province, String city, String district, String address, String linkName, String mobile, String validateCode) {
        EnterpriseName = enterpriseName;
        Province = province;
        City = city;
        District = district;
        Address = address;
        LinkName = linkName;
        Mobile = mobile;
        ValidateCode = validateCode;
        AgentId = "YOUR_AGENT_ID";
        SourceType = "示例公司";
    }
}
