/*
 * Describes a serializable ribbon entry and derives watch progress from duration and continueAt.
 */
package vn.zennorex.app.app_new.model.content_ribbon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults make every JSON key optional; ALID and package are renamed on the wire.
 */
@Serializable
data class ExtraContentRibbonModel(
    val startAt: Long = 0,
    val expireAt: Long = 0,
    val countdown: Long = 0,
    val duration: Int = 0,
    val continueAt: Int = 0,
    @SerialName("ALID")
    val aLID: String = "",
    val campaignTag: String = "",
    @SerialName("package")
    val packageData: String = "",
    val titleID: String = "",
    val language: String = "",
    val subtitleLang: String = "",
    val goto: ExtraGoToModel = ExtraGoToModel()
) {
    // Remaining playback time from the resume position
    val time: Int get() = duration - continueAt
    /**
     * Zero duration yields 0.0 instead of NaN; continueAt 30 of 120 gives 25.0.
     */
    val percentage: Double get() = if (duration == 0) 0.0 else continueAt * 100.0 / duration
}
