/*
 * Gives NavDirections objects for the four destinations the settings screen opens, using the same
 * action IDs the fragment passes to navigate. The private constructor leaves the companion
 * functions as the only entry point.
 */
package vn.zennorex.app.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class SettingAppFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action ID, so the destination receives an empty
         * arguments bundle.
         */
        fun actionSettingAppFragmentToSubtitleDefaultFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingAppFragment_to_subtitleDefaultFragment)

        fun actionSettingAppFragmentToQualityVideoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingAppFragment_to_qualityVideoFragment)

        fun actionSettingAppFragmentToManageDeviceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingAppFragment_to_manageDeviceFragment)

        fun actionSettingAppFragmentToQualityDownloadFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingAppFragment_to_qualityDownloadFragment)
    }
}
