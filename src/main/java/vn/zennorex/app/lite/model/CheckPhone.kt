/*
 * A new object has code 0 and message null, which reads as a number without an account.
 */
package vn.zennorex.app.lite.model

/** The answer of account/phone/check: code 1 when the number has an account. */
class CheckPhone {
    var code: Int = 0
    var message: String? = null
}
