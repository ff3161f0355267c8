/*
 * Stand-in backend, hotels: the hotels of data.json ("hotels": stars, brand, district, facilities,
 * photos by category, introduction, policies, room types with their rate plans and rooms), the
 * brands, facilities and zones of the filters, searched by city, dates, price, star, keyword,
 * brand, facility and position and paged; a room type's rooms left for the dates are its rooms
 * less those of the hotel orders not cancelled that share a night. Also the city id of a city
 * name, the room price check, the company's price check of business stays and the private and
 * business hotel orders.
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
import java.util.Map;

class HotelApi {
    /** A position filter keeps the hotels within this many metres of one of its places. */
    static final double NEAR = 2000;
    /** Fee of a delivered invoice. */
    static final double BILL_PRICE = 10;
    static final String[] BREAKFAST = {"无早", "单早", "双早"};

    static void register(final StubServer s) {
        s.route("MyTravelPolicy/QueryCityIdByCityName", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return new JsonPrimitive(Integer.parseInt(cityId(s, req.str("CityName", ""))));
            }
        });
        s.route("HotelFilter/HotelSearchCriteria", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                // the app sends the city id under CityName; a name is taken too
                String city = cityId(s, req.str("CityName", ""));
                JsonArray groups = new JsonArray();
                JsonArray brands = new JsonArray();
                for (JsonElement type : s.list("hotelBrands")) {
                    for (JsonElement b : type.getAsJsonObject().getAsJsonArray("hotelBranDetial")) {
                        String id = b.getAsJsonObject().get("HotelBrandId").getAsString();
                        if (!hotels(s, city, "BrandID", id).isEmpty()) {
                            brands.add(keyItem(b.getAsJsonObject().get("HotelBrandId"),
                                    b.getAsJsonObject().get("HotelBrandName").getAsString(), 0, 0));
                        }
                    }
                }
                groups.add(keyGroup("品牌", brands));
                for (JsonElement zone : zones(s, city)) {
                    JsonArray items = new JsonArray();
                    for (JsonElement e : zone.getAsJsonObject().getAsJsonArray("Infolist")) {
                        JsonObject info = e.getAsJsonObject();
                        items.add(keyItem(info.get("InfoId"), info.get("InfoName").getAsString(),
                                info.get("Longitude").getAsDouble(), info.get("Latitude").getAsDouble()));
                    }
                    groups.add(keyGroup(zone.getAsJsonObject().get("keyword").getAsString(), items));
                }
                return groups;
            }
        });
        s.route("HotelFilter/GetHotleInfoFilter", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject result = new JsonObject();
                result.add("zoneInfo", zones(s, cityId(s, req.str("CityId", ""))).deepCopy());
                JsonArray facilities = new JsonArray();
                for (JsonElement e : s.list("hotelFacilities")) {
                    JsonObject f = e.getAsJsonObject().deepCopy();
                    f.addProperty("ChildFacilityCode", f.get("ParentId").getAsString());
                    f.add("Sort", f.get("ParentId"));
                    facilities.add(f);
                }
                result.add("hotelFacility", facilities);
                result.add("hotelBrandNew", s.list("hotelBrands").deepCopy());
                return result;
            }
        });
        StubServer.Handler search = new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return search(s, req);
            }
        };
        s.route("HotleInfo/HotleInfoSearch", true, search);
        s.route("HotleInfo/PublicHotleInfoSearch", true, search);
        s.route("HotleInfo/HotleInfoDetialSearch", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject hotel = hotel(s, req.str("HotelInfoID"));
                JsonObject detail = listView(s, hotel);
                detail.add("UserCommentCount", hotel.get("CommentCount"));
                detail.add("Description", hotel.get("Describe"));
                detail.add("hotelAllFacility", facilities(s, hotel));
                detail.addProperty("MinPrice", minPrice(s, req, hotel));
                return detail;
            }
        });
        StubServer.Handler rooms = new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                return rooms(s, req, hotel(s, req.str("HotelInfoID")));
            }
        };
        s.route("HotleInfo/GetHotelRoomPrice", true, rooms);
        s.route("HotleInfo/GetPbulicHotelRoomPrice", true, rooms);
        s.route("HotleInfo/GetHotelImgByHotelId", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject hotel = hotel(s, req.str("HotelId"));
                JsonArray groups = new JsonArray();
                JsonArray all = new JsonArray();
                groups.add(all);
                for (Map.Entry<String, JsonElement> e : hotel.getAsJsonObject("Photos").entrySet()) {
                    JsonArray images = new JsonArray();
                    for (JsonElement name : e.getValue().getAsJsonArray()) {
                        JsonObject image = new JsonObject();
                        image.addProperty("RoomTypeName", e.getKey());
                        image.addProperty("ImageUrl", image(s, hotel, name.getAsString()));
                        images.add(image);
                        all.add(image);
                    }
                    groups.add(imageGroup(e.getKey(), images));
                }
                groups.set(0, imageGroup("全部", all));
                return groups;
            }
        });
        s.route("HotleInfo/HotleSynopsis", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject hotel = hotel(s, req.str("HotelInfoID"));
                JsonObject synopsis = new JsonObject();
                synopsis.add("Describe", hotel.get("Describe"));
                synopsis.add("TelPhone", hotel.get("HotelTelPhone"));
                JsonObject result = new JsonObject();
                result.add("synopsis", synopsis);
                result.add("hotelAllFacility", facilities(s, hotel));
                result.add("policyInformation", hotel.get("Policies").deepCopy());
                return result;
            }
        });
        s.route("Verification/CheckHotlePrice", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonObject hotel = hotel(s, req.str("HotelId"));
                String in = TrainApi.date(req.str("CheckInTime")), out = TrainApi.date(req.str("CheckOutTime"));
                JsonObject plan = plan(hotel, req.str("RatePlanCode"));
                int left = plan == null ? 0 : left(s, hotel, plan.get("RoomTypeId").getAsString(), in, out);
                JsonObject result = new JsonObject();
                result.addProperty("CanBook", nights(in, out) > 0 && left > 0 && left >= req.num("Quantity", 0));
                result.addProperty("CheckPrice", plan == null ? 0 : stayPrice(plan, in, out));
                result.addProperty("AvailableQuantity", left);
                return result;
            }
        });
        s.route("Verification/HotelCalcPrice", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                // the travellers' policy is their company's; non-employees ("0") are booked under it too
                JsonObject policy = PolicyApi.policyOf(s, req.user, 2);
                String city = cityId(s, req.str("HotelCityId", ""));
                double price = req.dbl("Price", 0), over = price - cap(s, policy, city);
                int travellers = Math.max(1, ids(req.str("PassgerIds")).size());
                return PolicyApi.priceDecision(policy, broken(s, policy, city, price), over * req.num("Days", 1) * travellers);
            }
        });
        s.route("OrderHotel/AddHotelOrderDetail", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonArray people = new JsonArray();
                for (String name : ids(req.str("Passengers"))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("PassengerName", name);
                    people.add(p);
                }
                return order(s, req, 1, people, null).get("OrderNumber");
            }
        });
        s.route("OrderHotel/AddPublicHotelOrderDetail", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                JsonArray people = new JsonArray();
                for (JsonElement e : req.arr("Passengers")) {
                    JsonObject from = e.getAsJsonObject(), p = new JsonObject();
                    p.add("PassengerName", from.get("Name"));
                    p.add("Mobile", from.get("Mobile"));
                    p.add("Department", from.get("CostCenterName"));
                    p.add("IsIllegal", from.get("Illegal"));
                    p.addProperty("ViolationReasons", PolicyApi.breaches(from, 0));
                    people.add(p);
                }
                String approver = null;
                if (req.num("ViolationType", 0) == 1 && req.num("ViolationAudit", 0) != 2) {
                    approver = req.str("ExamineUserId", "0");
                    if (StubServer.find(s.list("users"), "UserId", approver) == null) {
                        throw new StubServer.Refused("请选择审批人");
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("OrderNumber", order(s, req, 2, people, approver).get("OrderNumber").getAsString());
                return result;
            }
        });
    }

    /** The hotel of that HotelInfoID or SourceHotelCode, else refused. */
    static JsonObject hotel(StubServer s, String code) throws StubServer.Refused {
        JsonObject hotel = code == null ? null : StubServer.find(s.list("hotels"), "SourceHotelCode", code);
        if (hotel == null && code != null) {
            hotel = StubServer.find(s.list("hotels"), "HotelInfoID", code);
        }
        if (hotel == null) {
            throw new StubServer.Refused("酒店不存在: " + code);
        }
        return hotel;
    }

    /** The city id of a city id or name, else refused. */
    static String cityId(StubServer s, String city) throws StubServer.Refused {
        for (Map.Entry<String, JsonElement> e : s.db.getAsJsonObject("hotelCities").entrySet()) {
            if (e.getValue().getAsString().equals(city) || e.getKey().equals(city.replace("市", ""))) {
                return e.getValue().getAsString();
            }
        }
        throw new StubServer.Refused("没有找到城市: " + city);
    }

    static String cityName(StubServer s, String cityId) {
        for (Map.Entry<String, JsonElement> e : s.db.getAsJsonObject("hotelCities").entrySet()) {
            if (e.getValue().getAsString().equals(cityId)) {
                return e.getKey();
            }
        }
        return "";
    }

    /** The nightly limit of the hotel policy (TravelOnBusinessType 2) for the city; none: no limit. */
    static double cap(StubServer s, JsonObject policy, String cityId) {
        JsonObject city = policy == null ? null : StubServer.find(policy.getAsJsonArray("Cities"), "CityName", cityName(s, cityId));
        return city != null ? city.get("MaxPrice").getAsDouble()
                : policy != null && policy.has("OtherMaxPrice") ? policy.get("OtherMaxPrice").getAsDouble() : Double.MAX_VALUE;
    }

    /** The rules a nightly price breaks in the city ({reason type, text} each, as PolicyApi takes them). */
    static List<String[]> broken(StubServer s, JsonObject policy, String cityId, double price) {
        List<String[]> broken = new ArrayList<>();
        double cap = cap(s, policy, cityId);
        if (price > cap) {
            broken.add(new String[]{"1", "超出住宿标准(" + cityName(s, cityId) + "每晚" + (int) cap + "元)"});
        }
        return broken;
    }

    /** The hotels of the city whose field has that value. */
    static List<JsonObject> hotels(StubServer s, String city, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("CityCode").getAsString().equals(city) && h.get(field).getAsString().equals(value)) {
                out.add(h);
            }
        }
        return out;
    }

    static JsonArray zones(StubServer s, String city) {
        JsonObject zones = s.db.getAsJsonObject("hotelZones");
        return zones.has(city) ? zones.getAsJsonArray(city) : new JsonArray();
    }

    static JsonObject keyItem(JsonElement id, String value, double longitude, double latitude) {
        JsonObject item = new JsonObject();
        item.add("KeyId", id);
        item.addProperty("KeyValue", value);
        item.addProperty("Longitude", longitude);
        item.addProperty("Latitude", latitude);
        return item;
    }

    static JsonObject keyGroup(String name, JsonArray items) {
        JsonObject group = new JsonObject();
        group.addProperty("KeyWords", name);
        group.add("searchCriteria", items);
        return group;
    }

    static JsonObject imageGroup(String title, JsonArray images) {
        JsonObject group = new JsonObject();
        group.addProperty("TitleName", title);
        group.addProperty("Name", title);
        group.add("FirstImg", images.size() > 0 ? images.get(0).getAsJsonObject().get("ImageUrl") : null);
        group.addProperty("ImgCount", images.size());
        group.add("listImage", images);
        return group;
    }

    static String image(StubServer s, JsonObject hotel, String name) {
        return s.db.get("hotelImageBase").getAsString() + hotel.get("SourceHotelCode").getAsString() + "/" + name;
    }

    /** The hotel's facilities as the detail and introduction show them (name and icon). */
    static JsonArray facilities(StubServer s, JsonObject hotel) {
        JsonArray out = new JsonArray();
        for (JsonElement id : hotel.getAsJsonArray("Facilities")) {
            JsonObject f = StubServer.find(s.list("hotelFacilities"), "ParentId", id.getAsString());
            JsonObject item = new JsonObject();
            item.add("Name", f.get("ParentName"));
            item.addProperty("ImagUrl", s.db.get("hotelImageBase").getAsString() + f.get("ImagUrl").getAsString());
            out.add(item);
        }
        return out;
    }

    /** The hotel's list fields (HotelListBean / HotelDetailItemOne), without its rooms and photos. */
    static JsonObject listView(StubServer s, JsonObject hotel) {
        JsonObject view = hotel.deepCopy();
        for (String f : new String[]{"Rooms", "Photos", "Policies", "Facilities", "Describe"}) {
            view.remove(f);
        }
        JsonArray outside = hotel.getAsJsonObject("Photos").getAsJsonArray("外观");
        view.addProperty("FirstImg", image(s, hotel, outside.get(0).getAsString()));
        for (JsonElement type : s.list("hotelBrands")) {
            JsonObject brand = StubServer.find(type.getAsJsonObject().getAsJsonArray("hotelBranDetial"),
                    "HotelBrandId", hotel.get("BrandID").getAsString());
            if (brand != null) {
                view.add("BrandName", brand.get("HotelBrandName"));
            }
        }
        return view;
    }

    /**
     * The list of HotleInfoSearch / PublicHotleInfoSearch: the city's hotels for the dates within
     * the price range (MinPrice, 0 when sold out; TwoMoney 0 is no upper limit), of the stars,
     * brands, facilities ("1,2" ids, all needed), keywords (in name, address, district or brand)
     * and near one of the positions ("lng|lat" items) sent, sorted by SortType (1 as listed,
     * 2 cheapest first, 3 dearest first, 4 best rated first), one page of Pagecount.
     */
    static JsonObject search(StubServer s, StubServer.Req req) throws StubServer.Refused {
        String city = cityId(s, req.str("City", ""));
        List<String> stars = ids(req.str("StarLevelStr"));
        List<String> brands = ids(req.str("HotelBrandIdStr"));
        List<String> facilities = ids(req.str("ChildFacilityCodeStr"));
        List<String> keywords = ids(req.str("Keyword"));
        List<String> places = ids(req.str("LatitudeAndlongitudeStr"));
        double low = req.dbl("OneMoney", 0), high = req.dbl("TwoMoney", 0);
        JsonObject policy = req.path.contains("Public") ? PolicyApi.policyOf(s, req.user, 2) : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (!h.get("CityCode").getAsString().equals(city)) {
                continue;
            }
            double price = minPrice(s, req, h);
            List<String> has = ids(h.getAsJsonArray("Facilities").toString().replaceAll("[\\[\\]]", ""));
            if (price < low || (high > 0 && price > high)
                    || (!stars.isEmpty() && !stars.contains(h.get("HotelStarRate").getAsString()))
                    || (!brands.isEmpty() && !brands.contains(h.get("BrandID").getAsString()))
                    || !has.containsAll(facilities) || !near(h, places)) {
                continue;
            }
            JsonObject view = listView(s, h);
            String text = h.get("HotelName").getAsString() + h.get("AddressLine").getAsString()
                    + h.get("ZoneName").getAsString() + (view.has("BrandName") ? view.get("BrandName").getAsString() : "");
            boolean all = true;
            for (String k : keywords) {
                all &= text.contains(k);
            }
            if (all) {
                view.addProperty("MinPrice", price);
                view.addProperty("CheckInTime", req.str("CheckInDate"));
                view.addProperty("CheckOutTime", req.str("CheckOutDate"));
                List<String[]> broken = broken(s, policy, city, price);
                view.addProperty("IsIllegal", !broken.isEmpty());
                view.addProperty("Message", PolicyApi.texts(broken));
                found.add(view);
            }
        }
        final int sort = req.num("SortType", 1);
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                String f = sort == 4 ? "CtripCommRate" : "MinPrice";
                int c = Double.compare(a.get(f).getAsDouble(), b.get(f).getAsDouble());
                return sort == 2 ? c : sort == 3 || sort == 4 ? -c : 0;
            }
        });
        int size = Math.max(1, req.num("Pagecount", 10)), from = (Math.max(1, req.num("Pageindex", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            page.add(found.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("Allcount", found.size());
        result.addProperty("HotelCount", page.size());
        result.add("hotelList", page);
        return result;
    }

    /** The non-empty items of a comma list. */
    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String id : list == null ? new String[0] : list.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** Whether the hotel lies near one of the "lng|lat" places (true when there are none). */
    static boolean near(JsonObject hotel, List<String> places) {
        for (String p : places) {
            String[] ll = p.split("\\|");
            double lat1 = Math.toRadians(hotel.get("Latitude").getAsDouble()), lat2 = Math.toRadians(Double.parseDouble(ll[1]));
            double dLon = Math.toRadians(Double.parseDouble(ll[0]) - hotel.get("Longitude").getAsDouble());
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
            if (2 * 6371000 * Math.asin(Math.sqrt(h)) <= NEAR) {
                return true;
            }
        }
        return places.isEmpty();
    }

    static int nights(String in, String out) throws StubServer.Refused {
        long ms = 0;
        try {
            ms = TrainApi.day().parse(out).getTime() - TrainApi.day().parse(in).getTime();
        } catch (java.text.ParseException e) {
            throw new StubServer.Refused("日期有误");
        }
        return (int) Math.round(ms / 86400000.0);
    }

    /** The price of one room of the plan over the nights from check-in to check-out. */
    static double stayPrice(JsonObject plan, String in, String out) throws StubServer.Refused {
        return plan.get("Price").getAsDouble() * Math.max(0, nights(in, out));
    }

    /** Rooms of the room type left for every night of the stay. */
    static int left(StubServer s, JsonObject hotel, String roomTypeId, String in, String out) {
        JsonObject type = StubServer.find(hotel.getAsJsonArray("Rooms"), "RoomId", roomTypeId);
        int booked = 0;
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject(), d = o.getAsJsonObject("Detail");
            if (o.get("ProductType").getAsInt() == 2 && o.get("UserStatus").getAsInt() != Orders.USER_CANCELLED
                    && d.get("HotelId").equals(hotel.get("SourceHotelCode")) && d.get("RoomTypeId").getAsString().equals(roomTypeId)
                    && d.get("CheckInDate").getAsString().compareTo(out) < 0 && d.get("CheckOutDate").getAsString().compareTo(in) > 0) {
                booked += d.get("BookNumber").getAsInt();
            }
        }
        return Math.max(0, type.get("Quantity").getAsInt() - booked);
    }

    /** The rate plan of that code ("R1-2": room type R1, its second plan) with its room type's id, or null. */
    static JsonObject plan(JsonObject hotel, String code) {
        for (JsonElement t : hotel.getAsJsonArray("Rooms")) {
            JsonArray plans = t.getAsJsonObject().getAsJsonArray("Plans");
            for (int i = 0; i < plans.size(); i++) {
                String id = t.getAsJsonObject().get("RoomId").getAsString();
                if ((id + "-" + (i + 1)).equals(code)) {
                    JsonObject plan = plans.get(i).getAsJsonObject().deepCopy();
                    plan.addProperty("RoomTypeId", id);
                    return plan;
                }
            }
        }
        return null;
    }

    /** The lowest nightly price of the room types with rooms left for the request's dates, 0 when sold out. */
    static double minPrice(StubServer s, StubServer.Req req, JsonObject hotel) throws StubServer.Refused {
        double min = 0;
        for (JsonElement t : rooms(s, req, hotel)) {
            double p = t.getAsJsonObject().get("RoomPrice").getAsDouble();
            min = min == 0 || p < min ? p : min;
        }
        return min;
    }

    /**
     * The room types (HotelDetailItemTwo) with rooms left for the dates (CheckInTime / CheckOutTime,
     * or the list's CheckInDate / CheckOutDate) and their rate plans (HotelRoomDetailBean); on the
     * business path a plan over the company's nightly limit for the city is marked IsIllegal.
     */
    static JsonArray rooms(StubServer s, StubServer.Req req, JsonObject hotel) throws StubServer.Refused {
        String in = TrainApi.date(req.str("CheckInTime", req.str("CheckInDate")));
        String out = TrainApi.date(req.str("CheckOutTime", req.str("CheckOutDate")));
        if (nights(in, out) < 1) {
            throw new StubServer.Refused("离店日期须晚于入住日期");
        }
        JsonObject policy = req.path.contains("Pbulic") ? PolicyApi.policyOf(s, req.user, 2) : null;
        JsonArray photos = hotel.getAsJsonObject("Photos").getAsJsonArray("房间");
        JsonArray types = new JsonArray();
        for (JsonElement e : hotel.getAsJsonArray("Rooms")) {
            JsonObject t = e.getAsJsonObject();
            if (left(s, hotel, t.get("RoomId").getAsString(), in, out) == 0) {
                continue;
            }
            JsonObject type = t.deepCopy();
            type.remove("Plans");
            type.remove("Quantity");
            type.addProperty("RoomImageUrl", image(s, hotel, photos.get(types.size() % photos.size()).getAsString()));
            JsonArray plans = new JsonArray();
            double min = 0;
            for (JsonElement p : t.getAsJsonArray("Plans")) {
                JsonObject plan = p.getAsJsonObject(), room = new JsonObject();
                boolean free = plan.get("FreeCancel").getAsBoolean();
                double price = plan.get("Price").getAsDouble();
                room.addProperty("RoomId", t.get("RoomId").getAsString() + "-" + (plans.size() + 1));
                room.add("RoomName", plan.get("RoomName"));
                room.add("Price", plan.get("Price"));
                room.addProperty("ReducePrice", "0");
                room.add("Breakfast", plan.get("Breakfast"));
                room.addProperty("BreakfastStr", BREAKFAST[plan.get("Breakfast").getAsInt()]);
                room.add("BedType", plan.get("BedType"));
                room.add("BedString", t.get("RoomBedTitle"));
                room.addProperty("PolicyTypeString", free ? "免费取消" : "不可取消");
                room.addProperty("LastCancelTime", free ? in + " 18:00" : "");
                room.addProperty("IsConfirm", "立即确认");
                room.addProperty("RatePlanCategory", "501");
                room.addProperty("SupplierId", "1");
                room.addProperty("IsIllegal", !broken(s, policy, hotel.get("CityCode").getAsString(), price).isEmpty());
                room.add("tagName", new JsonArray());
                plans.add(room);
                min = min == 0 || price < min ? price : min;
            }
            type.addProperty("RoomPrice", min);
            type.add("hotelRoomDetail", plans);
            types.add(type);
        }
        return types;
    }

    /**
     * Stores the hotel order of the request (HotelOrderBusinessModel, or HotelInfoPublicRequestModel
     * on the business path) for the logged-in user: the hotel is the one of ProductId (its
     * HotelInfoID), the plan the one of HotelRoomId; its price over the nights for each room
     * (BookNumber rooms, one guest a room at least), plus the invoice delivery on the private path;
     * refused when the hotel, the plan or enough rooms are missing.
     */
    static JsonObject order(StubServer s, StubServer.Req req, int orderType, JsonArray people, String approver)
            throws StubServer.Refused {
        List<String> names = new ArrayList<>();
        for (JsonElement p : people) {
            names.add(p.getAsJsonObject().get("PassengerName").getAsString());
        }
        JsonObject hotel = StubServer.find(s.list("hotels"), "HotelInfoID", req.str("ProductId", ""));
        if (hotel == null) {
            throw new StubServer.Refused("酒店不存在: " + req.str("ProductId"));
        }
        JsonObject plan = plan(hotel, req.str("HotelRoomId"));
        if (plan == null) {
            throw new StubServer.Refused("房型不存在: " + req.str("HotelRoomId"));
        }
        String in = TrainApi.date(req.str("CheckInTime")), out = TrainApi.date(req.str("CheckOutTime"));
        int rooms = req.num("BookNumber", 0), nights = nights(in, out);
        if (nights < 1) {
            throw new StubServer.Refused("离店日期须晚于入住日期");
        }
        if (rooms < 1 || names.size() < rooms) {
            throw new StubServer.Refused("入住人数与房间数不一致");
        }
        if (left(s, hotel, plan.get("RoomTypeId").getAsString(), in, out) < rooms) {
            throw new StubServer.Refused("房间不足");
        }
        double unit = plan.get("Price").getAsDouble(), bill = orderType == 1 && req.num("DeliveryAddressId", 0) > 0 ? BILL_PRICE : 0;
        double price = stayPrice(plan, in, out) * rooms + bill;
        String room = plan.get("RoomName").getAsString(), breakfast = BREAKFAST[plan.get("Breakfast").getAsInt()];
        String cancel = plan.get("FreeCancel").getAsBoolean() ? "免费取消" : "不可取消";
        JsonObject row = new JsonObject();
        row.add("ProductName", hotel.get("HotelName"));
        row.addProperty("ProductDetails", room + " " + rooms + "间" + nights + "晚");
        row.addProperty("OrderDate", in);
        row.addProperty("Passengers", TrainApi.join(names));
        JsonObject trip = new JsonObject();
        trip.add("FlightNoOrHotelName", hotel.get("HotelName"));
        trip.addProperty("DepartAriportOrRoomName", room);
        trip.addProperty("ArriveAriportOrBookNumber", String.valueOf(rooms));
        trip.add("DepartCityNameOrHotelAddress", hotel.get("AddressLine"));
        trip.addProperty("ArriveCityName", cityName(s, hotel.get("CityCode").getAsString()));
        trip.addProperty("DepartDate", in);
        trip.addProperty("ArriveDate", out);
        trip.addProperty("DepartTime", "14:00");
        trip.addProperty("ArriveTime", "12:00");
        trip.addProperty("DepartWeek", StubServer.week(in));
        trip.addProperty("ArriveWeek", StubServer.week(out));
        trip.add("Passengers", StubServer.GSON.toJsonTree(names));
        trip.add("Breakfast", plan.get("Breakfast"));
        JsonArray trips = new JsonArray();
        trips.add(trip);
        JsonObject d = new JsonObject();
        d.add("HotelId", hotel.get("SourceHotelCode"));
        d.add("RoomTypeId", plan.get("RoomTypeId"));
        d.add("HotelName", hotel.get("HotelName"));
        d.add("HotelAddress", hotel.get("AddressLine"));
        d.add("HotelTelPhone", hotel.get("HotelTelPhone"));
        d.addProperty("HotelItude", hotel.get("Longitude").getAsString() + "|" + hotel.get("Latitude").getAsString());
        d.addProperty("CheckInDate", in);
        d.addProperty("CheckOutDate", out);
        d.addProperty("HotelRoomName", room);
        d.addProperty("Breakfast", breakfast);
        d.addProperty("HowNight", nights);
        d.add("BedType", plan.get("BedType"));
        d.addProperty("BookNumber", rooms);
        d.addProperty("UnsubscribePolicy", cancel);
        d.addProperty("CancelNotice", cancel);
        d.addProperty("UnitPrice", unit);
        d.addProperty("ExpressCharges", bill);
        d.addProperty("OrderLink", req.str("OrderLink"));
        d.addProperty("Mobile", req.str("Mobile"));
        d.addProperty("Email", req.str("Email"));
        d.add("passengerEntity", people);
        if (orderType == 2) {
            d.addProperty("ExaminationAndApproval", req.str("ExamineName"));
            d.addProperty("ExaminationAndApprovalDepartment", req.str("ExamineDepartment"));
            d.addProperty("ExaminationAndApprovalContent", req.str("TripPurpose"));
            JsonArray violation = new JsonArray();
            if (!req.str("BreakRuleReason", "").isEmpty()) {
                JsonObject v = new JsonObject();
                v.addProperty("ViolationTypeString", "超出住宿标准");
                v.addProperty("ViolationReasons", req.str("BreakRuleReason"));
                violation.add(v);
            }
            d.add("violation", violation);
            d.addProperty("MakeupPrice", req.dbl("MakeupPrice", 0));
        }
        return Orders.create(s, req.user, 2, orderType, price, row, trips, d, approver);
    }
}
