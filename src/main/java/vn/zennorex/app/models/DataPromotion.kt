/*
 * Mutable promotion record for an addon; every field is nullable, and transactionId is typed Any.
 */
package vn.zennorex.app.models

data class DataPromotion(
    var addonFree: Boolean?,
    var addonId: String?,
    var addonName: String?,
    var description: String?,
    var activeCode: String?,
    var amount: Int?,
    var expiredDate: String?,
    var transactionId: Any?
)
