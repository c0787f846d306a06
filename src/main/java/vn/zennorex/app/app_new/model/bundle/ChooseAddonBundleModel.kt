/*
 * Wraps an optional add-on list item with two flags, both false by default.
 */
package vn.zennorex.app.app_new.model.bundle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vn.zennorex.app.app_new.model.ItemAddonListModel

/**
 * Both annotations let it travel in Android bundles or kotlinx.serialization.
 */
@kotlinx.serialization.Serializable
@Parcelize
data class ChooseAddonBundleModel(
    val data: ItemAddonListModel?,
    val isChangeNumberAddon: Boolean = false,
    val isChooseAddon: Boolean = false
) : Parcelable
