// Stands in for the app's backend server: every endpoint of ResourceApiService and UserApiService, state in memory
// loaded from a JSON seed (see stubs/seed.json). Bodies nest fields under "param"; errors are HTTP statuses.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StubServer {
    static final Gson G = new Gson();
    static final Pattern DETAIL = Pattern.compile("res-ext/([^/]+)"), STAR = Pattern.compile("res/([^/]+)/([12])/"),
            CODE = Pattern.compile("user/([^/]+)");
    final HttpServer http;
    final JsonObject seed;
    final List<JsonObject> res, users, levels, categories, games;
    final List<JsonObject> orders = new ArrayList<>(), feedback = new ArrayList<>(), accessLog = new ArrayList<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, Set<String>> stars = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Random random = new Random();
    int nextId = 1000;

    /** An HTTP status with a message. */
    static class Err extends RuntimeException {
        final int status;
        Err(int status, String msg) { super(msg); this.status = status; }
    }

    StubServer(int port, String seedJson) throws IOException {
        seed = G.fromJson(seedJson, JsonObject.class);
        res = list("resources"); users = list("users"); levels = list("memberLevels");
        categories = list("categories"); games = list("games");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port, String seedJson) throws IOException { return new StubServer(port, seedJson); }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** The last verification code sent to this phone (what the SMS would carry). */
    public synchronized String code(String phone) { return codes.get(phone); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(args[0]), new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        System.out.println("stub server at " + s.url());
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        try {
            String body = new String(readAll(ex), StandardCharsets.UTF_8);
            JsonObject in = body.trim().isEmpty() ? new JsonObject() : G.fromJson(body, JsonObject.class);
            Object r = route(ex, ex.getRequestURI().getPath().substring(1), in);
            out = r instanceof byte[] ? (byte[]) r : G.toJson(r).getBytes(StandardCharsets.UTF_8);
        } catch (Err e) {
            status = e.status;
            out = G.toJson(Collections.singletonMap("msg", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = G.toJson(Collections.singletonMap("msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static byte[] readAll(HttpExchange ex) throws IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    Object route(HttpExchange ex, String path, JsonObject in) {
        JsonObject p = in.has("param") && in.get("param").isJsonObject() ? in.getAsJsonObject("param") : new JsonObject();
        JsonObject me = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
        Matcher m;
        switch (path) {
            case "user/login": return login(p);
            case "phone-user/login": {
                JsonObject u = find(users, "account", s(p, "account"));
                if (u == null || !Objects.equals(s(u, "password"), s(p, "password"))) throw new Err(401, "wrong account or password");
                return token(u);
            }
            case "user/register": {
                if (find(users, "account", s(p, "account")) != null) throw new Err(409, "account exists");
                JsonObject u = p.deepCopy();
                u.addProperty("id", String.valueOf(nextId++));
                u.addProperty("type", "0");
                users.add(u);
                return u;
            }
            case "user/me/": return need(me);
            case "user/phone/account/": {
                checkCode(p);
                need(me).addProperty("phone", s(p, "phone"));
                if (s(me, "account") == null) me.addProperty("account", s(p, "phone"));
                if (s(p, "password") != null) me.addProperty("password", s(p, "password"));
                return me;
            }
            case "user/phone/pwd/": {
                checkCode(p);
                JsonObject u = find(users, "phone", s(p, "phone"));
                if (u == null) throw new Err(404, "no user with this phone");
                if (s(p, "password") != null) u.addProperty("password", s(p, "password"));
                return u;
            }
            case "user/phone/logout/": need(me).remove("phone"); return me;
            case "res-ext/list": return page(withStar(filter(res, p), me), in);
            case "res-ext/listid": return page(withStar(cars(p), me), in);
            case "res-ext/star-listUp": {
                Set<String> mine = stars.getOrDefault(s(need(me), "id"), Collections.emptySet());
                return page(withStar(res.stream().filter(r -> mine.contains(s(r, "id"))
                        && Objects.equals(s(r, "resType"), s(p, "resType"))).collect(Collectors.toList()), me), in);
            }
            case "member-level/list": return levels;
            case "member-level/listid": return levels.stream().filter(l -> num(l, "price") < num(l, "originalPrice")).collect(Collectors.toList());
            case "order/": {
                JsonObject level = find(levels, "id", s(p, "levelId"));
                if (level == null) throw new Err(404, "unknown member level");
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(nextId++));
                o.addProperty("orderNo", "NO" + System.currentTimeMillis() + o.get("id").getAsString());
                o.addProperty("levelId", s(level, "id"));
                o.addProperty("userId", s(need(me), "id"));
                o.add("price", level.get("price"));
                o.addProperty("status", 0);
                orders.add(o);
                return o;
            }
            case "feedback/": {
                JsonObject f = p.deepCopy();
                f.addProperty("userId", s(need(me), "id"));
                feedback.add(f);
                return f;
            }
            case "app-v/check": {
                JsonObject v = seed.has("appVersion") ? seed.getAsJsonObject("appVersion").deepCopy() : new JsonObject();
                v.addProperty("appId", s(p, "appId"));
                v.addProperty("currentV", s(p, "currentV"));
                if (!v.has("newV")) v.addProperty("newV", s(p, "currentV"));
                return v;
            }
            case "accesslog/getuser": accessLog.add(p); return new JsonObject();
            case "category/list": return page(filter(categories, p), in);
            case "brain-ext/list2": return page(filter(games, p), in);
        }
        if ((m = STAR.matcher(path)).matches()) {
            JsonObject r = find(res, "id", m.group(1));
            if (r == null) throw new Err(404, "unknown resource");
            Set<String> mine = stars.computeIfAbsent(s(need(me), "id"), k -> new HashSet<>());
            if (m.group(2).equals("1")) mine.add(m.group(1)); else mine.remove(m.group(1));
            return withStar(Collections.singletonList(r), me).get(0);
        }
        if ((m = DETAIL.matcher(path)).matches()) {
            JsonObject r = find(res, "id", m.group(1));
            if (r == null) throw new Err(404, "unknown resource");
            return withStar(Collections.singletonList(r), me).get(0);
        }
        if ((m = CODE.matcher(path)).matches() && ex.getRequestMethod().equals("POST")) {
            String code = String.valueOf(1000 + random.nextInt(9000));
            codes.put(m.group(1), code);
            return new JsonObject();
        }
        JsonObject files = seed.has("files") ? seed.getAsJsonObject("files") : new JsonObject();
        if (files.has(path)) return files.get(path).getAsString().getBytes(StandardCharsets.UTF_8);
        throw new Err(404, "not found: " + path);
    }

    /** Finds the user of this login type and union info, or creates one; answers a new token. */
    String login(JsonObject p) {
        String type = s(p, "type"), info = s(p, "unionInfo");
        JsonObject u = users.stream().filter(x -> Objects.equals(s(x, "type"), type) && Objects.equals(s(x, "unionInfo"), info))
                .findFirst().orElse(null);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", String.valueOf(nextId++));
            for (String k : new String[]{"type", "unionInfo", "unionId", "nickName", "headImgUrl"}) u.addProperty(k, s(p, k));
            u.addProperty("vip", 0);
            users.add(u);
        }
        return token(u);
    }

    String token(JsonObject u) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, u);
        return t;
    }

    static JsonObject need(JsonObject me) {
        if (me == null) throw new Err(401, "not signed in");
        return me;
    }

    void checkCode(JsonObject p) {
        String c = codes.get(s(p, "phone"));
        if (c == null || !c.equals(s(p, "code"))) throw new Err(400, "wrong verification code");
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static double num(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k).trim()); } catch (RuntimeException e) { return Double.NaN; }
    }

    static JsonObject find(List<JsonObject> l, String k, String v) {
        return v == null ? null : l.stream().filter(o -> v.equals(s(o, k))).findFirst().orElse(null);
    }

    static List<JsonObject> filter(List<JsonObject> l, JsonObject p) {
        Stream<JsonObject> st = l.stream();
        for (String k : new String[]{"type", "parentId"}) {
            String v = s(p, k);
            if (v != null) st = st.filter(o -> v.equals(s(o, k)));
        }
        return st.collect(Collectors.toList());
    }

    /** Cars of param.type, priced (stDesc) within stDescStart..stDescEnd when given; stDescType 1 ascending, 2 descending. */
    List<JsonObject> cars(JsonObject p) {
        String lo = s(p, "stDescStart"), hi = s(p, "stDescEnd"), sort = s(p, "stDescType");
        Stream<JsonObject> st = filter(res, p).stream();
        if (lo != null && !lo.trim().isEmpty()) st = st.filter(o -> num(o, "stDesc") >= num(p, "stDescStart"));
        if (hi != null && !hi.trim().isEmpty()) st = st.filter(o -> num(o, "stDesc") <= num(p, "stDescEnd"));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(o -> num(o, "stDesc"));
        if ("1".equals(sort)) st = st.sorted(byPrice);
        if ("2".equals(sort)) st = st.sorted(byPrice.reversed());
        return st.collect(Collectors.toList());
    }

    List<JsonObject> withStar(List<JsonObject> l, JsonObject me) {
        Set<String> mine = me == null ? Collections.emptySet() : stars.getOrDefault(s(me, "id"), Collections.emptySet());
        return l.stream().map(o -> {
            JsonObject c = o.deepCopy();
            c.addProperty("star", mine.contains(s(o, "id")) ? 1 : 0);
            return c;
        }).collect(Collectors.toList());
    }

    /** Page pageNum (below 1 counts as 1) of pageSize (default 10), read from the body or its "param". */
    static List<JsonObject> page(List<JsonObject> l, JsonObject in) {
        JsonObject p = in.has("param") && in.get("param").isJsonObject() ? in.getAsJsonObject("param") : new JsonObject();
        double n = in.has("pageNum") ? num(in, "pageNum") : num(p, "pageNum"), z = in.has("pageSize") ? num(in, "pageSize") : num(p, "pageSize");
        int size = Double.isNaN(z) || z < 1 ? 10 : (int) z, from = (Math.max(1, Double.isNaN(n) ? 1 : (int) n) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + size));
    }
}
