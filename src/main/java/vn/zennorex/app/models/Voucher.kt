/*
 * Holds optional timestamp strings and an optional list whose entries may themselves be null.
 */
package vn.zennorex.app.models

data class Voucher(
    val createdAt: String?,
    val data: List<DataInfo?>?,
    val updatedAt: String?
)
