/*
 * Immutable holder whose only field is an ActiveFeatures value.
 */
package vn.zennorex.app.lite.model

data class Params(
    val activeFeatures: ActiveFeatures
)
