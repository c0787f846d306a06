/*
 * Reads the saved download quality from a private preferences file, checks each box whose label
 * equals it, and on a tap stores the tapped box's label and returns to the previous screen.
 */
package vn.zennorex.app.ui.fragments

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import vn.zennorex.app.R
import vn.zennorex.app.databinding.FragmentQualityDownloadBinding

/**
 * The app settings' download quality (the account graph's qualityDownloadFragment): Auto or HD, kept
 * as the text SettingAppFragment shows for it ("SHARED_PREFS_DOWNLOAD" / "KEY_QUALITY_VIDEO_DOWNLOAD").
 */
class QualityDownloadFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQualityDownloadBinding.inflate(inflater, container, false)
        val sharedPref = requireContext().getSharedPreferences("SHARED_PREFS_DOWNLOAD", MODE_PRIVATE)
        // When nothing is saved, the localized Auto string is the default, so Auto starts checked.
        val quality = sharedPref.getString("KEY_QUALITY_VIDEO_DOWNLOAD", getString(R.string.auto))
        for (checkBox in listOf(binding.cbAuto, binding.cbHd)) {
            // Matching is by displayed text, so a stored value equal to neither label leaves both
            // boxes unchecked.
            checkBox.isChecked = checkBox.text == quality
            checkBox.setOnClickListener {
                sharedPref.edit().putString("KEY_QUALITY_VIDEO_DOWNLOAD", checkBox.text.toString()).apply()
                findNavController().popBackStack()
            }
        }
        return binding.root
    }
}
