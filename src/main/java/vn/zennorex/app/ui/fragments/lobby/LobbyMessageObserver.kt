/*
 * Renders lobby message results on ChooseViewerFragment. On DONE it maps the message code to a
 * tracking id and logs a view event. It then fills the message text, the background image, the
 * optional purchase button and a placeholder image. A ButtonClickListener attached here carries
 * this observer and the tracking id forward to the subscription flow. Other statuses leave the
 * views as they are. Any exception that escapes the inner handlers is logged and the placeholder
 * is shown.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.apidata.ApiData
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.models.lobby.LobbyMessageModel
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.ImageUtils
import vn.zennorex.app.viewmodels.LobbyVieweApiStatus

internal class LobbyMessageObserver(val fragment: ChooseViewerFragment) :
    Observer<ApiData?> {
    override fun onChanged(value: ApiData?) {

        try {
            // A null value makes the !! throw at once. The outer catch then logs it and shows the
            // placeholder.
            when (value!!.status) {
                LobbyVieweApiStatus.DONE -> {
                    // Codes 5002 to 5006 each map to one id. Any other code, for example 5001,
                    // leaves the id empty, and that empty id is what gets tracked and handed to
                    // the button.
                    var directObjectId: String = ""
                    val newVal = value.data as LobbyMessageModel
                    when (newVal.code) {
                        5002 -> {
                            directObjectId = "message_upgrade_package"
                        }
                        5003 -> {
                            directObjectId = "message_expiration_warning"
                        }
                        5004 -> {
                            directObjectId = "message_expired_package"
                        }
                        5005 -> {
                            directObjectId = "message_autorenew_failed"
                        }
                        5006 -> {
                            directObjectId = "message_payment_method_unlink"
                        }
                    }
                    // The view event is sent before any view is touched, so it is logged even if
                    // rendering fails later.
                    TrackingManager(fragment.context).sendLogAccount(
                        "lobby", "",
                        "view", "notification", directObjectId,
                        "", "", "", "")
                    try {
                        if (value != null) {
                            val newVal = value?.data as? LobbyMessageModel
                            // A null message makes the !! throw. The catch below then clears the
                            // text, and if clearing also fails it returns, which skips the image,
                            // button and placeholder steps.
                            if (newVal?.data?.message?.length!! == 0) {
                                fragment.binding.textView32.text = ""
                            } else {
                                fragment.binding.textView32.text =
                                    newVal?.data?.message
                            }
                        } else {
                            fragment.binding.textView32.text =
                                ""
                        }
                    } catch (e: Exception) {
                        try {
                            fragment.binding.textView32.text = ""
                        } catch (e: Exception) {
                            return
                        }
                    }
                    try {
                        if (value == null) {
                            try {
                                fragment.binding.ivDes
                                    .setImageResource(0)
                            } catch (e: Exception) {
                            }

                        } else {
                            // This newVal exists only inside this else block. The button check
                            // further down reads the one declared at the top of the DONE branch.
                            val newVal = value.data as LobbyMessageModel
                            // An empty background clears the image view instead of loading
                            // anything.
                            if (newVal.data.background_img.length == 0) {
                                try {
                                    fragment.binding.ivDes
                                        .setImageResource(0)
                                } catch (e: Exception) {
                                }
                            } else {
                                // The URL is built by ImageUtils from the background path, and
                                // Glide loads it into ivDes, tied to the fragment's lifecycle.
                                Glide.with(fragment).load(
                                    ImageUtils.imageUrlBuildWebP23Large(
                                        newVal?.data?.background_img
                                    )
                                )
                                    .into(fragment.binding.ivDes)
                            }

                        }
                        // Only the PURCHASE_SUBSCRIPTION action shows the button and wires its
                        // listener. Other actions leave the button in whatever state it already
                        // had.
                        if (newVal?.data!= null && newVal.data.button_action.isNotEmpty()) {
                            when (newVal.data.button_action) {
                                "PURCHASE_SUBSCRIPTION" -> {
                                    fragment.binding.btnCTA.visibility = View.VISIBLE
                                    fragment.binding.btnCTA.setTextButton(newVal.data.button_label)
                                    fragment.binding.btnCTA.setOnClickListener(
                                        ButtonClickListener(
                                            this,
                                            directObjectId
                                        )
                                    )
                                }
                            }
                        }
                        // The placeholder image is shown only when there is neither a background nor a message
                        val messageModel = value?.data as? LobbyMessageModel
                        // For example, a background of "" with the message "Hi" hides the
                        // placeholder, while an empty background with an empty message shows it.
                        if (messageModel?.data?.background_img?.isNotEmpty() == true) {
                            fragment.binding.ivDes1.visibility = View.GONE
                        } else if (value == null || newVal?.data?.message?.length == 0) {
                            try {
                                fragment.binding.ivDes1.visibility = View.VISIBLE
                                ImageLoader.loadNoStyle(
                                    R.drawable.ic_message_tvod_svod,
                                    fragment.binding.ivDes1
                                )
                            } catch (e: Exception) {
                            }
                        } else {
                            fragment.binding.ivDes1.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                    }
                }
                // ERROR and the others leave the current views unchanged.
                LobbyVieweApiStatus.ERROR -> {}
                else -> {}
            }
        } catch (e: Exception) {
            // This catch also covers failures from the cast and the code mapping in the DONE
            // branch.
            Timber.i(e)
            try {
                fragment.binding.ivDes1.visibility = View.VISIBLE
                ImageLoader.loadNoStyle(
                    R.drawable.ic_message_tvod_svod,
                    fragment.binding.ivDes1
                )
            } catch (e: Exception) {
            }
        }
    }

}
