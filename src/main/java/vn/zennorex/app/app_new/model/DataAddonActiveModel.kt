/*
 * Serializable result of data text, error code and message; kotlinx.serialization fills any field
 * missing from input with its default.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class DataAddonActiveModel(
   val data: String="",
   val error: Int=0,
   val message: String=""

)
