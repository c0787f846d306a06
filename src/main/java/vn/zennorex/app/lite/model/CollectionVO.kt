/*
 * Parcelable collection item holding a name, id, url, images, display fields and a TVOD add-on
 * model. Parceling writes only the int 1, and the Creator reads that int and returns a new
 * CollectionVO with default values.
 */
package vn.zennorex.app.lite.model

import android.os.Parcel
import android.os.Parcelable
import vn.zennorex.app.app_new.model.ItemAddonModel

class CollectionVO : Parcelable {

    var name: String? = null

    var id: String? = null

    var url: String? = null
        get() = vn.zennorex.app.app_new.network.ApiHost.base("https://api.media.example/content/") + field

    var backdrop: String? = null
    var posterLandscape: String? = null

    var posterPortrait: String? = null
        get() = field.isNullOrEmpty().yes { posterLandscape ?: "" }.otherWise { field }

    var post = 0
    var isFistItem = false
    var isAutoApplyPromorion = false

    var dataAddonTVOD: ItemAddonModel = ItemAddonModel()
    var displayType: String = ""
    var alternateName : String=""
    var slug: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<CollectionVO> {
        override fun createFromParcel(parcel: Parcel): CollectionVO {
            parcel.readInt()

            return CollectionVO()
        }

        override fun newArray(size: Int): Array<CollectionVO?> {
            return arrayOfNulls(size)
        }


    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionVO> = Creator()
    }
}
