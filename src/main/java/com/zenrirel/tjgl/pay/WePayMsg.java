/*
 * WeChat Pay parameters that Gson fills from JSON, exposed through read-only getters.
 */
package com.zenrirel.tjgl.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付的参数（接口返回的Url中的JSON）
 */
public class WePayMsg {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Leaves sign out, so a logged WePayMsg shows every parameter except the signature.
     */
    @Override
    public String toString() {
        return "WePayMsg{appid='" + appid + "', partnerid='" + partnerid + "', prepayid='" + prepayid
                + "', package='" + packageX + "', noncestr='" + noncestr + "', timestamp='" + timestamp + "'}";
    }
}
