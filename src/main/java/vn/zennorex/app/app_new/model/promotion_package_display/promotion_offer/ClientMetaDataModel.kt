package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Client-side metadata of an upsale offer; nothing of it is read by the app. */
@Parcelize
@Serializable
class ClientMetaDataModel : Parcelable
