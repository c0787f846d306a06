/*
 * Holds an offer's fields as an immutable value that kotlinx.serialization can decode and that
 * Parcelize lets Android components pass to one another.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent fields and a no-argument instance can
 * be built.
 */
@Serializable
@Parcelize
data class UpSalesOfferModel(
    val clientMetadata: ClientMetaDataModel = ClientMetaDataModel(),
    val description: List<String> = emptyList(),
    val packageLength: Int = 0,
    val packageType: String = "",
    val planId: String = "",
    val price: String = "",
    val priceApple: String = "",
    val priceGoogle: String = "",
    val priority: Int = 0,
    val title: String = "",
    val type: String = "",
    val plan: Int = 0,
    val isFooter: Boolean = false
) : Parcelable
