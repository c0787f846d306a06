/*
 * Small Android and time helpers. getHashKey hashes the app's signing certificate with SHA,
 * Base64-encodes the digest, logs it and returns it. Any failure is logged and yields an empty
 * string instead. getTimeStamp gives the current Unix time in whole seconds as text.
 */
package vn.zennorex.tracking.utils

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

fun Activity.getHashKey(): String {
    var packageInfo: PackageInfo? = null
    try {
        packageInfo = this.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        // Only the first signature is hashed because the loop returns on its first pass. A null
        // signatures array throws from !! and is caught by the generic catch below.
        for (signature in packageInfo!!.signatures!!) {
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            // Base64.DEFAULT appends a line break to the encoded text.
            return String(Base64.encode(md.digest(), Base64.DEFAULT)).apply {
                Log.e("hash key", this)
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        Log.e("name not found", e.toString())
    } catch (e: NoSuchAlgorithmException) {
        Log.e("no such an algorithm", e.toString())
    } catch (e: Exception) {
        Log.e("exception", e.toString())
    }

    return ""
}

fun getTimeStamp(): String {
    // Truncates rather than rounds, so 12999 ms becomes "12".
    return "${TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())}"
}
