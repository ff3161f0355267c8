/*
 * Stand-in backend, round-trip flights: the outbound and return lists of the daily schedule (the
 * flights, cabins and seats of FlightApi), the cabin pairs of the chosen two flights, the seat and
 * lowest-price checks of both legs, the travel policy checked on each leg, and the private and
 * business round-trip orders (stored as the one-way orders are, with the seats of both legs).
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RoundTripApi {
    /** The two legs: the fields of the return leg carry this prefix in the requests and answers. */
    static final String[] LEGS = {"", "Voyage"};

    static void register(final StubServer s) {
        s.route("FlightInfo/FlightInfoSearchVoyage", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return list(s, req, null);
            }
        });
        s.route("FlightInfo/PublicFlightInfoSearchVoyage", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return list(s, req, PolicyApi.policyOf(s, userOf(s, req), 1));
            }
        });
        s.route("FlightInfo/FlightVoyageSegment", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return pairs(s, req, null);
            }
        });
        s.route("FlightInfo/PublicFlightVoyageSegment", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return pairs(s, req, PolicyApi.policyOf(s, userOf(s, req), 1));
            }
        });
        s.route("Verification/CheckVoyageFlightCabin", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject bean = new JsonObject();
                bean.addProperty("SpecificVoyage", 0);
                bean.addProperty("CabinNumber", 0);
                int seats = Integer.MAX_VALUE;
                for (int leg = 1; leg >= 0; leg--) {
                    JsonObject cabin = cabin(s, req, LEGS[leg]);
                    if (cabin == null) {
                        bean.addProperty("SpecificVoyage", leg + 1);
                    } else {
                        seats = Math.min(seats, cabin.get("CabinAmount").getAsInt());
                    }
                }
                if (bean.get("SpecificVoyage").getAsInt() == 0) {
                    bean.addProperty("CabinNumber", seats);
                }
                return bean;
            }
        });
        s.route("Flight/GetMinPriceVoyage", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject bean = new JsonObject();
                for (String p : LEGS) {
                    JsonObject low = FlightApi.lowestAround(s, flight(s, req, p), FlightApi.LOW_PRICE_MINUTES);
                    bean.addProperty(p.isEmpty() ? "minprice" : "Voyageminprice", low.get("TicketPrice").getAsInt() + "");
                    bean.add(p + "CabinCode", low.get("CabinCode"));
                    bean.add(p + "FlighNo", low.get("FlightNo"));
                    bean.addProperty(p + "MinPolicyId", "0");
                    bean.addProperty(p + "PolicyId", "0");
                }
                return bean;
            }
        });
        s.route("MyFrequentPassenger/GetIlleglFrequentPsgerVoyage", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject policy = PolicyApi.policyOf(s, req.user, 1);
                List<List<String[]>> legs = new ArrayList<>();
                List<String[]> all = new ArrayList<>();
                for (int leg = 0; leg < 2; leg++) {
                    JsonObject flight = flight(s, req, LEGS[leg]);
                    JsonObject cabin = cabin(s, req, LEGS[leg]);
                    if (cabin == null) {
                        throw new StubServer.Refused("舱位已售完");
                    }
                    legs.add(FlightApi.broken(s, policy, flight, cabin));
                    for (String[] r : legs.get(leg)) {
                        all.add(new String[]{leg + 1 + "-" + r[0], r[1]});
                    }
                }
                JsonArray out = PolicyApi.checkPassengers(s, req.user, req.arr("listIlleglFrequentPsgerModel"), policy, all);
                for (JsonElement e : out) {
                    JsonObject p = e.getAsJsonObject();
                    p.addProperty("Message", PolicyApi.texts(legs.get(0)));
                    p.addProperty("VoyageMessage", PolicyApi.texts(legs.get(1)));
                    JsonArray messages = new JsonArray();
                    for (int leg = 0; leg < 2; leg++) {
                        if (!legs.get(leg).isEmpty()) {
                            JsonArray details = new JsonArray();
                            for (String[] r : legs.get(leg)) {
                                JsonObject d = new JsonObject();
                                d.addProperty("Values", r[1]);
                                details.add(d);
                            }
                            JsonObject m = new JsonObject();
                            m.addProperty("SpecificVoyage", leg + 1);
                            m.addProperty("Title", leg == 0 ? "去程" : "返程");
                            m.add("listMessgeDetail", details);
                            messages.add(m);
                        }
                    }
                    p.add("illeglMessge", messages);
                }
                return out;
            }
        });
        s.route("BreakRuleReason/SerachReasonByCommpanyIdVoyage", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                // TypeString: the travellers' "leg-type" codes (leg 1 outbound, 2 return), joined by "," and "@"
                Map<String, Integer> legsOfType = new LinkedHashMap<>();
                for (String code : req.str("TypeString", "").split("[@,]")) {
                    String[] lt = code.split("-");
                    if (lt.length == 2) {
                        Integer legs = legsOfType.get(lt[1]);
                        legsOfType.put(lt[1], (legs == null ? 0 : legs) | Integer.parseInt(lt[0]));
                    }
                }
                JsonArray out = new JsonArray();
                for (JsonElement e : PolicyApi.select(s.list("breakRuleReasons"), "Kind", req.str("Kind", "0"))) {
                    Integer legs = legsOfType.get(e.getAsJsonObject().get("Type").getAsString());
                    if (legs != null) {
                        e.getAsJsonObject().addProperty("SpecificVoyage", legs);
                        out.add(e);
                    }
                }
                return out;
            }
        });
        s.route("Verification/PublicFlightCalcPriceVoyage", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                // the request carries the company, no token, and names no cabin (its class was checked per traveller)
                JsonObject company = new JsonObject();
                company.addProperty("EnterpriseUserId", req.str("EnterpriseUserID", ""));
                JsonObject policy = PolicyApi.policyOf(s, company, 1);
                List<String[]> broken = new ArrayList<>();
                double makeup = 0;
                for (String p : LEGS) {
                    double price = req.dbl(p + "CabinPrice", 0);
                    double min = req.dbl(p + "MinPrice", 0);
                    makeup += Math.max(0, price - min);
                    for (String[] r : FlightApi.broken(policy, null, req.dbl(p + "Discount", 0), price, min,
                            FlightApi.day(req.str(p + "Departdate", "")))) {
                        broken.add(new String[]{r[0], (p.isEmpty() ? "去程" : "返程") + r[1]});
                    }
                }
                return PolicyApi.priceDecision(policy, broken, makeup * req.str("PassengerIds", "").split(",").length);
            }
        });
        s.route("Order/CreateMultiPrivateOrder", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return new JsonPrimitive(order(s, req, false).get("OrderNumber").getAsString());
            }
        });
        s.route("Order/CreateMultiPublicOrder", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject bean = new JsonObject();
                bean.addProperty("OrderNumber", order(s, req, true).get("OrderNumber").getAsString());
                return bean;
            }
        });
    }

    /** The user a business search names by UserId (these requests carry no token). */
    static JsonObject userOf(StubServer s, StubServer.Req req) throws StubServer.Refused {
        JsonObject user = StubServer.find(s.list("users"), "UserId", req.str("UserId", ""));
        if (user == null) {
            throw new StubServer.Refused("登录已失效，请重新登录");
        }
        return user;
    }

    /** The flight of a leg that the request names (prefix "" outbound, "Voyage" return). */
    static JsonObject flight(StubServer s, StubServer.Req req, String leg) throws StubServer.Refused {
        JsonObject flight = FlightApi.flightOf(s, req.str(leg + "FlightNo"), req.str(leg + "DepartDate", ""));
        if (flight == null) {
            throw new StubServer.Refused("航班不存在");
        }
        return flight;
    }

    /** The cabin of a leg that the request names, when it still has seats; else null. */
    static JsonObject cabin(StubServer s, StubServer.Req req, String leg) throws StubServer.Refused {
        JsonObject cabin = FlightApi.cabinOf(flight(s, req, leg), req.str(leg + "CabinCode"));
        return cabin == null || cabin.get("VipNoCabin").getAsBoolean() ? null : cabin;
    }

    /** CabinLevel of a cabin: 1 first, 2 business, 3 economy. */
    static int level(JsonObject cabin) {
        String describe = cabin.get("CabinDescribe").getAsString();
        return describe.equals("头等舱") ? 1 : describe.equals("公务舱") ? 2 : 3;
    }

    /** The flight's cabins with seats left of that level (0: all), cheapest first. */
    static List<JsonObject> cabins(JsonObject flight, int level) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : flight.getAsJsonArray("Cabins")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("VipNoCabin").getAsBoolean() && (level == 0 || level(c) == level)) {
                out.add(c);
            }
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get("CabinPrice").getAsDouble(), b.get("CabinPrice").getAsDouble());
            }
        });
        return out;
    }

    /**
     * AirNewListBean: VoyageType 1 the outbound flights on DepartDate, 2 the return flights on
     * VoyageDate (of the CabinLevel of the outbound choice), each with its cheapest cabin, the
     * policy's verdict on it, and the filter options.
     */
    static JsonObject list(StubServer s, StubServer.Req req, JsonObject policy) throws StubServer.Refused {
        LocalDate go = FlightApi.day(req.str("DepartDate", ""));
        LocalDate back = FlightApi.day(req.str("VoyageDate", ""));
        if (back.isBefore(go)) {
            throw new StubServer.Refused("返程日期不能早于去程日期");
        }
        boolean voyage = req.num("VoyageType", 1) == 2;
        if (voyage && FlightApi.flightOf(s, req.str("FlightNo"), go.toString()) == null) {
            throw new StubServer.Refused("请先选择去程航班");
        }
        String from = req.str("DepartCityCode"), to = req.str("ArriveCityCode");
        int level = voyage ? req.num("CabinLevel", 0) : 0;
        String[][] options = {{"searchTime", "DepartTime"}, {"searchAirline", "AirlineName"}, {"searchCabinDescribe", "CabinDescribeName"},
                {"searchDepartAirport", "DepartAirportName"}, {"searchArriveAirport", "ArriveAirportName"}};
        JsonObject detail = new JsonObject();
        for (String[] o : options) {
            detail.add(o[0], new JsonArray());
        }
        JsonArray list = new JsonArray();
        for (JsonObject f : voyage ? FlightApi.flightsOf(s, to, from, back) : FlightApi.flightsOf(s, from, to, go)) {
            List<JsonObject> cabins = cabins(f, level);
            if (cabins.isEmpty()) {
                continue;
            }
            JsonObject low = cabins.get(0);
            for (String field : new String[]{"CabinCode", "CabinDescribe", "CabinPrice", "Discount", "CabinAmount", "TicketPrice"}) {
                f.add(field, low.get(field));
            }
            f.add("TotalPrice", low.get("TicketPrice"));
            f.addProperty("VipNoCabin", false);
            if (policy != null) {
                List<String[]> broken = FlightApi.broken(s, policy, f, low);
                f.addProperty("IsIllegal", !broken.isEmpty());
                f.addProperty("Message", PolicyApi.texts(broken));
            }
            int band = FlightApi.minutes(f.get("DepartTime").getAsString()) / 360 * 6;
            String[] seen = {String.format("%02d:00-%02d:00", Math.max(band, 1), band + 6), f.get("AirlineName").getAsString(), null,
                    f.get("DepartAirport").getAsString(), f.get("ArriveAirport").getAsString()};
            for (JsonObject c : cabins) {
                seen[2] = new String[]{"头等舱", "公务舱", "经济舱"}[level(c) - 1];
                for (int k = 0; k < seen.length; k++) {
                    JsonObject item = new JsonObject();
                    item.addProperty(options[k][1], seen[k]);
                    if (!detail.getAsJsonArray(options[k][0]).contains(item)) {
                        detail.getAsJsonArray(options[k][0]).add(item);
                    }
                }
            }
            f.remove("Cabins");
            list.add(f);
        }
        JsonObject bean = new JsonObject();
        bean.add("searchDetial", detail);
        bean.add("flightResponse", list);
        return bean;
    }

    /**
     * AirGBListBean: the two flights (TravelFlight on DepartDate, VoyageFlight voyageFlightNo on
     * VoyageDate) and each pair of their cabins with seats (of CabinLevel when the outbound was
     * picked by one), cheapest pair first, with the policy's verdict on each cabin.
     */
    static JsonObject pairs(StubServer s, StubServer.Req req, JsonObject policy) throws StubServer.Refused {
        JsonObject[] flights = {FlightApi.flightOf(s, req.str("FlightNo"), req.str("DepartDate", "")),
                FlightApi.flightOf(s, req.str("voyageFlightNo"), req.str("VoyageDate", ""))};
        if (flights[0] == null || flights[1] == null
                || !flights[0].get("DepartCityCode").getAsString().equals(req.str("DepartCityCode"))
                || !flights[1].get("DepartCityCode").equals(flights[0].get("ArriveCityCode"))
                || !flights[1].get("ArriveCityCode").equals(flights[0].get("DepartCityCode"))) {
            throw new StubServer.Refused("航班不存在");
        }
        if (FlightApi.day(req.str("VoyageDate")).isBefore(FlightApi.day(req.str("DepartDate")))) {
            throw new StubServer.Refused("返程日期不能早于去程日期");
        }
        List<List<JsonObject>> cabins = new ArrayList<>();
        for (JsonObject f : flights) {
            List<JsonObject> legCabins = cabins(f, req.num("CabinLevel", 0));
            for (JsonObject c : legCabins) {
                c.addProperty("TicketPrice", c.get("TicketPrice").getAsInt());
                c.addProperty("FirstTag", "0");
                c.addProperty("SupplierId", "0");
                c.addProperty("PolicyId", "0");
                c.addProperty("ReductionPrice", "0");
                if (policy != null) {
                    List<String[]> broken = FlightApi.broken(s, policy, f, c);
                    c.addProperty("IsIllegal", !broken.isEmpty());
                    c.addProperty("Message", PolicyApi.texts(broken));
                }
            }
            cabins.add(legCabins);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject go : cabins.get(0)) {
            for (JsonObject back : cabins.get(1)) {
                JsonObject row = new JsonObject();
                for (int leg = 0; leg < 2; leg++) {
                    for (Map.Entry<String, JsonElement> e : (leg == 0 ? go : back).entrySet()) {
                        row.add(LEGS[leg] + e.getKey(), e.getValue());
                    }
                }
                int price = go.get("TicketPrice").getAsInt() + back.get("TicketPrice").getAsInt();
                row.addProperty("ALLTicketPrice", price + "");
                row.addProperty("ALLCabinPrice", price + "");
                rows.add(row);
            }
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.get("ALLTicketPrice").getAsInt() - b.get("ALLTicketPrice").getAsInt();
            }
        });
        JsonObject bean = new JsonObject();
        for (int leg = 0; leg < 2; leg++) {
            flights[leg].remove("Cabins");
            bean.add(leg == 0 ? "TravelFlight" : "VoyageFlight", flights[leg]);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row);
        }
        bean.add("SegmentList", list);
        return bean;
    }

    /**
     * Stores a round-trip order (BackPrivateOrderBean / BackPublicOrderBean) of the user: both cabins
     * must still have seats for every passenger; the price is computed here: per passenger the two
     * tickets, airport and fuel fees and the insurance of each leg, plus the postage of a delivered
     * invoice (private). A business order breaking a policy that doesn't allow it is refused; one
     * submitted for approval (ViolationType 1, ViolationAudit not 2) waits for ExamineUserId.
     */
    static JsonObject order(StubServer s, StubServer.Req req, boolean business) throws StubServer.Refused {
        JsonObject[] flights = new JsonObject[2];
        JsonObject[] cabins = new JsonObject[2];
        JsonArray passengers = req.arr(business ? "publicPassengers" : "passengers");
        int n = passengers.size();
        if (n == 0) {
            throw new StubServer.Refused("请添加乘机人");
        }
        JsonObject policy = business ? PolicyApi.policyOf(s, req.user, 1) : null;
        boolean illegal = false;
        double fees = 0, tickets = 0;
        for (int leg = 0; leg < 2; leg++) {
            flights[leg] = flight(s, req, LEGS[leg]);
            cabins[leg] = cabin(s, req, LEGS[leg]);
            if (cabins[leg] == null) {
                throw new StubServer.Refused("舱位已售完");
            } else if (cabins[leg].get("CabinAmount").getAsInt() < n) {
                throw new StubServer.Refused("余票不足，仅剩" + cabins[leg].get("CabinAmount").getAsInt() + "张");
            }
            illegal |= business && !FlightApi.broken(s, policy, flights[leg], cabins[leg]).isEmpty();
            tickets += cabins[leg].get("TicketPrice").getAsDouble();
            fees += flights[leg].get("MachineBuildExpenses").getAsDouble() + flights[leg].get("FuelExpenses").getAsDouble();
        }
        if (illegal && !PolicyApi.flag(policy, "AllowIllegal")) {
            throw new StubServer.Refused("违反差旅标准，不能预订");
        }
        JsonObject examiner = business ? PolicyApi.examiner(s, req) : null;
        String approver = examiner == null ? null : examiner.get("UserId").getAsString();
        double insurance = 0;
        JsonArray insurances = new JsonArray();
        for (JsonElement e : req.arr("insuranceProduct")) {
            JsonObject ins = StubServer.find(s.list("insurances"), "InsuranceCode", e.getAsJsonObject().get("ProductCode").getAsString());
            if (ins != null) {
                insurance += 2 * ins.get("Price").getAsDouble();
                JsonObject name = new JsonObject();
                name.add("InsuranceName", ins.get("InsuranceName"));
                insurances.add(name);
            }
        }
        double express = !business && req.num("DeliveryAddressId", 0) > 0 ? req.dbl("BillPrice", 0) : 0;
        double total = n * (tickets + fees + insurance) + express;
        double makeup = business ? req.dbl("MakeupPrice", 0) : 0;

        StringBuilder names = new StringBuilder();
        JsonArray nameList = new JsonArray();
        JsonArray people = new JsonArray();
        JsonArray[] violations = {new JsonArray(), new JsonArray()};
        for (JsonElement e : passengers) {
            JsonObject p = e.getAsJsonObject();
            names.append(names.length() == 0 ? "" : ",").append(p.get("Name").getAsString());
            nameList.add(p.get("Name"));
            JsonObject person = new JsonObject();
            person.add("PassengerName", p.get("Name"));
            person.add("CertificateNumber", p.get("Number"));
            person.addProperty("TicketNumber", "");
            people.add(person);
            if (business && p.has("Illegal") && p.get("Illegal").getAsBoolean()) {
                for (int leg = 0; leg < 2; leg++) {
                    String reasons = PolicyApi.breaches(p, leg);
                    if (!reasons.isEmpty()) {
                        JsonObject v = new JsonObject();
                        v.addProperty("ViolationTypeString", p.get("Name").getAsString());
                        v.addProperty("ViolationReasons", reasons);
                        violations[leg].add(v);
                    }
                }
            }
        }
        // the reasons chosen for each leg's broken rules ("…|…")
        String[] chosen = (req.str("ReasonDetail", "") + " ").split("\\|");
        for (int leg = 0; leg < 2 && leg < chosen.length; leg++) {
            violations[leg].addAll(PolicyApi.reasons(chosen[leg].trim()));
        }
        JsonObject go = flights[0];
        JsonObject row = new JsonObject();
        row.addProperty("ProductName", go.get("DepartCityName").getAsString() + "-" + go.get("ArriveCityName").getAsString() + " 往返");
        row.addProperty("ProductDetails", go.get("FlightNo").getAsString() + " " + cabins[0].get("CabinDescribe").getAsString() + " / "
                + flights[1].get("FlightNo").getAsString() + " " + cabins[1].get("CabinDescribe").getAsString());
        row.addProperty("OrderDate", go.get("DepartDate").getAsString() + " " + go.get("DepartTime").getAsString());
        row.addProperty("Passengers", names.toString());

        JsonArray trips = new JsonArray();
        JsonObject[] details = new JsonObject[2];
        for (int leg = 0; leg < 2; leg++) {
            trips.add(FlightApi.trip(flights[leg], nameList.deepCopy()));
            // the leg as the flight order detail reads it (the return leg's under "Voyage"), with its share of the price
            details[leg] = FlightApi.legDetail(flights[leg], cabins[leg]);
            details[leg].add("UnitPrice", cabins[leg].get("TicketPrice"));
            double legFees = flights[leg].get("MachineBuildExpenses").getAsDouble() + flights[leg].get("FuelExpenses").getAsDouble();
            double legExpress = leg == 0 ? express : 0;
            double legPay = n * (cabins[leg].get("TicketPrice").getAsDouble() + legFees + insurance / 2) + legExpress;
            JsonObject pay = new JsonObject();
            for (String field : new String[]{"DepartDate", "FlightNo", "DepartCityName", "ArriveCityName", "AirName", "CabinName"}) {
                pay.add(field, details[leg].get(field));
            }
            pay.addProperty("PayPrice", legPay);
            pay.addProperty("PassengerCount", n);
            pay.add("UnitPrice", cabins[leg].get("TicketPrice"));
            pay.addProperty("EngineBuiltFuel", legFees);
            pay.addProperty("CompanyPrice", business ? legPay - makeup * legPay / total : 0);
            pay.addProperty("MakeupPrice", makeup * legPay / total);
            pay.addProperty("ExpressCharges", legExpress);
            details[leg].add("payInfo", pay);
        }

        JsonObject detail = details[0];
        detail.add("OrderLink", req.fields.get("OrderLink"));
        detail.add("Mobile", req.fields.get("Mobile"));
        detail.addProperty("OrderDetail", "机票");
        detail.addProperty("MakeupPrice", makeup);
        detail.add("Voyage", details[1]);
        detail.add("insuranceEntity", insurances);
        detail.add("passengerEntity", people);
        detail.add("violation", violations[0]);
        detail.add("violationVoyage", violations[1]);
        if (examiner != null) {
            JsonObject center = StubServer.find(s.list("costCenters"), "CostCenterId", req.str("CostCenterId", ""));
            detail.add("examinationAndApproval", examiner.get("UserName"));
            detail.add("examinationAndApprovalDepartment", center == null ? null : center.get("Name"));
            detail.add("examinationAndApprovalContent", req.fields.get("TripPurpose"));
        }

        JsonObject order = Orders.create(s, req.user, 1, business ? 2 : 1, total, row, trips, detail, approver);
        JsonArray seats = new JsonArray();
        for (JsonObject cabin : cabins) {
            seats.add(FlightApi.seat(cabin, n));
        }
        order.add("Seats", seats);
        // the return leg's row, under a number of its own, which its trip opens; each row with its leg's price
        JsonObject backRow = row.deepCopy();
        row.add("PayPrice", details[0].getAsJsonObject("payInfo").get("PayPrice"));
        backRow.add("PayPrice", details[1].getAsJsonObject("payInfo").get("PayPrice"));
        backRow.addProperty("OrderId", Long.parseLong(s.nextNumber()));
        backRow.addProperty("ProductName", flights[1].get("DepartCityName").getAsString() + "-" + flights[1].get("ArriveCityName").getAsString() + " 往返");
        backRow.addProperty("OrderDate", flights[1].get("DepartDate").getAsString() + " " + flights[1].get("DepartTime").getAsString());
        order.getAsJsonArray("OrderList").add(backRow);
        trips.get(1).getAsJsonObject().add("OrderId", backRow.get("OrderId"));
        return order;
    }
}
