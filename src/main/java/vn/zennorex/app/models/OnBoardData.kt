/*
 * Bundles one entry's id, type, text, subtext and four image strings, all required.
 */
package vn.zennorex.app.models

data class OnBoardData(
    val backgroundImage: String,
    val id: String,
    val subText: String,
    val text: String,
    val type: String,
    val ipadPortraitImage: String,
    val tabletPortraitImage: String,
    val tabletLandscapeImage: String
)
