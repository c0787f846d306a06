/*
 * Shows the app settings screen. Saved choices for subtitle language, playback quality and
 * download quality are read from separate SharedPreferences files and shown as labels, with string
 * resources used when nothing is stored. Each row opens a detail screen through the nav graph, and
 * onResume rereads the subtitle and notification-sound labels so changes made there show on
 * return. The subtitle and notification-sound switches save their state and show or hide their
 * dependent rows. The device count comes from GetDevicesCountVM: initValue sends the request and
 * the callbacks set up in initObserver write the result. A startScreen argument of "device"
 * forwards once to device management.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.view_model.account.GetDevicesCountVM
import vn.zennorex.app.app_new.utils.extension.safeNavigate
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentSettingAppBinding
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.tracking.utils.ScreenIDUtils

class SettingAppFragment :
    BaseFragment<FragmentSettingAppBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingAppBinding
        get() = FragmentSettingAppBinding::inflate
    private val getDevicesCountVM: GetDevicesCountVM by viewModel()
    private val args: SettingAppFragmentArgs by navArgs()
    /**
     * Kept on the fragment instance, not on the view, so the device redirect happens at most once
     * for this instance even if initValue runs again.
     */
    private var startScreenHandled = false
    /**
     * checkStartScreen runs last, so every label and listener is set up before any redirect away
     * from this screen.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        initListenerViews()
        onSwitch()
        updateStateQualityVideo()
        updateStateQualityDownload()
        showNumberDevice()
        updateSubtitle()
        checkStartScreen()
    }

    override fun initFirst() {
        super.initFirst()
        // Paired with onDestroy, which sets the current screen ID back to the previous screen.
        ScreenIDUtils.setCurrentAppScreenID("app_setting")
    }

    private fun initListenerViews() {
        ins_view_listing("Setting App", "")
        binding.ctlSubtitleDefault.setOnClickListener {
            findNavController().safeNavigate(R.id.action_settingAppFragment_to_subtitleDefaultFragment)
        }

        binding.ctlQualityVideo.setOnClickListener {
            findNavController().safeNavigate(R.id.action_settingAppFragment_to_qualityVideoFragment)
        }

        binding.ctlManageDevice.setOnClickListener {
            findNavController().safeNavigate(R.id.action_settingAppFragment_to_manageDeviceFragment)
        }

        binding.ctlQualityDownload.setOnClickListener {
            findNavController().safeNavigate(R.id.action_settingAppFragment_to_qualityDownloadFragment)
        }

        binding.layoutSettingNotificationSound.setOnClickListener {
        }
    }

    // Chuyển thẳng vào trang quản lý thiết bị khi tham số startScreen là "device"
    private fun checkStartScreen(){
        if("device" == args.startScreen && !startScreenHandled){
            startScreenHandled = true
            // The action ID belongs to settingAppFragment, so it is only fired while this fragment
            // is the current destination. Otherwise the redirect is dropped but still marked as
            // handled.
            if(findNavController().currentDestination?.id == R.id.settingAppFragment){
                requireActivity().hideKeyboard()
                findNavController().safeNavigate(R.id.action_settingAppFragment_to_manageDeviceFragment)
            }
        }
    }
    override fun initObserver() {
        super.initObserver()
        getDevicesCountVM.observe(
            viewLifecycleOwner,
            onSuccess = { data, headers, code ->
                if(data.isEmpty()){
                    binding.txtNumberDevice.text = "0"
                }else{
                    binding.txtNumberDevice.text = data.size.toString()
                }
            },
            onError = { code, message, error ->
                binding.txtNumberDevice.text = "0"
            })
    }

    private fun updateSubtitle() {
        val sharedPref: SharedPreferences =
            requireContext().getSharedPreferences("SHARED_PREFS_SUBTITLE", MODE_PRIVATE)
        // With nothing stored under KEY_SUBTITLE the label shows the R.string.vietnamese text.
        // onResume rereads it so a choice made on the subtitle screen appears on return.
        binding.txtSubtitle.text = sharedPref.getString("KEY_SUBTITLE", getString(R.string.vietnamese))
    }

    private fun showNumberDevice() {
        // This only sends the request. The count is written by the observer registered in
        // initObserver.
        getDevicesCountVM.callAPI(DataEmptyPostAPI())
    }

    private fun updateStateQualityDownload() {
        val sharedPref: SharedPreferences =
            requireContext().getSharedPreferences("SHARED_PREFS_DOWNLOAD", MODE_PRIVATE)
        binding.txtQualityDownload.text = sharedPref.getString("KEY_QUALITY_VIDEO_DOWNLOAD", getString(R.string.auto))
    }

    private fun updateStateQualityVideo() {
        val sharedPref: SharedPreferences =
            requireContext().getSharedPreferences("SHARED_PREFS_QUALITY_VIDEO", MODE_PRIVATE)
        binding.txtQualityVideo.text = sharedPref.getString("KEY_QUALITY_VIDEO", getString(R.string.auto))
    }

    private fun onSwitch() {
        val sharedPref = SFUtils(context)
        val sharedPreferences: SharedPreferences =
            requireContext().getSharedPreferences("SHARED_PREFS", MODE_PRIVATE)
        // One editor is created here and reused by every toggle. Each toggle stages its value, and
        // apply() at the end writes it asynchronously.
        val editor = sharedPreferences.edit()
        val switchState = sharedPreferences.getBoolean("PREF_SWITCH_SUB", true)
        // The saved state is restored before the listener is attached, so restoring it shows no
        // Snackbar.
        binding.tbSub.isChecked = switchState

        binding.ctlSubtitleDefault.visibility = if (switchState) VISIBLE else GONE

        binding.tbSub.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.ctlSubtitleDefault.visibility = VISIBLE
                editor.putBoolean("PREF_SWITCH_SUB", binding.tbSub.isChecked)
                editor.putBoolean("PREF_SWITCH_SUB", true)
                // The flag is also written through SFUtils, so both stores hold the same value
                // after each toggle.
                sharedPref.putBoolean("PREF_SWITCH_SUB", true)
                Snackbar.make(binding.root, R.string.sub_on, Snackbar.LENGTH_SHORT).show()
            } else {
                binding.ctlSubtitleDefault.visibility = GONE
                editor.putBoolean("PREF_SWITCH_SUB", false)
                sharedPref.putBoolean("PREF_SWITCH_SUB", false)
                Snackbar.make(binding.root, R.string.sub_off, Snackbar.LENGTH_SHORT).show()
            }
            editor.apply()
        }

        val stateToggle = SessionManager.instance.sessionConfigNotification.isEnable
        setNameNotification()
        // Set before the listener below is attached, so restoring the toggle records no tracking
        // event and leaves the session config untouched.
        binding.btnEnableNotificationSound.isChecked = stateToggle
        binding.layoutSettingNotificationSound.visibility = if(stateToggle) VISIBLE else GONE
        binding.btnEnableNotificationSound.setOnCheckedChangeListener{ buttonView, isChecked ->

            // Tracking bật/tắt âm thanh thông báo
            TrackingAppManager.soundNotification.apply {
                // Each user toggle is tracked with the screen the user came from and the new
                // state, before the config changes.
                addTrackingClickToggleSoundNotification(
                    fromScreen = ScreenIDUtils.getFromScreen(),
                    isEnable = isChecked
                )
            }
            if(isChecked){
                // The current config object is changed in place and then assigned back through the
                // SessionManager property, rather than only being edited.
                SessionManager.instance.sessionConfigNotification =
                    SessionManager.instance.sessionConfigNotification.apply {
                        this.isEnable = true
                    }
                binding.layoutSettingNotificationSound.visibility = VISIBLE
            }
            else{
                SessionManager.instance.sessionConfigNotification =
                    SessionManager.instance.sessionConfigNotification.apply {
                        this.isEnable = false
                    }
                binding.layoutSettingNotificationSound.visibility = GONE
            }
        }
    }

    private fun setNameNotification(){
        val configNotificationModel = SessionManager.instance.sessionConfigNotification
        // getTypeName resolves the label using the context. This runs at setup and again in
        // onResume.
        binding.tvNameNotificationSound.text = configNotificationModel.getTypeName(requireContext())
    }
    override fun onResume() {
        super.onResume()
        setNameNotification()
        updateSubtitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the screen ID that initFirst replaced with "app_setting".
        ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
    }

}
