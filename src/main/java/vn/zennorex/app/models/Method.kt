/*
 * Holds one record with ids, owner, source, timestamps and flags; every field is nullable.
 */
package vn.zennorex.app.models

data class Method(
    val channel: String?,
    val createdAt: String?,
    val default: Int?,
    val id: String?,
    val recurring: Boolean?,
    val source: Source?,
    val sourceId: String?,
    val updatedAt: String?,
    val userId: String?
)
