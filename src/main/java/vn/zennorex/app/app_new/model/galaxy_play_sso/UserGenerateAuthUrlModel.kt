/*
 * Serializable response holding a numeric code, a message, and nested data carrying one URL.
 */
package vn.zennorex.app.app_new.model.galaxy_play_sso

@kotlinx.serialization.Serializable
data class UserGenerateAuthUrlModel(
    val code: Int = 0,
    val `data`: DataModel = DataModel(),
    val message: String = ""
){
    /**
     * Defaults let decoding succeed when the url key is absent.
     */
    @kotlinx.serialization.Serializable
    data class DataModel(
        val url: String = ""
    )
}
