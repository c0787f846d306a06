/*
 * Holds the current image id and url plus avatar choices; isNull is true only when both strings
 * are empty.
 */
package vn.zennorex.app.app_new.model

import vn.zennorex.app.models.ChooseAvatarModel

data class ImageCurrentModel(var id: String = "",
                             var url: String = "",
                             var listData: List<ChooseAvatarModel> = listOf()){

    fun isNull() = id.isEmpty() && url.isEmpty()
}
