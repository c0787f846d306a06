package vn.zennorex.app.lite.iab

/** The billing service's answer to a purchase it recorded. */
class BuySuccess {
    var data: Data = Data()

    class Data {
        var isTrial: Boolean = false
        var txnId: String? = null
    }
}
