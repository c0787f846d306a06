/*
 * Serializable wrapper holding a single string payload, which may be absent when decoding.
 */
package vn.zennorex.app.app_new.model.app_configure

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DataAppConfigModel(
    val data: String = ""
)
