/*
 * Both fields are nullable; data reuses TnxResponse's Data, so it carries only a txnId.
 */
package vn.zennorex.app.lite.iab

/** The billing service's answer to buyOffer. */
class BuyResponse {
    var data: TnxResponse.Data? = null
    var message: String? = null
}
