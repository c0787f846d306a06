/*
 * Hosts the biometric registration flow: it inflates its binding, starts a navigation graph with
 * the phone number and origin screen taken from the launching intent, and reports back through an
 * activity result. initValue runs the setup in order, forwarding keyboard insets to a view model
 * before the graph is set. While started, it listens for sign-out-all-devices events, and it
 * toasts when connectivity is lost; onStart registers the event bus and onStop unregisters it.
 */
package vn.zennorex.app.app_new.ui.activity.register_biometric

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseActivity
import vn.zennorex.app.app_new.model.event_bus.EventSignOutAllDevices
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.ActivityRegisterBiometricBinding

class RegisterBiometricActivity : BaseActivity<ActivityRegisterBiometricBinding>() {
    companion object {
        const val RESULT_MAINTENANCE = 123
        /**
         * Launchers should use this so the extras are named "phone" and "fromScreen", the keys
         * initNavGraph reads back.
         */
        fun getIntentRegisterBiometricActivity(
            activity: FragmentActivity?,
            phoneParam: String,
            fromScreen: String
        ): Intent {
            return Intent(activity, RegisterBiometricActivity::class.java).apply {
                putExtra("phone", phoneParam)
                putExtra("fromScreen", fromScreen)
            }
        }
    }


    private val iMEInsetsViewModel by viewModel<IMEInsetsViewModel>()

    override val bindingInflater: (LayoutInflater) -> ActivityRegisterBiometricBinding get() {
        return ActivityRegisterBiometricBinding::inflate
    }

    override val navHostFragmentID: Int get() {
        return R.id.nav_host_register_biometric
    }

    override fun initValue(savedInstanceState: Bundle?, intent: Intent?) {
        super.initValue(savedInstanceState, intent)
        // Each inset value the layout helper reports is pushed to iMEInsetsViewModel, so observers
        // of that view model can follow keyboard changes.
        initLayoutNew(binding.layoutContent) {
            iMEInsetsViewModel.setDataIMEInsets(it)
        }
        this.init()
        this.initNavGraph()
        this.initListenerViews()
        this.initEvents()
    }

    private fun initNavGraph() {
        if (intent != null) {
            // Both extras pass through checkNull before being stored, and the graph receives them
            // under different keys: fromScreenAction and phoneParam.
            val fromScreen = checkNull(this@RegisterBiometricActivity.intent?.getStringExtra("fromScreen"))
            val phone = checkNull(intent?.getStringExtra("phone"))
            val bundle = Bundle()
            bundle.putString("fromScreenAction", fromScreen)
            bundle.putString("phoneParam", phone)
            // The bundle becomes the arguments of the graph's start destination.
            navController.setGraph(R.navigation.nav_graph_register_biometric, bundle)
        }
    }

    private fun initEvents(){
        // Only a loss of connection produces a toast; regaining it does nothing here.
        NetworkUtils.registerNetworkChange(this) {
            if (!it) {
                this@RegisterBiometricActivity.toast(getString(R.string.lost_internet_connection_please_check_again))
            }
        }

    }

    private fun init() {

    }

    private fun initListenerViews() {

    }

    /**
     * Sets the result code for the caller and closes the activity, then applies the slide-down and
     * slide-out-right transition. Any exception from the animation call is ignored, so the finish
     * still goes through.
     */
    fun finishResult(result: Int) {
        this@RegisterBiometricActivity.setResult(result)
        this@RegisterBiometricActivity.finish()
        try {
            overridePendingTransition(R.anim.slide_down, R.anim.slide_out_right)
        } catch (ex: Exception) {

        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard as the activity leaves view, and unregisters the bus so events stop
        // arriving while the activity is stopped.
        SoftInputUtils.hideSoftInput(this)
        unRegisterEventBus()
    }

    override fun onStart() {
        super.onStart()
        registerEventBus()
    }

    /**
     * Events are delivered on the main thread and handed to doRevokeAccount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventSignOutAllDevices) {
        doRevokeAccount(event)
    }
}
