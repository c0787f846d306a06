/*
 * Serializable ribbon with a name, its RecDocModel docs and a total; each field defaults to empty
 * or zero when absent.
 */
package vn.zennorex.app.app_new.model.ribbon

import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.search_actor.RecDocModel

@Serializable
data class DataRibbonModel(
    val docs: List<RecDocModel> = emptyList(),
    val total: Int = 0,
    val ribbonName: String = ""
)
