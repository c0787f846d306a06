/*
 * Parcelable message pairing a mutable type string with an ItemAddonModel, which defaults to a
 * no-argument instance.
 */
package vn.zennorex.app.app_new.model.event_bus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vn.zennorex.app.app_new.model.ItemAddonModel

@Parcelize
data class EventOpenRibbonTVOD(
    var type: String = "",
    var dataAddonTVOD: ItemAddonModel = ItemAddonModel()
) : Parcelable
