package vn.zennorex.app.app_new.ui.view_model.account

import android.app.Application
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.zennorex.app.app_new.model.DataEditViewerModel
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginSocialPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountPhoneRegisterPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOTPPostAPI
import vn.zennorex.app.app_new.model.data_api.DataSaveViewerPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateProfilePostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerDeletePostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerPinCodeValidatePostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerPostAPI
import vn.zennorex.app.app_new.model.data_api.DataViewerUpdatePostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult.NetworkStatus.SUCCESS
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.await
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.body
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.otpFor
import vn.zennorex.app.app_new.ui.view_model.lobby.GetViewerVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PostSaveViewerVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PostViewerDeleteVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PostViewerPinCodeValidateVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PutViewerUpdateVM

/**
 * Jobs 2 and 3 through the account and lobby view models against the stand-in server (job 9's
 * account pages run on the real screens: fragment/account/AccountScreensTest). Each test signs up a phone of its own, so the accounts of data.json stay as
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
    fun aViewerIsCreatedWithAPinRenamedAndDeletedButThePrimaryStays() {
        val token = signUp("0971000002")
        val first = GetViewerVM().await(DataViewerPostAPI().apply { accessToken = token }).body()
        assertEquals(1, first.size)

        val body = JsonObject().apply {
            addProperty("name", "Bé Bông"); addProperty("is_kid", true); addProperty("avatar_image_id", 2)
            addProperty("is_pin_code_enforced", true); addProperty("pin_code", "4321")
        }
        val created = PostSaveViewerVM().await(DataSaveViewerPostAPI(body.toString()).apply { accessToken = token }).body()
        assertEquals("Bé Bông", created.name)

        val wrongPin = PostViewerPinCodeValidateVM().await(DataViewerPinCodeValidatePostAPI(created.short_id, "1111").apply { accessToken = token })
        assertFalse(wrongPin.data!!.is_valid)
        val rightPin = PostViewerPinCodeValidateVM().await(DataViewerPinCodeValidatePostAPI(created.short_id, "4321").apply { accessToken = token })
        assertTrue(rightPin.data!!.is_valid)

        val viewers = GetViewerVM().await(DataViewerPostAPI().apply { accessToken = token }).body()
        val edit = DataEditViewerModel().apply { initData(viewers.first { it.short_id == created.short_id }.copy(name = "Bông")) }
        assertEquals(SUCCESS, PutViewerUpdateVM().await(DataViewerUpdatePostAPI(edit).apply { accessToken = token }).status)
        val renamed = GetViewerVM().await(DataViewerPostAPI().apply { accessToken = token }).body()
        assertEquals(listOf("Bông"), renamed.filter { !it.is_primary }.map { it.name })

        assertEquals(SUCCESS, PostViewerDeleteVM().await(DataViewerDeletePostAPI(created.short_id).apply { accessToken = token }).status)
        val primary = PostViewerDeleteVM().await(DataViewerDeletePostAPI(first[0].short_id).apply { accessToken = token })
        assertEquals(1021, primary.errorData.errorCode)
        assertEquals(1, GetViewerVM().await(DataViewerPostAPI().apply { accessToken = token }).body().size)
    }

}
