/*
 * Drives the account API clients against a StubServer shared by the whole class. The server's URL
 * is set as the zennorex.api.base system property before the first test and cleared after the
 * last. Each test first runs signIn: it stores a guest token from getConfigure, then calls login1
 * and stores the access and refresh tokens from its headers through SFUtils. The tests then check
 * three things: the query parameters ParamsInterceptor adds, the renewal of an expired access
 * token before a retried call, and the switch to a fresh guest token once the server answers 499.
 */
package vn.zennorex.app.lite.api

import android.app.Application
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import vn.zennorex.app.app_new.network.utils_network.ParamsInterceptor
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountGeneratorTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0, 3000)
            // The property is set before any client is built in the tests, and @AfterClass removes
            // it so that later test classes don't inherit this server.
            System.setProperty("zennorex.api.base", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("zennorex.api.base")
        }
    }

    /**
     * A getter rather than a stored value, so each use reads the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** Guest token from account/device/new, then the password sign-in of the data set's account u2. */
    private fun signIn() {
        val sf = SFUtils(context)
        val guest = ApiUtils.createAccountService(context).getConfigure(DeviceInfo.getListDeviceNew(context)).execute()
        // The guest token is stored before login1 is made, and the signed-in tokens are stored
        // from the login response's headers afterwards.
        sf.saveGToken(guest.headers()["x-fim-gtoken"])
        val login = ApiUtils.createAccountService(context).login1("0907654321", "654321", "0907654321").execute()
        assertEquals(200, login.code())
        sf.saveAToken(login.headers()["x-fim-atoken"])
        sf.saveRToken(login.headers()["x-fim-rtoken"])
        assertTrue(AccountManager.isLogin(context))
    }

    @Test
    fun aRequestCarriesTheCommonParametersAndTheAccessToken() {
        signIn()
        // ParamsInterceptor is expected to send the stored short_id as profile_id, which is why
        // v2a is asserted below.
        SFUtils(context).putString("short_id", "v2a")
        // A network interceptor sees the request after application interceptors such as
        // ParamsInterceptor have rewritten it, so sent holds the URL actually put on the wire.
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(ParamsInterceptor(context))
            .addNetworkInterceptor { chain -> sent = chain.request(); chain.proceed(chain.request()) }
            .build()
        val response = client.newCall(
            Request.Builder().url(server.baseUrl() + "account/info")
                .header("Access-Token", AccountManager.getTokent(context)).build()
        ).execute()

        assertEquals(200, response.code)
        val url = sent!!.url
        assertEquals("mob", url.queryParameter("platform"))
        assertEquals("android", url.queryParameter("os"))
        assertEquals("3.10.7", url.queryParameter("app_version"))
        assertEquals("v2a", url.queryParameter("profile_id"))
        assertEquals("0", url.queryParameter("isKid"))
    }

    @Test
    fun anExpiredAccessTokenIsRenewedThroughValidTokenAndTheCallRetried() {
        signIn()
        val before = AccountManager.getAFilmToken(context)
        // Sleeping here lets the freshly issued access token expire, so getUserInfo meets an
        // expired token and must renew it before it can answer 200.
        Thread.sleep(3200)

        val info = ApiUtils.createAccountService(context).getUserInfo().execute()

        assertEquals(200, info.code())
        assertEquals("u2", info.body()!!.id)
        // A changed stored token shows that the renewal went into the client's token store, not
        // only into the one retried request.
        assertNotEquals(before, AccountManager.getAFilmToken(context))
    }

    @Test
    fun a499ClearsTheStoredSessionAndTheCallGoesOnAsGuest() {
        signIn()
        val oldGuest = AccountManager.getXFilmToken(context)
        // The session ends on the server (log-out): its tokens are withdrawn and answer 499.
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "account/logout")
                .header("Access-Token", AccountManager.getAFilmToken(context)).build()
        ).execute().close()

        val info = ApiUtils.createAccountService(context).getUserInfo().execute()

        assertEquals("", AccountManager.getAFilmToken(context))
        assertEquals("", AccountManager.getRFilmToken(context))
        // After the 499 the stored access and refresh tokens are empty, while a guest token is
        // present and differs from the one held before log-out.
        assertTrue(AccountManager.getXFilmToken(context).isNotEmpty())
        assertNotEquals(oldGuest, AccountManager.getXFilmToken(context))
        // Sent as a guest, the retried call is answered 400; this test is about the stored tokens,
        // not about serving the user's info.
        assertEquals(400, info.code())
    }
}
