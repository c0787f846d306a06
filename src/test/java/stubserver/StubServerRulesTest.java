package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of the stand-in backend that the app's jobs rest on, over HTTP as the app calls them. */
public class StubServerRulesTest {

    private StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private HttpResponse<String> call(String method, String path, String token, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (token != null) b.header("Access-Token", token);
        if (json != null) b.header("Content-Type", "application/json");
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject body(HttpResponse<String> r) {
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private static String header(HttpResponse<String> r, String name) {
        return r.headers().firstValue(name).orElse("");
    }

    private String guest() throws Exception {
        return header(call("POST", "account/device/new?manufactureId=test-device", null, null), "x-fim-gtoken");
    }

    private HttpResponse<String> login(String guest, String phone, String password) throws Exception {
        return call("POST", "account/login", guest, "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}");
    }

    private static String ids(JsonArray docs) {
        StringBuilder s = new StringBuilder();
        for (JsonElement d : docs) s.append(d.getAsJsonObject().get("_id").getAsString()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void wrongOtpAndWrongPasswordAreRefused() throws Exception {
        server = StubServer.start(0);
        String guest = guest();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            assertEquals(200, call("POST", "account/phone/verify?phone=0988888888&typeOtp=sms", guest, null).statusCode());
        } finally {
            System.setOut(out);
        }
        Matcher otp = Pattern.compile("OTP for 0988888888 \\(register\\): (\\d{4})").matcher(log.toString("UTF-8"));
        assertTrue(otp.find());
        String wrong = otp.group(1).equals("0000") ? "1111" : "0000";

        HttpResponse<String> refused = call("POST", "account/phone/register?phone=0988888888&code=" + wrong, guest, null);
        assertEquals(400, refused.statusCode());
        assertEquals(1034, body(refused).get("errorCode").getAsInt());
        HttpResponse<String> registered = call("POST", "account/phone/register?phone=0988888888&code=" + otp.group(1), guest, null);
        assertEquals(200, registered.statusCode());
        assertFalse(header(registered, "x-fim-atoken").isEmpty());

        HttpResponse<String> badPassword = login(guest, "0901234567", "wrong-password");
        assertEquals(400, badPassword.statusCode());
        assertEquals(1060, body(badPassword).get("errorCode").getAsInt());
        assertEquals(200, login(guest, "0901234567", "123456").statusCode());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedWithTheRefreshToken() throws Exception {
        server = StubServer.start(0, 300);
        HttpResponse<String> signedIn = login(guest(), "0901234567", "123456");
        String access = header(signedIn, "x-fim-atoken"), refresh = header(signedIn, "x-fim-rtoken");
        assertEquals(200, call("GET", "account/info", access, null).statusCode());
        Thread.sleep(400);
        assertEquals(498, call("GET", "account/info", access, null).statusCode());

        String renewed = header(call("POST", "account/validToken", refresh, null), "x-fim-atoken");
        assertFalse(renewed.isEmpty());
        HttpResponse<String> info = call("GET", "account/info", renewed, null);
        assertEquals(200, info.statusCode());
        assertEquals("0901234567", body(info).get("phone").getAsString());
        assertEquals(401, call("POST", "account/validToken", "R.unknown", null).statusCode());
    }

    @Test
    public void myListKeepsWhatWasAdded() throws Exception {
        server = StubServer.start(0);
        String access = header(login(guest(), "0901234567", "123456"), "x-fim-atoken");
        assertEquals(200, call("POST", "content/ribbon/mylist?profile_id=v1a", access, "{\"titleId\":\"t3\"}").statusCode());
        assertEquals(200, call("POST", "content/ribbon/mylist?profile_id=v1a", access, "{\"titleId\":\"t5\"}").statusCode());
        assertEquals("t3 t5", ids(body(call("GET", "content/ribbon/mylist?profile_id=v1a&page=0", access, null)).getAsJsonArray("docs")));
        assertEquals("", ids(body(call("GET", "content/ribbon/mylist?profile_id=v1b", access, null)).getAsJsonArray("docs")));

        assertEquals(200, call("DELETE", "content/ribbon/mylist?profile_id=v1a", access, "{\"titleId\":\"t3\"}").statusCode());
        assertEquals("t5", ids(body(call("GET", "content/ribbon/mylist?profile_id=v1a", access, null)).getAsJsonArray("docs")));
    }

    @Test
    public void searchMatchesTheCatalog() throws Exception {
        server = StubServer.start(0);
        String guest = guest();
        assertEquals("t1", ids(body(call("GET", "content/search?q=nang%20som&page=0&size=42", guest, null)).getAsJsonArray("docs")));
        assertEquals("t1 t6", ids(body(call("GET", "content/search?q=L%C3%AA%20Minh", guest, null)).getAsJsonArray("docs")));
        assertEquals("t4", ids(body(call("GET", "content/search/hoat-hinh?page=0", guest, null)).getAsJsonArray("docs")));

        JsonObject none = body(call("GET", "content/search?q=khongcophimnay", guest, null));
        assertEquals(0, none.get("total").getAsInt());
        assertTrue(none.getAsJsonArray("recDocs").size() > 0);
        JsonArray terms = body(call("GET", "content/suggest?q=duong", guest, null)).getAsJsonArray("terms");
        assertEquals("Đường Về Nhà", terms.get(0).getAsJsonObject().get("display").getAsString());
    }

    @Test
    public void watchRefusesAnAccountWithoutThePackage() throws Exception {
        server = StubServer.start(0);
        String guest = guest();
        String unpaid = header(login(guest, "0901234567", "123456"), "x-fim-atoken");
        HttpResponse<String> refused = call("GET", "watch/al-t2", unpaid, null);
        assertEquals(400, refused.statusCode());
        assertEquals(1002, body(refused).get("errorCode").getAsInt());
        assertEquals(1002, body(call("GET", "watch/al-t2", guest, null)).get("errorCode").getAsInt());
        assertEquals(0, body(call("GET", "billing/subscription/getSubscriptionInfo", unpaid, null)).getAsJsonArray("data").size());

        HttpResponse<String> free = call("GET", "watch/al-t1", unpaid, null);
        assertEquals(200, free.statusCode());
        assertTrue(body(free).getAsJsonArray("playLinks").size() > 0);
        String paid = header(login(guest, "0907654321", "654321"), "x-fim-atoken");
        assertEquals(200, call("GET", "watch/al-t2", paid, null).statusCode());
    }
}
