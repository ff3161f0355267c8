/*
 * Describes one seat class of a train: its label, remaining count, ticket and settle fees, and a
 * warning flag. Both train adapters read it, and TrainInfo holds a list of these.
 */
package com.zenrirel.tjgl.home.seek.train.bean;

import com.zenrirel.tjgl.order.train_order.bean.TrainTicketItem;

import java.io.Serializable;

public class SeatInfos extends TrainTicketItem implements Serializable {
    /**
     * Two accessor pairs, isIllegal/setIllegal and getIsIllegal/setIsIllegal, write the same
     * field, so either setter changes what TrainDetailsAdapter reads.
     */
    private boolean IsIllegal;
    private String SeatTypeStr;
    /**
     * Both adapters read 0 as no tickets. The list row treats 100 or more as plenty, while the
     * detail row treats only exactly 100 that way and shows every other count as a number.
     */
    private int SeatNum;
    private double TicketFee;
    private double SettleFee;

    public double getSettleFee() {
        return SettleFee;
    }

    public void setSettleFee(double settleFee) {
        SettleFee = settleFee;
    }

    public boolean isIllegal() {
        return IsIllegal;
    }

    public void setIllegal(boolean illegal) {
        IsIllegal = illegal;
    }

    public void setIsIllegal(boolean IsIllegal) {
        this.IsIllegal = IsIllegal;
    }

    public boolean getIsIllegal() {
        return IsIllegal;
    }
    public void setSeatTypeStr(String SeatTypeStr) {
        this.SeatTypeStr = SeatTypeStr;
    }
    public String getSeatTypeStr() {
        return SeatTypeStr;
    }

    public void setSeatNum(int SeatNum) {
        this.SeatNum = SeatNum;
    }
    public int getSeatNum() {
        return SeatNum;
    }

    public void setTicketFee(double TicketFee) {
        this.TicketFee = TicketFee;
    }
    public double getTicketFee() {
        return TicketFee;
    }

}
