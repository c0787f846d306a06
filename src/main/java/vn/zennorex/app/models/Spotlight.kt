/*
 * Holds a description, image and type, each possibly null.
 */
package vn.zennorex.app.models

data class Spotlight(
    val description: String?,
    val image: String?,
    val type: String?
)
