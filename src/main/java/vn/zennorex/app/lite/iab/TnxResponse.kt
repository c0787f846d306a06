/*
 * Both data and its txnId are nullable, so a caller checks each.
 */
package vn.zennorex.app.lite.iab

/** The billing service's answer to createTxn: the transaction id to buy with. */
class TnxResponse {
    var data: Data? = null

    class Data {
        var txnId: String? = null
    }
}
