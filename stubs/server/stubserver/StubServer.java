/*
 * Stand-in for the app's backend (not the real service). One HTTP server on 127.0.0.1 answers
 * the paths of every API host the app calls (account, content, watch, billing, promotion,
 * viewer, notify, tracking v1/*, the config event stream), doing the work on the small data set
 * in data.json. Answers are shaped after the model classes the app parses; refusals come as
 * APIErrorModel bodies with the codes the app checks. The app is pointed here by the system
 * property zennorex.api.base (see vn.zennorex.app.app_new.network.ApiHost).
 *
 * Alone:  java -cp <classes>:gson-2.10.1.jar stubserver.StubServer [port] [data.json]
 * Tests:  StubServer s = StubServer.start(0); ... s.stop();
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.Fail;
import static stubserver.Store.Token;
import static stubserver.Store.arr;
import static stubserver.Store.flag;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * Every route is registered in the constructor before the HTTP server starts, so the routes list
 * never changes while requests run. Routes are tried in registration order.
 */
public final class StubServer {

    /** One request: path groups, query, form/multipart/JSON parameters, the Access-Token header. */
    static final class Call {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final byte[] body;
        JsonObject json = new JsonObject();
        Matcher m;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            // Leading and trailing slashes are cut, so patterns carry none; the path stays
            // percent-encoded until g() decodes one group.
            path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            // The whole body is read before any parsing and kept raw for routes such as the
            // tracking posts.
            body = ex.getRequestBody().readAllBytes();
            // String.valueOf turns a missing header into the text "null", so the checks below
            // never meet a null.
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            // The boundary comes from Content-Type without quotes, e.g. multipart/form-data;
            // boundary=xyz gives xyz.
            if (type.startsWith("multipart/")) multipart(text, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (type.contains("urlencoded")) form(text);
            else if (text.trim().startsWith("{")) {
                try {
                    // Only primitive members become parameters; nested ones such as an offer
                    // object stay reachable through json.
                    json = JsonParser.parseString(text).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet())
                        if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                } catch (RuntimeException ignored) {
                    // not JSON after all: the body stays unread as parameters
                }
            }
            // Query parameters come last and only fill names the body left empty, so a body value
            // wins over the query.
            form(ex.getRequestURI().getRawQuery());
        }

        private void form(String raw) {
            // No query string means nothing to add.
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                // A pair without = gives an empty value: "a&b=1" gives a = "" and b = "1".
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                // Within one form the first non-empty value of a repeated name wins.
                if (params.getOrDefault(k, "").isEmpty()) params.put(k, v);
            }
        }

        private void multipart(String text, String boundary) {
            // Splitting on the quoted boundary also gives the preamble and the closing --; pieces
            // without a blank line or a name are skipped.
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find()) continue;
                // The value is everything after the part's header block, less one trailing CRLF; a
                // later part with the same name replaces an earlier one.
                params.put(name.group(1), part.substring(split + 4).replaceAll("\r\n$", ""));
            }
        }

        String p(String name) {
            // A missing parameter reads as "", never null, which is why routes test isEmpty.
            return params.getOrDefault(name, "");
        }

        String g(int i) {
            // Decodes one group of the matched route; m is only set once dispatch has picked the
            // route.
            return URLDecoder.decode(m.group(i), StandardCharsets.UTF_8);
        }

        String token() {
            // The last non-empty Access-Token header wins; none gives "", which resolve refuses
            // with 401.
            List<String> values = ex.getRequestHeaders().get("Access-Token");
            String found = "";
            if (values != null) for (String v : values) if (!v.isEmpty()) found = v;
            return found;
        }

        String host() {
            // Built from the Host header, so image, media and auth links in answers point back at
            // the address the client used.
            String h = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (h == null ? "127.0.0.1" : h) + "/";
        }

        int page() {
            // Zero-based and never negative; a missing or non-numeric page gives 0.
            return Math.max(0, num(p("page"), 0));
        }

        int size(int fallback) {
            // size, then per_page, then limit, then the fallback, the first that parses; a result
            // of 0 or less also falls back, e.g. size=0 with fallback 24 gives 24.
            int s = num(p("size"), num(p("per_page"), num(p("limit"), fallback)));
            return s > 0 ? s : fallback;
        }
    }

    /** A non-default answer: status, headers, body. */
    static final class Reply {
        /**
         * Default 200; error() and redirects set their own.
         */
        int status = 200;
        final Map<String, String> headers = new LinkedHashMap<>();
        /**
         * handle serializes this only when raw is null; a null json gives an empty body.
         */
        JsonElement json;
        /**
         * Raw bytes, when set, are sent as they are, as for the generated images.
         */
        byte[] raw;
        String type = "application/json; charset=utf-8";

        Reply(JsonElement json) {
            this.json = json;
        }

        /**
         * Returns the same Reply so headers can be chained onto a constructor call.
         */
        Reply header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    /**
     * A handler returns a JsonElement, a Reply, or null for an OK message; dispatch casts any
     * other result to JsonElement, which fails and becomes a 500 answer.
     */
    interface Handler {
        Object run(Call c) throws Exception;
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    private final HttpServer http;
    /**
     * Every exchange runs on one of these daemon threads; an open event stream keeps its thread
     * until the stream ends.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    /**
     * Volatile because the event stream loops on pool threads read it while stop() clears it.
     */
    private volatile boolean running = true;
    final Store store;

    private StubServer(int port, Path data, long tokenTtlMillis) throws IOException {
        store = new Store(data, tokenTtlMillis);
        // Order matters inside each group: GET notify/message/list and notify/message/new, and GET
        // content/ribbon/rbcollection, are registered before the catch-all patterns that would
        // also match them.
        account();
        viewers();
        content();
        watch();
        billing();
        promotion();
        other();
        // Port 0 takes the port this JVM's first stand-in got: the app's clients keep the base URL
        // they read once, so every server of one test run answers on the same address.
        String samePort = System.getProperty("zennorex.stub.port");
        // Port 0 reuses the port recorded by the first server of this JVM, if any; otherwise 0
        // lets the system choose. Backlog 0 takes the system default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port == 0 && samePort != null ? Integer.parseInt(samePort) : port), 0);
        http.setExecutor(pool);
        // A single context takes every path; handle and dispatch do the routing.
        http.createContext("/", this::handle);
        http.start();
        // Only a server asked for port 0 records its port, and only after binding, so the recorded
        // value is a real port.
        if (port == 0) System.setProperty("zennorex.stub.port", String.valueOf(port()));
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with the default data set. */
    public static StubServer start(int port) throws IOException {
        return start(port, 0);
    }

    /** As start(port), with access tokens lasting tokenTtlMillis (0 = the data set's value). */
    public static StubServer start(int port, long tokenTtlMillis) throws IOException {
        // The data file is looked up on every start, from the system property or the default
        // places.
        return new StubServer(port, dataFile(System.getProperty("zennorex.stub.data")), tokenTtlMillis);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for -Dzennorex.api.base. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        // Cleared before the wake-up, so woken event streams see it and leave instead of sending
        // another keep-alive.
        running = false;
        // The wake-up needs the store's monitor because the streams wait on the store object.
        synchronized (store) {
            store.notifyAll();
        }
        // stop(0) closes at once without waiting for exchanges; shutdownNow then interrupts the
        // pool threads.
        http.stop(0);
        pool.shutdownNow();
    }

    /** Tracking and push-token posts received so far, oldest first. */
    public List<JsonObject> tracking() {
        synchronized (store) {
            // Copied under the lock so the caller gets a stable list while requests go on adding
            // to it.
            return new ArrayList<>(store.tracking);
        }
    }

    public static void main(String[] args) throws IOException {
        // A port argument wins, then the stub port system property, then 8080.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("zennorex.stub.port", 8080);
        // Set before start, which reads the data file property.
        if (args.length > 1) System.setProperty("zennorex.stub.data", args[1]);
        StubServer s = start(port);
        System.out.println("[stub] backend stand-in on " + s.baseUrl() + "  (run the app with -Dzennorex.api.base=" + s.baseUrl() + ")");
    }

    private static Path dataFile(String given) {
        if (given != null && !given.isEmpty()) return Paths.get(given);
        // Relative paths, so they resolve from the current working directory: the project folder
        // or one below it.
        for (String p : new String[]{"stubs/server/stubserver/data.json", "../stubs/server/stubserver/data.json"})
            if (Files.exists(Paths.get(p))) return Paths.get(p);
        throw new IllegalStateException("data.json not found: run from the project folder or set -Dzennorex.stub.data");
    }

    // ================= plumbing =================
    private void on(String method, String regex, Handler h) {
        // Routes are only added in the constructor, before the server starts.
        routes.add(new Route(method, Pattern.compile(regex), h));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Call c = new Call(ex);
            // The config event stream is served outside the store lock, since it stays open;
            // events takes the lock only for short spells.
            if (c.path.matches("appcfg/[^/]+/[^/]+/update")) {
                events(c);
                return;
            }
            // Every other route runs holding the store's monitor, so requests change the store one
            // at a time.
            synchronized (store) {
                r = dispatch(c);
            }
        } catch (Fail f) {
            // A refusal becomes an APIErrorModel body with the Fail's status.
            r = error(f);
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception, such as a field missing from the data file, becomes a 500 with
            // the exception's text.
            r = error(new Fail(500, 500, "Lỗi máy chủ: " + e));
        }
        // Bytes are made only here, so a route that set raw skips JSON altogether.
        if (r.raw == null) r.raw = (r.json == null ? "" : r.json.toString()).getBytes(StandardCharsets.UTF_8);
        System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.status);
        // Route headers go first and Content-Type last, so a route cannot override the type
        // through header().
        r.headers.forEach(ex.getResponseHeaders()::set);
        ex.getResponseHeaders().set("Content-Type", r.type);
        // In HttpServer, -1 means no body, while 0 would announce a chunked one.
        ex.sendResponseHeaders(r.status, r.raw.length == 0 ? -1 : r.raw.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.raw);
        }
    }

    private Reply dispatch(Call c) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(c.path);
            if (!m.matches()) continue;
            // A path that some route matches is remembered, so a method no route takes gives 405
            // instead of 404.
            pathKnown = true;
            if (!route.method.equals(c.method)) continue;
            // Stored on the call so the handler's g() reads this route's groups.
            c.m = m;
            Object out = route.handler.run(c);
            // A null result becomes {"message":"OK"}.
            return out instanceof Reply ? (Reply) out : new Reply(out == null ? message("OK") : (JsonElement) out);
        }
        throw new Fail(pathKnown ? 405 : 404, pathKnown ? 405 : 404, "Không có dịch vụ " + c.method + " /" + c.path);
    }

    /** The APIErrorModel body; the code goes in each field some caller reads. */
    private static Reply error(Fail f) {
        JsonObject b = new JsonObject();
        b.addProperty("message", f.getMessage());
        b.addProperty("messageEn", f.getMessage());
        b.addProperty("statusCode", f.http);
        b.addProperty("errorCode", f.code);
        // The same code goes into several fields, and error holds it as text, e.g. 1034 gives
        // "1034".
        b.addProperty("error_code", f.code);
        b.addProperty("code", f.code);
        b.addProperty("error", String.valueOf(f.code));
        // Extras come last, so an extra named like a standard field replaces it.
        f.extra.entrySet().forEach(e -> b.add(e.getKey(), e.getValue()));
        Reply r = new Reply(b);
        // The HTTP status comes from the Fail, while the body keeps the app code.
        r.status = f.http;
        return r;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static JsonObject with(JsonObject o, String k, Object v) {
        // Picks the Gson call for the value's type; anything else, null included, is stored as
        // String.valueOf text, so null becomes "null".
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, String.valueOf(v));
        return o;
    }

    static String sha256(String text) throws Exception {
        // Lower-case hex, two digits per byte, 64 characters in all.
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
            hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static int num(String s, int fallback) {
        try {
            // Any failure, null input included, gives the fallback: " 7 " gives 7, "7a" gives the
            // fallback.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static boolean yes(String s) {
        // Only "1" or "true" in any case count; anything else, "" included, is false.
        return s.equals("1") || s.equalsIgnoreCase("true");
    }

    private Token session(Call c) {
        // resolve has already refused a missing, unknown, withdrawn or expired token.
        Token t = store.resolve(c.token());
        // Refresh tokens are refused here; only account/validToken, which calls resolve directly,
        // accepts them.
        if (t.kind == 'R') throw new Fail(401, 401, "Mã làm mới không dùng để truy cập");
        return t;
    }

    /** The signed-in account, or a 1006 refusal for a guest. */
    private JsonObject user(Call c) {
        Token t = session(c);
        // A guest token passes session but is refused here with 1006.
        if (t.kind != 'A') throw new Fail(400, 1006, "Vui lòng đăng nhập để tiếp tục");
        return store.accounts.get(t.accountId);
    }

    /** The signed-in account, or null for a guest with a valid device token. */
    private JsonObject userOrGuest(Call c) {
        // A guest still needs a valid token: a request without one is refused by resolve with 401.
        Token t = session(c);
        return t.kind == 'A' ? store.accounts.get(t.accountId) : null;
    }

    /** The device behind the caller's token (signed-in or guest), or a new one. */
    private String deviceOf(Call c) {
        // Looks the token up without resolve, so an expired token still names its device; a
        // withdrawn or missing one registers a device from manufactureId or a fresh id.
        Token t = store.tokens.get(c.token());
        if (t != null) return t.deviceId;
        String id = c.p("manufactureId").isEmpty() ? store.newId("d") : c.p("manufactureId");
        store.device(id, c.params);
        return id;
    }

    /** Signs the account in on the caller's device: x-fim-atoken and x-fim-rtoken headers. */
    private Reply signIn(Call c, JsonObject account, JsonObject body, boolean byOtp) {
        String device = deviceOf(c);
        // Marks the device as signed in to this account, which account/devices lists and logout
        // clears.
        store.devices.get(device).addProperty("accountId", str(account, "id"));
        // A fresh access and refresh pair; the device's earlier tokens stay valid.
        Token a = store.issue('A', str(account, "id"), device);
        a.otpLogin = byOtp;
        Token r = store.issue('R', str(account, "id"), device);
        // The body gets Status 1 on top of what the caller put in.
        with(body, "Status", 1);
        return new Reply(body).header("x-fim-atoken", a.value).header("x-fim-rtoken", r.value);
    }

    // ================= account =================
    private void account() {
        on("POST", "account/device/new", c -> {
            // The app's manufactureId is the device id when given, so a reinstall finds the same
            // record; otherwise a new one is made.
            String id = c.p("manufactureId").isEmpty() ? store.newId("d") : c.p("manufactureId");
            store.device(id, c.params);
            // Guest and refresh tokens without an account; the body also carries the caller's IP.
            Token g = store.issue('G', null, id);
            Token r = store.issue('R', null, id);
            JsonObject b = with(message("OK"), "ip", c.ex.getRemoteAddress().getAddress().getHostAddress());
            return new Reply(b).header("x-fim-gtoken", g.value).header("x-fim-rtoken", r.value);
        });
        on("POST", "account/validToken", c -> {
            // Trades a refresh token, sent as Access-Token, for a new guest or access token.
            Token r = store.resolve(c.token());
            // Any other live kind is refused with 401.
            if (r.kind != 'R') throw new Fail(401, 401, "Mã làm mới không hợp lệ");
            // A refresh token without an account gives a guest token in x-fim-gtoken.
            if (r.accountId == null)
                return new Reply(message("OK")).header("x-fim-gtoken", store.issue('G', null, r.deviceId).value);
            JsonObject account = store.accounts.get(r.accountId);
            // A deleted account's tokens were withdrawn with 403/2006, so this check only meets
            // tokens issued later.
            if (account.has("deletedAt")) throw new Fail(403, 2006, "Tài khoản đã bị xoá");
            return new Reply(message("OK")).header("x-fim-atoken", store.issue('A', r.accountId, r.deviceId).value);
        });
        on("GET", "account/phone/check/([^/]+)", c -> {
            JsonObject a = store.accountByPhone(Store.validPhone(c.g(1)));
            // code 1 means the phone is registered; updated is true only when the account also has
            // a password.
            JsonObject b = with(message(a == null ? "Số điện thoại chưa đăng ký" : "Số điện thoại đã đăng ký"), "code", a == null ? 0 : 1);
            return with(b, "updated", a != null && !str(a, "password").isEmpty());
        });
        on("POST", "account/phone/checkPhoneOnly", c -> {
            String phone = Store.validPhone(c.p("phone"));
            JsonObject a = store.accountByPhone(phone);
            if (a != null) {
                // A registered phone gives 2013 if the account waits for deletion, else 1001.
                store.refuseDeleted(a);
                boolean social = !c.p("type").isEmpty() && !c.p("token").isEmpty();
                // errorSocial is 1 when the check came with a social type and token.
                throw new Fail(400, 1001, "Số điện thoại đã được đăng ký").with("errorSocial", social ? 1 : 0).with("voiceOTP", 0);
            }
            return with(with(message("Số điện thoại hợp lệ"), "telco", ""), "voiceOTP", 0);
        });
        // Sends a register OTP without checking the phone is free; the register route checks that.
        on("POST", "account/phone/verify", c -> otpReply(store.issueOtp(Store.validPhone(c.p("phone")), "register")));
        on("POST", "account/phone/forgot", c -> {
            String phone = Store.validPhone(c.p("phone"));
            JsonObject a = store.accountByPhone(phone);
            // Unknown phones get 1006 before any code is sent.
            if (a == null) throw new Fail(400, 1006, "Số điện thoại chưa đăng ký");
            store.refuseDeleted(a);
            return otpReply(store.issueOtp(phone, "forgot"));
        });
        on("POST", "account/phone/register", c -> {
            String phone = Store.validPhone(c.p("phone"));
            // The taken-phone check comes before the OTP, so it never uses up an attempt.
            if (store.accountByPhone(phone) != null) throw new Fail(400, 1001, "Số điện thoại đã được đăng ký");
            store.checkOtp(phone, c.p("code"), "register");
            JsonObject a = store.createAccount(phone);
            // The password is optional; without one the account signs in by OTP or social link.
            if (!c.p("password").isEmpty()) a.addProperty("password", c.p("password"));
            // A social type and id sent with the form are linked to the new account.
            linkSocial(c, a);
            // Registration counts as an OTP sign-in, so the session may set a password without a
            // current one.
            return signIn(c, a, accountInfo(a), true);
        });
        on("POST", "account/login", c -> {
            String phone = Store.phone(c.p("phone"));
            // With no valid phone but a social type, the account linked to that social id signs
            // in.
            if (phone.isEmpty() && !c.p("type").isEmpty()) {
                JsonObject a = store.accountBySocial(c.p("type"), socialId(c));
                // Not linked yet: the app asks for a phone to link or register it with.
                if (a == null) return with(message("Tài khoản mạng xã hội chưa liên kết"), "Status", 0);
                // A linked account waiting for deletion is refused with 2013.
                store.refuseDeleted(a);
                return signIn(c, a, accountInfo(a), false);
            }
            // Neither a valid phone nor a social type gives 1012.
            if (phone.isEmpty()) throw new Fail(400, 1012, "Số điện thoại không hợp lệ");
            JsonObject a = store.accountByPhone(phone);
            if (a == null) throw new Fail(400, 1006, "Số điện thoại chưa đăng ký");
            store.refuseDeleted(a);
            boolean byOtp = !c.p("code").isEmpty();
            // A code issued for forgot, register or login is accepted; without a code the stored
            // password must match, and an empty stored password always fails.
            if (byOtp) store.checkOtp(phone, c.p("code"), "forgot", "register", "login");
            else if (str(a, "password").isEmpty() || !str(a, "password").equals(c.p("password")))
                throw new Fail(400, 1060, "Mật khẩu không đúng");
            // A successful login also links a social account sent along with it.
            linkSocial(c, a);
            return signIn(c, a, accountInfo(a), byOtp);
        });
        on("POST", "account/validPasswordUser", c -> {
            // An account without a password passes when the password sent is also empty, since
            // both read "".
            if (!str(user(c), "password").equals(c.p("password"))) throw new Fail(400, 1060, "Mật khẩu không đúng");
            return with(new JsonObject(), "Status", 1);
        });
        on("GET", "account/info", c -> accountInfo(user(c)));
        on("GET", "account/info/package", c -> {
            JsonArray out = new JsonArray();
            // Only running subscriptions are listed, each as its productName.
            for (JsonElement s : store.subscriptions(user(c)))
                if (s.getAsJsonObject().get("statusExpire").getAsInt() == 1)
                    out.add(with(new JsonObject(), "info", str(s.getAsJsonObject(), "productName")));
            return out;
        });
        on("PUT", "account/termConditionConfirm", c -> {
            // Stored true; accountInfo reads a missing field as true as well.
            user(c).addProperty("termConditionConfirm", true);
            return message("OK");
        });
        // The optional path segment is ignored; each field changes only when sent non-empty.
        on("POST", "account/update(/[^/]+)?", c -> {
            JsonObject a = user(c);
            // session is read again for the device id and the otpLogin mark.
            Token t = session(c);
            if (!c.p("newPassword").isEmpty()) {
                boolean hasOld = !str(a, "password").isEmpty();
                // The current password is asked only when one exists and this session did not sign
                // in by OTP.
                if (hasOld && !t.otpLogin && !str(a, "password").equals(c.p("password")))
                    throw new Fail(400, 1060, "Mật khẩu hiện tại không đúng");
                // Checked after the current password, so a short new password with a wrong current
                // one gives 1060.
                if (c.p("newPassword").length() < 6) throw new Fail(400, 1061, "Mật khẩu cần ít nhất 6 ký tự");
                a.addProperty("password", c.p("newPassword"));
                // isRevoke signs out every other device with 493/2012; this device's tokens
                // survive.
                if (yes(c.p("isRevoke"))) store.revoke(str(a, "id"), null, t.deviceId, 493, 2012);
            }
            if (!c.p("fullName").isEmpty()) a.addProperty("fullName", c.p("fullName"));
            if (!c.p("gender").isEmpty()) a.addProperty("gender", c.p("gender"));
            // email wins over pendingEmail.
            String email = c.p("email").isEmpty() ? c.p("pendingEmail") : c.p("email");
            // A new address is only staged as pendingEmail with an OTP; email itself changes at
            // account/email/register. Inside the resend window the OTP step throws 1033 after
            // pendingEmail is already set.
            if (!email.isEmpty() && !email.equals(str(a, "email"))) {
                a.addProperty("pendingEmail", email);
                store.issueOtp(email, "email");
            } else if (c.params.containsKey("pendingEmail") && c.p("pendingEmail").isEmpty() && c.p("newPassword").isEmpty()
                    && c.p("fullName").isEmpty() && c.p("gender").isEmpty()) a.addProperty("pendingEmail", "");
            // isResend sends a fresh code to the staged address, subject to the same resend
            // window.
            if (yes(c.p("isResend")) && !str(a, "pendingEmail").isEmpty()) store.issueOtp(str(a, "pendingEmail"), "email");
            return message("Cập nhật thành công");
        });
        on("POST", "account/email/verify", c -> {
            JsonObject a = user(c);
            String email = c.p("email");
            // Needs one @ and a dot after it, with no spaces.
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, 1013, "Email không hợp lệ");
            a.addProperty("pendingEmail", email);
            return otpReply(store.issueOtp(email, "email"));
        });
        on("POST", "account/email/register", c -> {
            JsonObject a = user(c);
            // The OTP is keyed by the email sent, so the code must be the one sent to that
            // address.
            store.checkOtp(c.p("email"), c.p("otp"), "email");
            a.addProperty("email", c.p("email"));
            a.addProperty("pendingEmail", "");
            return message("Xác thực email thành công");
        });
        on("GET", "account/socialList", c -> {
            JsonArray out = new JsonArray();
            // The stored link objects are returned as they are.
            for (JsonElement s : arr(user(c), "socials")) out.add(s);
            return out;
        });
        on("POST", "account/socialLink", c -> {
            JsonObject a = user(c);
            if (c.p("type").isEmpty()) throw new Fail(400, 1014, "Thiếu loại tài khoản liên kết");
            // Refused only when another account holds the same type and id; linking the same
            // account again is skipped by linkSocial.
            JsonObject other = store.accountBySocial(c.p("type"), socialId(c));
            if (other != null && other != a) throw new Fail(400, 1015, "Tài khoản đã liên kết với số điện thoại khác").with("errorSocial", 2);
            linkSocial(c, a);
            return message("Liên kết thành công");
        });
        on("POST", "account/socialUnlink", c -> {
            JsonArray socials = arr(user(c), "socials");
            for (int i = socials.size() - 1; i >= 0; i--)
                if (str(socials.get(i).getAsJsonObject(), "type").equals(c.p("type"))) socials.remove(i);
            return message("Đã huỷ liên kết");
        });
        // Google's OAuth token endpoint: the server auth code of a Google sign-in for an access token of its user (the id token's sub).
        on("POST", "token", c -> {
            // The id token's segments split on dots; the second is the base64url JSON payload.
            String[] jwt = c.p("id_token").split("\\.");
            // Needs grant_type authorization_code, a code and an id_token of at least two
            // segments.
            if (!c.p("grant_type").equals("authorization_code") || c.p("code").isEmpty() || jwt.length < 2)
                throw new Fail(400, 400, "invalid_grant");
            // sub is the user's id at the provider, "" when the payload lacks it.
            String sub = str(JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject(), "sub");
            String access = "ya29." + store.newId("g");
            // socialId later maps this access token to that sub.
            store.socialGrants.put(access, sub);
            return with(with(with(new JsonObject(), "access_token", access), "token_type", "Bearer"), "expires_in", 3599);
        });
        // MoMo: a sign-in session whose page (below) the app opens; MoMo sends its user back to the app with an auth code.
        on("POST", "account/momoLogin", c -> with(new JsonObject(), "authUrl", c.host() + "stub/momo/auth?transId=" + store.newId("momo")));
        // Needs transId and wallet; the wallet becomes the provider user id behind the new auth
        // code.
        on("GET", "stub/momo/auth", c -> {
            if (c.p("transId").isEmpty() || c.p("wallet").isEmpty()) throw new Fail(400, 400, "Thiếu phiên hoặc ví MoMo");
            String code = store.newId("mc");
            store.socialGrants.put(code, c.p("wallet"));
            // Answers 302 to the app's own URI scheme with the auth code and the session id.
            Reply r = new Reply(null).header("Location", "vn.zennorex.app://momo?authCode=" + code + "&transId=" + c.p("transId"));
            r.status = 302;
            return r;
        });
        on("GET", "account/devices(/count)?", c -> {
            JsonObject a = user(c);
            Token t = session(c);
            JsonArray out = new JsonArray();
            for (JsonObject d : store.devices.values()) {
                // Only devices whose accountId is this account are listed.
                if (!str(a, "id").equals(str(d, "accountId"))) continue;
                // A copy, so dropping accountId and adding display fields leave the stored record
                // alone.
                JsonObject o = d.deepCopy();
                o.remove("accountId");
                for (String k : new String[]{"agent", "ip", "macAddress", "manufactureId", "platform", "pushToken"})
                    if (!o.has(k)) o.addProperty(k, "");
                with(o, "deviceName", str(d, "modelName").isEmpty() ? "Android" : str(d, "modelName"));
                // using and online mark only the device of the calling token.
                with(o, "using", str(d, "id").equals(t.deviceId) ? 1 : 0);
                with(o, "online", str(d, "id").equals(t.deviceId));
                with(o, "location", "");
                with(o, "icon", "");
                with(o, "updateAtTime", str(d, "updatedAt"));
                out.add(o);
            }
            return out;
        });
        on("POST", "account/device/revoke", c -> {
            JsonObject a = user(c);
            JsonObject d = store.devices.get(c.p("deviceId"));
            // A device of another account, or none, gives 1016.
            if (d == null || !str(a, "id").equals(str(d, "accountId"))) throw new Fail(404, 1016, "Không tìm thấy thiết bị");
            // Withdraws the account's tokens on that device with 499, then unlinks the device.
            store.revoke(str(a, "id"), str(d, "id"), null, 499, 499);
            d.remove("accountId");
            return message("Đã đăng xuất thiết bị");
        });
        on("GET", "account/logout", c -> {
            Token t = session(c);
            // A guest's logout only gets a new guest token; a signed-in one also withdraws that
            // device's account tokens with 499.
            if (t.kind == 'A') {
                store.revoke(t.accountId, t.deviceId, null, 499, 499);
                store.devices.get(t.deviceId).remove("accountId");
            }
            // The new guest token keeps the device in use without an account.
            return new Reply(message("Đăng xuất thành công")).header("x-fim-gtoken", store.issue('G', null, t.deviceId).value);
        });
        on("POST", "account/manage-account/delete", c -> {
            JsonObject a = user(c);
            // Two steps: without otp it sends a delete code; with the right one it marks the
            // account.
            if (c.p("otp").isEmpty()) {
                store.issueOtp(str(a, "phone"), "delete");
                return with(with(message("Đã gửi mã OTP"), "status", 1), "ttlResend", store.config.get("otpResendSeconds").getAsInt());
            }
            store.checkOtp(str(a, "phone"), c.p("otp"), "delete");
            // Epoch seconds, which deletionTime adds the wait to.
            a.addProperty("deletedAt", Instant.now().getEpochSecond());
            // Every token of the account on every device is withdrawn with 403/2006.
            store.revoke(str(a, "id"), null, null, 403, 2006);
            return with(with(message("Tài khoản sẽ bị xoá"), "status", 2), "ttl", store.config.get("deleteWaitDays").getAsInt());
        });
        on("POST", "account/manage-account/restore", c -> {
            String phone = Store.validPhone(c.p("phone"));
            JsonObject a = store.accountByPhone(phone);
            // Only an account marked deleted whose deletionTime is still ahead of now can come
            // back; otherwise 2015.
            if (a == null || !a.has("deletedAt") || store.deletionTime(a) < Instant.now().getEpochSecond())
                throw new Fail(400, 2015, "Không tìm thấy tài khoản");
            if (c.p("otp").isEmpty()) {
                // First step: a restore code and the resend wait.
                store.issueOtp(phone, "restore");
                return with(with(message("Đã gửi mã OTP"), "Status", 0), "ttlResend", store.config.get("otpResendSeconds").getAsInt());
            }
            store.checkOtp(phone, c.p("otp"), "restore");
            a.remove("deletedAt");
            // The restored account signs in at once, as an OTP session.
            return signIn(c, a, message("Khôi phục tài khoản thành công"), true);
        });
        on("POST", "account/quickLogin/generate", c -> {
            // the TV side of quick log-in, which the app itself never calls
            String code = String.format("%06d", (int) (Math.random() * 1_000_000));
            // The code maps to the device that asked, registered by deviceOf if new; a repeated
            // code replaces the older entry.
            store.quickLogins.put(code, deviceOf(c));
            System.out.println("[stub] quick log-in code for TV: " + code);
            return with(message("OK"), "otp", code);
        });
        on("POST", "account/quickLogin/confirmOtp", c -> {
            JsonObject a = user(c);
            // Removed before the check, so a code works once, right or wrong.
            String tv = store.quickLogins.remove(c.p("otp"));
            if (tv == null) throw new Fail(400, 1034, "Mã đăng nhập không đúng hoặc đã hết hạn");
            store.devices.get(tv).addProperty("accountId", str(a, "id"));
            // The TV device gets an access token, which this answer does not carry.
            store.issue('A', str(a, "id"), tv);
            return message("Đăng nhập TV thành công");
        });
        on("POST", "account/referral/get-code", c -> {
            JsonObject a = user(c);
            if (!c.p("phoneInvite").isEmpty()) {
                JsonObject inviter = store.accountByPhone(Store.validPhone(c.p("phoneInvite")));
                // An unknown inviter, or the account itself, gives 1017.
                if (inviter == null || inviter == a) throw new Fail(400, 1017, "Số điện thoại giới thiệu không hợp lệ");
                // The inviter is set once; a second one gives 1018.
                if (a.has("invitedBy")) throw new Fail(400, 1018, "Bạn đã nhập mã giới thiệu");
                a.addProperty("invitedBy", str(inviter, "id"));
            }
            // The account's referral code is its own phone.
            return message("Mã giới thiệu của bạn: " + str(a, "phone"));
        });
        // Status 1: the account may still enter the phone of whoever invited it
        on("GET", "account/referral/checkUserInvited", c -> with(new JsonObject(), "Status", user(c).has("invitedBy") ? 0 : 1));
        on("GET", "account/issues", c -> {
            JsonArray out = new JsonArray();
            // Copies of the data file's issue types, each marked status 1 and unchecked.
            for (JsonElement e : store.data.getAsJsonArray("issues"))
                out.add(with(with(e.getAsJsonObject().deepCopy(), "status", 1), "isChecked", false));
            return out;
        });
        on("POST", "account/create/issue", c -> {
            JsonObject a = user(c);
            // Keeps a copy of the whole JSON body, tagged with the account id.
            store.issues.add(with(c.json.deepCopy(), "accountId", str(a, "id")));
            return with(message("Đã gửi yêu cầu hỗ trợ"), "phone", str(a, "phone"));
        });
        on("POST", "account/pushToken/save", c -> {
            Token t = session(c);
            // Stored on the token's device and also recorded with the tracking posts.
            store.devices.get(t.deviceId).addProperty("pushToken", c.p("pushToken"));
            store.tracking.add(with(with(new JsonObject(), "kind", "pushToken"), "body", c.p("pushToken")));
            return message("OK");
        });
        on("GET", "account/version/check/([^/]+)/([^/]+)", c -> {
            JsonObject v = store.config.getAsJsonObject("version");
            // Below the lowest version still served: must update; below the latest: may update.
            boolean older = compareVersions(c.g(2), str(v, "latest")) < 0;
            // With minimum 2.0 and latest 2.3, version 1.9 gives forceupdate, 2.1 gives show, and
            // 2.3 or 2.3.0 give "".
            String code = compareVersions(c.g(2), str(v, "minimum")) < 0 ? "forceupdate" : older ? "show" : "";
            JsonObject b = with(message(code.isEmpty() ? "Bạn đang dùng phiên bản mới nhất" : str(v, "description")), "code", code);
            return with(with(b, "url", str(v, "url")), "description", str(v, "description"));
        });
        // data holds the app config serialized as a string, not as an object.
        on("POST", "account/check/appConfig", c -> with(new JsonObject(), "data", store.config.getAsJsonObject("app").toString()));
        on("GET", "account/appcfg/([^/]+)/([^/]+)", c -> store.config.getAsJsonObject("app"));
        // Every device is answered as being in Vietnam.
        on("GET", "account/devices/([^/]+)/isIpVn", c -> with(message("OK"), "isIpVn", true));
    }

    private JsonObject otpReply(String ignoredCode) {
        // The code is left out; the answer only gives the resend wait in seconds and errorCode 0.
        return with(with(message("Mã OTP đã được gửi"), "ttlResend", store.config.get("otpResendSeconds").getAsInt()), "errorCode", 0);
    }

    /** The user at the provider: the one a stand-in grant was issued for, else the id (or token) sent. */
    private String socialId(Call c) {
        // A grant from the token route or the wallet auth page wins, with a leading Bearer
        // removed.
        String grant = store.socialGrants.get(c.p("token").replaceFirst("^Bearer ", ""));
        if (grant != null) return grant;
        // Otherwise socialId, then id, then the token itself is taken as the provider user id.
        return !c.p("socialId").isEmpty() ? c.p("socialId") : !c.p("id").isEmpty() ? c.p("id") : c.p("token");
    }

    private void linkSocial(Call c, JsonObject a) {
        // Without a type or an id nothing is linked.
        if (c.p("type").isEmpty() || socialId(c).isEmpty()) return;
        JsonArray socials = arr(a, "socials");
        // One link per type: an existing link of that type stays and the new id is dropped.
        for (JsonElement s : socials) if (str(s.getAsJsonObject(), "type").equals(c.p("type"))) return;
        JsonObject s = new JsonObject();
        for (String k : new String[]{"type", "email", "fullName", "imageUrl"}) s.addProperty(k, c.p(k));
        s.addProperty("id", store.newId("s"));
        s.addProperty("socialId", socialId(c));
        s.addProperty("createdAt", Store.now());
        s.addProperty("updatedAt", Store.now());
        socials.add(s);
    }

    private JsonObject accountInfo(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "phone", "fullName", "email", "pendingEmail", "gender"}) o.addProperty(k, str(a, k));
        // Reads true when the field was never set; only an explicit false gives false.
        o.addProperty("termConditionConfirm", !a.has("termConditionConfirm") || flag(a, "termConditionConfirm"));
        o.addProperty("inActiveDelete", a.has("deletedAt"));
        JsonObject inviter = a.has("invitedBy") ? store.accounts.get(str(a, "invitedBy")) : null;
        o.addProperty("userInvite", inviter == null ? "" : str(inviter, "phone"));
        JsonArray subs = store.subscriptions(a);
        // packageName and packageId come from the first subscription, running or not.
        o.addProperty("packageName", subs.isEmpty() ? "" : str(subs.get(0).getAsJsonObject(), "productName"));
        o.addProperty("packageId", subs.isEmpty() ? "" : str(subs.get(0).getAsJsonObject(), "planId"));
        o.addProperty("message", "OK");
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Parts compare as numbers, a missing or non-numeric part as 0, so 2.10 is above 2.9
            // and 2.3 equals 2.3.0.
            int d = num(i < x.length ? x[i] : "0", 0) - num(i < y.length ? y[i] : "0", 0);
            if (d != 0) return d;
        }
        return 0;
    }

    // ================= viewers (lobby) =================
    private void viewers() {
        on("GET", "viewer/viewers", c -> {
            JsonArray out = new JsonArray();
            // Each viewer is sent through viewerOut, which hides the PIN.
            for (JsonElement v : arr(user(c), "viewers")) out.add(viewerOut(c, v.getAsJsonObject()));
            return out;
        });
        on("POST", "viewer/viewers", c -> {
            JsonObject a = user(c);
            // At most five viewers per account; a sixth gives 1019.
            if (arr(a, "viewers").size() >= 5) throw new Fail(400, 1019, "Mỗi tài khoản có tối đa 5 hồ sơ");
            if (c.p("name").trim().isEmpty()) throw new Fail(400, 1020, "Vui lòng nhập tên hồ sơ");
            JsonObject v = new JsonObject();
            v.addProperty("short_id", store.newId("v"));
            v.addProperty("name", c.p("name").trim());
            v.addProperty("is_kid", yes(c.p("is_kid")));
            v.addProperty("avatar_image_id", num(c.p("avatar_image_id"), 1));
            v.addProperty("is_pin_code_enforced", yes(c.p("is_pin_code_enforced")));
            // Defaults only fill what the lines above left unset, so a new viewer is never
            // primary.
            Store.viewerDefaults(v);
            // An empty pin_code leaves the viewer without a PIN.
            setPin(v, c.p("pin_code"));
            arr(a, "viewers").add(v);
            return viewerOut(c, v);
        });
        on("PUT", "viewer/viewers/([^/]+)", c -> {
            JsonObject v = viewerOf(c);
            // Only keys present in the request change; a name that is blank after trim gives 1020.
            if (c.params.containsKey("name")) {
                if (c.p("name").trim().isEmpty()) throw new Fail(400, 1020, "Vui lòng nhập tên hồ sơ");
                v.addProperty("name", c.p("name").trim());
            }
            for (String k : new String[]{"is_kid", "is_pin_code_enforced", "showfavorite"})
                if (c.params.containsKey(k)) v.addProperty(k, yes(c.p(k)));
            if (c.params.containsKey("avatar_image_id")) v.addProperty("avatar_image_id", num(c.p("avatar_image_id"), 1));
            // A PIN changes only when non-empty, so this route cannot clear one.
            if (!c.p("pin_code").isEmpty()) setPin(v, c.p("pin_code"));
            v.addProperty("updated_at", Store.now());
            return viewerOut(c, v);
        });
        on("DELETE", "viewer/viewers/([^/]+)", c -> {
            JsonObject v = viewerOf(c);
            // The primary viewer cannot be deleted (1021).
            if (flag(v, "is_primary")) throw new Fail(400, 1021, "Không thể xoá hồ sơ chính");
            arr(user(c), "viewers").remove(v);
            return message("Đã xoá hồ sơ");
        });
        on("POST", "viewer/viewers/([^/]+)/pin-code/set", c -> {
            setPin(viewerOf(c), c.p("pin_code"));
            return with(with(with(message("Đã cập nhật mã PIN"), "message_en", "PIN updated"), "error_code", 0), "is_valid", true);
        });
        on("POST", "viewer/viewers/([^/]+)/pin-code/validate", c -> {
            JsonObject v = viewerOf(c);
            // A viewer without a PIN accepts any input.
            boolean ok = !flag(v, "has_pin_code") || str(v, "pin_code").equals(c.p("pin_code"));
            return with(message(ok ? "Mã PIN đúng" : "Mã PIN không đúng"), "is_valid", ok);
        });
        on("GET", "viewer/avatar-images", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.data.getAsJsonArray("avatars")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                // location and url carry the same generated image address.
                out.add(with(with(o, "location", avatarUrl(c, o.get("id").getAsInt())), "url", avatarUrl(c, o.get("id").getAsInt())));
            }
            return out;
        });
        on("POST", "viewer/favorite/update/([^/]+)", c -> {
            JsonObject v = viewerOf(c);
            JsonArray list = new JsonArray();
            for (JsonElement e : c.json.has("list") ? c.json.getAsJsonArray("list") : new JsonArray())
                if (store.titles.containsKey(e.getAsString())) list.add(e);
            // The list is replaced by the ids from the JSON list that name known titles; others
            // are dropped.
            v.add("favorites", list);
            // After a save the picker flag showfavorite is turned off.
            v.addProperty("showfavorite", false);
            return message("Đã lưu phim yêu thích");
        });
    }

    private JsonObject viewerOf(Call c) {
        JsonObject v = store.viewer(user(c), c.g(1));
        // An unknown short_id gives 404 with app code 1001.
        if (v == null) throw new Fail(404, 1001, "Không tìm thấy hồ sơ");
        return v;
    }

    private static void setPin(JsonObject v, String pin) {
        // Empty clears the PIN; anything else must be exactly four digits, e.g. "012" gives 1022.
        if (!pin.isEmpty() && !pin.matches("[0-9]{4}")) throw new Fail(400, 1022, "Mã PIN gồm 4 chữ số");
        v.addProperty("pin_code", pin);
        v.addProperty("has_pin_code", !pin.isEmpty());
        // Clearing the PIN also turns its enforcement off.
        if (pin.isEmpty()) v.addProperty("is_pin_code_enforced", false);
    }

    private static String avatarUrl(Call c, int id) {
        return c.host() + "img/avatar-" + id + "/square.png";
    }

    private JsonObject viewerOut(Call c, JsonObject v) {
        JsonObject o = v.deepCopy();
        // The copy never carries the PIN; hash_pincode is String.hashCode in hex, e.g. "0000"
        // gives 1477632, hex 168c00.
        o.addProperty("pin_code", "");
        o.addProperty("hash_pincode", flag(v, "has_pin_code") ? Integer.toHexString(str(v, "pin_code").hashCode()) : "");
        o.addProperty("avatar_image_url", avatarUrl(c, v.get("avatar_image_id").getAsInt()));
        o.addProperty("isEmptyItem", false);
        return o;
    }

    // ================= content =================
    private void content() {
        on("GET", "content/page/([^/]+)", c -> {
            // Called only to refuse a request without a valid token.
            userOrGuest(c);
            JsonObject pages = store.data.getAsJsonObject("pages");
            // An unknown page name gives 404.
            if (!pages.has(c.g(1))) throw new Fail(404, 404, "Không tìm thấy trang");
            JsonArray widgets = new JsonArray();
            for (JsonElement id : pages.getAsJsonArray(c.g(1))) {
                // A page listing an id with no ribbon makes ribbonById throw, which becomes a 500.
                JsonObject r = ribbonById(id.getAsString());
                // The favourite-movie picker lists its ribbon's titles, one poster each, none picked yet.
                if (!c.g(1).equals("favorite-movie")) widgets.add(widget(r));
                else for (JsonElement t : arr(r, "items")) {
                    String titleId = t.getAsString();
                    JsonObject movie = with(with(with(new JsonObject(), "id", titleId), "slug", titleId), "name", str(title(titleId), "name"));
                    // Each widget's poster is the title's portrait image address.
                    widgets.add(with(widget(movie), "poster", str(images(c, titleId), "posterPortrait")));
                }
            }
            return with(new JsonObject(), "widgets", widgets);
        });
        on("GET", "content/ribbon/rbcollection", c -> {
            userOrGuest(c);
            JsonArray out = new JsonArray();
            // These urls get the host and content/ in front, unlike collections reached through a
            // ribbon.
            for (JsonElement e : store.data.getAsJsonArray("collections")) out.add(collection(c, e.getAsJsonObject(), c.host() + "content/"));
            return out;
        });
        on("GET", "content/ribbon/related/([^/]+)", c -> {
            userOrGuest(c);
            JsonObject t = title(c.g(1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.titles.values())
                for (JsonElement g : arr(t, "genre"))
                    if (o != t && Store.contains(arr(o, "genre"), g.getAsString()) && !out.contains(o)) out.add(o);
            // Every other title that shares a genre with it, in catalog order, each once.
            return docs(c, out, "Có thể bạn thích");
        });
        on("POST", "content/ribbon/mylist", c -> {
            // Fetched first, so a guest gets 1006 before an unknown title gets 404.
            JsonArray list = myList(c, true);
            title(c.p("titleId"));
            // Adding a title already in the list changes nothing.
            if (!Store.contains(list, c.p("titleId"))) list.add(c.p("titleId"));
            return message("Đã thêm vào danh sách");
        });
        on("DELETE", "content/ribbon/mylist", c -> {
            // Removing a title that is not listed is no error.
            Store.remove(myList(c, true), c.p("titleId"));
            return message("Đã xoá khỏi danh sách");
        });
        on("GET", "content/ribbon/([^/]+)", c -> {
            JsonObject account = userOrGuest(c);
            String slug = c.g(1);
            JsonObject r = ribbonBySlug(slug);
            // A Collection ribbon lists its collections instead of titles.
            if (r != null && str(r, "type").equals("Collection")) {
                JsonArray out = new JsonArray();
                for (JsonElement id : arr(r, "collections")) out.add(collection(c, collectionById(id.getAsString()), ""));
                return out;
            }
            // Without a ribbon the slug itself acts as the source, so mylist, cntwatching, rentals
            // and comingsoon also work as bare slugs.
            String source = r == null ? slug : str(r, "source");
            List<JsonObject> list = new ArrayList<>();
            // A ribbon without a source lists its own items.
            if (r != null && source.isEmpty()) for (JsonElement id : arr(r, "items")) list.add(title(id.getAsString()));
            else if (source.equals("mylist") || source.equals("cntwatching") || source.equals("rentals")) {
                // A guest gets empty personal lists.
                if (account != null) list = personal(c, account, source);
            } else if (source.equals("comingsoon")) {
                for (JsonObject t : store.titles.values()) if (t.has("comingSoon")) list.add(t);
            } else if (collectionBySlug(slug) != null) {
                for (JsonElement id : arr(collectionBySlug(slug), "items")) list.add(title(id.getAsString()));
            } else if (!store.genreName(slug).equals(slug)) {
                // A slug that genreName knows is a genre: its titles are listed.
                for (JsonObject t : store.titles.values()) if (Store.contains(arr(t, "genre"), slug)) list.add(t);
            } else throw new Fail(404, 404, "Không tìm thấy danh mục");
            // Without a ribbon the genre's display name, or the slug itself, names the list.
            return docs(c, list, r == null ? store.genreName(slug) : str(r, "name"));
        });
        on("GET", "content/genre", c -> {
            userOrGuest(c);
            JsonArray out = new JsonArray();
            for (JsonElement e : store.data.getAsJsonArray("genres")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                // id and name come from slug and display; type echoes the request's type
                // parameter.
                with(with(with(g, "id", str(g, "slug")), "name", str(g, "display")), "type", c.p("type"));
                out.add(with(g, "image", c.host() + "img/genre-" + str(g, "slug") + "/landscape.png"));
            }
            return out;
        });
        on("GET", "content/genre/([^/]+)", c -> {
            userOrGuest(c);
            String type = c.p("type");
            List<JsonObject> list = new ArrayList<>();
            // An empty type or "all" keeps every title of the genre; any other value must equal
            // the price type (AVOD, TVOD...) or movie or tvseries, in any case.
            for (JsonObject t : store.titles.values())
                if (Store.contains(arr(t, "genre"), c.g(1)) && (type.isEmpty() || type.equalsIgnoreCase("all")
                        || type.equalsIgnoreCase(str(t, "priceType")) || type.equalsIgnoreCase(Store.type(t)))) list.add(t);
            return docs(c, list, store.genreName(c.g(1)));
        });
        on("GET", "content/search(?:/([^/]+))?", c -> {
            userOrGuest(c);
            // The path segment wins over the genre parameter.
            String genre = c.m.group(1) == null ? c.p("genre") : c.g(1);
            List<JsonObject> list = new ArrayList<>();
            // Titles must match the query and, when a genre is given, carry its slug.
            for (JsonObject t : store.titles.values())
                if (store.matches(t, c.p("q")) && (genre.isEmpty() || Store.contains(arr(t, "genre"), genre))) list.add(t);
            JsonObject out = docs(c, list, "");
            if (list.isEmpty()) {
                // The recommendations stand on every page: the app lists them again with each answer that has no hits.
                JsonArray rec = new JsonArray();
                // The first six titles in catalog order.
                for (JsonObject t : new ArrayList<>(store.titles.values()).subList(0, Math.min(6, store.titles.size()))) rec.add(item(c, t));
                out.add("recDocs", rec);
                out.addProperty("recTotal", rec.size());
                out.addProperty("message", "Không tìm thấy kết quả cho \"" + c.p("q") + "\"");
                out.addProperty("recMessage", "Có thể bạn sẽ thích");
            }
            return out;
        });
        on("GET", "content/init-search", c -> {
            userOrGuest(c);
            // Every title in catalog order, paged by docs.
            return docs(c, new ArrayList<>(store.titles.values()), "");
        });
        on("GET", "content/suggest", c -> {
            userOrGuest(c);
            JsonArray terms = new JsonArray();
            String q = c.p("q");
            // A blank query gives no terms.
            if (!Store.fold(q).trim().isEmpty()) {
                // Each matching title becomes a term whose payload is a ?q= search for its full
                // name.
                for (JsonObject t : store.titles.values())
                    if (store.matches(t, q)) terms.add(term(str(t, "name"), "?q=" + URLEncoder.encode(str(t, "name"), StandardCharsets.UTF_8), "title"));
                // Genres match on their folded display name; the payload is /slug.
                for (JsonElement g : store.data.getAsJsonArray("genres"))
                    if (Store.fold(str(g.getAsJsonObject(), "display")).contains(Store.fold(q)))
                        terms.add(term(str(g.getAsJsonObject(), "display"), "/" + str(g.getAsJsonObject(), "slug"), "genre"));
            }
            return with(new JsonObject(), "terms", terms);
        });
        on("GET", "content/init-suggest-genre", c -> {
            userOrGuest(c);
            JsonArray terms = new JsonArray();
            for (JsonElement e : store.data.getAsJsonArray("genres")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject term = term(str(g, "display"), "/" + str(g, "slug"), "genre");
                with(with(term, "ribbon", str(g, "slug")), "image", c.host() + "img/genre-" + str(g, "slug") + "/landscape.png");
                terms.add(term);
            }
            return with(new JsonObject(), "terms", terms);
        });
        // A guest gets the detail without rentals, progress or own rating.
        on("GET", "content/title/([^/]+)", c -> detail(c, userOrGuest(c), title(c.g(1))));
        on("GET", "content/title", c -> {
            JsonObject account = userOrGuest(c);
            JsonObject t = store.titles.get(c.p("titleId"));
            // total counts the accounts that rated the title; an unknown titleId gives 0.
            int total = t == null ? 0 : obj(t, "ratings").size();
            // The caller's own rating from 1 to 5, or 0 for none or a guest.
            int mine = t == null || account == null ? 0 : num(str(obj(t, "ratings"), str(account, "id")), 0);
            return with(with(new JsonObject(), "totalReaction", String.valueOf(total)), "reaction", mine);
        });
        on("GET", "content/rating-movie", c -> {
            JsonObject a = user(c);
            JsonObject t = title(c.p("titleId"));
            // resultCode is 1 when this account has rated the title.
            boolean rated = obj(t, "ratings").has(str(a, "id"));
            return with(with(message(rated ? "Bạn đã đánh giá phim này" : "Bạn chưa đánh giá phim này"), "messageEn", ""), "resultCode", rated ? 1 : 0);
        });
        on("POST", "content/rating-movie", c -> {
            JsonObject a = user(c);
            int rating = num(c.p("rating"), 0);
            // Only whole ratings from 1 to 5 are taken; a non-number reads 0 and gives 1023.
            if (rating < 1 || rating > 5) throw new Fail(400, 1023, "Điểm đánh giá từ 1 đến 5");
            // Keyed by account id, so rating again replaces the earlier value.
            obj(title(c.p("titleId")), "ratings").addProperty(str(a, "id"), rating);
            return message("Cảm ơn bạn đã đánh giá");
        });
        on("GET", "content/comingsoonseen", c -> {
            JsonObject a = userOrGuest(c);
            // A guest sees an empty list.
            return with(message("OK"), "seen", a == null ? new JsonArray() : arr(a, "comingSoonSeen"));
        });
        on("PATCH", "content/comingsoonseen", c -> {
            JsonObject a = user(c);
            if (!c.p("titleId").isEmpty() && !Store.contains(arr(a, "comingSoonSeen"), c.p("titleId")))
                arr(a, "comingSoonSeen").add(c.p("titleId"));
            return message("OK");
        });
    }

    private static JsonObject term(String display, String payload, String type) {
        return with(with(with(new JsonObject(), "display", display), "payload", payload), "type", type);
    }

    private JsonObject title(String id) {
        JsonObject t = store.titles.get(id);
        if (t == null) throw new Fail(404, 404, "Không tìm thấy nội dung");
        return t;
    }

    private JsonObject ribbonById(String id) {
        // An unknown id throws IllegalStateException, so the request answers 500.
        for (JsonElement e : store.data.getAsJsonArray("ribbons")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new IllegalStateException("ribbon " + id);
    }

    private JsonObject ribbonBySlug(String slug) {
        // An unknown slug gives null, which the ribbon route uses to fall through to collections
        // and genres.
        for (JsonElement e : store.data.getAsJsonArray("ribbons")) if (str(e.getAsJsonObject(), "slug").equals(slug)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject collectionById(String id) {
        for (JsonElement e : store.data.getAsJsonArray("collections")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        // As ribbonById: a dangling id gives a 500 answer.
        throw new IllegalStateException("collection " + id);
    }

    private JsonObject collectionBySlug(String slug) {
        for (JsonElement e : store.data.getAsJsonArray("collections")) if (str(e.getAsJsonObject(), "slug").equals(slug)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject widget(JsonObject r) {
        JsonObject w = new JsonObject();
        for (String k : new String[]{"id", "slug", "name", "alternateName", "displayNameVi", "displayNameEn"})
            w.addProperty(k, k.equals("id") || k.equals("slug") ? str(r, k) : str(r, "name"));
        // All three type fields take the ribbon's type.
        for (String k : new String[]{"displayType", "displayTypeOriginal", "ribbonType"}) w.addProperty(k, str(r, "type"));
        w.addProperty("hideViewMore", false);
        w.addProperty("expand", 1);
        w.addProperty("poster", "");
        w.addProperty("isFavoriteMovie", false);
        JsonObject banners = new JsonObject();
        // Separate copies, so the two banner lists are independent of each other and of the
        // ribbon.
        banners.add("mobile", arr(r, "banners").deepCopy());
        banners.add("androidTablet", arr(r, "banners").deepCopy());
        w.add("banners", banners);
        return w;
    }

    /** A collection; its url is "ribbon/<slug>" after prefix (the old client adds its own content/ host). */
    private JsonObject collection(Call c, JsonObject col, String prefix) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "slug", "name"}) o.addProperty(k, str(col, k));
        o.addProperty("_id", str(col, "id"));
        o.addProperty("alternateName", str(col, "name"));
        o.addProperty("displayType", "Collection");
        // e.g. slug hot with prefix "" gives ribbon/hot; the collection list route puts host +
        // content/ in front.
        o.addProperty("url", prefix + "ribbon/" + str(col, "slug"));
        // Collection pictures come from the image route under the id "col-" + id.
        JsonObject image = images(c, "col-" + str(col, "id"));
        for (String k : new String[]{"backdrop", "posterLandscape", "posterPortrait"}) o.add(k, image.get(k));
        o.add("image", image);
        return o;
    }

    /** My list of the viewer the request is for (profile_id); a guest has none. */
    private JsonArray myList(Call c, boolean mustBeUser) {
        JsonObject a = mustBeUser ? user(c) : userOrGuest(c);
        // Lists live under the account's mylist, one per viewer short_id (see profileKey), created
        // empty on first use.
        return arr(obj(a, "mylist"), store.profileKey(a, c.p("profile_id")));
    }

    private List<JsonObject> personal(Call c, JsonObject account, String source) {
        List<JsonObject> out = new ArrayList<>();
        // myList checks the token again and refuses a guest, though personal is only reached with
        // an account.
        if (source.equals("mylist")) for (JsonElement id : myList(c, true)) out.add(title(id.getAsString()));
        // Continue-watching entries are kept per viewer, as the watch route writes them.
        if (source.equals("cntwatching"))
            for (JsonElement e : arr(obj(account, "watching"), store.profileKey(account, c.p("profile_id"))))
                out.add(title(str(e.getAsJsonObject(), "titleId")));
        if (source.equals("rentals"))
            for (JsonElement e : arr(account, "rentals"))
                if (store.rented(account, str(e.getAsJsonObject(), "titleId"))) out.add(title(str(e.getAsJsonObject(), "titleId")));
        return out;
    }

    /** A page of catalog items: {docs, total, ribbonName}, read by both the old and new clients. */
    private JsonObject docs(Call c, List<JsonObject> titles, String name) {
        // Zero-based pages: page 2 with size 24 covers items 48 to 71; a page past the end gives
        // empty docs while total still counts all.
        int size = c.size(24), from = Math.min(titles.size(), c.page() * size);
        JsonArray docs = new JsonArray();
        for (JsonObject t : titles.subList(from, Math.min(titles.size(), from + size))) docs.add(item(c, t));
        JsonObject o = with(with(new JsonObject(), "docs", docs), "total", titles.size());
        return with(with(with(with(o, "ribbonName", name), "message", ""), "recDocs", new JsonArray()), "recTotal", 0);
    }

    private static JsonObject images(Call c, String id) {
        JsonObject i = new JsonObject();
        // Each picture kind maps to one of three generated images: portrait, landscape or logo.
        String base = c.host() + "img/" + id + "/";
        for (String k : new String[]{"posterPortrait", "posterOriginal", "posterSponsor", "posterAward", "posterAwardTablet"})
            i.addProperty(k, base + "portrait.png");
        for (String k : new String[]{"posterLandscape", "backdrop", "banner", "thumbnail", "spotlight", "preview"})
            i.addProperty(k, base + "landscape.png");
        for (String k : new String[]{"titleDetailVn", "titleDetailEn", "titleSpotlightVn", "titleSpotlightEn", "titleOriginalVn", "titleOriginalEn", "originalVn"})
            i.addProperty(k, base + "logo.png");
        return i;
    }

    /** One catalog item in the shape the ribbon, search and list models share. */
    private JsonObject item(Call c, JsonObject t) {
        JsonObject o = new JsonObject();
        String id = str(t, "_id");
        for (String k : new String[]{"_id", "name", "alternateName", "priceType", "duration", "contentRating", "description"})
            o.addProperty(k, str(t, k));
        // The type follows Store.type: tvseries when seasons exist, else movie.
        o.addProperty("type", Store.type(t));
        o.addProperty("titleId", id);
        o.addProperty("slug", id);
        o.addProperty("legacy_id", id);
        // Every title, AVOD and TVOD included, needs a numeric plan, or this throws.
        o.addProperty("plan", t.get("plan").getAsInt());
        o.addProperty("disambiguatingDescription", str(t, "description"));
        // datePublished carries the year from the data file.
        o.addProperty("datePublished", str(t, "year"));
        o.addProperty("videoQuality", "HD");
        o.addProperty("inLanguage", "vi");
        o.addProperty("status", "published");
        o.addProperty("isKid", flag(t, "kid"));
        o.addProperty("digitalCinema", false);
        o.addProperty("hasTrailer", false);
        o.addProperty("hasLogo", 0);
        o.addProperty("seen", false);
        o.addProperty("linkAds", "");
        o.addProperty("rules", "");
        // genres as the names the app shows; the data set keeps their slugs
        JsonArray genres = new JsonArray();
        // Unknown slugs are shown as they are, since genreName returns them unchanged.
        for (JsonElement g : arr(t, "genre")) genres.add(store.genreName(g.getAsString()));
        o.add("genre", genres);
        o.add("director", arr(t, "director"));
        o.add("countryOfOrigin", arr(t, "country"));
        JsonArray actors = new JsonArray();
        for (JsonElement a : arr(t, "actor")) actors.add(with(with(new JsonObject(), "name", a.getAsString()), "role", ""));
        o.add("actor", actors);
        for (String k : new String[]{"audioQuality", "posterTag", "warningContent", "voiceOver", "productionCompany", "publisher", "tags"})
            o.add(k, new JsonArray());
        // Empty for AVOD and TVOD titles, so the app only shows plans on subscription titles.
        o.add("pricePackage", store.packages(t));
        JsonObject image = images(c, id);
        o.add("image", image);
        o.addProperty("backgroundSpotlight", str(image, "backdrop"));
        o.add("spotlight", with(with(with(new JsonObject(), "type", "image"), "description", str(t, "description")), "image", str(image, "spotlight")));
        boolean soon = t.has("comingSoon");
        o.add("comingSoon", with(with(with(message(soon ? "Sắp ra mắt" : ""), "hasSource", !soon), "isActive", soon), "date", str(t, "comingSoon")));
        // Epoch seconds; comingSoon must be an instant Instant.parse accepts.
        o.addProperty("comingSoonDate", soon ? Instant.parse(str(t, "comingSoon")).getEpochSecond() : 0);
        // Only titles with a price, the rentals, get a price block; its store product is "tvod_" +
        // id.
        if (t.has("price"))
            o.add("price", with(with(with(with(new JsonObject(), "price", t.get("price").getAsInt()), "googlePrice", t.get("price").getAsInt()),
                    "name", str(t, "name")), "googlePackage", "tvod_" + id));
        JsonObject extra = with(new JsonObject(), "titleID", id);
        if (t.has("ALID")) extra.addProperty("ALID", str(t, "ALID"));
        o.add("extra", extra);
        return o;
    }

    /** The title detail: the item plus seasons, episodes, video, rental and progress. */
    private JsonObject detail(Call c, JsonObject account, JsonObject t) {
        JsonObject o = item(c, t);
        JsonArray seasons = new JsonArray();
        int n = 0;
        for (JsonElement se : arr(t, "seasons")) {
            JsonObject s = se.getAsJsonObject();
            JsonArray eps = new JsonArray();
            int number = 0;
            for (JsonElement ee : arr(s, "episodes")) {
                JsonObject e = ee.getAsJsonObject();
                JsonObject ep = new JsonObject();
                ep.addProperty("_id", str(e, "_id"));
                ep.addProperty("episodeId", str(e, "_id"));
                ep.addProperty("alternateName", str(e, "alternateName"));
                // Episodes are numbered by position from 1 in each season, whatever the data file
                // says.
                ep.addProperty("episodeNumber", ++number);
                // A free episode is marked AVOD inside a paid title.
                ep.addProperty("priceType", flag(e, "free") ? "AVOD" : str(t, "priceType"));
                ep.addProperty("status", "published");
                ep.add("image", images(c, str(e, "_id")));
                ep.addProperty("poster", c.host() + "img/" + str(e, "_id") + "/landscape.png");
                // Each episode carries its own video with the episode's ALID.
                ep.add("video", video(str(e, "ALID"), t));
                eps.add(ep);
            }
            // Seasons are numbered by position across the title, from 1.
            JsonObject season = with(with(with(new JsonObject(), "_id", str(s, "_id")), "alternateName", str(s, "alternateName")), "seasonNumber", ++n);
            seasons.add(with(with(season, "numberOfEpisodes", eps.size()), "episode", eps));
        }
        o.add("containsSeason", seasons);
        o.addProperty("numberOfSeasons", seasons.size());
        // Only a title with its own ALID, a movie, gets a top-level video.
        if (t.has("ALID")) o.add("video", video(str(t, "ALID"), t));
        o.add("trailer", new JsonArray());
        o.add("autoplay", new JsonArray());
        o.addProperty("hasPromotion", false);
        o.addProperty("disableDownload", false);
        o.addProperty("watched", 0);
        int mine = account == null ? 0 : num(str(obj(t, "ratings"), str(account, "id")), 0);
        o.addProperty("reaction", mine);
        o.addProperty("totalLike", String.valueOf(obj(t, "ratings").size()));
        if (account != null) {
            // A live rental of the title is attached; if several entries match, the last one
            // stays.
            for (JsonElement e : arr(account, "rentals"))
                if (str(e.getAsJsonObject(), "titleId").equals(str(t, "_id")) && store.rented(account, str(t, "_id")))
                    o.add("rentals", e.getAsJsonObject().deepCopy());
            // Progress comes from the requested viewer's list.
            for (JsonElement e : arr(obj(account, "watching"), store.profileKey(account, c.p("profile_id"))))
                if (str(e.getAsJsonObject(), "titleId").equals(str(t, "_id"))) o.add("cntWatching", e.getAsJsonObject().deepCopy());
        }
        return o;
    }

    private static JsonObject video(String alid, JsonObject t) {
        JsonObject item = with(with(with(with(new JsonObject(), "ALID", alid), "status", "active"), "videoQuality", "HD"), "profileCode", "default");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject subtitle = with(with(new JsonObject(), "lang", "vi"), "type", "srt");
        JsonArray subs = new JsonArray();
        subs.add(subtitle);
        JsonArray audio = new JsonArray();
        audio.add("vi");
        // The data file gives duration in minutes; the video wants seconds: 95 gives 5700.
        JsonObject features = with(with(with(new JsonObject(), "duration", num(str(t, "duration"), 0) * 60), "subtitle", subs), "audioLang", audio);
        // VCID is "vc-" + ALID.
        return with(with(with(new JsonObject(), "VCID", "vc-" + alid), "videoItems", items), "features", features);
    }

    // ================= watch =================
    private void watch() {
        on("GET", "watch/sessions/([^/]+)", c -> {
            session(c);
            // Sessions exist only once a play has made one; data without sessions gives 404.
            if (!store.data.has("sessions") || !store.data.getAsJsonObject("sessions").has(c.g(1)))
                throw new Fail(404, 404, "Phiên xem không tồn tại");
            return store.data.getAsJsonObject("sessions").get(c.g(1));
        });
        on("DELETE", "watch/sessions/([^/]+)", c -> {
            session(c);
            // Removing an unknown id is no error.
            obj(store.data, "sessions").remove(c.g(1));
            return message("OK");
        });
        on("GET", "watch/([^/]+)", c -> {
            JsonObject account = userOrGuest(c);
            // The ALID may name a movie or an episode; the map gives its title, season and
            // episode.
            JsonObject ref = store.alids.get(c.g(1));
            if (ref == null) throw new Fail(404, 404, "Không tìm thấy nội dung");
            JsonObject t = ref.getAsJsonObject("title"), ep = ref.has("episode") ? ref.getAsJsonObject("episode") : null;
            // A refusal is 1002 whatever the reason, with a text for rental or for plan.
            if (!store.entitled(account, t, ep))
                throw new Fail(400, 1002, str(t, "priceType").equals("TVOD") ? "Bạn cần thuê phim này để xem"
                        : "Gói của bạn chưa bao gồm nội dung này, vui lòng đăng ký gói");
            String sessionId = store.newId("ws");
            // A download (isDownload=1) gets the DASH rendition: the SDK's downloaders read DASH, Smooth Streaming or files.
            String manifest = "1".equals(c.p("isDownload")) ? "/manifest.mpd" : "/index.m3u8";
            // The play link points at this server's media path; only one link is given.
            JsonObject link = with(with(with(with(new JsonObject(), "playlist", c.host() + "media/" + c.g(1) + manifest),
                    "priority", 1), "thumbnails", ""), "legacyThumbnails", "");
            JsonArray links = new JsonArray();
            links.add(link);
            JsonObject o = with(with(with(new JsonObject(), "assetId", c.g(1)), "sessionPlayId", sessionId), "playLinks", links);
            with(with(with(o, "castPlayLinks", links.deepCopy()), "licenseServer", ""), "merchant", "");
            with(with(with(o, "expiration", 21600), "totalDuration", num(str(t, "duration"), 0) * 60), "transcodeType", "HLS");
            with(with(o, "isBlockDownload", false), "movieId", str(t, "_id"));
            // The skip-intro marker is always the first 30 seconds.
            JsonObject markers = with(new JsonObject(), "skipIntro", with(with(with(new JsonObject(), "start", 0), "end", 30), "duration", 30));
            // A movie or a last episode gets no next-episode marker.
            String next = nextEpisode(t, ep);
            if (next != null) markers.add("nextEpisode", with(new JsonObject(), "alid", next));
            with(markers, "message", "");
            o.add("markers", markers);
            JsonObject info = with(with(with(new JsonObject(), "titleId", str(t, "_id")), "name", str(t, "name")), "type", Store.type(t));
            if (ep != null) with(with(info, "episodeId", str(ep, "_id")), "seasonId", str(ref.getAsJsonObject("season"), "_id"));
            o.add("info", info);
            // Each play stores a session under data.sessions, which the session routes read and
            // delete.
            obj(store.data, "sessions").add(sessionId, with(with(new JsonObject(), "ALID", c.g(1)), "status", "playing"));
            if (account != null) {
                // A signed-in play moves the title to the end of the viewer's continue-watching
                // list with continueAt back at 0.
                JsonArray watching = arr(obj(account, "watching"), store.profileKey(account, c.p("profile_id")));
                for (int i = watching.size() - 1; i >= 0; i--)
                    if (str(watching.get(i).getAsJsonObject(), "titleId").equals(str(t, "_id"))) watching.remove(i);
                JsonObject w = with(with(with(new JsonObject(), "titleID", str(t, "_id")), "titleId", str(t, "_id")), "ALID", c.g(1));
                watching.add(with(with(with(w, "continueAt", 0), "duration", num(str(t, "duration"), 0) * 60), "language", "vi"));
            }
            return o;
        });
    }

    private static String nextEpisode(JsonObject t, JsonObject ep) {
        boolean take = false;
        // Walks every season in order, so the last episode of one season is followed by the first
        // of the next.
        for (JsonElement s : arr(t, "seasons"))
            for (JsonElement e : arr(s.getAsJsonObject(), "episodes")) {
                // The episode right after the one found is returned.
                if (take) return str(e.getAsJsonObject(), "ALID");
                // Compared by identity with the episode the alids map gave; null ep never matches,
                // so a movie gives null.
                take = e.getAsJsonObject() == ep;
            }
        return null;
    }

    // ================= billing =================
    private void billing() {
        on("GET", "billing/subscription/getSubscriptionInfo", c -> {
            JsonObject a = userOrGuest(c);
            JsonArray running = new JsonArray();
            // Only running subscriptions are listed; a guest gets empty lists.
            for (JsonElement s : store.subscriptions(a)) if (s.getAsJsonObject().get("statusExpire").getAsInt() == 1) running.add(s);
            return with(with(with(message("OK"), "error", 0), "data", running), "moviepass", store.moviePasses(a));
        });
        on("GET", "billing/subscription/checkSubsExist", c -> {
            JsonArray subs = store.subscriptions(user(c));
            boolean expired = false;
            // Set when any subscription has expired.
            for (JsonElement s : subs) expired |= s.getAsJsonObject().get("statusExpire").getAsInt() == 0;
            JsonObject o = with(with(message("OK"), "code", 200), "data", with(new JsonObject(), "exist", subs.size() > 0));
            // true only when something has expired and no plan is running.
            return with(o, "subsExistAndExpired", expired && store.planRank(user(c)) == 0);
        });
        on("GET", "billing/subscription/checkLastTransMethod", c -> {
            JsonArray tx = arr(user(c), "transactions");
            // The method of the most recent transaction, "" when there is none.
            String method = tx.isEmpty() ? "" : str(tx.get(tx.size() - 1).getAsJsonObject(), "paymentMethod");
            return with(with(message("OK"), "code", 200), "data", with(new JsonObject(), "method", method));
        });
        on("GET", "billing/transaction/getHistoryTransactions", c -> {
            JsonArray tx = arr(user(c), "transactions");
            // totalPage is at least 1 even with no transactions; pages count from 1.
            int limit = c.size(10), total = Math.max(1, (tx.size() + limit - 1) / limit), page = Math.max(1, num(c.p("page"), 1));
            JsonArray items = new JsonArray();
            // Newest first: with 25 transactions and limit 10, page 3 starts at index 4 and shows
            // the five oldest.
            for (int i = tx.size() - 1 - (page - 1) * limit, k = 0; i >= 0 && k < limit; i--, k++)
                items.add(with(tx.get(i).getAsJsonObject().deepCopy(), "createdAt", Store.time(str(tx.get(i).getAsJsonObject(), "createdAt"))));
            // nextPage is text, "" on the last page.
            JsonObject pagination = with(with(with(with(new JsonObject(), "currentPage", page), "totalPage", total), "limit", limit),
                    "nextPage", page < total ? String.valueOf(page + 1) : "");
            return with(with(message("OK"), "error", 0), "data", with(with(new JsonObject(), "items", items), "pagination", pagination));
        });
        on("POST", "billing/subscription/(buy|androidCreateTxn)", c -> {
            // The offer is the nested offer object when present, else the whole JSON body.
            JsonObject a = user(c), offer = c.json.has("offer") && c.json.get("offer").isJsonObject() ? c.json.getAsJsonObject("offer") : c.json;
            // a free rental is granted here only when the account still holds a voucher for that title
            JsonObject voucher = str(offer, "totalPriceOffer").equals("0") ? freeRental(a, str(offer, "titleId"), "") : null;
            // Only the buy path completes a free rental; androidCreateTxn and every priced offer
            // just record a PENDING transaction.
            if (voucher != null && c.path.endsWith("buy")) {
                rent(a, voucher);
                JsonObject tx = record(c, a, "SUCCESS");
                JsonObject data = with(with(new JsonObject(), "txnId", str(tx, "transactionId")), "status", "SUCCESS");
                return with(with(with(message("Thanh toán thành công"), "error", 0), "data", data), "txnId", str(tx, "transactionId"));
            }
            JsonObject tx = record(c, a, "PENDING");
            JsonObject data = with(with(new JsonObject(), "txnId", str(tx, "transactionId")), "status", "PENDING");
            return with(with(with(message("Đã tạo giao dịch, chờ xác nhận thanh toán"), "error", 0), "data", data), "txnId", str(tx, "transactionId"));
        });
        on("POST", "billing/android/(iapCallback|iapRestore)", c -> {
            // Records an UNVERIFIED transaction, then always refuses with 1024; no package is
            // granted.
            record(c, user(c), "UNVERIFIED");
            throw new Fail(400, 1024, "Không xác minh được giao dịch với cửa hàng ứng dụng");
        });
        on("GET", "billing/channel/channelAndMethod", c -> with(with(message("OK"), "error", 0), "data", new JsonArray()));
    }

    /** Records a purchase attempt; it never grants a package by itself. */
    private JsonObject record(Call c, JsonObject a, String status) {
        JsonObject offer = c.json.has("offer") && c.json.get("offer").isJsonObject() ? c.json.getAsJsonObject("offer") : c.json;
        JsonObject tx = new JsonObject();
        tx.addProperty("transactionId", store.newId("tx"));
        tx.addProperty("hashId", str(tx, "transactionId"));
        tx.addProperty("createdAt", Store.now());
        // planId, or productId when planId is empty.
        tx.addProperty("planId", str(offer, "planId").isEmpty() ? str(offer, "productId") : str(offer, "planId"));
        tx.addProperty("titleId", str(offer, "titleId"));
        // amount is kept as text, "0" when no price was sent.
        tx.addProperty("amount", str(offer, "totalPriceOffer").isEmpty() ? "0" : str(offer, "totalPriceOffer"));
        // The product type defaults to SVOD.
        tx.addProperty("type", str(offer, "productType").isEmpty() ? "SVOD" : str(offer, "productType"));
        tx.addProperty("paymentMethod", "google_play");
        tx.addProperty("methodName", "ANDROID_IN_APP_PURCHASE");
        for (String k : new String[]{"panLast4", "momoWalletId", "zaloWalletId", "fundiinWalletId"}) tx.addProperty(k, "");
        tx.addProperty("status", status);
        // Appended, so the last entry is the newest, which the history and last-method routes rely
        // on.
        arr(a, "transactions").add(tx);
        return tx;
    }

    // ================= promotion =================
    private void promotion() {
        on("GET", "promotion/v2/onboarding", c -> {
            session(c);
            JsonArray out = new JsonArray();
            for (JsonElement e : store.config.getAsJsonArray("onboarding")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                // Onboarding images are generated per onboarding id.
                String img = c.host() + "img/" + str(o, "id") + "/";
                for (String k : new String[]{"backgroundImage", "ipadPortraitImage", "tabletPortraitImage"}) o.addProperty(k, img + "portrait.png");
                out.add(with(o, "tabletLandscapeImage", img + "landscape.png"));
            }
            return with(with(message("OK"), "code", 200), "data", out);
        });
        on("POST", "promotion/v2/onboarding/ack", c -> message("OK"));
        on("GET", "promotion/v2/checkTrial", c -> {
            user(c);
            // No trial is ever offered.
            return with(with(message("Không có ưu đãi dùng thử"), "error", 0), "data", false);
        });
        on("POST", "promotion/v2/getOffer(MoviePass)?", c -> {
            JsonObject a = userOrGuest(c);
            JsonObject svod = new JsonObject();
            JsonArray display = new JsonArray();
            for (JsonElement e : store.data.getAsJsonArray("plans")) {
                // Each plan's offer is priced with the chosen addon, or with any usable plan
                // voucher when none is chosen.
                JsonObject p = e.getAsJsonObject(), item = offer(p, a, c.p("addon"));
                JsonArray mob = new JsonArray();
                mob.add(item);
                // Keyed by the lower-case planId.
                svod.add(str(p, "planId").toLowerCase(), with(new JsonObject(), "MOB", mob));
                display.add(item.deepCopy());
            }
            JsonArray tvod = new JsonArray();
            JsonObject t = store.titles.get(c.p("titleId"));
            // A rental offer is added only for a TVOD title named by titleId.
            if (t != null && str(t, "priceType").equals("TVOD")) {
                JsonObject item = with(with(with(new JsonObject(), "titleId", str(t, "_id")), "ALID", str(t, "ALID")), "productId", "tvod_" + str(t, "_id"));
                with(with(with(item, "productName", "Thuê phim " + str(t, "name")), "price", t.get("price").getAsInt()), "totalPriceOffer", t.get("price").getAsInt());
                // checkout names the film by productNameKnownAs and its picture quality by profileType
                with(with(item, "productNameKnownAs", str(t, "name")), "profileType", "HD");
                // The item is added before its price may drop to 0 and copied for packageDisplay
                // after that, so both show the change.
                tvod.add(with(with(with(item, "priceGoogle", "tvod_" + str(t, "_id")), "productType", "TVOD"), "offerType", "TVOD"));
                // a chosen voucher that rents this very title makes its offer free
                if (a != null && freeRental(a, str(t, "_id"), c.p("addon")) != null) item.addProperty("totalPriceOffer", 0);
            }
            // The MoviePass path leaves the svod parts empty and lists only the title's rental.
            boolean moviePass = c.path.endsWith("MoviePass");
            JsonObject non = with(with(new JsonObject(), "svod", moviePass ? new JsonObject() : svod), "tvod", with(new JsonObject(), "MOB", tvod));
            JsonObject pkg = with(with(with(new JsonObject(), "svod", moviePass ? new JsonArray() : display), "tvod", tvod.deepCopy()), "moviePass", new JsonArray());
            JsonObject data = with(with(with(with(new JsonObject(), "promotions", new JsonArray()), "nonPromotionOffers", non), "packageDisplay", pkg), "upsales", new JsonArray());
            return with(with(message("OK"), "error", 0), "data", with(data, "trialInfo", new JsonObject()));
        });
        on("GET", "promotion/v2/packageDisplay", c -> {
            session(c);
            return with(with(new JsonObject(), "error", 0), "data", new JsonObject());
        });
        on("GET", "promotion/v2/getPartners", c -> {
            session(c);
            JsonArray list = new JsonArray();
            list.add(with(with(with(new JsonObject(), "type", "voucher"), "name", "Mã khuyến mãi"), "id", "voucher"));
            return with(with(message("OK"), "error", 0), "data", list);
        });
        on("POST", "promotion/v2/activeCode", c -> {
            JsonObject a = user(c);
            JsonObject v = null;
            // Code match is trimmed and case-insensitive; if several vouchers match, the last one
            // wins.
            for (JsonElement e : store.data.getAsJsonArray("vouchers"))
                if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(c.p("code").trim())) v = e.getAsJsonObject();
            if (v == null) throw new Fail(400, 1056, "Mã khuyến mãi không hợp lệ");
            // A code the account already holds gives 1059.
            for (JsonElement e : arr(a, "addons"))
                if (str(e.getAsJsonObject(), "activeCode").equalsIgnoreCase(str(v, "code"))) throw new Fail(400, 1059, "Mã đã được sử dụng");
            int used = v.has("used") ? v.get("used").getAsInt() : 0;
            // A voucher used its quantity times gives 1057.
            if (used >= v.get("quantity").getAsInt()) throw new Fail(400, 1057, "Mã đã hết lượt sử dụng");
            JsonObject addon = addon(v);
            // Without force the voucher is only previewed: it is listed in the answer but neither
            // used nor stored.
            if (yes(c.p("force"))) {
                v.addProperty("used", used + 1);
                arr(a, "addons").add(addon);
            }
            // the activation answer's item (ItemPromotionActiveCodeModel) reads type as a number: 1 SVOD, 2 TVOD
            JsonArray list = new JsonArray();
            // The answer's copy has type as a number, while the stored addon keeps the text.
            list.add(with(addon.deepCopy(), "type", "TVOD".equals(str(v, "type")) ? 2 : 1));
            return with(with(message("OK"), "error", 0), "data", list);
        });
        on("GET", "promotion/v2/addons", c -> with(with(message("OK"), "error", 0), "data", usable(user(c))));
        on("POST", "promotion/v2/addons/list", c -> {
            JsonArray list = new JsonArray();
            // With no titleId every usable addon is listed; otherwise only those for the title or
            // for planId.
            for (JsonElement e : usable(user(c)))
                if (c.p("titleId").isEmpty() || str(e.getAsJsonObject(), "titleId").equals(c.p("titleId"))
                        || str(e.getAsJsonObject(), "planId").equalsIgnoreCase(c.p("planId")))
                    list.add(with(e.getAsJsonObject(), "selected", String.valueOf(str(e.getAsJsonObject(), "addonId").equals(c.p("addon")))));
            // selected is the text "true" or "false", true for the addon the request names.
            JsonObject data = with(with(new JsonObject(), "addon", list), "total", list.size());
            return with(with(with(message("OK"), "error", 0), "data", data), "addonList", list.deepCopy());
        });
        on("POST", "promotion/v2/addons/list/all", c -> {
            JsonArray active = usable(user(c)), inactive = new JsonArray();
            // Used addons are listed as stored, so they carry canUse false.
            for (JsonElement e : arr(user(c), "addons")) if (!flag(e.getAsJsonObject(), "canUse")) inactive.add(e);
            return with(with(message("OK"), "error", 0), "data", with(with(new JsonObject(), "active", active), "inActive", inactive));
        });
        on("POST", "promotion/v2/addons/valid", c -> {
            // The addon must be usable now; a used or unknown one gives 1058.
            for (JsonElement e : usable(user(c)))
                if (str(e.getAsJsonObject(), "addonId").equals(c.p("addon"))) return with(with(message("OK"), "error", 0), "data", true);
            throw new Fail(400, 1058, "Ưu đãi không còn hiệu lực");
        });
        on("POST", "promotion/v2/addon/active", c -> {
            JsonObject a = user(c);
            for (JsonElement e : usable(a)) {
                JsonObject ad = e.getAsJsonObject();
                if (!str(ad, "addonId").equals(c.p("addonId"))) continue;
                // Only a TVOD voucher activates here; a plan voucher gives 1058, since it applies
                // at checkout.
                if (!str(ad, "type").equals("TVOD"))
                    throw new Fail(400, 1058, "Ưu đãi này dùng khi thanh toán gói");
                rent(a, ad);
                return with(with(message("Kích hoạt thành công"), "error", 0), "data", "OK");
            }
            throw new Fail(400, 1058, "Ưu đãi không còn hiệu lực");
        });
        on("POST", "promotion/v2/activeTvod", c -> {
            user(c);
            // Always refused with 1002.
            throw new Fail(400, 1002, "Cần thanh toán để thuê phim");
        });
        on("POST", "promotion/v2/cinemaBranch", c -> with(with(message("OK"), "error", 0), "data", new JsonArray()));
        on("GET", "promotion/v2/floating/display", c -> {
            JsonObject a = userOrGuest(c);
            // buySvod is true when no plan is running, guests included.
            return with(with(message(""), "status", false), "buySvod", store.planRank(a) == 0);
        });
    }

    private JsonObject offer(JsonObject p, JsonObject account, String addonId) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"productId", "productName", "planId"}) o.addProperty(k, str(p, k));
        o.addProperty("productNameKnownAs", str(p, "productName"));
        int price = p.get("price").getAsInt();
        JsonObject voucher = planVoucher(account, p, addonId);
        // Integer arithmetic: price 120000 with 25% off gives 120000 × 75 / 100 = 90000.
        int pay = voucher == null ? price : price * (100 - voucher.get("discountPercent").getAsInt()) / 100;
        o.addProperty("plan", p.get("plan").getAsInt());
        o.addProperty("price", price);
        o.addProperty("totalPriceOffer", pay);
        // the store's product id, which the app buys through Play Billing
        o.addProperty("priceGoogle", str(p, "productId"));
        // in months (checkout adds them to today for the renewal date); the data set gives days
        o.addProperty("length", Math.max(1, Math.round(p.get("length").getAsInt() / 30f)));
        o.addProperty("productType", "SVOD");
        o.addProperty("offerType", "SVOD");
        o.addProperty("channelType", "google_play");
        o.addProperty("typePackageSVOD", str(p, "planId").toLowerCase());
        o.addProperty("userId", account == null ? "" : str(account, "id"));
        JsonArray addons = new JsonArray();
        // The voucher's saving goes in priceVoucher, e.g. 120000 − 90000 = 30000.
        if (voucher != null) addons.add(with(with(with(with(new JsonObject(), "activeCode", str(voucher, "activeCode")),
                "campaignName", str(voucher, "addonName")), "priceVoucher", price - pay), "groupInfo", with(new JsonObject(), "name", str(voucher, "group"))));
        o.add("addons", addons);
        // what the plan screens show: the plan's title, length and price (the plans' rows read price.value,
        // checkout reads valueNumber, the lengths' rows display and, struck through, the price before a voucher)
        String length = p.get("length").getAsInt() + " ngày";
        // pay 90000 over 30 days gives value "90.000đ/30 ngày", valueNumber "90000" and display
        // "90.000đ".
        JsonObject shown = with(with(with(new JsonObject(), "value", vnd(pay) + "/" + length), "valueNumber", String.valueOf(pay)), "display", vnd(pay));
        JsonObject newest = with(with(new JsonObject(), "title", str(p, "productName")), "price", shown);
        JsonObject display = with(with(with(new JsonObject(), "title", str(p, "productName")), "length", length), "newestData", newest);
        // The undiscounted price and the percent are shown only when a voucher applies.
        if (voucher != null) with(with(display, "originalPrice", vnd(price)), "discountPercent", voucher.get("discountPercent").getAsInt() + "%");
        o.add("displayConfig", display);
        return o;
    }

    /** An amount as the app writes one, e.g. 120.000đ. */
    static String vnd(int amount) {
        // Groups with the default locale's separator and turns commas into dots, e.g. 1200000
        // gives 1.200.000đ.
        return String.format("%,d", amount).replace(',', '.') + "đ";
    }

    /** The account's usable voucher off this plan's price (the chosen one, or any when addonId is empty), or null. */
    private static JsonObject planVoucher(JsonObject a, JsonObject plan, String addonId) {
        // A guest gets no voucher.
        if (a == null) return null;
        for (JsonElement e : usable(a)) {
            JsonObject ad = e.getAsJsonObject();
            // A voucher fits when it has discountPercent and its planId equals the plan's planId
            // in any case or its productId; an empty addonId takes the first such one.
            if (ad.has("discountPercent") && (str(ad, "planId").equalsIgnoreCase(str(plan, "planId")) || str(ad, "planId").equals(str(plan, "productId")))
                    && (addonId.isEmpty() || str(ad, "addonId").equals(addonId))) return ad;
        }
        return null;
    }

    /** The account's usable rental voucher for this title (the given one, or any when addonId is empty), or null. */
    private static JsonObject freeRental(JsonObject a, String titleId, String addonId) {
        for (JsonElement e : usable(a)) {
            JsonObject ad = e.getAsJsonObject();
            // Only TVOD vouchers for exactly this title count; an empty titleId never matches.
            if (str(ad, "type").equals("TVOD") && !titleId.isEmpty() && str(ad, "titleId").equals(titleId)
                    && (addonId.isEmpty() || str(ad, "addonId").equals(addonId))) return ad;
        }
        return null;
    }

    /** Rents the voucher's title for 48 hours and uses the voucher up. */
    private void rent(JsonObject a, JsonObject ad) {
        long now = Instant.now().getEpochSecond();
        // Epoch seconds; 48 hours is 172800 seconds.
        JsonObject rental = with(with(with(new JsonObject(), "titleId", str(ad, "titleId")), "startAt", now), "expireAt", now + 48 * 3600);
        // An unknown titleId throws 404 before the rental is stored.
        arr(a, "rentals").add(with(with(rental, "ALID", str(title(str(ad, "titleId")), "ALID")), "countdown", 48 * 3600));
        // ad is a copy from usable(), so the stored addon is found again by addonId and turned
        // off.
        for (JsonElement own : arr(a, "addons"))
            if (str(own.getAsJsonObject(), "addonId").equals(str(ad, "addonId"))) own.getAsJsonObject().addProperty("canUse", false);
    }

    private static JsonObject addon(JsonObject v) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"addonId", "addonName", "type", "titleId", "planId", "description"}) o.addProperty(k, str(v, k));
        o.addProperty("name", str(v, "addonName"));
        // the app's addon lists (ItemAddonListModel) name an addon by its group
        o.addProperty("group", str(v, "addonId"));
        o.addProperty("activeCode", str(v, "code"));
        // addonFree is true for rental vouchers.
        o.addProperty("addonFree", str(v, "type").equals("TVOD"));
        o.addProperty("quantity", 1);
        o.addProperty("canUse", true);
        if (v.has("discountPercent")) o.add("discountPercent", v.get("discountPercent"));
        // the voucher list shows this text as it comes
        o.addProperty("expiredDate", DateTimeFormatter.ofPattern("dd/MM/yyyy").withZone(ZoneOffset.ofHours(7)).format(Instant.now().plusSeconds(30L * 86400)));
        return o;
    }

    private static JsonArray usable(JsonObject a) {
        JsonArray out = new JsonArray();
        // Only addons with canUse true, and as deep copies, so callers can add fields without
        // changing the store.
        for (JsonElement e : arr(a, "addons")) if (flag(e.getAsJsonObject(), "canUse")) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    // ================= notify, tracking, images, config events =================
    private void other() {
        // the partner's single sign-on: a checked user gets the address of its mini app
        on("POST", "api/user/generate-auth-url", c -> {
            // SHA-256 hex of userId, userName, the Timestamp header and a fixed suffix joined as
            // text; a missing header adds "null".
            String expected = sha256(c.p("userId") + c.p("userName") + c.ex.getRequestHeaders().getFirst("Timestamp") + "YOUR_CHECKSUM_SECRET_KEY");
            // A mismatch answers 200 with code 0, not an error status.
            if (!expected.equals(c.ex.getRequestHeaders().getFirst("Checksum"))) return with(message("Checksum không hợp lệ"), "code", 0);
            String url = c.host() + "sso/mini-app?user=" + URLEncoder.encode(c.p("userId"), StandardCharsets.UTF_8);
            return with(with(message("OK"), "code", 1), "data", with(new JsonObject(), "url", url));
        });
        on("GET", "notify/message/list", c -> {
            JsonObject a = user(c);
            // With is_seen set, every notification is marked seen and only OK comes back.
            if (yes(c.p("is_seen"))) {
                for (JsonElement n : store.data.getAsJsonArray("notifications"))
                    if (!Store.contains(arr(a, "seen"), str(n.getAsJsonObject(), "id"))) arr(a, "seen").add(str(n.getAsJsonObject(), "id"));
                return message("OK");
            }
            JsonArray all = new JsonArray();
            for (JsonElement n : store.data.getAsJsonArray("notifications")) {
                // A notification counts as seen when its id is in the account's seen list.
                int seen = Store.contains(arr(a, "seen"), str(n.getAsJsonObject(), "id")) ? 1 : 0;
                JsonObject o = with(with(n.getAsJsonObject().deepCopy(), "is_seen", seen), "status", seen);
                // createdAt is the request time in epoch seconds.
                all.add(with(with(with(o, "notificationCategoryId", 1), "createdAt", java.time.Instant.now().getEpochSecond()), "imageUrl", c.host() + "img/" + str(o, "id") + "/landscape.png"));
            }
            // Pages count from 1 here, unlike the catalog lists.
            int page = Math.max(1, num(c.p("page"), 1)), per = c.size(20);
            JsonArray data = new JsonArray();
            // page 2 with 20 per page covers items 20 to 39.
            for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) data.add(all.get(i));
            JsonObject o = with(with(with(new JsonObject(), "current_page", page), "total", all.size()), "data", data);
            // next_page is 0 on the last page.
            return with(o, "next_page", page * per < all.size() ? page + 1 : 0);
        });
        on("GET", "notify/message/new", c -> {
            JsonObject a = user(c);
            int unseen = 0;
            // Counts notifications whose id is not in the account's seen list.
            for (JsonElement n : store.data.getAsJsonArray("notifications"))
                if (!Store.contains(arr(a, "seen"), str(n.getAsJsonObject(), "id"))) unseen++;
            return with(new JsonObject(), "total", unseen);
        });
        on("POST", "notify/message/quick-view", c -> {
            user(c);
            return message("OK");
        });
        on("GET", "notify/message/([^/]+)", c -> {
            JsonObject a = user(c);
            // Opening one notification marks it seen; any id is accepted.
            if (!Store.contains(arr(a, "seen"), c.g(1))) arr(a, "seen").add(c.g(1));
            return message("OK");
        });
        on("GET", "notify/popup-promotion/list", c -> {
            session(c);
            return new JsonArray();
        });
        on("POST", "notify/popup-promotion/setting", c -> {
            // The setting is stored as the text sent.
            user(c).addProperty("popupDailyOff", c.p("popup_daily_off"));
            return message("OK");
        });
        on("GET", "notification/lobby/message", c -> {
            JsonObject a = user(c);
            // The lobby message goes only to accounts without a running plan.
            JsonObject data = store.planRank(a) == 0 ? store.config.getAsJsonObject("lobbyMessage").deepCopy() : new JsonObject();
            return with(with(with(new JsonObject(), "code", 200), "data", data), "termConditionConfirm", !a.has("termConditionConfirm") || flag(a, "termConditionConfirm"));
        });
        on("GET", "game/list", c -> {
            session(c);
            return new JsonArray();
        });
        on("POST", "v1/(event|watch|ueh)", c -> {
            // Each post keeps its kind and the token sent, "" if none.
            JsonObject rec = with(with(new JsonObject(), "kind", c.g(1)), "token", c.token());
            try {
                // A body that parses as JSON is kept as JSON, else as plain text.
                rec.add("body", JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8)));
            } catch (RuntimeException e) {
                rec.addProperty("body", new String(c.body, StandardCharsets.UTF_8));
            }
            store.tracking.add(rec);
            return message("OK");
        });
        on("GET", "web/(rfc_)?language_data\\.json", c -> store.data.getAsJsonObject("languages"));
        on("GET", "stub/tracking", c -> {
            JsonArray out = new JsonArray();
            // Oldest first, in arrival order.
            store.tracking.forEach(out::add);
            return out;
        });
        on("GET", "img/([^/]+)/([a-z]+)\\.png", c -> {
            boolean portrait = c.g(2).equals("portrait"), square = c.g(2).equals("square") || c.g(2).equals("logo");
            // Portrait images are 60×90, square and logo 60×60, all others 96×54.
            BufferedImage img = new BufferedImage(portrait || square ? 60 : 96, portrait ? 90 : square ? 60 : 54, BufferedImage.TYPE_INT_RGB);
            // The hue comes from the low byte of the id's hash, so an id gets the same colour on
            // every request.
            Color color = Color.getHSBColor((c.g(1).hashCode() & 0xff) / 255f, 0.45f, 0.75f);
            for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            Reply r = new Reply(null);
            r.raw = png.toByteArray();
            r.type = "image/png";
            return r;
        });
    }

    /** The app-config event stream: the current flags once, then keep-alive comments until stop. */
    private void events(Call c) throws IOException {
        String data;
        synchronized (store) {
            // A bad token throws here, before any header is sent, so handle answers with the
            // normal error body.
            session(c);
            data = store.config.getAsJsonObject("app").toString();
        }
        c.ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        // Length 0 starts a chunked body that stays open.
        c.ex.sendResponseHeaders(200, 0);
        System.out.println("[stub] GET /" + c.path + " -> 200 (event stream)");
        try (OutputStream out = c.ex.getResponseBody()) {
            // One event with the current app config, id 1, and a retry of 60000 ms, which
            // RealServerSentEvent passes to onRetryTime.
            out.write(("retry: 60000\nid: 1\nevent: appcfg\ndata: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            while (running) {
                synchronized (store) {
                    // Waits up to 15 seconds or until stop() notifies; wait releases the store
                    // lock meanwhile, so other requests go on.
                    store.wait(15000);
                }
                if (running) {
                    // A line starting with a colon is a comment, which RealServerSentEvent's
                    // reader hands to onComment.
                    out.write(": keep-alive\n\n".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException | InterruptedException closed) {
            // the client went away or the server stops
        }
    }
}
