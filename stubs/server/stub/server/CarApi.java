/*
 * Stand-in backend, car hailing (Didi/* and the car orders): car types with prices per km and per
 * minute, estimates from the straight-line distance between the two points, suggestions from the
 * places of data.json by the text typed, the user's home, company and recent destinations, and car
 * orders whose state moves on with the clock (a driver answers, drives to the start, drives the
 * trip) and that cancel free of charge until the latest free time, then only with the car type's fee.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

class CarApi {
    /** km/h of a car in town: the minutes of a drive follow from its distance. */
    static final double SPEED = 30;
    /** Drivers farther than this (km) from the start don't answer. */
    static final double RANGE = 20;
    /** A driver answers this many ms after the order is made. */
    static final long ANSWER = 10000;
    /** Cancelling is free until this many ms after the driver answered (or 30 minutes before a booked pickup). */
    static final long FREE = 60000;
    static final String[] STATES = {"等待应答", "等待接驾", "行程中", "行程结束", "已取消"};

    static void register(final StubServer s) {
        s.route("Didi/GetCarType", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                // the same car types in every city
                return s.list("carTypes").deepCopy();
            }
        });
        s.route("Didi/CommGetUserCarPlat", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject city = StubServer.find(s.list("carCities"), "CityId", req.str("cityid", ""));
                if (city == null) {
                    throw new StubServer.Refused("该城市暂未开通用车服务");
                }
                return city.get("CarPlat");
            }
        });
        s.route("Didi/DidiGetMinduration", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                double lat = req.dbl("latitude", Double.NaN), lng = req.dbl("longitude", Double.NaN);
                JsonObject driver = nearest(s, lat, lng);
                if (driver == null) {
                    return JsonNull.INSTANCE;
                }
                double km = km(driver, lat, lng);
                JsonObject time = new JsonObject();
                time.addProperty("min_date", String.valueOf(minutes(km)));
                time.addProperty("min_distance", String.valueOf(Math.round(km * 1000)));
                return time;
            }
        });
        s.route("Didi/DidiGetPriceCoupon", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject type = carType(s, req.str("cartype"));
                double km = km(req.dbl("strat_lat", Double.NaN), req.dbl("strat_lng", Double.NaN),
                        req.dbl("arrival_lat", Double.NaN), req.dbl("arrival_lng", Double.NaN));
                JsonObject cost = new JsonObject();
                cost.add("code", type.get("CarTypeCode"));
                cost.add("name", type.get("CarTypeName"));
                cost.addProperty("start_price", type.get("StartPrice").getAsString());
                cost.addProperty("normal_unit_price", type.get("PerKm").getAsString());
                cost.addProperty("price", String.format(Locale.US, "%.1f", fare(type, km)));
                return cost;
            }
        });
        s.route("Didi/DidiGetAddressAssociate", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                String input = req.str("input", "").trim();
                String city = city(req.str("city"));
                JsonArray found = new JsonArray();
                for (JsonElement e : s.list("carPlaces")) {
                    JsonObject place = e.getAsJsonObject();
                    String name = place.get("displayname").getAsString() + place.get("address").getAsString();
                    if (!input.isEmpty() && name.contains(input) && (city.isEmpty() || city.equals(city(place.get("city").getAsString())))) {
                        JsonObject p = place.deepCopy();
                        JsonObject c = StubServer.find(s.list("carCities"), "CityName", place.get("city").getAsString());
                        p.add("area", c == null ? JsonNull.INSTANCE : c.get("CityId"));
                        found.add(p);
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("input", input);
                result.add("place_data", found);
                return result;
            }
        });
        s.route("Didi/SelectCarAddress", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                // home and company (unset ones without a point), then the recent destinations, newest first
                String user = req.user.get("UserId").getAsString();
                JsonArray out = new JsonArray();
                for (String type : new String[]{"1", "2"}) {
                    JsonObject a = address(s, user, "Type", type);
                    if (a == null) {
                        a = new JsonObject();
                        a.addProperty("Type", type);
                        a.addProperty("DisplayName", type.equals("1") ? "家" : "公司");
                    }
                    out.add(a.deepCopy());
                }
                JsonArray all = s.list("carAddresses");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject a = all.get(i).getAsJsonObject();
                    if (a.get("UserId").getAsString().equals(user) && a.get("Type").getAsString().equals("0")) {
                        out.add(a.deepCopy());
                    }
                }
                return out;
            }
        });
        s.route("Didi/AddCarAddress", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                String user = req.user.get("UserId").getAsString();
                String type = req.str("Type", "");
                if (!type.equals("1") && !type.equals("2")) {
                    throw new StubServer.Refused("地址类型有误");
                }
                if (address(s, user, "Type", type) != null) {
                    throw new StubServer.Refused("该地址已存在，请修改");
                }
                JsonObject a = fill(new JsonObject(), req);
                a.addProperty("CarAddressId", "CA" + s.nextNumber());
                a.addProperty("UserId", user);
                s.list("carAddresses").add(a);
                return new JsonPrimitive(true);
            }
        });
        s.route("Didi/UpdataCarAddress", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject a = address(s, req.user.get("UserId").getAsString(), "CarAddressId", req.str("CarAddressId", ""));
                if (a == null) {
                    throw new StubServer.Refused("地址不存在");
                }
                fill(a, req);
                return new JsonPrimitive(true);
            }
        });
        s.route("Order/CreateCarOrder", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject type = carType(s, req.str("RequireLevel"));
                double flat = req.dbl("Flat", Double.NaN), flng = req.dbl("Flng", Double.NaN);
                double km = km(flat, flng, req.dbl("Tlat", Double.NaN), req.dbl("Tlng", Double.NaN));
                long departure = 0;
                if ("1".equals(req.str("ServiceType"))) {
                    try {
                        departure = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(req.str("DepartureTime", "")).getTime();
                    } catch (ParseException e) {
                        throw new StubServer.Refused("请选择预约时间");
                    }
                }
                String user = req.user.get("UserId").getAsString();
                JsonObject o = new JsonObject();
                String number = s.nextNumber();
                o.addProperty("OrderNumber", number);
                o.addProperty("CarOrderId", s.list("carOrders").size() + 1);
                o.addProperty("UserId", user);
                for (String f : new String[]{"StartName", "EndName", "Flat", "Flng", "Tlat", "Tlng", "EstimatedPrice", "ServiceType", "DepartureTime"}) {
                    o.addProperty(f, req.str(f));
                }
                o.add("RequireLevel", type.get("CarTypeCode"));
                o.addProperty("Km", km);
                o.addProperty("CreateTime", System.currentTimeMillis());
                o.addProperty("Departure", departure);
                o.addProperty("Trip", minutes(km) * 60000);
                JsonObject driver = nearest(s, flat, flng);
                if (driver != null) {
                    o.add("Driver", driver.deepCopy());
                    o.addProperty("Pickup", minutes(km(driver, flat, flng)) * 60000);
                }
                s.list("carOrders").add(o);
                // the destination becomes the newest history entry
                JsonArray all = s.list("carAddresses");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject a = all.get(i).getAsJsonObject();
                    if (a.get("UserId").getAsString().equals(user) && a.get("Type").getAsString().equals("0")
                            && req.str("EndName", "").equals(a.get("DisplayName").getAsString())) {
                        all.remove(i);
                    }
                }
                JsonObject h = new JsonObject();
                h.addProperty("CarAddressId", "CA" + s.nextNumber());
                h.addProperty("UserId", user);
                h.addProperty("Type", "0");
                h.addProperty("DisplayName", req.str("EndName", ""));
                h.addProperty("AddressDetail", req.str("EndAddress"));
                h.addProperty("CityId", req.str("City"));
                h.addProperty("Lat", req.str("Tlat"));
                h.addProperty("Lng", req.str("Tlng"));
                s.list("carAddresses").add(h);
                return new JsonPrimitive(number);
            }
        });
        s.route("Order/SearchCarOrder", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject o = order(s, req.str("OrderNumber"), req.user.get("UserId").getAsString());
                long now = System.currentTimeMillis();
                int state = state(o, now);
                JsonObject v = new JsonObject();
                v.add("CarOrderId", o.get("CarOrderId"));
                v.addProperty("OrderNumber", o.get("OrderNumber").getAsLong());
                v.addProperty("OrderStatusstr", STATES[state]);
                v.addProperty("UserStatus", state == 4 ? 3 : state == 3 ? 2 : 1);
                v.addProperty("UserStatusStr", state == 4 ? "已取消" : state == 3 ? "已完成" : "进行中");
                boolean paid = state == 4 && o.get("CancelCost").getAsDouble() > 0;
                v.addProperty("PayStatus", paid ? 2 : 1);
                v.addProperty("PayStatusStr", paid ? "已支付" : "未支付");
                for (String f : new String[]{"Flat", "Flng", "Tlat", "Tlng"}) {
                    v.add(f, o.get(f));
                }
                if (state >= 1 && state <= 3) {
                    for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("Driver").entrySet()) {
                        v.add(e.getKey(), e.getValue());
                    }
                    v.remove("lat");
                    v.remove("lng");
                }
                double price = state == 3 ? fare(carType(s, o.get("RequireLevel").getAsString()), o.get("Km").getAsDouble())
                        : state == 4 ? o.get("CancelCost").getAsDouble() : 0;
                v.addProperty("TotalPrice", Math.round(price));
                return v;
            }
        });
        // the request carries no token: the operator's id names the user
        s.route("Didi/CancelOrder", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject o = order(s, req.str("OrderNumber"), req.str("OperateUserId", ""));
                long now = System.currentTimeMillis();
                int state = state(o, now);
                if (state == 4) {
                    throw new StubServer.Refused("订单已取消");
                }
                if (state >= 2) {
                    throw new StubServer.Refused("行程已开始，无法取消");
                }
                long answered = o.get("CreateTime").getAsLong() + ANSWER;
                boolean free = state == 0 || now < Math.max(answered + FREE, arrival(o) - 1800000);
                double fee = free ? 0 : carType(s, o.get("RequireLevel").getAsString()).get("CancelFee").getAsDouble();
                boolean cancel = free || "1".equals(req.str("IsForce"));
                if (cancel) {
                    o.addProperty("Cancelled", now);
                    o.addProperty("CancelCost", fee);
                }
                JsonObject r = new JsonObject();
                r.addProperty("IsCanceled", cancel);
                r.addProperty("IsNeedPay", !free);
                r.addProperty("Cost", fee);
                return r;
            }
        });
        s.route("Didi/CancelReasonList", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                return s.list("cancelReasons").deepCopy();
            }
        });
        s.route("Didi/SubmitCancelReason", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject o = order(s, req.str("OrderNumber"), req.user.get("UserId").getAsString());
                if (!o.has("Cancelled")) {
                    throw new StubServer.Refused("订单未取消");
                }
                JsonObject reason = StubServer.find(s.list("cancelReasons"), "ReasonCode", req.str("ReasonCode", ""));
                if (reason == null) {
                    throw new StubServer.Refused("请选择取消原因");
                }
                o.add("CancelReason", reason.get("ReasonName"));
                o.addProperty("CancelRemark", req.str("ReasonName", ""));
                return new JsonPrimitive("提交成功");
            }
        });
    }

    /** Start price, then per km and per minute of the drive. */
    static double fare(JsonObject type, double km) {
        return type.get("StartPrice").getAsDouble() + type.get("PerKm").getAsDouble() * km
                + type.get("PerMinute").getAsDouble() * minutes(km);
    }

    /** Whole minutes (at least one) to drive that far. */
    static long minutes(double km) {
        return Math.max(1, (long) Math.ceil(km / SPEED * 60));
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) throws StubServer.Refused {
        if (Double.isNaN(lat1 + lng1 + lat2 + lng2)) {
            throw new StubServer.Refused("请选择上车地点和到达地点");
        }
        double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static double km(JsonObject place, double lat, double lng) {
        try {
            return km(place.get("lat").getAsDouble(), place.get("lng").getAsDouble(), lat, lng);
        } catch (StubServer.Refused e) {
            return Double.MAX_VALUE;
        }
    }

    /** The nearest driver within RANGE of the point, or null. */
    static JsonObject nearest(StubServer s, double lat, double lng) {
        JsonObject best = null;
        for (JsonElement e : s.list("carDrivers")) {
            JsonObject d = e.getAsJsonObject();
            if (km(d, lat, lng) <= RANGE && (best == null || km(d, lat, lng) < km(best, lat, lng))) {
                best = d;
            }
        }
        return best;
    }

    static JsonObject carType(StubServer s, String code) throws StubServer.Refused {
        JsonObject type = StubServer.find(s.list("carTypes"), "CarTypeCode", code == null ? "" : code);
        if (type == null) {
            throw new StubServer.Refused("请选择车型");
        }
        return type;
    }

    static String city(String name) {
        return name == null ? "" : name.replace("市", "");
    }

    /** The user's car address whose field has that value, or null. */
    static JsonObject address(StubServer s, String user, String field, String value) {
        for (JsonElement e : s.list("carAddresses")) {
            JsonObject a = e.getAsJsonObject();
            JsonElement v = a.get(field);
            if (a.get("UserId").getAsString().equals(user) && v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return a;
            }
        }
        return null;
    }

    static JsonObject fill(JsonObject a, StubServer.Req req) throws StubServer.Refused {
        if (req.str("DisplayName", "").isEmpty() || Double.isNaN(req.dbl("Lat", Double.NaN) + req.dbl("Lng", Double.NaN))) {
            throw new StubServer.Refused("请选择地址");
        }
        for (String f : new String[]{"Type", "DisplayName", "AddressDetail", "CityId", "Lat", "Lng"}) {
            a.addProperty(f, req.str(f));
        }
        return a;
    }

    static JsonObject order(StubServer s, String number, String user) throws StubServer.Refused {
        JsonObject o = StubServer.find(s.list("carOrders"), "OrderNumber", number == null ? "" : number);
        if (o == null || !o.get("UserId").getAsString().equals(user)) {
            throw new StubServer.Refused("订单不存在");
        }
        return o;
    }

    /** When the driver reaches the start: after the drive there, not before a booked time. */
    static long arrival(JsonObject o) {
        return Math.max(o.get("CreateTime").getAsLong() + ANSWER + o.get("Pickup").getAsLong(), o.get("Departure").getAsLong());
    }

    /** Index into STATES at that time. An order no driver answers waits. */
    static int state(JsonObject o, long now) {
        if (o.has("Cancelled")) {
            return 4;
        }
        if (!o.has("Driver") || now < o.get("CreateTime").getAsLong() + ANSWER) {
            return 0;
        }
        long arrival = arrival(o);
        return now < arrival ? 1 : now < arrival + o.get("Trip").getAsLong() ? 2 : 3;
    }
}
