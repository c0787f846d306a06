package vn.zennorex.app.app_new.ui.view_model.account

import android.app.Application
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginSocialPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountPhoneRegisterPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOTPPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateProfilePostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult.NetworkStatus.SUCCESS
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.await
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.otpFor

/**
 * Job 2 through the account view models against the stand-in server (jobs 3 and 9 run on the real
 * screens: activity/lobby/LobbyJobTest, fragment/account/AccountScreensTest). Each test signs up a
 * phone of its own, so the accounts of data.json stay as they are for the other test classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {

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

    /** Registers the phone with its OTP and returns the account's access token. */
    private fun signUp(phone: String, password: String = "135790"): String {
        PostGetOTPRegisterVM().await(DataGetOTPPostAPI().apply { this.phone = phone })
        val register = PostAccountPhoneRegisterVM().await(
            DataAccountPhoneRegisterPostAPI(hashMapOf("phone" to phone, "code" to otpFor(phone, "register"), "password" to password))
        )
        assertEquals(SUCCESS, register.status)
        return register.headers!!["x-fim-atoken"]!!
    }

    @Test
    fun aForgottenPasswordIsResetAfterSigningInWithTheOtp() {
        val phone = "0971000001"
        signUp(phone, "111111")
        PostGetOTPForgotVM().await(DataGetOTPPostAPI().apply { this.phone = phone })
        val byOtp = PostAccountLoginSocialVM().await(
            DataAccountLoginSocialPostAPI(hashMapOf("phone" to phone, "code" to otpFor(phone, "forgot")))
        )
        assertEquals(SUCCESS, byOtp.status)
        val token = byOtp.headers!!["x-fim-atoken"]!!

        // Signed in by OTP, the new password needs no old one; too short a password is refused.
        val short = PostUpdatePasswordVM().await(DataUpdateProfilePostAPI(newPassword = "12").apply { accessToken = token })
        assertEquals(1061, short.errorData.errorCode)
        val reset = PostUpdatePasswordVM().await(DataUpdateProfilePostAPI(newPassword = "222222").apply { accessToken = token })
        assertEquals(SUCCESS, reset.status)

        val oldPassword = PostAccountLoginVM().await(DataAccountLoginPostAPI().apply { this.phone = phone; password = "111111" })
        assertEquals(1060, oldPassword.errorData.errorCode)
        val newPassword = PostAccountLoginVM().await(DataAccountLoginPostAPI().apply { this.phone = phone; password = "222222" })
        assertEquals(SUCCESS, newPassword.status)
    }
}
