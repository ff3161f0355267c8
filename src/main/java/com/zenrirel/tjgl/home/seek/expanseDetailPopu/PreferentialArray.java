/*
 * Bean for a discount row: PopupAdapter puts youhui into the youhuitext view and youhuivalue into
 * youhuipirce, both as text with no number parsing.
 */
package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

public class PreferentialArray extends ReservationsBean {
    private String youhui;//优惠
    private String youhuivalue;//优惠价格

    public void setYouhui(String youhui) {
        this.youhui = youhui;
    }

    public String getYouhui() {
        return youhui;
    }

    public void setYouhuivalue(String youhuivalue) {
        this.youhuivalue = youhuivalue;
    }

    public String getYouhuivalue() {
        return youhuivalue;
    }
}
