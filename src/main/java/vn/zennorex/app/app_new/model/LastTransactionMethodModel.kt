package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so the model can be built empty and deserialization can fill in only
 * the fields a response actually carries.
 */
@Parcelize
@Serializable
data class LastTransactionMethodModel(
    val data: DataLastTransactionMethodModelModel = DataLastTransactionMethodModelModel(),
    val message: String = "",
    val code: Int = 0,
) : Parcelable {

    /*
    * Function lấy tên payment method theo channelType của data
    * Result: String:
    *         1. "Galaxy Play"
    *         2. "Apple Store"
    *         3. "Google Store"
    * */
    fun getPaymentMethodName(): String {
        // Only the two exact in-app purchase strings get store names; null, empty or any other
        // channelType falls through to "Galaxy Play".
        return when (data.channelType) {
            "APPLE_IN_APP_PURCHASE" -> {
                "Apple Store"
            }
            "ANDROID_IN_APP_PURCHASE" -> {
                "Google Store"
            }
            else -> {
                "Galaxy Play"
            }
        }
    }

}
