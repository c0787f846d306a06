package vn.zennorex.app.app_new.ui.view_model.account

import android.app.Application
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountPhoneRegisterPostAPI
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOTPPostAPI
import vn.zennorex.app.app_new.network.apiModule
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.retrofitModule
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

/**
 * The account view models against the stand-in server: each request goes out through the app's
 * Retrofit service and repository, and its answer comes back as the view model's response.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountViewModelsTest {

    companion object {
        private lateinit var server: StubServer
        private val printed = ByteArrayOutputStream()
        private val console = System.out

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The stand-in prints each OTP it issues; the test reads them from there.
            System.setOut(PrintStream(TeeStream(console, printed), true))
            server = StubServer.start(0)
            System.setProperty("zennorex.api.base", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            stopKoin()
            server.stop()
            System.clearProperty("zennorex.api.base")
            System.setOut(console)
        }
    }

    private class TeeStream(val a: java.io.OutputStream, val b: java.io.OutputStream) : java.io.OutputStream() {
        override fun write(byte: Int) {
            a.write(byte); b.write(byte)
        }
    }

    @Before
    fun startKoinModules() {
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(retrofitModule, apiModule, module { single { RepositoryManager(get(), androidContext()) } })
        }
    }

    /** Calls the API and runs the main looper until the call has succeeded or failed. */
    private fun <D : BaseDataPostAPI, R> BaseViewModel<D, R>.await(data: D): NetworkResult<R, D> {
        val states = mutableListOf<NetworkResult<R, D>>()
        response.observeForever { states += it }
        callAPI(data)
        val end = System.currentTimeMillis() + 15_000
        fun done() = states.firstOrNull {
            it.status == NetworkResult.NetworkStatus.SUCCESS || it.status == NetworkResult.NetworkStatus.ERROR
        }
        while (done() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done() ?: throw AssertionError("no answer within 15 s")
    }

    private fun otpFor(phone: String, purpose: String): String =
        Regex("""\[stub] OTP for $phone \($purpose\): (\d+)""").findAll(printed.toString()).last().groupValues[1]

    @Test
    fun aNewPhoneIsCheckedGetsAnOtpAndRegistersWithAPassword() {
        val phone = "0981234567"
        val check = PostCheckPhoneOnlyVM().await(DataCheckPhoneOnlyPostAPI().apply { this.phone = phone })
        assertEquals(NetworkResult.NetworkStatus.SUCCESS, check.status)

        val otp = PostGetOTPRegisterVM().await(DataGetOTPPostAPI().apply { this.phone = phone })
        assertEquals(NetworkResult.NetworkStatus.SUCCESS, otp.status)

        val register = PostAccountPhoneRegisterVM().await(
            DataAccountPhoneRegisterPostAPI(
                hashMapOf("phone" to phone, "code" to otpFor(phone, "register"), "password" to "246810")
            )
        )
        assertEquals(NetworkResult.NetworkStatus.SUCCESS, register.status)
        assertNotNull(register.headers?.get("x-fim-atoken"))

        val login = PostAccountLoginVM().await(DataAccountLoginPostAPI().apply {
            this.phone = phone
            password = "246810"
        })
        assertEquals(NetworkResult.NetworkStatus.SUCCESS, login.status)
    }
}
