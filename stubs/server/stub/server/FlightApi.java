/*
 * Stand-in backend, one-way flights: every flight of the daily schedule (list "flights", with its
 * cabins, prices and seats) flies on each day from today on; the seats left are the cabin's seats less
 * those of the orders not cancelled. Searches, cabins, price calendars, seat and price checks, refund
 * and change rules (list "cabinRules" by cabin class), and the private and business flight orders.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class FlightApi {
    /** The lowest-price window of GetMinPrice: flights leaving up to an hour before or after. */
    static final int LOW_PRICE_MINUTES = 60;

    static void register(final StubServer s) {
        s.route("FlightInfo/FlightInfoSearch", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return search(s, req, null);
            }
        });
        s.route("FlightInfo/PublicFlightInfoSearch", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return search(s, req, PolicyApi.policyOf(s, req.user, 1));
            }
        });
        s.route("FlightInfoSegment/SearchFlightInfoSegment", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return cabins(s, req, null);
            }
        });
        s.route("FlightInfoSegment/PublicSearchFlightInfoSegment", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return cabins(s, req, PolicyApi.policyOf(s, req.user, 1));
            }
        });
        s.route("PriceCalendarInfoRequest/GetPriceCalendarInfo", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                JsonArray days = new JsonArray();
                for (int i = 0; i < 30; i++) {
                    days.add(calendarDay(s, req, LocalDate.now().plusDays(i)));
                }
                return days;
            }
        });
        s.route("PriceCalendarInfoRequest/GetPriceCalendarInfoForAndroid", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                JsonArray months = new JsonArray();
                JsonArray days = null;
                LocalDate end = LocalDate.now().plusMonths(2);
                end = end.withDayOfMonth(end.lengthOfMonth());
                for (LocalDate d = LocalDate.now(); !d.isAfter(end); d = d.plusDays(1)) {
                    if (days == null || d.getDayOfMonth() == 1) {
                        JsonObject month = new JsonObject();
                        month.addProperty("Date", d.getYear() + "年" + d.getMonthValue() + "月");
                        days = new JsonArray();
                        month.add("listResponsePriceCalendarEntity", days);
                        months.add(month);
                    }
                    JsonObject day = calendarDay(s, req, d);
                    day.addProperty("IsEffective", true);
                    days.add(day);
                }
                return months;
            }
        });
        s.route("Flight/GetMinPrice", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject low = lowestAround(s, flight(s, req), LOW_PRICE_MINUTES);
                JsonObject bean = new JsonObject();
                bean.add("CabinCode", low.get("CabinCode"));
                bean.add("FlighNo", low.get("FlightNo"));
                bean.add("minprice", low.get("TicketPrice"));
                bean.addProperty("MinPolicyId", "0");
                return bean;
            }
        });
        s.route("Verification/CheckFlightCabin", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject cabin = cabinOf(flight(s, req), req.str("CabinCode"));
                return cabin == null ? new JsonPrimitive(0) : cabin.get("CabinAmount");
            }
        });
        s.route("Verification/CheckFlightPrice", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject cabin = cabinOf(flight(s, req), req.str("CabinCode"));
                if (cabin == null) {
                    throw new StubServer.Refused("舱位已售完");
                }
                return cabin;
            }
        });
        s.route("Verification/PublicFlightCalcPrice", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                // the request names no cabin, so its class was checked per traveller (GetIlleglFrequentPsger)
                JsonObject policy = PolicyApi.policyOf(s, req.user, 1);
                double price = req.dbl("CabinPrice", 0);
                double min = req.dbl("MinPrice", 0);
                int count = req.str("PassengerIds", "").split(",").length;
                return PolicyApi.priceDecision(policy, broken(policy, null, req.dbl("Discount", 0), price, min,
                        day(req.str("Departdate", ""))), Math.max(0, price - min) * count);
            }
        });
        s.route("Verification/GetVipFlightCount", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                String month = LocalDate.now().toString().substring(0, 7);
                int used = 0;
                for (JsonElement e : s.list("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.has("VipNoCabin") && o.get("VipNoCabin").getAsBoolean() && o.get("EnterpriseUserId").equals(
                            req.user.get("EnterpriseUserId")) && o.get("BookingTime").getAsString().startsWith(month)) {
                        used++;
                    }
                }
                int left = Math.max(0, PolicyApi.rule(PolicyApi.policyOf(s, req.user, 1), "VipNoCabinCount") - used);
                req.message = left > 0 ? "该舱位已无座位，可提交无位申请，本月还可申请" + left + "次"
                        : "本月的无位申请次数已用完";
                return new JsonPrimitive(left);
            }
        });
        s.route("FlightInfo/SearchGuestRule", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return guestRule(s, req);
            }
        });
        s.route("OrderFlight/AddOrder", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return order(s, req, false).get("OrderNumber");
            }
        });
        s.route("OrderFlight/AddPublicOrder", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject bean = new JsonObject();
                bean.addProperty("OrderNumber", order(s, req, true).get("OrderNumber").getAsString());
                return bean;
            }
        });
    }

    /** The day of a date the app sends ("yyyy-MM-dd", maybe with a time after it). */
    static LocalDate day(String date) throws StubServer.Refused {
        try {
            return LocalDate.parse(date.substring(0, 10));
        } catch (RuntimeException e) {
            throw new StubServer.Refused("请选择日期");
        }
    }

    static int minutes(String time) {
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    /** The flights of the route on that day, by departure time (FlightResponseBean each, its cabins under "Cabins"). */
    static List<JsonObject> flightsOf(StubServer s, String from, String to, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray schedule = s.list("flights");
        for (int i = 0; i < schedule.size(); i++) {
            JsonObject f = schedule.get(i).getAsJsonObject();
            if (f.get("DepartCityCode").getAsString().equals(from) && f.get("ArriveCityCode").getAsString().equals(to)) {
                JsonObject flight = build(s, i, day);
                if (flight != null) {
                    out.add(flight);
                }
            }
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return minutes(a.get("DepartTime").getAsString()) - minutes(b.get("DepartTime").getAsString());
            }
        });
        return out;
    }

    /** The flight of that number on that day, or null. */
    static JsonObject flightOf(StubServer s, String flightNo, String date) throws StubServer.Refused {
        JsonArray schedule = s.list("flights");
        for (int i = 0; i < schedule.size(); i++) {
            if (schedule.get(i).getAsJsonObject().get("FlightNo").getAsString().equals(flightNo)) {
                return build(s, i, day(date));
            }
        }
        return null;
    }

    /** The flight a request names by FlightNo and DepartDate; refused when there is none. */
    static JsonObject flight(StubServer s, StubServer.Req req) throws StubServer.Refused {
        JsonObject flight = flightOf(s, req.str("FlightNo"), req.str("DepartDate", ""));
        if (flight == null) {
            throw new StubServer.Refused("航班不存在");
        }
        return flight;
    }

    /** The flight's cabin of that code that can still be booked or applied for, or null. */
    static JsonObject cabinOf(JsonObject flight, String cabinCode) {
        for (JsonElement e : flight.getAsJsonArray("Cabins")) {
            if (e.getAsJsonObject().get("CabinCode").getAsString().equals(cabinCode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Seats of the cabin that orders not cancelled hold on that day. */
    static int seatsBooked(StubServer s, String flightNo, String date, String cabinCode) {
        int n = 0;
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("Seats") && o.get("UserStatus").getAsInt() != Orders.USER_CANCELLED) {
                for (JsonElement t : o.getAsJsonArray("Seats")) {
                    JsonObject seat = t.getAsJsonObject();
                    if (seat.get("FlightNo").getAsString().equals(flightNo) && seat.get("DepartDate").getAsString().equals(date)
                            && seat.get("CabinCode").getAsString().equals(cabinCode)) {
                        n += seat.get("Count").getAsInt();
                    }
                }
            }
        }
        return n;
    }

    /**
     * The i-th flight of the schedule on that day (null before today, or with no cabin left): its
     * cabins with the seats left (a cabin with none is left out, unless it takes no-seat applications,
     * VipNoCabin), and the lowest cabin, which the list shows.
     */
    static JsonObject build(StubServer s, int i, LocalDate day) {
        if (day.isBefore(LocalDate.now())) {
            return null;
        }
        JsonObject sched = s.list("flights").get(i).getAsJsonObject();
        JsonObject f = sched.deepCopy();
        String date = day.toString();
        String flightNo = f.get("FlightNo").getAsString();
        int id = (i + 1) * 100000 + (int) day.toEpochDay();
        int dep = minutes(f.get("DepartTime").getAsString());
        int arr = minutes(f.get("ArriveTime").getAsString());
        f.addProperty("FlightProductId", id);
        f.addProperty("DepartDate", date);
        f.addProperty("ArriveDate", arr < dep ? day.plusDays(1).toString() : date);
        f.addProperty("IsOvernightStyle", arr < dep);
        f.addProperty("DepartTimeNumber", dep / 60 * 100 + dep % 60);
        f.addProperty("ArriveTimeNumber", arr / 60 * 100 + arr % 60);
        f.addProperty("FlightTime", (arr - dep + 1440) % 1440 / 60 + "小时" + (arr - dep + 1440) % 60 + "分");
        f.addProperty("IsStopStations", f.has("StopCityName"));
        f.addProperty("IsCarrier", f.has("Carrier"));
        f.addProperty("PolicyId", "0");
        f.addProperty("IsIllegal", false);
        f.addProperty("IsCheckMinute", false);
        for (String total : new String[]{"EconomyTotalPrice", "BusinessTotalPrice", "FirstTotalPrice"}) {
            f.addProperty(total, 0);
        }
        JsonArray cabins = new JsonArray();
        JsonObject lowest = null;
        for (JsonElement e : sched.getAsJsonArray("Cabins")) {
            JsonObject c = e.getAsJsonObject();
            String code = c.get("CabinCode").getAsString();
            int left = Math.max(0, c.get("Seats").getAsInt() - seatsBooked(s, flightNo, date, code));
            boolean vip = left == 0 && c.has("Vip") && c.get("Vip").getAsBoolean();
            if (left == 0 && !vip) {
                continue;
            }
            JsonObject cabin = new JsonObject();
            cabin.addProperty("FlightProductId", id + "");
            cabin.addProperty("AirLineProductId", id + code);
            cabin.addProperty("DepartDate", date);
            for (String field : new String[]{"FlightNo", "DepartCityCode", "ArriveCityCode", "VipNoCabinPrice"}) {
                cabin.add(field, f.get(field));
            }
            cabin.add("AirLineCode", f.get("AirlineCode"));
            for (String field : new String[]{"CabinCode", "CabinDescribe", "CabinPrice", "Discount"}) {
                cabin.add(field, c.get(field));
            }
            double price = c.get("CabinPrice").getAsDouble();
            cabin.addProperty("TicketPrice", price);
            cabin.addProperty("CabinAmount", left);
            cabin.addProperty("IsChildren", 1);
            cabin.addProperty("VipNoCabin", vip);
            cabin.addProperty("IsIllegal", false);
            cabins.add(cabin);
            String describe = c.get("CabinDescribe").getAsString();
            String total = describe.equals("头等舱") ? "FirstTotalPrice" : describe.equals("公务舱") ? "BusinessTotalPrice" : "EconomyTotalPrice";
            if (!vip && (f.get(total).getAsDouble() == 0 || price < f.get(total).getAsDouble())) {
                f.addProperty(total, price);
            }
            if (lowest == null || lowest.get("VipNoCabin").getAsBoolean() && !vip
                    || lowest.get("VipNoCabin").getAsBoolean() == vip && price < lowest.get("TicketPrice").getAsDouble()) {
                lowest = cabin;
            }
        }
        if (lowest == null) {
            return null;
        }
        f.add("Cabins", cabins);
        f.add("VipNoCabin", lowest.get("VipNoCabin"));
        for (String field : new String[]{"CabinCode", "CabinDescribe", "CabinPrice", "Discount", "CabinAmount", "TicketPrice"}) {
            f.add(field, lowest.get(field));
        }
        return f;
    }

    /** The cheapest flight that can be booked leaving within that many minutes of the flight (itself, or a cheaper one). */
    static JsonObject lowestAround(StubServer s, JsonObject flight, int window) throws StubServer.Refused {
        JsonObject low = flight;
        int at = minutes(flight.get("DepartTime").getAsString());
        for (JsonObject f : flightsOf(s, flight.get("DepartCityCode").getAsString(), flight.get("ArriveCityCode").getAsString(),
                day(flight.get("DepartDate").getAsString()))) {
            if (!f.get("VipNoCabin").getAsBoolean() && Math.abs(minutes(f.get("DepartTime").getAsString()) - at) <= window
                    && (low.get("VipNoCabin").getAsBoolean() || f.get("TicketPrice").getAsDouble() < low.get("TicketPrice").getAsDouble())) {
                low = f;
            }
        }
        return low;
    }

    /** The rules of the flight policy that a cabin of the flight breaks. */
    static List<String[]> broken(StubServer s, JsonObject policy, JsonObject flight, JsonObject cabin) throws StubServer.Refused {
        int window = PolicyApi.rule(policy, "AroundLowPriceMinute");
        double lowest = window > 0 ? lowestAround(s, flight, window).get("TicketPrice").getAsDouble() : 0;
        return broken(policy, cabin.get("CabinDescribe").getAsString(), cabin.get("Discount").getAsDouble(),
                cabin.get("CabinPrice").getAsDouble(), lowest, day(flight.get("DepartDate").getAsString()));
    }

    /**
     * The rules of the flight policy ({reason type, text} each) that a cabin breaks: 1 a price above
     * the lowest around it, 2 a discount above MaxDiscount, 3 a cabin class (头等舱, 公务舱, else 经济舱)
     * outside Cabins (not checked when describe is null), 4 booked less than LimitOrderDays ahead.
     */
    static List<String[]> broken(JsonObject policy, String describe, double discount, double price, double lowest, LocalDate day) {
        List<String[]> out = new ArrayList<>();
        if (policy == null) {
            return out;
        }
        int window = PolicyApi.rule(policy, "AroundLowPriceMinute");
        if (window > 0 && lowest > 0 && price > lowest) {
            out.add(new String[]{"1", "未预订起飞前后" + window + "分钟内的最低价航班（¥" + (int) lowest + "）"});
        }
        if (policy.has("MaxDiscount") && discount > policy.get("MaxDiscount").getAsDouble()) {
            out.add(new String[]{"2", "超出折扣标准（" + policy.get("MaxDiscount").getAsString() + "折及以下）"});
        }
        String grade = describe == null || describe.equals("头等舱") || describe.equals("公务舱") ? describe : "经济舱";
        if (grade != null && policy.has("Cabins") && !policy.getAsJsonArray("Cabins").contains(new JsonPrimitive(grade))) {
            out.add(new String[]{"3", "超出舱位等级标准（可预订" + policy.getAsJsonArray("Cabins").toString().replaceAll("[\\[\\]\"]", "") + "）"});
        }
        int days = PolicyApi.rule(policy, "LimitOrderDays");
        if (days > 0 && day.isBefore(LocalDate.now().plusDays(days))) {
            out.add(new String[]{"4", "未提前" + days + "天预订"});
        }
        return out;
    }

    /** AllAirBean: the flights of the route and day, with the policy's verdict on each when there is one, and the filter options. */
    static JsonObject search(StubServer s, StubServer.Req req, JsonObject policy) throws StubServer.Refused {
        List<JsonObject> flights = flightsOf(s, req.str("DepartCityCode"), req.str("ArriveCityCode"), day(req.str("DepartDate", "")));
        String[][] options = {{"searchTime", "DepartTime"}, {"searchAirline", "AirlineName"}, {"searchCabinDescribe", "CabinDescribeName"},
                {"searchDepartAirport", "DepartAirportName"}, {"searchArriveAirport", "ArriveAirportName"}};
        List<List<String>> values = new ArrayList<>();
        for (String[] o : options) {
            values.add(new ArrayList<String>());
        }
        JsonArray list = new JsonArray();
        for (JsonObject f : flights) {
            if (policy != null) {
                List<String[]> broken = broken(s, policy, f, cabinOf(f, f.get("CabinCode").getAsString()));
                f.addProperty("IsIllegal", !broken.isEmpty());
                f.addProperty("Message", PolicyApi.texts(broken));
                f.addProperty("IsCheckMinute", PolicyApi.rule(policy, "AroundLowPriceMinute") > 0);
            }
            f.remove("Cabins");
            list.add(f);
            int band = minutes(f.get("DepartTime").getAsString()) / 360 * 6;
            String[] seen = {String.format("%02d:00-%02d:00", band, band + 6), f.get("AirlineName").getAsString(),
                    f.get("FirstTotalPrice").getAsDouble() > 0 ? "头等舱" : null, f.get("BusinessTotalPrice").getAsDouble() > 0 ? "公务舱" : null,
                    f.get("EconomyTotalPrice").getAsDouble() > 0 ? "经济舱" : null, f.get("DepartAirport").getAsString(), f.get("ArriveAirport").getAsString()};
            int[] option = {0, 1, 2, 2, 2, 3, 4};
            for (int k = 0; k < seen.length; k++) {
                if (seen[k] != null && !values.get(option[k]).contains(seen[k])) {
                    values.get(option[k]).add(seen[k]);
                }
            }
        }
        JsonObject detail = new JsonObject();
        for (int k = 0; k < options.length; k++) {
            JsonArray items = new JsonArray();
            for (String v : values.get(k)) {
                JsonObject item = new JsonObject();
                item.addProperty(options[k][1], v);
                items.add(item);
            }
            detail.add(options[k][0], items);
        }
        JsonObject bean = new JsonObject();
        bean.add("searchDetial", detail);
        bean.add("flightResponse", list);
        return bean;
    }

    /** The cabins of a flight (AirDetailsItem each), with the policy's verdict on each when there is one. */
    static JsonArray cabins(StubServer s, StubServer.Req req, JsonObject policy) throws StubServer.Refused {
        JsonObject flight = flight(s, req);
        JsonArray cabins = flight.getAsJsonArray("Cabins");
        if (policy != null) {
            for (JsonElement e : cabins) {
                JsonObject c = e.getAsJsonObject();
                List<String[]> broken = broken(s, policy, flight, c);
                c.addProperty("IsIllegal", !broken.isEmpty());
                c.addProperty("Message", PolicyApi.texts(broken));
            }
        }
        return cabins;
    }

    /** A day of the price calendar: the cheapest flight that can be booked (price 0 when there is none). */
    static JsonObject calendarDay(StubServer s, StubServer.Req req, LocalDate day) {
        JsonObject item = new JsonObject();
        item.addProperty("DepartDate", day.toString());
        item.addProperty("DepartCityCode", req.str("DepartCityCode"));
        item.addProperty("ArriveCityCode", req.str("ArriveCityCode"));
        item.addProperty("TicketPrice", 0);
        for (JsonObject f : flightsOf(s, req.str("DepartCityCode"), req.str("ArriveCityCode"), day)) {
            double price = f.get("TicketPrice").getAsDouble();
            if (!f.get("VipNoCabin").getAsBoolean() && (item.get("TicketPrice").getAsDouble() == 0 || price < item.get("TicketPrice").getAsDouble())) {
                item.addProperty("TicketPrice", price);
                item.add("Discount", f.get("Discount"));
                item.add("FlightNo", f.get("FlightNo"));
                item.add("AirlineCode", f.get("AirlineCode"));
            }
        }
        return item;
    }

    /** EndorseBean: the refund, change and transfer rules of the cabin's class, with the fees for its price. */
    static JsonObject guestRule(StubServer s, StubServer.Req req) throws StubServer.Refused {
        JsonObject sched = StubServer.find(s.list("flights"), "FlightNo", req.str("FlightNo", ""));
        JsonObject cabin = sched == null ? null : StubServer.find(sched.getAsJsonArray("Cabins"), "CabinCode", req.str("CabinCode", ""));
        if (cabin == null) {
            throw new StubServer.Refused("舱位不存在");
        }
        JsonObject rule = StubServer.find(s.list("cabinRules"), "CabinDescribe", cabin.get("CabinDescribe").getAsString());
        double price = req.dbl("CabinPrice", cabin.get("CabinPrice").getAsDouble());
        double discount = req.dbl("Discount", cabin.get("Discount").getAsDouble());
        JsonArray guest = new JsonArray();
        String[][] keys = {{"退票规定", "Refund", "退票费"}, {"同舱改期", "Change", "改期费"}};
        for (String[] k : keys) {
            StringBuilder values = new StringBuilder();
            for (String[] when : new String[][]{{"Before", "起飞前2小时(含)以前"}, {"After", "起飞前2小时以后"}}) {
                int percent = rule.get(k[1] + when[0]).getAsInt();
                values.append(values.length() == 0 ? "" : ",").append(when[1]).append("：").append(percent == 0 ? "免" + k[2]
                        : "收取票面价" + percent + "%（¥" + Math.round(price * percent / 100) + "）" + k[2]);
            }
            JsonObject item = new JsonObject();
            item.addProperty("Key", k[0]);
            item.addProperty("Values", values.toString());
            guest.add(item);
        }
        JsonObject endorse = new JsonObject();
        endorse.addProperty("Key", "签转规定");
        endorse.add("Values", rule.get("Endorse"));
        guest.add(endorse);
        JsonObject bean = new JsonObject();
        bean.addProperty("HeadStr", cabin.get("CabinDescribe").getAsString() + " " + cabin.get("CabinCode").getAsString() + "舱 "
                + (discount >= 10 ? "全价" : discount + "折"));
        bean.addProperty("MiddleStr", "票面价 ¥" + (int) price);
        bean.addProperty("BottomStr", "以上规定以航空公司最新规定为准");
        bean.add("APPGuest", guest);
        return bean;
    }

    /**
     * Stores a flight order (FlightOrderBusinessModel) of the user: the cabin must still be bookable
     * for every passenger (or take the no-seat application); the price is computed here: per passenger
     * ticket, airport and fuel fees and insurance, plus the postage of a delivered invoice (private)
     * and the no-seat application fee. A business order breaking a policy that doesn't allow it is
     * refused; one submitted for approval (ViolationType 1, ViolationAudit not 2) waits for ExamineUserId;
     * one the company wallet can't cover is refused with OrderNumber "1" until the booker chooses.
     */
    static JsonObject order(StubServer s, StubServer.Req req, boolean business) throws StubServer.Refused {
        JsonObject flight = flight(s, req);
        JsonObject cabin = cabinOf(flight, req.str("CabinCode"));
        if (cabin == null) {
            throw new StubServer.Refused("舱位已售完");
        }
        JsonArray passengers = req.arr("Passengers");
        int n = passengers.size();
        boolean vip = cabin.get("VipNoCabin").getAsBoolean();
        if (n == 0) {
            throw new StubServer.Refused("请添加乘机人");
        } else if (!vip && cabin.get("CabinAmount").getAsInt() < n) {
            throw new StubServer.Refused("余票不足，仅剩" + cabin.get("CabinAmount").getAsInt() + "张");
        }
        JsonObject policy = business ? PolicyApi.policyOf(s, req.user, 1) : null;
        List<String[]> broken = business ? broken(s, policy, flight, cabin) : new ArrayList<String[]>();
        if (!broken.isEmpty() && !PolicyApi.flag(policy, "AllowIllegal")) {
            throw new StubServer.Refused("违反差旅标准，不能预订");
        }
        JsonObject examiner = business ? PolicyApi.examiner(s, req) : null;
        String approver = examiner == null ? null : examiner.get("UserId").getAsString();
        double insurance = 0;
        JsonArray insurances = new JsonArray();
        for (JsonElement e : req.arr("insuranceProduct")) {
            // the app puts the chosen insurance's InsuranceCode into ProductCode
            JsonElement code = e.getAsJsonObject().get(e.getAsJsonObject().has("ProductCode") ? "ProductCode" : "InsuranceCode");
            JsonObject ins = code == null ? null : StubServer.find(s.list("insurances"), "InsuranceCode", code.getAsString());
            if (ins != null) {
                insurance += ins.get("Price").getAsDouble();
                JsonObject name = new JsonObject();
                name.add("InsuranceName", ins.get("InsuranceName"));
                insurances.add(name);
            }
        }
        double ticket = cabin.get("TicketPrice").getAsDouble();
        double fees = flight.get("MachineBuildExpenses").getAsDouble() + flight.get("FuelExpenses").getAsDouble();
        double express = !business && req.num("DeliveryAddressId", 0) > 0 ? req.dbl("BillPrice", 0) : 0;
        double vipFee = vip ? flight.get("VipNoCabinPrice").getAsDouble() : 0;
        double total = n * (ticket + fees + insurance) + express + vipFee;
        // ViolationCheck (AirMoneyLackPopu): 0 none yet, 1 ordered though the wallet is short, 2 the travellers pay it all
        double makeup = !business ? 0 : req.num("ViolationCheck", 0) == 2 ? total : req.dbl("MakeupPrice", 0);
        JsonObject wallet = StubServer.find(s.list("wallets"), "EnterpriseUserId", req.user.get("EnterpriseUserId").getAsString());
        if (business && req.num("ViolationCheck", 0) == 0 && wallet != null && wallet.get("SureBalanceMoney").getAsDouble() < total - makeup) {
            JsonObject lack = new JsonObject();
            lack.addProperty("OrderNumber", "1");
            throw new StubServer.Refused("企业钱包余额不足，可继续下单或个人支付", lack);
        }

        StringBuilder names = new StringBuilder();
        JsonArray nameList = new JsonArray();
        JsonArray people = new JsonArray();
        JsonArray violations = new JsonArray();
        for (JsonElement e : passengers) {
            JsonObject p = e.getAsJsonObject();
            names.append(names.length() == 0 ? "" : ",").append(p.get("Name").getAsString());
            nameList.add(p.get("Name"));
            JsonObject person = new JsonObject();
            person.add("PassengerName", p.get("Name"));
            person.add("CertificateNumber", p.get(business ? "CardId" : "Number"));
            person.addProperty("TicketNumber", "");
            people.add(person);
            if (business && p.has("Illegal") && p.get("Illegal").getAsBoolean()) {
                JsonObject v = new JsonObject();
                v.addProperty("ViolationTypeString", p.get("Name").getAsString());
                v.addProperty("ViolationReasons", PolicyApi.breaches(p, 0));
                violations.add(v);
            }
        }
        String route = flight.get("DepartCityName").getAsString() + "-" + flight.get("ArriveCityName").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("ProductName", route);
        row.addProperty("ProductDetails", flight.get("AirlineName").getAsString() + flight.get("FlightNo").getAsString() + " "
                + cabin.get("CabinDescribe").getAsString());
        row.addProperty("OrderDate", flight.get("DepartDate").getAsString() + " " + flight.get("DepartTime").getAsString());
        row.addProperty("Passengers", names.toString());

        JsonArray trips = new JsonArray();
        trips.add(trip(flight, nameList));

        JsonObject detail = legDetail(flight, cabin);
        detail.add("AirlineImg", flight.get("AirlineImg"));
        detail.add("OrderLink", req.fields.get("OrderLink"));
        detail.add("Mobile", req.fields.get("Mobile"));
        detail.addProperty("OrderDetail", "机票");
        JsonObject pay = new JsonObject();
        for (String field : new String[]{"DepartDate", "FlightNo", "DepartCityName", "ArriveCityName"}) {
            pay.add(field, flight.get(field));
        }
        pay.add("AirName", flight.get("AirlineName"));
        pay.add("CabinName", cabin.get("CabinDescribe"));
        JsonArray prices = new JsonArray();
        String[] items = {"票价", "机建燃油", "保险", "发票费用", "无位申请费"};
        double[] amounts = {ticket, fees, insurance, express, vipFee};
        for (int k = 0; k < items.length; k++) {
            if (amounts[k] > 0) {
                JsonObject line = new JsonObject();
                line.addProperty("PriceName", items[k]);
                line.addProperty("Price", amounts[k]);
                prices.add(line);
            }
        }
        pay.add("priceModel", prices);
        pay.addProperty("PayPrice", total);
        pay.addProperty("PassengerCount", n);
        pay.addProperty("UnitPrice", ticket);
        pay.addProperty("EngineBuiltFuel", fees);
        pay.addProperty("CompanyPrice", business ? total - makeup : 0);
        pay.addProperty("MakeupPrice", makeup);
        pay.addProperty("ExpressCharges", express);
        for (String field : new String[]{"UnitPrice", "CompanyPrice", "MakeupPrice"}) {
            detail.add(field, pay.get(field));
        }
        detail.add("payInfo", pay);
        detail.add("insuranceEntity", insurances);
        detail.add("passengerEntity", people);
        detail.add("violation", violations);
        if (examiner != null) {
            detail.add("examinationAndApproval", examiner.get("UserName"));
            detail.add("examinationAndApprovalDepartment", req.fields.get("ExamineDepartment"));
            detail.add("examinationAndApprovalContent", req.fields.get("TripPurpose"));
        }

        JsonObject order = Orders.create(s, req.user, 1, business ? 2 : 1, total, row, trips, detail, approver);
        JsonArray seats = new JsonArray();
        seats.add(seat(cabin, vip ? 0 : n));
        order.add("Seats", seats);
        order.addProperty("VipNoCabin", vip);
        return order;
    }

    /** The flight as a trip entry (TripEntity) of Home and Journey, with its passengers. */
    static JsonObject trip(JsonObject flight, JsonElement passengers) throws StubServer.Refused {
        JsonObject trip = new JsonObject();
        trip.addProperty("FlightNoOrHotelName", flight.get("AirlineName").getAsString() + flight.get("FlightNo").getAsString());
        trip.addProperty("DepartAriportOrRoomName", flight.get("DepartAirport").getAsString() + flight.get("DepartTerminal").getAsString());
        trip.addProperty("ArriveAriportOrBookNumber", flight.get("ArriveAirport").getAsString() + flight.get("ArriveTerminal").getAsString());
        trip.add("DepartCityNameOrHotelAddress", flight.get("DepartCityName"));
        for (String field : new String[]{"ArriveCityName", "DepartDate", "ArriveDate", "DepartTime", "ArriveTime"}) {
            trip.add(field, flight.get(field));
        }
        for (String field : new String[]{"Depart", "Arrive"}) {
            trip.addProperty(field + "Week", StubServer.week(flight.get(field + "Date").getAsString()));
        }
        trip.add("Passengers", passengers);
        trip.addProperty("Breakfast", "");
        return trip;
    }

    /** The flight of a leg as the flight order detail reads it, with the cabin's class. */
    static JsonObject legDetail(JsonObject flight, JsonObject cabin) {
        JsonObject detail = new JsonObject();
        detail.add("AirName", flight.get("AirlineName"));
        for (String field : new String[]{"FlightNo", "FlightTime", "Carrier", "IsCarrier", "CarrierNo", "IsStopStations", "StopCityName",
                "DepartCityName", "DepartDate", "DepartTime", "DepartAirport", "DepartTerminal", "ArriveCityName", "ArriveDate",
                "ArriveTime", "ArriveAirport", "ArriveTerminal", "PunctualityRate", "Meals", "Aircraft", "MachineBuildExpenses", "FuelExpenses"}) {
            detail.add(field, flight.get(field));
        }
        detail.add("CabinName", cabin.get("CabinDescribe"));
        return detail;
    }

    /** The seats of the cabin that an order holds (Count 0 for a no-seat application). */
    static JsonObject seat(JsonObject cabin, int count) {
        JsonObject seat = new JsonObject();
        for (String field : new String[]{"FlightNo", "DepartDate", "CabinCode"}) {
            seat.add(field, cabin.get(field));
        }
        seat.addProperty("Count", count);
        return seat;
    }
}
