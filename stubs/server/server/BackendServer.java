/*
 * Stand-in for the car app's backend (com.belnenor.hxc): the HTTP service the app reaches through
 * Event_URL (URL_ALL, URL_HEARD, URL_HEARD_login, URL_IMAGE). The real service is not available
 * here, so this small server on 127.0.0.1 answers every path of ../shared/API.md, plus login and
 * the series detail, from its data file (backend-data.json beside it, on the test classpath) and
 * from what it stores while it runs: users, profiles, collections and feedback. Image paths the
 * data names are answered with a generated solid-colour PNG. Photo analysis (uploadPhoto.do) is
 * replaced by tags and an age derived from a hash of the photo's bytes.
 *
 * Built on the JDK's com.sun.net.httpserver and Gson only. Replies are JSON with a boolean
 * `status`; bad input gives {"status":false}; an unknown path gives 404.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {

    private static final int PAGE = 10;

    // ---- the data file's shape ----
    static final class Data {
        List<String> countries, functions, personTags, music;
        List<Brand> brands;
        List<Interest> interests;
        List<Series> series;
    }
    static final class Brand { String name, country, img; }
    static final class Interest { String interest; List<String> functions; }
    static final class Series {
        String name, brand, slogan, displacement, gearbox, style, intro;
        Long minPrice, maxPrice;
        List<String> functions, personTags, photos;
        List<CarType> types;
    }
    static final class CarType { String carTypeName; int year; long lowestPrice, fullPrice; }

    // ---- state kept while it runs ----
    static final class User {
        long id;
        String phone, nickName = "", img = "", sex = "";
        int age;
        String addr = "", personTag = "", interest = "", constellation = "", music = "";
        byte[] photo;
    }
    static final class Collect { int id; long uId; String series; }
    static final class Feedback { long uId; String uNickname, content; }

    /** Thrown for bad input; answered with {"status":false}. */
    static final class Bad extends RuntimeException {
        Bad(String m) { super(m); }
    }

    private final Data data;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Integer, Collect> collects = new LinkedHashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private long nextUserId = 1;
    private int nextCollectId = 1;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(Data data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Loads backend-data.json and starts on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(loadData(), port);
    }

    /** "http://127.0.0.1:PORT/" */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Manual run: java server.BackendServer [port], default 8080. */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.base());
    }

    // ---- for tests in the same JVM: what the server has stored ----

    /** Feedback stored under a user id (0 = sent logged out), as {content, uId, uNickname}. */
    public synchronized List<Map<String, Object>> feedbackOf(long uId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Feedback f : feedback)
            if (f.uId == uId) out.add(map("content", f.content, "uId", f.uId, "uNickname", f.uNickname));
        return out;
    }

    /** A stored user as {id, phone, nickName, img, sex, age, addr, personTag, interest, constellation, music}, or null. */
    public synchronized Map<String, Object> user(long id) {
        User u = users.get(id);
        if (u == null) return null;
        return map("id", u.id, "phone", u.phone, "nickName", u.nickName, "img", u.img, "sex", u.sex,
                "age", u.age, "addr", u.addr, "personTag", u.personTag, "interest", u.interest,
                "constellation", u.constellation, "music", u.music);
    }

    private static Data loadData() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json");
        if (in == null) {
            File f = new File(System.getProperty("backend.data", "stubs/server/backend-data.json"));
            if (!f.isFile()) throw new IOException("backend-data.json is neither on the classpath nor at " + f);
            in = new FileInputStream(f);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Data.class);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> p = new LinkedHashMap<>();
            try {
                parseForm(ex.getRequestURI().getRawQuery(), p);
                if (!type.toLowerCase(Locale.ROOT).startsWith("multipart/"))
                    parseForm(new String(body, StandardCharsets.UTF_8), p);
            } catch (IllegalArgumentException e) {     // malformed %-escapes
                send(ex, 200, "application/json; charset=utf-8", bytes("{\"status\":false}"));
                return;
            }

            if (path.startsWith("img/") && path.length() > 4) {
                send(ex, 200, "image/png", png(160, 120, colourOf(path)));
                return;
            }
            if (path.equals("carPortrait/intro")) {
                String html = introPage(p.get("carSeriesName"));
                if (html == null) send(ex, 404, "text/plain; charset=utf-8", bytes("no intro"));
                else send(ex, 200, "text/html; charset=utf-8", bytes(html));
                return;
            }
            Object reply;
            try {
                synchronized (this) {
                    reply = route(path, p, type, body);
                }
            } catch (RuntimeException e) {           // Bad, unparsable numbers or JSON, missing members
                reply = map("status", false);
            }
            if (reply == null) send(ex, 404, "text/plain; charset=utf-8", bytes("not found: " + path));
            else send(ex, 200, "application/json; charset=utf-8", bytes(gson.toJson(reply)));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", bytes(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** The JSON reply for a path, or null for an unknown path. */
    private Object route(String path, Map<String, String> p, String contentType, byte[] body) {
        switch (path) {
            case "carSlogan/carSlogan.do":
                return ok(page(cards(data.series), p));
            case "carCondition/selectByPriceRange":
                return ok(page(cards(byPrice(req(p, "priceRange"))), p));
            case "carBrand/selectByBrand": {
                Set<String> wanted = new HashSet<>();
                for (String b : req(p, "brand").split("[,，]")) if (!b.trim().isEmpty()) wanted.add(norm(b));
                if (wanted.isEmpty()) throw new Bad("no brand");
                List<Series> found = new ArrayList<>();
                for (Series s : data.series) if (wanted.contains(norm(s.brand))) found.add(s);
                return ok(page(cards(found), p));
            }
            case "carCondition/selectByFunction": {
                String f = req(p, "function");
                if (!data.functions.contains(f)) throw new Bad("unknown function");
                List<Series> found = new ArrayList<>();
                for (Series s : data.series) if (s.functions.contains(f)) found.add(s);
                return ok(page(cards(found), p));
            }
            case "carBrand/selectByCountry": {
                String c = req(p, "country");
                if (!data.countries.contains(c)) throw new Bad("unknown country");
                List<String> names = new ArrayList<>();
                for (Brand b : data.brands) if (b.country.equals(c)) names.add(b.name);
                return ok(names);
            }
            case "carSearch/fuzzyCars":
                return fuzzy(req(p, "content"), p.containsKey("pageNum") ? positive(p.get("pageNum")) : PAGE);
            case "carSearch/isBrandSeries":
                return isBrandSeries(req(p, "content"));
            case "carCondition/getCarNameByStr":
                return carNameByStr(req(p, "str"));
            case "carPortrait/getListByCarSeries": {
                Series s = series(req(p, "carSeriesName"));
                List<Object> rows = new ArrayList<>();
                for (CarType t : s.types)
                    rows.add(map("carTypeName", t.carTypeName, "year", t.year, "lowestPrice", t.lowestPrice, "fullPrice", t.fullPrice));
                return ok(rows);
            }
            case "carPortrait/getCarSeries":
                return detail(series(req(p, "carSeriesName")), p.get("uId"));
            case "user/login.json":
                return login(req(p, "phone"));
            case "user/insertCollect": {
                User u = user(req(p, "uId"));
                Series s = series(req(p, "carSeriesName"));
                for (Collect c : collects.values())
                    if (c.uId == u.id && c.series.equals(s.name)) return ok(c.id);
                Collect c = new Collect();
                c.id = nextCollectId++;
                c.uId = u.id;
                c.series = s.name;
                collects.put(c.id, c);
                return ok(c.id);
            }
            case "user/userCollect.json": {
                long uId = positive(req(p, "id"));
                List<Object> rows = new ArrayList<>();
                for (Collect c : collects.values()) {
                    if (c.uId != uId) continue;
                    Series s = find(c.series);
                    rows.add(map("id", c.id, "carSeriesName", c.series,
                            "carSeriesImg", s == null ? "" : img(s.photos.get(0)),
                            "guidePrice", s == null ? "-" : guidePrice(s),
                            "carMotor", s == null ? "-" : s.displacement,
                            "carGearbox", s == null ? "-" : s.gearbox));
                }
                return ok(rows);
            }
            case "user/deleteCollect":
                return map("status", collects.remove((int) positive(req(p, "id"))) != null);
            case "user/changeUserInfo.json":
                return changeUserInfo(json(req(p, "json")));
            case "feedback/insertFeedback":
                return insertFeedback(json(req(p, "json")));
            case "userLib/uploadPhoto.do":
                return uploadPhoto(multipartFile(body, contentType, "file"));
            case "userLib/getPersonTag.do": {
                List<Object> rows = new ArrayList<>();
                for (String t : data.personTags) rows.add(map("tagName", t));
                return ok(rows);
            }
            case "userLib/getInterest.do": {
                List<Object> rows = new ArrayList<>();
                for (Interest i : data.interests) rows.add(map("interest", i.interest));
                return ok(rows);
            }
            case "userLib/getMusic.do": {
                List<Object> rows = new ArrayList<>();
                for (String m : data.music) rows.add(map("musicName", m));
                return ok(rows);
            }
            case "userLib/getMatchCar.do":
                return ok(matchCards(split(req(p, "tag")), Collections.<String>emptyList()));
            case "userLib/updateInfo.do":
                return updateInfo(json(req(p, "user")));
            default:
                return null;
        }
    }

    // ---- the answers ----

    private List<Series> byPrice(String range) {
        Matcher m = Pattern.compile("\\s*(\\d+)\\s*(?:-\\s*(\\d+)\\s*)?").matcher(range);
        if (!m.matches()) throw new Bad("bad priceRange");
        long lo = Long.parseLong(m.group(1));
        long hi = m.group(2) == null ? Long.MAX_VALUE : Long.parseLong(m.group(2));
        if (hi < lo) throw new Bad("bad priceRange");
        List<Series> out = new ArrayList<>();
        for (Series s : data.series)
            if (s.minPrice != null && s.minPrice <= hi && s.maxPrice >= lo) out.add(s);
        return out;
    }

    private Object fuzzy(String content, long howMany) {
        String key = norm(content);
        List<String> names = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Brand b : data.brands) if (norm(b.name).contains(key)) names.add(b.name);
            for (Series s : data.series) if (norm(s.name).contains(key)) names.add(s.name);
        }
        if (names.size() > howMany) names = names.subList(0, (int) howMany);
        String msg = key.isEmpty() ? "请输入车名" : names.isEmpty() ? "没有找到相关的车" : null;
        return map("status", true, "msg", msg, "data", names);
    }

    private Object isBrandSeries(String content) {
        String key = norm(content);
        for (Brand b : data.brands)
            if (!key.isEmpty() && norm(b.name).equals(key)) return ok(map("type", 1, "slogan", "", "img", b.img));
        for (Series s : data.series)
            if (!key.isEmpty() && norm(s.name).equals(key)) return ok(map("type", 2, "slogan", s.slogan, "img", s.photos.get(0)));
        return ok(map("type", 0, "slogan", "", "img", ""));
    }

    /** The series named first in the text (the longest on a tie) with its brand, else the brand named first. */
    private Object carNameByStr(String str) {
        String text = norm(str);
        Series bestS = null;
        for (Series s : data.series) if (earlier(text, s.name, bestS == null ? null : bestS.name)) bestS = s;
        if (bestS != null) return ok(map("series", bestS.name, "brand", bestS.brand));
        Brand bestB = null;
        for (Brand b : data.brands) if (earlier(text, b.name, bestB == null ? null : bestB.name)) bestB = b;
        return ok(map("series", "", "brand", bestB == null ? "" : bestB.name));
    }

    /** Whether name occurs in text before best (or at the same place and longer). */
    private static boolean earlier(String text, String name, String best) {
        int i = text.indexOf(norm(name));
        if (i < 0) return false;
        if (best == null) return true;
        int j = text.indexOf(norm(best));
        return i < j || (i == j && name.length() > best.length());
    }

    private Object detail(Series s, String uIdText) {
        long uId = 0;
        try { uId = Long.parseLong(uIdText.trim()); } catch (RuntimeException ignored) { }
        int collectId = 0;
        for (Collect c : collects.values()) if (uId > 0 && c.uId == uId && c.series.equals(s.name)) collectId = c.id;
        List<String> imgs = new ArrayList<>();
        for (String ph : s.photos) imgs.add(img(ph));
        List<Object> similar = new ArrayList<>();
        for (Series o : similar(s))
            similar.add(map("carSeries", o.name, "carSeriesImg", img(o.photos.get(0)), "slogan", o.slogan, "guidePrice", guidePrice(o)));
        String introUrl = isBlank(s.intro) ? "" : base() + "carPortrait/intro?carSeriesName=" + enc(s.name);
        return ok(map("carSeries", s.name, "brand", s.brand, "slogan", s.slogan, "guidePrice", guidePrice(s),
                "displacement", s.displacement, "gearbox", s.gearbox, "style", s.style, "imgs", imgs,
                "introUrl", introUrl, "collectId", collectId, "similar", similar));
    }

    /** Three other series: same style first, then shared uses, then the nearest price. */
    private List<Series> similar(final Series s) {
        List<Series> others = new ArrayList<>(data.series);
        others.remove(s);
        others.sort(Comparator.comparingInt((Series o) -> -((o.style.equals(s.style) ? 3 : 0) + shared(o.functions, s.functions)))
                .thenComparingLong(o -> Math.abs(mid(o) - mid(s))));
        return others.subList(0, Math.min(3, others.size()));
    }

    private String introPage(String name) {
        Series s = name == null ? null : find(name);
        if (s == null || isBlank(s.intro)) return null;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(s.name) + "</title></head><body>"
                + "<h3>" + esc(s.brand + " " + s.name) + "</h3><p><b>" + esc(s.slogan) + "</b></p>"
                + "<p>" + esc(s.intro) + "</p><p>" + esc(s.style + " · " + s.displacement + " · " + s.gearbox
                + " · 指导价 " + guidePrice(s) + (s.minPrice == null ? "" : "万")) + "</p></body></html>";
    }

    private Object login(String phone) {
        if (!phone.matches("\\d{11}")) throw new Bad("phone");
        User u = null;
        for (User x : users.values()) if (phone.equals(x.phone)) u = x;
        if (u == null) {
            u = newUser();
            u.phone = phone;
        }
        return ok(map("id", u.id, "nickName", u.nickName, "img", u.img, "sex", u.sex, "phone", u.phone));
    }

    private Object changeUserInfo(JsonObject j) {
        User u = users.get(j.has("id") ? j.get("id").getAsLong() : -1L);
        if (u == null) return ok(0);
        String nick = str(j, "nickName"), sex = str(j, "sex");
        if (nick == null && sex == null) throw new Bad("nothing to change");
        if (nick != null) {
            if (nick.trim().isEmpty() || nick.contains(" ")) throw new Bad("nickname");
            u.nickName = nick;
        }
        if (sex != null) {
            if (sex.trim().isEmpty()) throw new Bad("sex");
            u.sex = sex;
        }
        return ok(1);
    }

    private Object insertFeedback(JsonObject j) {
        String content = str(j, "content");
        if (content == null || content.trim().isEmpty()) throw new Bad("empty feedback");
        Feedback f = new Feedback();
        f.content = content;
        f.uId = j.has("uId") && !j.get("uId").isJsonNull() ? j.get("uId").getAsLong() : 0;
        f.uNickname = str(j, "uNickname");
        feedback.add(f);
        return map("status", true);
    }

    /** The stand-in for photo analysis: six person tags and an age from the photo's SHA-256. */
    private Object uploadPhoto(byte[] photo) {
        if (photo == null || photo.length == 0) throw new Bad("no file");
        byte[] h;
        try {
            h = MessageDigest.getInstance("SHA-256").digest(photo);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        List<String> tags = new ArrayList<>();
        for (int i = 0; tags.size() < 6 && i < h.length + data.personTags.size(); i++) {
            String t = i < h.length ? data.personTags.get((h[i] & 0xff) % data.personTags.size())
                    : data.personTags.get(i - h.length);
            if (!tags.contains(t)) tags.add(t);
        }
        User u = newUser();
        u.photo = photo;
        u.age = 18 + (((h[0] & 0xff) << 8 | (h[1] & 0xff)) % 43);
        u.personTag = String.join(",", tags);
        return ok(map("id", u.id, "age", u.age, "personTag", u.personTag));
    }

    private Object updateInfo(JsonObject j) {
        long id = j.get("id").getAsLong();
        if (id <= 0) throw new Bad("id");
        User u = users.get(id);
        if (u == null) {                      // a profile for an id this run has not seen: keep it
            u = new User();
            u.id = id;
            users.put(id, u);
            nextUserId = Math.max(nextUserId, id + 1);
        }
        if (j.has("age") && !j.get("age").isJsonNull()) u.age = j.get("age").getAsInt();
        u.addr = orEmpty(str(j, "addr"));
        u.personTag = orEmpty(str(j, "personTag"));
        u.interest = orEmpty(str(j, "interest"));
        u.constellation = orEmpty(str(j, "constellation"));
        u.music = orEmpty(str(j, "music"));
        List<String> functions = new ArrayList<>();
        for (String name : split(u.interest))
            for (Interest i : data.interests) if (i.interest.equals(name)) functions.addAll(i.functions);
        return ok(matchCards(split(u.personTag), functions));
    }

    /** Series ranked by shared person tags (x2) and uses; at least three, at most six. */
    private List<Object> matchCards(List<String> tags, List<String> functions) {
        List<Series> ranked = new ArrayList<>();
        for (Series s : data.series) if (score(s, tags, functions) > 0) ranked.add(s);
        ranked.sort(Comparator.comparingInt(s -> -score(s, tags, functions)));   // stable: data order on ties
        for (Series s : data.series) if (ranked.size() < 3 && !ranked.contains(s)) ranked.add(s);
        List<Object> out = new ArrayList<>();
        for (Series s : ranked.subList(0, Math.min(6, ranked.size())))
            out.add(map("carSeries", s.name, "carSeriesImg", img(s.photos.get(0)), "slogan", s.slogan));
        return out;
    }

    private static int score(Series s, List<String> tags, List<String> functions) {
        return 2 * shared(s.personTags, tags) + shared(s.functions, functions);
    }

    // ---- helpers ----

    private User newUser() {
        User u = new User();
        u.id = nextUserId++;
        users.put(u.id, u);
        return u;
    }

    private User user(String idText) {
        User u = users.get(positive(idText));
        if (u == null) throw new Bad("unknown user");
        return u;
    }

    private Series find(String name) {
        for (Series s : data.series) if (norm(s.name).equals(norm(name))) return s;
        return null;
    }

    private Series series(String name) {
        Series s = find(name.trim());
        if (s == null) throw new Bad("unknown series");
        return s;
    }

    private List<Object> cards(List<Series> list) {
        List<Object> out = new ArrayList<>();
        for (Series s : list) {
            String brandImg = "";
            for (Brand b : data.brands) if (b.name.equals(s.brand)) brandImg = img(b.img);
            out.add(map("carSeries", s.name, "slogan", s.slogan, "carSeriesImg", img(s.photos.get(0)),
                    "brandImg", brandImg, "brand", s.brand, "guidePrice", guidePrice(s)));
        }
        return out;
    }

    /** Page pageNum (from 1, default 1) of 10; past the end, empty. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        long n = p.containsKey("pageNum") ? positive(p.get("pageNum")) : 1;
        long from = (n - 1) * PAGE;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + PAGE)));
    }

    private String img(String path) {
        return base() + path;
    }

    /** "8.98-12.98" in units of 10000 yuan, "-" when the data has no price. */
    static String guidePrice(Series s) {
        if (s.minPrice == null || s.maxPrice == null) return "-";
        return wan(s.minPrice) + "-" + wan(s.maxPrice);
    }

    private static String wan(long yuan) {
        return BigDecimal.valueOf(yuan).divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    private static long mid(Series s) {
        return s.minPrice == null ? Long.MAX_VALUE / 2 : (s.minPrice + s.maxPrice) / 2;
    }

    private static int shared(Collection<String> a, Collection<String> b) {
        int n = 0;
        for (String x : a) if (b.contains(x)) n++;
        return n;
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split("[,，]")) if (!x.trim().isEmpty() && !x.trim().equals("null")) out.add(x.trim());
        return out;
    }

    private static Map<String, Object> ok(Object data) {
        return map("status", true, "data", data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String req(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null) throw new Bad("missing " + key);
        return v;
    }

    private static long positive(String s) {
        long n = Long.parseLong(s.trim());
        if (n < 1) throw new Bad("not positive");
        return n;
    }

    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    private static String str(JsonObject j, String key) {
        return j.has(key) && !j.get(key).isJsonNull() ? j.get(key).getAsString() : null;
    }

    private static String orEmpty(String s) { return s == null ? "" : s; }

    private static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }

    /** Lower case without spaces, so "model3" finds "Model 3". */
    private static String norm(String s) {
        return s.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** The bytes of the multipart/form-data part named {@code field}, or null. */
    static byte[] multipartFile(byte[] body, String contentType, String field) {
        Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || !m.find()) return null;
        byte[] delim = ("--" + m.group(1).trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + m.group(1).trim()).getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?i)content-disposition:[^\\r\\n]*;\\s*name=\"" + Pattern.quote(field) + "\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int end = indexOf(body, next, headEnd + 4);
            if (end < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            if (name.matcher(head).find()) return Arrays.copyOfRange(body, headEnd + 4, end);
            pos = end + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    // ---- placeholder image ----

    private static int colourOf(String path) {
        int h = path.hashCode();
        return (0x50 + (h & 0x7f)) << 16 | (0x50 + (h >> 8 & 0x7f)) << 8 | (0x50 + (h >> 16 & 0x7f));
    }

    /** A w x h PNG of one RGB colour: signature, IHDR, zlib-compressed IDAT, IEND. */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;                                   // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater z = new Deflater();
        z.setInput(raw);
        z.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!z.finished()) idat.write(buf, 0, z.deflate(buf));
        z.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }
}
