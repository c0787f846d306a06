/*
 * Serialized, parcelable banner data. The two transient fields are screen state kept out of both
 * JSON and parcels. checkTrackingCampaign is the only method with an effect: it writes to SFUtils,
 * so the last banner seen with a campaign wins.
 */
package vn.zennorex.app.app_new.model.banner_ribbon

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import vn.zennorex.app.player.SFUtils

/**
 * One banner of a promotion ribbon: its image, where a tap leads, and the marketing campaign it
 * belongs to.
 */
@Parcelize
@Serializable
data class ItemBannerRibbonModel(
    val image: String = "",
    val link: String = "",
    val campaign: String = "",
    val source: String = "",
) : Parcelable {
    /** Whether the banner is on screen now (set by the home list, never sent). */
    @IgnoredOnParcel
    @Transient
    var viewPagerVisible: Boolean = false

    /** The banner's place in its ribbon, from 1 (set by the home list, never sent). */
    @IgnoredOnParcel
    @Transient
    var slidePosition: Int = 0

    /** A banner seen on screen makes its campaign the one purchases are attributed to. */
    fun checkTrackingCampaign(context: Context) {
        // An empty campaign leaves the stored campaign and source as they were.
        if (campaign.isEmpty()) return
        SFUtils(context).apply {
            putString("campaign", campaign)
            putString("source", source)
        }
    }
}
