/*
 * Models one serializable content-page ribbon widget: it builds the ribbon's paging request from
 * its slug and picks the banner list that matches the device.
 */
package vn.zennorex.app.app_new.model.content_page

import android.content.Context
import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.banner_ribbon.ItemBannerRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.lite.common.ScreenUtils

/**
 * Every field has a default, so missing JSON keys still deserialize.
 */
@Serializable
data class WidgetContentPageModel(
    val displayNameEn: String = "",
    val displayNameVi: String = "",
    val id: String = "",
    val poster: String = "",
    val ribbonType: String = "",
    val hideViewMore: Boolean = false,
    val slug: String = "",
    val banners: BannerContentPageModel = BannerContentPageModel(),
    var isFavoriteMovie: Boolean = false
) {
    /**
     * Only the slug comes from this widget; the paging values pass through unchanged.
     */
    fun getDataContentRibbonPostAPI(page: String, size: String, rBType: String): DataContentRibbonPostAPI {
        return DataContentRibbonPostAPI(slug, page = page, size = size, rBType = rBType)
    }

    // Tablets get their own banner set
    fun getListBannerPromotion(context: Context): List<ItemBannerRibbonModel> {
        if (ScreenUtils.isTablet1(context)) {
            return banners.androidTablet
        }

        // Any screen that isTablet1 rejects gets the mobile list.
        return banners.mobile
    }
}
