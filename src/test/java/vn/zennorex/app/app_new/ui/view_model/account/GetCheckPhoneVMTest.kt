/*
 * Drives two phone-check view models under Robolectric against local HTTP servers, with the API
 * address read from the zennorex.api.base system property. A StubServer is started once for the
 * class and its address published before any test, while Koin is started and a hand-driven
 * lifecycle owner resumed before each test. The states helper records the callback sequence of
 * GetCheckPhoneVM as strings. The last test points the property at its own HttpServer for its
 * duration and then sets it back to the class server.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle
import vn.zennorex.app.viewmodels.onBoarding.SignInUpPhoneNumberViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetCheckPhoneVMTest {

    companion object {
        private lateinit var server: StubServer

        /** One server and one Koin for the class: the repository is a process-wide singleton. */
        @BeforeClass
        @JvmStatic
        fun start() {
            server = StubServer.start(0)
            // Published before any test's @Before runs, so code reading zennorex.api.base during a
            // test reaches this server.
            System.setProperty("zennorex.api.base", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            // Koin is stopped only here at class end, although StubCalls.startKoinModules runs
            // before every test.
            stopKoin()
            server.stop()
            System.clearProperty("zennorex.api.base")
        }
    }

    /**
     * A bare lifecycle owner whose state only the tests change, through its registry.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun resume() {
        StubCalls.startKoinModules()
        // Moved to RESUMED before any observer is attached, so lifecycle-aware observers bound to
        // owner start out active.
        owner.registry.currentState = Lifecycle.State.RESUMED
    }

    /** Runs the main looper until the request has completed. */
    private fun states(phone: String): List<String> {
        // Callbacks append in the order they fire, so the assertions check order as well as
        // content; for example a 200 reply whose body has code 1 and updated true is recorded as
        // "success 200 1 true".
        val seen = mutableListOf<String>()
        val vm = GetCheckPhoneVM()
        vm.observe(
            owner,
            onShowLoading = { seen += "loading" },
            onComplete = { seen += "complete" },
            onSuccess = { body, _, code -> seen += "success $code ${body.code} ${body.updated}" },
            onError = { code, _, error -> seen += "error $code ${error.errorCode}" }
        )
        vm.callAPI(DataCheckPhoneOnlyPostAPI(phone = phone))
        // Stops waiting once "complete" is recorded, so any success or error entry is already in
        // the list when this returns.
        settle(0, 10000) { "complete" in seen }
        return seen
    }

    @Test
    fun aSuccessBodyBecomesTheSuccessState() {
        assertEquals(listOf("loading", "success 200 1 true", "complete"), states("0907654321"))
    }

    @Test
    fun anErrorBodyBecomesTheErrorStateWithItsCode() {
        // The phone "12" is expected to draw a 400 with error code 1012 from the class server.
        assertEquals(listOf("loading", "error 400 1012", "complete"), states("12"))
    }

    /**
     * SignInUpPhoneNumberViewModel against a backend that answers as the stand-in can't: 0912345678 has an account
     * (400) that the Google account may still be linked to (its social check answers 2xx); 0912345679's social
     * check gets no answer; 0912345670's check fails with a 500.
     */
    @Test
    fun theSocialCheckAfterATakenNumberAndAFailedCheckReachTheScreen() {
        val backend = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Requests are told apart by their query string, so one context serves both the plain
        // check and the social check that carries type=google.
        backend.createContext("/account/phone/checkPhoneOnly") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty()
            val social = query.contains("type=google")
            // Order matters: 0912345670 is matched first, so it gets a 500 on either check; every
            // other plain check then gets 400, and only social checks reach the no-reply and OK
            // cases.
            val (code, body) = when {
                query.contains("0912345670") -> 500 to """{"statusCode":500,"message":"Lỗi máy chủ"}"""
                !social -> 400 to """{"statusCode":400,"errorCode":1001,"message":"Số điện thoại đã được đăng ký"}"""
                // Code 0 means no reply: no headers or body are sent and the exchange is only
                // closed.
                query.contains("0912345679") -> 0 to ""
                else -> 200 to """{"message":"OK","statusCode":200}"""
            }
            if (code > 0) {
                // The length is the byte count rather than the character count, because the
                // Vietnamese messages encode to more bytes than characters in UTF-8.
                exchange.sendResponseHeaders(code, body.toByteArray().size.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            exchange.close()
        }
        backend.start()
        // Redirected for this test only; the finally block sets it back whether or not an
        // assertion fails.
        System.setProperty("zennorex.api.base", "http://127.0.0.1:${backend.address.port}/")
        // The view model's error parsing logs to Crashlytics, which needs Firebase started, as the app starts it.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        try {
            val google = hashMapOf("type" to "google", "token" to "g-token")
            val linkable = SignInUpPhoneNumberViewModel(RuntimeEnvironment.getApplication())
            linkable.checkPhone("0912345678", google)
            // Waits for the social check's result, which should carry the message of the 200 body.
            settle(0, 10000) { linkable.inputNumberFacebookModel.value != null }
            assertEquals("OK", linkable.inputNumberFacebookModel.value?.message)

            val unanswered = SignInUpPhoneNumberViewModel(RuntimeEnvironment.getApplication())
            unanswered.checkPhone("0912345679", google)
            settle(0, 10000) { unanswered.inputNumberFacebookModel.value != null }
            // With no reply to the social check, the model is expected to record statusCode -1.
            assertEquals(-1, unanswered.inputNumberFacebookModel.value?.statusCode)

            val failed = SignInUpPhoneNumberViewModel(RuntimeEnvironment.getApplication())
            failed.checkPhone("0912345670", google)
            // Waits on checkPhoneResponse, then expects errorText to hold the message from the 500
            // body.
            settle(0, 10000) { failed.checkPhoneResponse.value != null }
            assertEquals("Lỗi máy chủ", failed.errorText)
        } finally {
            System.setProperty("zennorex.api.base", server.baseUrl())
            // Stopped with no delay, after the property has been restored.
            backend.stop(0)
        }
    }
}
