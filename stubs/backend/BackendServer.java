// Stands in for the app's own backend (the *.example hosts it calls, see shared/BACKEND.md): one server on
// 127.0.0.1, http on port 80 and https on 443, keeping its state in memory, seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer implements HttpHandler {

    /** The folder holding seed.json, media/ and the keystore, relative to the project dir. */
    static final Path DIR = Paths.get(System.getProperty("user.dir"), "stubs", "backend");
    /** Password of backend.p12, also given to the JVM as its trust store password. */
    static final String KEYSTORE_PASSWORD = "changeit";
    static final String UPLOADS = "http://bulletin.example/bulletin/uploads/";
    static final String NEWS_PAGES = "http://newsportal.example/news/";
    static final int PAGE_SIZE = 10;
    /** The ad row goes after this many items, when more items follow it. */
    static final int AD_AFTER = 5;
    static final String[] NEWS_FIELDS = {"newsid", "type", "imageType", "reporter_name", "comment_count",
            "discription", "news_location", "flag_count", "image_url", "share_count", "datetime", "audiourl",
            "video_url", "dislikes_count", "detailed_news_url", "headline", "views", "likes"};
    /** EDR type to the count it raises: 1 view, 2 like, 3 share, 4 dislike, 5 report. */
    static final String[] EDR_COUNTS = {null, "views", "likes", "share_count", "dislikes_count", "flag_count"};
    static final DateTimeFormatter IST = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            .withZone(ZoneId.of("Asia/Kolkata"));

    private static BackendServer instance;

    final JsonObject seed;
    final List<JsonObject> news = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, List<Map<String, String>>> received = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    int nextUserId = 1001;
    int nextNewsId;

    BackendServer(JsonObject seed) {
        this.seed = seed;
        int maxId = 0;
        for (JsonElement e : seed.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("status", "ACTIVE");
            n.addProperty("detailed_news_url", NEWS_PAGES + n.get("newsid").getAsString() + ".html");
            n.add("comments", new JsonArray());
            n.add("reports", new JsonArray());
            news.add(n);
            maxId = Math.max(maxId, n.get("newsid").getAsInt());
        }
        nextNewsId = maxId + 1;
    }

    /** Starts the http and https listeners once per JVM and returns the server. */
    public static synchronized BackendServer start() throws Exception {
        if (instance != null) {
            return instance;
        }
        BackendServer server = new BackendServer(JsonParser.parseString(
                new String(Files.readAllBytes(DIR.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject());

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(DIR.resolve("backend.p12").toFile())) {
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        // The JDK's own TLS, whatever security providers the host has put first.
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", server);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
        }
        // Started from a daemon thread so their dispatcher threads are daemons too and never keep the JVM alive.
        Thread starter = new Thread(() -> {
            http.start();
            https.start();
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        instance = server;
        return server;
    }

    /** The params of each request received at this path (query and form or multipart fields), oldest first. */
    public synchronized List<Map<String, String>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, new ArrayList<>()));
    }

    /** A copy of the news item as the server holds it (counts, status, owner, comments, reports), or null. */
    public synchronized JsonObject news(String newsid) {
        JsonObject n = findNews(newsid);
        return n == null ? null : n.deepCopy();
    }

    /** A copy of the user (userid, otp, the login fields, address), or null. */
    public synchronized JsonObject user(String email, String loginType) {
        for (JsonObject u : users) {
            if (Objects.equals(str(u, "email"), email) && Objects.equals(str(u, "loginType"), loginType)) {
                return u.deepCopy();
            }
        }
        return null;
    }

    /** What the Login endpoint does: finds or creates the user and issues a fresh otp; returns a copy. */
    public synchronized JsonObject login(String email, String loginType) {
        return doLogin(email, loginType).deepCopy();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] file = null;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                file = parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), params);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            synchronized (this) {
                received.computeIfAbsent(path, k -> new ArrayList<>()).add(params);
                reply = route(path, params, file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = text(500, "text/plain", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    Reply route(String path, Map<String, String> p, byte[] file) throws IOException {
        switch (path) {
            case "/app/LoginType":
                return json(seed.get("loginType"));
            case "/app/Login": {
                JsonObject user = doLogin(p.get("email"), p.get("loginType"));
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().equals("email") && !e.getKey().equals("loginType")) {
                        user.addProperty(e.getKey(), e.getValue());
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("userid", str(user, "userid"));
                out.addProperty("otp", str(user, "otp"));
                out.add("catagory", seed.get("categories"));
                out.add("news", page(feed("0", ""), "99999999", true, false));
                return json(out);
            }
            case "/api/AppLaunch": {
                if (auth(p.get("userid"), p.get("otp")) == null) return unauthorized();
                JsonObject out = seed.getAsJsonObject("appLaunch").deepCopy();
                out.add("catagory", seed.get("categories"));
                return json(out);
            }
            case "/api/getNewsV2": {
                JsonObject out = new JsonObject();
                out.add("news", page(feed(p.get("catagory"), p.get("langID")), p.get("Lnewsid"), true, false));
                return json(out);
            }
            case "/api/getNewsCreateHistory": {
                JsonObject user = auth(p.get("userid"), p.get("otp"));
                if (user == null) return unauthorized();
                List<JsonObject> own = new ArrayList<>();
                for (JsonObject n : news) {
                    if (str(user, "userid").equals(str(n, "owner"))) own.add(n);
                }
                own.sort(Comparator.comparingInt((JsonObject n) -> n.get("newsid").getAsInt()).reversed());
                JsonObject out = new JsonObject();
                out.add("news", page(own, p.get("Lnewsid"), false, true));
                return json(out);
            }
            case "/news/getNewsTutorials": {
                if (auth(p.get("userid"), p.get("otp")) == null) return unauthorized();
                JsonElement slides = seed.getAsJsonObject("tutorials").get(p.get("langID"));
                return json(slides == null ? new JsonArray() : slides);
            }
            case "/bulletin/UploadServlet": {
                if (file == null) return text(400, "text/plain", "no file part \"filename\"");
                String name = (uploads.size() + 1) + "-"
                        + Paths.get(p.getOrDefault("filename", "upload")).getFileName().toString()
                        .replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(name, file);
                return text(200, "text/plain", UPLOADS + name);
            }
            case "/bulletin/UploadedData": {
                JsonObject user = auth(p.get("userid"), p.get("otp"));
                if (user == null) return unauthorized();
                String fileUrl = p.getOrDefault("fileUrl", "");
                boolean video = fileUrl.matches("(?i).*\\.(mp4|3gp|webm|mkv)$");
                JsonObject n = new JsonObject();
                String id = String.valueOf(nextNewsId++);
                n.addProperty("newsid", id);
                n.addProperty("type", video ? "Video" : "News");
                n.addProperty("imageType", "");
                n.addProperty("category", "0");
                n.addProperty("langID", p.getOrDefault("languageid", ""));
                n.addProperty("isHeadline", false);
                n.addProperty("headline", p.getOrDefault("headlines", ""));
                n.addProperty("discription", "");
                n.addProperty("reporter_name", user.has("name") ? str(user, "name") : "");
                n.addProperty("news_location", cityName(p.get("cityId")));
                n.addProperty("image_url", video ? "" : fileUrl);
                n.addProperty("video_url", video ? fileUrl : "");
                n.addProperty("audiourl", "");
                n.addProperty("datetime", IST.format(ZonedDateTime.now()));
                for (String count : new String[]{"views", "likes", "dislikes_count", "share_count", "comment_count", "flag_count"}) {
                    n.addProperty(count, 0);
                }
                n.addProperty("detailed_news_url", NEWS_PAGES + id + ".html");
                n.addProperty("status", "PENDING");
                n.addProperty("owner", str(user, "userid"));
                n.add("comments", new JsonArray());
                n.add("reports", new JsonArray());
                news.add(n);
                JsonObject out = new JsonObject();
                out.addProperty("newsid", id);
                out.addProperty("status", "PENDING");
                return json(out);
            }
            case "/bulletin/Comment": {
                JsonObject user = auth(p.get("userid"), p.get("otp"));
                if (user == null) return unauthorized();
                JsonObject n = findNews(p.get("newsid"));
                if (n == null) return text(404, "text/plain", "no such news");
                JsonObject comment = new JsonObject();
                comment.addProperty("userid", str(user, "userid"));
                comment.addProperty("text", p.getOrDefault("text", ""));
                comment.addProperty("datetime", IST.format(ZonedDateTime.now()));
                n.getAsJsonArray("comments").add(comment);
                n.addProperty("comment_count", n.get("comment_count").getAsInt() + 1);
                return json(published(n, false));
            }
            case "/api/EDR": {
                JsonObject user = auth(p.get("userID"), p.get("otp"));
                if (user == null) return unauthorized();
                JsonObject n = findNews(p.get("newsID"));
                if (n == null) return text(404, "text/plain", "no such news");
                int type = p.getOrDefault("type", "").matches("[1-5]") ? Integer.parseInt(p.get("type")) : 0;
                if (type == 0) return text(400, "text/plain", "unknown type");
                n.addProperty(EDR_COUNTS[type], n.get(EDR_COUNTS[type]).getAsInt() + 1);
                if (type == 5) {
                    JsonObject report = new JsonObject();
                    report.addProperty("userid", str(user, "userid"));
                    report.addProperty("reportId", p.get("reportId"));
                    n.getAsJsonArray("reports").add(report);
                }
                return json(published(n, false));
            }
            case "/api/getStates": {
                JsonArray states = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("states")) {
                    JsonObject s = new JsonObject();
                    s.addProperty("name", str(e.getAsJsonObject(), "name"));
                    s.addProperty("id", str(e.getAsJsonObject(), "id"));
                    states.add(s);
                }
                JsonObject out = new JsonObject();
                out.add("States", states);
                out.add("Language", seed.get("languages"));
                return json(out);
            }
            case "/api/getCity": {
                JsonArray cities = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("states")) {
                    if (str(e.getAsJsonObject(), "id").equals(p.get("state"))) {
                        for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cities")) {
                            JsonObject city = new JsonObject();
                            city.addProperty("city", str(c.getAsJsonObject(), "city"));
                            city.addProperty("id", str(c.getAsJsonObject(), "id"));
                            cities.add(city);
                        }
                    }
                }
                JsonObject out = new JsonObject();
                out.add("CityList", cities);
                return json(out);
            }
            case "/api/getMLA": {
                JsonArray mlas = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("mlas")) {
                    JsonObject m = e.getAsJsonObject();
                    if (str(m, "stateid").equals(p.get("stateid"))
                            && (p.getOrDefault("cityid", "").isEmpty() || str(m, "cityid").equals(p.get("cityid")))) {
                        JsonObject mla = new JsonObject();
                        for (String f : new String[]{"mla_name", "mla_constituency", "mla_profilepic"}) {
                            mla.addProperty(f, str(m, f));
                        }
                        mlas.add(mla);
                    }
                }
                JsonObject out = new JsonObject();
                out.add("MLA", mlas);
                return json(out);
            }
            case "/app/getMore":
                if (auth(p.get("userid"), p.get("otp")) == null) return unauthorized();
                return json(seed.get("more"));
            case "/api/saveAddress": {
                JsonObject user = auth(p.get("userid"), p.get("otp"));
                if (user == null) return unauthorized();
                JsonObject address = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().equals("userid") && !e.getKey().equals("otp")) {
                        address.addProperty(e.getKey(), e.getValue());
                    }
                }
                user.add("address", address);
                JsonObject out = new JsonObject();
                out.add("pincodes", pincodes(p.get("city"), p.get("subState"), p.get("state")));
                return json(out);
            }
            default:
                return file(path);
        }
    }

    /** Pages, news detail pages, seed media and uploaded files. */
    Reply file(String path) throws IOException {
        JsonElement page = seed.getAsJsonObject("pages").get(path);
        if (page != null) {
            return text(200, "text/html; charset=utf-8", page.getAsString());
        }
        Matcher m = Pattern.compile("/news/(\\d+)\\.html").matcher(path);
        if (m.matches() && findNews(m.group(1)) != null) {
            JsonObject n = findNews(m.group(1));
            return text(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>"
                    + str(n, "headline") + "</title></head><body><h1>" + str(n, "headline") + "</h1><p>"
                    + str(n, "news_location") + ", " + str(n, "datetime") + "</p><p>" + str(n, "discription")
                    + "</p></body></html>");
        }
        m = Pattern.compile("/media/([A-Za-z0-9._-]+)").matcher(path);
        if (m.matches() && Files.isRegularFile(DIR.resolve("media").resolve(m.group(1)))) {
            return new Reply(200, contentType(m.group(1)), Files.readAllBytes(DIR.resolve("media").resolve(m.group(1))));
        }
        m = Pattern.compile("/bulletin/uploads/([^/]+)").matcher(path);
        if (m.matches() && uploads.containsKey(m.group(1))) {
            return new Reply(200, contentType(m.group(1)), uploads.get(m.group(1)));
        }
        return text(404, "text/plain", "not found: " + path);
    }

    JsonObject doLogin(String email, String loginType) {
        JsonObject user = null;
        for (JsonObject u : users) {
            if (Objects.equals(str(u, "email"), email) && Objects.equals(str(u, "loginType"), loginType)) {
                user = u;
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userid", String.valueOf(nextUserId++));
            user.addProperty("email", email);
            user.addProperty("loginType", loginType);
            users.add(user);
        }
        user.addProperty("otp", String.format("%06d", random.nextInt(1000000)));
        return user;
    }

    /** The user with this id and otp, or null. */
    JsonObject auth(String userid, String otp) {
        for (JsonObject u : users) {
            if (str(u, "userid").equals(userid) && str(u, "otp").equals(otp)) {
                return u;
            }
        }
        return null;
    }

    /** Published items of a category ("0" all, "98" headlines, "99" trending) in a language, in feed order. */
    List<JsonObject> feed(String category, String langID) {
        boolean knownLanguage = false;
        for (JsonElement l : seed.getAsJsonArray("languages")) {
            knownLanguage |= str(l.getAsJsonObject(), "id").equals(langID);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : news) {
            if (!str(n, "status").equals("ACTIVE") || (knownLanguage && !str(n, "langID").equals(langID))) continue;
            if ("0".equals(category) || "99".equals(category)
                    || ("98".equals(category) && n.get("isHeadline").getAsBoolean())
                    || str(n, "category").equals(category)) {
                items.add(n);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparingInt((JsonObject n) -> n.get("newsid").getAsInt()).reversed();
        items.sort("99".equals(category)
                ? Comparator.comparingInt((JsonObject n) -> n.get("views").getAsInt()).reversed().thenComparing(newest)
                : newest);
        return items;
    }

    /** The page after item lastId ("0" or "99999999": from the first), with the ad row inside it. */
    JsonArray page(List<JsonObject> items, String lastId, boolean withAd, boolean withStatus) {
        int start = items.size();
        if ("0".equals(lastId) || "99999999".equals(lastId)) {
            start = 0;
        }
        for (int i = 0; i < items.size(); i++) {
            if (str(items.get(i), "newsid").equals(lastId)) start = i + 1;
        }
        JsonArray page = new JsonArray();
        List<JsonObject> slice = items.subList(start, Math.min(items.size(), start + PAGE_SIZE));
        for (int i = 0; i < slice.size(); i++) {
            if (withAd && i == AD_AFTER) {
                JsonObject ad = new JsonObject();
                ad.addProperty("adddisplay", true);
                page.add(ad);
            }
            page.add(published(slice.get(i), withStatus));
        }
        return page;
    }

    /** The item with the fields the app reads, counts as decimal strings. */
    static JsonObject published(JsonObject n, boolean withStatus) {
        JsonObject out = new JsonObject();
        for (String f : NEWS_FIELDS) {
            out.addProperty(f, str(n, f));
        }
        if (withStatus) out.addProperty("status", str(n, "status"));
        return out;
    }

    JsonObject findNews(String newsid) {
        for (JsonObject n : news) {
            if (str(n, "newsid").equals(newsid)) return n;
        }
        return null;
    }

    String cityName(String cityId) {
        for (JsonElement s : seed.getAsJsonArray("states")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cities")) {
                if (str(c.getAsJsonObject(), "id").equals(cityId)) return str(c.getAsJsonObject(), "city");
            }
        }
        return "";
    }

    /** The pincodes of the city named (as city or sub-state), else of every city in the state named. */
    JsonArray pincodes(String city, String subState, String state) {
        JsonArray ofState = new JsonArray();
        for (JsonElement s : seed.getAsJsonArray("states")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cities")) {
                String name = str(c.getAsJsonObject(), "city");
                if (name.equalsIgnoreCase(String.valueOf(city)) || name.equalsIgnoreCase(String.valueOf(subState))) {
                    return c.getAsJsonObject().getAsJsonArray("pincodes");
                }
                if (str(s.getAsJsonObject(), "name").equalsIgnoreCase(String.valueOf(state))) {
                    ofState.addAll(c.getAsJsonObject().getAsJsonArray("pincodes"));
                }
            }
        }
        return ofState;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Puts the text fields into params (the file part's file name under "filename"); returns the file part's bytes. */
    static byte[] parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        byte[] file = null;
        // ISO-8859-1 maps each byte to one char and back, so the file bytes come through unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (name.group(1).equals("filename") && fileName.find()) {
                params.put("filename", fileName.group(1));
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                params.put(name.group(1), content);
            }
        }
        return file;
    }

    static String contentType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return name.endsWith(".mp4") ? "video/mp4" : type != null ? type : "application/octet-stream";
    }

    static Reply json(JsonElement body) {
        return text(200, "application/json; charset=utf-8", body.toString());
    }

    static Reply unauthorized() {
        return text(401, "text/plain", "wrong userid or otp");
    }

    static Reply text(int code, String type, String body) {
        return new Reply(code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }
}
