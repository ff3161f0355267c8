/*
 * Stand-in backend, trains: the daily timetable of data.json ("trains": stops with their city,
 * times, day and kilometres; seat classes with a fare per kilometre and the seats of a departure),
 * searched by city or station and day. Seats left are those less the seats of the train orders not
 * cancelled. Also the train calendar, the banners, a train's stops, the fare check of business
 * orders and the private and business train orders.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class TrainApi {
    /** Service fee of one ticket: SettleFee = TicketFee + SERVICE_FEE. */
    static final double SERVICE_FEE = 1;
    static final String[] BANDS = {"00:00-06:00", "06:00-12:00", "12:00-18:00", "18:00-24:00"};

    static void register(final StubServer s) {
        s.route("Train/GetTrainBanner", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                return s.list("trainBanners").deepCopy();
            }
        });
        s.route("Train/TrainCalendar", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                return calendar(Calendar.getInstance());
            }
        });
        StubServer.Handler list = new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                String date = date(req.str("DepartureDate"));
                JsonArray trains = new JsonArray();
                for (JsonElement e : s.list("trains")) {
                    JsonObject info = info(s, req, e.getAsJsonObject(), req.str("FromStation"), req.str("ArriveStation"), date);
                    if (info != null) {
                        trains.add(info);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("appTrainInfo", trains);
                JsonArray groups = new JsonArray();
                groups.add(group("出发", trains, "FromStation"));
                groups.add(group("到达", trains, "ArriveStation"));
                groups.add(group("车型", trains, "TrainTypeStr"));
                JsonObject times = group("出发时间", new JsonArray(), null);
                for (int i = 0; i < BANDS.length; i++) {
                    JsonObject band = new JsonObject();
                    band.addProperty("Key", i);
                    band.addProperty("Value", BANDS[i]);
                    times.getAsJsonArray("queryConditionAppDetail").add(band);
                }
                groups.add(times);
                JsonObject condition = new JsonObject();
                condition.add("queryConditionDetail", groups);
                result.add("queryCondition", condition);
                return result;
            }
        };
        s.route("Train/SearchTrainList", true, list);
        s.route("Train/PublicSearchTrainList", true, list);
        StubServer.Handler seats = new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject info = info(s, req, train(s, req.str("TrainCode")), req.str("FromStation"),
                        req.str("ArriveStation"), date(req.str("DepartureDate")));
                if (info == null) {
                    throw new StubServer.Refused("该车次不经过所选车站");
                }
                return info;
            }
        };
        s.route("Train/SearchTrainSeat", true, seats);
        s.route("Train/PublicSearchTrainSeat", true, seats);
        s.route("Train/SearchSubwayTrainStation", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonArray stops = train(s, req.str("TrainCode")).getAsJsonArray("Stops");
                JsonArray out = new JsonArray();
                for (int i = 0; i < stops.size(); i++) {
                    JsonObject stop = stops.get(i).getAsJsonObject();
                    boolean first = i == 0, last = i == stops.size() - 1;
                    JsonObject row = new JsonObject();
                    row.addProperty("StationNo", String.format("%02d", i + 1));
                    row.addProperty("StationName", stop.get("StationName").getAsString());
                    row.addProperty("Arrtime", first ? "----" : stop.get("Arrtime").getAsString());
                    row.addProperty("Starttime", last ? "" : stop.get("Starttime").getAsString());
                    row.addProperty("Interval", first || last ? "" : String.valueOf(
                            minutes(stop.get("Starttime").getAsString()) - minutes(stop.get("Arrtime").getAsString())));
                    row.addProperty("Distance", stop.get("Km").getAsString());
                    out.add(row);
                }
                JsonObject result = new JsonObject();
                result.add("TrainStationInfos", out);
                return result;
            }
        });
        s.route("Verification/PublicTrainCalcPrice", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return price(s, req);
            }
        });
        s.route("Order/CreateTrainOrder", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return order(s, req, 1).get("OrderNumber");
            }
        });
        s.route("Order/CreatePublicTrainOrder", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject result = new JsonObject();
                result.addProperty("OrderNumber", order(s, req, 2).get("OrderNumber").getAsString());
                return result;
            }
        });
    }

    /** The train of that code, else refused. */
    static JsonObject train(StubServer s, String code) throws StubServer.Refused {
        JsonObject train = StubServer.find(s.list("trains"), "TrainCode", code);
        if (train == null) {
            throw new StubServer.Refused("没有车次 " + code);
        }
        return train;
    }

    /** The index of the first stop in that city or of that name, from index 'after' on; -1 if none. */
    static int stop(JsonArray stops, String place, int after) {
        for (int i = after; i < stops.size() && place != null; i++) {
            JsonObject stop = stops.get(i).getAsJsonObject();
            if (place.equals(stop.get("City").getAsString()) || place.equals(stop.get("StationName").getAsString())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The TrainInfo of the train from one place to the other departing on the date (yyyy-MM-dd),
     * with its seats, fares and seats left (and, for a business search, the seats against the
     * traveller's policy); null when it doesn't run from the one to the other.
     */
    static JsonObject info(StubServer s, StubServer.Req req, JsonObject train, String from, String to, String date)
            throws StubServer.Refused {
        JsonArray stops = train.getAsJsonArray("Stops");
        int a = stop(stops, from, 0);
        int b = a < 0 ? -1 : stop(stops, to, a + 1);
        if (b < 0) {
            return null;
        }
        JsonObject go = stops.get(a).getAsJsonObject(), arrive = stops.get(b).getAsJsonObject();
        int days = arrive.get("Day").getAsInt() - go.get("Day").getAsInt();
        int cost = days * 1440 + minutes(arrive.get("Arrtime").getAsString()) - minutes(go.get("Starttime").getAsString());
        double km = arrive.get("Km").getAsDouble() - go.get("Km").getAsDouble();
        boolean business = req.path.toLowerCase().contains("train/public");
        JsonObject info = new JsonObject();
        info.addProperty("TrainCode", train.get("TrainCode").getAsString());
        info.addProperty("TrainTypeStr", train.get("TrainTypeStr").getAsString());
        info.addProperty("FromStation", go.get("StationName").getAsString());
        info.addProperty("ArriveStation", arrive.get("StationName").getAsString());
        info.addProperty("StartStation", stops.get(0).getAsJsonObject().get("StationName").getAsString());
        info.addProperty("EndStation", stops.get(stops.size() - 1).getAsJsonObject().get("StationName").getAsString());
        info.addProperty("StartTime", go.get("Starttime").getAsString());
        info.addProperty("EndTime", arrive.get("Arrtime").getAsString());
        info.addProperty("FromTime", date + " " + go.get("Starttime").getAsString());
        info.addProperty("ArriveTime", addDays(date, days) + " " + arrive.get("Arrtime").getAsString());
        info.addProperty("FromDay", days);
        info.addProperty("CostTime", cost);
        info.addProperty("CostTimeFormat", cost / 60 + "小时" + cost % 60 + "分");
        JsonArray seats = new JsonArray();
        JsonObject cheapest = null;
        for (JsonElement e : train.getAsJsonArray("Seats")) {
            JsonObject seat = e.getAsJsonObject();
            String name = seat.get("SeatTypeStr").getAsString();
            double fee = Math.round(km * seat.get("Rate").getAsDouble() * 2) / 2.0;
            JsonObject out = new JsonObject();
            out.addProperty("SeatTypeStr", name);
            out.addProperty("SeatNum", Math.max(0, seat.get("SeatNum").getAsInt() - sold(s, info.get("TrainCode").getAsString(), date, name)));
            out.addProperty("TicketFee", fee);
            out.addProperty("SettleFee", fee + SERVICE_FEE);
            out.addProperty("IsIllegal", business && !broken(PolicyApi.policyOf(s, req.user, 3), name).isEmpty());
            seats.add(out);
            if (cheapest == null || fee < cheapest.get("TicketFee").getAsDouble()) {
                cheapest = out;
            }
        }
        info.add("SeatInfos", seats);
        info.add("TicketFee", cheapest.get("TicketFee"));
        info.add("SettleFee", cheapest.get("SettleFee"));
        info.add("SeatTypeStr", cheapest.get("SeatTypeStr"));
        info.add("IsIllegal", cheapest.get("IsIllegal"));
        return info;
    }

    /** The train policy's rules ({reason type, text} each) that a seat class breaks: 1 a class outside Seats. */
    static List<String[]> broken(JsonObject policy, String seat) {
        List<String[]> out = new ArrayList<>();
        if (policy != null && policy.has("Seats") && !policy.getAsJsonArray("Seats").contains(new JsonPrimitive(seat))) {
            out.add(new String[]{"1", "超出席别标准（可预订" + policy.getAsJsonArray("Seats").toString().replaceAll("[\\[\\]\"]", "") + "）"});
        }
        return out;
    }

    /**
     * The fare check of a business order (PublicPriceBean, see PolicyApi.priceDecision) for the
     * company's train policy; it can't be ordered either when fewer seats are left than passengers.
     * The request carries no token: the company is EnterpriseUserID.
     */
    static JsonObject price(StubServer s, StubServer.Req req) throws StubServer.Refused {
        JsonObject company = new JsonObject();
        company.addProperty("EnterpriseUserId", req.str("EnterpriseUserID", ""));
        JsonObject policy = PolicyApi.policyOf(s, company, 3);
        String seatType = req.str("SeatType");
        JsonObject seat = seat(info(s, req, train(s, req.str("TrainCode")), req.str("FromStation"), req.str("ArriveStation"),
                date(req.str("DepartureDate"))), seatType);
        JsonObject bean = PolicyApi.priceDecision(policy, broken(policy, seatType), 0);
        if (seat.get("SeatNum").getAsInt() < req.str("PassengerIds", "").split(",").length) {
            bean.addProperty("CanOrder", false);
            bean.addProperty("Message", seatType + "余票不足");
        }
        return bean;
    }

    /** The seat class of that name of the TrainInfo, else refused. */
    static JsonObject seat(JsonObject info, String name) throws StubServer.Refused {
        for (JsonElement e : info == null ? new JsonArray() : info.getAsJsonArray("SeatInfos")) {
            if (e.getAsJsonObject().get("SeatTypeStr").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Refused("没有该车次的" + name);
    }

    /** Seats of that class on that train and day held by orders not cancelled. */
    static int sold(StubServer s, String code, String date, String seat) {
        int n = 0;
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject d = order.getAsJsonObject("Detail");
            if (order.get("ProductType").getAsInt() == 6 && order.get("UserStatus").getAsInt() != Orders.USER_CANCELLED
                    && code.equals(d.get("TrainCode").getAsString()) && date.equals(d.get("DepartDate").getAsString())
                    && seat.equals(d.get("SeatType").getAsString())) {
                n += d.get("BookingAmount").getAsInt();
            }
        }
        return n;
    }

    /** One filter group: its options are the distinct values of that field of the trains. */
    static JsonObject group(String key, JsonArray trains, String field) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonElement e : trains) {
            values.add(e.getAsJsonObject().get(field).getAsString());
        }
        JsonArray options = new JsonArray();
        for (String v : values) {
            JsonObject option = new JsonObject();
            option.addProperty("Value", v);
            options.add(option);
        }
        JsonObject group = new JsonObject();
        group.addProperty("Key", key);
        group.add("queryConditionAppDetail", options);
        return group;
    }

    /**
     * Stores the train order of the request (an AccountsBean) for the logged-in user: the seat's
     * fare and the insurances chosen for each passenger, plus the invoice delivery; refused when
     * the train, the seat or enough seats are missing. orderType 1 private, 2 business: refused when
     * it breaks a policy that doesn't allow it; one submitted for approval (ViolationType 1,
     * ViolationAudit not 2) waits for ExamineUserId.
     */
    static JsonObject order(StubServer s, StubServer.Req req, int orderType) throws StubServer.Refused {
        JsonArray passengers = req.arr("passengers");
        if (passengers.size() == 0) {
            throw new StubServer.Refused("请添加乘客");
        }
        String date = date(req.str("DepartureDate"));
        JsonObject info = info(s, req, train(s, req.str("TrainCode")), req.str("FromStation"), req.str("ArriveStation"), date);
        JsonObject seat = seat(info, req.str("SeatType"));
        if (seat.get("SeatNum").getAsInt() < passengers.size()) {
            throw new StubServer.Refused(req.str("SeatType") + "余票不足");
        }
        double insurance = 0;
        List<String> insuranceNames = new ArrayList<>();
        for (JsonElement e : req.arr("insuranceProduct")) {
            JsonObject product = StubServer.find(s.list("insurances"), "InsuranceCode",
                    e.getAsJsonObject().get("ProductCode").getAsString());
            if (product != null) {
                insurance += product.get("Price").getAsDouble();
                insuranceNames.add(product.get("InsuranceName").getAsString());
            }
        }
        double price = (seat.get("SettleFee").getAsDouble() + insurance) * passengers.size() + req.dbl("BillPrice", 0);
        List<String> names = new ArrayList<>();
        JsonArray people = new JsonArray();
        for (JsonElement e : passengers) {
            JsonObject p = e.getAsJsonObject();
            names.add(p.get("Name").getAsString());
            JsonObject person = new JsonObject();
            person.add("PassengerName", p.get("Name"));
            person.add("Number", p.has("Number") ? p.get("Number") : p.get("CardId"));
            person.add("Mobile", p.get("Mobile"));
            person.addProperty("SeatType", req.str("SeatType"));
            if (orderType == 2) {
                // as the app sends them: the cost centre charged, the breach and its reason; and the traveller's department
                JsonObject department = StubServer.find(s.list("departments"), "TId", PolicyApi.departmentOf(s, req.user,
                        p.has("PassgerUserId") ? p.get("PassgerUserId").getAsString() : null));
                person.add("Department", p.get("CostCenterName"));
                person.add("PassengerDepartment", department == null ? null : department.get("Name"));
                person.add("IsIllegal", p.get("Illegal"));
                person.addProperty("ViolationReasons", PolicyApi.breaches(p, 0));
            }
            people.add(person);
        }
        String go = info.get("FromStation").getAsString(), to = info.get("ArriveStation").getAsString();
        String arriveDate = info.get("ArriveTime").getAsString().split(" ")[0];
        JsonObject row = new JsonObject();
        row.addProperty("ProductName", go + " - " + to);
        row.addProperty("ProductDetails", info.get("TrainCode").getAsString() + " " + req.str("SeatType"));
        row.addProperty("OrderDate", info.get("FromTime").getAsString());
        row.addProperty("Passengers", join(names));
        JsonObject trip = new JsonObject();
        trip.add("FlightNoOrHotelName", info.get("TrainCode"));
        trip.addProperty("DepartAriportOrRoomName", go);
        trip.addProperty("ArriveAriportOrBookNumber", to);
        JsonArray stops = train(s, req.str("TrainCode")).getAsJsonArray("Stops");
        trip.add("DepartCityNameOrHotelAddress", stops.get(stop(stops, go, 0)).getAsJsonObject().get("City"));
        trip.add("ArriveCityName", stops.get(stop(stops, to, 0)).getAsJsonObject().get("City"));
        trip.addProperty("DepartDate", date);
        trip.addProperty("ArriveDate", arriveDate);
        trip.add("DepartTime", info.get("StartTime"));
        trip.add("ArriveTime", info.get("EndTime"));
        trip.addProperty("DepartWeek", StubServer.week(date));
        trip.addProperty("ArriveWeek", StubServer.week(arriveDate));
        trip.add("Passengers", StubServer.GSON.toJsonTree(names));
        JsonArray trips = new JsonArray();
        trips.add(trip);
        JsonObject detail = new JsonObject();
        detail.add("TrainCode", info.get("TrainCode"));
        detail.add("TrainTypeStr", info.get("TrainTypeStr"));
        detail.addProperty("DepartStation", go);
        detail.addProperty("ArriveStation", to);
        detail.addProperty("DepartDate", date);
        detail.addProperty("DepartDateStr", date);
        detail.addProperty("ArriveDate", arriveDate);
        detail.add("DepartTime", info.get("StartTime"));
        detail.add("ArriveTime", info.get("EndTime"));
        detail.addProperty("WeekDay", StubServer.week(date));
        detail.add("CostTimeStr", info.get("CostTimeFormat"));
        detail.addProperty("SeatType", req.str("SeatType"));
        detail.add("TicketFee", seat.get("TicketFee"));
        detail.add("SettleFee", seat.get("SettleFee"));
        detail.addProperty("ServiceFee", SERVICE_FEE);
        detail.addProperty("BookingAmount", passengers.size());
        detail.addProperty("InsuranceName", join(insuranceNames));
        detail.addProperty("Mobile", req.str("Mobile"));
        detail.addProperty("OrderLink", req.str("OrderLink"));
        detail.addProperty("Email", req.str("Email"));
        detail.add("passengerEntity", people);
        String approver = null;
        if (orderType == 2) {
            detail.addProperty("ExaminationAndApproval", req.str("ExamineName"));
            detail.addProperty("ExaminationAndApprovalDepartment", req.str("ExamineDepartment"));
            detail.addProperty("ExaminationAndApprovalContent", req.str("TripPurpose"));
            JsonObject policy = PolicyApi.policyOf(s, req.user, 3);
            List<String[]> broken = broken(policy, req.str("SeatType"));
            if (!broken.isEmpty() && !PolicyApi.flag(policy, "AllowIllegal")) {
                throw new StubServer.Refused("违反差旅标准，不能预订");
            }
            if (!broken.isEmpty()) {
                detail.add("violation", PolicyApi.reasons(req.str("ReasonDetail", "")));
            }
            JsonObject examiner = PolicyApi.examiner(s, req);
            approver = examiner == null ? null : examiner.get("UserId").getAsString();
        }
        return Orders.create(s, req.user, 6, orderType, price, row, trips, detail, approver);
    }

    /** yyyy-MM-dd of the request's date (which may carry a time), else refused. */
    static String date(String date) throws StubServer.Refused {
        try {
            return day().format(day().parse(date == null ? "" : date.trim()));
        } catch (ParseException e) {
            throw new StubServer.Refused("日期有误: " + date);
        }
    }

    static SimpleDateFormat day() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    static String addDays(String date, int days) throws StubServer.Refused {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(day().parse(date));
        } catch (ParseException e) {
            throw new StubServer.Refused("日期有误: " + date);
        }
        c.add(Calendar.DAY_OF_MONTH, days);
        return day().format(c.getTime());
    }

    static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    static String join(List<String> values) {
        StringBuilder b = new StringBuilder();
        for (String v : values) {
            b.append(b.length() > 0 ? "," : "").append(v);
        }
        return b.toString();
    }

    /**
     * The train calendar: this month and the next, each day bookable from today on (earlier days
     * are past: OverdueDate "1"), with blank cells before the first so that weeks start on Sunday.
     */
    static JsonArray calendar(Calendar today) {
        String now = day().format(today.getTime());
        Calendar c = (Calendar) today.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        JsonArray months = new JsonArray();
        for (int m = 0; m < 2; m++) {
            JsonObject month = new JsonObject();
            month.addProperty("HDate", new SimpleDateFormat("yyyy年MM月").format(c.getTime()));
            month.addProperty("IsEffective", true);
            JsonArray days = new JsonArray();
            for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) {
                days.add(dayCell("", "", "0"));
            }
            int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= max; d++) {
                c.set(Calendar.DAY_OF_MONTH, d);
                String date = day().format(c.getTime());
                days.add(dayCell(String.valueOf(d), date, date.compareTo(now) < 0 ? "1" : "0"));
            }
            month.add("daydata", days);
            months.add(month);
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, 1);
        }
        return months;
    }

    static JsonObject dayCell(String dayOfMonth, String date, String overdue) {
        JsonObject cell = new JsonObject();
        cell.addProperty("Day", dayOfMonth);
        cell.addProperty("Date", date);
        cell.addProperty("OverdueDate", overdue);
        cell.addProperty("IsOverdue", overdue);
        cell.addProperty("Price", "");
        return cell;
    }
}
