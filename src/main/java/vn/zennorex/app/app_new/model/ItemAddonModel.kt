/*
 * Holds one add-on entry as a data class that kotlinx.serialization can encode and decode and that
 * Android can pass in a Parcel. Every property has a default, so a missing field decodes to an
 * empty string, zero, false or an empty list.
 */
package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * canUse, showHeader and isShowUseNow are var, so they can change after construction, but as
 * constructor properties they still count in serialization, parcelling and equals.
 */
@Serializable
@Parcelize
data class ItemAddonModel(
    val activeCode: String = "",
    val group: String = "",
    val quantity: Int = 0,
    val isTvodViet: Boolean = false,
    val plan: List<Int> = emptyList(),
    val addonId: String = "",
    val planId: String = "",
    val amount: String = "",
    val warning: String = "",
    val titleId: String = "",
    val name: String = "",
    val campaignId: String = "",
    val description: String = "",
    val expiredDate: String = "",
    val transactionId: String = "",
    val type: String = "",
    val icon: String = "",
    val userGuide: String = "",
    var canUse: Boolean = false,
    var showHeader: Boolean = false,
    var isShowUseNow: Boolean = false
) : Parcelable
