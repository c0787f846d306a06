/*
 * Serializable paging state whose fields fall back to zero or empty when absent.
 */
package vn.zennorex.app.models

import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    val currentPage: Int = 0,
    val limit: Int = 0,
    val nextPage: String = "",
    val totalPage: Int = 0,
)
