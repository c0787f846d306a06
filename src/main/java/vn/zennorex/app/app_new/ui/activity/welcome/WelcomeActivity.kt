/*
 * Welcome screen that loads the app configuration when it opens and again after a
 * sign-out-all-devices event. The session keeps the config on success and drops it on failure.
 * initValue attaches the view-model observer before it sends the first request. The EventBus
 * subscription exists only between onStart and onStop, so the sign-out handler runs only while the
 * screen is visible. Opens from a push notification are also reported to tracking.
 */
package vn.zennorex.app.app_new.ui.activity.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseActivity
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.event_bus.EventSignOutAllDevices
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.databinding.ActivityWelcomeBinding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.player.SFUtils

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    override val navHostFragmentID: Int get() {
        return R.id.nav_host_welcome
    }
    override val bindingInflater: (LayoutInflater) -> ActivityWelcomeBinding get() {
        return ActivityWelcomeBinding::inflate
    }
    private val getAllAppConfigVM: GetAllAppConfigVM by viewModel()

    override fun initValue(savedInstanceState: Bundle?, intent: Intent?) {
        super.initValue(savedInstanceState, intent)

        binding.apply {
            this@WelcomeActivity.initLayoutNew(layoutContent)
        }
        
        // The observer goes in first so its success and error handlers are ready before the first
        // request is sent.
        initAPI()
        init()
        initListenerViews()
        callApiGetAllConfigApp()
        checkTrackingOpenApp()
    }

    private fun checkTrackingOpenApp(){
        // A null intent or a missing extra both give false, so only an explicit true counts as a
        // push open.
        val isOpenFromPush = intent?.extras?.getBoolean("fromNotificationMessage", false) ?: false
        if (isOpenFromPush){
            TrackingAdjust.getInstance().openedFromPushNotification()
        }
    }

    private fun init() {
        // Tablets pass false as the first flag and phones pass true; the second flag is false in
        // both cases.
        if (ScreenUtils.isTablet1(baseContext)) {
            this.setShowHideStatusNavigationBar(false, false)
        } else {
            this.setShowHideStatusNavigationBar(true, false)
        }
    }

    private fun initAPI() {
        // Any error clears the stored config, so a failed request leaves no earlier config behind.
        getAllAppConfigVM.observe(this, onSuccess = { it, _, _ ->
            SessionManager.getInstance().sessionConfigApp = it
        }, onError = { _, _, _ ->
            SessionManager.getInstance().clearConfigApp()
        })
    }

    private fun callApiGetAllConfigApp() {
        val param = DataAppConfigPostAPI(
            version = "3.10.7",
            platform = "android",
        )
        getAllAppConfigVM.callAPI(param)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus()
    }

    override fun onStart() {
        super.onStart()
        registerEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventSignOutAllDevices) {
        SFUtils(baseContext).clearTokenLogged()
        callApiGetAllConfigApp()
    }

    private fun initListenerViews() {

    }
}
