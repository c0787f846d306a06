/*
 * Hosts the social-account linking navigation graph and passes the caller's typeSocialLink extra
 * to it as the start argument. Activity results go to the current ConnectSocialNewFragment, when
 * that is the fragment shown, before the base handling runs. Back presses do nothing, so leaving
 * the screen is up to the hosted fragments. The EventSignOutAllDevices subscription is active only
 * between onStart and onStop.
 */
package vn.zennorex.app.app_new.ui.activity.connect_social

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseActivity
import vn.zennorex.app.app_new.model.event_bus.EventSignOutAllDevices
import vn.zennorex.app.app_new.ui.activity.connect_social.fragment.ConnectSocialNewFragment
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.databinding.ActivityConnectSocialNewBinding

class ConnectSocialNewActivity : BaseActivity<ActivityConnectSocialNewBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityConnectSocialNewBinding get() {
        return ActivityConnectSocialNewBinding::inflate
    }

    override fun initValue(savedInstanceState: Bundle?, intent: Intent?) {
        super.initValue(savedInstanceState, intent)
        this.initLayoutNew(binding.layoutContent)

        // The key is always written, because ConnectSocialNewFragmentArgs.fromBundle throws when
        // typeSocialLink is missing or holds null.
        val argument = bundleOf(
            "typeSocialLink" to checkNull(intent?.getStringExtra("typeSocialLink"))
        )
        navController.setGraph(R.navigation.nav_graph_connect_social_new, argument)
    }

    override val navHostFragmentID: Int get() {
        return R.id.nav_host_fragment
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = currentFragment
        // Other fragment types get no forwarding and rely on the base handling alone.
        if (fragment is ConnectSocialNewFragment) {
            fragment.handleActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Back press is intentionally ignored on this screen
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {

    }

    /**
     * Unregistering here pairs with registering in onStart, so sign-out events arrive only while
     * the activity is started.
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

    /**
     * The event is delivered on the main thread and passed to doRevokeAccount from BaseActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventSignOutAllDevices) {
        doRevokeAccount(event)
    }
}
