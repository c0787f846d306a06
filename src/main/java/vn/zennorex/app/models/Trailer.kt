/*
 * Describes one trailer through naming, legacy id, ordering, poster, price-type and status fields,
 * all nullable, with its playable media nested in a Video.
 */
package vn.zennorex.app.models

data class Trailer(
    val alternateName: String?,
    val description: String?,
    val duration: String?,
    val legacy_id: String?,
    val legacy_video_id: String?,
    val name: String?,
    val order: Int?,
    val poster: String?,
    val priceType: String?,
    val status: String?,
    val trailerId: String?,
    val type: String?,
    val video: Video?
)
