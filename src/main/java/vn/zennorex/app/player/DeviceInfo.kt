/*
 * Builds the device maps for the guest-token request. getListDeviceInfo makes a fresh map on each
 * call, and getListDeviceNew adds the Android ID to it. getConfigDevice copies the result with
 * non-null keys.
 */
package vn.zennorex.app.player

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * The device description sent to account/device/new for a guest token.
 */
object DeviceInfo {

    class DeviceDataResponse {
        var message: String? = null
        var ip: String? = null
    }

    fun getDeviceName(): String = Build.MODEL

    fun getDevicePlatform(): String = "android"

    /**
     * osVersion is the SDK level as text, for example "34".
     */
    fun getListDeviceInfo(): MutableMap<String?, String> = mutableMapOf(
        "platform" to "mob",
        "deviceName" to getDeviceName(),
        "devicePlatform" to getDevicePlatform(),
        "manufacturer" to Build.MANUFACTURER,
        "osVersion" to Build.VERSION.SDK_INT.toString()
    )

    fun getListDeviceNew(context: Context): MutableMap<String?, String> = getListDeviceInfo().apply {
        // An absent Android ID is sent as an empty string.
        put("manufactureId", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty())
    }

    fun getConfigDevice(context: Context): Map<String, String> =
        getListDeviceNew(context).mapKeys { it.key.orEmpty() }
}
