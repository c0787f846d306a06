/*
 * Runs the delete-account flow. Callers start it for a result and pass the name of the screen they
 * came from, and that name becomes the nav graph's start argument. initValue sets up the layout
 * and the graph, then registers a network listener that shows a toast when connectivity is lost.
 * Hosted code ends the flow through finishResult. The sign-out event subscription lives only
 * between onStart and onStop.
 */
package vn.zennorex.app.app_new.ui.activity.delete_account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseActivity
import vn.zennorex.app.app_new.model.event_bus.EventSignOutAllDevices
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.ActivityDeleteAccountBinding

class DeleteAccountActivity : BaseActivity<ActivityDeleteAccountBinding>() {

    companion object {

        /**
         * The launcher's onActivityResult uses HomeActivity.REQUEST_CODE_DELETE_ACCOUNT to
         * recognise this flow, and the slide transition is applied right after launch.
         */
        fun startDeleteAccountActivity(activity: FragmentActivity?, fromScreen: String) {
            val intent = getIntentDeleteAccountActivity(activity, fromScreen)
            activity?.startActivityForResult(intent, HomeActivity.REQUEST_CODE_DELETE_ACCOUNT)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_up)
        }

        fun getIntentDeleteAccountActivity(activity: FragmentActivity?, fromScreen: String): Intent {
            val intent = Intent(activity, DeleteAccountActivity::class.java)
            intent.putExtra("fromScreen", fromScreen)
            return intent
        }

    }

    override val bindingInflater: (LayoutInflater) -> ActivityDeleteAccountBinding get() {
        return ActivityDeleteAccountBinding::inflate
    }

    override fun initValue(savedInstanceState: Bundle?, intent: Intent?) {
        super.initValue(savedInstanceState, intent)
        this.initLayoutNew(binding.layoutContent)
        init()
        initNavGraph()
        initListenerViews()
        initEvents()
    }

    private fun initNavGraph() {
        // The graph is set only when an intent exists, and fromScreen is read under the same key
        // that getIntentDeleteAccountActivity stored it.
        if (intent != null) {
            val screenFrom = checkNull(intent?.getStringExtra("fromScreen"))
            val argumentBundle = Bundle()
            argumentBundle.putString("fromScreen", screenFrom)
            navController.setGraph(R.navigation.nav_graph_delete_account, argumentBundle)
        }
    }

    private fun init() {

    }

    private fun initListenerViews() {

    }

    private fun initEvents() {
        // Only a false value shows a toast; when the network returns, nothing is shown.
        NetworkUtils.registerNetworkChange(this) { networkAvailable: Boolean ->
            if (!networkAvailable) {
                toast(getString(R.string.lost_internet_connection_please_check_again))
            }
        }
    }

    /**
     * setResult has to come before finish so the code reaches the activity that called
     * startDeleteAccountActivity.
     */
    fun finishResult(result: Int) {
        setResult(result)
        finish()
    }

    override val navHostFragmentID: Int get() {
        return R.id.nav_host_delete_account
    }

    /**
     * This mirrors onStart, so sign-out events are handled only while the activity is started.
     */
    override fun onStop() {
        super.onStop()
        SoftInputUtils.hideSoftInput(this)
        unRegisterEventBus()
    }

    override fun onStart() {
        super.onStart()
        registerEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventSignOutAllDevices) {
        doRevokeAccount(event)
    }

}
