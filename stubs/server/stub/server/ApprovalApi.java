/*
 * Stand-in backend, approvals: the approvals waiting for the logged-in approver or handled by him,
 * those he submitted, the flight, hotel and train approval details (computed from the stored order,
 * list "orders", and its approval, list "approvals": {ExamineId, OrderNumber, ApproverId, SubmitterId,
 * ExamineStatus 1 waiting / 2 approved / 3 rejected}), and the approver's decision, which moves the
 * order on to awaiting payment or to rejected.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class ApprovalApi {

    static void register(final StubServer s) {
        // Type 1: the approvals of which the user is the approver, 2: those he submitted; ExamineStatus
        // 0 all, 1 waiting, 2 handled (approved or rejected); newest first, paged.
        s.route("Examine/GetExamineT", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                String who = req.num("Type", 1) == 2 ? "SubmitterId" : "ApproverId";
                int status = req.num("ExamineStatus", 0), size = req.num("PageSize", 10);
                int skip = (req.num("PageIndex", 1) - 1) * size;
                JsonArray all = s.list("approvals"), page = new JsonArray();
                for (int i = all.size() - 1; i >= 0 && page.size() < size; i--) {
                    JsonObject a = all.get(i).getAsJsonObject();
                    int st = a.get("ExamineStatus").getAsInt();
                    if (a.get(who).equals(req.user.get("UserId")) && (status == 0 || (status == 1) == (st == 1)) && skip-- <= 0) {
                        page.add(row(s, a));
                    }
                }
                return page;
            }
        });
        // One entry in flightDetailList and payInfo a leg: the outbound, and a round trip's return (Detail.Voyage).
        s.route("Examine/GetFlightExamineReturnDetail", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject a = approval(s, req, 1), order = Orders.byNumber(s, a.get("OrderNumber").getAsString());
                JsonObject d = order.getAsJsonObject("Detail"), first = null;
                JsonArray flights = new JsonArray(), pays = new JsonArray();
                for (JsonObject voyage : new JsonObject[]{new JsonObject(), d.getAsJsonObject("Voyage")}) {
                    if (voyage == null) {
                        continue;
                    }
                    JsonObject leg = Orders.detailView(order);
                    for (String f : voyage.keySet()) {
                        leg.add(f, voyage.get(f));
                    }
                    OrderApi.fees(leg, order);
                    JsonObject flight = OrderApi.pick(leg, "AirName", "FlightNo", "DepartDate", "DepartAirport", "DepartTerminal",
                            "DepartTime", "ArriveDate", "ArriveAirport", "ArriveTerminal", "ArriveTime", "Aircraft", "AirlineImg",
                            "IsCarrier", "Carrier", "CarrierNo", "IsStopStations", "StopCityName", "Meals", "CabinName", "UnitPrice");
                    flight.add("VipNoCabin", order.get("VipNoCabin"));
                    flights.add(flight);
                    pays.add(leg.get("payInfo"));
                    first = first == null ? leg : first;
                }
                JsonObject v = OrderApi.pick(first, "OrderNumber", "BookingTime", "PayPrice", "CompanyPrice", "PunctualityRate");
                v.add("EmpPrice", first.get("MakeupPrice"));
                v.add("ExamineId", a.get("ExamineId"));
                v.add("ExamineStatus", a.get("ExamineStatus"));
                v.add("OrderDetail", d.get("OrderDetail"));
                v.add("ExaminationAndApprovalContent", d.get("examinationAndApprovalContent"));
                v.add("flightDetailList", flights);
                v.add("payInfo", pays);
                v.add("passenger", people(order));
                v.add("ViolationList", d.get("violation"));
                v.add("ViolationVoyageList", d.get("violationVoyage"));
                return v;
            }
        });
        s.route("Examine/GetHotleExamineDetail", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject v = detail(s, req, 2);
                v.add("EmpPrice", v.get("MakeupPrice"));
                v.getAsJsonObject("payInfo").add("HowNight", v.get("HowNight"));
                v.add("passenger", v.remove("passengerEntity"));
                return v;
            }
        });
        s.route("Examine/GetTrainExamineDetail", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject v = detail(s, req, 6);
                for (String[] f : new String[][]{{"StartStation", "DepartStation"}, {"EndStation", "ArriveStation"}}) {
                    if (!v.has(f[0])) {
                        v.add(f[0], v.get(f[1]));
                    }
                }
                for (JsonElement p : v.getAsJsonArray("passengerEntity")) {
                    if (!p.getAsJsonObject().has("SeatTypeStr")) {
                        p.getAsJsonObject().add("SeatTypeStr", v.get("SeatType"));
                    }
                }
                // the totals the detail's first card shows
                v.getAsJsonObject("payInfo").add("listPriceModel", OrderApi.prices(1, "总价", v.get("PayPrice").getAsDouble(),
                        "公司支付", v.get("CompanyPrice").getAsDouble(), "员工支付", v.get("MakeupPrice").getAsDouble()));
                return v;
            }
        });
        // The approver's decision: ExamineStatus 2 approves (the order then awaits payment), 3 rejects.
        s.route("Examine/UpdateExamineStatus", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject a = StubServer.find(s.list("approvals"), "ExamineId", req.str("ExamineId", ""));
                int status = req.num("ExamineStatus", 0);
                if (a == null || !a.get("ApproverId").equals(req.user.get("UserId"))) {
                    throw new StubServer.Refused("您不是该订单的审批人");
                } else if (a.get("ExamineStatus").getAsInt() != 1) {
                    throw new StubServer.Refused("该审批已处理");
                } else if (status != 2 && status != 3) {
                    throw new StubServer.Refused("审批状态有误");
                }
                JsonObject order = Orders.byNumber(s, a.get("OrderNumber").getAsString());
                a.addProperty("ExamineStatus", status);
                Orders.setState(order, status == 2 ? Orders.AUDIT_APPROVED : Orders.AUDIT_REJECTED, order.get("UserStatus").getAsInt());
                return new JsonPrimitive(status);
            }
        });
    }

    /** The approval of the request's ExamineId for that product, when the user approves or submitted it. */
    private static JsonObject approval(StubServer s, StubServer.Req req, int productType) throws StubServer.Refused {
        JsonObject a = StubServer.find(s.list("approvals"), "ExamineId", req.str("ExamineId", ""));
        JsonElement me = req.user.get("UserId");
        if (a == null || !a.get("ApproverId").equals(me) && !a.get("SubmitterId").equals(me)
                || Orders.byNumber(s, a.get("OrderNumber").getAsString()).get("ProductType").getAsInt() != productType) {
            throw new StubServer.Refused("审批不存在");
        }
        return a;
    }

    /** A row of the approval lists: the order's list fields and its travellers. */
    private static JsonObject row(StubServer s, JsonObject a) {
        JsonObject order = Orders.byNumber(s, a.get("OrderNumber").getAsString()), row = Orders.listView(order);
        row.add("ExamineId", a.get("ExamineId"));
        for (JsonElement r : row.getAsJsonArray("OrderList")) {
            r.getAsJsonObject().add("VipNoCabin", order.get("VipNoCabin"));
        }
        JsonArray names = new JsonArray();
        for (JsonElement e : people(order)) {
            JsonObject p = new JsonObject();
            p.add("Name", e.getAsJsonObject().get("PassengerName"));
            p.add("Illegal", e.getAsJsonObject().get("IsIllegal"));
            names.add(p);
        }
        row.add("passenger", names);
        return row;
    }

    /** The order of the request's approval as its detail reads it: fees, the approval, travellers with their violations. */
    private static JsonObject detail(StubServer s, StubServer.Req req, int productType) throws StubServer.Refused {
        JsonObject a = approval(s, req, productType), order = Orders.byNumber(s, a.get("OrderNumber").getAsString());
        JsonObject v = Orders.detailView(order);
        OrderApi.fees(v, order);
        v.add("ExamineId", a.get("ExamineId"));
        v.add("ExamineStatus", a.get("ExamineStatus"));
        v.add("passengerEntity", people(order));
        return v;
    }

    /**
     * The order's travellers (PassengerName, …) with IsIllegal and ViolationReasons: their own, or
     * those of the order's violation (violationVoyage: the return leg's) that names them, as a flight
     * order records them.
     */
    private static JsonArray people(JsonObject order) {
        JsonObject d = order.getAsJsonObject("Detail");
        JsonArray out = new JsonArray();
        for (JsonElement e : d.getAsJsonArray(d.has("passenger") ? "passenger" : "passengerEntity")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            for (String[] f : new String[][]{{"violation", "ViolationReasons"}, {"violationVoyage", "ViolationReasonsReturn"}}) {
                JsonObject v = d.has(f[0]) ? StubServer.find(d.getAsJsonArray(f[0]), "ViolationTypeString", p.get("PassengerName").getAsString()) : null;
                if (v != null) {
                    p.addProperty("IsIllegal", true);
                    p.add(f[1], v.get("ViolationReasons"));
                }
            }
            p.addProperty("IsIllegal", p.has("IsIllegal") && !p.get("IsIllegal").isJsonNull() && p.get("IsIllegal").getAsBoolean());
            out.add(p);
        }
        return out;
    }
}
