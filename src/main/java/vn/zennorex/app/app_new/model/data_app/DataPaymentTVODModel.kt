/*
 * Holds the data for a TVOD payment and can be passed between Android components as a Parcelable.
 */
package vn.zennorex.app.app_new.model.data_app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vn.zennorex.app.app_new.model.ItemAddonModel

@Parcelize
data class DataPaymentTVODModel(
    val titleId: String = "",
    val aLID: String = "",
    val urlBanner: String = "",
    val dataAddonTVOD: ItemAddonModel = ItemAddonModel(),
    val digitalCinema: Boolean = false,
    var afContentID: String = "",
    var afContentName: String = "",
    var afContentType: String = ""
) : Parcelable
