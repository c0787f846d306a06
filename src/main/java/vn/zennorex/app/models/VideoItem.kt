/*
 * Describes one video variant: ALID, profile code, video and untyped audio quality, playable and
 * visible rules, status, and integer created/updated values, every field nullable.
 */
package vn.zennorex.app.models

data class VideoItem(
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
