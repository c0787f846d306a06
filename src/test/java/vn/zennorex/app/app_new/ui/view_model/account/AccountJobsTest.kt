package vn.zennorex.app.app_new.ui.view_model.account

import android.app.Application
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.zennorex.app.app_new.model.data_api.DataAccountDeviceRevokePostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginSocialPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountLogoutPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountPhoneRegisterPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountQuickLoginConfirmOTPPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountReferralGetCodePostAPI
import vn.zennorex.app.app_new.model.data_api.DataDeleteAccountPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOTPPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateProfilePostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult.NetworkStatus.ERROR
import vn.zennorex.app.app_new.network.utils_network.NetworkResult.NetworkStatus.SUCCESS
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.await
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.body
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.otpFor
import vn.zennorex.app.app_new.ui.view_model.referral.PostAccountReferralCheckUserInvitedVM
import vn.zennorex.app.app_new.ui.view_model.referral.PostAccountReferralGetCodeVM

/**
 * Jobs 2 and 9 through the account view models against the
 * stand-in server. Each test signs up a phone of its own, so the accounts of data.json stay as
 * they are for the other test classes.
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

    @Test
    fun accountInfoDevicesListedOneRevokedThenLoggedOut() {
        val phone = "0971000003"
        val token = signUp(phone)
        val info = GetAccountInfoVM().await(DataAccountInfoPostAPI().apply { accessToken = token }).body()
        assertEquals(phone, info.phone)

        // A second device (a TV) signs in to the same account.
        val tv = URL(StubCalls.server.baseUrl() + "account/login").openConnection() as HttpURLConnection
        tv.requestMethod = "POST"
        tv.doOutput = true
        tv.outputStream.write("phone=$phone&password=135790&manufactureId=tv-0971000003".toByteArray())
        assertEquals(200, tv.responseCode)

        val devices = GetDevicesVM().await(DataEmptyPostAPI().apply { accessToken = token }).body()
        assertEquals(2, devices.size)
        assertEquals(1, devices.count { it.using == 1 })
        val other = devices.first { it.using == 0 }
        val revoke = PostAccountDeviceRevokeVM().await(DataAccountDeviceRevokePostAPI(other.id!!).apply { accessToken = token })
        assertEquals(SUCCESS, revoke.status)
        assertEquals(1, GetDevicesVM().await(DataEmptyPostAPI().apply { accessToken = token }).body().size)
        val again = PostAccountDeviceRevokeVM().await(DataAccountDeviceRevokePostAPI(other.id!!).apply { accessToken = token })
        assertEquals(1016, again.errorData.errorCode)

        val logout = GetAccountLogoutVM().await(DataAccountLogoutPostAPI().apply { accessToken = token })
        assertEquals(SUCCESS, logout.status)
        val afterLogout = GetAccountInfoVM().await(DataAccountInfoPostAPI().apply { accessToken = token })
        assertEquals(ERROR, afterLogout.status)
    }

    @Test
    fun anAccountIsDeletedWithItsOtpAndCanNoLongerSignIn() {
        val phone = "0971000005"
        val token = signUp(phone)
        val asked = PostAccountDeleteAccountVM().await(DataDeleteAccountPostAPI().apply { accessToken = token }).body()
        assertEquals(1, asked.status)
        val wrong = PostAccountDeleteAccountVM().await(DataDeleteAccountPostAPI("000000").apply { accessToken = token })
        assertEquals(ERROR, wrong.status)
        val deleted = PostAccountDeleteAccountVM().await(DataDeleteAccountPostAPI(otpFor(phone, "delete")).apply { accessToken = token }).body()
        assertEquals(2, deleted.status)

        val signIn = PostAccountLoginVM().await(DataAccountLoginPostAPI().apply { this.phone = phone; password = "135790" })
        assertEquals(ERROR, signIn.status)
    }

    @Test
    fun aTvIsSignedInWithTheCodeItShowsAndTheCodeWorksOnce() {
        val token = signUp("0971000006")
        // The TV asks the server for a code and shows it; the phone confirms that code.
        val tv = URL(StubCalls.server.baseUrl() + "account/quickLogin/generate").openConnection() as HttpURLConnection
        tv.requestMethod = "POST"
        tv.doOutput = true
        tv.outputStream.write("manufactureId=tv-0971000006".toByteArray())
        val code = Regex("\"otp\"\\s*:\\s*\"(\\d+)\"").find(tv.inputStream.reader().readText())!!.groupValues[1]

        val confirmed = PostAccountQuickLoginConfirmOTPVM().await(DataAccountQuickLoginConfirmOTPPostAPI(code).apply { accessToken = token })
        assertEquals(SUCCESS, confirmed.status)
        assertEquals(2, GetDevicesVM().await(DataEmptyPostAPI().apply { accessToken = token }).body().size)
        val reused = PostAccountQuickLoginConfirmOTPVM().await(DataAccountQuickLoginConfirmOTPPostAPI(code).apply { accessToken = token })
        assertEquals(1034, reused.errorData.errorCode)
    }

    @Test
    fun aReferralPhoneIsEnteredOnceAndOneselfIsRefused() {
        signUp("0971000007")
        val token = signUp("0971000008")
        val self = PostAccountReferralGetCodeVM().await(DataAccountReferralGetCodePostAPI("0971000008").apply { accessToken = token })
        assertEquals(1017, self.errorData.errorCode)
        assertEquals(0, PostAccountReferralCheckUserInvitedVM().await(DataEmptyPostAPI().apply { accessToken = token }).body().status)

        val invited = PostAccountReferralGetCodeVM().await(DataAccountReferralGetCodePostAPI("0971000007").apply { accessToken = token })
        assertEquals(SUCCESS, invited.status)
        assertEquals(1, PostAccountReferralCheckUserInvitedVM().await(DataEmptyPostAPI().apply { accessToken = token }).body().status)
        val twice = PostAccountReferralGetCodeVM().await(DataAccountReferralGetCodePostAPI("0971000007").apply { accessToken = token })
        assertEquals(1018, twice.errorData.errorCode)
    }
}
