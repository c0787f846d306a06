/*
 * Stand-in for the app's backend (not the real service): the in-memory data model behind
 * StubServer. It holds the small data set of data.json (accounts, viewers, catalog, plans,
 * vouchers) plus what requests add: devices, tokens, OTPs, my list, rentals, tracking posts.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds all state the server changes and has no locking of its own; StubServer reaches it while
 * holding the store's monitor. The maps keep the data file's own JSON objects, so a change made
 * through accounts, titles or alids also shows in data.
 */
final class Store {

    /** A refused request: the HTTP status and the app-level code of the APIErrorModel body. */
    static final class Fail extends RuntimeException {
        /**
         * HTTP status of the refusal, e.g. 400 for most, 401 for a missing token, 498 for an
         * expired one.
         */
        final int http;
        /**
         * App-level code that StubServer's error body copies into several fields, e.g. 1034 for a
         * wrong OTP.
         */
        final int code;
        /**
         * Extra fields that the error body adds after its standard ones; filled through with().
         */
        final JsonObject extra = new JsonObject();

        Fail(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }

        /**
         * Returns the same Fail so a throw can chain extras, as refuseDeleted does with
         * time_delete; a key given twice keeps its last value.
         */
        Fail with(String key, long value) {
            extra.addProperty(key, value);
            return this;
        }
    }

    /** kind: 'A' signed-in access, 'G' guest (device), 'R' refresh. */
    static final class Token {
        /**
         * The raw string the app sends as Access-Token; it is also the key in tokens and revoked.
         */
        final String value;
        final char kind;
        /**
         * Null for guest tokens and for the refresh token handed out with a new device.
         */
        final String accountId;
        final String deviceId;
        /**
         * Epoch milliseconds; refresh tokens get Long.MAX_VALUE, so resolve never finds them
         * expired.
         */
        final long expires;
        /**
         * True for an access token issued after an OTP check; StubServer then lets that session
         * set a new password without the current one.
         */
        boolean otpLogin;

        Token(String value, char kind, String accountId, String deviceId, long expires) {
            this.value = value;
            this.kind = kind;
            this.accountId = accountId;
            this.deviceId = deviceId;
            this.expires = expires;
        }
    }

    /**
     * One pending code, stored in otps under "purpose:target", where target is a phone or an
     * email.
     */
    static final class Otp {
        /**
         * Four digits with leading zeros, from 0000 to 9999.
         */
        String code;
        /**
         * Epoch milliseconds after which checkOtp treats the code as missing.
         */
        long expires;
        /**
         * Epoch milliseconds before which issueOtp refuses to send a new code.
         */
        long resendAt;
        /**
         * Wrong tries so far, checked against otpMaxAttempts before each comparison.
         */
        int attempts;
    }

    /**
     * The data file's config section: token and OTP lifetimes, limits, version data and the app
     * flags.
     */
    final JsonObject config;
    final JsonObject data;
    /**
     * Accounts by id, in data file order; accountByPhone and accountBySocial scan them in that
     * order.
     */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /**
     * Titles by _id in data file order, which StubServer's lists, search and recommendations
     * follow.
     */
    final Map<String, JsonObject> titles = new LinkedHashMap<>();
    /** ALID -> {title, season, episode} (season and episode absent for a movie). */
    final Map<String, JsonObject> alids = new HashMap<>();
    /**
     * Devices by id; an accountId field on an entry marks the account signed in on that device.
     */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /**
     * Live tokens by value; revoke moves matching entries from here into revoked.
     */
    final Map<String, Token> tokens = new HashMap<>();
    /** Tokens withdrawn with a reason the app handles: value -> {http, code}. */
    final Map<String, int[]> revoked = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    /** Quick TV log-in codes waiting for a phone to confirm: code -> device id. */
    final Map<String, String> quickLogins = new HashMap<>();
    /** Social grants the sign-in providers' stand-ins issued (Google access token, MoMo auth code) -> the user's id there. */
    final Map<String, String> socialGrants = new HashMap<>();
    /** Tracking posts (v1/event, v1/watch, v1/ueh) and push tokens, kept for reading back. */
    final List<JsonObject> tracking = new ArrayList<>();
    /**
     * Support requests from account/create/issue, each a copy of the posted JSON plus the account
     * id.
     */
    final List<JsonObject> issues = new ArrayList<>();
    /**
     * Lifetime of access and guest tokens in milliseconds.
     */
    final long tokenTtlMillis;
    /**
     * Source for the random part of ids, token values and OTP codes.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Counter behind newId, raised by one for every id made.
     */
    private int sequence;

    Store(Path dataFile, long tokenTtlMillis) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        config = data.getAsJsonObject("config");
        // A positive argument wins; 0 or less falls back to config, e.g. tokenTtlSeconds 3600
        // gives 3 600 000 ms.
        this.tokenTtlMillis = tokenTtlMillis > 0 ? tokenTtlMillis
                : config.get("tokenTtlSeconds").getAsLong() * 1000;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            accounts.put(a.get("id").getAsString(), a);
            // Fills the viewer fields the data file may leave out; updated_at is reset to now on
            // every load.
            for (JsonElement v : a.getAsJsonArray("viewers")) viewerDefaults(v.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("titles")) {
            JsonObject t = e.getAsJsonObject();
            titles.put(str(t, "_id"), t);
            // A title with its own ALID is a movie, so its entry carries no season or episode.
            if (t.has("ALID")) alids.put(str(t, "ALID"), ref(t, null, null));
            // Every episode ALID maps to its title, season and episode; the watch route uses this
            // to check entitlement and to find the next episode.
            for (JsonElement s : arr(t, "seasons"))
                for (JsonElement ep : arr(s.getAsJsonObject(), "episodes"))
                    alids.put(str(ep.getAsJsonObject(), "ALID"), ref(t, s.getAsJsonObject(), ep.getAsJsonObject()));
        }
    }

    private static JsonObject ref(JsonObject t, JsonObject s, JsonObject ep) {
        JsonObject r = new JsonObject();
        r.add("title", t);
        if (s != null) r.add("season", s);
        if (ep != null) r.add("episode", ep);
        return r;
    }

    // ---- small JSON helpers ----
    static String str(JsonObject o, String k) {
        // A missing key and a JSON null both give "", never null, so callers can use equals and
        // isEmpty without null checks.
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static JsonArray arr(JsonObject o, String k) {
        // Reading also writes: a missing key gets an empty array, which is how fields such as
        // rentals, socials, addons and seasons appear on first use.
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        // As arr, but for objects: a missing key gets an empty object, e.g. mylist, watching or
        // ratings.
        if (!o.has(k)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static boolean flag(JsonObject o, String k) {
        // An absent key counts as false.
        return o.has(k) && o.get(k).getAsBoolean();
    }

    static boolean contains(JsonArray a, String value) {
        // Linear scan comparing each element's string value.
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    static void remove(JsonArray a, String value) {
        // Walks backwards, so removing one element does not skip the one that moves into its slot;
        // every copy of the value goes.
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(value)) a.remove(i);
    }

    String newId(String prefix) {
        // Prefix, counter, then up to four hex digits of randomness without padding, e.g. prefix
        // "u", counter 7 and random 0x1f3 give "u71f3".
        return prefix + (++sequence) + Integer.toHexString(random.nextInt(0x10000));
    }

    /** The app parses the server's times as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (UTC, three fraction digits). */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static String now() {
        // The current instant in UTC with millisecond precision.
        return TIME.format(Instant.now());
    }

    /** A time of the data set (any ISO-8601 instant) in the form the app parses. */
    static String time(String iso) {
        // An empty string stays empty; any other value must be an instant Instant.parse accepts,
        // or the call throws.
        return iso.isEmpty() ? "" : TIME.format(Instant.parse(iso));
    }

    static void viewerDefaults(JsonObject v) {
        // Only missing keys are filled, so values from the data file or a request survive.
        for (String k : new String[]{"is_kid", "is_primary", "is_pin_code_enforced", "has_pin_code"})
            if (!v.has(k)) v.addProperty(k, false);
        if (!v.has("showfavorite")) v.addProperty("showfavorite", true);
        if (!v.has("pin_code")) v.addProperty("pin_code", "");
        if (!v.has("gender")) v.addProperty("gender", "");
        if (!v.has("created_at")) v.addProperty("created_at", now());
        // Unlike the fields above, updated_at is overwritten on every call.
        v.addProperty("updated_at", now());
    }

    // ---- phones and accounts ----
    /** A Vietnamese mobile number as 0xxxxxxxxx, or "" when it is not one. */
    static String phone(String raw) {
        // Keeps digits only, so spaces, dashes and a leading + are ignored; null input becomes "".
        String d = raw == null ? "" : raw.replaceAll("[^0-9]", "");
        // The 84 prefix becomes a leading 0 only at exactly 11 digits: "+84 912 345 678" gives
        // 84912345678, then 0912345678.
        if (d.startsWith("84") && d.length() == 11) d = "0" + d.substring(2);
        // Ten digits starting 03, 05, 07, 08 or 09 pass; anything else gives "".
        return d.matches("0[35789][0-9]{8}") ? d : "";
    }

    static String validPhone(String raw) {
        String p = phone(raw);
        // Any input phone() turns into "" is refused with app code 1012.
        if (p.isEmpty()) throw new Fail(400, 1012, "Số điện thoại không hợp lệ");
        return p;
    }

    JsonObject accountByPhone(String phone) {
        // The first account with that phone in data file order; an account waiting for deletion
        // still matches.
        for (JsonObject a : accounts.values()) if (str(a, "phone").equals(phone)) return a;
        return null;
    }

    JsonObject accountBySocial(String type, String socialId) {
        // Checks every account's socials for the same type and id; as a side effect, arr gives
        // accounts without socials an empty array.
        for (JsonObject a : accounts.values())
            for (JsonElement s : arr(a, "socials"))
                if (str(s.getAsJsonObject(), "type").equals(type) && str(s.getAsJsonObject(), "socialId").equals(socialId))
                    return a;
        return null;
    }

    /**
     * Builds and registers a new account; the phone must already be valid, since the viewer name
     * takes its last four characters.
     */
    JsonObject createAccount(String phone) {
        JsonObject a = new JsonObject();
        String id = newId("u");
        a.addProperty("id", id);
        a.addProperty("phone", phone);
        // An empty password makes the password login route refuse, so such an account signs in by
        // OTP or social link until it sets one.
        a.addProperty("password", "");
        a.addProperty("fullName", "");
        a.addProperty("email", "");
        a.addProperty("gender", "");
        a.add("subscriptions", new JsonArray());
        JsonObject v = new JsonObject();
        v.addProperty("short_id", newId("v"));
        // The first viewer is named after the phone's tail, e.g. 0912345678 gives 5678.
        v.addProperty("name", phone.substring(phone.length() - 4));
        v.addProperty("is_primary", true);
        v.addProperty("avatar_image_id", 1);
        viewerDefaults(v);
        arr(a, "viewers").add(v);
        // Nothing here checks that the phone is free; the register route calls accountByPhone
        // first.
        accounts.put(id, a);
        return a;
    }

    /** Seconds since the epoch when a deleted account goes for good; 0 when it is not deleted. */
    long deletionTime(JsonObject a) {
        // deletedAt holds epoch seconds: deletedAt 1000 with deleteWaitDays 30 gives 1000 + 30 ×
        // 86400 = 2 593 000.
        return a.has("deletedAt") ? a.get("deletedAt").getAsLong() + config.get("deleteWaitDays").getAsLong() * 86400 : 0;
    }

    void refuseDeleted(JsonObject a) {
        // The 2013 refusal carries time_delete, the second at which the account goes for good.
        if (a.has("deletedAt"))
            throw new Fail(400, 2013, "Tài khoản đang chờ xoá, bạn có muốn khôi phục?").with("time_delete", deletionTime(a));
    }

    // ---- tokens ----
    Token issue(char kind, String accountId, String deviceId) {
        // Kind, a dot, a counter id and a random 64-bit hex value, so the first character shows
        // the kind.
        String value = kind + "." + newId("") + Long.toHexString(random.nextLong());
        // Refresh tokens never expire; access and guest tokens live tokenTtlMillis from now.
        long expires = kind == 'R' ? Long.MAX_VALUE : System.currentTimeMillis() + tokenTtlMillis;
        Token t = new Token(value, kind, accountId, deviceId, expires);
        tokens.put(value, t);
        return t;
    }

    /** The session a token stands for: 401 when unknown, 498 when expired. */
    Token resolve(String raw) {
        // The withdrawn check must come before the lookup, because revoke took those tokens out of
        // tokens; otherwise they would answer 401.
        if (raw == null || raw.isEmpty()) throw new Fail(401, 401, "Thiếu mã truy cập");
        int[] reason = revoked.get(raw);
        if (reason != null) throw new Fail(reason[0], reason[1], "Phiên đăng nhập đã kết thúc");
        Token t = tokens.get(raw);
        if (t == null) throw new Fail(401, 401, "Mã truy cập không hợp lệ");
        // At the expiry millisecond the token still passes; one millisecond later it gives 498.
        if (t.expires < System.currentTimeMillis()) throw new Fail(498, 498, "Mã truy cập đã hết hạn");
        return t;
    }

    /** Withdraws the account's tokens (on one device, or on all but keepDevice). */
    void revoke(String accountId, String onlyDevice, String keepDevice, int http, int code) {
        tokens.values().removeIf(t -> {
            // onlyDevice null means every device and keepDevice null spares none: revoke(id, null,
            // "d1", 493, 2012) withdraws the account's tokens everywhere but d1.
            boolean hit = accountId.equals(t.accountId) && (onlyDevice == null || onlyDevice.equals(t.deviceId))
                    && (keepDevice == null || !keepDevice.equals(t.deviceId));
            // The status and code are kept so later use of the token gets them instead of 401;
            // refresh tokens carry the account id and are withdrawn too.
            if (hit) revoked.put(t.value, new int[]{http, code});
            return hit;
        });
    }

    JsonObject device(String id, Map<String, String> info) {
        // The record is created on first sight, and its createdAt stays from then on.
        JsonObject d = devices.get(id);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("id", id);
            d.addProperty("createdAt", now());
            devices.put(id, d);
        }
        // Only these six keys are copied from the request, so accountId and pushToken are never
        // overwritten here.
        for (String k : new String[]{"manufactureId", "platform", "modelName", "modelId", "agent", "macAddress"})
            if (info.containsKey(k)) d.addProperty(k, info.get(k));
        d.addProperty("updatedAt", now());
        return d;
    }

    // ---- OTP ----
    String issueOtp(String phone, String purpose) {
        // Each purpose has its own code, so a register code and a forgot code for one phone are
        // pending side by side.
        String key = purpose + ":" + phone;
        Otp old = otps.get(key);
        long now = System.currentTimeMillis();
        // Inside the resend window the old code stays valid, and the refusal gives the seconds
        // left, rounded up: 1500 ms left gives (1500 + 999) / 1000 = 2.
        if (old != null && old.resendAt > now)
            throw new Fail(400, 1033, "Mã OTP đã được gửi, vui lòng chờ để gửi lại").with("ttlResend", (old.resendAt - now + 999) / 1000);
        Otp o = new Otp();
        // Leading zeros are kept, e.g. 42 becomes "0042".
        o.code = String.format("%04d", random.nextInt(10000));
        o.expires = now + config.get("otpTtlSeconds").getAsLong() * 1000;
        o.resendAt = now + config.get("otpResendSeconds").getAsLong() * 1000;
        // Replaces any earlier code under the key, so the new code starts with zero attempts.
        otps.put(key, o);
        // The code appears only on the console; otpReply in StubServer leaves it out of the
        // answer.
        System.out.println("[stub] OTP for " + phone + " (" + purpose + "): " + o.code);
        return o.code;
    }

    /** Accepts the code of an OTP issued for one of the purposes, once; refuses a wrong or old one. */
    void checkOtp(String phone, String code, String... purposes) {
        // Purposes are tried in the order given, e.g. forgot, register, login for the login route.
        long now = System.currentTimeMillis();
        Otp found = null;
        String foundKey = null;
        for (String p : purposes) {
            Otp o = otps.get(p + ":" + phone);
            // The first live code among the purposes is taken, and a later live one with a
            // matching code replaces it: with register and login both live, the login code picks
            // login, while a wrong code is charged to register.
            if (o != null && o.expires > now && (found == null || o.code.equals(code))) {
                found = o;
                foundKey = p + ":" + phone;
            }
        }
        // An expired code counts as missing; it stays in otps until a new code replaces it.
        if (found == null) throw new Fail(400, 1034, "Mã OTP đã hết hạn, vui lòng lấy mã mới");
        // The limit is checked before the code: with a limit of 5 and five wrong tries, even the
        // right code then gives 1059.
        if (found.attempts >= config.get("otpMaxAttempts").getAsInt())
            throw new Fail(400, 1059, "Bạn đã nhập sai quá số lần cho phép");
        if (!found.code.equals(code)) {
            found.attempts++;
            throw new Fail(400, 1034, "Mã OTP không đúng");
        }
        // Removed only after a match, so a code works once.
        otps.remove(foundKey);
    }

    // ---- viewers ----
    JsonObject viewer(JsonObject account, String shortId) {
        // Matches on short_id and returns the object stored in the account, so edits to it are
        // kept.
        for (JsonElement v : arr(account, "viewers"))
            if (str(v.getAsJsonObject(), "short_id").equals(shortId)) return v.getAsJsonObject();
        return null;
    }

    /** The viewer a request is for (profile_id), or the account's primary viewer. */
    String profileKey(JsonObject account, String profileId) {
        // A profile_id naming one of the account's viewers is used as given; a null or unknown one
        // falls back to the primary viewer.
        if (profileId != null && viewer(account, profileId) != null) return profileId;
        for (JsonElement v : arr(account, "viewers"))
            if (flag(v.getAsJsonObject(), "is_primary")) return str(v.getAsJsonObject(), "short_id");
        // With no primary viewer the key is "", which still works as a key under mylist and
        // watching.
        return "";
    }

    // ---- entitlements ----
    /** Subscriptions with statusExpire worked out from expireAt (1 while it runs). */
    JsonArray subscriptions(JsonObject account) {
        return held(account, "subscriptions");
    }

    /** The account's movie passes, marked running or expired as its subscriptions are. */
    JsonArray moviePasses(JsonObject account) {
        return held(account, "moviePasses");
    }

    /**
     * Works on deep copies, so the stored entries keep their own planId case and time strings.
     */
    private JsonArray held(JsonObject account, String key) {
        JsonArray out = new JsonArray();
        // A guest (null account) holds nothing.
        if (account == null) return out;
        for (JsonElement e : arr(account, key)) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            // Each entry needs an expireAt that Instant.parse accepts, or the call throws; running
            // means expireAt is after now.
            boolean running = Instant.parse(str(s, "expireAt")).isAfter(Instant.now());
            s.addProperty("statusExpire", running ? 1 : 0);
            // the app matches a subscription's planId with a title's package names, which are lower case
            s.addProperty("planId", str(s, "planId").toLowerCase(Locale.ROOT));
            // Both times go through time(), so a missing startAt stays "".
            for (String k : new String[]{"startAt", "expireAt"}) s.addProperty(k, time(str(s, k)));
            // Fields the data file leaves out are sent as "".
            for (String k : new String[]{"momoWalletId", "subId", "paymentMethod", "status"}) if (!s.has(k)) s.addProperty(k, "");
            out.add(s);
        }
        return out;
    }

    /** The highest plan rank among running subscriptions (0 = none). */
    int planRank(JsonObject account) {
        // Takes the highest plan number among running subscriptions, matching planId without
        // regard to case: running plan A (rank 2) and expired plan B (rank 3) give 2.
        int rank = 0;
        for (JsonElement e : subscriptions(account)) {
            JsonObject s = e.getAsJsonObject();
            // Expired subscriptions add nothing.
            if (s.get("statusExpire").getAsInt() != 1) continue;
            for (JsonElement p : data.getAsJsonArray("plans"))
                if (str(p.getAsJsonObject(), "planId").equalsIgnoreCase(str(s, "planId")))
                    rank = Math.max(rank, p.getAsJsonObject().get("plan").getAsInt());
        }
        return rank;
    }

    /** A subscription title's packages: the ids (lower case) of the plans whose rank reaches its plan; none for a free or rented title. */
    JsonArray packages(JsonObject title) {
        JsonArray out = new JsonArray();
        // AVOD and TVOD titles get no packages.
        if (str(title, "priceType").equals("AVOD") || str(title, "priceType").equals("TVOD")) return out;
        // Every plan ranked at or above the title's plan is listed: with plans ranked 1, 2 and 3
        // and a title at plan 2, the last two plans' ids come back.
        for (JsonElement p : data.getAsJsonArray("plans"))
            if (p.getAsJsonObject().get("plan").getAsInt() >= title.get("plan").getAsInt())
                out.add(str(p.getAsJsonObject(), "planId").toLowerCase(Locale.ROOT));
        return out;
    }

    /** The app's type of a title: "tvseries" for one with seasons, else "movie". */
    static String type(JsonObject title) {
        // A title without seasons is a movie; as a side effect, arr adds an empty seasons array.
        return arr(title, "seasons").isEmpty() ? "movie" : "tvseries";
    }

    boolean rented(JsonObject account, String titleId) {
        if (account == null) return false;
        for (JsonElement e : arr(account, "rentals")) {
            JsonObject r = e.getAsJsonObject();
            // expireAt is in epoch seconds and compared with now in seconds; any unexpired rental
            // of the title counts.
            if (str(r, "titleId").equals(titleId) && r.get("expireAt").getAsLong() > System.currentTimeMillis() / 1000)
                return true;
        }
        return false;
    }

    /** Whether an account (null for a guest) may play this title or episode. */
    boolean entitled(JsonObject account, JsonObject title, JsonObject episode) {
        // A coming-soon title is refused whatever its price type or the account's plans.
        if (title.has("comingSoon")) return false;
        switch (str(title, "priceType")) {
            case "AVOD": return true;
            case "TVOD": return rented(account, str(title, "_id"));
            // AVOD plays for anyone, guests included; TVOD needs a live rental; any other type
            // needs a free episode or a plan rank at least the title's, and a guest's rank is 0.
            default: return (episode != null && flag(episode, "free")) || planRank(account) >= title.get("plan").getAsInt();
        }
    }

    // ---- search ----
    /** Lower case without Vietnamese marks, so "nang som" finds "Nắng Sớm". */
    static String fold(String s) {
        // đ is swapped by hand because NFD does not split it into d and a mark; toLowerCase has
        // already turned Đ into đ.
        String n = Normalizer.normalize(s.toLowerCase(Locale.ROOT).replace('đ', 'd'), Normalizer.Form.NFD);
        // Drops the combining marks NFD split off, e.g. ắ becomes a plus two marks, then a.
        return n.replaceAll("\\p{M}+", "");
    }

    String genreName(String slug) {
        // An unknown slug comes back unchanged; StubServer relies on this to tell whether a slug
        // names a genre.
        for (JsonElement g : data.getAsJsonArray("genres"))
            if (str(g.getAsJsonObject(), "slug").equals(slug)) return str(g.getAsJsonObject(), "display");
        return slug;
    }

    boolean matches(JsonObject title, String query) {
        // A query that is blank after trim and folding matches every title.
        String q = fold(query.trim());
        if (q.isEmpty()) return true;
        StringBuilder text = new StringBuilder(str(title, "name")).append('|').append(str(title, "alternateName"));
        for (String k : new String[]{"actor", "director"}) for (JsonElement e : arr(title, k)) text.append('|').append(e.getAsString());
        for (JsonElement e : arr(title, "genre")) text.append('|').append(genreName(e.getAsString()));
        // The query must be a substring of the folded name, alternate name, actors, directors and
        // genre display names, joined with |.
        return fold(text.toString()).contains(q);
    }
}
