/*
 * Serializable reaction count, read from the "totalreaction" key, plus a reaction code.
 */
package vn.zennorex.app.app_new.model

@kotlinx.serialization.Serializable
data class ContentTitleModel(

    @kotlinx.serialization.SerialName("totalreaction")
    val totalReaction: String = "",
    val reaction: Int = 0
)
