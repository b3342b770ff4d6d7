/*
 * Stand-in for the app's education backend (API <host>/apis/, exam-api <host>/courseraApi/cloud/apis/ and the asset
 * host's data/region.json and app/zk-app-config.json), of its OSS bucket (<host>/oss) and of the pictures it names
 * (<host>/img), which can't be had here.
 * A small HTTP server on 127.0.0.1: reads come from stubs/server/seed.json, writes stay in memory. Payments never
 * complete here (orders stay unpaid); only the app's free flows grant anything, and tests alone may mark an order
 * paid through markPaid(). Point the app at it with -Dwangxiao.host=<url()>.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class StubServer {

    /** Paths that answer without a login (the backend's "common" area and the public catalogue). */
    private static final String[] PUBLIC = {"coursera/common/", "coursera/version/", "coursera/media/attach/info",
            "coursera/app/home/", "coursera/app/open/", "coursera/notifiInfo/", "coursera/search/", "coursera/live/list",
            "coursera/live/detail/", "coursera/book/spu/", "coursera/helper/", "coursera/aboutus/", "coursera/course/video/",
            "coursera/course/play/auth", "coursera/course/courseware/list", "coursera/marketingDiscount/",
            "coursera/integral/common/rule", "coursera/good/list", "coursera/good/detail", "coursera/questions/list",
            "coursera/questions/detail/", "coursera/questions/type/list", "coursera/feedback/typeList",
            "coursera/material/openMaterial"};
    private static final long TOKEN_TTL = 2 * 3600 * 1000L;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The backend's zone: the app reads every time it is sent as GMT+8 (DateUtils.strToDate). */
    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8");

    /** One request as the handlers see it: body keys first, then query keys; params are the {} path parts. */
    public static final class Req {
        String method, path, token;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final List<String> params = new ArrayList<>();
        User user;

        String s(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.containsKey(k) ? query.get(k) : "";
        }

        int i(String k, int d) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        JsonArray a(String k) {
            JsonElement e = body.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String p(int n) {
            return params.get(n);
        }
    }

    public interface Handler {
        Object handle(Req r);
    }

    /** A reply with its own code and message (anything else a handler returns is data under code "200"). */
    static final class Reply {
        final String code, msg;
        final Object data;

        Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static final class Route {
        final Handler h;
        final boolean login;

        Route(Handler h, boolean login) {
            this.h = h;
            this.login = login;
        }
    }

    static final class Session {
        final User u;
        final String refresh;
        long expire;

        Session(User u, long expire, String refresh) {
            this.u = u;
            this.expire = expire;
            this.refresh = refresh;
        }
    }

    static final class User {
        String phone, pwd, openId, inviter;   // inviter: the id of the user who invited this one
        JsonObject info;
        int points;
        boolean remind, newPointsTaken;
        final JsonArray selected = new JsonArray(), likes = new JsonArray(), addresses = new JsonArray(), orders = new JsonArray(),
                classes = new JsonArray(), history = new JsonArray(), feedbacks = new JsonArray(), records = new JsonArray(),
                pointsLog = new JsonArray(), exchanges = new JsonArray(), afterSales = new JsonArray(), downloads = new JsonArray(),
                amends = new JsonArray(), notices = new JsonArray(), messages = new JsonArray();
        final Set<String> collects = new LinkedHashSet<>(), wrongs = new LinkedHashSet<>(), signDays = new TreeSet<>(), traded = new HashSet<>(),
                subscribed = new HashSet<>();   // ids of the lives the member subscribed to
    }

    private final JsonObject seed;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(), thirdPending = new HashMap<>();
    private final JsonArray qa;
    private final Random random = new Random();
    private final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer server;
    private String forced;
    private int seq = 1000;

    public StubServer(JsonObject seed) {
        this.seed = seed;
        qa = arr("qa").deepCopy();
        for (JsonElement e : arr("users")) {
            JsonObject su = e.getAsJsonObject();
            User u = newUser(s(su, "phone"));
            u.pwd = s(su, "pwd");
            u.inviter = users.containsKey(s(su, "inviter")) ? s(users.get(s(su, "inviter")).info, "id") : null;
            for (Map.Entry<String, JsonElement> f : obj(su, "info").entrySet()) {
                u.info.add(f.getKey(), f.getValue());
            }
        }
        routesCore();
        routesHome();
        routesCourse();
        routesMy();
        routesPoints();
        routesStudy();
        routesQb();
    }

    // ------------------------------------------------------------------ start, stop, test hooks

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed file (system property stubserver.seed or stubs/server/seed.json). */
    public static StubServer start(int port) throws IOException {
        String path = System.getProperty("stubserver.seed", "stubs/server/seed.json");
        String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        StubServer s = new StubServer(JsonParser.parseString(text).getAsJsonObject());
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("stand-in backend at " + s.url() + "  (run the app with -Dwangxiao.host=" + s.url() + ")");
        Thread.currentThread().join();
    }

    /** The next API request gets this code (e.g. "402" or "401") instead of its answer. */
    public synchronized void forceNext(String code) {
        forced = code;
    }

    /** Makes every issued token expired, so the next request that needs a login gets "402". */
    public synchronized void expireTokens() {
        for (Session s : sessions.values()) {
            s.expire = 0;
        }
    }

    /** The SMS code last issued for a phone (the stand-in's "SMS inbox"). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test-only: marks an order paid, as a completed WeChat/Alipay payment would. Not reachable over HTTP. */
    public synchronized boolean markPaid(String orderId) {
        for (User u : users.values()) {
            JsonObject o = find(u.orders, "id", orderId);
            if (o != null && "1".equals(s(o, "orderStatus"))) {
                o.addProperty("orderStatus", "3");
                o.addProperty("payMoney", s(o, "orderMoney"));
                o.addProperty("arrears", "0.00");
                o.addProperty("payTime", now());
                o.add("payDetailList", arrOf(o("money", s(o, "orderMoney"))));
                if ("points".equals(s(o, "kind"))) {
                    JsonObject ex = find(u.exchanges, "orderId", orderId);
                    if (ex != null && u.points >= ex.get("scoreTrade").getAsInt()) {
                        spend(u, ex.get("scoreTrade").getAsInt(), s(ex, "title"));
                        ex.addProperty("state", "1");
                    }
                } else {
                    JsonObject cls = find(arr("classes"), "id", s(o, "classesId"));
                    grant(u, cls, s(cls, "name"), orderId, list(o.getAsJsonArray("subjectIds")));
                    // A paid class can be refunded (isRefund) and asked for by request (applyType "1").
                    o.addProperty("isRefund", "1");
                    o.addProperty("applyType", "1");
                    award(u, "buy", "购买课程");
                }
                return true;
            }
        }
        return false;
    }

    /** Test-only: the member subscribes to a live in the WeChat mini program, which tells the backend (the app never does). */
    public synchronized void subscribe(String phone, String liveId) {
        user(phone).subscribed.add(liveId);
    }

    // ------------------------------------------------------------------ dispatch

    private void serve(HttpExchange ex) throws IOException {
        String reply;
        int status = 200;
        try {
            String full = ex.getRequestURI().getPath();
            if (full.equals("/data/region.json")) {
                reply = GSON.toJson(seed.get("region"));
            } else if (full.equals("/app/zk-app-config.json")) {
                reply = GSON.toJson(seed.get("appConfig"));
            } else if (full.startsWith("/files/")) {
                reply = "stand-in file " + full.substring(7);
            } else if (full.startsWith("/img/")) {
                image(ex, full.substring(5));
                return;
            } else if (full.startsWith("/oss/")) {
                oss(ex, full);
                return;
            } else if (full.startsWith("/vhall/webinar/")) {
                // The Vhall host (for the com.vhall stand-in): a webinar's state, as its live has it.
                JsonObject l = find(arr("lives"), "webinarId", full.substring(15));
                status = l == null ? 404 : 200;
                reply = GSON.toJson(o("code", status, "data", l == null ? null : o("webinar_id", s(l, "webinarId"), "status", s(l, "webinarState"))));
            } else {
                Req r = new Req();
                r.method = ex.getRequestMethod();
                r.path = full.startsWith("/courseraApi/cloud/apis/") ? full.substring(24) : full.startsWith("/apis/") ? full.substring(6) : null;
                r.token = ex.getRequestHeaders().getFirst("xtoken");
                String q = ex.getRequestURI().getRawQuery();
                if (q != null) {
                    for (String kv : q.split("&")) {
                        int i = kv.indexOf('=');
                        r.query.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
                    }
                }
                String text = new String(readAll(ex), StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    r.body = JsonParser.parseString(text).getAsJsonObject();
                }
                Reply out = r.path == null ? new Reply("404", "no such path", null) : dispatch(r);
                if ("404".equals(out.code)) {
                    status = 404;
                }
                JsonObject env = new JsonObject();
                env.addProperty("code", out.code);
                env.addProperty("msg", out.msg);
                env.add("data", GSON.toJsonTree(out.data));
                reply = GSON.toJson(env);
            }
        } catch (RuntimeException e) {
            reply = "{\"code\":\"500\",\"msg\":\"" + e.toString().replace("\"", "'") + "\",\"data\":null}";
        }
        byte[] bytes = reply.replace("{host}", url()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The pictures the seed names ({host}/img/<name>): a solid 300x150 PNG in a colour of its own name. */
    private static void image(HttpExchange ex, String name) throws IOException {
        BufferedImage img = new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 300, 150);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.toByteArray());
        }
    }

    /** The OSS bucket (endpoint {host}/oss): PUT /oss/<bucket>/<key> keeps the bytes in memory, GET returns them. */
    private void oss(HttpExchange ex, String path) throws IOException {
        byte[] bytes = new byte[0];
        // Any PUT is stored as sent, without checking the request's Authorization signature, which
        // OSS checks for a private bucket. The answer carries no ETag header, which OSS sends for
        // a stored object.
        if ("PUT".equals(ex.getRequestMethod())) {
            objects.put(path, readAll(ex));
        } else {
            bytes = objects.get(path);
        }
        // A key that was never put gives 404 with an empty body, whereas OSS answers it with an
        // XML NoSuchKey error document.
        ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes == null ? new byte[0] : bytes);
        }
    }

    private synchronized Reply dispatch(Req r) {
        if (forced != null) {
            String code = forced;
            forced = null;
            return new Reply(code, "402".equals(code) ? "token已过期" : "登录已失效，请重新登录", null);
        }
        Route route = match(r);
        if (route == null) {
            return new Reply("404", "stand-in has no " + r.method + " " + r.path, null);
        }
        Session s = r.token == null ? null : sessions.get(r.token);
        if (s != null && s.expire < System.currentTimeMillis()) {
            if (route.login) {
                return new Reply("402", "token已过期", null);
            }
            s = null;
        }
        if (route.login && s == null) {
            return new Reply("401", "登录已失效，请重新登录", null);
        }
        r.user = s == null ? null : s.u;
        Object out = route.h.handle(r);
        return out instanceof Reply ? (Reply) out : new Reply("200", "操作成功", out);
    }

    private Route match(Req r) {
        Route exact = routes.get(r.method + " " + r.path);
        if (exact != null) {
            return exact;
        }
        String[] seg = r.path.split("/");
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            if (!key.contains("{}") || !key.startsWith(r.method + " ")) {
                continue;
            }
            String[] ks = key.substring(r.method.length() + 1).split("/");
            if (ks.length != seg.length) {
                continue;
            }
            List<String> ps = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < ks.length && ok; i++) {
                if (ks[i].equals("{}")) {
                    ps.add(dec(seg[i]));
                } else {
                    ok = ks[i].equals(seg[i]);
                }
            }
            if (ok) {
                r.params.addAll(ps);
                return e.getValue();
            }
        }
        return null;
    }

    /** Adds a route; "{}" stands for one path segment. Paths outside PUBLIC need a valid xtoken. */
    public void on(String method, String path, Handler h) {
        boolean login = true;
        for (String p : PUBLIC) {
            login &= !path.startsWith(p);
        }
        routes.put(method + " " + path, new Route(h, login));
    }

    private void get(String path, Handler h) {
        on("GET", path, h);
    }

    private void post(String path, Handler h) {
        on("POST", path, h);
    }

    /** A plain read of one seed entry. */
    private void read(String method, String path, String seedKey) {
        on(method, path, r -> seed.get(seedKey));
    }

    // ------------------------------------------------------------------ start-up, log-in, account

    private void routesCore() {
        read("GET", "coursera/common/classification/tree2", "projects");
        read("GET", "coursera/version/{}", "version");
        read("GET", "coursera/media/attach/info", "mediaAttach");
        post("coursera/app/home/advert/new", r -> obj(seed, "adverts").get(r.s("id")));   // the adverts of the project sent
        post("coursera/app/home/advert", r -> obj(seed, "homeData").get("bannerList"));
        post("coursera/study/classesExist", r -> o("state", r.user.classes.size() > 0 ? "1" : "0"));
        post("coursera/live/todayList", r -> lives(r.user));   // today's lives of the member's classes, on air or ended
        post("coursera/common/user/send/msg", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[stand-in SMS] " + phone + " code " + code);
            return null;
        });
        post("coursera/common/user/mobile", r -> {
            User u = users.get(r.s("phone"));
            return o("memberExist", u != null, "orderExist", u != null && u.orders.size() > 0);
        });
        post("coursera/common/user/login/code", r -> {
            if (!checkCode(r.s("phone"), r.s("code"))) {
                return fail("验证码错误");
            }
            return login(user(r.s("phone")));
        });
        post("coursera/common/user/login/pwd", r -> {
            User u = users.get(r.s("phone"));
            return u != null && u.pwd != null && u.pwd.equals(r.s("pwd")) ? login(u) : fail("账号或密码错误");
        });
        post("coursera/common/user/retrieve/pwd", r -> {
            User u = users.get(r.s("phone"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!checkCode(r.s("phone"), r.s("code"))) {
                return fail("验证码错误");
            }
            u.pwd = r.s("pwd");
            return null;
        });
        get("coursera/common/user/third/android", r -> {
            for (User u : users.values()) {
                if (r.s("oppenId").equals(u.openId)) {
                    return login(u);
                }
            }
            String id = nid("tp");
            thirdPending.put(id, r.s("oppenId"));
            return o("id", id, "token", null);
        });
        post("coursera/common/user/third/relation", r -> {
            if (!thirdPending.containsKey(r.s("id"))) {
                return fail("授权已失效，请重新授权");
            }
            if (!checkCode(r.s("phone"), r.s("code"))) {
                return fail("验证码错误");
            }
            User u = user(r.s("phone"));
            u.openId = thirdPending.remove(r.s("id"));
            return login(u);
        });
        post("coursera/common/user/login/aliyun", r -> fail("本机号码一键登录在此不可用，请使用验证码登录"));
        get("coursera/common/user/refresh/token", r -> {
            for (Map.Entry<String, Session> e : sessions.entrySet()) {
                if (e.getValue().refresh.equals(r.s("refreshToken"))) {
                    User u = e.getValue().u;
                    sessions.remove(e.getKey());
                    return login(u);
                }
            }
            return new Reply("401", "登录已失效，请重新登录", null);
        });
        get("coursera/user/login/exit", r -> {
            sessions.remove(r.token);
            return null;
        });
        get("coursera/user/cancle", r -> {
            users.remove(r.user.phone);
            sessions.values().removeIf(s -> s.u == r.user);
            return null;
        });
        get("coursera/user/change/phone", r -> {
            String phone = r.s("phone");
            if (users.containsKey(phone)) {
                return fail("该手机号已注册");
            }
            if (!checkCode(phone, r.s("msg"))) {
                return fail("验证码错误");
            }
            users.remove(r.user.phone);
            r.user.phone = phone;
            r.user.info.addProperty("phone", phone);
            users.put(phone, r.user);
            return null;
        });
        get("coursera/user/info/detail", r -> r.user.info);
        post("coursera/user/info/save", r -> {
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                r.user.info.add(e.getKey(), e.getValue());
            }
            // The birthday comes as a date (yyyy-MM-dd) and is kept and answered as its time stamp (ms of GMT+8 midnight).
            if (!r.s("birth").isEmpty()) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setTimeZone(ZONE);
                r.user.info.addProperty("birth", String.valueOf(f.parse(r.s("birth"), new java.text.ParsePosition(0)).getTime()));
            }
            int got = award(r.user, "profile", "完善资料");
            return got > 0 ? o("scoreTrade", got) : null;
        });
        get("coursera/user/find/wx", r -> o("bind", r.user.openId != null, "state", r.user.openId != null ? "1" : "0"));
        post("coursera/user/find/wx", r -> {
            r.user.openId = "1".equals(r.s("type")) || r.s("type").isEmpty() ? r.s("oppenId") : null;
            return null;
        });
        get("coursera/user/save/qrCode", r -> null);
        get("coursera/member/classification/selected/list", r -> r.user.selected);
        post("coursera/member/classification/selected/update", r -> {
            JsonArray list = r.a("list");
            if (list.size() == 0 && !r.s("id").isEmpty()) {
                list.add(o("id", r.s("id"), "name", r.s("name"), "selected", r.s("selected")));
            }
            for (JsonElement e : list) {
                JsonObject p = e.getAsJsonObject();
                remove(r.user.selected, "id", s(p, "id"));
                if ("1".equals(s(p, "selected"))) {
                    JsonArray rest = r.user.selected.deepCopy();
                    while (r.user.selected.size() > 0) {
                        r.user.selected.remove(0);
                    }
                    r.user.selected.add(project(s(p, "id"), s(p, "name")));
                    r.user.selected.addAll(rest);
                }
            }
            return null;
        });
        post("coursera/member/classification/like/list", r -> r.user.likes);
        post("coursera/member/classification/like/add", r -> {
            for (JsonElement e : r.a("list")) {
                JsonObject p = e.getAsJsonObject();
                remove(r.user.likes, "id", s(p, "id"));
                r.user.likes.add(project(s(p, "id"), s(p, "name")));
            }
            return null;
        });
        post("coursera/member/classification/like/delete", r -> {
            for (JsonElement e : r.a("list")) {
                remove(r.user.likes, "id", s(e.getAsJsonObject(), "id"));
            }
            return null;
        });
        read("GET", "coursera/common/dict/all", "dict");
        get("coursera/common/dict/all/{}", r -> orEmpty(obj(seed, "dict").get(r.p(0))));
        get("coursera/common/protocol/list/{}", r -> orEmpty(obj(seed, "protocols").get(r.p(0))));
        read("GET", "coursera/file/oss/sts", "oss");
    }

    // ------------------------------------------------------------------ home: feed, news, search, gifts, books

    private void routesHome() {
        post("coursera/app/home/data", r -> {
            JsonObject d = obj(seed, "homeData").deepCopy();
            String pid = r.s("id");
            d.add("classesList", where(arr("classes"), c -> pid.isEmpty() || pid.equals(s(c, "classifyId"))));
            d.add("videoList", where(arr("courses"), c -> "1".equals(s(c, "open")) && (pid.isEmpty() || pid.equals(s(c, "projectId")))));
            d.add("liveList", mine(r.user, where(arr("lives"), l -> "1".equals(s(l, "open")) && (pid.isEmpty() || pid.equals(s(l, "projectId"))))));
            d.add("bannerList", where(d.getAsJsonArray("bannerList"), b -> pid.isEmpty() || pid.equals(s(b, "projectId"))));
            d.add("teacherList", where(d.getAsJsonArray("teacherList"), t -> pid.isEmpty() || pid.equals(s(t, "projectId"))));
            return d;
        });
        get("coursera/common/classification/subject/list/{}", r -> orEmpty(obj(seed, "subjects").get(r.p(0))));
        post("coursera/common/classes/list", r -> page(where(arr("classes"),
                c -> eq(c, r, "classifyId", "subjectId") && s(c, "name").contains(r.s("name"))), r));
        post("coursera/marketingDiscount/secClassesList", r -> page(where(arr("classes"),
                c -> c.get("classesActivitySec").isJsonObject() && eq(c, r, "projectId>classifyId", "subjectId")), r));
        post("coursera/app/open/today/live", r -> page(mine(r.user, where(arr("lives"), l -> "1".equals(s(l, "open")) && eq(l, r, "projectId", "subjectId"))), r));
        read("GET", "coursera/common/classification/course/classify/list", "openTypes");
        post("coursera/app/open/video/list", r -> page(where(arr("courses"), c -> "1".equals(s(c, "open"))
                && eq(c, r, "courseClassifyId", "projectId", "subjectId") && s(c, "title").contains(r.s("title"))
                && c.getAsJsonArray("teacherList").toString().contains(r.s("teacherName"))), r));
        // isProject: pid is the project and its top columns answer; otherwise pid is a column
        post("coursera/notifiInfo/next/column", r -> where(arr("newsColumns"), c -> "true".equals(r.s("isProject"))
                ? s(c, "pid").isEmpty() && s(c, "projectId").equals(r.s("pid")) : s(c, "pid").equals(r.s("pid"))));
        post("coursera/notifiInfo/app/main", r -> where(arr("news"), n -> eq(n, r, "projectId")));
        post("coursera/notifiInfo/app/recommend", r -> where(arr("news"), n -> eq(n, r, "fristClumId>projectId")));   // the app sends isProject true
        post("coursera/notifiInfo/zxlist", r -> page(where(arr("news"), n -> eq(n, r, "projectId") && s(n, "title").contains(r.s("title"))
                && (r.s("threeClumId").isEmpty() || r.s("threeClumId").equals(s(n, "columnId"))
                || r.s("threeClumId").equals(s(find(arr("newsColumns"), "id", s(n, "columnId")), "pid")))), r));
        get("coursera/notifiInfo/detail", r -> find(arr("news"), "id", r.s("id")));
        post("coursera/integral/read", r -> {
            award(r.user, "read", "阅读资讯");
            return null;
        });
        post("coursera/search/getKeywords", r -> where(arr("searchKeywords"), k -> eq(k, r, "projectId", "type")));   // type 1 hot, 2 recommended words
        post("coursera/search/data", r -> {
            String k = r.s("name");
            return o("noticeList", where(arr("news"), n -> eq(n, r, "projectId") && s(n, "title").contains(k)),
                    "courseList", where(arr("courses"), c -> "1".equals(s(c, "open")) && eq(c, r, "projectId") && s(c, "title").contains(k)),
                    "materialList", materials(r.user, where(arr("materials"), m -> eq(m, r, "projectId") && s(m, "title").contains(k))),
                    "classesList", where(arr("classes"), c -> eq(c, r, "projectId>classifyId") && s(c, "name").contains(k)),
                    "advert", seed.get("searchAdvert"));
        });
        read("POST", "coursera/common/classes/giftClassesList", "giftClasses");
        post("coursera/order/save/newUserOrder", r -> {
            User u = r.user;
            if (u.info.get("isGiftClass").getAsBoolean()) {
                return fail("新人礼包已领取");
            }
            JsonArray picks = r.a("saveNewUserOrderDetailDTOList");
            for (JsonElement e : arr("giftClasses")) {
                JsonObject g = e.getAsJsonObject();
                List<String> subjects = new ArrayList<>();
                for (JsonElement p : g.getAsJsonArray("priceList")) {
                    for (JsonElement pick : picks) {
                        if (s(g, "projectName").equals(s(pick.getAsJsonObject(), "productClassifyName"))
                                && s(p.getAsJsonObject(), "subjectName").equals(s(pick.getAsJsonObject(), "subjectName"))) {
                            subjects.add(s(p.getAsJsonObject(), "subjectId"));
                        }
                    }
                }
                if (picks.size() == 0 && u.classes.size() == 0) {
                    for (JsonElement p : g.getAsJsonArray("priceList")) {
                        subjects.add(s(p.getAsJsonObject(), "subjectId"));
                    }
                }
                if (!subjects.isEmpty()) {
                    JsonArray free = where(arr("courses"), c -> "1".equals(s(c, "open")) && s(c, "projectId").equals(s(g, "projectId")));
                    JsonObject cls = o("id", s(g, "classId"), "name", s(g, "projectName") + "新学员赠课", "classifyId", s(g, "projectId"),
                            "projectName", s(g, "projectName"), "coverPicture", "", "totalHour", "0",
                            "courseGroups", arrOf(o("courseClassifyName", "新学员赠课", "subjectId", "", "courseIds", ids(free))),
                            "liveIds", new JsonArray(), "materialIds", new JsonArray());
                    grant(u, cls, s(cls, "name"), "", subjects);
                }
            }
            u.info.addProperty("isGiftClass", true);
            return null;
        });
        post("coursera/integral/integral/new", r -> {
            if (r.user.newPointsTaken) {
                return fail("新人积分已领取");
            }
            r.user.newPointsTaken = true;
            r.user.info.addProperty("registerReceive", true);
            earn(r.user, seed.get("newUserPoints").getAsInt(), "新人礼包", "new");
            return null;
        });
        post("coursera/book/spu/list", r -> page(where(arr("books"), b -> "-1".equals(r.s("type")) || eq(b, r, "type")), r));
        post("coursera/book/spu/detail", r -> find(arr("books"), "id", r.s("id")));
        post("coursera/order/getSignOrderId", r -> {
            for (JsonElement e : r.user.orders) {
                if (needsSign(e.getAsJsonObject())) {
                    return s(e.getAsJsonObject(), "id");
                }
            }
            return null;
        });
        post("coursera/notifiNotice/noRead", r -> {
            int n = 0;
            for (JsonElement e : r.user.notices) {
                n += e.getAsJsonObject().get("isRead").getAsBoolean() ? 0 : 1;
            }
            for (JsonElement e : r.user.messages) {
                n += e.getAsJsonObject().get("isRead").getAsBoolean() ? 0 : 1;
            }
            return o("notRead", n);
        });
    }

    // ------------------------------------------------------------------ course: classes, open courses, lives, play, history, Q&A, orders

    private void routesCourse() {
        get("coursera/common/classes/detail/{}", r -> {
            JsonObject c = find(arr("classes"), "id", r.p(0));
            if (c == null) {
                return fail("班课不存在");
            }
            JsonObject d = c.deepCopy();
            d.add("classesSubjectData", o("allClassesPriceList", c.get("classesPriceList"), "classesPriceList", c.get("classesPriceList")));
            // Each discount priced for the chosen subjects (ids: price ids, none = all), as save/order prices the order.
            List<String> ids = java.util.Arrays.asList(r.s("ids").split(","));
            double total = 0;
            for (JsonElement e : c.getAsJsonArray("classesPriceList")) {
                if (r.s("ids").isEmpty() || ids.contains(s(e.getAsJsonObject(), "id"))) {
                    total += dbl(s(e.getAsJsonObject(), "price"));
                }
            }
            for (JsonElement e : orEmpty(d.get("classesActivity")).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                boolean met = total >= dbl(s(a, "threshold"));
                double pay = met ? discounted(a, total) : total;
                a.addProperty("payPrice", String.format("%.2f", pay));
                a.addProperty("freePrice", String.format("%.2f", total - pay));
                a.addProperty("realPrice", Math.round(pay * 100) / 100.0);
                a.addProperty("canUse", met ? 2 : 1);
            }
            d.addProperty("isBuy", r.user != null && find(r.user.classes, "id", r.p(0)) != null ? "1" : "0");
            return d;
        });
        post("coursera/common/classes/lecturer/list", r -> orEmpty(field(find(arr("classes"), "id", r.s("id")), "lecturers")));
        post("coursera/common/classes/course/tree", r -> {
            JsonArray out = new JsonArray();
            JsonObject c = find(arr("classes"), "id", r.s("id"));
            for (JsonElement g : c == null ? new JsonArray() : c.getAsJsonArray("courseGroups")) {
                JsonArray chapters = new JsonArray();
                for (String id : list(g.getAsJsonObject().getAsJsonArray("courseIds"))) {
                    chapters.addAll(find(arr("courses"), "id", id).getAsJsonArray("children"));
                }
                out.add(o("title", s(g.getAsJsonObject(), "courseClassifyName"), "expend", false, "children", chapters));
            }
            return out;
        });
        post("coursera/common/classes/book/list", r -> orEmpty(field(find(arr("classes"), "id", r.s("id")), "books")));
        get("coursera/course/video/detail/{}", r -> course(r.user, r.p(0)));
        get("coursera/course/video/chapter/{}", r -> {
            JsonObject c = course(r.user, r.p(0));
            return c == null ? null : c.get("children");
        });
        post("coursera/course/courseware/list", r -> orEmpty(field(find(arr("courses"), "id", r.s("courseId")), "courseware")));
        post("coursera/course/courseware/download", r -> {
            // Counts a download of each sent courseware and answers them.
            JsonArray out = new JsonArray();
            for (JsonElement c : arr("courses")) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("courseware")) {
                    JsonObject w = e.getAsJsonObject();
                    if (list(r.a("ids")).contains(s(w, "id"))) {
                        w.addProperty("downloadCount", (int) dbl(s(w, "downloadCount")) + 1);
                        out.add(w);
                    }
                }
            }
            return out.size() == 0 ? fail("课件不存在") : out;
        });
        get("coursera/live/detail/{}", r -> {
            JsonObject l = find(mine(r.user, arr("lives")), "id", r.p(0));
            if (l == null || r.user == null) {
                return l;
            }
            l = l.deepCopy();
            for (JsonElement h : where(r.user.history, h -> s(h, "courseId").equals(r.p(0)))) {
                l.addProperty("learnDuration", s(h.getAsJsonObject(), "learnDuration"));
            }
            return l;
        });
        post("coursera/live/list", r -> page(mine(r.user, arr("lives")), r));
        post("coursera/live/init/param/{}", r -> o("webinarId", r.p(0), "userId", s(r.user.info, "id"), "nickName", s(r.user.info, "nickName")));
        post("coursera/course/play/auth", r -> {
            for (JsonElement e : arr("courses")) {
                JsonObject c = e.getAsJsonObject();
                for (JsonObject lesson : lessons(c)) {
                    if (s(lesson, "mediaId").equals(r.s("mediaId"))) {
                        boolean ok = "1".equals(s(c, "open")) || "1".equals(s(lesson, "preview")) || owns(r.user, s(c, "id"));
                        return ok ? o("playAuth", "stand-in-" + r.s("mediaId"), "watermarkState", "0", "watermarkUrl", "",
                                "titlesState", "0", "titlesUrl", "") : fail("请购买课程后观看");
                    }
                }
            }
            return fail("视频不存在");
        });
        get("coursera/course/video/state/{}", r -> {
            JsonObject c = find(arr("courses"), "id", r.p(0));
            boolean valid = c != null && ("1".equals(s(c, "open")) || owns(r.user, r.p(0)));
            return o("valid", valid ? "1" : "0", "endTime", c == null ? "" : s(c, "endTime"));
        });
        post("coursera/listening/record/save", r -> {
            String courseId = r.s("courseId"), seriesId = r.s("courseSeriesId");
            JsonObject h = null;
            for (JsonElement e : r.user.history) {
                JsonObject x = e.getAsJsonObject();
                if (s(x, "courseId").equals(courseId) && s(x, "courseSeriesId").equals(seriesId)) {
                    h = x;
                }
            }
            JsonObject live = find(arr("lives"), "id", courseId);
            if (h == null) {
                JsonObject c = find(arr("courses"), "id", courseId);
                JsonObject lesson = null;
                for (JsonObject l : c == null ? new ArrayList<JsonObject>() : lessons(c)) {
                    lesson = s(l, "id").equals(seriesId) ? l : lesson;
                }
                h = o("id", nid("h"), "courseId", courseId, "courseSeriesId", seriesId, "studentId", r.s("studentId"), "learnChannel", 1,
                        "courseType", live != null ? "0" : "1", "webinarId", live == null ? "" : s(live, "webinarId"),
                        "courseTitle", c != null ? s(c, "title") : live != null ? s(live, "title") : "",
                        "courseCoverPicture", c != null ? s(c, "coverImage") : live != null ? s(live, "coverPicture") : "",
                        "courseSeriesTitle", lesson == null ? "" : s(lesson, "title"), "learnDuration", "0", "check", false);
                r.user.history.add(h);
                award(r.user, live != null ? "live" : "course", live != null ? "观看直播" : "观看课程");
            }
            long d = Math.max(lng(s(h, "learnDuration")), lng(r.s("learnDuration").isEmpty() ? r.s("duration") : r.s("learnDuration")));
            h.addProperty("learnDuration", String.valueOf(d));
            h.addProperty("learnDurationFormat", d / 60000 + "分钟");
            h.addProperty("latestLearnTime", now());
            for (JsonElement e : r.user.classes) {
                JsonObject k = e.getAsJsonObject();
                if (s(k, "studentId").equals(r.s("studentId"))) {
                    k.addProperty("lastStudyCourseId", courseId);
                    k.addProperty("lastStudyCourseSeriesId", seriesId);
                    k.addProperty("lastStudyCourseSeriesTitle", s(h, "courseSeriesTitle"));
                    k.addProperty("lastStudyCourseType", s(h, "courseType"));
                    k.addProperty("lastStudyCourseWebinarId", s(h, "webinarId"));
                }
            }
            return null;
        });
        post("coursera/listening/record/list", r -> page(newestFirst(where(r.user.history,
                h -> r.s("studentId").isEmpty() || s(h, "studentId").equals(r.s("studentId")))), r));
        get("coursera/listening/record/delete/{}", r -> {
            for (String id : r.p(0).split(",")) {
                remove(r.user.history, "id", id);
            }
            return null;
        });
        post("coursera/listening/record/logPlayError", r -> {
            r.user.feedbacks.add(r.body);
            return null;
        });
        post("coursera/app/listening/course/latest", r -> {
            JsonArray h = newestFirst(r.user.history);
            if (h.size() == 0) {
                return null;
            }
            JsonObject x = h.get(0).getAsJsonObject().deepCopy();
            x.addProperty("seriesLearnDuration", s(x, "learnDuration"));
            x.addProperty("seriesLearnDurationFormat", s(x, "learnDurationFormat"));
            x.addProperty("fromType", 1);
            return x;
        });
        post("coursera/courseComment/getState", r -> {
            for (JsonElement e : r.user.feedbacks) {
                if (e.getAsJsonObject().has("scores") && s(e.getAsJsonObject(), "courseId").equals(r.s("courseId"))) {
                    return o("state", "1");
                }
            }
            return o("state", "0");
        });
        post("coursera/courseComment/submit", r -> {
            r.user.feedbacks.add(r.body);
            return null;
        });
        post("coursera/questions/list", r -> {
            boolean mine = "1".equals(r.s("type"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : qa) {
                JsonObject q = e.getAsJsonObject();
                boolean own = r.user != null && s(r.user.info, "id").equals(s(q, "owner"));
                if ((!mine || own) && eq(q, r, "subjectId", "projectId") && s(q, "title").contains(r.s("keyword"))) {
                    JsonObject row = q.deepCopy();
                    row.addProperty("myQuestion", own ? 1 : 0);
                    rows.add(row);
                }
            }
            return page(newestFirst(rows), r);
        });
        post("coursera/questions/create", r -> {
            JsonObject q = find(qa, "id", r.s("questionId"));
            if (q != null) {
                q.getAsJsonArray("answerList").add(o("createTime", now(), "info", r.s("content"), "type", 2, "picture", r.s("picture")));
                return null;
            }
            JsonObject subject = subject(r.s("subjectId"));
            qa.add(o("id", nid("qa"), "title", r.s("content"), "nickname", s(r.user.info, "nickName"), "createTime", now(),
                    "subjectId", r.s("subjectId"), "subjectName", subject == null ? "" : s(subject, "name"),
                    "projectId", subject == null ? "" : s(subject, "projectId"), "courseId", r.s("courseId"), "type", r.s("type"),
                    "state", "0", "picture", r.s("picture"), "owner", s(r.user.info, "id"), "answerList", new JsonArray()));
            return null;
        });
        get("coursera/questions/detail/{}", r -> {
            JsonObject q = find(qa, "id", r.p(0));
            if (q == null) {
                return fail("问题不存在");
            }
            JsonObject d = q.deepCopy();
            d.addProperty("myQuestion", r.user != null && s(r.user.info, "id").equals(s(q, "owner")) ? 1 : 0);
            return d;
        });
        post("coursera/questions/close", r -> {
            JsonObject q = find(qa, "id", r.s("questionId"));
            if (q == null || !s(r.user.info, "id").equals(s(q, "owner"))) {
                return fail("只能关闭自己的提问");
            }
            q.addProperty("state", "2");
            return null;
        });
        read("GET", "coursera/questions/type/list", "qaTypes");
        post("coursera/user/find/clue", r -> o("name", s(r.user.info, "realName"), "certNo", s(r.user.info, "certNo"), "address", ""));
        post("coursera/order/check/order", r -> {
            JsonObject o = newOrder(r);
            if (o == null) {
                return fail("请选择科目");
            }
            // An earlier unpaid or paid order of the same class is reported (a paid one with orderMoney "0.00").
            for (JsonElement e : r.user.orders) {
                JsonObject x = tick(e.getAsJsonObject());
                if (s(x, "classesId").equals(r.s("classesId")) && ("3".equals(s(x, "orderStatus")) || "1".equals(s(x, "orderStatus")) && "0".equals(s(x, "state")))) {
                    return o("id", s(x, "id"), "orderMoney", "3".equals(s(x, "orderStatus")) ? "0.00" : s(x, "orderMoney"), "createTime", s(x, "createTime"));
                }
            }
            return o("id", "", "orderMoney", s(o, "orderMoney"), "createTime", s(o, "createTime"));
        });
        post("coursera/order/save/order", r -> {
            JsonObject o = newOrder(r);
            if (o == null) {
                return fail("请选择科目");
            }
            // The class's discount (couponId / activityId) or else the member's usable coupon (couponId) lowers the price once its
            // threshold is met, and a coupon so taken is used (status 2); a signature sent with the order counts as signed.
            JsonObject act = find(orEmpty(field(find(arr("classes"), "id", r.s("classesId")), "classesActivity")).getAsJsonArray(), "id",
                    r.s("couponId").isEmpty() ? r.s("activityId") : r.s("couponId"));
            JsonObject coupon = find(coupons(r.user, r.s("classesId")), "id", r.s("couponId"));
            act = act != null ? act : coupon;
            double money = dbl(s(o, "orderMoney"));
            if (act != null && money >= dbl(s(act, "threshold"))) {
                money = discounted(act, money);
                o.addProperty("orderMoney", String.format("%.2f", money));
                o.addProperty("arrears", String.format("%.2f", money));
                if (act == coupon) {
                    coupon.addProperty("status", "2");
                }
            }
            o.addProperty("sign", !r.s("sign").isEmpty());
            r.user.orders.add(o);
            return o("id", s(o, "id"), "orderMoney", s(o, "orderMoney"), "createTime", s(o, "createTime"));
        });
        post("coursera/order/pay/order", r -> {
            JsonObject o = find(r.user.orders, "id", r.s("orderId"));
            if (o == null || !"1".equals(s(o, "orderStatus")) || "1".equals(s(o, "state"))) {
                return fail("订单不可支付");
            }
            // Only the request to the pay channel is made here; WeChat Pay / Alipay never confirm, so the order stays unpaid.
            return o("appid", "stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + s(o, "id"), "noncestr", nid("n"),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "stand-in",
                    "body", "stand-in-order-" + s(o, "id"));
        });
        post("coursera/coupon/list/by/{}", r -> find(arr("classes"), "id", r.p(0)) == null ? fail("班课不存在") : coupons(r.user, r.p(0)));
    }

    // ------------------------------------------------------------------ my: addresses, orders, invoices, after-sales, messages, help

    private void routesMy() {
        post("coursera/address/list", r -> r.user.addresses);
        post("coursera/address/save", r -> {
            JsonObject a = find(r.user.addresses, "id", r.s("id"));
            if (a == null) {
                a = o("id", nid("a"));
                r.user.addresses.add(a);
            }
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                a.add(e.getKey(), e.getValue());
            }
            if (r.user.addresses.size() == 1 && !a.has("isDefault")) {
                a.addProperty("isDefault", "0");
            }
            if ("0".equals(s(a, "isDefault"))) {
                for (JsonElement e : r.user.addresses) {
                    if (e != a) {
                        e.getAsJsonObject().addProperty("isDefault", "1");
                    }
                }
            }
            return null;
        });
        get("coursera/address/delete/{}", r -> {
            remove(r.user.addresses, "id", r.p(0));
            return null;
        });
        post("coursera/order/find/page", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : newestFirst(r.user.orders)) {
                JsonObject o = tick(e.getAsJsonObject());
                String st = r.s("orderStatus");
                if (st.isEmpty() || "0".equals(st) || st.equals(s(o, "orderStatus"))
                        || "4".equals(st) && "3".equals(s(o, "orderStatus"))) {
                    rows.add(o);
                }
            }
            return page(rows, r);
        });
        get("coursera/order/{}", r -> {
            JsonObject o = find(r.user.orders, "id", r.p(0));
            return o == null ? fail("订单不存在") : tick(o);
        });
        get("coursera/order/cancel/{}", r -> {
            JsonObject o = find(r.user.orders, "id", r.p(0));
            if (o == null || !"1".equals(s(o, "orderStatus"))) {
                return fail("订单不可取消");
            }
            o.addProperty("state", "1");
            return null;
        });
        post("coursera/order/isSignAgreement", r -> {
            JsonObject o = find(r.user.orders, "id", r.s("orderId"));
            return o != null && needsSign(o);
        });
        post("coursera/order/signAgreement", r -> {
            JsonObject o = find(r.user.orders, "id", r.s("orderId"));
            if (o == null) {
                return fail("订单不存在");
            }
            o.addProperty("sign", true);
            o.addProperty("signUrl", r.s("sign"));
            return null;
        });
        post("coursera/order/createAgreement", r -> s(seed, "agreementUrl"));
        post("coursera/order/signRefundAgreement", r -> {
            JsonObject a = find(r.user.afterSales, "orderId", r.s("orderId"));
            if (a != null) {
                a.addProperty("refundAgreementPdf", r.s("sign"));
            }
            return null;
        });
        Handler applyAfterSale = r -> {
            JsonObject o = find(r.user.orders, "id", r.s("orderId"));
            if (o == null || !"3".equals(s(o, "orderStatus"))) {
                return fail("该订单不可申请售后");
            }
            JsonObject a = r.body.deepCopy();
            a.addProperty("id", nid("as"));
            a.addProperty("refundOrderId", s(a, "id"));
            for (String k : new String[]{"className", "teacherName", "xgsName", "payMoney"}) {
                a.addProperty(k, s(o, k));
            }
            a.addProperty("type", r.s("type").isEmpty() ? "0" : r.s("type"));
            a.addProperty("verifyType", "1");
            a.addProperty("refundMoney", s(o, "payMoney"));
            a.addProperty("deduction", "0.00");
            a.addProperty("createTime", now());
            a.addProperty("createTimeString", now());
            a.addProperty("modifyTimeString", now());
            r.user.afterSales.add(a);
            o.addProperty("appRefundOrderId", s(a, "id"));
            return null;
        };
        post("coursera/order/create/refundApplyRecord", applyAfterSale);
        post("coursera/order/create/refund", applyAfterSale);
        post("coursera/order/memberApplyRecordList", r -> page(newestFirst(r.user.afterSales), r));
        get("coursera/order/getMemberApplyRecord/{}", r -> find(r.user.afterSales, "id", r.p(0)));
        get("coursera/order/getRefundOrderById/{}", r -> find(newestFirst(r.user.afterSales), "orderId", r.p(0)));
        post("coursera/order/cancelRefundOrder", r -> {
            JsonObject a = find(r.user.afterSales, "id", r.s("id"));
            if (a == null) {
                return fail("申请不存在");
            }
            a.addProperty("verifyType", "6");
            a.addProperty("modifyTimeString", now());
            JsonObject o = find(r.user.orders, "id", s(a, "orderId"));
            if (o != null) {
                o.addProperty("appRefundOrderId", "");
            }
            return null;
        });
        post("coursera/order/getRefundRules", r -> seed.get("refundRuleHours"));
        // Only 学历 (degree) orders are invoiced offline (invoiceType "1"); classes and points goods are invoiced here.
        // openmoney: what is left to invoice, the paid money less the order's invoices.
        post("coursera/invoice/list", r -> page(paid(r.user, o -> o("orderId", s(o, "id"), "openmoney", String.format("%.2f", uninvoiced(o)),
                "memberName", s(r.user.info, "realName"), "memberPhone", r.user.phone, "payCategory", "1", "payCompany", "",
                "invoiceType", "degree".equals(s(o, "kind")) ? "1" : "0", "applyInvoice", o.getAsJsonArray("invoices").size() > 0 ? "1" : "0", "createTime", s(o, "createTime"),
                "orderDetailList", o.get("orderDetailList"), "invoiceVOList", o.get("invoices"))), r));
        post("coursera/invoice/save", r -> {
            JsonObject o = find(r.user.orders, "id", r.s("orderId"));
            if (o == null || !"3".equals(s(o, "orderStatus"))) {
                return fail("订单未支付，不能开票");
            }
            // An application invoices what is left of the order; with nothing left it is refused.
            if (uninvoiced(o) <= 0) {
                return fail("该订单已无可开票金额");
            }
            JsonObject inv = r.body.deepCopy();
            inv.addProperty("id", nid("iv"));
            inv.addProperty("url", "");
            inv.addProperty("payMoney", String.format("%.2f", uninvoiced(o)));
            inv.addProperty("createTime", now());
            inv.addProperty("isChange", "0");
            inv.addProperty("state", "6");
            inv.addProperty("refuseReason", "");
            o.getAsJsonArray("invoices").add(inv);
            return null;
        });
        post("coursera/invoice/changeInvoice", r -> {
            for (JsonElement e : r.user.orders) {
                JsonObject inv = find(e.getAsJsonObject().getAsJsonArray("invoices"), "id", r.s("invoiceId"));
                if (inv != null) {
                    for (Map.Entry<String, JsonElement> f : r.body.entrySet()) {
                        inv.add(f.getKey(), f.getValue());
                    }
                    inv.addProperty("isChange", "1");
                    inv.addProperty("state", "6");
                    return null;
                }
            }
            return fail("发票不存在");
        });
        post("coursera/receipt/list", r -> page(paid(r.user, o -> o("orderId", s(o, "id"), "createTime", s(o, "createTime"),
                "payMoney", s(o, "payMoney"), "orderDetailList", o.get("orderDetailList"),
                "receiptVOList", arrOf(o("url", "", "payMoney", s(o, "payMoney"), "createTime", s(o, "payTime"))))), r));
        post("coursera/order/logistics/info", r -> r.s("logisticsNumber").isEmpty() ? fail("运单号不能为空") : o("traces", arr("logisticsTraces")));
        // A seed coupon belongs to the member of its phone.
        post("coursera/coupon/my/list", r -> where(arr("coupons"), c -> s(c, "phone").equals(r.user.phone) && eq(c, r, "status")));
        read("GET", "coursera/aboutus/info", "about");
        read("POST", "coursera/feedback/typeList", "feedbackTypes");
        post("coursera/feedback/save", r -> {
            JsonObject f = r.body.deepCopy();
            f.addProperty("createTime", now());
            r.user.feedbacks.add(f);
            return null;
        });
        read("GET", "coursera/helper/common/list", "help");
        get("coursera/helper/common/find", r -> {
            for (JsonElement e : arr("help")) {
                JsonObject a = find(e.getAsJsonObject().getAsJsonArray("sysHelpArticleList"), "id", r.s("id"));
                if (a != null) {
                    return a;
                }
            }
            return fail("文章不存在");
        });
        post("coursera/notifiNotice/list", r -> page(where(r.user.notices, n -> eq(n, r, "notifyType")), r));
        get("coursera/notifiNotice/read", r -> markRead(r.user.notices, r.s("id")));
        get("coursera/notifiNotice/detail", r -> markRead(r.user.notices, r.s("id")));
        post("coursera/notifiMessage/list", r -> page(r.user.messages, r));
        get("coursera/notifiMessage/read", r -> markRead(r.user.messages, r.s("id")));
        get("coursera/notifiMessage/dell", r -> {
            while (r.user.messages.size() > 0) {
                r.user.messages.remove(0);
            }
            return null;
        });
        post("coursera/notifiMessage/set/state/{}", r -> {
            r.user.info.addProperty("noticeSwitch", r.p(0).endsWith("true"));
            return null;
        });
        // The member's subscribed lives of their classes: type 0 those not ended (webinarState 1 on air, 2 upcoming); type 1 the ended ones
        post("coursera/notifiMessage/subscribe", r -> page(where(lives(r.user), l -> l.get("wxNotifySign").getAsBoolean()
                && "1".equals(r.s("type")) != s(l, "webinarState").matches("[12]")), r));
        read("GET", "coursera/teacher/bzren", "bzr");
        read("GET", "coursera/teacher/getXgsInfo", "xgs");
        post("coursera/classesSign/submit", r -> o("type", r.s("type"), "content", r.s("content")));
    }

    // ------------------------------------------------------------------ points: sign-in, tasks, mall, exchanges

    private void routesPoints() {
        post("coursera/integral/user", r -> {
            // The profile checklist: type 8 avatar, 9 birthday, 10 city, 11 nickname, 12 gender; fillType "1" when given (not empty).
            JsonArray infos = new JsonArray();
            String[] fields = {"icon", "birth", "city", "nickName", "gender"};
            for (int i = 0; i < fields.length; i++) {
                String v = s(r.user.info, fields[i]);
                infos.add(o("type", String.valueOf(8 + i), "fillType", v.isEmpty() ? "0" : "1"));
            }
            return o("scoreResidue", String.valueOf(r.user.points), "headUrl", s(r.user.info, "icon"),
                    "nick", s(r.user.info, "nickName"), "remindtype", r.user.remind ? "1" : "0",
                    "todaySign", r.user.signDays.contains(today()) ? "1" : "0", "infoVoList", infos);
        });
        post("coursera/integral/main", r -> {
            int invited = 0;
            for (User x : users.values()) {
                invited += s(r.user.info, "id").equals(x.inviter) ? 1 : 0;
            }
            JsonObject d = o("scoreResidue", String.valueOf(r.user.points), "signNum", String.valueOf(signRun(r.user)),
                    "inviteCur", String.valueOf(invited), "inviteTotal", "20");
            for (Map.Entry<String, JsonElement> e : obj(seed, "tasks").entrySet()) {
                JsonArray out = new JsonArray();
                for (JsonElement t : e.getValue().getAsJsonArray()) {
                    JsonObject task = t.getAsJsonObject();
                    int num = "invite".equals(s(task, "key")) ? invited : doneToday(r.user, s(task, "key"));
                    out.add(o("type", s(task, "type"), "num", num, "maxNum", task.get("maxNum").getAsInt()));
                }
                d.add(e.getKey(), out);
            }
            JsonArray month = new JsonArray();
            String from = r.s("startTime"), to = r.s("endTime");
            for (String day : r.user.signDays) {
                if ((from.isEmpty() || day.compareTo(from.substring(0, 10)) >= 0) && (to.isEmpty() || day.compareTo(to.substring(0, 10)) <= 0)) {
                    month.add(o("year", Integer.parseInt(day.substring(0, 4)), "month", Integer.parseInt(day.substring(5, 7)),
                            "date", Integer.parseInt(day.substring(8, 10))));
                }
            }
            d.add("monthVoList", month);
            return d;
        });
        post("coursera/integral/sign", r -> {
            if (r.user.signDays.contains(today())) {
                return fail("今日已签到");
            }
            r.user.signDays.add(today());
            Calendar c = Calendar.getInstance(ZONE);
            int week = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            earn(r.user, seed.getAsJsonArray("signPoints").get(week - 1).getAsInt(), "每日签到", "sign");
            JsonArray out = new JsonArray();
            c.add(Calendar.DAY_OF_MONTH, 1 - week);
            for (int i = 1; i <= 7; i++) {
                out.add(o("signType", r.user.signDays.contains(day(c.getTime())), "weekNum", String.valueOf(i)));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            return out;
        });
        post("coursera/integral/remind", r -> {
            r.user.remind = "1".equals(r.s("type"));
            return null;
        });
        post("coursera/integral/detail", r -> page(newestFirst(where(r.user.pointsLog,
                l -> !"0".equals(r.s("findType")) || "0".equals(s(l, "payType")))), r));
        post("coursera/integral/invite", r -> {
            if ("14".equals(r.s("type"))) {
                return o("url", "{host}/zk-tg/pull-new/" + s(r.user.info, "id"));
            }
            award(r.user, "share", "分享");
            return o("url", "");
        });
        post("coursera/integral/live", r -> {
            award(r.user, "share", "直播邀请");
            return o("url", "");
        });
        read("POST", "coursera/integral/common/rule", "pointsRule");
        post("coursera/good/list", r -> page(where(arr("goods"), g -> "-1".equals(r.s("type")) || eq(g, r, "type>classify")), r));
        post("coursera/good/detail", r -> find(arr("goods"), "coding", r.s("coding")));
        post("coursera/order/exangeRecord", r -> {
            User u = r.user;
            JsonObject g = find(arr("goods"), "coding", r.s("goodCoding"));
            g = g != null ? g : find(arr("books"), "coding", r.s("goodCoding"));
            if (g == null) {
                return fail("该商品已下架");
            }
            int cost = 0;
            List<String> subjects = new ArrayList<>();
            for (JsonElement e : r.a("ids")) {
                JsonObject sku = find(g.getAsJsonArray("skuInfo"), "id", s(e.getAsJsonObject(), "id"));
                if (sku != null) {
                    cost += sku.get("scoreTrade").getAsInt();
                    subjects.add(s(sku, "title"));
                }
            }
            if (subjects.isEmpty()) {
                return fail("请选择科目");
            }
            if (u.points < cost) {
                return fail("积分不足");
            }
            String freight = "0";
            JsonObject addr = find(u.addresses, "id", r.s("addressId"));
            if (!"0".equals(s(g, "type"))) {
                if (addr == null) {
                    return fail("请选择地址");
                }
                for (JsonElement e : g.getAsJsonArray("sideInfo")) {
                    String t = s(e.getAsJsonObject(), "title"), p = s(addr, "province");
                    freight = !p.isEmpty() && (t.contains(p) || p.contains(t)) ? s(e.getAsJsonObject(), "money") : freight;
                }
            }
            boolean free = Double.parseDouble(freight) == 0;
            String orderId = free ? "" : nid("o"), id = nid("ex");
            // goodid is the exchange's order number and sendid its tracking number (empty until shipped)
            JsonObject ex = o("id", id, "orderId", orderId, "goodid", id, "coding", s(g, "coding"), "title", s(g, "title"),
                    "coverPicture", s(g, "coverPicture"), "type", s(g, "type"), "scoreTrade", cost, "freight", freight,
                    "createTime", now(), "sendareatype", addr == null ? "" : s(addr, "province"), "sendid", "",
                    "subjects", String.join(",", subjects), "state", free ? "1" : "0");
            u.exchanges.add(ex);
            if (free) {
                spend(u, cost, s(g, "title"));
                JsonObject cls = find(arr("classes"), "id", s(g, "classId"));
                if (cls != null) {
                    List<String> ids = new ArrayList<>();
                    for (JsonElement p : cls.getAsJsonArray("classesPriceList")) {
                        if (subjects.contains(s(p.getAsJsonObject(), "name"))) {
                            ids.add(s(p.getAsJsonObject(), "indexes"));
                        }
                    }
                    grant(u, cls, s(g, "title"), "", ids);
                }
            } else {
                u.orders.add(o("id", orderId, "kind", "points", "className", s(g, "title"), "teacherName", "", "xgsName", "",
                        "orderStatus", "1", "state", "0", "payMoney", "0.00", "orderMoney", freight, "oldMoney", freight, "arrears", freight,
                        "discountedPrice", "0.00", "phone", u.phone, "createTime", now(), "deadline", System.currentTimeMillis() + 1800000L,
                        "isRefund", "0", "appRefundOrderId", "", "type", "2", "sign", true, "invoices", new JsonArray(),
                        "sendOrderVOList", new JsonArray(), "payDetailList", new JsonArray(), "subjectIds", new JsonArray(),
                        "orderDetailList", arrOf(o("productName", s(g, "title"), "productId", s(g, "id"), "icon", s(g, "coverPicture"))),
                        "list", arrOf(o("productName", s(g, "title"), "productId", s(g, "id"), "icon", s(g, "coverPicture"), "productCategory", "2")),
                        "applyRefundDetailDTOList", new JsonArray()));
            }
            return o("id", s(ex, "id"), "orderId", orderId, "orderMoney", freight, "createTime", s(ex, "createTime"));
        });
        post("coursera/good/exchange/list", r -> page(newestFirst(where(r.user.exchanges, e -> "1".equals(s(e, "state")))), r));
        post("coursera/good/order", r -> {
            JsonObject ex = r.s("id").isEmpty() ? find(r.user.exchanges, "orderId", r.s("orderId")) : find(r.user.exchanges, "id", r.s("id"));
            return ex == null ? fail("兑换记录不存在") : ex;
        });
    }

    // ------------------------------------------------------------------ study: my classes, materials, stats

    private void routesStudy() {
        Handler myClasses = r -> {
            for (JsonElement e : r.user.classes) {
                long d = 0;
                for (JsonElement h : r.user.history) {
                    d += s(h.getAsJsonObject(), "studentId").equals(s(e.getAsJsonObject(), "studentId")) ? lng(s(h.getAsJsonObject(), "learnDuration")) : 0;
                }
                e.getAsJsonObject().addProperty("learnDuration", String.valueOf(d / 60000));
            }
            return r.user.classes;
        };
        post("coursera/study/classes/list", myClasses);
        post("coursera/app/listening/stats", r -> {
            long total = 0, week = 0;
            String since = day(new Date(System.currentTimeMillis() - 7 * 86400000L));
            for (JsonElement e : r.user.history) {
                long d = lng(s(e.getAsJsonObject(), "learnDuration"));
                total += d;
                week += s(e.getAsJsonObject(), "latestLearnTime").compareTo(since) >= 0 ? d : 0;
            }
            return o("learnHourTotal", String.format("%.1f", total / 3600000.0), "learnHour7Day", String.format("%.1f", week / 3600000.0),
                    "toPurchase", r.user.classes.size() == 0 ? "1" : "0", "learnDurationTotal", String.valueOf(total));
        });
        get("coursera/study/subject/list", r -> {
            JsonArray out = new JsonArray();
            JsonObject k = find(r.user.classes, "studentId", r.s("studentId"));
            for (String id : k == null ? new ArrayList<String>() : list(k.getAsJsonArray("subjectIds"))) {
                JsonObject sub = subject(id);
                out.add(o("id", id, "name", sub == null ? "" : s(sub, "name")));
            }
            return out;
        });
        post("coursera/study/selectSubject", r -> null);
        post("coursera/app/listening/find/tree", r -> {
            JsonArray out = new JsonArray();
            JsonObject k = find(r.user.classes, "studentId", r.s("studentId"));
            for (JsonElement g : k == null ? new JsonArray() : k.getAsJsonArray("courseGroups")) {
                JsonArray courses = new JsonArray();
                for (String id : list(g.getAsJsonObject().getAsJsonArray("courseIds"))) {
                    JsonObject c = course(r.user, id);
                    if (c != null && (r.s("subjectId").isEmpty() || r.s("subjectId").equals(s(c, "subjectId")))) {
                        courses.add(o("id", id, "title", s(c, "title"), "progress", s(c, "progress"), "learnRatio", s(c, "progress"),
                                "learning", s(c, "learning")));
                    }
                }
                if (courses.size() > 0) {
                    out.add(o("courseClassifyName", s(g.getAsJsonObject(), "courseClassifyName"), "learning", "0", "expend", false, "courseList", courses));
                }
            }
            return out;
        });
        post("coursera/app/listening/live/group/list", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            JsonObject k = find(r.user.classes, "studentId", r.s("studentId"));
            for (String id : k == null ? new ArrayList<String>() : list(k.getAsJsonArray("liveIds"))) {
                JsonObject l = find(mine(r.user, arr("lives")), "id", id);
                if (l != null && (r.s("subjectId").isEmpty() || r.s("subjectId").equals(s(l, "subjectId")))) {
                    groups.computeIfAbsent(s(l, "groupName"), n -> new JsonArray()).add(l);
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                out.add(o("id", e.getKey(), "title", e.getKey(), "courseClassifyName", e.getKey(), "expend", false, "liveBean", e.getValue()));
            }
            return out;
        });
        post("coursera/listening/material/type/list", r -> arr("materialTypes"));
        post("coursera/listening/material/list", r -> {
            JsonObject k = find(r.user.classes, "studentId", r.s("studentId"));
            List<String> ids = k == null ? new ArrayList<>() : list(k.getAsJsonArray("materialIds"));
            return materials(r.user, where(arr("materials"), m -> ids.contains(s(m, "id")) && eq(m, r, "subjectId", "materialType")));
        });
        post("coursera/material/openMaterialTypeList", r -> arr("materialTypes"));
        post("coursera/material/openMaterialList", r -> page(materials(r.user, where(arr("materials"),
                m -> eq(m, r, "projectId", "subjectId", "materialType") && s(m, "title").contains(r.s("title")))), r));
        post("coursera/material/detail", r -> {
            JsonObject m = find(arr("materials"), "id", r.s("materialId"));
            if (m == null) {
                return fail("资料不存在");
            }
            if ("2".equals(s(m, "open")) && !r.user.traded.contains(s(m, "id")) && !ownsMaterial(r.user, s(m, "id"))) {
                return fail("请先兑换该资料");
            }
            if (find(r.user.downloads, "id", s(m, "id")) == null) {
                r.user.downloads.add(m);
            }
            return o("id", s(m, "id"), "fileUrl", s(m, "fileUrl"), "filename", s(m, "filename"));
        });
        post("coursera/material/trade", r -> {
            JsonObject m = find(arr("materials"), "id", r.s("materialId"));
            if (m == null || !"2".equals(s(m, "open")) || r.user.traded.contains(s(m, "id"))) {
                return fail("无需兑换");
            }
            int cost = Integer.parseInt(s(m, "scoreTrade"));
            if (r.user.points < cost) {
                return fail("积分不足");
            }
            spend(r.user, cost, s(m, "title"));
            r.user.traded.add(s(m, "id"));
            return o("id", s(m, "id"));
        });
        post("coursera/material/downloadMaterialList", r -> page(materials(r.user, where(r.user.downloads, m -> eq(m, r, "projectId"))), r));
        Handler tree = r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr("projects")) {
                JsonArray kids = where(e.getAsJsonObject().getAsJsonArray("children"),
                        c -> !where(r.user.downloads, m -> s(m, "projectId").equals(s(c, "id"))).isEmpty());
                if (kids.size() > 0) {
                    out.add(o("id", s(e.getAsJsonObject(), "id"), "name", s(e.getAsJsonObject(), "name"), "children", kids));
                }
            }
            return out;
        };
        post("coursera/material/downloadMaterialProjectTree", tree);
        post("coursera/material/downloadMaterialSubjectTree", tree);
        post("coursera/material/downloadMaterialTypeList", r -> arr("materialTypes"));
        // Study plans: one per subject of the class (seed learnPlanPhases by subject). A phase is open ("0") until checked off
        // ("1"); it can be rated once.
        Map<String, JsonObject> planDone = new HashMap<>();
        post("coursera/learnPlan/list", r -> {
            JsonArray out = new JsonArray();
            JsonObject k = find(r.user.classes, "studentId", r.s("studentId"));
            for (String sid : k == null ? new ArrayList<String>() : list(k.getAsJsonArray("subjectIds"))) {
                JsonObject sub = subject(sid);
                if (obj(seed, "learnPlanPhases").has(sid)) {
                    out.add(o("id", "lp" + sid, "subjectId", sid, "subjectName", sub == null ? "" : s(sub, "name")));
                }
            }
            return out;
        });
        post("coursera/learnPlan/phaseList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : orEmpty(obj(seed, "learnPlanPhases").get(r.s("subjectId"))).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject().deepCopy(), d = planDone.getOrDefault(r.s("studentId") + "/" + s(p, "id"), new JsonObject());
                p.addProperty("subjectId", r.s("subjectId"));
                p.addProperty("state", d.has("passed") ? "1" : "0");
                p.addProperty("commentState", d.has("commentScore1") ? "1" : "0");
                out.add(p);
            }
            return out;
        });
        Handler planPhase = r -> {
            if (find(r.user.classes, "studentId", r.s("studentId")) == null
                    || find(orEmpty(obj(seed, "learnPlanPhases").get(r.s("subjectId"))).getAsJsonArray(), "id", r.s("learnPlanPhaseId")) == null) {
                return fail("学习计划不存在");
            }
            JsonObject d = planDone.computeIfAbsent(r.s("studentId") + "/" + r.s("learnPlanPhaseId"), x -> new JsonObject());
            if (r.path.endsWith("phasePass")) {
                d.addProperty("passed", true);
                return null;
            }
            if (d.has("commentScore1")) {
                return fail("该阶段已评价");
            }
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                d.add(e.getKey(), e.getValue());
            }
            return null;
        };
        post("coursera/learnPlan/phasePass", planPhase);
        post("coursera/learnPlan/phaseComment", planPhase);
    }

    // ------------------------------------------------------------------ question bank (exam-api)

    private void routesQb() {
        post("exam-api/examPaper/{}/list", r -> page(paperRows(r, r.p(0)), r));
        post("exam-api/examPaper/4/list-v3", r -> page(paperRows(r, "4"), r));
        post("exam-api/examPaper/listByCourseId", r -> page(where(paperRows(r, null), p -> eq(p, r, "courseId")), r));
        post("exam-api/examPaper/0/list", r -> page(chapters(paperRows(r, "0"), 1), r));
        post("exam-api/examPaper/4/list", r -> page(chapters(paperRows(r, "4"), 1), r));
        post("exam-api/examPaper/0/list-v2", r -> page(chapters(paperRows(r, "0"), 2), r));
        post("exam-api/examPaper/4/list-v2", r -> page(chapters(paperRows(r, "4"), 2), r));
        post("exam-api/examPaper/0/list3", r -> page(chapters(paperRows(r, "0"), 3), r));
        post("exam-api/examPaper/1001/list", r -> page(practiceRows(r, r.user.wrongs, "1001"), r));
        post("exam-api/examPaper/1002/list", r -> page(practiceRows(r, r.user.collects, "1002"), r));
        post("exam-api/examPaper/detail/{}", r -> {
            JsonObject p = paper(r.p(0));
            if (p == null) {
                return fail("试卷不存在");
            }
            JsonObject d = paperRow(p, r.user);
            d.addProperty("answerMode", String.valueOf(d.get("answerMode").getAsInt()));
            JsonArray sections = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("sections")) {
                sections.add(o("title", s(e.getAsJsonObject(), "title"), "description", s(e.getAsJsonObject(), "description")));
            }
            d.add("examPaperSectionList", sections);
            return d;
        });
        post("exam-api/AnswerRecord/initPaper", r -> {
            JsonObject p = paper(r.s("id"));
            if (p == null) {
                return fail("试卷不存在");
            }
            JsonObject last = lastRecord(r.user, s(p, "id"));
            if (last != null && "2".equals(s(last, "state")) && "0".equals(s(p, "allowmultianswer"))) {
                return fail("该试卷只能作答一次");
            }
            JsonObject rec = o("id", nid("r"), "examPaperId", s(p, "id"), "examPaperType", s(p, "examPaperType"), "title", s(p, "title"),
                    "answerMode", r.s("answerMode").isEmpty() ? "0" : r.s("answerMode"), "state", "1", "createTime", now(),
                    "start", System.currentTimeMillis(), "questionNumber", s(p, "questionNumber"), "allowmultianswer", s(p, "allowmultianswer"),
                    "examPaperState", "1", "examCompetitionId", r.s("examCompetitionId"), "answers", new JsonObject(), "results", new JsonObject(),
                    "scores", new JsonObject(), "answerScore", "0", "answerQuestionNumber", "0", "answerCorrectNumber", "0", "elapsedDuration", "0");
            r.user.records.add(rec);
            return o("id", s(rec, "id"));
        });
        Handler info = r -> {
            JsonObject rec = find(r.user.records, "id", r.s("id"));
            return rec == null ? fail("答题记录不存在") : sheet(r, paper(s(rec, "examPaperId")), rec, null);
        };
        post("exam-api/AnswerRecord/getInfo", info);
        post("exam-api/AnswerRecord/getResolution", r -> {
            JsonObject p = paper(r.s("examPaperId"));
            return p == null ? fail("试卷不存在") : sheet(r, p, null, null);
        });
        // The questions answered wrong in one answer record (the results page sends the record id).
        post("exam-api/AnswerRecord/getWrongInfo", r -> {
            JsonObject rec = find(r.user.records, "id", r.s("id"));
            if (rec == null) {
                return fail("答题记录不存在");
            }
            Set<String> wrong = new HashSet<>();
            for (Map.Entry<String, JsonElement> e : rec.getAsJsonObject("results").entrySet()) {
                if ("0".equals(e.getValue().getAsString())) {
                    wrong.add(qid(e.getKey()));
                }
            }
            return sheet(r, paper(s(rec, "examPaperId")), rec, wrong);
        });
        post("exam-api/examPaper/getPageInfo", r -> {
            JsonObject p = paper(r.s("examPaperId"));
            int n = p == null ? 0 : questions(p).size();
            return o("pageSize", Math.max(n, 1), "pageNo", 1, "pageList", arrOf(o("startNum", "1", "endNum", String.valueOf(n), "pageNo", 1)));
        });
        post("exam-api/AnswerRecord/savePaperRecord", r -> saveAnswers(r, false));
        post("exam-api/AnswerRecord/saveAnswerRecord", r -> saveAnswers(r, false));
        post("exam-api/AnswerRecord/viewAnswer", r -> saveAnswers(r, false));
        post("exam-api/AnswerRecord/savePaper", r -> saveAnswers(r, true));
        post("exam-api/AnswerRecord/selfScores", r -> {
            JsonObject rec = find(r.user.records, "id", r.s("id"));
            if (rec == null) {
                return fail("答题记录不存在");
            }
            for (JsonElement e : r.a("selfScoresQuestionRecordDTOList")) {
                rec.getAsJsonObject("scores").addProperty(s(e.getAsJsonObject(), "id"), s(e.getAsJsonObject(), "answerScore"));
            }
            return result(r.user, rec);
        });
        get("exam-api/AnswerRecord/answerResult/{}", r -> {
            JsonObject rec = find(r.user.records, "id", r.p(0));
            return rec == null ? fail("答题记录不存在") : result(r.user, rec);
        });
        post("exam-api/AnswerRecord/list", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : newestFirst(r.user.records)) {
                JsonObject rec = e.getAsJsonObject(), p = paper(s(rec, "examPaperId"));
                // A wrong or favourite practice is no attempt of a paper.
                if (p != null && eq(p, r, "projectId", "subjectId", "examPaperType") && !s(p, "id").contains(":")) {
                    JsonObject row = rec.deepCopy();
                    row.remove("answers");
                    row.remove("results");
                    row.remove("scores");
                    row.addProperty("answerPaperRecordId", s(rec, "id"));
                    rows.add(row);
                }
            }
            return page(rows, r);
        });
        post("exam-api/app/examHome/data", r -> {
            int answered = 0, correct = 0, today = 0;
            Map<String, int[]> byType = new HashMap<>();
            for (JsonElement e : r.user.records) {
                JsonObject rec = e.getAsJsonObject(), p = paper(s(rec, "examPaperId"));
                if (p == null || !eq(p, r, "projectId", "subjectId")) {
                    continue;
                }
                int a = Integer.parseInt(s(rec, "answerQuestionNumber"));
                answered += a;
                correct += Integer.parseInt(s(rec, "answerCorrectNumber"));
                today += s(rec, "createTime").startsWith(today()) ? a : 0;
                if ("2".equals(s(rec, "state"))) {
                    byType.computeIfAbsent(s(p, "examPaperType") + "/" + s(p, "id"), k -> new int[1])[0] = 1;
                }
            }
            JsonObject d = o("answerQuestionNumber", String.valueOf(answered), "answerCorrectRatio", ratio(correct, answered),
                    "todayAnswerQuestionNumber", String.valueOf(today), "answerCorrectRatioDirection", null);
            for (String t : new String[]{"1", "2", "3"}) {
                int done = 0;
                for (String k : byType.keySet()) {
                    done += k.startsWith(t + "/") ? 1 : 0;
                }
                d.addProperty("answeredExamPaper" + t + "Number", String.valueOf(done));
                d.addProperty("examPaper" + t + "Number", String.valueOf(where(arr("papers"),
                        p -> t.equals(s(p, "examPaperType")) && eq(p, r, "projectId", "subjectId")).size()));
            }
            return d;
        });
        post("exam-api/answerStats/data", r -> {
            Calendar c = Calendar.getInstance(ZONE);
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7) - 7);
            JsonObject d = new JsonObject();
            int[][] sums = new int[2][2];
            for (int w = 0; w < 2; w++) {
                JsonArray aqr = new JsonArray(), acr = new JsonArray();
                if (w == 1) {
                    d.addProperty("startDate", day(c.getTime()));
                }
                for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                    int a = 0, ok = 0;
                    for (JsonElement e : r.user.records) {
                        JsonObject rec = e.getAsJsonObject(), p = paper(s(rec, "examPaperId"));
                        if (p != null && eq(p, r, "projectId", "subjectId") && s(rec, "createTime").startsWith(day(c.getTime()))) {
                            a += Integer.parseInt(s(rec, "answerQuestionNumber"));
                            ok += Integer.parseInt(s(rec, "answerCorrectNumber"));
                        }
                    }
                    sums[w][0] += a;
                    sums[w][1] += ok;
                    aqr.add(o("num", String.valueOf(a), "date", day(c.getTime()).substring(5)));
                    acr.add(o("num", pct(ok, a), "date", day(c.getTime()).substring(5)));
                }
                d.add(w == 0 ? "lastWeekAQRdateList" : "thisWeekAQRdateList", aqr);
                d.add(w == 0 ? "lastWeekACRdateList" : "thisWeekACRdateList", acr);
            }
            c.add(Calendar.DAY_OF_MONTH, -1);
            d.addProperty("endDate", day(c.getTime()));
            d.addProperty("lastWeekAnswerQuestionNumber", String.valueOf(sums[0][0]));
            d.addProperty("thisWeekAnswerQuestionNumber", String.valueOf(sums[1][0]));
            d.addProperty("weekAQRCompare", String.valueOf(Math.abs(sums[1][0] - sums[0][0])));
            d.addProperty("weekAQRCompareDirection", sums[1][0] >= sums[0][0] ? "1" : "-1");
            String last = pct(sums[0][1], sums[0][0]), now = pct(sums[1][1], sums[1][0]);
            d.addProperty("lastWeekAnswerCorrectRatio", last);
            d.addProperty("thisWeekAnswerCorrectRatio", now);
            d.addProperty("weekACRCompare", String.valueOf(Math.abs(Integer.parseInt(now) - Integer.parseInt(last))));
            d.addProperty("weekACRCompareDirection", Integer.parseInt(now) >= Integer.parseInt(last) ? "1" : "-1");
            return d;
        });
        post("exam-api/QuestionCollect/add", r -> {
            String qid = qid(r.s("questionId"));
            if ("1".equals(r.s("type"))) {
                r.user.collects.remove(qid);
            } else {
                r.user.collects.add(qid);
            }
            return null;
        });
        post("exam-api/QuestionAmend", r -> {
            r.user.amends.add(r.body);
            return null;
        });
        Handler subjects = r -> orEmpty(obj(seed, "subjects").get(r.s("projectId")));
        post("exam-api/AnswerQuestionWrongRecord/subjectList", subjects);
        post("exam-api/QuestionCollect/subjectList", subjects);
        post("exam-api/AnswerQuestionWrongRecord/list/group", r -> groups(r, r.user.wrongs));
        post("exam-api/QuestionCollect/list/group", r -> groups(r, r.user.collects));
        post("exam-api/AnswerQuestionWrongRecord/list", r -> page(questionRows(r, r.user.wrongs), r));
        post("exam-api/QuestionCollect/list", r -> page(questionRows(r, r.user.collects), r));
        post("exam-api/AnswerQuestionWrongRecord/dells", r -> {
            for (String id : r.s("ids").replaceAll("[\\[\\]\" ]", "").split(",")) {
                r.user.wrongs.remove(qid(id));
            }
            return null;
        });
        post("exam-api/AnswerQuestionWrongRecord/clear", r -> clear(r, r.user.wrongs));
        post("exam-api/QuestionCollect/clear", r -> clear(r, r.user.collects));
        post("exam-api/examPaperMock/competitionList", r -> where(arr("mockContests"), m -> eq(m, r, "projectId")));
        post("exam-api/examPaperMock/config", r -> {
            JsonArray list = where(arr("mockContests"), m -> eq(m, r, "projectId"));
            return list.size() == 0 ? null : list.get(0);
        });
        post("exam-api/examPaperMock/rankList", r -> {
            JsonObject p = paper(r.s("examPaperId"));
            if (p == null) {
                return fail("试卷不存在");
            }
            List<JsonObject> ranks = new ArrayList<>();
            for (User u : users.values()) {
                JsonObject best = null;
                for (JsonElement e : u.records) {
                    JsonObject rec = e.getAsJsonObject();
                    if (s(rec, "examPaperId").equals(s(p, "id")) && "2".equals(s(rec, "state"))
                            && (best == null || dbl(s(rec, "answerScore")) > dbl(s(best, "answerScore")))) {
                        best = rec;
                    }
                }
                if (best != null) {
                    ranks.add(o("memberAvatar", s(u.info, "icon"), "memberName", s(u.info, "nickName"), "answerScore", s(best, "answerScore"),
                            "awardIntegral", "0", "myRank", u == r.user ? "1" : "0"));
                }
            }
            ranks.sort((a, b) -> Double.compare(dbl(s(b, "answerScore")), dbl(s(a, "answerScore"))));
            JsonArray list = new JsonArray();
            JsonObject mine = null;
            for (int i = 0; i < ranks.size(); i++) {
                ranks.get(i).addProperty("rank", String.valueOf(i + 1));
                list.add(ranks.get(i));
                // Beaten: the members with a lower score (a tie beats no one), as paper results count them.
                double score = dbl(s(ranks.get(i), "answerScore"));
                mine = "1".equals(s(ranks.get(i), "myRank")) ? o("memberAvatar", s(r.user.info, "icon"), "memberName", s(r.user.info, "nickName"),
                        "rank", String.valueOf(i + 1), "answerScore", s(ranks.get(i), "answerScore"), "beatNumPercent",
                        pct((int) ranks.stream().filter(x -> dbl(s(x, "answerScore")) < score).count(), Math.max(ranks.size() - 1, 1))) : mine;
            }
            return o("belongYear", s(p, "belongYear"), "projectName", s(p, "projectName"), "title", s(p, "title"), "myRankUser", mine, "rankUserList", list);
        });
        // The entrance-test prompt shows once per class whose entrance test (type 13) has no submitted record.
        Set<String> popped = new HashSet<>();
        post("exam-api/examPaper/13/popState", r -> {
            JsonObject k = find(r.user.classes, "studentId", r.s("studentId"));
            boolean due = k != null && "1".equals(s(k, "ept13State")) && popped.add(r.s("studentId")) && where(arr("papers"), p -> "13".equals(s(p, "examPaperType")) && s(p, "projectId").equals(s(k, "projectId"))
                    && where(r.user.records, x -> s(x, "examPaperId").equals(s(p, "id")) && "2".equals(s(x, "state"))).size() == 0).size() > 0;
            return o("popState", due ? "1" : "0");
        });
        // Level challenges: a user's run of a challenge (225) keeps per stage the video position in ms (221); a stage is
        // passed by a submitted record of its paper scoring passScore, and opens once the stage before it is passed.
        Map<String, JsonObject> runs = new HashMap<>();
        java.util.function.BiFunction<User, JsonObject, JsonObject> runOf = (u, ch) -> runs.computeIfAbsent(u.phone + "/" + s(ch, "id"),
                k -> o("id", nid("cr"), "challengeId", s(ch, "id"), "phone", u.phone, "watched", new JsonObject()));
        java.util.function.BiFunction<User, JsonObject, JsonArray> stages = (u, run) -> {
            JsonArray out = new JsonArray();
            boolean open = true;
            int i = 0;
            for (JsonElement e : find(arr("challenges"), "id", s(run, "challengeId")).getAsJsonArray("stages")) {
                JsonObject st = e.getAsJsonObject().deepCopy(), last = lastRecord(u, s(st, "examPaperId"));
                double best = -1;
                for (JsonElement re : where(u.records, x -> s(x, "examPaperId").equals(s(st, "examPaperId")) && "2".equals(s(x, "state")))) {
                    best = Math.max(best, dbl(s(re.getAsJsonObject(), "answerScore")));
                }
                String id = s(run, "id") + "_" + i++, watched = s(run.getAsJsonObject("watched"), id);
                boolean passed = best >= dbl(s(st, "passScore"));
                st.addProperty("id", id);
                st.addProperty("canOpen", open);
                st.addProperty("passed", passed ? "1" : "0");
                st.addProperty("highestAnswerScore", best < 0 ? "0" : fmt(best));
                st.addProperty("answerPaperRecordState", last == null ? "-1" : s(last, "state"));
                st.addProperty("examPaperTitle", s(paper(s(st, "examPaperId")), "title"));
                st.addProperty("mediaProgressDuration", watched.isEmpty() ? "0" : watched);
                long sec = lng(s(st, "mediaProgressDuration")) / 1000;
                st.addProperty("mediaProgressDurationFormat", String.format("%02d:%02d", sec / 60, sec % 60));
                st.addProperty("mediaDurationFormat", String.format("%02d:%02d", lng(s(st, "mediaDuration")) / 60, lng(s(st, "mediaDuration")) % 60));
                out.add(st);
                open = open && passed;
            }
            return out;
        };
        post("exam-api/examChallenge/list", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : where(arr("challenges"), c -> eq(c, r, "projectId", "subjectId"))) {
                JsonObject ch = e.getAsJsonObject(), run = runs.get(r.user.phone + "/" + s(ch, "id"));
                int passed = run == null ? 0 : where(stages.apply(r.user, run), st -> "1".equals(s(st, "passed"))).size();
                int n = ch.getAsJsonArray("stages").size();
                rows.add(o("id", s(ch, "id"), "title", s(ch, "title"), "passedStageNumber", String.valueOf(passed), "stageNumber", String.valueOf(n),
                        "state", run == null ? "0" : passed == n ? "2" : "1"));
            }
            return page(rows, r);
        });
        post("exam-api/examChallengeRecord/start", r -> {
            JsonObject ch = find(arr("challenges"), "id", r.s("challengeId"));
            return ch == null ? fail("挑战不存在") : o("id", s(runOf.apply(r.user, ch), "id"));
        });
        post("exam-api/examChallengeRecord/detail", r -> {
            JsonObject run = null;
            for (JsonObject x : runs.values()) {
                run = s(x, "id").equals(r.s("recordId")) && s(x, "phone").equals(r.user.phone) ? x : run;
            }
            return run == null ? fail("闯关记录不存在") : o("examChallengeStageList", stages.apply(r.user, run));
        });
        post("exam-api/examChallengeRecord/saveMediaViewRecord", r -> {
            for (JsonObject x : runs.values()) {
                if (s(x, "phone").equals(r.user.phone) && r.s("stageRecordId").startsWith(s(x, "id") + "_")) {
                    x.getAsJsonObject("watched").addProperty(r.s("stageRecordId"), String.valueOf(lng(r.s("progressDuration"))));
                    return null;
                }
            }
            return fail("闯关记录不存在");
        });
    }

    // ------------------------------------------------------------------ domain helpers

    private User newUser(String phone) {
        User u = new User();
        u.phone = phone;
        u.info = o("id", nid("u"), "nickName", "学员" + phone.substring(Math.max(0, phone.length() - 4)), "realName", "", "icon", "",
                "phone", phone, "gender", "", "birth", "", "province", "", "city", "", "identity", "", "certNo", "", "createTime", now(),
                "isGiftClass", false, "registerReceive", false, "backTransaction", false, "noticeSwitch", true);
        for (JsonElement e : arr("notices")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("isRead", false);
            u.notices.add(n);
        }
        for (JsonElement e : arr("messages")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("isRead", false);
            u.messages.add(n);
        }
        users.put(phone, u);
        return u;
    }

    private User user(String phone) {
        return users.containsKey(phone) ? users.get(phone) : newUser(phone);
    }

    private boolean checkCode(String phone, String code) {
        boolean ok = !code.isEmpty() && code.equals(smsCodes.get(phone));
        if (ok) {
            smsCodes.remove(phone);
        }
        return ok;
    }

    private JsonObject login(User u) {
        String token = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        long expire = System.currentTimeMillis() + TOKEN_TTL;
        sessions.put(token, new Session(u, expire, refresh));
        return o("token", token, "tokenExpire", String.valueOf(expire), "refreshToken", refresh, "id", s(u.info, "id"), "phone", u.phone);
    }

    private JsonObject project(String id, String name) {
        for (JsonElement g : arr("projects")) {
            JsonObject c = find(g.getAsJsonObject().getAsJsonArray("children"), "id", id);
            if (c != null) {
                return c.deepCopy();
            }
        }
        return o("id", id, "name", name, "qrcodeImage", "", "examRemainDays", "");
    }

    private JsonObject subject(String id) {
        for (Map.Entry<String, JsonElement> e : obj(seed, "subjects").entrySet()) {
            JsonObject s = find(e.getValue().getAsJsonArray(), "id", id);
            if (s != null) {
                JsonObject c = s.deepCopy();
                c.addProperty("projectId", e.getKey());
                return c;
            }
        }
        return null;
    }

    /** Gives the user a class (course groups and lives of the chosen subjects); the only ways are free flows and markPaid. */
    private void grant(User u, JsonObject cls, String name, String orderId, List<String> subjectIds) {
        JsonArray groups = new JsonArray();
        for (JsonElement g : cls.getAsJsonArray("courseGroups")) {
            String sid = s(g.getAsJsonObject(), "subjectId");
            if (sid.isEmpty() || subjectIds.contains(sid)) {
                groups.add(g);
            }
        }
        JsonArray liveIds = new JsonArray(), materialIds = new JsonArray(), names = new JsonArray();
        for (String id : list(cls.getAsJsonArray("liveIds"))) {
            JsonObject l = find(arr("lives"), "id", id);
            if (l != null && subjectIds.contains(s(l, "subjectId"))) {
                liveIds.add(id);
            }
        }
        for (String id : list(cls.getAsJsonArray("materialIds"))) {
            JsonObject m = find(arr("materials"), "id", id);
            if (m != null && subjectIds.contains(s(m, "subjectId"))) {
                materialIds.add(id);
            }
        }
        for (String id : subjectIds) {
            JsonObject sub = subject(id);
            names.add(sub == null ? id : s(sub, "name"));
        }
        u.classes.add(o("id", s(cls, "id"), "name", name, "studentId", nid("st"), "orderId", orderId, "projectId", s(cls, "classifyId"),
                "projectName", s(cls, "projectName"), "subjectName", String.join(",", list(names)), "coverPicture", s(cls, "coverPicture"),
                "ept13State", where(arr("papers"), p -> "13".equals(s(p, "examPaperType")) && s(p, "projectId").equals(s(cls, "classifyId"))).size() > 0 ? "1" : "0", "progress", "0", "state", "1", "endDate", s(cls, "endTime"), "lastStudyCourseId", "",
                "lastStudyCourseSeriesId", "", "lastStudyCourseSeriesTitle", "", "lastStudyCourseType", "", "lastStudyCourseWebinarId", "",
                "learnDuration", "0", "totalDuration", String.valueOf(Integer.parseInt("0" + s(cls, "totalHour").replaceAll("\\D", "")) * 60),
                "subjectIds", GSON.toJsonTree(subjectIds), "courseGroups", groups, "liveIds", liveIds, "materialIds", materialIds));
    }

    private boolean owns(User u, String courseId) {
        if (u == null) {
            return false;
        }
        for (JsonElement k : u.classes) {
            for (JsonElement g : k.getAsJsonObject().getAsJsonArray("courseGroups")) {
                if (list(g.getAsJsonObject().getAsJsonArray("courseIds")).contains(courseId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean ownsMaterial(User u, String id) {
        for (JsonElement k : u.classes) {
            if (list(k.getAsJsonObject().getAsJsonArray("materialIds")).contains(id)) {
                return true;
            }
        }
        return false;
    }

    /** The member's own unused coupons (status 1), still valid today, that name the class (classIds): those its order can take. */
    private JsonArray coupons(User u, String classId) {
        return where(arr("coupons"), c -> s(c, "phone").equals(u.phone) && "1".equals(s(c, "status"))
                && s(c, "endEffectTime").compareTo(today()) >= 0 && list(c.getAsJsonArray("classIds")).contains(classId));
    }

    private JsonArray lives(User u) {
        JsonArray out = new JsonArray();
        for (JsonElement k : u.classes) {
            for (String id : list(k.getAsJsonObject().getAsJsonArray("liveIds"))) {
                if (find(out, "id", id) == null) {
                    out.add(find(arr("lives"), "id", id));
                }
            }
        }
        return mine(u, out);
    }

    /** Lives as the member sees them: wxNotifySign set on those the member subscribed to (none without a login). */
    private static JsonArray mine(User u, JsonArray lives) {
        JsonArray out = new JsonArray();
        for (JsonElement e : lives) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("wxNotifySign", u != null && u.subscribed.contains(s(l, "id")));
            out.add(l);
        }
        return out;
    }

    private List<JsonObject> lessons(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ch : course.getAsJsonArray("children")) {
            for (JsonElement l : ch.getAsJsonObject().getAsJsonArray("children")) {
                out.add(l.getAsJsonObject());
            }
        }
        return out;
    }

    /** A course with the user's watch progress on each lesson. */
    private JsonObject course(User u, String id) {
        JsonObject c = find(arr("courses"), "id", id);
        if (c == null) {
            return null;
        }
        c = c.deepCopy();
        long learned = 0, total = 0;
        for (JsonObject l : lessons(c)) {
            long d = 0;
            for (JsonElement e : u == null ? new JsonArray() : u.history) {
                JsonObject h = e.getAsJsonObject();
                d = s(h, "courseId").equals(id) && s(h, "courseSeriesId").equals(s(l, "id")) ? lng(s(h, "learnDuration")) : d;
            }
            long v = lng(s(l, "videoDuration"));
            learned += Math.min(d, v);
            total += v;
            l.addProperty("learnDuration", String.valueOf(d));
            l.addProperty("learnDurationString", d / 60000 + "分钟");
            l.addProperty("progress", String.valueOf(v == 0 ? 0 : Math.min(100, d * 100 / v)));
            l.addProperty("learnRatio", s(l, "progress"));
            l.addProperty("learning", d > 0 ? "1" : "0");
            l.addProperty("recordTime", String.valueOf(d));
        }
        c.addProperty("progress", String.valueOf(total == 0 ? 0 : learned * 100 / total));
        c.addProperty("learning", learned > 0 ? "1" : "0");
        return c;
    }

    private JsonArray materials(User u, JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("scoreTradeState", u != null && u.traded.contains(s(m, "id")) ? "1" : "0");
            out.add(m);
        }
        return out;
    }

    private JsonObject newOrder(Req r) {
        JsonObject cls = find(arr("classes"), "id", r.s("classesId"));
        if (cls == null) {
            return null;
        }
        double money = 0, market = 0;
        JsonArray subjectIds = new JsonArray(), subjects = new JsonArray();
        for (JsonElement e : r.a("ids")) {
            JsonObject p = find(cls.getAsJsonArray("classesPriceList"), "id", s(e.getAsJsonObject(), "id"));
            if (p != null) {
                money += dbl(s(p, "price"));
                market += dbl(s(p, "marketPrice"));
                subjectIds.add(s(p, "indexes"));
                subjects.add(o("subjectName", s(p, "name"), "subjectId", s(p, "indexes")));
            }
        }
        if (subjectIds.size() == 0) {
            return null;
        }
        String m = String.format("%.2f", money), teacher = s(cls.getAsJsonArray("teacherList").get(0).getAsJsonObject(), "name");
        JsonObject item = o("productName", s(cls, "name"), "productId", s(cls, "id"), "endTime", s(cls, "endTime"), "icon", s(cls, "coverPicture"),
                "url", "", "adUrl", "", "productCategory", "1", "templateName", "");
        return o("id", nid("o"), "kind", "class", "classesId", s(cls, "id"), "className", s(cls, "name"), "teacherName", teacher, "xgsName", "",
                "orderStatus", "1", "state", "0", "payMoney", "0.00", "orderMoney", m, "oldMoney", String.format("%.2f", market),
                "discountedPrice", String.format("%.2f", market - money), "arrears", m, "phone", r.user.phone, "createTime", now(),
                "deadline", System.currentTimeMillis() + 1800000L, "isRefund", "0", "appRefundOrderId", "", "isBackRefund", "0",
                "backRefundOrderId", "", "refundOrderId", "", "type", "1", "isDing", "0", "pdfUrl", "", "sign", false, "applyType", "",
                "tan", "0", "subjectIds", subjectIds, "invoices", new JsonArray(), "sendOrderVOList", new JsonArray(),
                "payDetailList", new JsonArray(), "orderDetailList", arrOf(item), "list", arrOf(item), "applyRefundDetailDTOList", subjects,
                "name", r.s("name"), "certNo", r.s("certNo"), "addressId", r.s("addressId"));
    }

    /** Refreshes an unpaid order's remaining time; past its deadline it expires (state "1"). */
    private JsonObject tick(JsonObject o) {
        if ("1".equals(s(o, "orderStatus"))) {
            long left = Math.max(0, o.get("deadline").getAsLong() - System.currentTimeMillis());
            o.addProperty("time", String.valueOf(left));
            if (left == 0) {
                o.addProperty("state", "1");
            }
        }
        return o;
    }

    private boolean needsSign(JsonObject o) {
        return "class".equals(s(o, "kind")) && "3".equals(s(o, "orderStatus")) && !o.get("sign").getAsBoolean();
    }

    private JsonArray paid(User u, java.util.function.Function<JsonObject, JsonObject> row) {
        JsonArray out = new JsonArray();
        for (JsonElement e : newestFirst(u.orders)) {
            if ("3".equals(s(e.getAsJsonObject(), "orderStatus"))) {
                out.add(row.apply(e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** A paid order's money not yet invoiced: its payMoney less its invoices'. */
    private static double uninvoiced(JsonObject o) {
        double left = dbl(s(o, "payMoney"));
        for (JsonElement e : o.getAsJsonArray("invoices")) {
            left -= dbl(s(e.getAsJsonObject(), "payMoney"));
        }
        return left;
    }

    private Object markRead(JsonArray list, String id) {
        JsonObject n = find(list, "id", id);
        if (n == null) {
            return fail("消息不存在");
        }
        n.addProperty("isRead", true);
        return n;
    }

    /** Adds a task's points if today's count of that task is below its maximum; returns the points given. */
    private int award(User u, String key, String title) {
        for (Map.Entry<String, JsonElement> e : obj(seed, "tasks").entrySet()) {
            for (JsonElement t : e.getValue().getAsJsonArray()) {
                JsonObject task = t.getAsJsonObject();
                if (key.equals(s(task, "key")) && doneToday(u, key) < task.get("maxNum").getAsInt()) {
                    earn(u, task.get("points").getAsInt(), title, key);
                    return task.get("points").getAsInt();
                }
            }
        }
        return 0;
    }

    private int doneToday(User u, String key) {
        return where(u.pointsLog, l -> key.equals(s(l, "key")) && s(l, "createTime").startsWith(today())).size();
    }

    private void earn(User u, int points, String title, String key) {
        u.points += points;
        u.pointsLog.add(o("id", nid("pl"), "tradeType", title, "tradeGood", "", "createTime", now(), "expireTime",
                day(new Date(System.currentTimeMillis() + 365 * 86400000L)) + " 23:59:59", "payType", "1", "scoreTrade", String.valueOf(points), "key", key));
    }

    private void spend(User u, int points, String good) {
        u.points -= points;
        u.pointsLog.add(o("id", nid("pl"), "tradeType", "兑换商品", "tradeGood", good, "createTime", now(), "expireTime", "",
                "payType", "0", "scoreTrade", String.valueOf(points), "key", "exchange"));
    }

    private int signRun(User u) {
        int n = 0;
        Calendar c = Calendar.getInstance(ZONE);
        if (!u.signDays.contains(day(c.getTime()))) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        while (u.signDays.contains(day(c.getTime()))) {
            n++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return n;
    }

    // ------------------------------------------------------------------ question-bank helpers

    /** A paper; "paperId:kind:q1.q2" is a wrong (1001) or favourite (1002) practice: the paper with only those questions. */
    private JsonObject paper(String id) {
        String[] k = id.split(":");
        JsonObject p = find(arr("papers"), "id", k[0]);
        if (p == null || k.length < 3) {
            return p;
        }
        p = p.deepCopy();
        List<String> only = java.util.Arrays.asList(k[2].split("\\."));
        double total = 0;
        for (JsonElement se : p.getAsJsonArray("sections")) {
            JsonArray list = where(se.getAsJsonObject().getAsJsonArray("questionList"), q -> only.contains(s(q, "questionId")));
            se.getAsJsonObject().add("questionList", list);
            for (JsonElement q : list) {
                total += dbl(s(q.getAsJsonObject(), "totalScore"));
            }
        }
        p.add("sections", where(p.getAsJsonArray("sections"), se -> se.getAsJsonArray("questionList").size() > 0));
        p.addProperty("id", id);
        p.addProperty("examPaperType", k[1]);
        p.addProperty("allowmultianswer", "1");
        p.addProperty("questionNumber", String.valueOf(questions(p).size()));
        p.addProperty("totalScore", fmt(total));
        return p;
    }

    private List<JsonObject> questions(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement sec : p.getAsJsonArray("sections")) {
            for (JsonElement q : sec.getAsJsonObject().getAsJsonArray("questionList")) {
                JsonObject c = q.getAsJsonObject().deepCopy();
                c.addProperty("questionType", s(sec.getAsJsonObject(), "questionType"));
                c.addProperty("questionCategoryName", s(sec.getAsJsonObject(), "questionCategoryName"));
                out.add(c);
            }
        }
        return out;
    }

    private static String qid(String recordQuestionId) {
        return recordQuestionId.substring(recordQuestionId.lastIndexOf('_') + 1);
    }

    private JsonObject lastRecord(User u, String paperId) {
        JsonObject last = null;
        for (JsonElement e : u.records) {
            last = s(e.getAsJsonObject(), "examPaperId").equals(paperId) ? e.getAsJsonObject() : last;
        }
        return last;
    }

    /** A paper's list row with the user's latest attempt on it. */
    private JsonObject paperRow(JsonObject p, User u) {
        JsonObject row = p.deepCopy();
        row.remove("sections");
        JsonObject rec = lastRecord(u, s(p, "id"));
        int persons = p.get("baseAnswerPersonNumber").getAsInt(), times = 0;
        for (User x : users.values()) {
            persons += lastRecord(x, s(p, "id")) != null ? 1 : 0;
        }
        for (JsonElement e : u.records) {
            times += s(e.getAsJsonObject(), "examPaperId").equals(s(p, "id")) ? 1 : 0;
        }
        row.addProperty("answerPersonNumber", String.valueOf(persons));
        row.addProperty("answerTimes", String.valueOf(times));
        row.addProperty("state", rec == null ? "0" : s(rec, "state"));
        row.addProperty("answerPaperRecordId", rec == null ? "" : s(rec, "id"));
        row.addProperty("answerMode", rec == null ? 0 : Integer.parseInt(s(rec, "answerMode")));
        row.addProperty("answerQuestionNumber", rec == null ? "0" : s(rec, "answerQuestionNumber"));
        row.addProperty("answerCorrectNumber", rec == null ? "0" : s(rec, "answerCorrectNumber"));
        row.addProperty("answerCorrectRatio", rec == null ? "0" : ratio(Integer.parseInt(s(rec, "answerCorrectNumber")),
                Integer.parseInt(s(rec, "answerQuestionNumber"))));
        row.addProperty("lastAnswerScore", rec == null ? "" : s(rec, "answerScore"));
        return row;
    }

    /** Papers of one type (null = all) for the request's project/subject (and contest/student where sent). */
    private JsonArray paperRows(Req r, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("papers")) {
            JsonObject p = e.getAsJsonObject();
            if ((type == null || type.equals(s(p, "examPaperType"))) && eq(p, r, "projectId", "subjectId", "examCompetitionId")) {
                out.add(paperRow(p, r.user));
            }
        }
        return out;
    }

    /** Groups paper rows by chapter: depth 1 = ExamChapterBean rows, 2 = ChapterThreeBean, 3 = ChapterFourBean. */
    private JsonArray chapters(JsonArray rows, int depth) {
        Map<String, JsonArray> byChapter = new LinkedHashMap<>();
        for (JsonElement e : rows) {
            JsonObject p = e.getAsJsonObject();
            p.add("children", new JsonArray());
            p.addProperty("importantStar", "3");
            p.addProperty("isOpen", 0);
            byChapter.computeIfAbsent(s(p, "chapter"), k -> new JsonArray()).add(p);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byChapter.entrySet()) {
            int qn = 0, an = 0;
            for (JsonElement p : e.getValue()) {
                qn += Integer.parseInt(s(p.getAsJsonObject(), "questionNumber"));
                an += Integer.parseInt(s(p.getAsJsonObject(), "answerQuestionNumber"));
            }
            JsonArray kids = e.getValue();
            // ChapterFourBean (depth 3) nests two levels between a chapter row and its papers.
            for (int d = 0; d < (depth == 3 ? 2 : 0); d++) {
                kids = arrOf(o("title", e.getKey(), "importantStar", "3", "isOpen", 0, "children", kids));
            }
            out.add(o("title", e.getKey(), "questionNumber", String.valueOf(qn), "answerQuestionNumber", String.valueOf(an),
                    "importantStar", "3", "isOpen", 0, depth == 1 ? "examPaperList" : "children", kids));
        }
        return out;
    }

    /** Per paper holding some of the given questions, a row of their practice (kind 1001 wrong, 1002 favourite). */
    private JsonArray practiceRows(Req r, Set<String> ids, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("papers")) {
            List<String> in = new ArrayList<>();
            for (JsonObject q : questions(e.getAsJsonObject())) {
                if (ids.contains(s(q, "questionId"))) {
                    in.add(s(q, "questionId"));
                }
            }
            if (!in.isEmpty() && eq(e.getAsJsonObject(), r, "projectId", "subjectId", "examCompetitionId")) {
                out.add(paperRow(paper(s(e.getAsJsonObject(), "id") + ":" + kind + ":" + String.join(".", in)), r.user));
            }
        }
        return out;
    }

    private JsonArray questionRows(Req r, Set<String> ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (eq(p, r, "projectId", "subjectId")) {
                for (JsonObject q : questions(p)) {
                    if (ids.contains(s(q, "questionId")) && eq(q, r, "questionType")) {
                        q.addProperty("examPaperId", s(p, "id"));
                        out.add(q);
                    }
                }
            }
        }
        return out;
    }

    private JsonArray groups(Req r, Set<String> ids) {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (JsonElement e : questionRows(r, ids)) {
            n.merge(s(e.getAsJsonObject(), "questionType") + "/" + s(e.getAsJsonObject(), "questionCategoryName"), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : n.entrySet()) {
            String[] k = e.getKey().split("/", 2);
            out.add(o("questionType", k[0], "questionCategoryName", k[1], "questionNumber", String.valueOf(e.getValue())));
        }
        return out;
    }

    private Object clear(Req r, Set<String> ids) {
        for (JsonElement e : questionRows(r, ids)) {
            ids.remove(s(e.getAsJsonObject(), "questionId"));
        }
        return null;
    }

    /**
     * A paper's answer sheet (TopicInfoBean data): with a record, its answers and results; else plain (resolution).
     * only = keep only these question ids. pageNo/pageSize cut the questions when sent.
     */
    private JsonObject sheet(Req r, JsonObject p, JsonObject rec, Set<String> only) {
        String recId = rec == null ? (only == null ? "v" : "w") : s(rec, "id");
        int size = r.i("pageSize", Integer.MAX_VALUE), from = (r.i("pageNo", 1) - 1) * size, n = 0;
        boolean done = rec != null && "2".equals(s(rec, "state"));
        JsonArray sections = new JsonArray();
        for (JsonElement se : p.getAsJsonArray("sections")) {
            JsonObject sec = se.getAsJsonObject().deepCopy();
            JsonArray list = new JsonArray();
            for (JsonElement qe : sec.getAsJsonArray("questionList")) {
                JsonObject q = qe.getAsJsonObject().deepCopy();
                String qid = s(q, "questionId");
                if (only != null && !only.contains(qid) || n++ < from || n > from + (long) size) {
                    continue;
                }
                String id = recId + "_" + qid;
                JsonElement ans = rec == null ? null : rec.getAsJsonObject("answers").get(id);
                q.addProperty("id", id);
                q.addProperty("examPaperId", s(p, "id"));
                q.addProperty("answerPaperRecordId", rec == null ? "" : recId);
                q.addProperty("questionType", s(sec, "questionType"));
                q.addProperty("questionCategoryName", s(sec, "questionCategoryName"));
                q.add("answerContent", ans == null ? new JsonArray() : ans);
                q.addProperty("answerState", ans == null ? "0" : "1");
                q.addProperty("answerResult", rec != null && rec.getAsJsonObject("results").has(id) && done
                        ? s(rec.getAsJsonObject("results"), id) : "2");
                q.addProperty("collect", r.user.collects.contains(qid) ? "1" : "0");
                q.addProperty("goScore", "0");
                q.addProperty("scoreState", "0");
                if (!q.has("children")) {
                    q.add("children", new JsonArray());
                }
                if (!q.has("answerVideoAnalysis")) {
                    q.add("answerVideoAnalysis", null);
                }
                for (JsonElement op : q.getAsJsonArray("options")) {
                    boolean chosen = ans != null && list(ans.getAsJsonArray()).contains(s(op.getAsJsonObject(), "id"));
                    op.getAsJsonObject().addProperty("selectTag", chosen ? "1" : "0");
                }
                list.add(q);
            }
            sec.add("questionList", list);
            if (list.size() > 0) {
                sections.add(sec);
            }
        }
        long remaining = Long.parseLong(s(p, "duration")) * 60000 - (rec == null ? 0 : lng(s(rec, "elapsedDuration")));
        return o("id", rec == null ? "" : recId, "examPaperId", s(p, "id"), "examPaperType", s(p, "examPaperType"), "title", s(p, "title"),
                "answerMode", rec == null ? "0" : s(rec, "answerMode"), "allowmultianswer", s(p, "allowmultianswer"),
                "remainingTime", String.valueOf(Math.max(0, remaining)), "examPaperSectionList", sections);
    }

    /** Stores the sent answers on the record; with submit, scores the paper against its answer key. */
    private Object saveAnswers(Req r, boolean submit) {
        JsonObject rec = find(r.user.records, "id", r.s("id"));
        if (rec == null) {
            return fail("答题记录不存在");
        }
        JsonObject answers = rec.getAsJsonObject("answers");
        for (JsonElement e : r.a("savePaperRecordDTOList")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("answerContent") || a.has("saveChildrenPaperRecordDTOList")) {
                answers.add(s(a, "answerQuestionRecordId"), answerList(a.get("answerContent")));
            }
            for (JsonElement c : a.has("saveChildrenPaperRecordDTOList") ? a.getAsJsonArray("saveChildrenPaperRecordDTOList") : new JsonArray()) {
                answers.add(s(c.getAsJsonObject(), "answerQuestionRecordId"), answerList(c.getAsJsonObject().get("answerContent")));
            }
        }
        long elapsed = r.s("answerTime").isEmpty() ? System.currentTimeMillis() - rec.get("start").getAsLong() : lng(r.s("answerTime"));
        if (!r.s("remainingTime").isEmpty()) {
            elapsed = Long.parseLong(s(paper(s(rec, "examPaperId")), "duration")) * 60000 - lng(r.s("remainingTime"));
        }
        rec.addProperty("elapsedDuration", String.valueOf(Math.max(0, elapsed)));
        JsonObject p = paper(s(rec, "examPaperId"));
        JsonObject results = rec.getAsJsonObject("results"), scores = rec.getAsJsonObject("scores");
        for (JsonObject q : questions(p)) {
            String id = s(rec, "id") + "_" + s(q, "questionId");
            if (!answers.has(id)) {
                continue;
            }
            // Choice and fill-in (3) questions are graded against the key. A question with sub-questions (不定项) is graded by
            // them: each of an objective type like those, the question is objective when all of them are and right when all
            // are right, and its score is theirs (see result).
            JsonArray kids = q.has("children") ? q.getAsJsonArray("children") : new JsonArray();
            boolean objective = s(q, "questionType").matches("[01236]") || kids.size() > 0, right = kids.size() > 0 || same(answers.get(id), q);
            for (JsonElement k : kids) {
                JsonObject c = k.getAsJsonObject();
                boolean choice = s(c, "questionType").matches("[0126]"), ok = choice && same(answers.get(s(c, "id")), c);
                objective &= choice;
                right &= ok;
                if (choice) {
                    scores.addProperty(s(c, "id"), ok ? s(c, "totalScore") : "0");
                }
            }
            if (objective) {
                results.addProperty(id, right ? "1" : "0");
                if (kids.size() == 0) {
                    scores.addProperty(id, right ? s(q, "totalScore") : "0");
                }
                if (submit && !right) {
                    r.user.wrongs.add(s(q, "questionId"));
                }
            } else if (!scores.has(id)) {
                results.addProperty(id, "3");
            }
        }
        if (submit && !"2".equals(s(rec, "state"))) {
            rec.addProperty("state", "2");
            for (int i = 0; i < answers.size(); i++) {
                award(r.user, "question", "做题");
            }
            award(r.user, "8".equals(s(p, "examPaperType")) ? "mock" : "paper", "完成试卷");
        }
        return result(r.user, rec);
    }

    /** Chosen options match the key as a set; a fill-in's (3) blanks match it blank by blank. */
    private static boolean same(JsonElement given, JsonObject q) {
        return given != null && ("3".equals(s(q, "questionType")) ? list(given.getAsJsonArray()).equals(list(q.getAsJsonArray("answer")))
                : new HashSet<>(list(given.getAsJsonArray())).equals(new HashSet<>(list(q.getAsJsonArray("answer")))));
    }

    private static JsonArray answerList(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return new JsonArray();
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        String t = e.getAsString().trim();
        if (t.startsWith("[")) {
            return JsonParser.parseString(t).getAsJsonArray();
        }
        return arrOf(t);
    }

    /** The scored result of a record (TopicSaveSuccessBean data), also kept on the record for the lists. */
    private JsonObject result(User u, JsonObject rec) {
        JsonObject p = paper(s(rec, "examPaperId")), results = rec.getAsJsonObject("results"), scores = rec.getAsJsonObject("scores");
        int qn = 0, an = 0, ok = 0, wrong = 0;
        double score = 0;
        JsonArray stats = new JsonArray();
        int sort = 0;
        for (JsonElement se : p.getAsJsonArray("sections")) {
            JsonObject sec = se.getAsJsonObject();
            int sq = 0, sa = 0, sok = 0, sw = 0;
            double ss = 0;
            for (JsonElement qe : sec.getAsJsonArray("questionList")) {
                String id = s(rec, "id") + "_" + s(qe.getAsJsonObject(), "questionId");
                sq++;
                sa += rec.getAsJsonObject("answers").has(id) ? 1 : 0;
                sok += "1".equals(s(results, id)) ? 1 : 0;
                sw += "0".equals(s(results, id)) ? 1 : 0;
                ss += scores.has(id) ? dbl(s(scores, id)) : 0;
                for (JsonElement c : qe.getAsJsonObject().has("children") ? qe.getAsJsonObject().getAsJsonArray("children") : new JsonArray()) {
                    ss += dbl(s(scores, s(c.getAsJsonObject(), "id")));
                }
            }
            qn += sq;
            an += sa;
            ok += sok;
            wrong += sw;
            score += ss;
            stats.add(o("questionType", s(sec, "questionType"), "questionCategoryName", s(sec, "questionCategoryName"),
                    "questionCategoryId", s(sec, "questionType"), "questionNumber", String.valueOf(sq), "answerQuestionNumber", String.valueOf(sa),
                    "answerCorrectNumber", String.valueOf(sok), "answerWrongNumber", String.valueOf(sw), "answerCorrectRatio", ratio(sok, sa),
                    "answerWrongRatio", ratio(sw, sa), "answerScore", fmt(ss), "sort", String.valueOf(sort++)));
        }
        rec.addProperty("answerQuestionNumber", String.valueOf(an));
        rec.addProperty("answerCorrectNumber", String.valueOf(ok));
        rec.addProperty("answerScore", fmt(score));
        // Rank, share beaten and average among all stored attempts of the paper (every user's submitted ones and this one).
        int higher = 0, lower = 0, others = 0;
        double sum = score;
        for (User x : users.values()) {
            for (JsonElement e : x.records) {
                if (e != rec && s(e.getAsJsonObject(), "examPaperId").equals(s(p, "id")) && "2".equals(s(e.getAsJsonObject(), "state"))) {
                    double o = dbl(s(e.getAsJsonObject(), "answerScore"));
                    higher += o > score ? 1 : 0;
                    lower += o < score ? 1 : 0;
                    others++;
                    sum += o;
                }
            }
        }
        boolean subjective = results.toString().contains("\"3\"");
        // Question count per question type 0..7; the results page leaves types 4 and 5 out of the wrong count.
        int[] byType = new int[8];
        for (JsonObject q : questions(p)) {
            byType[Integer.parseInt(s(q, "questionType"))]++;
        }
        JsonArray typeNumbers = new JsonArray();
        for (int n : byType) {
            typeNumbers.add(String.valueOf(n));
        }
        return o("id", s(rec, "id"), "examPaperId", s(p, "id"), "title", s(p, "title"), "totalScore", s(p, "totalScore"), "typeQuestionNumbers", typeNumbers,
                "questionNumber", String.valueOf(qn), "answerQuestionNumber", String.valueOf(an), "answerCorrectNumber", String.valueOf(ok),
                "answerWrongNumber", String.valueOf(wrong), "answerCorrectRatio", ratio(ok, an), "answerWrongRatio", ratio(wrong, an),
                "answerScore", fmt(score), "avgScore", fmt(Math.round(sum / (others + 1) * 100) / 100.0), "rank", String.valueOf(higher + 1), "beatNmberPercent", pct(lower, others), "allowEndTime", "",
                "endTime", now(), "elapsedDuration", s(rec, "elapsedDuration"), "duration", s(p, "duration"),
                "selfScoresFlag", subjective ? "1" : "0", "answerRecordQCStatsList", stats, "integral25ModalState", "0");
    }

    // ------------------------------------------------------------------ JSON helpers

    private JsonArray arr(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonElement field(JsonObject o, String key) {
        return o == null ? null : o.get(key);
    }

    private static JsonElement orEmpty(JsonElement e) {
        return e == null || e.isJsonNull() ? new JsonArray() : e;
    }

    /** Builds an object from key/value pairs. */
    public static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return j;
    }

    private static JsonArray arrOf(Object... items) {
        return GSON.toJsonTree(items).getAsJsonArray();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<String> list(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a == null ? new JsonArray() : a) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static JsonArray ids(JsonArray a) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            out.add(s(e.getAsJsonObject(), "id"));
        }
        return out;
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && s(e.getAsJsonObject(), k).equals(v)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void remove(JsonArray a, String k, String v) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (s(a.get(i).getAsJsonObject(), k).equals(v)) {
                a.remove(i);
            }
        }
    }

    private static JsonArray where(JsonArray a, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray newestFirst(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            out.add(a.get(i));
        }
        return out;
    }

    /** True when every sent key ("bodyKey>field" where the names differ) matches the object's field (a comma list matches any item). */
    private static boolean eq(JsonObject o, Req r, String... keys) {
        for (String k : keys) {
            String[] kf = k.split(">");
            String v = r.s(kf[0]);
            if (!v.isEmpty() && !java.util.Arrays.asList(s(o, kf[kf.length - 1]).split(",")).contains(v)) {
                return false;
            }
        }
        return true;
    }

    /** One page of a list, under "rows" for exam-api lists and "data" for the others. */
    private static JsonObject page(JsonArray all, Req r) {
        int size = Math.max(1, r.i("pageSize", Math.max(all.size(), 1)));
        int no = Math.max(1, r.i(r.s("pageNo").isEmpty() ? "pageIndex" : "pageNo", 1));
        JsonArray part = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            part.add(all.get(i));
        }
        return o(r.path.startsWith("exam-api/") ? "rows" : "data", part, "total", all.size(), "pageNo", no, "pageSize", size);
    }

    private static Reply fail(String msg) {
        return new Reply("500", msg, null);
    }

    private synchronized String nid(String prefix) {
        return prefix + (++seq);
    }

    private static String ratio(int a, int b) {
        return b == 0 ? "0" : String.format("%.2f", (double) a / b);
    }

    /** A price with a class discount taken off: discountType 2 multiplies by money (a fold), any other takes money off. */
    private static double discounted(JsonObject act, double price) {
        return "2".equals(s(act, "discountType")) ? price * dbl(s(act, "money")) : price - dbl(s(act, "money"));
    }

    /** a of b in whole percent ("67" for 2 of 3), as the statistics and contest screens read it (they add the "%"). */
    private static String pct(int a, int b) {
        return b == 0 ? "0" : String.valueOf(Math.round(100.0 * a / b));
    }

    private static String fmt(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static long lng(String s) {
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    private static String today() {
        return day(new Date());
    }

    private static String day(Date d) {
        return format("yyyy-MM-dd", d);
    }

    private static String format(String pattern, Date d) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(ZONE);
        return f.format(d);
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
