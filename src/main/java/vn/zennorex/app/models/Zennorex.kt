/*
 * Holds four nullable rating integers: best, worst, count and value.
 */
package vn.zennorex.app.models

data class Zennorex (
    val bestRating: Int?,
    val ratingCount: Int?,
    val ratingValue: Int?,
    val worstRating: Int?
)
