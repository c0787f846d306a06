/*
 * Serializable split of ItemAddonModel entries into active and inactive lists, each empty when
 * missing from decoded input.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class DataAddonListAllModel(
   val active: List<ItemAddonModel> = emptyList(),
   val inActive: List<ItemAddonModel> = emptyList()
)
