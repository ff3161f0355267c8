/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that answers
 * each path the app calls (matched from "/api/" on, whatever host prefix the app wrote), in the app's
 * envelope {"ResponseStatus":{"Ack":1,"Message":"..."},"Result":...}. Its state lives in memory,
 * seeded from data.json beside it; each area of the app registers its paths in its own *Api class.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    /** Answers one path: returns the envelope's Result, or throws Refused for Ack 2. */
    public interface Handler {
        JsonElement handle(Req req) throws Refused;
    }

    /** A refused request: answered with Ack 2 and this message (and a Result, for callers that read one). */
    public static class Refused extends Exception {
        final JsonElement result;

        public Refused(String message) {
            this(message, null);
        }

        public Refused(String message, JsonElement result) {
            super(message);
            this.result = result;
        }
    }

    /** One request: the form fields, JSON body or query fields as one object, and the caller. */
    public static class Req {
        public final String path;
        public final JsonObject fields;
        public final Map<String, String> headers = new HashMap<>();
        /** The logged-in user whose token the request carries (null on open paths). */
        public JsonObject user;
        /** The envelope's Message of a good answer, when a handler sets one (else "成功"). */
        public String message;

        Req(String path, JsonObject fields) {
            this.path = path;
            this.fields = fields;
        }

        public String str(String name) {
            JsonElement e = fields.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String str(String name, String def) {
            String s = str(name);
            return s == null || s.isEmpty() ? def : s;
        }

        public int num(String name, int def) {
            String s = str(name);
            try {
                return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double dbl(String name, double def) {
            String s = str(name);
            try {
                return s == null || s.isEmpty() ? def : Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonObject obj(String name) {
            JsonElement e = fields.get(name);
            if (e != null && e.isJsonPrimitive()) {
                e = new JsonParser().parse(e.getAsString());
            }
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        public JsonArray arr(String name) {
            JsonElement e = fields.get(name);
            if (e != null && e.isJsonPrimitive()) {
                e = new JsonParser().parse(e.getAsString());
            }
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    private static class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final int DEFAULT_PORT = 8090;

    private final Map<String, Route> routes = new HashMap<>();
    /** The whole state: the seed data, changed by the requests. */
    public final JsonObject db;
    /** token -> user id */
    public final Map<String, String> sessions = new HashMap<>();
    private HttpServer http;
    private long serial = System.currentTimeMillis() % 100000;

    public StubServer() {
        db = seed();
        LoginApi.register(this);
        HomeApi.register(this);
        PolicyApi.register(this);
        FlightApi.register(this);
        RoundTripApi.register(this);
        PeopleApi.register(this);
        TrainApi.register(this);
        CarApi.register(this);
        HotelApi.register(this);
        OrderApi.register(this);
        ApprovalApi.register(this);
    }

    private static JsonObject seed() {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        return (JsonObject) dates(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
    }

    /** A seed value "today", "today+N" or "today-N" becomes that day's date (yyyy-MM-dd), so the data stays current. */
    private static JsonElement dates(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("today([+-]\\d+)?")) {
            String n = e.getAsString().substring(5);
            return new JsonPrimitive(day(n.isEmpty() ? 0 : Integer.parseInt(n.replace("+", ""))));
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, dates(a.get(i)));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                f.setValue(dates(f.getValue()));
            }
        }
        return e;
    }

    /** The day of the week of a yyyy-MM-dd date (a time after it is ignored), e.g. "周三"; else refused. */
    public static String week(String date) throws Refused {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            throw new Refused("日期有误: " + date);
        }
        return "周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /** The date (yyyy-MM-dd) so many days from today. */
    public static String day(int fromToday) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    /** Back to the seed data: the state and the sessions as at start. */
    public synchronized void reset() {
        for (String key : new java.util.ArrayList<>(db.keySet())) {
            db.remove(key);
        }
        for (Map.Entry<String, JsonElement> e : seed().entrySet()) {
            db.add(e.getKey(), e.getValue());
        }
        sessions.clear();
    }

    /** Adds a path ("Login/LoginAccount"); auth: the request must carry a token handed out at login. */
    public void route(String path, boolean auth, Handler handler) {
        routes.put(path.toLowerCase(), new Route(auth, handler));
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** A new number for an order, an approval or a record. */
    public synchronized String nextNumber() {
        return new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + (++serial % 100000);
    }

    /** The seed list of that name (created empty when missing). */
    public JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first object of the list whose field equals the value, or null. */
    public static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Logs the user in: a new token that later requests must carry. */
    public synchronized String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("UserId").getAsString());
        return token;
    }

    synchronized JsonObject userOfToken(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : find(list("users"), "UserId", id);
    }

    JsonObject answer(Req req) {
        int at = req.path.toLowerCase().indexOf("/api/");
        Route route = at < 0 ? null : routes.get(req.path.substring(at + 5).toLowerCase());
        try {
            if (route == null) {
                throw new Refused("没有这个接口: " + req.path);
            }
            synchronized (this) {
                if (route.auth) {
                    String token = req.str("Token");
                    if (token == null) {
                        token = req.headers.get("token");
                    }
                    req.user = userOfToken(token);
                    if (req.user == null) {
                        throw new Refused("登录已失效，请重新登录");
                    }
                }
                JsonElement result = route.handler.handle(req);
                return envelope(1, req.message == null ? "成功" : req.message, result);
            }
        } catch (Refused e) {
            return envelope(2, e.getMessage(), e.result);
        }
    }

    static JsonObject envelope(int ack, String message, JsonElement result) {
        JsonObject status = new JsonObject();
        status.addProperty("Ack", ack);
        status.addProperty("Message", message);
        status.addProperty("Timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject out = new JsonObject();
        out.add("ResponseStatus", status);
        out.add("Result", result);
        return out;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject fields = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            putForm(fields, query);
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.startsWith("{") && (type == null || !type.contains("form"))) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                fields.add(e.getKey(), e.getValue());
            }
        } else if (body.startsWith("[")) {
            fields.add("Body", new JsonParser().parse(body));
        } else if (!body.isEmpty()) {
            putForm(fields, body);
        }
        Req req = new Req(exchange.getRequestURI().getPath(), fields);
        for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
            req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        byte[] out = GSON.toJson(answer(req)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static void putForm(JsonObject fields, String form) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            fields.add(key, new JsonPrimitive(value));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** Runs the server alone: java stub.server.StubServer [port] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StubServer().start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port);
    }
}
