/*
 * Static helpers that turn the train-order screen's state into what the app shows and sends. They
 * build fee rows for the price breakdown popup, Gson JSON bodies for private and business orders
 * and for the traveller check, and PassengerModel lists from traveller items. The seat-dependent
 * methods read the chosen seat from the isClick flag, and the last flagged seat wins. The JSON
 * builders take login data such as token, user id and email from MyApplication.
 * getPrivatePersonalModel works on the static list and model fields, so its results are shared
 * between callers; getPublicPersonalModel builds a new list on each call.
 */
package com.zenrirel.tjgl.order.train_order;

import android.app.Activity;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.home.seek.train.bean.SeatInfos;
import com.zenrirel.tjgl.home.seek.train.bean.TrainInfo;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.bean.PassengerModel;
import com.zenrirel.tjgl.order.train_order.bean.TrainBaoxianItem;
import com.zenrirel.tjgl.order.train_order.bean.TrainTicketItem;
import com.zenrirel.tjgl.order.train_order.bean.TrainTravellerItem;
import com.zenrirel.tjgl.order.train_order.bean.popup.PopupItem;
import com.zenrirel.tjgl.order.train_order.bean.popup.TrainOrderPopiupItem;
import com.zenrirel.tjgl.order.train_order.bean.post.AccountsBean;
import com.zenrirel.tjgl.order.train_order.bean.post.InsuranceProduct;
import com.zenrirel.tjgl.order.train_order.bean.post.TrainPeople;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

//实体类工具
public class TrainOrderClass {
    /**
     * Holds the last model made by getPrivatePersonalModel, and keeps its previous value when that
     * method gets an empty list.
     */
    public static PassengerModel passengerModel;
    private Activity Context;
    /**
     * The one list that getPrivatePersonalModel clears, refills and returns, so a list a caller
     * got earlier changes on the next call. getPublicPersonalModel uses its own local list of the
     * same name instead.
     */
    public static List<PassengerModel> passengerModelList = new ArrayList<>();

    public TrainOrderClass() {

    }

    public TrainOrderClass(Activity Context) {
        this.Context = Context;
    }

    /**
     * 展示popup
     *
     * @param type 0：因公；1：因私
     */
    public static List<TrainOrderPopiupItem> showPopup(List<TrainTicketItem> ticketItemList, ArrayList<TrainBaoxianItem> baoxianList, List<TrainTravellerItem> travellerItemList, TrainInfo trainInfo, boolean isSwitch, int personNumber, int type) {
        // Rows come in three optional groups, each led by a type-0 title row. Tickets plus a
        // service fee appear when ticketItemList is non-empty, one row per insurance item when
        // baoxianList is non-empty, and an express fee row when isSwitch is true. Example: type 1,
        // three travellers, one clicked seat, two insurance items and isSwitch true give 8 rows,
        // each priced row with Number 3.
        List<TrainOrderPopiupItem> itemList = new ArrayList<>();
        if (!ticketItemList.isEmpty()) {
            TrainOrderPopiupItem item = new TrainOrderPopiupItem(0);
            item.Title = "火车票";
            itemList.add(item);
            for (int i = 0; i < ticketItemList.size(); i++) {
                if (ticketItemList.get(i).isClick) {
                    // Each ticket item must be a SeatInfos, or the cast throws ClassCastException.
                    // Only clicked seats get a row, and every clicked one gets its own row.
                    SeatInfos seatInfos = (SeatInfos) ticketItemList.get(i);
                    TrainOrderPopiupItem item1 = new TrainOrderPopiupItem(1);
                    PopupItem popupItem1 = new PopupItem();
                    popupItem1.Name = trainInfo.getTrainCode() + " " + seatInfos.getSeatTypeStr();
                    popupItem1.Price = seatInfos.getTicketFee();
                    //因私是1，因公才有人数
                    if (type == 0) {
                        popupItem1.Number = personNumber;
                    } else {
                        popupItem1.Number = travellerItemList.size();
                    }
                    item1.Beam = popupItem1;
                    itemList.add(item1);
                }
            }
            // The service fee row is added once whenever the ticket list is non-empty, even with
            // no seat clicked, at a unit price of 1.
            TrainOrderPopiupItem item1 = new TrainOrderPopiupItem(1);
            PopupItem popupItem1 = new PopupItem();
            popupItem1.Name = "服务费";
            popupItem1.Price = 1;
            if (type == 0) {
                popupItem1.Number = personNumber;
            } else {
                popupItem1.Number = travellerItemList.size();
            }
            item1.Beam = popupItem1;
            itemList.add(item1);
        }
        if (!baoxianList.isEmpty()) {
            TrainOrderPopiupItem item = new TrainOrderPopiupItem(0);
            item.Title = "保险费用";
            itemList.add(item);
            // Every insurance item gets a row with no check of IsDefault, so the caller decides
            // which items to pass in.
            for (int i = 0; i < baoxianList.size(); i++) {
                TrainOrderPopiupItem item1 = new TrainOrderPopiupItem(1);
                PopupItem popupItem1 = new PopupItem();
                popupItem1.Name = baoxianList.get(i).InsuranceName;
                popupItem1.Price = baoxianList.get(i).Price;
                if (type == 0) {
                    popupItem1.Number = personNumber;
                } else {
                    popupItem1.Number = travellerItemList.size();
                }
                item1.Beam = popupItem1;
                itemList.add(item1);
            }
        }
        if (isSwitch) {
            TrainOrderPopiupItem item = new TrainOrderPopiupItem(0);
            item.Title = "发票费用";
            itemList.add(item);
            // The express fee uses row type 2 rather than 1, at unit price 10 and the same
            // quantity rule as the other rows.
            TrainOrderPopiupItem item1 = new TrainOrderPopiupItem(2);
            PopupItem popupItem1 = new PopupItem();
            popupItem1.Name = "快递费";
            popupItem1.Price = 10;
            if (type == 0) {
                popupItem1.Number = personNumber;
            } else {
                popupItem1.Number = travellerItemList.size();
            }
            item1.Beam = popupItem1;
            itemList.add(item1);
        }
        return itemList;
    }

    /**
     * 提交订单的model
     */
    public static String getAccountsGson(AccountsBean accountsBean, List<InsuranceProduct> insuranceProductList, List<PassengerModel> passengersList, ArrayList<TrainBaoxianItem> baoxianList, List<TrainTravellerItem> travellerItemList, List<TrainTicketItem> ticketItemList, TrainInfo trainInfo, SeatInfos ticketSeat, String Mobiles, String OrderLink, double price, int type, int DeliveryAddressId,String BillInfoId,String AgentId,String BillList,String Details,String BillPrice,String Addressee,String Phone) {
        // Empties and refills the caller's list so it holds one InsuranceProduct per insurance
        // item, with only ProductCode set. That same list object is attached to the bean below.
        insuranceProductList.clear();
        for (int i = 0; i < baoxianList.size(); i++) {
            InsuranceProduct insuranceProduct = new InsuranceProduct();
            insuranceProduct.ProductCode = baoxianList.get(i).InsuranceCode;
            insuranceProductList.add(insuranceProduct);
        }
        // The last clicked seat wins. With none clicked, ticketSeat keeps the value passed in, and
        // a null one throws NullPointerException at getSeatTypeStr.
        for (int i = 0; i < ticketItemList.size(); i++) {
            if (ticketItemList.get(i).isClick) {
                ticketSeat = (SeatInfos) ticketItemList.get(i);
            }
        }

        AccountsBean accountsBeans = new AccountsBean();
        accountsBeans.ArriveStation = trainInfo.getArriveStation();
        // Keeps only the text before the first space of the departure time, so "day time" becomes
        // "day"; a value without a space is kept whole.
        accountsBeans.DepartureDate = trainInfo.getFromTime().split(" ")[0];
        accountsBeans.FromStation = trainInfo.getFromStation();
        accountsBeans.TrainCode = trainInfo.getTrainCode();
        accountsBeans.SeatType = ticketSeat.getSeatTypeStr();
        accountsBeans.Mobile = Mobiles;
        accountsBeans.OrderLink = OrderLink;
        accountsBeans.UserId = MyApplication.getMyApplication().getUserId_2();
        // The passenger count comes from passengersList, not from travellerItemList; UserId and
        // BookingUserId both take getUserId_2.
        accountsBeans.BookingAmount = passengersList.size();
        accountsBeans.Token = MyApplication.getMyApplication().getToken();
        accountsBeans.BookingUserId = MyApplication.getMyApplication().getUserId_2();
        accountsBeans.BookingUserName = MyApplication.getMyApplication().getUserName();
        accountsBeans.Source = "TMC Android";
        accountsBeans.Type = type;
        accountsBeans.insuranceProduct = insuranceProductList;
        accountsBeans.passengers = passengersList;
        accountsBeans.EnterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
        //邮寄地址ID
        accountsBeans.DeliveryAddressId = DeliveryAddressId;
        accountsBeans.AgentId = AgentId;
        accountsBeans.BillInfoId =BillInfoId;
        accountsBeans.BillList = BillList;
        accountsBeans.Details = Details;
        accountsBeans.BillPrice = BillPrice;
        accountsBeans.Addressee = Addressee;
        accountsBeans.Phone = Phone;
        accountsBeans.PayPrice = price;
        //邮箱
        accountsBeans.Email = MyApplication.getMyApplication().getEmail();
        Gson gson = new Gson();
        String json = gson.toJson(accountsBeans);
        return json;
    }

    /**
     * 因公提交数据
     *
     * @param DeliveryAddressId 邮寄地址id
     * @param CostCenterId 成本中心ID
     */
    public static String getPublicOrderParams(AccountsBean accountsBean, List<InsuranceProduct> insuranceProductList, List<PassengerModel> passengersList, ArrayList<TrainBaoxianItem> baoxianList, List<TrainTravellerItem> travellerItemList, List<TrainTicketItem> ticketItemList, TrainInfo trainInfo, SeatInfos ticketSeat, String Mobiles, String OrderLink, double price, int type, int DeliveryAddressId, String BillInfoId, String AgentId, String BillList, String Details, String BillPrice, String Addressee, String Phone, String ReasonDetail, int ViolationType, int ViolationAudit, int ViolationCheck, String ExamineDepartment, String ExamineName, String TripPurpose, boolean Illegal, String BreakRuleReason, long ExamineUserId, double MakeupPrice, String ExpenseAscription, long CostCenterId, int CenterType) {
        // Same insurance and seat steps as getAccountsGson: the caller's insuranceProductList is
        // cleared and refilled, and the last clicked seat replaces ticketSeat.
        insuranceProductList.clear();
        for (int i = 0; i < baoxianList.size(); i++) {
            InsuranceProduct insuranceProduct = new InsuranceProduct();
            insuranceProduct.ProductCode = baoxianList.get(i).InsuranceCode;
            insuranceProductList.add(insuranceProduct);
        }
        for (int i = 0; i < ticketItemList.size(); i++) {
            if (ticketItemList.get(i).isClick) {
                ticketSeat = (SeatInfos) ticketItemList.get(i);
            }
        }
        // Repeats the private order fields, then adds the business fields: trip reason, violation
        // data, approver, make-up price, expense owner and cost center.
        AccountsBean accountsBeans = new AccountsBean();
        accountsBeans.ArriveStation = trainInfo.getArriveStation();
        accountsBeans.DepartureDate = trainInfo.getFromTime().split(" ")[0];
        accountsBeans.FromStation = trainInfo.getFromStation();
        accountsBeans.TrainCode = trainInfo.getTrainCode();
        accountsBeans.SeatType = ticketSeat.getSeatTypeStr();
        accountsBeans.Mobile = Mobiles;
        accountsBeans.OrderLink = OrderLink;
        accountsBeans.UserId = MyApplication.getMyApplication().getUserId_2();
        accountsBeans.BookingAmount = passengersList.size();
        accountsBeans.Token = MyApplication.getMyApplication().getToken();
        accountsBeans.BookingUserId = MyApplication.getMyApplication().getUserId_2();
        accountsBeans.BookingUserName = MyApplication.getMyApplication().getUserName();
        accountsBeans.Source = "TMC Android";
        accountsBeans.Type = type;
        accountsBeans.insuranceProduct = insuranceProductList;
        accountsBeans.passengers = passengersList;
        accountsBeans.EnterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
        accountsBeans.DeliveryAddressId = DeliveryAddressId;
        accountsBeans.AgentId = AgentId;
        accountsBeans.BillInfoId = BillInfoId;
        accountsBeans.BillList = BillList;
        accountsBeans.Details = Details;
        accountsBeans.BillPrice = BillPrice;
        accountsBeans.Addressee = Addressee;
        accountsBeans.Phone = Phone;
        accountsBeans.EmpId = MyApplication.getMyApplication().getEmpId();
        accountsBeans.ReasonDetail = ReasonDetail;
        accountsBeans.ViolationType = ViolationType; //违规级别
        accountsBeans.ViolationAudit = ViolationAudit; //超支类型
        accountsBeans.ViolationCheck = ViolationCheck; //违反规则
        accountsBeans.ExamineDepartment = ExamineDepartment;
        accountsBeans.ExamineName = ExamineName;
        accountsBeans.TripPurpose = TripPurpose;
        accountsBeans.Illegal = Illegal;
        accountsBeans.BreakRuleReason = BreakRuleReason;
        accountsBeans.ExamineUserId = ExamineUserId;
        accountsBeans.MakeupPrice = MakeupPrice;
        accountsBeans.ExpenseAscription = ExpenseAscription;
        // Remark is always sent empty, and MarkId is the same fixed literal on every call.
        accountsBeans.Remark = "";
        accountsBeans.UserId = MyApplication.getMyApplication().getUserId_2();
        accountsBeans.PayPrice = price;
        //成本中心ID
        accountsBeans.CostCenterId = CostCenterId;
        //成本中心类型//0：公共成本中心1：群组成本中心2：组内个人成本中心
        accountsBeans.CenterType = CenterType;
        accountsBeans.Email = MyApplication.getMyApplication().getEmail();
        accountsBeans.MarkId = "21712071234316145";
        Gson gson = new Gson();
        String json = gson.toJson(accountsBeans);
        return json;
    }

    /*
     * 火车票查询人的model
     */
    public static String getTrainPeopleGson(TrainInfo trainInfo, List<TrainTravellerItem> travellerItemList) {
        TrainPeople trainPeople = new TrainPeople();
        SeatInfos ticketSeat = null;
        // ticketSeat starts as null, so at least one seat in trainInfo must have isClick set, or
        // getSeatTypeStr below throws NullPointerException. When several are flagged, the last one
        // wins.
        for (int i = 0; i < trainInfo.getSeatInfos().size(); i++) {
            if (trainInfo.getSeatInfos().get(i).isClick) {
                ticketSeat = (SeatInfos) trainInfo.getSeatInfos().get(i);
            }
        }
        trainPeople.ArriveStation = trainInfo.getArriveStation();
        // Unlike the order builders, this sends the full departure time string and takes
        // FromStation from getStartStation.
        trainPeople.DepartureDate = trainInfo.getFromTime();
        trainPeople.EnterpriseUserId = MyApplication.getMyApplication().getEnterpriseUserId();
        trainPeople.FromStation = trainInfo.getStartStation();
        trainPeople.SeatName = ticketSeat.getSeatTypeStr();
        trainPeople.Token = MyApplication.getMyApplication().getToken();
        trainPeople.TrainCode = trainInfo.getTrainCode();
        trainPeople.UserId = MyApplication.getMyApplication().getUserId_2();
        // The traveller items are serialized as they are, under the listIlleglFrequentPsgerModel
        // field.
        trainPeople.listIlleglFrequentPsgerModel = travellerItemList;
        Gson gson = new Gson();
        String json = gson.toJson(trainPeople);
        return json;
    }

    public static List<PassengerModel> getPublicPersonalModel(List<TrainTravellerItem> illegalPasgerList) {
        String costCenterId = "";
        String costCenterName = "";
        // A new local list is made on each call; it shadows the static field, which this method
        // never changes.
        List<PassengerModel> passengerModelList = new ArrayList<>();
        for (int i = 0; i < illegalPasgerList.size(); i++) {
            TrainTravellerItem trainTravellerItem = illegalPasgerList.get(i);
            costCenterId = "";
            costCenterName = "";
            List<IlleglPasgerBean.OrderCostCenterBean> orderCostCenterBeanList = trainTravellerItem.orderCostCenter;
            String psgerName = trainTravellerItem.PsgerName;
            int psgerType = trainTravellerItem.PsgerType;
            String number = trainTravellerItem.CardID;
            String moblie = trainTravellerItem.Phone;
            String cardType = trainTravellerItem.CardType;
            int roseType = trainTravellerItem.RoseType;
            String doumentType = trainTravellerItem.CardType;
            String passgerId;
            // RoseType 2 sends passenger id "0" instead of the traveller's PassgerUserId.
            if (roseType == 2) {
                passgerId = "0";
            } else {
                passgerId = trainTravellerItem.PassgerUserId;
            }
            // The reason always ends with "@", and a null Message yields "null@" through string
            // concatenation.
            String breakUpReason = trainTravellerItem.Message + "@";
            boolean isIllegal = trainTravellerItem.IsIllegal;
            if(orderCostCenterBeanList != null && orderCostCenterBeanList.size() > 0) {
                LogUtils.e("nanke---------", orderCostCenterBeanList);
                // The last checked cost center wins. The first entry is the fallback only while
                // costCenterId is still empty. Both values are reset for each passenger.
                for (int j = 0; j < orderCostCenterBeanList.size(); j++) {
                    if (orderCostCenterBeanList.get(j).isChecked()) {
                        costCenterId = orderCostCenterBeanList.get(j).getCostCenterId() + "";
                        costCenterName = orderCostCenterBeanList.get(j).getName();
                    }
                }

                if (TextUtils.isEmpty(costCenterId)) {
                    costCenterId = String.valueOf(orderCostCenterBeanList.get(0).getCostCenterId());
                    costCenterName = orderCostCenterBeanList.get(0).getName();
                }
            }

            // Make-up price is always 0 per passenger, and both the card type and document type
            // arguments take CardType.
            int makeUpPrice = 0;
            PassengerModel passengerModel = new PassengerModel(psgerName, doumentType, number, moblie, psgerType, costCenterId, cardType, passgerId, makeUpPrice, breakUpReason, isIllegal, costCenterName, roseType);
            passengerModelList.add(passengerModel);
        }
        return passengerModelList;
    }
    //因私乘机人model
    public static List<PassengerModel> getPrivatePersonalModel(List<TrainTravellerItem> travellerItemList) {
        // Clearing the shared static list also empties and refills any list returned by an earlier
        // call.
        passengerModelList.clear();
        for (int i = 0; i < travellerItemList.size(); i++) {
            String psgerName = travellerItemList.get(i).PsgerName;
            String doumentType = travellerItemList.get(i).CardType;
            String number = travellerItemList.get(i).CardID;
            String moblie = travellerItemList.get(i).Phone;
            // The four-argument constructor sets only name, card type, card number and phone, and
            // the static passengerModel ends as the last traveller's model.
            passengerModel = new PassengerModel(psgerName, doumentType, number, moblie);
            passengerModelList.add(passengerModel);
        }
        return passengerModelList;
    }

    public static void getTrainIlleglReason() {

    }

    public static void getTrainSection() {

    }
}
