/*
 * An object built with no arguments has an empty data, isTrial 0 and txnId null.
 */
package vn.zennorex.app.lite.iab

/** The billing service's answer to a purchase it recorded. */
class BuySuccess {
    var data: Data = Data()

    class Data {
        var isTrial: Int = 0
        var txnId: String? = null
    }
}
