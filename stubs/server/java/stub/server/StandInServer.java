// Stand-in for the app's three servers, which can't be had here: the REST API (/app/sem-app/...),
// the weather server (/weatherServer/directlyInfo) and the version server (/appserives/Services.aspx).
// It answers on 127.0.0.1 from stubs/server/data.json (or the file named by -Dstub.data).
// Start: java -cp <classes>:gson-2.8.5.jar stub.server.StandInServer [port]   (prints its URL;
// no port = a free one), then run the app with -Demergency.server=<that URL>.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public class StandInServer {

    private static final String API = "/app/sem-app/api/";
    private static final List<String> ROUTES = Arrays.asList("region/list", "scenery/sdl", "scenery/fsdl",
            "scenery/statistics", "scenery/fss", "scenery/aas", "scenery/tars", "scenery/detail", "hotel/hdl",
            "hotel/statistics", "travel/tdl", "travel/statistics", "guide/gdl", "guide/statistics", "tour/tdl",
            "index/ttrs", "index/lsdrg", "index/brs", "index/vs");
    private static final String[] TYPES = {"scenery", "hotel", "travel", "guide"};
    private static final String[] ARRAYS = {"spots", "hotels", "travels", "guides"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final Map<String, String> parents = new HashMap<>();
    private final List<JsonObject> cities = new ArrayList<>();
    private final Map<String, String> keys = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private HttpServer server;

    private StandInServer() throws IOException {
        String path = System.getProperty("stub.data", "stubs/server/data.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (JsonObject province : list(data, "regions")) {
            index(province, null);
            cities.addAll(list(province, "children"));
        }
        for (JsonObject user : list(data, "users")) {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement id : user.getAsJsonArray("follows")) {
                ids.add(id.getAsString());
            }
            follows.put(s(user, "phone"), ids);
        }
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer stub = new StandInServer();
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getUrl());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String text = null;
            if (path.equals("/app/sem-app/login")) {
                Map<String, String> form = query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                text = gson.toJson(login(form.get("phone"), form.get("pwd")));
            } else if (path.startsWith(API) && ROUTES.contains(path.substring(API.length()))) {
                String phone = keys.get(exchange.getRequestHeaders().getFirst("appKey"));
                text = gson.toJson(phone == null ? envelope(401, "登录已失效，请重新登录")
                        : api(path.substring(API.length()), q, phone));
            } else if (path.equals("/weatherServer/directlyInfo")) {
                text = gson.toJson(weather(q.getOrDefault("code", "")));
            } else if (path.equals("/appserives/Services.aspx")) {
                text = version(q.get("VersionCode"));
            } else if (path.equals("/download/app.apk")) {
                send(exchange, 200, "application/vnd.android.package-archive",
                        ("stand-in package " + s(data.getAsJsonObject("version"), "latest")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (text == null) {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    private Map<String, Object> login(String phone, String pwd) {
        if (phone == null || phone.isEmpty() || pwd == null || pwd.isEmpty()) {
            return envelope(1, "参数错误");
        }
        for (JsonObject user : list(data, "users")) {
            if (s(user, "phone").equals(phone)) {
                if (!s(user, "pwd").equals(pwd)) {
                    return envelope(1, "密码错误");
                }
                String appKey = UUID.randomUUID().toString().replace("-", "");
                keys.put(appKey, phone);
                return ok("data", map("appKey", appKey, "region", s(user, "region"), "name", s(user, "name"),
                        "phone", phone, "areaName", s(user, "areaName")));
            }
        }
        return envelope(1, "用户不存在");
    }

    private Map<String, Object> api(String route, Map<String, String> q, String phone) {
        String region = q.getOrDefault("region", "");
        Set<String> mine = follows.computeIfAbsent(phone, p -> new LinkedHashSet<>());
        Predicate<JsonObject> followed = o -> mine.contains(s(o, "id"));
        switch (route) {
            case "region/list":
                List<Object> tree = new ArrayList<>();
                for (JsonObject province : list(data, "regions")) {
                    tree.add(region(province));
                }
                return ok("datas", tree);
            case "scenery/sdl":
            case "scenery/fsdl": {
                List<Object> rows = new ArrayList<>();
                for (JsonObject o : select("spots", q, "name", route.equals("scenery/fsdl") ? followed : o -> true)) {
                    rows.add(spot(o, mine));
                }
                return page(rows, q);
            }
            case "hotel/hdl":
            case "travel/tdl":
            case "guide/gdl": {
                boolean guide = route.startsWith("guide");
                List<Object> rows = new ArrayList<>();
                for (JsonObject o : select(guide ? "guides" : route.startsWith("hotel") ? "hotels" : "travels", q, "name", o -> true)) {
                    rows.add(map("name", s(o, "name"), "level", s(o, "level"), "contact", s(o, "contact"),
                            guide ? "cardNo" : "address", s(o, guide ? "cardNo" : "address")));
                }
                return page(rows, q);
            }
            case "tour/tdl": {
                List<Object> rows = new ArrayList<>();
                for (JsonObject o : select("teams", q, "tname", o -> true)) {
                    rows.add(map("tname", s(o, "tname"), "peopleNum", i(o, "peopleNum"), "stime", s(o, "stime"),
                            "etime", s(o, "etime")));
                }
                return page(rows, q);
            }
            case "scenery/statistics":
            case "hotel/statistics":
            case "travel/statistics":
            case "guide/statistics": {
                int t = Arrays.asList(TYPES).indexOf(route.substring(0, route.indexOf('/')));
                return ok("datas", counts(t, inRegion(ARRAYS[t], region, o -> true), "全部", "all", false));
            }
            case "scenery/fss":
                return ok("datas", counts(0, inRegion("spots", region, followed), "全部关注", "focus", true));
            case "scenery/aas": {
                String sid = q.getOrDefault("sid", "");
                if (spotById(sid) == null) {
                    return ok("data", map("state", 0));
                }
                if (!mine.remove(sid)) {
                    mine.add(sid);
                }
                return ok("data", map("state", 1));
            }
            case "scenery/tars": {
                List<Object> rows = new ArrayList<>();
                for (JsonObject o : inRegion("spots", region, followed)) {
                    rows.add(map("shortname", s(o, "shortname"), "peopleNum", i(o, "rtNum")));
                }
                return page(rows, q);
            }
            case "scenery/detail":
                return detail(q.getOrDefault("sid", ""), mine);
            case "index/ttrs": {
                int total = 0, realTime = 0, people = 0;
                for (JsonObject o : inRegion("spots", region, o -> true)) {
                    total += i(o, "receptionTotal");
                    realTime += i(o, "rtNum");
                }
                List<JsonObject> teams = inRegion("teams", region, o -> true);
                for (JsonObject o : teams) {
                    people += i(o, "peopleNum");
                }
                return ok("data", map("reception", map("total", total, "realTimeNum", realTime),
                        "tour", map("tourNum", teams.size(), "peopleNum", people)));
            }
            case "index/lsdrg": {
                List<JsonObject> spots = inRegion("spots", region, o -> true);
                List<Object> days = new ArrayList<>();
                for (int d = 0; d < 7 && !spots.isEmpty(); d++) {
                    int total = 0;
                    for (JsonObject o : spots) {
                        total += o.getAsJsonArray("days").get(d).getAsInt();
                    }
                    days.add(map("day", LocalDate.now().minusDays(6 - d).toString(), "total", total));
                }
                return ok("datas", days);
            }
            case "index/brs": {
                List<Object> types = new ArrayList<>();
                for (int t = 0; t < TYPES.length; t++) {
                    List<JsonObject> items = inRegion(ARRAYS[t], region, o -> true);
                    List<Object> rows = new ArrayList<>();
                    for (String level : levels(t)) {
                        int n = count(items, level);
                        rows.add(map("level", level, "num", n, "per",
                                String.format(Locale.ROOT, "%.1f", items.isEmpty() ? 0.0 : n * 100.0 / items.size())));
                    }
                    types.add(map("type", TYPES[t], "total", items.size(), "rows", rows));
                }
                return ok("datas", types);
            }
            default: { // index/vs
                List<JsonObject> spots = inRegion("spots", region, o -> true);
                int join = 0, noJoin = 0;
                for (JsonObject o : spots) {
                    int cameras = o.getAsJsonArray("cameras").size();
                    join += cameras;
                    noJoin += cameras == 0 ? 1 : 0;
                }
                List<Object> rows = new ArrayList<>();
                for (String level : levels(0)) {
                    int cameras = 0;
                    for (JsonObject o : spots) {
                        cameras += s(o, "level").equals(level) ? o.getAsJsonArray("cameras").size() : 0;
                    }
                    rows.add(map("level", level, "num", cameras));
                }
                return ok("data", map("joinNum", join, "noJoinNum", noJoin, "list", rows));
            }
        }
    }

    private Map<String, Object> detail(String sid, Set<String> mine) {
        JsonObject o = spotById(sid);
        if (o == null) {
            return envelope(1, "景区不存在");
        }
        Map<String, Object> details = spot(o, mine);
        for (String key : new String[]{"contactor", "contact", "address"}) {
            details.put(key, s(o, key));
        }
        details.put("region", s(o, "district"));
        details.put("parkUsed", i(o, "parkUsed"));
        details.put("parkTotal", i(o, "parkTotal"));
        List<Object> hours = new ArrayList<>();
        int hour = 8;
        for (JsonElement num : o.getAsJsonArray("hours")) {
            hours.add(map("hourTime", String.format(Locale.ROOT, "%s %02d:00", LocalDate.now(), hour++), "rtNum", num.getAsInt()));
        }
        details.put("touristTrend", hours);
        List<Object> years = new ArrayList<>();
        for (Map.Entry<String, JsonElement> year : o.getAsJsonObject("history").entrySet()) {
            List<Object> months = new ArrayList<>();
            for (JsonElement num : year.getValue().getAsJsonArray()) {
                months.add(map("monthTime", String.format(Locale.ROOT, "%s-%02d", year.getKey(), months.size() + 1),
                        "recNum", num.getAsInt()));
            }
            years.add(map("year", year.getKey(), "rows", months));
        }
        details.put("hisRecTrend", years);
        return ok("data", details);
    }

    private Map<String, Object> spot(JsonObject o, Set<String> mine) {
        List<Object> videos = new ArrayList<>();
        for (JsonElement camera : o.getAsJsonArray("cameras")) {
            videos.add(map("name", camera.getAsString(),
                    "url", getUrl() + "/live/" + s(o, "id") + "-" + (videos.size() + 1) + ".m3u8"));
        }
        return map("id", s(o, "id"), "name", s(o, "name"), "shortname", s(o, "shortname"), "level", s(o, "level"),
                "rtNum", i(o, "rtNum"), "maxLoad", i(o, "maxLoad"), "receptionTotal", i(o, "receptionTotal"),
                "videoNum", videos.size(), "videos", videos, "focus", mine.contains(s(o, "id")) ? 1 : 0);
    }

    private List<Object> counts(int type, List<JsonObject> items, String whole, String value, boolean onlyUsed) {
        List<Object> rows = new ArrayList<>();
        rows.add(map("level", whole, "num", String.valueOf(items.size()), "value", value));
        for (String level : levels(type)) {
            int n = count(items, level);
            if (n > 0 || !onlyUsed) {
                rows.add(map("level", level, "num", String.valueOf(n), "value", level));
            }
        }
        return rows;
    }

    private List<String> levels(int type) {
        List<String> present = new ArrayList<>();
        for (JsonElement level : data.getAsJsonObject("levels").getAsJsonArray(TYPES[type])) {
            if (count(list(data, ARRAYS[type]), level.getAsString()) > 0) {
                present.add(level.getAsString());
            }
        }
        return present;
    }

    private static int count(List<JsonObject> items, String level) {
        int n = 0;
        for (JsonObject o : items) {
            n += s(o, "level").equals(level) ? 1 : 0;
        }
        return n;
    }

    private Map<String, Object> weather(String code) {
        List<Object> infos = new ArrayList<>();
        for (JsonObject city : cities) {
            String cityCode = s(city, "code");
            if (code.isEmpty() || !(under(cityCode, code) || under(code, cityCode))) {
                continue;
            }
            for (JsonObject w : list(data, "weather")) {
                if (s(w, "city").equals(cityCode)) {
                    infos.add(weatherInfo(w, city));
                }
            }
        }
        return map("msg", infos.isEmpty() ? "0" : "1", "weatherInfo", infos);
    }

    private Map<String, Object> weatherInfo(JsonObject w, JsonObject city) {
        String pic = getUrl() + "/img/w.png";
        List<Object> daily = new ArrayList<>();
        for (JsonElement element : w.getAsJsonArray("daily")) {
            List<String> day = new ArrayList<>();
            for (JsonElement part : element.getAsJsonArray()) {
                day.add(part.getAsString());
            }
            int weekDay = LocalDate.now().plusDays(daily.size()).getDayOfWeek().getValue();
            daily.add(map("cond", map("pic_d", pic, "pic_n", pic, "txt_d", day.get(0), "txt_n", day.get(1)),
                    "tmp", map("min", day.get(2), "max", day.get(3)), "week", "周" + "一二三四五六日".charAt(weekDay - 1)));
        }
        return map("index", s(w, "index"), "basic", map("name", s(city, "name"), "unite_code", s(city, "code")),
                "aqi", map("aqi", i(w, "aqi"), "qlty", s(w, "qlty")),
                "hourly_forecast", Arrays.asList(map("cond", map("pic", pic, "txt", s(w, "now")), "tmp", s(w, "tmp"))),
                "daily_forecast", daily);
    }

    private String version(String sent) {
        JsonObject version = data.getAsJsonObject("version");
        String latest = s(version, "latest");
        if (sent == null || sent.isEmpty()) {
            return "2";
        }
        String[] a = sent.split("\\."), b = latest.split("\\.");
        int compare = 0;
        try {
            for (int k = 0; k < Math.max(a.length, b.length) && compare == 0; k++) {
                compare = Integer.compare(k < a.length ? Integer.parseInt(a[k].trim()) : 0,
                        k < b.length ? Integer.parseInt(b[k].trim()) : 0);
            }
        } catch (NumberFormatException e) {
            return "2";
        }
        if (compare >= 0) {
            return "0";
        }
        return gson.toJson(map("IsUpdate", "1", "AppUpdateInfo", s(version, "info"),
                "DownPath", getUrl() + "/download/app.apk", "VersionCode", latest));
    }

    private Map<String, Object> region(JsonObject node) {
        List<Object> children = new ArrayList<>();
        for (JsonObject child : list(node, "children")) {
            children.add(region(child));
        }
        return map("code", s(node, "code"), "name", s(node, "name"), "children", children);
    }

    private void index(JsonObject node, String parent) {
        parents.put(s(node, "code"), parent);
        for (JsonObject child : list(node, "children")) {
            index(child, s(node, "code"));
        }
    }

    private boolean under(String code, String region) {
        if (region.isEmpty()) {
            return true;
        }
        for (String c = code; c != null; c = parents.get(c)) {
            if (c.equals(region)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> inRegion(String array, String region, Predicate<JsonObject> also) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list(data, array)) {
            if (under(s(o, "district"), region) && also.test(o)) {
                found.add(o);
            }
        }
        return found;
    }

    private List<JsonObject> select(String array, Map<String, String> q, String nameKey, Predicate<JsonObject> also) {
        String level = q.getOrDefault("level", ""), keyWord = q.getOrDefault("keyWord", "");
        return inRegion(array, q.getOrDefault("region", ""), also.and(o -> (level.isEmpty() || level.equals(s(o, "level")))
                && s(o, nameKey).contains(keyWord)));
    }

    private JsonObject spotById(String sid) {
        for (JsonObject o : list(data, "spots")) {
            if (s(o, "id").equals(sid)) {
                return o;
            }
        }
        return null;
    }

    private Map<String, Object> page(List<Object> rows, Map<String, String> q) {
        int size = Math.max(1, number(q.get("pageSize"), 10)), no = Math.max(1, number(q.get("pageNo"), 1));
        int from = Math.min(rows.size(), (no - 1) * size);
        Map<String, Object> answer = ok("datas", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        answer.put("page", map("currPage", no, "totalPage", (rows.size() + size - 1) / size, "total", rows.size()));
        return answer;
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> answer = envelope(0, "成功");
        answer.put(key, value);
        return answer;
    }

    private static Map<String, Object> envelope(int code, String message) {
        return map("code", code, "message", message, "responseTime", System.currentTimeMillis());
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < pairs.length; k += 2) {
            m.put((String) pairs[k], pairs[k + 1]);
        }
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> items = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int i(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }
}
