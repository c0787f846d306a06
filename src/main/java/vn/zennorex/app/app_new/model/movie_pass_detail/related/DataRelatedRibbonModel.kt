/*
 * Serializable container for related ribbon items, their total count and ribbon name.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail.related

import kotlinx.serialization.Serializable

/**
 * Defaults apply when docs, total or ribbonName are missing from the input.
 */
@Serializable
data class DataRelatedRibbonModel(
    val docs: List<RelatedRibbonModel> = listOf(),
    val total: Int = 0,
    val ribbonName: String ="",
)
