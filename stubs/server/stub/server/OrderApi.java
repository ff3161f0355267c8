/*
 * Stand-in backend, orders and payment: the order lists (all, awaiting approval, awaiting payment; by
 * product and trip type, in pages), cancelling, the flight, hotel and train order details, what a
 * payment is for, and paying: from the company wallet of "wallets" (debited, the order paid), or the
 * data that the Alipay and WeChat SDKs are handed (no payment service here: the order stays unpaid).
 *
 * The Detail that Orders.create stores is the product's detail answer, in the bean's field names;
 * the detail endpoints add the order's number, states, price, booking time, OrderAttribute, ExamineId,
 * OrderDetail (the status notice), CompanyPrice and MakeupPrice (the parts of the price), and the fee
 * breakdown (below). Each product fills:
 * - flight (OrderFlight/GetOrderFlight, AirOrderInfoItem): AirName, FlightNo, AirlineImg, FlightTime,
 *   Carrier, IsCarrier, CarrierNo, IsStopStations, StopCityName, DepartCityName, DepartDate
 *   (yyyy-MM-dd), DepartTime, DepartAirport, DepartTerminal, ArriveCityName, ArriveDate, ArriveTime,
 *   ArriveAirport, ArriveTerminal, CabinName, PunctualityRate, Meals, payInfo{DepartDate, AirName,
 *   FlightNo, PayPrice, PassengerCount, UnitPrice, EngineBuiltFuel, CompanyPrice, MakeupPrice,
 *   ExpressCharges} (its priceModel is made here: ticket, airport and fuel, the rest per passenger),
 *   insuranceEntity[{InsuranceName}], passengerEntity[{PassengerName, AttachMoney, CertificateNumber,
 *   TicketNumber}], violation[{ViolationReasons, ViolationTypeString}], examinationAndApproval,
 *   examinationAndApprovalDepartment, examinationAndApprovalContent, examinationAndApprovalRemarks
 *   (lower-case e), OrderLink, Mobile; MakeupPrice (here or in payInfo): a business order's personal part.
 *   A round trip: each leg's payInfo has its own date and share of the price; the return leg's
 *   flight fields (with its UnitPrice and payInfo) in Detail.Voyage,
 *   violationVoyage, and a second OrderList row whose OrderId (a number of its own) answers the
 *   Detail with Voyage over it.
 * - hotel (OrderHotel/GetOrderHotel, HotelOrderDetailBean): HotelName, HotelAddress, HotelTelPhone,
 *   HotelItude ("lng|lat"), CheckInDate, CheckOutDate, HotelRoomName, Breakfast, HowNight, BedType,
 *   BookNumber, UnsubscribePolicy, UnitPrice (a room night), ExpressCharges, MakeupPrice,
 *   passengerEntity[{PassengerName, AttachMoney, Mobile}], violation[...], examinationAndApproval
 *   (or ExaminationAndApproval), ExaminationAndApprovalDepartment, ExaminationAndApprovalContent,
 *   ExaminationAndApprovalRemarks, OrderLink, Mobile; payInfo is made here.
 * - train (Order/SearchTrainOrder, TrainOrderBean): TrainCode, DepartStation, ArriveStation,
 *   DepartDate, DepartDateStr, DepartTime, ArriveTime, WeekDay, CostTimeStr, SeatType, TicketFee,
 *   ServiceFee, SettleFee, TicketBillNo, passengerEntity[{PassengerName, Number, Mobile, TrainBox,
 *   SeatNo, SeatType}], InsuranceName (names joined by ",") or insuranceEntity[{InsuranceName}],
 *   violation[...], ExaminationAndApproval, ExaminationAndApprovalDepartment,
 *   ExaminationAndApprovalContent, ExaminationAndApprovalRemarks, OrderLink, Mobile, MakeupPrice;
 *   payInfo{priceDetail[...]} is made here.
 * Pay/GetPayDetails reads the legs, hotel or train fields above, passengerEntity and MakeupPrice
 * (the personal part of a business order; the company's wallet pays the rest).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

class OrderApi {

    static void register(final StubServer s) {
        // OrderState 1 all, 2 awaiting approval, 3 awaiting payment; ProductType and OrderType 0 = any.
        s.route("Order/GetOrder", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                int state = req.num("OrderState", 1), product = req.num("ProductType", 0), type = req.num("OrderType", 0);
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : s.list("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    int audit = o.get("AuditStatus").getAsInt(), user = o.get("UserStatus").getAsInt();
                    boolean inState = state == 2 ? audit == Orders.AUDIT_WAITING && user != Orders.USER_CANCELLED
                            : state != 3 || payable(o);
                    if (o.get("UserId").equals(req.user.get("UserId")) && inState
                            && (product == 0 || o.get("ProductType").getAsInt() == product)
                            && (type == 0 || o.get("OrderAttribute").getAsInt() == type)) {
                        found.add(o);
                    }
                }
                Collections.sort(found, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return b.get("BookingTime").getAsString().compareTo(a.get("BookingTime").getAsString());
                    }
                });
                int size = Math.max(1, req.num("PageSize", 10)), from = (Math.max(1, req.num("PageIndex", 1)) - 1) * size;
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(found.size(), from + size); i++) {
                    page.add(Orders.listView(found.get(i)));
                }
                return page.size() == 0 ? null : page;
            }
        });
        s.route("Order/CancelOrder", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject order = Orders.ofCompany(s, req.user, req.str("OrderNumber"));
                int user = order.get("UserStatus").getAsInt();
                if (user != Orders.USER_UNPAID) {
                    throw new StubServer.Refused(user == Orders.USER_PAID ? "订单已支付，不能取消" : "订单已取消");
                }
                Orders.setState(order, order.get("AuditStatus").getAsInt(), Orders.USER_CANCELLED);
                return new JsonPrimitive(Orders.USER_CANCELLED);
            }
        });
        s.route("OrderFlight/GetOrderFlight", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return detail(s, req, 1);
            }
        });
        s.route("OrderHotel/GetOrderHotel", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return detail(s, req, 2);
            }
        });
        s.route("Order/SearchTrainOrder", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return detail(s, req, 6);
            }
        });
        // DealType 1 personal (Alipay or WeChat), 2 the company's wallet, 3 split: the wallet part and a personal part.
        s.route("Pay/GetPayDetails", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject order = Orders.ofCompany(s, req.user, req.str("OrderNumber"));
                JsonObject d = order.getAsJsonObject("Detail").deepCopy(), out = new JsonObject();
                fees(d, order);
                double pay = order.get("PayPrice").getAsDouble(), personal = personal(order);
                out.add("OrderNumber", order.get("OrderNumber"));
                out.addProperty("DealType", personal == pay ? 1 : personal > 0 ? 3 : 2);
                out.addProperty("PayPrice", pay);
                out.addProperty("PublicPrice", pay - personal);
                out.addProperty("PrivatePrice", personal);
                out.add("PayStatusStr", order.get("UserStatusStr"));
                JsonArray people = new JsonArray();
                for (JsonElement e : d.has("passengerEntity") ? d.getAsJsonArray("passengerEntity") : new JsonArray()) {
                    JsonObject p = e.getAsJsonObject(), person = new JsonObject();
                    person.add("Name", p.get("PassengerName"));
                    person.add("Number", p.has("CertificateNumber") ? p.get("CertificateNumber") : p.get("Number"));
                    person.add("Mobile", p.get("Mobile"));
                    people.add(person);
                }
                out.add("flightPassengerEntity", people);
                int product = order.get("ProductType").getAsInt();
                JsonArray items = new JsonArray();
                if (product == 1) {
                    String[] leg = {"DepartCityName", "DepartAirport", "DepartTerminal", "DepartDate", "DepartTime",
                            "ArriveCityName", "ArriveAirport", "ArriveTerminal", "ArriveDate", "ArriveTime", "CabinName", "UnitPrice"};
                    items.add(pick(d, leg));
                    if (d.has("Voyage")) {
                        items.add(pick(d.getAsJsonObject("Voyage"), leg));
                    }
                } else if (product == 2) {
                    items.add(pick(d, "HotelName", "HotelRoomName", "CheckInDate", "CheckOutDate", "BookNumber"));
                } else {
                    items.add(pick(d, "TrainCode", "DepartStation", "ArriveStation", "DepartDate", "DepartTime",
                            "ArriveTime", "WeekDay", "SeatType", "SettleFee"));
                }
                out.add(product == 1 ? "airMessge" : product == 2 ? "listHotelOrderDetail" : "listTrainOrderDetail", items);
                return out;
            }
        });
        // PayType 4 the company's wallet, 1 Alipay, 2 WeChat. The app reads the Result of a refusal too.
        s.route("Pay/PayMoney", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject order = Orders.ofCompany(s, req.user, req.str("OrderNumber"));
                double pay = order.get("PayPrice").getAsDouble(), personal = personal(order);
                JsonObject result = new JsonObject();
                result.addProperty("Msg", "");
                result.addProperty("Url", "");
                result.addProperty("IsChangePrice", false);
                result.addProperty("PayPrice", pay);
                result.addProperty("CompanyPrice", pay - personal);
                result.addProperty("PersonalPrice", personal);
                if (!payable(order)) {
                    throw new StubServer.Refused(order.get("UserStatusStr").getAsString() + "的订单不能支付", result);
                }
                int type = req.num("PayType", 0);
                String number = order.get("OrderNumber").getAsString();
                if (type == 4) {
                    JsonObject wallet = StubServer.find(s.list("wallets"), "EnterpriseUserId", order.get("EnterpriseUserId").getAsString());
                    if (personal > 0 || wallet == null) {
                        throw new StubServer.Refused("该订单不能使用公司钱包支付", result);
                    }
                    if (wallet.get("SureBalanceMoney").getAsDouble() < pay) {
                        throw new StubServer.Refused("钱包余额不足", result);
                    }
                    wallet.addProperty("SureBalanceMoney", wallet.get("SureBalanceMoney").getAsDouble() - pay);
                    wallet.addProperty("UseMoney", wallet.get("UseMoney").getAsDouble() + pay);
                    Orders.setState(order, order.get("AuditStatus").getAsInt(), Orders.USER_PAID);
                    result.addProperty("Msg", "钱包支付成功");
                } else if (type == 1) {
                    // An Alipay app-payment order string for the personal part (or the whole price).
                    result.addProperty("Url", "app_id=" + req.str("AppId", "") + "&biz_content={\"out_trade_no\":\"" + number
                            + "\",\"total_amount\":\"" + String.format("%.2f", personal > 0 ? personal : pay) + "\",\"subject\":\""
                            + req.str("Title", "") + "\"}&charset=utf-8&method=alipay.trade.app.pay&version=1.0");
                } else if (type == 2) {
                    // WeChat's pay request for the SDK, as JSON in Url.
                    JsonObject msg = new JsonObject();
                    msg.addProperty("appid", req.str("AppId", ""));
                    msg.addProperty("partnerid", order.get("EnterpriseUserId").getAsString());
                    msg.addProperty("prepayid", "wx" + number);
                    msg.addProperty("package", "Sign=WXPay");
                    msg.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                    msg.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    msg.addProperty("sign", Integer.toHexString(msg.toString().hashCode()).toUpperCase());
                    result.addProperty("Url", msg.toString());
                } else {
                    throw new StubServer.Refused("不支持的支付方式", result);
                }
                return result;
            }
        });
    }

    /** Unpaid, not cancelled, and not held by a pending or refused approval. */
    static boolean payable(JsonObject order) {
        int audit = order.get("AuditStatus").getAsInt();
        return order.get("UserStatus").getAsInt() == Orders.USER_UNPAID
                && audit != Orders.AUDIT_WAITING && audit != Orders.AUDIT_REJECTED;
    }

    /** What the traveller pays: all of a private order, the MakeupPrice (of the Detail or its payInfo) of a business one. */
    static double personal(JsonObject order) {
        JsonObject d = order.getAsJsonObject("Detail");
        JsonElement makeup = d.has("MakeupPrice") ? d.get("MakeupPrice") : d.has("payInfo") ? d.getAsJsonObject("payInfo").get("MakeupPrice") : null;
        return order.get("OrderAttribute").getAsInt() == 1 ? order.get("PayPrice").getAsDouble()
                : makeup == null || makeup.isJsonNull() ? 0 : makeup.getAsDouble();
    }

    /** The order (or a round trip's return leg, by its row's OrderId) as the product's detail screen reads it. */
    static JsonObject detail(StubServer s, StubServer.Req req, int product) throws StubServer.Refused {
        String number = req.str("OrderNumber", "");
        JsonObject order = null, leg = null;
        for (JsonElement e : s.list("orders")) {
            JsonArray rows = e.getAsJsonObject().getAsJsonArray("OrderList");
            if (rows.size() > 1 && rows.get(1).getAsJsonObject().get("OrderId").getAsString().equals(number)) {
                order = e.getAsJsonObject();
                leg = order.getAsJsonObject("Detail").getAsJsonObject("Voyage");
            }
        }
        order = Orders.ofCompany(s, req.user, order != null ? order.get("OrderNumber").getAsString() : number);
        if (order.get("ProductType").getAsInt() != product) {
            throw new StubServer.Refused("订单不存在");
        }
        JsonObject view = Orders.detailView(order);
        for (String f : leg == null ? Collections.<String>emptySet() : leg.keySet()) {
            view.add(f, leg.get(f));
        }
        fees(view, order);
        int audit = order.get("AuditStatus").getAsInt(), user = order.get("UserStatus").getAsInt();
        view.addProperty("OrderDetail", user == Orders.USER_CANCELLED ? "订单已取消"
                : audit == Orders.AUDIT_WAITING ? "等待审批中，请耐心等待" : audit == Orders.AUDIT_REJECTED ? "审批未通过，订单不能支付"
                : user == Orders.USER_PAID ? "订单已支付，正在为您出票" : "请尽快完成支付，以免座位或房间售完");
        return view;
    }

    /**
     * The company's and the traveller's parts, and the fee breakdown the fee screen reads, from the
     * product's prices: a flight's payInfo (a round trip's leg: its own share) gets its priceModel (per
     * passenger), a hotel's and a train's payInfo are made.
     */
    static void fees(JsonObject v, JsonObject order) {
        double pay = order.get("PayPrice").getAsDouble(), personal = personal(order);
        v.addProperty("CompanyPrice", pay - personal);
        v.addProperty("MakeupPrice", order.get("OrderAttribute").getAsInt() == 2 ? personal : 0);
        int product = order.get("ProductType").getAsInt();
        JsonObject p = v.has("payInfo") ? v.getAsJsonObject("payInfo") : new JsonObject();
        double express = p.has("ExpressCharges") ? p.get("ExpressCharges").getAsDouble() : v.has("ExpressCharges") ? v.get("ExpressCharges").getAsDouble() : 0;
        if (product == 1) {
            int n = Math.max(1, p.get("PassengerCount").getAsInt());
            double unit = p.get("UnitPrice").getAsDouble(), airport = p.get("EngineBuiltFuel").getAsDouble();
            if (!v.has("UnitPrice")) {
                v.add("UnitPrice", p.get("UnitPrice"));
            }
            p.add("priceModel", prices(-1, "票价", unit, "机建燃油", airport, "保险", (p.get("PayPrice").getAsDouble() - express) / n - unit - airport));
        } else if (product == 2) {
            for (String f : new String[]{"UnitPrice", "CompanyPrice", "MakeupPrice", "PayPrice", "BookNumber"}) {
                p.add(f, v.get(f));
            }
            p.addProperty("ExpressCharges", express);
            v.add("examinationAndApproval", v.has("examinationAndApproval") ? v.get("examinationAndApproval") : v.get("ExaminationAndApproval"));
            p.add("priceModel", prices(-1, "房费", v.get("UnitPrice").getAsDouble(), "发票价格", express));
        } else {
            int n = Math.max(1, v.getAsJsonArray("passengerEntity").size());
            double fee = v.get("TicketFee").getAsDouble(), service = v.get("ServiceFee").getAsDouble();
            JsonObject all = new JsonObject();
            all.addProperty("Name", "费用明细");
            all.add("listPriceModel", prices(n, "票价", fee, "服务费", service, "保险", pay / n - fee - service));
            JsonArray details = new JsonArray();
            details.add(all);
            p.add("priceDetail", details);
            if (!v.has("insuranceEntity")) {
                JsonArray names = new JsonArray();
                for (String name : v.has("InsuranceName") && !v.get("InsuranceName").getAsString().isEmpty()
                        ? v.get("InsuranceName").getAsString().split(",") : new String[0]) {
                    JsonObject insurance = new JsonObject();
                    insurance.addProperty("InsuranceName", name);
                    names.add(insurance);
                }
                v.add("insuranceEntity", names);
            }
        }
        v.add("payInfo", p);
    }

    /** Price rows {PriceName, Price(, Count)} of the name and amount pairs (Count left out below 0). */
    static JsonArray prices(int count, Object... pairs) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) {
            JsonObject row = new JsonObject();
            row.addProperty("PriceName", (String) pairs[i]);
            row.addProperty("Price", Math.round((Double) pairs[i + 1] * 100) / 100.0);
            if (count >= 0) {
                row.addProperty("Count", count);
            }
            rows.add(row);
        }
        return rows;
    }

    /** A new object with those fields of the source. */
    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                out.add(f, from.get(f));
            }
        }
        return out;
    }
}
