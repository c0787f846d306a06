/*
 * Serializable response wrapper holding cinema branch items, an error code and a message.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class DataCinemaBranchModel(
    val data: List<ItemCinemaBranchModel> = listOf(),
    val error: Int = 0,
    val message: String = ""
)
