/*
 * Serializable app configuration; each of its three fields has a default, so decoding tolerates a
 * missing key.
 */
package vn.zennorex.app.app_new.model.app_configure

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable

data class AppConfigModel (// cau hinh app
    val changeLanguageAllow: Int = 0,
    val iapSubscriptionItems: List<String> = listOf(),
    val params: ParamsAppConfigModel = ParamsAppConfigModel()
)
