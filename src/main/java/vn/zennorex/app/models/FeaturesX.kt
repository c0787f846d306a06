/*
 * Pairs optional audio language strings with an optional Subtitle list; either list may be null.
 */
package vn.zennorex.app.models

data class FeaturesX(
    val audioLang: List<String>?,
    val subtitle: List<Subtitle>?
)
