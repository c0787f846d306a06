/*
 * Plain holder for one purchase record, every field a string defaulting to empty.
 */
package vn.zennorex.app.lite.iab

class HistorySubData {
    var sku = ""
    var developerPayload = ""
    var purchaseTime = ""
    var originalJson = ""
    var signature = ""
    var purchaseToken = ""
}
