/*
 * Pairs a Features value with a list of VideoItem entries; the list and each entry may be null.
 */
package vn.zennorex.app.models

data class Video(
    val features: Features?,
    val videoItems: List<VideoItem?>?
)
