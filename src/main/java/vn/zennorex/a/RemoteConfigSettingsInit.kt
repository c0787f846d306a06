/*
 * Sets the Remote Config minimum fetch interval to 1800 seconds, so fetched values are reused for
 * thirty minutes.
 */
package vn.zennorex.a

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.minimumFetchIntervalInSeconds = 1800
    }
}
