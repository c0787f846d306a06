/*
 * Holds a serializable, parcelable response with data, message and code, plus a mutable flag that
 * two accessor methods read and write.
 */
package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a no-argument construction gives empty data, a blank message,
 * code 0 and a false flag.
 */
@Parcelize
@Serializable
data class SubscriptionExistModel(
        val data: DataSubscriptionExistModel = DataSubscriptionExistModel(),
        val message: String = "",
        val code: Int = 0,
        var subsExistAndExpired: Boolean = false

) : Parcelable {

    fun setDataSubsExistAndExpired(bool: Boolean) {
        subsExistAndExpired = bool
    }

    fun isSubsExistAndExpired(): Boolean {
        return subsExistAndExpired
    }
}
