package com.zenrirel.tjgl.order.train_order.bean.post;

import com.zenrirel.tjgl.order.train_order.bean.TrainTravellerItem;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object needs every object it holds to be serializable, including the
 * list and each TrainTravellerItem in it.
 */
public class TravellerPost implements Serializable {
    public String DepartDate;    //日期
    public String EnterpriseUserId;     //企业ID
    public String Token;                //口令，用于校验当前请求参数的合法性
    public String PolicyId;             //差标ID     //也有0
    public String UserId;              //用户ID     //也有0
    public String DepartCityCode;     //起飞机场三字码    //传才 原因
    public String ArriveCityCode;     //下降机场三字码    //传才 原因
    public String CabinCode;          //舱位代码       //舱位代码
    public String AirLineProductId;   //航段产品ID
    public String FlightProductId;     //航班产品ID
    public String FlightNo ;//航班号
    public List<TrainTravellerItem> travellerItemList;  //出行人列表 集合
}
