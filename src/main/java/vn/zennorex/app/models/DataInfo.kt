/*
 * Plain holder of an addon id, description and quantity, all nullable.
 */
package vn.zennorex.app.models

data class DataInfo(
    val addonId: String?,
    val description: String?,
    val quantity: Int?
)
