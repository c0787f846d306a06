/*
 * Holds a search result: the main docs and a separate recommended list, each with its own message
 * and total.
 */
package vn.zennorex.app.app_new.model.search_actor

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization decodes missing keys as empty lists, empty
 * strings or zero.
 */
@Serializable
data class DataSearchActorModel(
    val docs: List<RecDocModel> = listOf(),
    val message: String = "",
    val recDocs: List<RecDocModel> = listOf(),
    val recMessage: String = "",
    val recTotal: Int = 0,
    val total: Int = 0
)
