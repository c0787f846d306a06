/*
 * Wraps an optional list of Doc with an optional total count.
 */
package vn.zennorex.app.models

data class Docs(
    val docs: List<Doc>?,
    val total: Int?
)
