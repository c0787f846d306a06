/*
 * Handles the version-check response for HomeActivity by choosing between two non-cancelable alert
 * dialogs based on the response code. The code "forceupdate" gives a dialog whose buttons go to
 * separate update and cancel listeners. The code "show" gives a dialog that opens the returned URL
 * and finishes the activity, or can be dismissed for later. Any other code, an unsuccessful
 * response or a network failure shows nothing.
 */
package vn.zennorex.a

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.R
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.model.VersionVO

class CheckVersionCallback(val activity: HomeActivity) :
    Callback<VersionVO?> {


    override fun onResponse(call: Call<VersionVO?>, response: Response<VersionVO?>) {
        // An exception while building or showing either dialog is caught and ignored, so the check
        // fails silently.
        try {
            if (response.isSuccessful) {
                val vo = response.body()
                // A null body gives a null code, and String?.equals returns false against a
                // non-null argument, so neither branch runs.
                if (vo?.code.equals("forceupdate")) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("Thông báo")
                    // Because setCancelable is false, back presses and outside taps cannot dismiss
                    // the dialog, so the user must pick a button.
                    builder.setMessage(vo?.description).setCancelable(false)
                        .setPositiveButton(
                            activity.getString(R.string.str_update_now),
                            VersionUpdateClickListener(this, vo)
                        )
                        .setNegativeButton("Thoát",
                            VersionCancelClickListener(this)
                        )
                    // The builder is always configured, but the dialog is created and shown only
                    // while the activity is neither finishing nor destroyed, because showing a
                    // dialog on a dead activity fails.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                } else if (vo?.code.equals("show")) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("Thông báo")
                    builder.setMessage(vo?.description).setCancelable(false)
                        .setPositiveButton(
                            activity.getString(R.string.str_update_now),
                            DialogInterface.OnClickListener { dialog, id ->
                                Utilities.openUrl(activity, vo?.url)
                                // The activity is finished right after the URL is opened, so
                                // choosing to update also leaves this screen.
                                activity.finish()
                            }
                        )
                        .setNegativeButton("Để sau",
                            DialogInterface.OnClickListener { dialog, id ->
                                dialog.cancel()
                            })
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                }
            }
        }catch (e: java.lang.Exception){

        }

    }



    /**
     * Network failures are ignored, so no dialog appears when the version check cannot complete.
     */
    override fun onFailure(call: Call<VersionVO?>, t: Throwable) {

    }


}
