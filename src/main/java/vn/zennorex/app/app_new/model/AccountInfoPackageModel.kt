/*
 * Serializable holder for one info string; a missing field decodes to the default.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountInfoPackageModel(
    val info: String = ""
)
