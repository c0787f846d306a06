/*
 * Carries one add-on offer record that kotlinx.serialization can decode and that Android
 * components can pass to each other as a Parcelable.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding can skip absent fields, which then become zero, an
 * empty string or GroupInfo().
 */
@Parcelize
@Serializable
data class DataAddonModel(
    val active: Int = 0,
    val activeCode: String = "",
    val addonType: Int = 0,
    val addonUserId: String = "",
    val campaignId: String = "",
    val campaignName: String = "",
    val codeDescription: String = "",
    val groupInfo: GroupInfo = GroupInfo(),
    val priceVoucher: Int = 0,
    val transactionId: String = ""
) : Parcelable
