/*
 * Describes one train from a query result: code, stations, times, duration, fees, its list of seat
 * classes, and two flags. TrainAdapter draws one list row from each instance. It reads StartTime
 * and EndTime beside FromStation and ArriveStation, the preformatted duration, TicketFee and
 * FromDay, and it turns the SeatInfos list into labels. It implements Serializable, and the seat
 * list it holds must also be serialisable for Java serialisation to succeed; SeatInfos declares
 * Serializable.
 */
package com.zenrirel.tjgl.home.seek.train.bean;

import java.io.Serializable;
import java.util.List;

public class TrainInfo implements Serializable {

    private String TrainCode;
    private String TrainTypeStr;
    private String FromStation;
    /**
     * FromDay is shown by the list row as a "+N" badge only when it is above 0, so 2 shows "+2"
     * and 0 or below shows nothing.
     */
    private int FromDay;
    private String FromTime;
    private String ArriveStation;
    private String ArriveTime;
    /**
     * CostTime is a plain int kept beside CostTimeFormat. The row shows only the formatted string
     * and does no conversion between the two.
     */
    private int CostTime;
    private String CostTimeFormat;
    private String StartStation;
    /**
     * StartTime and EndTime are the times the list row pairs with FromStation and ArriveStation;
     * FromTime and ArriveTime are separate fields.
     */
    private String StartTime;
    private String EndStation;
    private String EndTime;
    private double TicketFee;
    private double SettleFee;
    private String SeatTypeStr;
    /**
     * The list row calls size() on this list, so it must be set and non-null before the train is
     * bound. An empty list leaves the seat strip blank.
     */
    private List<SeatInfos> SeatInfos;
    private boolean IsIllegal;
    /**
     * isChecekd is a selection flag of its own, separate from IsIllegal and from any seat's state.
     */
    private boolean isChecekd;

    public String getSeatTypeStr() {
        return SeatTypeStr;
    }

    public void setSeatTypeStr(String seatTypeStr) {
        SeatTypeStr = seatTypeStr;
    }

    public int getFromDay() {
        return FromDay;
    }

    public void setFromDay(int fromDay) {
        FromDay = fromDay;
    }

    public double getSettleFee() {
        return SettleFee;
    }

    public void setSettleFee(double settleFee) {
        SettleFee = settleFee;
    }

    public String getCostTimeFormat() {
        return CostTimeFormat;
    }

    public void setCostTimeFormat(String costTimeFormat) {
        CostTimeFormat = costTimeFormat;
    }

    public boolean isChecekd() {
        return isChecekd;
    }

    public void setChecekd(boolean checekd) {
        isChecekd = checekd;
    }

    public void setIsIllegal(boolean IsIllegal) {
        this.IsIllegal = IsIllegal;
    }

    public boolean getIsIllegal() {
        return IsIllegal;
    }

    public void setTrainCode(String TrainCode) {
        this.TrainCode = TrainCode;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainTypeStr(String TrainTypeStr) {
        this.TrainTypeStr = TrainTypeStr;
    }
    public String getTrainTypeStr() {
        return TrainTypeStr;
    }

    public void setFromStation(String FromStation) {
        this.FromStation = FromStation;
    }

    public String getFromStation() {
        return FromStation;
    }

    public void setFromTime(String FromTime) {
        this.FromTime = FromTime;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setArriveStation(String ArriveStation) {
        this.ArriveStation = ArriveStation;
    }

    public String getArriveStation() {
        return ArriveStation;
    }

    public void setArriveTime(String ArriveTime) {
        this.ArriveTime = ArriveTime;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setCostTime(int CostTime) {
        this.CostTime = CostTime;
    }

    public int getCostTime() {
        return CostTime;
    }

    public void setStartStation(String StartStation) {
        this.StartStation = StartStation;
    }

    public String getStartStation() {
        return StartStation;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setEndStation(String EndStation) {
        this.EndStation = EndStation;
    }

    public String getEndStation() {
        return EndStation;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setTicketFee(double TicketFee) {
        this.TicketFee = TicketFee;
    }

    public double getTicketFee() {
        return TicketFee;
    }

    public void setSeatInfos(List<SeatInfos> SeatInfos) {
        this.SeatInfos = SeatInfos;
    }
    public List<SeatInfos> getSeatInfos() {
        return SeatInfos;
    }

}
