/*
 * Gson maps a JSON response into this class by the keys named in SerializedName, and every
 * constructor parameter has a default, so absent keys stay null or zero.
 */
package vn.zennorex.app.lite.model

import com.google.gson.annotations.SerializedName
import vn.zennorex.app.app_new.model.banner_ribbon.ItemBannerRibbonModel

data class TagsResponse(
    @SerializedName("widgetsBean")
    var widgetsBean: HomeResponseV2.WidgetsBean? = null,
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("docs")
    var docs: ArrayList<MinInfo>? = null,

    @SerializedName("recDocs")
    var recDocs: List<MinInfo>? = null,
    @SerializedName("recMessage")
    var recMessage: String? = null,

    @SerializedName("listCollection")
    var listCollection: List<CollectionVO>? = null,
    @SerializedName("listBannerPromotion")
    var listBannerPromotion: List<ItemBannerRibbonModel>? = null,

    @SerializedName("message")
    var message: String? = null
) {
    /**
     * Computed on each access rather than stored, and falls back to an empty string when
     * widgetsBean or its displayType is null.
     */
    val displayType: String
        get() = widgetsBean?.displayType ?: ""
}
