/*
 * Checks Android runtime permissions for one activity and requests the missing ones through an
 * Activity Result launcher. A caller first registers the launcher with one of the
 * initLauncherPermissions overloads, then calls checkPermissions with a list and a listener.
 * checkPermissions stores both, then either reports granted at once, offers a rationale, or
 * launches a request for only the denied permissions. The launcher result returns through
 * callBackEvent to the same stored listener. The companion helpers run the per-permission checks
 * against a context.
 */
package vn.zennorex.app.app_new.pref

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import timber.log.Timber
import vn.zennorex.app.app_new.utils.printLog

/**
 * All permission lookups use this activity, even when the launcher is registered on a fragment.
 */
class ManagePermissions(val activity: Activity) {

    /**
     * Stays null until an initLauncherPermissions overload runs, and requestPermissions then only
     * logs.
     */
    private var requestPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * This field and curListPermissions are replaced on each checkPermissions call, so a result
     * that arrives after a newer call goes to the newest listener and list.
     */
    private var listener: EventManagePermissions? = null
    private var curListPermissions: List<String> = emptyList()

    /**
     * The parameter shadows the activity property, so the launcher is bound to this argument. The
     * Activity Result API requires registration before the host is started.
     */
    fun initLauncherPermissions(activity: AppCompatActivity) {
        requestPermissionsLauncher =
            activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                callBackEvent(it)
            }
    }

    fun initLauncherPermissions(fragment: Fragment) {
        requestPermissionsLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                callBackEvent(it)
            }
    }

    /**
     * The denied list is recomputed from the current state of curListPermissions rather than read
     * from the result map. For example, with [CAMERA, RECORD_AUDIO] where only CAMERA ends up
     * granted, the listener gets [RECORD_AUDIO].
     */
    private fun callBackEvent(result: Map<String, Boolean>) {
        // An empty result map counts as denied, so a cancelled request reports
        // onPermissionDenied.
        val allPermissionsGranted = result.isNotEmpty() && result.entries.all { e -> e.value }
        if (allPermissionsGranted) {
            listener?.onPermissionGranted()
        } else {
            listener?.onPermissionDenied(
                getListPermissionsDenied(
                    activity,
                    curListPermissions
                )
            )
        }
    }

    /**
     * ignoreShowRequestPermissionRationale defaults to true, so by default the rationale branch is
     * skipped and a request is launched. Exceptions are logged and swallowed, in which case the
     * listener gets no call.
     */
    fun checkPermissions(
        listPermissions: List<String>,
        ignoreShowRequestPermissionRationale: Boolean = true,
        listener: EventManagePermissions
    ) {
        try {
            this.listener = listener
            curListPermissions = listPermissions
            if (isPermissionsGranted(
                    activity,
                    listPermissions
                )
            ) { // Permission granted yet, go with flow
                this.listener?.onPermissionGranted()
            } else if (shouldShowRequestPermissionRationale(
                    activity,
                    listPermissions
                ) && !ignoreShowRequestPermissionRationale
            ) {
                // This branch is taken only when every listed permission wants a rationale. If
                // even one does not, control falls through to the request branch.
                this.listener?.onShowRequestPermissionRationale(
                    getListPermissionsDenied(
                        activity,
                        listPermissions
                    )
                )
            } else { // Permission not granted -> request
                // Only the permissions that are still denied are requested. For example, [A, B]
                // with A already granted launches [B].
                requestPermissions(
                    getListPermissionsDenied(
                        activity,
                        listPermissions
                    )
                )
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Without a registered launcher, nothing is launched and the listener never hears back.
     */
    private fun requestPermissions(listPermissions: List<String>) {
        requestPermissionsLauncher?.let {
            it.launch(listPermissions.toTypedArray())
        } ?: Timber.tag("ManagePermissions").d("initLauncherPermissions not call")
    }

    interface EventManagePermissions {
        fun onPermissionGranted()
        fun onPermissionDenied(listPermissionsDenied: List<String>)
        /**
         * The empty default body means implementers only have to provide the granted and denied
         * callbacks.
         */
        fun onShowRequestPermissionRationale(listPermissionsDenied: List<String>) {
        }
    }

    companion object {
        /**
         * all() returns true for an empty list, so checkPermissions reports an empty list as
         * granted at once.
         */
        fun isPermissionsGranted(context: Context, listPermissions: List<String>): Boolean =
            listPermissions.all {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }

        /**
         * all() is also true for an empty list, but checkPermissions tests the granted case first,
         * so that branch is never reached with an empty list.
         */
        fun shouldShowRequestPermissionRationale(
            activity: Activity,
            listPermissions: List<String>
        ): Boolean =
            listPermissions.all {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    it
                )
            }

        fun getListPermissionsGranted(context: Context, listPermissions: List<String>) =
            listPermissions.filter {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }

        fun getListPermissionsDenied(context: Context, listPermissions: List<String>) =
            listPermissions.filter {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_DENIED
            }
    }

}
