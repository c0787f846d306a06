/*
 * Holds a content page's banner ribbon items as separate tablet and mobile lists.
 */
package vn.zennorex.app.app_new.model.content_page

import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.banner_ribbon.ItemBannerRibbonModel

/**
 * A list missing from the input decodes to its empty default instead of failing.
 */
@Serializable
data class BannerContentPageModel(
    val androidTablet: List<ItemBannerRibbonModel> = emptyList(),
    val mobile: List<ItemBannerRibbonModel> = emptyList()
)
