/*
 * Describes one add-on entry, both parcelable and serializable, with every field defaulted so
 * missing values fall back to empty text, zero or unselected.
 */
package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ItemAddonListModel(
    val group: String = "",
    val name: String = "",
    val quantity: Int = 0,
    val amount: String = "",
    val warning: String = "",
    val type: String = "",
    val selected: String = "false",
    val userGuide: String = "",
    val icon: String = ""
) : Parcelable {

    /**
     * Only the exact lowercase string "true" counts as selected; "True", "1" and the default
     * "false" all return false.
     */
    fun isSelected() : Boolean{
        return selected == "true"
    }
}
