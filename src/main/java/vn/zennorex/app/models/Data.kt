/*
 * Serializable page of Item values plus Pagination; absent fields fall back to their defaults.
 */
package vn.zennorex.app.models

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val items: List<Item> = listOf(),
    val pagination: Pagination = Pagination()
)
