/*
 * Stand-in backend, the start and the two first tabs: the version check, Home's banners and next
 * trip, and the Journey tab's trips by day (from the user's orders that are not cancelled), with the
 * weather of the day's city.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

class HomeApi {

    static void register(final StubServer s) {
        s.route("Version/ChckeVersionAndroid", false, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                JsonObject latest = s.db.getAsJsonObject("version");
                JsonObject answer = latest.deepCopy();
                if (!newer(latest.get("VersionNumber").getAsString(), req.str("VersionNumber", "0"))) {
                    answer.add("ApkUrl", null);
                    answer.add("UpdateContent", null);
                }
                return answer;
            }
        });
        s.route("Home/GetHome", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) {
                JsonObject home = new JsonObject();
                home.add("banner", s.list("banners").deepCopy());
                home.add("navigation", new JsonArray());
                return home;
            }
        });
        s.route("Home/GetHomeTrip", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                List<JsonObject> trips = trips(s, req.user);
                return trips.isEmpty() ? null : trips.get(0);
            }
        });
        s.route("Trip/GetTrip", true, new StubServer.Handler() {
            @Override
            public JsonElement handle(StubServer.Req req) throws StubServer.Refused {
                TreeMap<String, JsonObject> days = new TreeMap<>();
                for (JsonObject trip : trips(s, req.user)) {
                    String date = trip.get("DepartDate").getAsString();
                    if (!days.containsKey(date)) {
                        String city = trip.get("ArriveCityName").getAsString();
                        JsonObject day = new JsonObject();
                        day.addProperty("Date", date);
                        day.addProperty("CityName", city);
                        day.addProperty("Weekday", trip.get("DepartWeek").getAsString());
                        JsonObject weather = s.db.getAsJsonObject("weather").getAsJsonObject(city);
                        if (weather != null) {
                            for (String f : new String[]{"Weather", "DayTemperature", "NightTemperature"}) {
                                day.add(f, weather.get(f));
                            }
                        }
                        day.add("tripEntity", new JsonArray());
                        days.put(date, day);
                    }
                    days.get(date).getAsJsonArray("tripEntity").add(trip);
                }
                int size = req.num("PageSize", 10);
                int from = (req.num("PageIndex", 1) - 1) * size;
                JsonArray items = new JsonArray();
                List<JsonObject> all = new ArrayList<>(days.values());
                for (int i = from; i < Math.min(from + size, all.size()); i++) {
                    items.add(all.get(i));
                }
                JsonObject page = new JsonObject();
                page.addProperty("TotalItemCount", all.size());
                page.addProperty("PageSize", size);
                page.addProperty("PageNo", req.num("PageIndex", 1));
                page.add("Items", items);
                return page;
            }
        });
    }

    /** The user's trips from today on, of orders not cancelled, soonest first, with their week days. */
    static List<JsonObject> trips(StubServer s, JsonObject user) throws StubServer.Refused {
        String today = StubServer.day(0);
        List<JsonObject> trips = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.get("UserId").equals(user.get("UserId")) || order.get("UserStatus").getAsInt() == Orders.USER_CANCELLED) {
                continue;
            }
            for (JsonElement t : order.getAsJsonArray("Trip")) {
                JsonObject trip = t.getAsJsonObject().deepCopy();
                if (trip.get("DepartDate").getAsString().compareTo(today) >= 0) {
                    trip.addProperty("DepartWeek", StubServer.week(trip.get("DepartDate").getAsString()));
                    trip.addProperty("ArriveWeek", StubServer.week(trip.get("ArriveDate").getAsString()));
                    trips.add(trip);
                }
            }
        }
        Collections.sort(trips, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return (a.get("DepartDate").getAsString() + a.get("DepartTime").getAsString())
                        .compareTo(b.get("DepartDate").getAsString() + b.get("DepartTime").getAsString());
            }
        });
        return trips;
    }

    /** Whether version a (1.2.10) is newer than version b. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
