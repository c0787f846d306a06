/*
 * Stateless helpers called statically from Java and Kotlin; each takes its context per call and
 * keeps nothing between calls.
 */
package vn.zennorex.app.lite.api

import android.content.Context
import android.content.Intent
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat

/**
 * Helpers the lite screens share: network state, links, pixel sizes, hashes and prices.
 */
object Utilities {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing connectivity service counts as offline.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isConnectedMobile(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No capabilities for the active network gives false, and so does Wi-Fi, since only the
        // cellular transport returns true.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-activity context requires a new task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // When no app can handle the link, the exception is dropped and nothing opens.
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun dpToPixel(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun encryptMD5(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray())
        // Signum 1 reads the digest as unsigned, and %032x keeps leading zeros, so the result is
        // always 32 hex digits; a null text is hashed as empty.
        return String.format("%032x", BigInteger(1, digest))
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View) {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun priceWithoutDecimal(price: Double?): String = DecimalFormat("###,###,###").format(price ?: 0.0)

    @JvmStatic
    fun priceWithDecimal(price: Double?): String = DecimalFormat("###,###,###.00").format(price ?: 0.0)

    @JvmStatic
    fun sendMailReport(subject: String, context: Context?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // The subject is followed directly by the model, a space and the OS release, with no
        // separator of its own.
        intent.putExtra(Intent.EXTRA_SUBJECT, subject + Build.MODEL + " " + Build.VERSION.RELEASE)
        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /** True when the device has a decoder for Dolby AC-4 audio. */
    @JvmStatic
    fun isDolbyAc4(): Boolean = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.any { info ->
        !info.isEncoder && info.supportedTypes.any { it.equals("audio/ac4", true) }
    }
}
