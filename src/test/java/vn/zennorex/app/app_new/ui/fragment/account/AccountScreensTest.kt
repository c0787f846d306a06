/*
 * Robolectric tests of the account pages, driven through HomeActivity's account tab and the
 * activities it starts, against the server StubCalls runs for each test. A test usually signs in
 * with signIn, which stores tokens, user info and subscription in SFUtils as a sign-in would, and
 * opens home and a page with openFromAccount; await, screen and dialog then find the fragment or
 * dialog on show. Every tap and type runs the main looper afterwards, and settle waits up to 15 s
 * for work the looper alone does not finish. Results are checked on the screens and on the server
 * itself through direct HTTP calls made with post and get.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.adapters.ManageDeviceAdapter
import vn.zennorex.app.app_new.ui.activity.SignedInScreens
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.bindDownloadService
import vn.zennorex.app.app_new.ui.activity.connect_social.ConnectSocialNewActivity
import vn.zennorex.app.app_new.ui.activity.delete_account.DeleteAccountActivity
import vn.zennorex.app.app_new.ui.activity.delete_account.fragment.ConfirmDeleteAccountFragment
import vn.zennorex.app.app_new.ui.activity.delete_account.fragment.FinishDeleteAccountFragment
import vn.zennorex.app.app_new.ui.activity.delete_account.fragment.OTPDeleteAccountFragment
import vn.zennorex.app.app_new.ui.activity.galaxy_play_sso.GalaxyPlaySSOActivity
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.ui.activity.login_register.SocialSdkAnswers
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpPhoneNumberFragment
import vn.zennorex.app.app_new.ui.activity.register_biometric.RegisterBiometricActivity
import vn.zennorex.app.app_new.ui.activity.register_biometric.fragment.ConfirmPasswordBiometricFragment
import vn.zennorex.app.app_new.ui.dialog.ConfirmActionDarkDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmSignOutDialog
import vn.zennorex.app.app_new.ui.dialog.QuickLoginDialog
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls
import vn.zennorex.app.app_new.ui.views.ButtonProgressView
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.fragment.ConfirmDialogProgress
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.start.FingerprintSensor

/**
 * The account pages through the account screens themselves: the account tab of HomeActivity (its nav host runs
 * account_nav_graph) from a session signed in on the stand-in server, as the real Application runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each test gets its own server and data.
     */
    @Before
    fun start() = StubCalls.start()

    @After
    fun stop() {
        // Koin is stopped after each test so the next test's Application can start it again;
        // starting it while it runs fails.
        stopKoin()
        StubCalls.stop()
    }

    /**
     * Signs in as the account tab's sign-in (LiteSignInUp) leaves it: the device's guest token, the
     * account's tokens, then its user info and subscription stored.
     */
    private fun signIn(phone: String, password: String) {
        val account = ApiUtils.createAccountService(app)
        val sfUtils = SFUtils(app)
        // The guest token comes from the configure call's x-fim-gtoken header and is stored before
        // the login call is made.
        sfUtils.saveGToken(account.getConfigure(DeviceInfo.getListDeviceNew(app)).execute().headers()["x-fim-gtoken"])
        val login = account.login1(phone, password, phone).execute()
        // A refused login fails the test here, before any token is stored.
        assertEquals(200, login.code())
        sfUtils.saveAToken(login.headers()["x-fim-atoken"])
        sfUtils.saveRToken(login.headers()["x-fim-rtoken"])
        // User info is fetched through a new account service, created after both tokens are
        // stored.
        val user = ApiUtils.createAccountService(app).getUserInfo().execute().body()!!
        sfUtils.putString("key_userinfo", Gson().toJson(user))
        sfUtils.putString("key_user_id", user.id)
        // Gson writes a null subscription body as the text null, so the key is set even for an
        // account without a package.
        sfUtils.putString("key_user_subscription", Gson().toJson(ApiUtils.createBillingService(app).getCurrentSubscription().execute().body()))
    }

    /** HomeActivity with its download service bound, as on a device; its account nav host starts on AccountFragment. */
    private fun openHome(): HomeActivity {
        // The download service is bound before home is built, as on a device.
        bindDownloadService()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** The shared loop with this class's time-out, 15 s. */
    private fun settle(done: () -> Boolean) = SignedInScreens.settle(timeout = 15000, done = done)

    /** Signs in, opens home, selects its account tab (the account pages are hidden until then) and taps [entry] there. */
    private fun openFromAccount(phone: String, password: String, entry: (AccountFragment) -> View): HomeActivity {
        signIn(phone, password)
        val home = openHome()
        // getTabAt(4) is the fifth tab; the !! fails the test if home has fewer tabs.
        home.binding.tabs.getTabAt(4)!!.select()
        // The entry is chosen from the AccountFragment only once its view exists, and the view it
        // returns is tapped.
        tap(entry(home.await()))
        return home
    }

    /** The row at [position], laid out on a phone-sized screen. */
    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView that has never been measured and laid out has no view holders, so
        // findViewHolderForAdapterPosition would give null and the !! would fail. Laying it out at
        // 1080 by 1920 binds the rows that fit on screen.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The account nav host's current screen. */
    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_profile)?.childFragmentManager?.primaryNavigationFragment

    /**
     * The first dialog of type D among this fragment's child fragments, or null when none is
     * shown; only dialogs shown through the fragment's childFragmentManager are found.
     */
    private inline fun <reified D : DialogFragment> Fragment.dialog(): D? =
        childFragmentManager.fragments.filterIsInstance<D>().firstOrNull()

    /**
     * Collects the text of every visible TextView under the view, depth first. A group that is not
     * visible hides all its children: a GONE layout holding an error text gives an empty list, so
     * a check never passes on text the user cannot see.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The screen the account nav host shows once it is a [F]. */
    private inline fun <reified F : Fragment> HomeActivity.await(): F {
        // Both the type and the view are awaited, so the fragment's binding can be used as soon as
        // this returns.
        settle { screen() is F && screen()!!.view != null }
        return screen() as F
    }

    /** The screen shown in an activity's nav host (the activities of the account pages). */
    private fun FragmentActivity.screen(): Fragment? =
        supportFragmentManager.fragments.firstOrNull { it is NavHostFragment }?.childFragmentManager?.primaryNavigationFragment

    /**
     * Both find helpers throw a NullPointerException when the id is absent, so a missing view
     * fails at the line that looks it up.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    /** A tap as a person makes it: on a progress button, its inner button. */
    private fun tap(view: View) {
        // Running the main looper after the click lets the work it posted finish before the next
        // line checks anything.
        if (view is ButtonProgressView) view.find<View>(R.id.btnActionProgress).performClick() else view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types one key at a time, as the keyboard does (the code fields act on the last key). */
    private fun type(field: EditText, text: String) {
        // Appending one character at a time makes each key its own text change, so a listener that
        // acts on the last key sees every key; setText would give it the whole text in one change.
        text.forEach { field.text.append(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sends the form as the raw body, fails the test unless the answer is 200 and returns the
     * body.
     */
    private fun post(path: String, form: String): String {
        val call = URL(StubCalls.server.baseUrl() + path).openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.outputStream.write(form.toByteArray())
        assertEquals(HttpURLConnection.HTTP_OK, call.responseCode)
        return call.inputStream.reader().readText()
    }

    /** A GET with the signed-in session's token, as the app sends it. */
    private fun get(path: String): String {
        val call = URL(StubCalls.server.baseUrl() + path).openConnection() as HttpURLConnection
        call.setRequestProperty("Access-Token", AccountManager.getAFilmToken(app))
        // For any other status the result is the text HTTP and the code, since getInputStream
        // throws for error statuses.
        return if (call.responseCode == HttpURLConnection.HTTP_OK) call.inputStream.reader().readText() else "HTTP ${call.responseCode}"
    }

    @Test
    fun theAccountTabShowsTheSignedInAccountAndLogsOut() {
        signIn(PREMIUM, "654321")
        val home = openHome()
        val account = home.await<AccountFragment>()
        // The premium account's movie passes come from the server.
        settle { account.binding.tvNumberMyMoviePass.text.isNotEmpty() }
        assertEquals(View.VISIBLE, account.binding.tvSignOut.visibility)
        assertEquals("1", account.binding.tvNumberMyMoviePass.text.toString())
        // The token is kept so the server can be asked about it after the sign-out.
        val token = AccountManager.getAFilmToken(app)

        tap(account.binding.tvSignOut)
        settle { account.dialog<ConfirmSignOutDialog>() != null }
        tap(account.dialog<ConfirmSignOutDialog>()!!.requireView().find(R.id.btnConfirm))
        // Waits until the session is gone and the nav host shows another fragment, so the await
        // below finds the signed-out tab rather than the old one.
        settle { !AccountManager.isLogin(app) && home.screen() !== account }
        assertFalse(AccountManager.isLogin(app))
        // The server no longer takes the old token, and the tab is shown again signed out.
        val info = URL(StubCalls.server.baseUrl() + "account/info").openConnection() as HttpURLConnection
        info.setRequestProperty("Access-Token", token)
        assertEquals(499, info.responseCode)
        assertEquals(View.GONE, home.await<AccountFragment>().binding.tvSignOut.visibility)
    }

    @Test
    fun aTvIsSignedInWithTheCodeTypedIntoQuickLogin() {
        signIn(AN, "123456")
        val account = openHome().await<AccountFragment>()
        // The TV asks the server for a code and shows it.
        val code = Regex("\"otp\"\\s*:\\s*\"(\\d+)\"").find(post("account/quickLogin/generate", "manufactureId=tv-quick"))!!.groupValues[1]

        tap(account.binding.tabQuickLogin)
        settle { account.dialog<QuickLoginDialog>()?.view != null }
        val dialog = account.dialog<QuickLoginDialog>()!!.requireView()
        val field = dialog.find<EditText>(R.id.edtCodePassword)
        val error = dialog.find<TextView>(R.id.tvError)
        // The first try is always wrong: 000000, or 111111 when the real code is 000000.
        type(field, if (code == "000000") "111111" else "000000")
        settle { error.text.isNotEmpty() }
        assertEquals("Mã đăng nhập không đúng hoặc đã hết hạn", error.text.toString())

        // The field is emptied first, as type only appends.
        field.setText("")
        type(field, code)
        settle { account.dialog<QuickLoginDialog>() == null }
        assertEquals(null, account.dialog<QuickLoginDialog>())
        // The TV is now one of the account's devices.
        assertEquals(2, Regex("\"using\"").findAll(get("account/devices")).count())
    }

    @Test
    fun appSettingsKeepTheSubtitleSwitchAndCountTheDevicesOneRevokedFromTheirList() {
        // A second device (a TV) has signed in to the same account.
        post("account/login", "phone=$AN&password=123456&manufactureId=tv-devices")
        val home = openFromAccount(AN, "123456") { it.binding.txtSettingApp }
        val settings = home.await<SettingAppFragment>()
        settle { settings.binding.txtNumberDevice.text == "2" }
        assertEquals("2", settings.binding.txtNumberDevice.text.toString())
        // Subtitles switched off: the default-subtitle row goes, and the choice is kept for the player.
        tap(settings.binding.tbSub)
        assertEquals(View.GONE, settings.binding.ctlSubtitleDefault.visibility)
        // The stored switch must be false; the default of true is read only if nothing was stored.
        assertFalse(SFUtils(app).getBoolean("PREF_SWITCH_SUB", true))

        tap(settings.binding.ctlManageDevice)
        val list = home.await<ManageDeviceFragment>().binding.rcvDevice
        settle { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // The TV's row, not this device's, is revoked.
        val tvRow = (list.adapter as ManageDeviceAdapter).currentList.indexOfFirst { it.using == 0 }
        tap(list.row(tvRow).find(R.id.imvDelete))
        settle { list.adapter!!.itemCount == 1 }
        assertEquals(1, (list.adapter as ManageDeviceAdapter).currentList.single().using)
    }

    @Test
    fun theProfileIsEditedAndALinkedGoogleAccountIsUnlinkedThenLinkedAnew() {
        // The account was linked to Google when it signed in with it once.
        post("account/login", "phone=$AN&password=123456&type=google&socialId=g-an&fullName=An Google&manufactureId=web-an")
        val profile = openFromAccount(AN, "123456") { it.binding.layoutSettingAccount }.await<SettingAccountFragment>()
        // Waits for both the loaded profile and the linked state, which may arrive apart.
        settle { profile.binding.tvFullName.text.isNotEmpty() && profile.binding.tvConnectGoogle.text == app.getString(R.string.disconnect) }
        assertEquals("Nguyễn Văn An", profile.binding.tvFullName.text.toString())
        assertEquals("An Google", profile.binding.tvNameGoogle.text.toString())

        tap(profile.binding.tvConnectGoogle)
        settle { profile.binding.tvConnectGoogle.text == app.getString(R.string.connect) }
        assertEquals(app.getString(R.string.connect), profile.binding.tvConnectGoogle.text.toString())

        // Linked anew: the link screen runs Google's sign-in and links the Google account it names.
        tap(profile.binding.tvConnectGoogle)
        val home = profile.requireActivity()
        // Drains the activities home started until the link screen's intent; first throws if it
        // was never started, as the sequence ends at null.
        val linking = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == ConnectSocialNewActivity::class.java.name }
        val link = Robolectric.buildActivity(ConnectSocialNewActivity::class.java, linking).setup().get()
        // SocialSdkAnswers.google answers the link screen's Google sign-in with the social id
        // given.
        SocialSdkAnswers.google(link, "g-an-2")
        settle { link.isFinishing }
        // Hands the link screen's result back to home as the system would, so the profile can
        // refresh its linked state.
        shadowOf(home).receiveResult(linking, shadowOf(link).resultCode, shadowOf(link).resultIntent)
        settle { profile.binding.tvConnectGoogle.text == app.getString(R.string.disconnect) }
        assertEquals(app.getString(R.string.disconnect), profile.binding.tvConnectGoogle.text.toString())
        // The server must now hold the new social id among the account's links.
        assertTrue(get("account/socialList").contains("\"socialId\":\"g-an-2\""))

        tap(profile.binding.imgEditProfile)
        profile.binding.layoutEditProfile.edtFullNameEdit.setText("Nguyễn Văn Ân")
        tap(profile.binding.layoutEditProfile.btnSave)
        settle { profile.binding.tvFullName.text == "Nguyễn Văn Ân" }
        assertEquals("Nguyễn Văn Ân", profile.binding.tvFullName.text.toString())
    }

    @Test
    fun theProfilesSignOutClosesOnCancelAndSignsOutOnConfirm() {
        val home = openFromAccount(AN, "123456") { it.binding.layoutSettingAccount }
        val profile = home.await<SettingAccountFragment>()
        // Cancelled: the question closes and the account stays signed in.
        tap(profile.binding.txtLogOut)
        settle { profile.dialog<ConfirmDialogProgress>()?.view != null }
        // The cancel closes the dialog within the tap itself, since tap runs the main looper; no
        // settle is needed.
        tap(profile.dialog<ConfirmDialogProgress>()!!.requireView().find(R.id.btnCancel))
        assertEquals(null, profile.dialog<ConfirmDialogProgress>())
        assertTrue(AccountManager.isLogin(app))

        tap(profile.binding.txtLogOut)
        settle { profile.dialog<ConfirmDialogProgress>()?.view != null }
        tap(profile.dialog<ConfirmDialogProgress>()!!.requireView().find(R.id.btnConfirm))

        // The sign-out must be done once the confirming tap returns, as no settle comes before
        // this check.
        assertFalse(AccountManager.isLogin(app))
        // The system's fingerprint enrolment does not open for it.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.action == Settings.ACTION_BIOMETRIC_ENROLL })
        assertEquals(View.GONE, home.await<AccountFragment>().binding.tvSignOut.visibility)
    }

    @Test
    fun anAccountUpdateByIdGoesToThatIdsAddress() {
        // Retrofit builds the request without sending it, so only the path is checked.
        val call = ApiUtils.createAccountService(app).update1("u1", "Nguyễn Văn An".toRequestBody())
        assertEquals("/account/update/u1", call.request().url.encodedPath)
    }

    @Test
    fun thePasswordIsChangedAfterAWrongOldOneIsRefused() {
        val home = openFromAccount(AN, "123456") { it.binding.layoutSettingAccount }
        tap(home.await<SettingAccountFragment>().binding.tabChangePassword)
        val screen = home.await<ChangePasswordFragment>()
        // Waits until the old-password field shows before filling the form.
        settle { screen.binding.layoutOldPassword.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.binding.layoutOldPassword.visibility)

        // The screen itself refuses two new passwords that differ; the server, a wrong old one.
        screen.binding.edtOldPassword.setText("000000")
        screen.binding.edtNewPassword.setText("246802")
        screen.binding.edtNewPasswordAgain.setText("246803")
        tap(screen.binding.btnUpdatePassword)
        // The mismatch is caught on the screen itself, within the tap, with no call to the server.
        assertEquals("Nhập lại mật khẩu không đúng", screen.binding.tvErrorNewPassword.text.toString())
        screen.binding.edtNewPasswordAgain.setText("246802")
        tap(screen.binding.btnUpdatePassword)
        settle { screen.binding.tvError.text.isNotEmpty() }
        assertEquals("Mật khẩu hiện tại không đúng", screen.binding.tvError.text.toString())

        screen.binding.edtOldPassword.setText("123456")
        tap(screen.binding.btnUpdatePassword)
        // A successful change returns the nav host to the profile page; the new password must then
        // sign in.
        home.await<SettingAccountFragment>()
        assertEquals(200, ApiUtils.createAccountService(app).login1(AN, "246802", AN).execute().code())
    }

    @Test
    fun paymentHistoryListsTheAccountsPayments() {
        val home = openFromAccount(PREMIUM, "654321") { it.binding.layoutSettingAccount }
        tap(home.await<SettingAccountFragment>().binding.tabPaymentHistory)
        val list = home.await<PaymentHistoryNewFragment>().binding.layoutRecyclerCustomView.recyclerView
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        // The single row must show the account's one transaction.
        assertEquals("tx-u2-1", list.row(0).find<TextView>(R.id.tvTransactionID).text.toString())
    }

    @Test
    fun aPromotionCodeIsAppliedOnceAfterAnUnknownOneIsRefused() {
        val promotions = openFromAccount(AN, "123456") { it.binding.ctlPromotion }.await<PromotionFragment>()
        type(promotions.binding.edtPromoCode, "KHONGCO")
        tap(promotions.binding.btnContinue)
        settle { texts(promotions.binding.root).contains("Mã khuyến mãi không hợp lệ") }
        assertTrue(texts(promotions.binding.root).contains("Mã khuyến mãi không hợp lệ"))

        promotions.binding.edtPromoCode.setText("")
        type(promotions.binding.edtPromoCode, "XEMPHIM")
        tap(promotions.binding.btnContinue)
        settle { promotions.dialog<ConfirmActionDarkDialog>()?.view != null }
        // Confirming applies the code; the applied code then appears in the list below.
        tap(promotions.dialog<ConfirmActionDarkDialog>()!!.requireView().find(R.id.btnAction))
        val list = promotions.binding.layoutRecyclerCustomView.recyclerView
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)

        // The same code a second time is refused.
        type(promotions.binding.edtPromoCode, "XEMPHIM")
        tap(promotions.binding.btnContinue)
        settle { texts(promotions.binding.root).contains("Mã đã được sử dụng") }
        assertTrue(texts(promotions.binding.root).contains("Mã đã được sử dụng"))
    }

    @Test
    fun aReferralPhoneIsEnteredOnceAndOneselfIsRefused() {
        val refer = openFromAccount(AN, "123456") { it.binding.tabReferFriends }.await<ReferFriendsFragment>()
        settle { refer.binding.tvMyReferralCode.text.isNotEmpty() && refer.binding.layoutInputReferral.visibility == View.VISIBLE }
        // The account's own referral code is its phone number.
        assertEquals(AN, refer.binding.tvMyReferralCode.text.toString())

        type(refer.binding.edtReferralCode, AN)
        tap(refer.binding.btnConfirm)
        // Entering one's own number is refused with an error on the field's layout.
        settle { !refer.binding.tilReferralCode.error.isNullOrEmpty() }
        assertEquals("Số điện thoại giới thiệu không hợp lệ", refer.binding.tilReferralCode.error.toString())

        refer.binding.edtReferralCode.setText("")
        type(refer.binding.edtReferralCode, PREMIUM)
        tap(refer.binding.btnConfirm)
        // A number that is taken hides the input and shows the message naming the inviter.
        settle { refer.binding.layoutInputReferral.visibility == View.GONE }
        assertEquals(View.GONE, refer.binding.layoutInputReferral.visibility)
        // The input gives way to the message naming the inviter.
        assertEquals(View.VISIBLE, refer.binding.tvInputReferralSuccess.visibility)
        assertEquals("Đã nhập mã giới thiệu của $PREMIUM", refer.binding.tvInputReferralSuccess.text.toString())
    }

    @Test
    fun theMoviePassesOfTheAccountAreListed() {
        val passes = openFromAccount(PREMIUM, "654321") { it.binding.layoutMyMoviePass }.await<MyMoviePassFragment>()
        val list = passes.binding.layoutRecyclerCustomView.recyclerView
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, passes.binding.layoutEmpty.visibility)
    }

    @Test
    fun theAccountIsDeletedWithItsOtpAfterAWrongOne() {
        val home = openFromAccount(AN, "123456") { it.binding.layoutSettingAccount }
        tap(home.await<SettingAccountFragment>().binding.tabDeleteAccount)
        // The delete page is started for a result; the test builds the activity from that intent
        // itself.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(DeleteAccountActivity::class.java.name, started.intent.component!!.className)
        val delete = Robolectric.buildActivity(DeleteAccountActivity::class.java, started.intent).setup().get()
        settle { delete.screen() is ConfirmDeleteAccountFragment }
        tap(delete.screen()!!.requireView().find(R.id.btnConfirm))
        // runCatching covers the time before the server has issued the delete OTP, when otpFor
        // throws.
        settle { delete.screen() is OTPDeleteAccountFragment && runCatching { StubCalls.otpFor(AN, "delete") }.isSuccess }
        val otp = delete.screen()!!.requireView()
        val code = StubCalls.otpFor(AN, "delete")
        // As with the sign-in code: 0000, or 1111 when the real OTP is 0000, so the first try is
        // always wrong.
        type(otp.find(R.id.etOTP), if (code == "0000") "1111" else "0000")
        settle { otp.find<TextView>(R.id.tvError).text.isNotEmpty() }
        assertEquals("Mã OTP không đúng", otp.find<TextView>(R.id.tvError).text.toString())

        type(otp.find(R.id.etOTP), code)
        settle { delete.screen() is FinishDeleteAccountFragment }
        assertTrue(delete.screen() is FinishDeleteAccountFragment)
        // After deletion the session is gone and the server refuses the old password with 400.
        assertFalse(AccountManager.isLogin(app))
        assertEquals(400, ApiUtils.createAccountService(app).login1(AN, "123456", AN).execute().code())
    }

    @Test
    fun theSingleSignOnPageLoadsTheAddressThePartnerGives() {
        val home = openFromAccount(AN, "123456") { it.binding.layoutMSHT }
        val started = shadowOf(home).nextStartedActivity
        assertEquals(GalaxyPlaySSOActivity::class.java.name, started.component!!.className)
        val web = Robolectric.buildActivity(GalaxyPlaySSOActivity::class.java, started).setup().get().find<WebView>(R.id.webView)
        settle { shadowOf(web).lastLoadedUrl != null }
        // The page must load the server's single sign-on address carrying the signed-in user's id.
        assertEquals(StubCalls.server.baseUrl() + "sso/mini-app?user=u1", shadowOf(web).lastLoadedUrl)
    }

    @Test
    @Config(shadows = [FingerprintSensor::class])
    fun aFingerprintRegisteredOnTheProfileSignsInAfterLoggingOutAndACancelledPromptSignsNoOneIn() {
        // The shadow sensor is set up for the application before any screen asks for it.
        FingerprintSensor.device(app)
        // The sign-in sends the device's id, which Robolectric's device lacks.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val home = openFromAccount(AN, "123456") { it.binding.layoutSettingAccount }
        val profile = home.await<SettingAccountFragment>()
        settle { profile.binding.layoutBiometricAuthentication.visibility == View.VISIBLE }
        tap(profile.binding.btnEnableBiometricAuthentication)
        // Registering: the account's password confirmed, then the finger on the sensor.
        val started = shadowOf(home).nextStartedActivityForResult
        val register = Robolectric.buildActivity(RegisterBiometricActivity::class.java, started.intent).setup().get()
        // The register activity's first page asks for the account's password.
        settle { register.screen() is ConfirmPasswordBiometricFragment }
        type(register.find(R.id.edtPassword), "123456")
        tap(register.find(R.id.btnLogin))
        settle { FingerprintSensor.showing }
        FingerprintSensor.touch()
        settle { register.isFinishing }
        // Home receives the register activity's result code with no data, as the profile's success
        // dialog needs only the code.
        shadowOf(home).receiveResult(started.intent, shadowOf(register).resultCode, null)
        settle { profile.dialog<ConfirmIconSmallDialog>()?.view != null }
        assertTrue(texts(profile.dialog<ConfirmIconSmallDialog>()!!.requireView()).contains(app.getString(R.string.successful_activation)))

        // Back to the account tab by the profile toolbar's Up arrow.
        val toolbar = home.find<Toolbar>(R.id.toolbar_profile)
        // The toolbar's Up arrow is the first ImageButton among its children.
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        val account = home.await<AccountFragment>()
        tap(account.binding.tvSignOut)
        settle { account.dialog<ConfirmSignOutDialog>() != null }
        tap(account.dialog<ConfirmSignOutDialog>()!!.requireView().find(R.id.btnConfirm))
        settle { !AccountManager.isLogin(app) }

        // The sign-in screen, as the welcome screen opens it, offers the fingerprint.
        shadowOf(app).clearNextStartedActivities()
        val signIn = Robolectric.buildActivity(SignInUpActivity::class.java).setup().get()
        settle { (signIn.screen() as? SignInUpPhoneNumberFragment)?.view?.findViewById<View>(R.id.btnLoginBiometric)?.isShown == true }
        val fingerprint = signIn.screen()!!.requireView().find<View>(R.id.btnLoginBiometric)
        // The prompt dismissed: the code shows nothing for it, and no one is signed in.
        val toasts = ShadowToast.shownToastCount()
        tap(fingerprint)
        settle { FingerprintSensor.showing }
        FingerprintSensor.cancel()
        // The prompt's fragment is gone once the cancel has been handled.
        settle { signIn.supportFragmentManager.findFragmentByTag(PROMPT) == null }
        assertEquals(null, signIn.supportFragmentManager.findFragmentByTag(PROMPT))
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertFalse(AccountManager.isLogin(app))

        tap(fingerprint)
        settle { FingerprintSensor.showing }
        FingerprintSensor.touch()
        settle { shadowOf(signIn).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(signIn).peekNextStartedActivity()!!.component!!.className)
        // The fingerprint sign-in must start home asking it to show the lobby.
        assertTrue(shadowOf(signIn).peekNextStartedActivity()!!.getBooleanExtra("showLobby", false))
        assertTrue(AccountManager.isLogin(app))
    }

    /**
     * PROMPT is the tag androidx.biometric gives its BiometricFragment, the fragment the prompt is
     * shown in.
     */
    companion object {
        /** The stand-in's accounts: one without a package, one premium. */
        const val AN = "0901234567"
        const val PREMIUM = "0907654321"

        /** androidx's prompt, on the screen that shows it until it is answered. */
        const val PROMPT = "androidx.biometric.BiometricFragment"
    }
}
