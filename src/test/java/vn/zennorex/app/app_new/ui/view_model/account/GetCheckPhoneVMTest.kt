/*
 * Checks that the check-phone view model turns the stub server's answers into loading, then
 * success or error, then complete, in that order. The companion starts one StubServer for the
 * whole class and publishes its base URL under zennorex.api.base before any Koin module is built.
 * Each test starts Koin (only if none runs yet), resumes a hand-made lifecycle owner and records
 * every callback as a string, so one assertEquals checks both content and order.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle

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
            System.setProperty("zennorex.api.base", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            // Koin is stopped first, so the next class's startKoinModules finds no global context
            // and builds its modules afresh.
            stopKoin()
            server.stop()
            System.clearProperty("zennorex.api.base")
        }
    }

    /**
     * A bare lifecycle owner with no activity behind it; its state is set by hand.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun resume() {
        StubCalls.startKoinModules()
        // Observers tied to an owner receive values only while it is at least STARTED, so without
        // this no callback would be recorded.
        owner.registry.currentState = Lifecycle.State.RESUMED
    }

    /** Runs the main looper until the request has completed. */
    private fun states(phone: String): List<String> {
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
        // Waits up to 10 s; once "complete" is seen, the list holds every callback in the order it
        // arrived.
        settle(0, 10000) { "complete" in seen }
        return seen
    }

    @Test
    fun aSuccessBodyBecomesTheSuccessState() {
        // Each success entry reads "success <HTTP code> <body.code> <body.updated>": here HTTP
        // 200, body code 1 and updated true.
        assertEquals(listOf("loading", "success 200 1 true", "complete"), states("0907654321"))
    }

    @Test
    fun anErrorBodyBecomesTheErrorStateWithItsCode() {
        // The stub answers the two-digit number with HTTP 400 and error code 1012.
        assertEquals(listOf("loading", "error 400 1012", "complete"), states("12"))
    }
}
