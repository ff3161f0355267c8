/*
 * Holds a set of permission settings as eleven boolean flags and one int, described in the field
 * table inside the class. Each getter returns its field and each setter assigns its argument
 * without checks, so no call depends on another and there is no required order. Nothing links the
 * flags to each other.
 */
package com.zenrirel.tjgl.home.seek.air.been;

/**
 * A fresh instance reads as every flag false and IsIllegalType 0, exactly the same as an object
 * where each field was explicitly set to false or 0.
 */
public class PermissionBean {
    /**
     * BookPermission	是否有预订权限	bool
     * IsExamine	是否上传审核	bool
     * IsIllegalType	是否上传	int
     * IsAllowFlight	是否允许预订机票	bool
     * IsNeedJudgeAir	是否需要根据航班查询结果来判断预订	bool
     * IsAllowOutOrderAir	是否允许外部机票预订	bool
     * IsAllowHotel	是否允许预订酒店	bool
     * IsNeedJudgeHotel	是否需要根据酒店查询结果来判断预订	bool
     * IsAllowOutOrderHotel	是否允许外部订酒店	bool
     * IsAllowTrain	是否允许预订火车票	bool
     * IsNeedJudgeTrain	是否需要根据火车票查询结果来判断预订	bool
     * IsAllowOutOrderTrain	是否允许外部火车票预订	bool
     */

    private boolean BookPermission;
    private boolean IsExamine;
    /**
     * IsIllegalType is an int, unlike the boolean flags around it, so it can hold more than two
     * values; the class gives no meaning to particular values and stores out-of-range ones
     * unchanged.
     */
    private int IsIllegalType;
    private boolean IsAllowFlight;
    /**
     * Flight, hotel and train each get an allow flag, a need-judge flag and an out-order flag; no
     * code relates them, so IsNeedJudgeAir true with IsAllowFlight false is storable, and a reader
     * must apply any combined rule itself.
     */
    private boolean IsNeedJudgeAir;
    private boolean IsAllowOutOrderAir;
    private boolean IsAllowHotel;
    private boolean IsNeedJudgeHotel;
    private boolean IsAllowOutOrderHotel;
    private boolean IsAllowTrain;
    private boolean IsNeedJudgeTrain;
    private boolean IsAllowOutOrderTrain;

    public boolean isBookPermission() {
        return BookPermission;
    }

    public void setBookPermission(boolean BookPermission) {
        this.BookPermission = BookPermission;
    }

    public boolean isIsExamine() {
        return IsExamine;
    }

    public void setIsExamine(boolean IsExamine) {
        this.IsExamine = IsExamine;
    }

    /**
     * Uses a get prefix rather than is because the field is an int; code looking the accessor up
     * by name must use getIsIllegalType.
     */
    public int getIsIllegalType() {
        return IsIllegalType;
    }

    public void setIsIllegalType(int IsIllegalType) {
        this.IsIllegalType = IsIllegalType;
    }

    public boolean isIsAllowFlight() {
        return IsAllowFlight;
    }

    public void setIsAllowFlight(boolean IsAllowFlight) {
        this.IsAllowFlight = IsAllowFlight;
    }

    public boolean isIsNeedJudgeAir() {
        return IsNeedJudgeAir;
    }

    public void setIsNeedJudgeAir(boolean IsNeedJudgeAir) {
        this.IsNeedJudgeAir = IsNeedJudgeAir;
    }

    public boolean isIsAllowOutOrderAir() {
        return IsAllowOutOrderAir;
    }

    public void setIsAllowOutOrderAir(boolean IsAllowOutOrderAir) {
        this.IsAllowOutOrderAir = IsAllowOutOrderAir;
    }

    public boolean isIsAllowHotel() {
        return IsAllowHotel;
    }

    public void setIsAllowHotel(boolean IsAllowHotel) {
        this.IsAllowHotel = IsAllowHotel;
    }

    public boolean isIsNeedJudgeHotel() {
        return IsNeedJudgeHotel;
    }

    public void setIsNeedJudgeHotel(boolean IsNeedJudgeHotel) {
        this.IsNeedJudgeHotel = IsNeedJudgeHotel;
    }

    public boolean isIsAllowOutOrderHotel() {
        return IsAllowOutOrderHotel;
    }

    public void setIsAllowOutOrderHotel(boolean IsAllowOutOrderHotel) {
        this.IsAllowOutOrderHotel = IsAllowOutOrderHotel;
    }

    public boolean isIsAllowTrain() {
        return IsAllowTrain;
    }

    public void setIsAllowTrain(boolean IsAllowTrain) {
        this.IsAllowTrain = IsAllowTrain;
    }

    public boolean isIsNeedJudgeTrain() {
        return IsNeedJudgeTrain;
    }

    public void setIsNeedJudgeTrain(boolean IsNeedJudgeTrain) {
        this.IsNeedJudgeTrain = IsNeedJudgeTrain;
    }

    public boolean isIsAllowOutOrderTrain() {
        return IsAllowOutOrderTrain;
    }

    public void setIsAllowOutOrderTrain(boolean IsAllowOutOrderTrain) {
        this.IsAllowOutOrderTrain = IsAllowOutOrderTrain;
    }
}
