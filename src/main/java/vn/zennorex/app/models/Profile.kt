/*
 * Holds one profile record, grouping an amount, plan and start and end values with ids and
 * timestamps.
 */
package vn.zennorex.app.models

/**
 * Every field is nullable, and amount and dates stay as unparsed strings.
 */
data class Profile(
    val amount: String?,
    val channelPay: String?,
    val createdAt: String?,
    val description: String?,
    val distributor: Int?,
    val end: String?,
    val id: String?,
    val methodId: String?,
    val plan: String?,
    val productName: String?,
    val productNameKnownAs: String?,
    val start: String?,
    val subId: String?,
    val type: Int?,
    val updatedAt: String?,
    val userId: String?
)
