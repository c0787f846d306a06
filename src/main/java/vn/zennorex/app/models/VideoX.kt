/*
 * Groups optional feature data with an optional list of video items; either may be null.
 */
package vn.zennorex.app.models

data class VideoX(
    val features: FeaturesX?,
    val videoItems: List<VideoItemX>?
)
