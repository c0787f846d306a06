/*
 * Serializable wrapper around a mutable map of string keys and values.
 */
package vn.zennorex.app.lite.model

import java.io.Serializable
import vn.zennorex.app.app_new.utils.checkNull

data class SocialArg (
    var hashMap: HashMap<String, String> = HashMap()
) : Serializable {

    /**
     * True only when a "type" entry exists and its value, after checkNull, is non-empty.
     */
    fun isSocial(): Boolean = hashMap.containsKey("type") && hashMap["type"].checkNull().isNotEmpty()
}
