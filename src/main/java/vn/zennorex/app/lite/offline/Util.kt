/*
 * Stateless helpers for offline downloads: storage permission checks, the per-download folder
 * path, user-prefixed download ids, countdown text and a chaining Bundle builder. The only state
 * is each BundleBuilder's own Bundle.
 */
package vn.zennorex.app.lite.offline

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.io.File

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.player.AccountManager

object Util {
    /**
     * Requests the write-storage permission with PERMISSION_REQUEST only when it is not already
     * granted. A null activity throws through the !!.
     */
    fun checkAndAskPermissions(activity: Activity?) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val granted = havePermission(permission, activity)
        if (!granted) {
            ActivityCompat.requestPermissions(activity!!, arrayOf(permission), PERMISSION_REQUEST)
        }
    }

    /**
     * Both arguments must be non-null, or the !! throws.
     */
    fun havePermission(permission: String?, context: Context?): Boolean {
        val res: Int = ContextCompat.checkSelfPermission(context!!, permission!!)
        return res == PackageManager.PERMISSION_GRANTED
    }

    /**
     * From API 33 it returns true without checking. Below that it checks the grant, and any
     * exception, such as from a null activity, yields false.
     */
    fun isPermissionWriteStorage(
            activity: Activity?): Boolean {
        try {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                return true
            }
            val permissionWrite = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return permissionWrite == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            return false
        }

    }
    /**
     * Builds the path of the trimmed id under Downloads in the app's external Movies directory;
     * any exception returns an empty string.
     */
    fun getDownloadFolder(downloadId:String,context: Context):String {
        try {
            return File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Downloads/" + downloadId.trim()).getAbsolutePath()
        }catch (e:Exception){
            return ""
        }

    }
    /**
     * countdown is in seconds, and minutes are truncated. Above 48 hours the text shows rounded
     * days, above 1 hour rounded hours, otherwise minutes; input of 0 or less gives an empty
     * string. Example: 200000 gives 3333 minutes, which is 55.55 hours, so 2 days. 3600 is exactly
     * 1 hour, which is not above 1, so it shows 60 minutes.
     */
    fun getMessage(countdown:Long):String= if (countdown>0) {
        val mins: Long = countdown/60;
        val hours: Double = mins.toDouble()/60.0

        if(hours>48){
            "Thời gian thuê\ncòn lại ${Math.round(hours/24)} ngày"
        }else if(hours>1){
            "Thời gian thuê\ncòn lại ${Math.round(hours)} giờ"
        }
        else{
            "Thời gian thuê\ncòn lại ${Math.round(mins.toDouble())} phút"
        }

    } else{
        ""
    }
    /**
     * Same thresholds and rounding as getMessage, on a single line with different wording.
     */
    fun getMessage1TB(countdown:Long):String= if (countdown>0) {
        val mins: Long = countdown/60;
        val hours: Double = mins.toDouble()/60.0

        if(hours>48){
            "Hết hạn ${Math.round(hours/24)} ngày"
        }else if(hours>1){
            "Hết hạn ${Math.round(hours)} giờ"
        }
        else{
            "Hết hạn ${Math.round(mins.toDouble())} phút"
        }
    } else{
        ""
    }
    /**
     * Same thresholds as getMessage, with a line break after the first word; the hours case adds a
     * space after the break.
     */
    fun getMessage1(countdown:Long):String= if (countdown>0) {
        val mins: Long = countdown/60;
        val hours: Double = mins.toDouble()/60.0

        if(hours>48){
            "Hết hạn\n${Math.round(hours/24)} ngày"
        }else if(hours>1){
            "Hết hạn\n ${Math.round(hours)} giờ"
        }
        else{
            "Hết hạn\n${Math.round(mins.toDouble())} phút"
        }

    } else{
        ""
    }

    /**
     * Prefixes the id with the current user's id and an underscore, using HomeActivity.mActivity
     * as the context; any exception gives an empty string.
     */
    fun getDownloadId(mDownloadId: String): String {
        try {
            val userInfo = AccountManager.getUserInfo(
                HomeActivity.mActivity
            )
            return userInfo?.id +"_" + mDownloadId
        }catch (e:Exception){
            return ""
        }

    }

    /**
     * Request code passed to requestPermissions; the permission result reaches the activity with
     * this same code.
     */
    const val PERMISSION_REQUEST = 1

    /**
     * Each put returns the builder for chaining. get returns the same Bundle instance, not a copy,
     * so later puts still change it.
     */
    class BundleBuilder {
        private val bundle = Bundle()
        fun put(key: String?,value: String?): BundleBuilder {
            bundle.putString(key,value)
            return this
        }
        fun put(key: String?,value: Int): BundleBuilder {
            bundle.putInt(key,value)
            return this
        }
        fun put(key: String?,value: Boolean): BundleBuilder {
            bundle.putBoolean(key,value)
            return this
        }
        fun put(key: String?,value: Parcelable?): BundleBuilder {
            bundle.putParcelable(key,value)
            return this
        }
        fun get(): Bundle {
            return bundle
        }
    }
 }
