/*
 * Provides a base activity that inflates a view binding, exposes the navigation host found by a
 * subclass-supplied id, and routes clicks from registered views to one id-based handler. It also
 * copies the gtoken, atoken and rtoken response headers into SFUtils storage. It reacts to a
 * sign-out-all-devices event by showing a confirm dialog and then logging out: for a password
 * change it finishes the activity or opens a sign-in dialog, and for a deleted account it restarts
 * HomeActivity in a fresh task. Subclasses receive the event through EventBus, so they must
 * register for it and pass it to doRevokeAccount.
 */
package vn.zennorex.app.app_new.core

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import okhttp3.Headers
import org.greenrobot.eventbus.EventBus
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.event_bus.EventSignOutAllDevices
import vn.zennorex.app.app_new.pref.SessionBiometric
import vn.zennorex.app.app_new.ui.dialog.LogoutConfirmDialog
import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.setRequestOrientationApp
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.lite.fragment.SignInDialog
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(),
    View.OnClickListener {

    /**
     * Holds nothing until onCreate inflates the layout, so binding must not be read before then.
     */
    private var _binding: ViewBinding? = null
    protected val binding: VB
        get() = _binding as VB

    /**
     * Subclasses supply the generated inflate function; onCreate calls it once with the activity's
     * inflater.
     */
    abstract val bindingInflater: (LayoutInflater) -> VB
    abstract val navHostFragmentID: Int
    /**
     * This is a single handler shared by every view passed to setListenerViews. Each call replaces
     * it, so views registered earlier also report to the newest handler.
     */
    private var onClickView: ((Int) -> Unit) = { it ->
    }

    protected val sfUtils: SFUtils by lazy {
        SFUtils(baseContext)
    }

    /**
     * Lazy, so it must first be read after setContentView. The layout must contain a
     * NavHostFragment under navHostFragmentID, otherwise the cast throws.
     */
    protected val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(
            navHostFragmentID
        ) as NavHostFragment
    }
    protected val navController: NavController by lazy {
        navHostFragment.navController
    }
    protected val navHostChildFragmentManager: FragmentManager by lazy {
        navHostFragment.childFragmentManager
    }

    /**
     * Returns the first child of the nav host, which is normally the shown destination, or null
     * before any destination is attached.
     */
    protected val currentFragment: Fragment?
        get() = if (navHostFragment.childFragmentManager.fragments.size > 0) {
            navHostFragment.childFragmentManager.fragments[0]
        } else {
            null
        }

    private var logoutConfirmDialog: LogoutConfirmDialog? = null
    private var messageConfirmDialog: MessageConfirmDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation request runs before super.onCreate, so the window is set up with it from
        // the start.
        setRequestOrientationApp()
        super.onCreate(savedInstanceState)
        _binding = bindingInflater(layoutInflater)
        setContentView(requireNotNull(_binding).root)
        // Subclass setup runs last, when binding and content view are already in place.
        initValue(savedInstanceState, intent)
    }

    /**
     * Returns the x-fim-gtoken header value after passing it through checkNull, and returns ""
     * when apiHeaders is null. It stores the value only when isSave is true and the value is
     * non-empty, so an empty header never overwrites a stored token. The atoken and rtoken methods
     * below follow the same steps with their own header names and keys.
     */
    protected fun saveXFimGToken(apiHeaders: Headers?, isSave: Boolean = true): String {
        var gToken = ""
        apiHeaders?.apply {
            this.get("x-fim-gtoken").apply {
                gToken = this.checkNull()
                if (isSave && gToken.isNotEmpty()) {
                    sfUtils.putString("x-fim-gtoken", gToken)
                }
            }
        }
        return gToken
    }
    protected fun saveXFimAToken(apiHeaders: Headers?, isSave: Boolean = true): String {
        var aToken = ""
        apiHeaders?.apply {
            this.get("x-fim-atoken").apply {
                aToken = this.checkNull()
                if (isSave && aToken.isNotEmpty()) {
                    sfUtils.putString("x-fim-atoken", aToken)
                }
            }
        }
        return aToken
    }
    protected fun saveXFimRToken(apiHeaders: Headers?, isSave: Boolean = true): String {
        var rToken = ""
        apiHeaders?.apply {
            this.get("x-fim-rtoken").apply {
                rToken = this.checkNull()
                if (isSave && rToken.isNotEmpty()) {
                    sfUtils.putString("x-fim-rtoken", rToken)
                }
            }
        }
        return rToken
    }

    protected open fun initValue(savedInstanceState: Bundle?, intent: Intent?) {}

    protected fun setShowHideStatusNavigationBar(
        isShowStatusBar: Boolean,
        isShowNavigationBar: Boolean
    ) {
        // The WindowInsetsController API exists only from API 30, so on older devices this method
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                if (isShowStatusBar) {
                    show(WindowInsets.Type.statusBars())
                } else {
                    hide(WindowInsets.Type.statusBars())
                }
                if (isShowNavigationBar) {
                    show(WindowInsets.Type.navigationBars())
                } else {
                    hide(WindowInsets.Type.navigationBars())
                }
            }
        }
    }

    fun setListenerViews(views: Array<View>, onClickView: ((Int) -> Unit)) {
        for (view in views)
            view.setOnClickListener(this@BaseActivity)
        this.onClickView = onClickView
    }

    /**
     * Only the view id reaches the handler, so views with the same id cannot be told apart.
     */
    override fun onClick(v: View?) {
        v?.let { onClickView.invoke(it.id) }
    }

    override fun finish() {
        super.finish()
        // The exit animation is set right after finishing so it replaces the default transition
        // for every close, including calls from logoutAccount.
        overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
    }

    /**
     * The isRegistered check keeps repeated calls harmless, because EventBus throws when the same
     * subscriber is registered twice.
     */
    protected fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    protected fun unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Event types other than the two handled are ignored. Any exception thrown while showing a
     * dialog is swallowed, so a failure here never crashes the activity.
     */
    protected fun doRevokeAccount(event: EventSignOutAllDevices) {
        try {
            when (event.typeRevokeAccount) {
                EventSignOutAllDevices.TypeRevokeAccount.CHANGE_PASSWORD -> doRevokeChangePassword()
                EventSignOutAllDevices.TypeRevokeAccount.DELETE_ACCOUNT -> doRevokeDeleteAccount()
                else -> {}
            }
        } catch (e: Exception) {
        }
    }

    private fun doRevokeDeleteAccount() {
        SessionBiometric.getInstance()
            .checkRevokeBiometric(AccountManager.getPhone(baseContext))
        // When the dialog is already visible, a repeated event returns early, so at most one
        // dialog is shown.
        messageConfirmDialog?.apply {
            if (this.isVisible) {
                return
            }
        }
        messageConfirmDialog?.dismiss()
        messageConfirmDialog = DialogDelegate
            .showMessageConfirmDialog(
                supportFragmentManager,
                getString(R.string.notification),
                getString(R.string.str_content_delete_account_confirm),
                getString(R.string.agree),
            ) {
                // checkFinish is false because the CLEAR_TASK and NEW_TASK flags already remove
                // this activity together with the rest of its task when HomeActivity starts.
                logoutAccount({
                    val intent = Intent(baseContext, HomeActivity::class.java).apply {
                        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                    this@BaseActivity.overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_up
                    )
                }, checkFinish = false)
            }
    }

    /**
     * The token is cleared first, then beforeFinish runs while the activity is still alive. The
     * activity finishes last, unless checkFinish is false or the runtime class is named
     * HomeActivity, which is never finished here.
     */
    private fun logoutAccount(beforeFinish: (() -> Unit)? = null, checkFinish: Boolean = true) {
        SFUtils(baseContext).clearTokenLogged()
        beforeFinish?.invoke()
        if (checkFinish && javaClass.simpleName != "HomeActivity") finish()
    }

    private fun doRevokeChangePassword() {
        SessionBiometric.getInstance()
            .checkRevokeBiometric(AccountManager.getPhone(baseContext))
        logoutConfirmDialog?.apply {
            if (this.isVisible) return
        }
        logoutConfirmDialog?.dismiss()
        logoutConfirmDialog = LogoutConfirmDialog.newInstance(object :
            LogoutConfirmDialog.EventDialog {
            override fun onClickClose() {
                // Closing the dialog logs out and finishes the activity, except in HomeActivity.
                logoutAccount()
            }

            override fun onClickSignin() {
                // The activity stays open because the sign-in dialog is attached to its fragment
                // manager.
                logoutAccount({
                    var signInDialog = SignInDialog().newInstance(object :
                        LiteSignInUp.CallBack {
                        override fun loginStatus(status: Int) {}
                    })
                    signInDialog.show(supportFragmentManager, "SignInDialog")
                }, checkFinish = false)

            }
        })
        logoutConfirmDialog?.show(supportFragmentManager)
    }
}
