/*
 * Holds one add-on promotion offer as flat strings and integer codes, which can be decoded with
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing a key decodes to an empty string or zero instead
 * of failing; both generated serializers read only primary-constructor properties.
 */
@Serializable
@Parcelize
data class AddonPromotionOfferModel(
    val addonId: String = "",
    val addonType: Int = 0,
    val applyTiming: Int = 0,
    val autoRenewAllow: Int = 0,
    val autoRenewExtendDays: Int = 0,
    val autoRenewPlanId: String = "",
    val clientMetaData: String = "",
    val discountType: Int = 0,
    val distributor: Int = 0,
    val distributorPlanId: String = "",
    val length: Int = 0,
    val plan: Int = 0,
    val planType: Int = 0,
    val price: Int = 0,
    val productId: String = "",
    val productName: String = "",
    val productNameKnownAs: String = "",
    val unitType: Int = 0
) : Parcelable
