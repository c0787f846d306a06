/*
 * Hosts the sign-in/sign-up navigation graph and keeps one shared top bar (back arrow, title,
 * help, skip, logo) in step with whichever destination is showing. onCreate reads the stored
 * "from_sign_in" flag to build a fromScreen argument for the graph. A destination listener then
 * fades top-bar views for each destination and, on the login-success destination, either returns
 * LOGIN_SUCCESS to the caller or opens HomeActivity. The skip, help and back buttons branch on the
 * current destination id, on fromScreen and on the loginSocial flag, which fragments set through
 * the public helpers. A deep link carrying authCode and transId, at launch or through onNewIntent,
 * resets the graph with those values.
 */
package vn.zennorex.app.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.getStatusBarHeight
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.SignInUpActivityBinding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.models.ActionData
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpOTPFragment
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpPasswordFragment
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpPhoneNumberFragment
import vn.zennorex.app.utils.hideKeyboard

class SignInUpActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate from sign_in_up_activity; here it is only used to push layoutContent
     * below the status bar.
     */
    lateinit var binding: SignInUpActivityBinding
    /**
     * "from_onboarding" unless the stored from_sign_in flag is true, then "from_sign_in". The help
     * button, the phone-number and fallback destination branches and SubsciptionDialog all read
     * it.
     */
    var fromScreen: String = ""
    /**
     * Created in onCreate and created again in onNewIntent; it reads the from_sign_in flag and
     * stores the deep link's transId under "socialId".
     */
    private lateinit var sfUtils: SFUtils
    /**
     * Looked up once in onCreate and null before that; every use goes through ?., so if the lookup
     * throws, the navigation calls below do nothing.
     */
    internal var navController: NavController? = null
    /**
     * When true, the phone-number destination and the back handler hide the help button instead of
     * showing it.
     */
    internal var loginSocial: Boolean = false
    // The older top bar's views, found by id: SignInUpActivityBinding describes the newer
    // sign_in_up_activity layout, which has no such bar.
    private val ivBack by lazy { findViewById<View>(R.id.ivBack)!! }
    private val btnHelp by lazy { findViewById<View>(R.id.btnHelp)!! }
    private val btnSkip by lazy { findViewById<View>(R.id.btnSkip)!! }
    private val ivlogo by lazy { findViewById<View>(R.id.ivlogo)!! }
    private val tvTitleBack by lazy { findViewById<View>(R.id.tvTitleBack)!! }
    /**
     * Each lazy lookup runs on first access, so none may be touched before setContentView; the !!
     * throws if the id is not in the inflated layout. topBar itself is only made invisible on
     * loginSuccess.
     */
    private val topBar by lazy { findViewById<View>(R.id.topBar)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLayoutNew(window.decorView)
        supportActionBar?.hide()
        try {
            // setNavigationBarColor exists from API 21, so the check keeps older devices from
            // calling it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setNavigationBarColor(ContextCompat.getColor(this, R.color.bg_menu))
            }
        } catch (e: java.lang.Exception) {
        }
        // Inflating the content here has to come before the lazy view lookups and before
        // findNavController, which both need the inflated views.
        binding = DataBindingUtil.setContentView(this, R.layout.sign_in_up_activity)
        val param: ViewGroup.MarginLayoutParams =
            binding.layoutContent.getLayoutParams() as ViewGroup.MarginLayoutParams
        // The top margin equals the status bar height; for example, a 72 px status bar gives
        // layoutContent a 72 px top margin, with no side or bottom margin.
        param.setMargins(0, getStatusBarHeight(baseContext), 0, 0)
        sfUtils = SFUtils(this)
        try {
            fromScreen = "from_onboarding"
            if (sfUtils.getBoolean("from_sign_in")) {
                fromScreen = "from_sign_in"
            }
            val bundle = Bundle()
            bundle.putString("fromScreen", fromScreen)
            // Finds the NavController owned by the NavHostFragment with this id in the content
            // just set.
            navController = Navigation.findNavController(this, R.id.nav_host_sign_new)
            navController?.let {
                // Setting the same graph again with the bundle hands fromScreen to the start
                // destination as its arguments.
                it.setGraph(it.graph, bundle)
                // The listener runs on each destination change, and also right away for the
                // current destination if there is one. It fades views rather than setting them, so
                // a quick second change animates from wherever the first left off.
                it.addOnDestinationChangedListener { controller, destination, arguments ->
                    btnSkip.visibility = View.GONE
                    when (destination.id) {
                        R.id.loginSuccess -> {
                            topBar.setVisibility(View.INVISIBLE)
                            // The bar is made INVISIBLE rather than GONE, so it keeps its space.
                            // The work is posted with zero delay, so it runs after the navigation
                            // that triggered this call has finished dispatching.
                            Handler().postDelayed(Runnable {
                                try {
                                    // Without an ActionData under "data", the caller gets
                                    // RESULT_OK with result LOGIN_SUCCESS. With one, HomeActivity
                                    // opens with the lobby. Skip and the onboarding help path
                                    // always pass one.
                                    if (arguments == null || (arguments != null && arguments.getParcelable<ActionData>(
                                            "data"
                                        ) == null)
                                    ) {
                                        val mIntent = Intent()
                                        mIntent.putExtra(
                                            "result",
                                            LiteSignInUp.LOGIN_SUCCESS
                                        )
                                        setResult(Activity.RESULT_OK, mIntent)
                                        finish()
                                    } else {
                                        var actionData: ActionData? =
                                            arguments!!.getParcelable("data")
                                        actionData?.let {
                                            // Both branches open the lobby. Only an ActionData
                                            // whose from is "onboarding" or "from_onboarding"
                                            // first stores isOnboard = true; the skip bundle's
                                            // from is "onboarding", so skip takes this path.
                                            if (it.from.equals("onboarding") || it.from.equals(
                                                    "from_onboarding"
                                                )
                                            ) {
                                                SFUtils(this@SignInUpActivity).putBoolean(
                                                    "isOnboard",
                                                    true
                                                )
                                                openHomeWithLobby()
                                            } else {
                                                openHomeWithLobby()
                                            }
                                        }
                                    }


                                } catch (e: Exception) {

                                }
                            }, 0)
                        }
                        // The email screens hide back and help and show the logo and skip; skip is
                        // the only way forward offered in the bar here.
                        R.id.fragmentAddEmailAccount, R.id.fragmentVerifyEmailAccount -> {
                            AdditiveAnimator.animate(ivBack).fadeVisibility(View.GONE)
                                .start()
                            AdditiveAnimator.animate(btnHelp).fadeVisibility(View.GONE)
                                .start()
                            AdditiveAnimator.animate(btnSkip).fadeVisibility(View.VISIBLE)
                                .start()
                            AdditiveAnimator.animate(ivlogo).fadeVisibility(View.VISIBLE)
                                .start()
                        }
                        R.id.signInUpPasswordFragment -> {
                            AdditiveAnimator.animate(ivBack).fadeVisibility(View.GONE)
                                .start()
                            AdditiveAnimator.animate(ivlogo).fadeVisibility(View.VISIBLE)
                                .start()
                            // Takes the first child fragment of the nav host as the fragment now
                            // shown. The cast throws if the primary navigation fragment is not a
                            // NavHostFragment, and get(0) throws on an empty list.
                            val fragment: Fragment =
                                (supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.get(
                                    0
                                )
                            if (fragment != null && fragment is SignInUpPasswordFragment) {
                                // Help shows only when the password fragment reports isSignInUp()
                                // as true.
                                if (fragment.isSignInUp()) {
                                    AdditiveAnimator.animate(btnHelp)
                                        .fadeVisibility(View.VISIBLE).start()
                                } else {
                                    AdditiveAnimator.animate(btnHelp)
                                        .fadeVisibility(View.GONE).start()
                                }

                            }
                        }
                        // The forgot-OTP and OTP screens treat the bar the same way: back and logo
                        // shown, help hidden.
                        R.id.signInUpForgotOTPFragment -> {
                            AdditiveAnimator.animate(ivBack).fadeVisibility(View.VISIBLE)
                                .start()
                            AdditiveAnimator.animate(btnHelp).fadeVisibility(View.GONE)
                                .start()
                            AdditiveAnimator.animate(ivlogo).fadeVisibility(View.VISIBLE)
                                .start()
                        }
                        R.id.signInUpOTPFragment -> {
                            AdditiveAnimator.animate(ivBack).fadeVisibility(View.VISIBLE)
                                .start()
                            AdditiveAnimator.animate(btnHelp).fadeVisibility(View.GONE)
                                .start()
                            AdditiveAnimator.animate(ivlogo).fadeVisibility(View.VISIBLE)
                                .start()
                        }
                        R.id.signInUpPhoneNumberFragment -> {
                            // The logo's left margin is getWScreenPercent(50.0) minus
                            // dpToPxInt(76f); if those return 540 and 228, the margin is 312 px.
                            val mLeftMarginPhoneNumber: Int =
                                ScreenUtils.getWScreenPercent(this@SignInUpActivity, 50.0) - ScreenUtils.dpToPxInt(
                                    this@SignInUpActivity, 76.0f
                                )
                            AdditiveAnimator.animate(ivlogo).fadeVisibility(View.VISIBLE)
                                .start()
                            // Animates the margin rather than setting it, so the logo slides to
                            // its new place.
                            AdditiveAnimator.animate(ivlogo).leftMargin(
                                mLeftMarginPhoneNumber
                            ).start()
                            if ((fromScreen == "onboarding")
                                || (fromScreen == "from_onboarding")
                            ) {
                                AdditiveAnimator.animate(ivBack)
                                    .fadeVisibility(View.GONE).start()
                            } else {
                                AdditiveAnimator.animate(ivBack)
                                    .fadeVisibility(View.GONE).start()
                            }

                            // Help shows on this screen unless a social login is in progress.
                            if (!loginSocial) {
                                AdditiveAnimator.animate(btnHelp).fadeVisibility(View.VISIBLE)
                                    .start()
                            } else {
                                AdditiveAnimator.animate(btnHelp).fadeVisibility(View.GONE)
                                    .start()
                            }
                        }
                        else -> {
                            // Same margin as the phone-number screen but applied after a 100 ms
                            // start delay. The back arrow is hidden when fromScreen is
                            // "onboarding" or "from_onboarding" and shown otherwise.
                            val mLeftMarginPhoneNumber: Int =
                                ScreenUtils.getWScreenPercent(this@SignInUpActivity, 50.0) - ScreenUtils.dpToPxInt(
                                    this@SignInUpActivity, 76.0f
                                )
                            AdditiveAnimator.animate(ivlogo).setStartDelay(100)
                                .leftMargin(mLeftMarginPhoneNumber).start()
                            AdditiveAnimator.animate(ivlogo).fadeVisibility(View.VISIBLE)
                                .start()
                            if ((fromScreen == "onboarding")
                                || (fromScreen == "from_onboarding")
                            ) {
                                AdditiveAnimator.animate(ivBack)
                                    .fadeVisibility(View.GONE).start()
                            } else {
                                AdditiveAnimator.animate(ivBack)
                                    .fadeVisibility(View.VISIBLE).start()
                            }

                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
        // Skip stores isOnboard = true and hides the keyboard first. It then acts only on the two
        // email destinations, where it shows SubsciptionDialog. The bundle carries ActionData with
        // from "onboarding", so reaching loginSuccess leads the listener to openHomeWithLobby
        // instead of returning a result.
        btnSkip.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                SFUtils(this@SignInUpActivity).putBoolean("isOnboard", true)
                val bundle =
                    Bundle().apply {
                        putParcelable(
                            "data",
                            ActionData(
                                "onboarding",
                                "log_success",
                                getString(R.string.onboard_input_password_title_1)
                            )
                        )
                    }
                hideKeyboard(this@SignInUpActivity)

                var id = navController?.currentDestination?.id
                if (id == R.id.fragmentAddEmailAccount || id == R.id.fragmentVerifyEmailAccount) {
                    val dialog = SubsciptionDialog()
                    dialog.setMFrom(fromScreen)
                    dialog.setCallBack(object : SubsciptionDialog.CallBack {
                        // The status value is not checked: any callback moves on to loginSuccess
                        // with the skip bundle.
                        override fun buyPackageStatus(status: Int) {
                            navController?.navigate(
                                R.id.actionFragmentAddEmailAccountToLoginSuccess2,
                                bundle
                            )
                        }
                    })
                    dialog.show(supportFragmentManager, "fragment_dialog")

                }
            }
        })

        btnHelp.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // Outside onboarding, help leaves the flow, except on the password screen, where
                // the fragment decides. During onboarding, help works as a skip straight to
                // loginSuccess.
                if (fromScreen != "from_onboarding") {
                    var id = navController?.currentDestination?.id
                    if (id == R.id.signInUpPasswordFragment) {
                        try {
                            val fragment: SignInUpPasswordFragment =
                                (supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.get(
                                    0
                                ) as SignInUpPasswordFragment
                            // On the password screen, typeFlow 1 cancels and closes; any other
                            // value asks the fragment to finish as a successful login.
                            if (fragment.typeFlow == 1) {
                                val mIntent = Intent()
                                setResult(Activity.RESULT_CANCELED, mIntent)
                                finish()
                            } else {
                                fragment.loginSuccess()
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    } else {
                        // On any other screen, help cancels the flow with RESULT_CANCELED and a
                        // slide-down exit.
                        val mIntent = Intent()
                        setResult(Activity.RESULT_CANCELED, mIntent)
                        finish()
                        try {
                            overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                } else {
                    SFUtils(this@SignInUpActivity).putBoolean("isOnboard", true)
                    val bundle =
                        Bundle().apply {
                            putParcelable(
                                "data",
                                ActionData(
                                    "onboarding",
                                    "log_success",
                                    getString(R.string.onboard_input_password_title_1)
                                )
                            )
                        }
                    // Each known destination uses its own action to loginSuccess, passing the
                    // "data" bundle so the listener opens the lobby. Destinations not listed here
                    // do nothing.
                    var id = navController?.currentDestination?.id
                    if (id == R.id.signInUpPhoneNumberFragment) {
                        navController?.navigate(
                            R.id.action_signInUpPhoneNumberFragment_to_loginSuccess,
                            bundle
                        )
                    } else if (id == R.id.signInUpPasswordFragment) {
                        navController?.navigate(
                            R.id.action_signInUpPasswordFragment_to_loginSuccess,
                            bundle
                        )
                    } else if (id == R.id.signInUpForgotOTPFragment) {
                        navController?.navigate(
                            R.id.action_signInUpForgotOTPFragment_to_loginSuccess,
                            bundle
                        )
                    } else if (id == R.id.fragmentAddEmailAccount || id == R.id.fragmentVerifyEmailAccount) {
                        // The email screens show the subscription dialog first; navigation happens
                        // only in its callback.
                        val dialog = SubsciptionDialog()
                        dialog.setMFrom(fromScreen)
                        dialog.setCallBack(object : SubsciptionDialog.CallBack {
                            override fun buyPackageStatus(status: Int) {
                                navController?.navigate(
                                    R.id.action_signInUpPhoneNumberFragment_to_loginSuccess,
                                    bundle
                                )
                            }
                        })
                        dialog.show(supportFragmentManager, "fragment_dialog")

                    }
                }
            }
        })

        tvTitleBack.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // The title text forwards to the back arrow, so both share one behavior.
                ivBack.performClick()
            }
        })
        ivBack.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                var id = navController?.currentDestination?.id
                // On the OTP, forgot-OTP and phone screens, back is handed to the fragment instead
                // of the stack. Help is restored or kept hidden first according to loginSocial.
                if (id == R.id.signInUpForgotOTPFragment || id == R.id.signInUpOTPFragment || id == R.id.signInUpPhoneNumberFragment) {
                    if (!loginSocial) {
                        AdditiveAnimator.animate(btnHelp).fadeVisibility(View.VISIBLE)
                            .start()
                    } else {
                        AdditiveAnimator.animate(btnHelp).fadeVisibility(View.GONE).start()
                    }
                    val fragment: Fragment =
                        (supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.get(
                            0
                        )
                    // SignInUpOTPFragment gets clickChangePhone and SignInUpPhoneNumberFragment
                    // gets onClickBack; a fragment of any other type gets no call.
                    fragment?.let {
                        if (it is SignInUpOTPFragment) {
                            it.clickChangePhone()
                        } else if (it is SignInUpPhoneNumberFragment) {
                            it.onClickBack()
                        }
                    }

                } else {
                    // Calls the superclass handler directly, so the email-screen check in this
                    // class's onBackPressed is not applied here.
                    super@SignInUpActivity.onBackPressed()
                }
            }
        })

        val action = intent?.action
        val data = intent?.data
        // A launch deep link needs both an action and data; the query values go into the graph's
        // start arguments.
        if (action != null && data != null) {
            try {
                val code =
                    data.getQueryParameter("authCode")  //Lấy value authCode truyền trên ro
                val socialId =
                    data.getQueryParameter("transId") //Lấy value transId truyền trên ro
                sfUtils.putString("socialId", socialId)
                // Same rule as fromScreen in the block above, computed again from the stored flag.
                val screen = if (sfUtils.getBoolean("from_sign_in")) {
                    "from_sign_in"
                } else {
                    "from_onboarding"
                }
                Timber.i("screen: $screen")
                val bundle = bundleOf(
                    "authCode" to code,
                    "transId" to socialId,
                    "fromScreen" to screen
                )
                // This local controller shadows the field but finds the same host's controller.
                // Setting the graph from its resource id starts over at the start destination with
                // the deep-link bundle, and the listener added above stays registered.
                val navController by lazy {
                    findNavController(R.id.nav_host_sign_new)
                }

                // Reset the nav graph with the deep link arguments
                navController.setGraph(R.navigation.nav_graph_sign_new, bundle)
            } catch (e: Exception) {

            }

        }

    }

    /**
     * System back is swallowed on both email destinations; every other destination gets the
     * default activity behavior.
     */
    override fun onBackPressed() {
        var idFragment = navController?.currentDestination?.id
        if (idFragment == R.id.fragmentVerifyEmailAccount) {
            // Back is blocked on the email screens
        } else if (idFragment == R.id.fragmentAddEmailAccount) {

        } else {
            super.onBackPressed()
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // Finds the controller through the fragment with this id instead of the field; the !!
        // throws if there is no such fragment. navigateUp returns false when there is nothing to
        // go up to.
        val navController =
            supportFragmentManager.findFragmentById(R.id.nav_host_sign_new)!!.findNavController()
        return navController.navigateUp()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Unlike the launch path, only data is required here, not an action; sfUtils is
            // rebuilt before use.
            if (it.data != null) {
                sfUtils = SFUtils(this)
                try {
                    val code =
                        it.getData()?.getQueryParameter("authCode")  //Lấy value authCode truyền trên ro
                    val socialId =
                        it.getData()?.getQueryParameter("transId") //Lấy value transId truyền trên ro
                    sfUtils.putString("socialId", socialId)
                    // Defaults to "from_onboarding" and switches to "from_sign_in" when the stored
                    // flag is true, matching onCreate.
                    var screen = "from_onboarding"
                    if (sfUtils.getBoolean("from_sign_in")) {
                        screen = "from_sign_in"
                    }
                    Timber.i("screen: $screen")
                    val bundle = bundleOf(
                        "authCode" to code,
                        "transId" to socialId,
                        "fromScreen" to screen
                    )
                    val navController by lazy {
                        findNavController(R.id.nav_host_sign_new)
                    }

                    // Reset the nav graph with the deep link arguments
                    navController.setGraph(R.navigation.nav_graph_sign_new, bundle)
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * finishAffinity closes this activity and those below it with the same affinity before
     * HomeActivity starts, so back from home does not return to sign-in. The showLobby extra is
     * set to true.
     */
    fun openHomeWithLobby() {
        var intent: Intent = Intent(this@SignInUpActivity, HomeActivity::class.java)
        intent.putExtra("showLobby", true)
        this@SignInUpActivity.finishAffinity()
        startActivity(intent)
        try {
            overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Same exit as openHomeWithLobby but without the showLobby extra.
     */
    fun moveToHomeActivity() {
        this@SignInUpActivity.finishAffinity()
        startActivity(Intent(this@SignInUpActivity, HomeActivity::class.java))
        try {
            overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Fragments call this when a social login starts: it sets loginSocial and shows back while
     * hiding help. A view lookup that fails is only printed.
     */
    fun hidenButtonWhenLoginSocial() {
        try {
            loginSocial = true
            AdditiveAnimator.animate(ivBack).fadeVisibility(View.VISIBLE)
                .start()
            AdditiveAnimator.animate(btnHelp).fadeVisibility(View.GONE)
                .start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Default true shows the back arrow; false hides it. Either way the change fades in or out.
     */
    fun showButtonBack(isShow: Boolean = true) {
        if (isShow) {
            AdditiveAnimator.animate(ivBack).fadeVisibility(View.VISIBLE).start()
        } else {
            AdditiveAnimator.animate(ivBack).fadeVisibility(View.GONE).start()
        }
    }

    /**
     * Default true shows help; false hides it, again with a fade.
     */
    fun showButtonHelp(isShow: Boolean = true) {
        if (isShow) {
            AdditiveAnimator.animate(btnHelp).fadeVisibility(View.VISIBLE).start()
        } else {
            AdditiveAnimator.animate(btnHelp).fadeVisibility(View.GONE).start()
        }
    }

    /**
     * Only sets the flag without touching any views; it takes effect at the next destination
     * change or back-arrow click.
     */
    fun setIsLoginSocial(isLoginSocial: Boolean) {
        this.loginSocial = isLoginSocial
    }


}
