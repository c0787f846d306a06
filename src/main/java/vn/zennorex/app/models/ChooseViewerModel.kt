/*
 * Holds one viewer profile entry, with name, avatar, kid flag and PIN settings. It can be
 * serialized with kotlinx.serialization and parcelled to pass between Android components. isChange
 * reports whether another entry differs, and clone returns a separate copy.
 */
package vn.zennorex.app.models

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ChooseViewerModel (
    var avatar_image_id:Int = 0,
    var avatar_image_url:String = "",
    var gender:String = "",
    var is_kid:Boolean = false,
    var showfavorite:Boolean = false,
    var name:String = "",
    var short_id:String = "",
    var updated_at:String = "",
    var created_at:String = "",

    var is_pin_code_enforced:Boolean = false,
    var pin_code:String = "",
    var is_primary:Boolean = false,
    var has_pin_code:Boolean = false,

    var  isEmptyItem:Boolean = false,
    var hash_pincode:String = ""
):Parcelable {

    /**
     * Returns true when data is null or any listed field differs. gender, showfavorite,
     * updated_at, created_at and isEmptyItem are not compared, so an entry differing only in those
     * yields false.
     */
    fun isChange(data:ChooseViewerModel?):Boolean{
        if(data == null){
            return true
        }
        return (data.name != this.name
                || data.has_pin_code != this.has_pin_code
                || data.avatar_image_id != this.avatar_image_id
                || data.avatar_image_url != this.avatar_image_url
                || data.is_kid != this.is_kid
                || data.is_pin_code_enforced != this.is_pin_code_enforced
                || data.is_primary != this.is_primary
                || data.pin_code != this.pin_code
                || data.hash_pincode != this.hash_pincode
                || data.short_id != this.short_id
                )
    }

    // Deep copy through a JSON round trip
    fun clone(): ChooseViewerModel
    {
        // Each call builds a new Gson instance, and the JSON string is parsed back into a new
        // object.
        val json = Gson().toJson(this, ChooseViewerModel::class.java)
        return Gson().fromJson(json, ChooseViewerModel::class.java)
    }
}
