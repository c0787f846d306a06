/*
 * Pairs a position with page content and looks up that position in the current widget's banner
 * promotions, giving null when out of range.
 */
package vn.zennorex.app.app_new.model.content_page

import android.content.Context

import vn.zennorex.app.app_new.model.banner_ribbon.ItemBannerRibbonModel

data class BannerPromotionVisible(
    val index: Int,
    val data: DataContentPageModel
){
    fun getCurBannerPromotionVisible(context: Context): ItemBannerRibbonModel? {
        return data.curWidget.getListBannerPromotion(context).getOrNull(index)
    }
}
