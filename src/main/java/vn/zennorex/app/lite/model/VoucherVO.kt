/*
 * Both fields are nullable and are null on an object built without arguments.
 */
package vn.zennorex.app.lite.model

/** A voucher looked up by its URL. */
class VoucherVO {
    var code: String? = null
    var message: String? = null
}
