/*
 * Runs the sign-in activity against the stub server, which starts once for the whole class, so
 * every test uses its own phone number to keep its account apart. Each test opens SignInUpActivity
 * afresh, steps through the navigation graph with reach, and reads OTP codes from the server
 * through otp. Accounts are set up and checked straight through the app's view models with await,
 * without the screens. Google and Facebook are answered by SocialSdkAnswers; MoMo is answered by
 * an HTTP call to the server's page, whose redirect is resolved through the package manager.
 */
package vn.zennorex.app.app_new.ui.activity.login_register

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountPhoneRegisterPostAPI
import vn.zennorex.app.app_new.model.data_api.DataDeleteAccountPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOTPPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult.NetworkStatus.SUCCESS
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.AddEmailAccountFragment
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.ConfirmRestoreAccountFragment
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.CreatePasswordFragment
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.OTPRestoreAccountFragment
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.ResetPasswordFragment
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpOTPFragment
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpPasswordFragment
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpPhoneNumberFragment
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpWithPhoneFragment
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.VerifyEmailAccountFragment
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountDeleteAccountVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountLoginVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountPhoneRegisterVM
import vn.zennorex.app.app_new.ui.view_model.account.PostGetOTPRegisterVM
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls.await
import vn.zennorex.app.player.AccountManager
import java.net.HttpURLConnection
import java.net.URL
import kotlin.reflect.KClass

/**
 * Signing in and up through the real sign-in screens (SignInUpActivity and its navigation graph) from the real
 * Application, against the stand-in server: a phone, then its password or its OTP, as a user does.
 */
@RunWith(RobolectricTestRunner::class)
class SignInUpTest {

    /**
     * One server serves every test in the class, so accounts made by one test remain for the next.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubCalls.start()
        @AfterClass @JvmStatic fun stopServer() = StubCalls.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<SignInUpActivity>
    private lateinit var activity: SignInUpActivity

    @Before
    fun device() {
        // A device has an ID (the requests name it); Robolectric's has none until one is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun end() {
        // Only Koin is stopped per test; the server keeps running until the class ends.
        stopKoin()
    }

    /**
     * The same lookup as SignedInScreens.screen, but on this test's activity field, which open and
     * answerMomo replace.
     */
    private fun screen(): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * Inside the lambda, screen() calls the function while screen is the class parameter;
     * isResumed waits out the transition, so taps reach the new page.
     */
    private fun reach(screen: KClass<out Fragment>) =
        assertTrue("${screen.simpleName} not reached; on ${screen()}", settle { screen.isInstance(screen()) && screen()!!.isResumed })

    /**
     * Throws when there is no screen or no such view, which settle counts as not yet.
     */
    private fun <T : View> view(id: Int): T = screen()!!.requireView().findViewById<T>(id)!!

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** A progress button takes its taps on the button inside it. */
    private fun tap(id: Int) = view<View>(id).let { it.findViewById<View>(R.id.btnActionProgress) ?: it }.performClick()

    /** An OTP box submits on the key that fills it, so the code goes in a digit at a time. */
    private fun key(id: Int, code: String) = code.forEach { view<EditText>(id).append(it.toString()) }

    private fun otp(who: String, purpose: String): String {
        // otpFor throws until the server has issued a code for that address and purpose, so the
        // wait ends once a code exists.
        settle { runCatching { StubCalls.otpFor(who, purpose) }.isSuccess }
        return StubCalls.otpFor(who, purpose)
    }

    /**
     * Activities can be started from the activity or from the Application, so both queues are
     * checked; peek leaves the intent in the queue for later reads.
     */
    private fun started(): Intent? = shadowOf(activity).peekNextStartedActivity() ?: shadowOf(app).peekNextStartedActivity()

    /** The sign-in screen, opened afresh (what an earlier screen started is forgotten), as [from] opens it. */
    private fun open(from: String? = null) {
        // Clears the intents an earlier screen left in the Application's queue, so started() sees
        // only what this screen starts.
        shadowOf(app).clearNextStartedActivities()
        // from goes in as fromScreenAction, and is null when not given.
        controller = Robolectric.buildActivity(SignInUpActivity::class.java, Intent(app, SignInUpActivity::class.java).putExtra("fromScreenAction", from)).setup()
        activity = controller.get()
        reach(SignInUpPhoneNumberFragment::class)
    }

    private fun enterPhone(phone: String) {
        open()
        tap(R.id.btnNumberPhone)
        reach(SignInUpWithPhoneFragment::class)
        view<EditText>(R.id.edtNumberPhone).setText(phone)
        // What comes next depends on the account (the password, OTP or restore page), and each
        // test reaches that page itself.
        tap(R.id.btnLogin)
    }

    /** Signed in: home opens on the lobby, with the account's token kept. */
    private fun assertSignedIn() {
        // Waits until something is started, which marks the hand-off to home.
        assertTrue(settle { started() != null })
        assertEquals("vn.zennorex.a.HomeActivity", started()?.component?.className)
        assertTrue(started()!!.getBooleanExtra("showLobby", false))
        assertTrue(AccountManager.isLogin(app))
    }

    /** An account made at the stand-in for a test of its own (the data set's accounts stay as they are). */
    private fun account(phone: String, password: String): String {
        // Makes the server issue a register OTP, so otpFor can read it right after.
        PostGetOTPRegisterVM().await(DataGetOTPPostAPI().apply { this.phone = phone })
        val data = hashMapOf("phone" to phone, "code" to StubCalls.otpFor(phone, "register"), "password" to password)
        // Returns the new account's access token from x-fim-atoken, which the delete calls below
        // need.
        return PostAccountPhoneRegisterVM().await(DataAccountPhoneRegisterPostAPI(data)).headers!!["x-fim-atoken"]!!
    }

    /**
     * A fresh login through the view model, apart from any screen, used to check which password
     * the server now accepts.
     */
    private fun signsIn(phone: String, password: String) =
        PostAccountLoginVM().await(DataAccountLoginPostAPI().apply { this.phone = phone; this.password = password }).status == SUCCESS

    @Test
    fun aRegisteredPhoneSignsInWithItsPasswordAndNotAWrongOne() {
        enterPhone("0901234567")
        reach(SignInUpPasswordFragment::class)
        view<EditText>(R.id.edtPassword).setText("111111")
        tap(R.id.btnLogin)
        // The error text stays empty until the server refuses the password.
        assertTrue(settle { text(R.id.tvError).isNotEmpty() })
        assertEquals("Mật khẩu không đúng", text(R.id.tvError))
        // A refused password leaves no session behind.
        assertFalse(AccountManager.isLogin(app))

        view<EditText>(R.id.edtPassword).setText("123456")
        tap(R.id.btnLogin)
        assertSignedIn()
    }

    @Test
    fun aNewPhoneRegistersWithItsOtpSetsAPasswordAndVerifiesAnEmail() {
        // A number no other test uses, so the shared server has no account for it yet.
        val phone = "0912000111"
        enterPhone(phone)
        reach(SignInUpOTPFragment::class)
        val code = otp(phone, "register")
        // Builds a wrong code: the reversed code, or, when the code reads the same both ways, the
        // code plus one wrapped to four digits. For example, 1234 gives 4321, 1221 gives 1222 and
        // 9999 gives 0000.
        key(R.id.etOTP, code.reversed().takeIf { it != code } ?: "${(code.toInt() + 1) % 10000}".padStart(4, '0'))
        assertTrue(settle { text(R.id.tvError).isNotEmpty() })
        // key appends digit by digit, so this counts on the screen emptying the field after the
        // refused code.
        key(R.id.etOTP, code)
        reach(CreatePasswordFragment::class)

        view<EditText>(R.id.pinPassword).setText("246810")
        view<EditText>(R.id.pinPassword1).setText("246811")
        // The two passwords differ in the last digit; the screen refuses them itself, so the error
        // is read without waiting.
        tap(R.id.btnConfirm)
        assertEquals(app.getString(R.string.password_confirmation_is_incorrect), text(R.id.tvError))
        view<EditText>(R.id.pinPassword1).setText("246810")
        tap(R.id.btnConfirm)
        reach(AddEmailAccountFragment::class)
        // The account is signed in once its password is set, before any e-mail is added.
        assertTrue(AccountManager.isLogin(app))

        view<EditText>(R.id.edtEmail).setText("moi@example.com")
        tap(R.id.btnContinue)
        reach(VerifyEmailAccountFragment::class)
        // The e-mail's code is read from the server under the purpose email.
        key(R.id.etOTP, otp("moi@example.com", "email"))
        // With the e-mail verified, sign-up ends on the plans offered to a new account.
        assertTrue(settle { activity.supportFragmentManager.fragments.any { it is SubscriptionPlanDialog } })
        // Checks that the server kept the new password.
        assertTrue(signsIn(phone, "246810"))
    }

    @Test
    fun aForgottenPasswordIsResetWithTheOtp() {
        val phone = "0912000222"
        // The account exists before the screens open, so this phone leads to the password page.
        account(phone, "111111")
        enterPhone(phone)
        reach(SignInUpPasswordFragment::class)
        tap(R.id.btnForgot)
        reach(SignInUpOTPFragment::class)
        key(R.id.etOTP, otp(phone, "forgot"))
        reach(ResetPasswordFragment::class)
        view<EditText>(R.id.pinPassword).setText("222222")
        view<EditText>(R.id.pinPassword1).setText("222222")
        tap(R.id.btnConfirm)
        assertSignedIn()
        // The old password no longer signs in, and the new one does.
        assertFalse(signsIn(phone, "111111"))
        assertTrue(signsIn(phone, "222222"))
    }

    @Test
    fun aFirstOtpRefusedWithNoWaitLeavesResendOpen() {
        val phone = "0912000555"
        val token = account(phone, "111111")
        enterPhone(phone)
        reach(SignInUpPasswordFragment::class)
        // The account is deleted elsewhere meanwhile: the server refuses the forgotten password's OTP, naming no wait.
        PostAccountDeleteAccountVM().await(DataDeleteAccountPostAPI().apply { accessToken = token })
        // The second call sends the delete OTP, which the first call made the server issue, and
        // this completes the deletion.
        PostAccountDeleteAccountVM().await(DataDeleteAccountPostAPI(StubCalls.otpFor(phone, "delete")).apply { accessToken = token })
        tap(R.id.btnForgot)
        reach(SignInUpOTPFragment::class)
        // With no wait named, resend stays enabled and no countdown starts.
        assertTrue(settle { view<View>(R.id.btnResendOTP).findViewById<View>(R.id.btnActionProgress)!!.isEnabled })
    }

    @Test
    fun aDeletedAccountIsRestoredWithItsOtp() {
        val phone = "0912000333"
        val token = account(phone, "135790")
        // Deletion takes two calls: the first makes the server issue a delete OTP, and the second
        // sends it back with the same token.
        PostAccountDeleteAccountVM().await(DataDeleteAccountPostAPI().apply { accessToken = token })
        PostAccountDeleteAccountVM().await(DataDeleteAccountPostAPI(StubCalls.otpFor(phone, "delete")).apply { accessToken = token })
        // The deleted account no longer signs in.
        assertFalse(signsIn(phone, "135790"))

        enterPhone(phone)
        // A deleted account's phone leads to the restore page instead of the password page.
        reach(ConfirmRestoreAccountFragment::class)
        tap(R.id.btnRestoreAccount)
        reach(OTPRestoreAccountFragment::class)
        key(R.id.etOTP, otp(phone, "restore"))
        assertSignedIn()
        // Restoring the account keeps its old password.
        assertTrue(signsIn(phone, "135790"))
    }

    @Test
    fun aMissingOrMalformedPhoneIsRefusedWithTheScreensOrTheServersMessage() {
        // An empty phone is refused by the screen itself, so the message is read without waiting.
        enterPhone("")
        assertEquals(app.getString(R.string.invalid_phone_number), text(R.id.tvPhoneInvalid))
        // A number of six digits broken by a space fails the screen's own check as well.
        view<EditText>(R.id.edtNumberPhone).setText("0901 23")
        tap(R.id.btnLogin)
        assertEquals(app.getString(R.string.invalid_phone_number), text(R.id.tvPhoneInvalid))
        // Ten digits pass the screen's own check; the server refuses a number no carrier issues.
        view<EditText>(R.id.edtNumberPhone).setText("0123456789")
        tap(R.id.btnLogin)
        // The server's message comes back asynchronously, so the test waits for it.
        assertTrue(settle { text(R.id.tvPhoneInvalid) == "Số điện thoại không hợp lệ" })
        assertTrue(screen() is SignInUpWithPhoneFragment)
    }

    /**
     * MoMo's page, opened by the app: the user signs in there with a wallet; MoMo's redirect, resolved
     * as a device resolves a browser's link, opens a new sign-in screen that brings the app back.
     */
    private fun answerMomo(wallet: String) {
        // The app opens MoMo's page with ACTION_VIEW; nextStartedActivity below then takes that
        // intent off the activity's queue.
        assertTrue(settle { started()?.action == Intent.ACTION_VIEW })
        // The & joins the wallet to the query that the page's URL already carries.
        val page = URL(shadowOf(activity).nextStartedActivity.dataString + "&wallet=$wallet").openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header holding the app's return link can be
        // read.
        page.instanceFollowRedirects = false
        // A browser adds CATEGORY_BROWSABLE, so only activities that accept browser links match.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        // MATCH_DEFAULT_ONLY also requires CATEGORY_DEFAULT in the filter, just as startActivity
        // does.
        val target = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        assertEquals(SignInUpActivity::class.java.name, target?.name)
        // The new screen receives the redirect link, with the resolved class set, and the test's
        // activity field now points to it.
        controller = Robolectric.buildActivity(SignInUpActivity::class.java, link.setClassName(target!!.packageName, target.name)).setup()
        activity = controller.get()
    }

    /** A fresh sign-in screen's provider button, opened as [from] opens it, answered by the provider as [answer] does. */
    private fun signInWith(button: Int, from: String? = null, answer: () -> Unit) {
        open(from)
        tap(button)
        answer()
    }

    /**
     * A provider's account no one linked yet: the screen asks for a phone; a registered one is
     * linked, once confirmed, by its password.
     */
    private fun linkedToARegisteredPhone(button: Int, phone: String, password: String, answer: () -> Unit) {
        signInWith(button, answer = answer)
        reach(SignInUpWithPhoneFragment::class)
        view<EditText>(R.id.edtNumberPhone).setText(phone)
        tap(R.id.btnLogin)
        // The linking confirmation is an AlertDialog, and its positive button accepts the link.
        assertTrue(settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        reach(SignInUpPasswordFragment::class)
        view<EditText>(R.id.edtPassword).setText(password)
        tap(R.id.btnLogin)
        assertSignedIn()
    }

    /** The next sign-in with that account needs nothing more: on a fresh start (from onboarding) an account with no package sees the plans, and closing them goes on to the lobby. */
    @Test
    fun aGoogleAccountNotLinkedYetIsLinkedToARegisteredPhoneThenSignsInAlone() {
        // The same Google answer serves both sign-ins, so the second sign-in uses the account that
        // is now linked.
        val google = { SocialSdkAnswers.google(activity, "g-2001") }
        linkedToARegisteredPhone(R.id.btnGoogle, "0901234567", "123456", google)
        signInWith(R.id.btnGoogle, "from_onboarding", google)
        // isResumed waits until the plans dialog can take the close tap.
        assertTrue(settle { activity.supportFragmentManager.fragments.any { it is SubscriptionPlanDialog && it.isResumed } })
        activity.supportFragmentManager.fragments.first { it is SubscriptionPlanDialog }.requireView().findViewById<View>(R.id.imgClose)!!.performClick()
        assertSignedIn()
    }

    @Test
    fun aMomoWalletNotLinkedYetIsLinkedToARegisteredPhoneThenSignsInAlone() {
        // MoMo's answer is the server's page itself, signed in with this wallet.
        val momo = { answerMomo("0939000111") }
        // The wallet is linked to a different registered phone from the one the Google test links.
        linkedToARegisteredPhone(R.id.btnMomo, "0907654321", "654321", momo)
        signInWith(R.id.btnMomo, answer = momo)
        assertSignedIn()
    }

    @Test
    fun aFacebookAccountNotLinkedYetRegistersANewPhoneWithItsOtpThenSignsInAlone() {
        val phone = "0912000444"
        // No account has this Facebook token yet, so the screen asks for a phone.
        signInWith(R.id.btnFacebook) { SocialSdkAnswers.facebook(activity, "EAAfb3001") }
        reach(SignInUpWithPhoneFragment::class)
        view<EditText>(R.id.edtNumberPhone).setText(phone)
        tap(R.id.btnLogin)
        reach(SignInUpOTPFragment::class)
        key(R.id.etOTP, otp(phone, "register"))
        reach(CreatePasswordFragment::class)
        // The account is signed in by the time the password page appears.
        assertTrue(AccountManager.isLogin(app))

        // The same token again now goes straight to home.
        signInWith(R.id.btnFacebook) { SocialSdkAnswers.facebook(activity, "EAAfb3001") }
        assertSignedIn()
    }
}
