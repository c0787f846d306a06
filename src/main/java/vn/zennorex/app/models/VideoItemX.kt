/*
 * Carries the same nine field names and types as VideoItem, declared as a separate type, so the
 * two are not interchangeable; every value may be null.
 */
package vn.zennorex.app.models

data class VideoItemX(
    val ALID: String?,
    val audioQuality: List<Any?>?,
    val createdAt: Int?,
    val playableRule: String?,
    val profileCode: String?,
    val status: String?,
    val updatedAt: Int?,
    val videoQuality: String?,
    val visibleRule: String?
)
