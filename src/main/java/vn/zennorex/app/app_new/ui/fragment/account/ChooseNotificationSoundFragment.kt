/*
 * Lets the user choose between two notification sounds. When the view is set up, it reads the
 * stored sound type from SessionManager, shows the matching check mark and attaches this fragment
 * as the click listener for both rows. A click records a tracking event, saves the new type in the
 * session config, moves the check mark and pops the back stack. initFirst sets the tracking screen
 * ID, and onDestroy sets it back to the back-screen ID.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.NotificationSound
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentChooseNotificationSoundBinding
import vn.zennorex.tracking.utils.ScreenIDUtils

class ChooseNotificationSoundFragment :
    BaseFragment<FragmentChooseNotificationSoundBinding>(),
    View.OnClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseNotificationSoundBinding
        get() = FragmentChooseNotificationSoundBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        setEventViews()
    }

    private fun init() {
        val typeNotificationSound =
            SessionManager.getInstance().sessionConfigNotification.typeNotificationSound
        // If the stored type matches neither sound, setCheckedType is not called, and both marks
        // keep the visibility they have in the layout.
        if (typeNotificationSound == NotificationSound.DefaultGalaxy.value)
            setCheckedType(binding.imgCheckedTypeDefault)
        else if (typeNotificationSound == NotificationSound.ThienHa.value)
            setCheckedType(binding.imgCheckedTypeThienHa)
    }

    override fun initFirst() {
        super.initFirst()
        //Tracking
        ScreenIDUtils.setCurrentAppScreenID("choose_sound_notification")
    }

    private fun setEventViews() {
        binding.layoutTypeDefault.setOnClickListener(this)
        binding.layoutTypeThienHa.setOnClickListener(this)
    }

    /**
     * Both marks are hidden first, so after a call only the passed view shows.
     */
    private fun setCheckedType(imgChecked: View) {
        binding.imgCheckedTypeDefault.visibility = View.GONE
        binding.imgCheckedTypeThienHa.visibility = View.GONE
        imgChecked.visibility = View.VISIBLE
    }

    private fun setTypeConfigNotification(type: Int) {
        val configNotification = SessionManager.getInstance().sessionConfigNotification
        configNotification.typeNotificationSound = type
        // The changed config is assigned back through the setter, so the new type is stored and
        // not only changed on the fetched object.
        SessionManager.getInstance().sessionConfigNotification = configNotification
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutTypeDefault -> {
                // The tracking call gets the screen the user came from, index 0 and the label of
                // the default sound. The other row sends index 1.
                TrackingAppManager.soundNotification
                    .addTrackingClickChooseSoundNotification(
                        ScreenIDUtils.getFromScreen(),
                        0, "Galaxy Play"
                    )
                setTypeConfigNotification(NotificationSound.DefaultGalaxy.value)
                setCheckedType(binding.imgCheckedTypeDefault)
                // The screen closes right after the choice is saved, so the check-mark update is
                // shown only until the pop.
                navController.popBackStack()

            }
            R.id.layoutTypeThienHa -> {
                TrackingAppManager.soundNotification
                    .addTrackingClickChooseSoundNotification(
                        ScreenIDUtils.getFromScreen(),
                        1, "Thiên hà"
                    )
                setTypeConfigNotification(NotificationSound.ThienHa.value)
                setCheckedType(binding.imgCheckedTypeThienHa)
                navController.popBackStack()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
    }
}
