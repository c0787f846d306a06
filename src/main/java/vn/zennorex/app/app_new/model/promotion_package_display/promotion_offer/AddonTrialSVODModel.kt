/*
 * Carries an add-on trial's product and plan fields, serializable by kotlinx.serialization and
 * parcelable between Android components.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each default fills in a key missing from decoded input.
 */
@Serializable
@Parcelize
data class AddonTrialSVODModel(
    val addonType: Int = 0,
    val autoRenewPlanId: String = "",
    val length: Int = 0,
    val plan: Int = 0,
    val productId: String = "",
    val productType: String = "",
    val unitType: Int = 0
) : Parcelable
