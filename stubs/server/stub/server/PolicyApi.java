/*
 * Stand-in backend, the booking checks every product shares: the booker's permissions, the company's
 * travel policy (list "policies", see policyOf) checked for each traveller, the reasons a traveller
 * may give for breaking it (list "breakRuleReasons" by Kind 0 flight / 1 hotel / 2 train), the cost
 * centres and their approvers (list "costCenters"; approvers are the company's users with IsExamine)
 * and insurance products (list "insurances" by Type 1 flight / 2 train).
 * A policy's ViolationType says when an order needs approval: 0 never, 1 always, 2 when it breaks
 * the policy; AllowIllegal lets a traveller book against it, Compensation makes him pay the difference.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PolicyApi {

    static void register(final StubServer s) {
        s.route("Verification/CheckBookPermission", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                JsonObject bean = new JsonObject();
                for (String f : new String[]{"BookPermission", "IsExamine", "IsIllegalType", "IsAllowFlight",
                        "IsNeedJudgeAir", "IsAllowOutOrderAir", "IsAllowHotel", "IsNeedJudgeHotel",
                        "IsAllowOutOrderHotel", "IsAllowTrain", "IsNeedJudgeTrain", "IsAllowOutOrderTrain"}) {
                    bean.add(f, req.user.get(f));
                }
                return bean;
            }
        });
        s.route("InsuranceInfo/GetInsurance", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                return select(s.list("insurances"), "Type", req.str("Type", "1"));
            }
        });
        s.route("BreakRuleReason/SerachReasonByCommpanyId", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                List<String> types = Arrays.asList(req.str("TypeString", "").split(","));
                JsonArray out = new JsonArray();
                for (JsonElement e : select(s.list("breakRuleReasons"), "Kind", req.str("Kind", "0"))) {
                    if (types.contains(e.getAsJsonObject().get("Type").getAsString())) {
                        out.add(e);
                    }
                }
                return out;
            }
        });
        s.route("Examine/ApprovalAssignment", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                JsonArray out = new JsonArray();
                List<String> seen = new ArrayList<>();
                for (JsonElement e : req.arr("Body")) {
                    String id = e.getAsJsonObject().get("CostCenterId").getAsString();
                    JsonObject center = StubServer.find(s.list("costCenters"), "CostCenterId", id);
                    if (center == null || seen.contains(id)) {
                        continue;
                    }
                    seen.add(id);
                    JsonObject bean = new JsonObject();
                    bean.add("CenterType", center.get("CenterType"));
                    bean.add("CostCenterId", center.get("CostCenterId"));
                    bean.add("Name", center.get("Name"));
                    JsonArray approvers = new JsonArray();
                    for (JsonObject u : approvers(s, center)) {
                        JsonObject a = new JsonObject();
                        a.add("ExaminatinName", u.get("UserName"));
                        a.add("ExaminatinUserID", u.get("UserId"));
                        a.add("Name", center.get("Name"));
                        a.add("CostCenterId", center.get("CostCenterId"));
                        a.add("CenterType", center.get("CenterType"));
                        approvers.add(a);
                    }
                    bean.add("listExaminatinPassger", approvers);
                    out.add(bean);
                }
                return out;
            }
        });
        s.route("MyFrequentPassenger/GetIlleglFrequentPsger", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject flight = FlightApi.flightOf(s, req.str("FlightNo"), req.str("DepartDate"));
                JsonObject cabin = flight == null ? null : FlightApi.cabinOf(flight, req.str("CabinCode"));
                if (cabin == null) {
                    throw new StubServer.Refused("舱位已售完或航班不存在");
                }
                JsonObject policy = policyOf(s, req.user, 1);
                return checkPassengers(s, req.user, req.arr("listIlleglFrequentPsgerModel"), policy,
                        FlightApi.broken(s, policy, flight, cabin));
            }
        });
        s.route("MyFrequentPassenger/GetIlleglFrequentPsgerForHotel", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject hotel = HotelApi.hotel(s, req.str("ProductId"));
                JsonObject policy = policyOf(s, req.user, 2);
                return checkPassengers(s, req.user, req.arr("listIlleglFrequentPsgerModel"), policy,
                        HotelApi.broken(s, policy, hotel.get("CityCode").getAsString(), req.dbl("Price", 0)));
            }
        });
        s.route("MyFrequentPassenger/GetIlleglFrequentPsgerForTrain", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                TrainApi.train(s, req.str("TrainCode"));
                JsonObject policy = policyOf(s, req.user, 3);
                return checkPassengers(s, req.user, req.arr("listIlleglFrequentPsgerModel"), policy,
                        TrainApi.broken(policy, req.str("SeatName", "")));
            }
        });
    }

    /** The objects of the list whose field equals the value. */
    static JsonArray select(JsonArray list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    /**
     * The rules of the user's company travel policy (list "policies") for that business type: its
     * "Flight", "Hotel" or "Train" part, with the company-wide ViolationType, AllowIllegal and
     * Compensation unless the part sets its own; null when the company has none.
     */
    static JsonObject policyOf(StubServer s, JsonObject user, int businessType) {
        JsonObject company = StubServer.find(s.list("policies"), "EnterpriseUserId", user.get("EnterpriseUserId").getAsString());
        String part = new String[]{"", "Flight", "Hotel", "Train"}[businessType];
        if (company == null || !company.has(part)) {
            return null;
        }
        JsonObject policy = company.getAsJsonObject(part).deepCopy();
        for (String f : new String[]{"ViolationType", "AllowIllegal", "Compensation"}) {
            if (!policy.has(f) && company.has(f)) {
                policy.add(f, company.get(f));
            }
        }
        return policy;
    }

    static int rule(JsonObject policy, String name) {
        return policy == null || !policy.has(name) ? 0 : policy.get(name).getAsInt();
    }

    static boolean flag(JsonObject policy, String name) {
        return policy != null && policy.has(name) && policy.get(name).getAsBoolean();
    }

    /** The texts of the broken rules ({type, text} each), joined by "@" as the app splits them. */
    static String texts(List<String[]> broken) {
        StringBuilder b = new StringBuilder();
        for (String[] r : broken) {
            b.append(b.length() == 0 ? "" : "@").append(r[1]);
        }
        return b.toString();
    }

    /**
     * A traveller's breaches as the app sends them in PassgerBreakRuleReason ("A@B@", a round trip's legs
     * split by "|"): those of the leg, one per ";" as the approval screens show them; null when none is sent.
     */
    static String breaches(JsonObject passenger, int leg) {
        if (!passenger.has("PassgerBreakRuleReason") || passenger.get("PassgerBreakRuleReason").isJsonNull()) {
            return null;
        }
        String[] legs = (passenger.get("PassgerBreakRuleReason").getAsString() + " ").split("\\|");
        StringBuilder b = new StringBuilder();
        for (String reason : leg < legs.length ? legs[leg].split("@") : new String[0]) {
            if (!reason.trim().isEmpty()) {
                b.append(b.length() == 0 ? "" : ";").append(reason.trim());
            }
        }
        return b.toString();
    }

    /** The reasons chosen for the broken rules, as the app joins them ("rule@reason@…"): a violation {rule, reason} each. */
    static JsonArray reasons(String detail) {
        String[] parts = detail.split("@");
        JsonArray out = new JsonArray();
        for (int i = 0; i + 1 < parts.length; i += 2) {
            JsonObject v = new JsonObject();
            v.addProperty("ViolationTypeString", parts[i]);
            v.addProperty("ViolationReasons", parts[i + 1]);
            out.add(v);
        }
        return out;
    }

    /** The traveller's department: an employee's or a user's own, else the booker's. */
    static String departmentOf(StubServer s, JsonObject booker, String passgerUserId) {
        JsonObject p = passgerUserId == null ? null : StubServer.find(s.list("employees"), "PassgerUserId", passgerUserId);
        if (p == null && passgerUserId != null) {
            p = StubServer.find(s.list("users"), "UserId", passgerUserId);
        }
        if (p == null && passgerUserId != null) {
            p = StubServer.find(s.list("users"), "EmpId", passgerUserId);
        }
        return (p != null && p.has("DepartmentId") ? p : booker).get("DepartmentId").getAsString();
    }

    /** The cost centres a traveller's trip may be charged to: his department's, then the company-wide ones. */
    static JsonArray costCentersOf(StubServer s, JsonObject booker, String passgerUserId) {
        String department = departmentOf(s, booker, passgerUserId);
        JsonArray own = new JsonArray();
        JsonArray common = new JsonArray();
        for (JsonElement e : select(s.list("costCenters"), "EnterpriseUserId", booker.get("EnterpriseUserId").getAsString())) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("DepartmentId")) {
                common.add(c);
            } else if (c.get("DepartmentId").getAsString().equals(department)) {
                own.add(c);
            }
        }
        own.addAll(common);
        for (JsonElement e : own) {
            e.getAsJsonObject().remove("DepartmentId");
            e.getAsJsonObject().remove("EnterpriseUserId");
        }
        return own;
    }

    /** The approvers of a cost centre: the users of its company with IsExamine, its department's first. */
    static List<JsonObject> approvers(StubServer s, JsonObject center) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : select(s.list("users"), "EnterpriseUserId", center.get("EnterpriseUserId").getAsString())) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("IsExamine") && u.get("IsExamine").getAsBoolean()) {
                boolean own = center.has("DepartmentId") && center.get("DepartmentId").equals(u.get("DepartmentId"));
                out.add(own ? 0 : out.size(), u);
            }
        }
        return out;
    }

    /**
     * The approver of an order submitted for approval (ViolationType 1, ViolationAudit not 2): the user
     * ExamineUserId, who must approve for the booker's company, else refused; null for an order not submitted.
     */
    static JsonObject examiner(StubServer s, StubServer.Req req) throws StubServer.Refused {
        if (req.num("ViolationType", 0) != 1 || req.num("ViolationAudit", 0) == 2) {
            return null;
        }
        JsonObject examiner = StubServer.find(s.list("users"), "UserId", req.str("ExamineUserId", ""));
        if (examiner == null || !examiner.get("IsExamine").getAsBoolean()
                || !examiner.get("EnterpriseUserId").equals(req.user.get("EnterpriseUserId"))) {
            throw new StubServer.Refused("请选择审批人");
        }
        return examiner;
    }

    /**
     * Each traveller of the request (EmployeesBean) as an IlleglPasgerBean: whether the booking breaks
     * the policy (broken: the rules it breaks, {type, text} each), when it needs approval, the
     * reason types for BreakRuleReason, and the cost centres he may be charged to.
     */
    static JsonArray checkPassengers(StubServer s, JsonObject booker, JsonArray travellers, JsonObject policy,
                                     List<String[]> broken) {
        StringBuilder types = new StringBuilder();
        JsonArray details = new JsonArray();
        for (String[] r : broken) {
            types.append(r[0]).append(',');
            JsonObject d = new JsonObject();
            d.addProperty("Values", r[1]);
            details.add(d);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : travellers) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("IsIllegal", !broken.isEmpty());
            p.addProperty("ViolationType", rule(policy, "ViolationType"));
            p.addProperty("TypeString", types.toString());
            p.addProperty("Message", texts(broken));
            JsonArray messages = new JsonArray();
            if (!broken.isEmpty()) {
                JsonObject m = new JsonObject();
                m.addProperty("SpecificVoyage", 1);
                m.addProperty("Title", p.has("PsgerName") ? p.get("PsgerName").getAsString() : "");
                m.add("listMessgeDetail", details);
                messages.add(m);
            }
            p.add("illeglMessge", messages);
            p.add("orderCostCenter", costCentersOf(s, booker, p.has("PassgerUserId") ? p.get("PassgerUserId").getAsString() : null));
            out.add(p);
        }
        return out;
    }

    /**
     * The answer of a business order's price check (PublicPriceBean): whether it may be ordered,
     * needs approval, breaks the policy, may go to approval for it, must be paid up (makeup: the
     * difference the travellers pay) and the message.
     */
    static JsonObject priceDecision(JsonObject policy, List<String[]> broken, double makeup) {
        boolean illegal = !broken.isEmpty();
        int approval = rule(policy, "ViolationType");
        boolean canOrder = !illegal || flag(policy, "AllowIllegal");
        JsonObject bean = new JsonObject();
        bean.addProperty("CanOrder", canOrder);
        bean.addProperty("Isapproval", approval == 1);
        bean.addProperty("IsIllegal", illegal);
        bean.addProperty("CanAudit", illegal && approval == 2);
        bean.addProperty("IsCompensation", illegal && flag(policy, "Compensation"));
        bean.addProperty("Price", illegal && flag(policy, "Compensation") ? makeup : 0);
        bean.addProperty("Message", !illegal ? "符合差旅标准"
                : (canOrder ? "您的预订违反差旅标准：" : "违反差旅标准，不能预订：") + texts(broken).replace("@", "；"));
        return bean;
    }
}
