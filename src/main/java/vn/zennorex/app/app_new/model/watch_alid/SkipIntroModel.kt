/*
 * Holds start, end and duration integers for kotlinx serialization.
 */
package vn.zennorex.app.app_new.model.watch_alid

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed with zero when a field is absent.
 */
@Serializable
data class SkipIntroModel(
    val duration : Int = 0,
    val end : Int = 0,
    val start : Int = 0
)
