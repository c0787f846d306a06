/*
 * Hosts the sign-in/sign-up navigation flow and decides where the user goes once that flow reaches
 * its success destination. Setup pushes window insets into a shared view model and starts watching
 * connectivity. It then either applies a deep link from the launching intent or installs the
 * navigation graph with a "fromScreenAction" argument. Reaching loginSuccess either opens
 * HomeActivity or, when no ActionData argument is present, returns LOGIN_SUCCESS to the caller.
 * onNewIntent sends later intents through the same deep-link handling, and activity results are
 * forwarded to the phone-number fragment when it is the current one.
 */
package vn.zennorex.app.app_new.ui.activity.login_register

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.navOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseActivity
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.SignInUpPhoneNumberFragment
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.SignInUpActivityBinding
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.models.ActionData
import vn.zennorex.app.player.SFUtils

class SignInUpActivity : BaseActivity<SignInUpActivityBinding>() {

    private val iMEInsetsViewModel: IMEInsetsViewModel by viewModel()

    override val bindingInflater: (LayoutInflater) -> SignInUpActivityBinding
        get() = SignInUpActivityBinding::inflate

    override fun initValue(savedInstanceState: Bundle?, intent: Intent?) {
        super.initValue(savedInstanceState, intent)
        // Each insets update from the content layout is handed to the IME insets view model.
        initLayoutNew(binding.layoutContent) { windowInsets ->
            iMEInsetsViewModel.setDataIMEInsets(windowInsets)
        }
        init()
        initListenerViews()
        initEvents()
        // Deep-link handling needs both an action and a data URI; handleIntent still installs the
        // graph itself when none is set yet.
        if (intent != null && intent.action != null &&
            intent.data != null
        ) {
            handleIntent(intent)
        } else {
            initNavGraph()
        }
    }

    private fun initNavGraph() {
        val fromScreenAction = intent.getStringExtra("fromScreenAction")
        // A null or empty extra becomes "from_other", so the start destination always receives a
        // non-empty value.
        val fromScreen = if (fromScreenAction.isNullOrEmpty()) "from_other" else fromScreenAction
        val bundle = Bundle()
        bundle.putString("fromScreenAction", fromScreen)

        navController.apply {
            setGraph(R.navigation.nav_graph_sign_new, bundle)
            // Fires on every navigation and reacts only to loginSuccess, passing that
            // destination's arguments along.
            addOnDestinationChangedListener { _, destination, arguments ->
                if (destination.id == R.id.loginSuccess) {
                    doLoginSuccess(arguments)
                }
            }
        }
    }

    /**
     * ActionData is read under "data" with the typed getParcelable on API 33 and later and with
     * the deprecated cast before that; any exception is swallowed, so a failure leaves the user on
     * the success destination.
     */
    private fun doLoginSuccess(bundle: Bundle?) {
        try {
            val data: ActionData? = bundle?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", ActionData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable("data") as? ActionData
                }
            }
            if (data != null && bundle != null) {
                // Reads the same key again, so dataLogin matches data and the branch below runs
                // whenever this block is entered.
                val dataLogin: ActionData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("data", ActionData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("data") as? ActionData
                }
                bundle.getBoolean("quickLogin", false)
                dataLogin?.let {
                    // Onboarding logins also store "isOnboard" as true before leaving; both
                    // branches open home with newAccountRegistered left false.
                    if (it.from == "from_onboarding") {
                        SFUtils(this).putBoolean("isOnboard", true)
                        openHomeWithLobby()
                        return
                    } else {
                        openHomeWithLobby()
                    }
                }
            } else {
                // Without ActionData the caller gets RESULT_OK plus LOGIN_SUCCESS and this
                // activity closes.
                val resultIntent = Intent().apply {
                    putExtra("result", LiteSignInUp.LOGIN_SUCCESS)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        } catch (e: Exception) {
        }
    }

    private fun handleIntent(intent: Intent?) {
        val action = intent?.action
        val uri = intent?.data

        if (action != null && uri != null) {
            try {
                // doing deep link.
                val authCode = uri.getQueryParameter("authCode")
                val transId = uri.getQueryParameter("transId")
                sfUtils.apply {
                    putString("socialId", transId)
                }
                val fromScreenAction = intent?.getStringExtra("fromScreenAction")
                val fromScreen = if (fromScreenAction.isNullOrEmpty()) "from_other" else fromScreenAction

                val bundle = bundleOf(Pair("authCode", authCode), Pair("transId", transId), Pair("fromScreenAction", fromScreen))
                // The flow restarts at its start destination with the deep-link arguments (setGraph
                // with an equal graph changes nothing since navigation 2.4); a new activity first
                // gets its graph and the loginSuccess listener.
                if (navController.currentDestination == null) initNavGraph()
                // Popping up to the phone-number destination inclusively replaces any copy already
                // on the back stack, so repeated deep links don't stack duplicates; errors are
                // ignored.
                navController.navigate(R.id.signInUpPhoneNumberFragment, bundle, navOptions { popUpTo(R.id.signInUpPhoneNumberFragment) { inclusive = true } })
            } catch (ex: Exception) {
            }
        }
    }

    private fun initEvents() {
        NetworkUtils.registerNetworkChange(this) { isConnected ->
            if (!isConnected) {
                val message = this@SignInUpActivity.getString(R.string.lost_internet_connection_please_check_again)
                toast(message)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A running instance handles a new intent only if it carries both an action and data;
        // otherwise nothing happens.
        handleIntent(intent)
    }

    fun changeBackground(drawable: Drawable?) {
        binding.imgBackground.background = drawable
    }

    fun openHomeWithLobby(newAccountRegistered: Boolean = false) {
        // Quick-login values come from the intent that started this activity, not from the
        // navigation arguments.
        val quickLogin = this@SignInUpActivity.intent.getBooleanExtra("quickLogin", false)
        val codeQuickLogin = checkNull(this@SignInUpActivity.intent.getStringExtra("codeQuickLogin"))
        val homeIntent = Intent(this@SignInUpActivity, HomeActivity::class.java).apply {
            putExtra("showLobby", true)
            putExtra("newAccountRegistered", newAccountRegistered)
            putExtra("quickLogin", quickLogin)
            putExtra("codeQuickLogin", codeQuickLogin)
        }
        // Finishes this activity and those below it with the same affinity before starting home,
        // so back does not return to sign-in.
        finishAffinity()
        startActivity(homeIntent)
        overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
    }

    fun finishActivity() {
        // Callers waiting for a result see RESULT_CANCELED with an empty intent.
        setResult(RESULT_CANCELED, Intent())
        finish()
        overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val currentFragment = this.currentFragment
        // Only the phone-number fragment receives results; super is still called for every result.
        if (currentFragment is SignInUpPhoneNumberFragment) {
            currentFragment.handleActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Starts the flow without waiting for a result; the quick-login extras are read later by
         * openHomeWithLobby.
         */
        fun startSignInUpActivity(
            activity: Activity,
            isQuickLogin: Boolean = false,
            codeQuickLogin: String = "",
            fromScreenAction: String = "from_other"
        ) {
            Intent(activity, SignInUpActivity::class.java).apply {
                putExtra("fromScreenAction", fromScreenAction)
                putExtra("quickLogin", isQuickLogin)
                putExtra("codeQuickLogin", codeQuickLogin)
                activity.startActivity(this)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_up)
            }
        }

        /**
         * Builds an intent carrying only "fromScreenAction", so openHomeWithLobby later reads
         * quickLogin as false and codeQuickLogin as null before checkNull.
         */
        fun getIntentSignInUpActivity(
            activity: FragmentActivity?,
            fromScreenAction: String = "from_other",
        ) : Intent {
            return Intent(activity, SignInUpActivity::class.java).apply {
                putExtra("fromScreenAction", fromScreenAction)
            }
        }
    }

    private fun init() {
    }

    private fun initListenerViews() {
    }

    override val navHostFragmentID: Int get() {
        return R.id.nav_host_sign_new
    }
}
