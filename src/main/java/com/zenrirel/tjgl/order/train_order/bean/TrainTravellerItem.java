/*
 * Describes one traveller on a train order: name, card, phone, passenger type, gender, user id, a
 * policy-break flag with its message, and cost-centre entries typed from IlleglPasgerBean. It
 * implements Serializable so it can be passed on whole, and TrainPeople and TravellerPost both
 * carry lists of it. getTypeString turns the comma list in TypeString into its last number, and
 * toString prints every field.
 */
package com.zenrirel.tjgl.order.train_order.bean;

import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;

import java.io.Serializable;
import java.util.List;

public class TrainTravellerItem implements Serializable {

    public int RoseType;
    public String PsgerName;
    public String CardType;
    public String CardID;
    public String Phone;
    public int PsgerType;
    public int Gender;
    public String PassgerUserId;
    public int type;//重要
    /**
     * IsIllegal and ViolationType both mark a policy break, and nothing here keeps the two in
     * agreement.
     */
    public boolean IsIllegal;
    public String Message;
    public String TypeString;

    // 返回逗号分隔列表中的最后一个值，为空时返回 -1
    public int getTypeString() {
        // Example: "2,4,9" splits into three parts and 9 is parsed. split drops trailing empty
        // parts, so "2,4," gives 4. A last part that is not a bare integer, such as " 9" with a
        // space, throws NumberFormatException, which is not caught here.
        int DealValue =-1;
        if (TypeString!=null&&TypeString.length()>0){
            String[] optant = TypeString.split(",");
            int array_size = optant.length;
            DealValue = Integer.parseInt(optant[array_size - 1]);
        }
        return DealValue;
    }
    public int ViolationType;             //是非违反差标 0：否，1是


    public List<IlleglPasgerBean.OrderCostCenterBean> orderCostCenter;

    public String title;//重要

    @Override
    public String toString() {
        return "TrainTravellerItem{" +
                "RoseType=" + RoseType +
                ", PsgerName='" + PsgerName + '\'' +
                ", CardType='" + CardType + '\'' +
                ", CardID='" + CardID + '\'' +
                ", Phone='" + Phone + '\'' +
                ", PsgerType=" + PsgerType +
                ", Gender=" + Gender +
                ", PassgerUserId='" + PassgerUserId + '\'' +
                ", type=" + type +
                ", IsIllegal=" + IsIllegal +
                ", Message='" + Message + '\'' +
                ", TypeString='" + TypeString + '\'' +
                ", ViolationType=" + ViolationType +
                ", orderCostCenter=" + orderCostCenter +
                ", title='" + title + '\'' +
                '}';
    }
}
