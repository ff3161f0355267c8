/*
 * Stand-in backend, people and common information: the company's departments and employees, each
 * user's frequent travellers, ID documents, delivery addresses and invoice titles, the personal
 * profile, the company's travel policy and wallet. Kept in the lists "employees", "departments",
 * "frequentPassengers", "certificates", "addresses", "bills", "policies" and "wallets" of data.json.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;

class PeopleApi {

    static void register(final StubServer s) {
        s.route("MyFrequentPassenger/GetFrequentPsger", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                return page(mine(s.list("frequentPassengers"), "UserId", userId(req)), req.num("PageNo", 1), req.num("PageSize", 10));
            }
        });
        s.route("MyFrequentPassenger/GetListDepartment", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                JsonArray out = mine(s.list("departments"), "EnterpriseUserId", company(req));
                for (JsonElement e : out) {
                    JsonObject d = e.getAsJsonObject();
                    d.addProperty("Count", mine(s.list("employees"), "DepartmentId", d.get("TId").getAsString()).size());
                }
                return out;
            }
        });
        s.route("MyFrequentPassenger/GetDepartmentEmp", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                String department = req.str("DepartmentId", "-1");
                String key = req.str("KeyValue", "");
                String empId = req.str("EmpId", "-1");
                JsonArray out = new JsonArray();
                for (JsonElement e : mine(s.list("employees"), "EnterpriseUserId", company(req))) {
                    JsonObject emp = e.getAsJsonObject();
                    if ((department.equals("-1") || department.equals(text(emp, "DepartmentId")))
                            && (empId.equals("-1") || empId.equals(text(emp, "PassgerUserId")))
                            && (text(emp, "PsgerName").contains(key) || text(emp, "Phone").contains(key))) {
                        out.add(emp);
                    }
                }
                return out;
            }
        });
        s.route("MyFrequentPassenger/GetDepartmentOneEmp", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return employee(s, req.str("EmpId", text(req.user, "EmpId"))).deepCopy();
            }
        });
        s.route("MyFrequentPassenger/DeleteFrequentPsger", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                remove(s.list("frequentPassengers"), ownTraveller(s, req, req.str("Id")));
                return new JsonPrimitive(1);
            }
        });
        s.route("MyFrequentPassenger/AddFrequentPsger", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject p = new JsonObject();
                p.addProperty("UserId", userId(req));
                p.addProperty("PassgerUserId", "P" + s.nextNumber());
                p.addProperty("PsgerType", 1);
                p.addProperty("RoseType", 2);
                fillTraveller(p, req);
                s.list("frequentPassengers").add(p);
                return p.get("PassgerUserId");
            }
        });
        s.route("MyFrequentPassenger/UpdateFrequentPsger", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                fillTraveller(ownTraveller(s, req, req.str("PassgerUserId")), req);
                return new JsonPrimitive(1);
            }
        });
        s.route("MyFrequentPassenger/PersonalCenter", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                JsonObject bean = LoginApi.userBean(req.user);
                bean.addProperty("Token", req.str("Token"));
                return bean;
            }
        });
        s.route("MyPersonalCenter/UpdatetPersonalCenter", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                String value = req.str("Value", "");
                JsonObject emp = StubServer.find(s.list("employees"), "PassgerUserId", text(req.user, "EmpId"));
                if (emp == null) {
                    emp = new JsonObject();
                }
                switch (req.num("Type", 0)) {
                    case 1:
                        req.user.addProperty("UserName", need(value, "姓名不能为空"));
                        emp.addProperty("PsgerName", value);
                        break;
                    case 2:
                        if (!value.matches("1\\d{10}")) {
                            throw new StubServer.Refused("请输入正确的手机号码");
                        }
                        JsonObject other = StubServer.find(s.list("users"), "TelPhone", value);
                        if (other != null && other != req.user) {
                            throw new StubServer.Refused("该手机号已被使用");
                        }
                        req.user.addProperty("TelPhone", value);
                        emp.addProperty("Phone", value);
                        break;
                    case 3:
                        if (!value.equals("1") && !value.equals("2")) {
                            throw new StubServer.Refused("性别不正确");
                        }
                        req.user.addProperty("Sex", value);
                        emp.addProperty("Gender", Integer.parseInt(value));
                        break;
                    case 4:
                        if (!value.matches("\\d{4}-\\d{2}-\\d{2}")) {
                            throw new StubServer.Refused("日期格式不正确");
                        }
                        req.user.addProperty("BrithDay", value);
                        break;
                    case 5:
                        if (!value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                            throw new StubServer.Refused("请输入正确的邮箱");
                        }
                        req.user.addProperty("Emil", value);
                        break;
                    default:
                        throw new StubServer.Refused("未知的修改类型");
                }
                return new JsonPrimitive(1);
            }
        });
        s.route("MyCertificate/GetCertificate", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                return mine(s.list("certificates"), "EmpId", req.str("EmpId", text(req.user, "EmpId")));
            }
        });
        s.route("MyCertificate/AddCertificate", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                String empId = req.str("EmpId", text(req.user, "EmpId"));
                JsonArray mine = mine(s.list("certificates"), "EmpId", empId);
                for (JsonElement e : req.arr("certificateModel")) {
                    JsonObject c = e.getAsJsonObject();
                    int type = c.get("CertificateType").getAsInt();
                    for (JsonElement have : mine) {
                        if (have.getAsJsonObject().get("CertificateType").getAsInt() == type) {
                            throw new StubServer.Refused("请勿添加相同类型证件");
                        }
                    }
                    JsonObject added = new JsonObject();
                    added.addProperty("CertificateId", nextId(s.list("certificates"), "CertificateId"));
                    added.addProperty("EmpId", empId);
                    added.addProperty("CertificateType", type);
                    added.addProperty("CertificateNumber", need(text(c, "CertificateNumber"), "证件号码不能为空"));
                    s.list("certificates").add(added);
                    mine.add(added);
                    syncIdCard(s, added);
                }
                return new JsonPrimitive(mine.size());
            }
        });
        // The request carries no Token: the document is found by its id and its owner's EmpId.
        s.route("MyCertificate/UpdateCertificate", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject c = StubServer.find(s.list("certificates"), "CertificateId", req.str("CertificateId", ""));
                if (c == null || !text(c, "EmpId").equals(req.str("EmpId"))) {
                    throw new StubServer.Refused("证件不存在");
                }
                c.addProperty("CertificateNumber", need(req.str("Code", ""), "证件号码不能为空"));
                syncIdCard(s, c);
                return new JsonPrimitive(1);
            }
        });
        s.route("Address/GetAddressList", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                return mine(s.list("addresses"), "UserId", userId(req));
            }
        });
        s.route("Address/GetDefault", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                return preferred(mine(s.list("addresses"), "UserId", userId(req)));
            }
        });
        s.route("Address/DeleteAddress", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                remove(s.list("addresses"), owned(s.list("addresses"), "AddressId", req.str("AddressId"), userId(req), "地址不存在"));
                return new JsonPrimitive(1);
            }
        });
        // Insert/Update send the DeliveryAddress alone (no Token): its UserId names the owner.
        s.route("Address/InsertAddress", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject a = newEntry(s, "addresses", "AddressId", req.str("UserId"));
                a.addProperty("IsDefault", mine(s.list("addresses"), "UserId", req.str("UserId")).size() == 0);
                fillAddress(a, req);
                s.list("addresses").add(a);
                return a.get("AddressId");
            }
        });
        s.route("Address/UpdateAddress", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                fillAddress(owned(s.list("addresses"), "AddressId", req.str("AddressId"), req.str("UserId"), "地址不存在"), req);
                return new JsonPrimitive(1);
            }
        });
        s.route("BillInfo/GetList", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                return page(mine(s.list("bills"), "UserId", userId(req)), req.num("Pageindex", 1), req.num("PageSize", 10));
            }
        });
        s.route("BillInfo/GetDefault", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                return preferred(mine(s.list("bills"), "UserId", userId(req)));
            }
        });
        // Delte, InsertBill and Update carry no Token; the bill's owner is the user id the app
        // sends (as "EmpId" in CTBillInfo).
        s.route("BillInfo/Delte", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                remove(s.list("bills"), owned(s.list("bills"), "BillId", req.str("BillId"), req.str("UserId"), "发票信息不存在"));
                return new JsonPrimitive(1);
            }
        });
        s.route("BillInfo/InsertBill", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject b = newEntry(s, "bills", "BillId", req.str("EmpId"));
                fillBill(s, b, req);
                s.list("bills").add(b);
                return b.get("BillId");
            }
        });
        s.route("BillInfo/Update", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                fillBill(s, owned(s.list("bills"), "BillId", req.str("BillInfoId"), req.str("EmpId"), "发票信息不存在"), req);
                return new JsonPrimitive(1);
            }
        });
        s.route("MyTravelPolicy/GetTravelPolicy", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject policy = policyOf(s, text(employee(s, req.str("EmpId", "")), "EnterpriseUserId"));
                JsonObject out = new JsonObject();
                int kind = req.num("TravelOnBusinessType", 1);
                out.addProperty("TravelOnBusinessType", kind);
                JsonArray items = new JsonArray();
                out.add("travelPolicy", items);
                if (kind == 1) {
                    JsonObject f = policy.getAsJsonObject("Flight");
                    addPolicy(items, "舱位标准", "可预订" + join(f.getAsJsonArray("Cabins")));
                    addPolicy(items, "折扣标准", "机票折扣不高于" + f.get("MaxDiscount").getAsString() + "折");
                    addPolicy(items, "低价标准", "须预订起飞前后" + f.get("AroundLowPriceMinute").getAsString() + "分钟内的最低价航班");
                    addPolicy(items, "提前预订", "须提前" + f.get("LimitOrderDays").getAsString() + "天预订");
                } else if (kind == 2) {
                    JsonObject h = policy.getAsJsonObject("Hotel");
                    JsonObject item = addPolicy(items, "住宿标准");
                    for (JsonElement e : h.getAsJsonArray("Cities")) {
                        JsonObject c = e.getAsJsonObject();
                        addDetail(item, c.get("CityName").getAsString() + "：每晚不超过" + c.get("MaxPrice").getAsString() + "元");
                    }
                    addDetail(item, "其他城市：每晚不超过" + h.get("OtherMaxPrice").getAsString() + "元");
                } else {
                    addPolicy(items, "席别标准", "可预订" + join(policy.getAsJsonObject("Train").getAsJsonArray("Seats")));
                }
                return out;
            }
        });
        // The wallet request sends only "userId" (no Token).
        s.route("QueryWallet/QueryWalletBalanceApp", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject user = StubServer.find(s.list("users"), "UserId", req.str("userId", ""));
                JsonObject wallet = user == null ? null : StubServer.find(s.list("wallets"), "EnterpriseUserId", text(user, "EnterpriseUserId"));
                if (wallet == null) {
                    throw new StubServer.Refused("没有找到钱包");
                }
                return wallet.deepCopy();
            }
        });
    }

    /** The employee with that id (PassgerUserId = the user's EmpId). */
    static JsonObject employee(StubServer s, String empId) throws StubServer.Refused {
        JsonObject emp = StubServer.find(s.list("employees"), "PassgerUserId", empId);
        if (emp == null) {
            throw new StubServer.Refused("员工不存在");
        }
        return emp;
    }

    /** The travel policy of the company (Flight, Hotel, Train). */
    static JsonObject policyOf(StubServer s, String enterpriseUserId) throws StubServer.Refused {
        JsonObject policy = StubServer.find(s.list("policies"), "EnterpriseUserId", enterpriseUserId);
        if (policy == null) {
            throw new StubServer.Refused("企业未设置差旅标准");
        }
        return policy;
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String userId(StubServer.Req req) {
        return text(req.user, "UserId");
    }

    private static String company(StubServer.Req req) {
        return req.str("EnterpriseUserId", text(req.user, "EnterpriseUserId"));
    }

    private static String need(String value, String message) throws StubServer.Refused {
        if (value == null || value.trim().isEmpty()) {
            throw new StubServer.Refused(message);
        }
        return value;
    }

    /** Copies of the entries whose field equals the value. */
    private static JsonArray mine(JsonArray list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (text(e.getAsJsonObject(), field).equals(value)) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    private static JsonArray page(JsonArray all, int index, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (index - 1) * size); i < all.size() && i < index * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The default entry, else the first, else null. */
    private static JsonElement preferred(JsonArray list) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("IsDefault").getAsBoolean()) {
                return e;
            }
        }
        return list.size() > 0 ? list.get(0) : JsonNull.INSTANCE;
    }

    /** The stored entry with that id belonging to that user. */
    private static JsonObject owned(JsonArray list, String idField, String id, String userId, String missing) throws StubServer.Refused {
        JsonObject o = StubServer.find(list, idField, id == null ? "" : id);
        if (o == null || !text(o, "UserId").equals(userId)) {
            throw new StubServer.Refused(missing);
        }
        return o;
    }

    private static JsonObject ownTraveller(StubServer s, StubServer.Req req, String id) throws StubServer.Refused {
        for (JsonElement e : s.list("frequentPassengers")) {
            JsonObject p = e.getAsJsonObject();
            if (text(p, "UserId").equals(userId(req)) && text(p, "PassgerUserId").equals(id)) {
                return p;
            }
        }
        throw new StubServer.Refused("常旅客不存在");
    }

    private static void remove(JsonArray list, JsonObject o) {
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            if (it.next() == o) {
                it.remove();
            }
        }
    }

    private static int nextId(JsonArray list, String field) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    /** A new entry of the list for the user of that id (refused when there is none), numbered after the others. */
    private static JsonObject newEntry(StubServer s, String list, String idField, String userId) throws StubServer.Refused {
        if (StubServer.find(s.list("users"), "UserId", userId == null ? "" : userId) == null) {
            throw new StubServer.Refused("用户不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty(idField, nextId(s.list(list), idField));
        o.addProperty("UserId", userId);
        return o;
    }

    private static void fillTraveller(JsonObject p, StubServer.Req req) throws StubServer.Refused {
        p.addProperty("PsgerName", need(req.str("Name"), "姓名不能为空"));
        p.addProperty("CardType", req.str("DoumentType", "1"));
        p.addProperty("CardID", need(req.str("Number"), "证件号码不能为空"));
        p.addProperty("Gender", req.num("Gender", 1));
        p.addProperty("Phone", need(req.str("Mobile"), "手机号不能为空"));
    }

    private static void fillAddress(JsonObject a, StubServer.Req req) throws StubServer.Refused {
        a.addProperty("Addressee", need(req.str("Addressee"), "收件人不能为空"));
        if (!req.str("Mobile", "").matches("1\\d{10}")) {
            throw new StubServer.Refused("请输入正确的手机号码");
        }
        for (String field : new String[]{"Mobile", "Province", "City", "District", "Address", "PostCode"}) {
            a.addProperty(field, req.str(field, ""));
        }
    }

    /** Title always; a company title (Type 2) also needs its tax number. */
    private static void fillBill(StubServer s, JsonObject b, StubServer.Req req) throws StubServer.Refused {
        need(req.str("Title"), "抬头不能为空");
        if (req.num("Type", 1) == 2) {
            need(req.str("TaxNumber"), "公司纳税人识别号不能为空");
        }
        for (String field : new String[]{"EnterpriseUserId", "Title", "TaxNumber", "RegistAddress", "Moble", "AccountBank", "BankNumber"}) {
            b.addProperty(field, req.str(field, ""));
        }
        b.addProperty("Type", req.num("Type", 1));
        b.addProperty("IsNeedValueAddedTax", Boolean.parseBoolean(req.str("IsNeedValueAddedTax")));
        boolean isDefault = Boolean.parseBoolean(req.str("IsDefault"));
        if (isDefault) {
            for (JsonElement e : s.list("bills")) {
                if (text(e.getAsJsonObject(), "UserId").equals(text(b, "UserId"))) {
                    e.getAsJsonObject().addProperty("IsDefault", false);
                }
            }
        }
        b.addProperty("IsDefault", isDefault);
    }

    /** An ID card (type 1) is also the employee's travel document and the user's Certificates. */
    private static void syncIdCard(StubServer s, JsonObject c) {
        if (c.get("CertificateType").getAsInt() != 1) {
            return;
        }
        String number = text(c, "CertificateNumber");
        JsonObject emp = StubServer.find(s.list("employees"), "PassgerUserId", text(c, "EmpId"));
        if (emp != null) {
            emp.addProperty("CardType", "1");
            emp.addProperty("CardID", number);
        }
        JsonObject user = StubServer.find(s.list("users"), "EmpId", text(c, "EmpId"));
        if (user != null) {
            user.addProperty("Certificates", number);
        }
    }

    private static String join(JsonArray names) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : names) {
            sb.append(sb.length() == 0 ? "" : "、").append(e.getAsString());
        }
        return sb.toString();
    }

    private static JsonObject addPolicy(JsonArray items, String name, String... details) {
        JsonObject item = new JsonObject();
        item.addProperty("Name", name);
        item.add("travelPolicyDetail", new JsonArray());
        for (String d : details) {
            addDetail(item, d);
        }
        items.add(item);
        return item;
    }

    private static void addDetail(JsonObject item, String detail) {
        JsonArray list = item.getAsJsonArray("travelPolicyDetail");
        JsonObject d = new JsonObject();
        d.addProperty("Detail", detail);
        d.addProperty("Sort", list.size() + 1);
        list.add(d);
    }
}
