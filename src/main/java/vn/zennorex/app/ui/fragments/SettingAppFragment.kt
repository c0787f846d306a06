/*
 * Builds the app settings screen: onCreate injects dependencies and creates a fragment-scoped
 * SignViewModel, then onCreateView inflates the layout, wires four rows to navigation actions and
 * fills each label from its own preference file. The device count is requested from the view model
 * and arrives later through LiveData. Two toggles persist their state when flipped. The download
 * section is shown or hidden by one SFUtils flag. Every helper writes to binding, so all of them
 * run only after the layout is inflated.
 */
package vn.zennorex.app.ui.fragments

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import vn.zennorex.app.R
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.databinding.FragmentSettingAppBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_view_listing

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SettingAppFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SettingAppFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Assigned in onCreateView; accessing it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingAppBinding

    lateinit var viewModel: SignViewModel

    /**
     * Set by AndroidSupportInjection.inject in onCreate, and must be set before the
     * ViewModelProvider call that reads it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Must come before the next line, which reads the injected factory.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so the same instance is reused when only the view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingAppBinding.inflate(inflater)
        ins_view_listing("Setting App", "")
        binding.ctlSubtitleDefault.setOnClickListener {
            findNavController().navigate(R.id.action_settingAppFragment_to_subtitleDefaultFragment)
        }
        binding.ctlQualityVideo.setOnClickListener {
            findNavController().navigate(R.id.action_settingAppFragment_to_qualityVideoFragment)
        }
        binding.ctlManageDevice.setOnClickListener {
            findNavController().navigate(R.id.action_settingAppFragment_to_manageDeviceFragment)
        }
        binding.ctlQualityDownload.setOnClickListener {
            findNavController().navigate(R.id.action_settingAppFragment_to_qualityDownloadFragment)
        }
        // These helpers run after binding is assigned because each one reads or writes binding
        // views.
        onSwitch()
        updateStateQualityVideo()
        updateStateQualityDownload()
        showNumberDevice()
        updateSubtitle()

        // The header, container and row of the download-quality section share one visibility, so
        // they appear or disappear together.
        if (SFUtils(context).downloadEnable){
            binding.textView45.visibility = View.VISIBLE
            binding.constraintLayout12.visibility = View.VISIBLE
            binding.ctlQualityDownload.visibility = View.VISIBLE
        }else{
            binding.textView45.visibility = View.GONE
            binding.constraintLayout12.visibility = View.GONE
            binding.ctlQualityDownload.visibility = View.GONE
        }
        return binding.root
    }

    private fun updateSubtitle() {
        // Each setting has its own preference file; if the key is absent, the localized default
        // label is shown instead.
        val sharedPreferencesSubtitle = requireContext().getSharedPreferences(
            "SHARED_PREFS_SUBTITLE",
            Context.MODE_PRIVATE
        )
        binding.txtSubtitle.text = sharedPreferencesSubtitle.getString("KEY_SUBTITLE", getString(R.string.vietnamese))

    }

    private fun showNumberDevice() {
        val headers: HashMap<String, String> = hashMapOf(
            "Accept-Language" to "vi",
            "Access-Token" to AccountManager.getAFilmToken(context)
        )
        // The request returns nothing directly; the count arrives through numberDevice.
        viewModel.getDevice(headers)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and
        // each new view registers a fresh one.
        viewModel.numberDevice.observe(viewLifecycleOwner, Observer {
            binding.txtNumberDevice.text = it
        })
    }

    private fun updateStateQualityDownload() {
        val sharedPreferencesDownQualityVideo = requireContext().getSharedPreferences(
            "SHARED_PREFS_DOWNLOAD",
            Context.MODE_PRIVATE
        )
        // Falls back to the auto label when no download quality has been saved.
        binding.txtQualityDownload.text = sharedPreferencesDownQualityVideo.getString("KEY_QUALITY_VIDEO_DOWNLOAD", getString(R.string.auto))
    }

    private fun updateStateQualityVideo() {
        val sharedPreferences = requireContext().getSharedPreferences(
            "SHARED_PREFS_QUALITY_VIDEO",
            Context.MODE_PRIVATE
        )
        binding.txtQualityVideo.text = sharedPreferences.getString("KEY_QUALITY_VIDEO", getString(R.string.auto))
    }

    /**
     * The subtitle toggle reads its start state from SHARED_PREFS, but the Wi-Fi toggle reads from
     * utils. On every flip, both listeners write the new value to the editor and to utils, then
     * show a snackbar. One editor is shared by both listeners and flushed by apply after each
     * change.
     */
    private fun onSwitch() {
        val utils = SFUtils(context)
        val sharedPref = requireContext().getSharedPreferences(
            "SHARED_PREFS", Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = sharedPref.edit()
        // The state is set before the listener is attached, so restoring it does not save anything
        // or show a snackbar; both default to true when unset.
        binding.tbSub.isChecked = sharedPref.getBoolean("PREF_SWITCH_SUB", true)

        binding.tbSub.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                editor.putBoolean("PREF_SWITCH_SUB", binding.tbSub.isChecked)
                editor.putBoolean("PREF_SWITCH_SUB", true)
                utils.putBoolean("PREF_SWITCH_SUB", true)
                Snackbar.make(binding.root, R.string.sub_on, Snackbar.LENGTH_LONG).show()
            } else {
                editor.putBoolean("PREF_SWITCH_SUB", false)
                utils.putBoolean("PREF_SWITCH_SUB", false)
                Snackbar.make(binding.root, R.string.sub_off, Snackbar.LENGTH_LONG).show()
            }
            // apply writes asynchronously and does not report failure.
            editor.apply()
        }

        // Read from utils, so the key's default of true comes from the utils lookup.
        binding.tbWifi.isChecked = utils.getBoolean("PREF_SWITCH_WIFI", true)

        binding.tbWifi.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                editor.putBoolean("PREF_SWITCH_WIFI", binding.tbWifi.isChecked)
                editor.putBoolean("PREF_SWITCH_WIFI", true)
                utils.putBoolean("PREF_SWITCH_WIFI", true)
                Snackbar.make(binding.root, R.string.wifi_on, Snackbar.LENGTH_LONG).show()
            } else {
                editor.putBoolean("PREF_SWITCH_WIFI", false)
                utils.putBoolean("PREF_SWITCH_WIFI", false)
                Snackbar.make(binding.root, R.string.wifi_off, Snackbar.LENGTH_LONG).show()
            }
            editor.apply()
        }
    }

    /**
     * Does nothing while listener is null.
     */
    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }


    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached fragment holds no reference to its host.
        listener = null
    }

    companion object {
        /**
         * Makes the factory callable as a static method from Java.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SettingAppFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
