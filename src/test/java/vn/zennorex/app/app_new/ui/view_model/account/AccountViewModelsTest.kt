package vn.zennorex.app.app_new.ui.view_model.account

import android.app.Application
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.await
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.otpFor
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountPhoneRegisterPostAPI
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOTPPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

/**
 * The account view models against the stand-in server: each request goes out through the app's
 * Retrofit service and repository, and its answer comes back as the view model's response.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountViewModelsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubCalls.start()

        @AfterClass
        @JvmStatic
        fun stopServer() {
            stopKoin()
            StubCalls.stop()
        }
    }

    @Before
    fun startKoinModules() {
        StubCalls.startKoinModules()
    }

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

    @Test
    fun refusalsComeBackWithTheServersCodes() {
        val malformed = PostCheckPhoneOnlyVM().await(DataCheckPhoneOnlyPostAPI().apply { phone = "12" })
        assertEquals(NetworkResult.NetworkStatus.ERROR, malformed.status)
        assertEquals(1012, malformed.errorData.errorCode)

        val taken = PostCheckPhoneOnlyVM().await(DataCheckPhoneOnlyPostAPI().apply { phone = "0901234567" })
        assertEquals(1001, taken.errorData.errorCode)

        val phone = "0982222222"
        PostGetOTPRegisterVM().await(DataGetOTPPostAPI().apply { this.phone = phone })
        val wrongCode = otpFor(phone, "register").map { if (it == '9') '0' else it + 1 }.joinToString("")
        val wrongOtp = PostAccountPhoneRegisterVM().await(
            DataAccountPhoneRegisterPostAPI(hashMapOf("phone" to phone, "code" to wrongCode, "password" to "111111"))
        )
        assertEquals(400, wrongOtp.code)
        assertEquals(1034, wrongOtp.errorData.errorCode)

        val wrongPassword = PostAccountLoginVM().await(DataAccountLoginPostAPI().apply {
            this.phone = "0901234567"
            password = "000000"
        })
        assertEquals(1060, wrongPassword.errorData.errorCode)
    }

    @Test
    fun aForgottenPasswordGetsAnOtpAndAnUnknownPhoneIsRefused() {
        val forgot = PostGetOTPForgotVM().await(DataGetOTPPostAPI().apply { phone = "0907654321" })
        assertEquals(NetworkResult.NetworkStatus.SUCCESS, forgot.status)
        assertTrue(otpFor("0907654321", "forgot").isNotEmpty())

        val unknown = PostGetOTPForgotVM().await(DataGetOTPPostAPI().apply { phone = "0983333333" })
        assertEquals(1006, unknown.errorData.errorCode)
    }
}
