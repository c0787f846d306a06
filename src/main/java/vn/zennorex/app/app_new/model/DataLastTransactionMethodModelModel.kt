package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** How the account last paid: the channel (e.g. ANDROID_IN_APP_PURCHASE). */
@Parcelize
@Serializable
data class DataLastTransactionMethodModelModel(
    val channelType: String = "",
) : Parcelable
