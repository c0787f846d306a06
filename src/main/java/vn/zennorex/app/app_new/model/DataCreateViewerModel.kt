/*
 * Mutable holder for a viewer being created, with an avatar id and URL, the avatar choices and a
 * PIN code, filled in steps through saveAvatar and savePinCode. It is passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must use the same field
 * order: three strings, then a count, then each avatar.
 */
package vn.zennorex.app.app_new.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import vn.zennorex.app.models.ChooseAvatarModel

data class DataCreateViewerModel(
    var id: String = "",
    var url: String = "",
    var pinCode: String = "",
    var listData: List<ChooseAvatarModel> = listOf()
) : Parcelable {

    /**
     * Counts as null only when both id and url are empty; pinCode and listData are ignored.
     */
    fun isNull(): Boolean {
        return id.isEmpty() && url.isEmpty()
    }

    fun saveAvatar(id: String, url:String, listData: List<ChooseAvatarModel>) {
        this.id = id
        this.url = url
        this.listData = listData
    }

    fun savePinCode(pinCode: String) {
        this.pinCode = pinCode
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(pinCode)
        // List is written as its size followed by each avatar's own parcel data
        parcel.writeInt(listData.size)
        for (model in listData) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<DataCreateViewerModel> {
        override fun createFromParcel(parcel: Parcel): DataCreateViewerModel {
            // Reads must follow writeToParcel's order exactly; the !! throws if a null string is
            // read.
            val id = parcel.readString()!!
            val url = parcel.readString()!!
            val pinCode = parcel.readString()!!
            val size = parcel.readInt()
            val listData = ArrayList<ChooseAvatarModel>(size)
            for (i in 0 until size) {
                // Each avatar is rebuilt through ChooseAvatarModel's creator, obtained by
                // parcelableCreator.
                listData.add(parcelableCreator<ChooseAvatarModel>().createFromParcel(parcel))
            }
            return DataCreateViewerModel(id, url, pinCode, listData)
        }

        override fun newArray(size: Int): Array<DataCreateViewerModel?> {
            return arrayOfNulls(size)
        }
    }
}
