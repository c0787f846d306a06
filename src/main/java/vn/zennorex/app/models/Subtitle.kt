/*
 * Holds a subtitle's language and type as two nullable strings.
 */
package vn.zennorex.app.models

data class Subtitle(
    val lang: String?,
    val type: String?
)
