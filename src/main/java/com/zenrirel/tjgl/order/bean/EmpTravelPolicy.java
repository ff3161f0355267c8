/*
 * Carries six travel-policy values, three ints and three booleans, filled only through the
 * six-argument constructor; the class has no accessors, so the values are read only from inside
 * the class or by reflection-based tools.
 */
package com.zenrirel.tjgl.order.bean;

public class EmpTravelPolicy {

    /**
     * AroundLowPriceMinute : 0
     * LimitOrderDays : 0
     * LimitDiscount : 0
     * IsAllowFlight : true
     * IsNeedJudgeAir : true
     * Type : true
     */

    private int AroundLowPriceMinute;

    /**
     * 提前订票时间
     */
    private int LimitOrderDays;

    /**
     * 最低折扣
     */
    private int LimitDiscount;

    /**
     * 商旅批复标识
     */
    private boolean IsAllowFlight;

    private boolean IsNeedJudgeAir;


    private boolean Type;

    public EmpTravelPolicy(int AroundLowPriceMinute, int LimitOrderDays, int LimitDiscount, boolean IsAllowFlight, boolean IsNeedJudgeAir, boolean Type) {
        this.AroundLowPriceMinute = AroundLowPriceMinute;
        this.LimitOrderDays = LimitOrderDays;
        this.LimitDiscount = LimitDiscount;
        this.IsAllowFlight = IsAllowFlight;
        this.IsNeedJudgeAir = IsNeedJudgeAir;
        this.Type = Type;
    }

    /**
     * Leaves the three ints at 0 and the three booleans false.
     */
    public EmpTravelPolicy() {
    }

}
