/*
 * Groups the user, enterprise id, token, source, train code, stations, seat name and departure
 * date with a list of TrainTravellerItem, forming one payload together with its travellers.
 */
package com.zenrirel.tjgl.order.train_order.bean.post;

import com.zenrirel.tjgl.order.train_order.bean.TrainTravellerItem;

import java.util.List;

public class TrainPeople {
    public String UserId;
    public String ArriveStation;
    public String FromStation;
    public String SeatName;
    public String TrainCode;
    public String DepartureDate;
    public String EnterpriseUserId;
    public String Token;
    public String source;
    public List<TrainTravellerItem> listIlleglFrequentPsgerModel;
}
