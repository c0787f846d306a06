/*
 * Holds lobby message text, alignment, button label and action, and per-device background image
 * strings, passed as a Parcelable and encoded with kotlinx.serialization.
 */
package vn.zennorex.app.models.lobby

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so decoding input that omits a key still succeeds.
 */
@Keep
@Parcelize
@Serializable
class Data(
     var background_img: String = "",
     var message:String = "",
     var text_align:String = "",
     var button_action:String = "",
     var button_label:String = "",
     var background_img_mobile:String = "",
     var background_img_ipad_portrait:String = "",
     var background_img_ipa_landscape:String = "",
     var background_img_android_tablet:String = ""
):Parcelable
