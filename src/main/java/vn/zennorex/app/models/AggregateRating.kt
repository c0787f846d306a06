/*
 * Pairs a Zennorex rating object with an IMDb rating kept as text.
 */
package vn.zennorex.app.models

data class AggregateRating(
    val zennorex: Zennorex?,
    val imdb: String?
)
