/*
 * Each public helper maps its arguments to fixed snake_case parameter keys and hands them to tag,
 * which builds one Insider event per call.
 */
package vn.zennorex.app.tracking.insider

import com.useinsider.insider.Insider

// The app's Insider events: one custom event each, named after its helper, with the values the
// callers pass. A failure inside the SDK never reaches the screen that reported the event.

private fun tag(name: String, vararg params: Pair<String, Any?>) {
    // Everything from tagEvent to build sits in one try, so a throw at any parameter means build
    // is never reached and no partial event is built.
    try {
        val event = Insider.Instance.tagEvent(name)
        for ((key, value) in params) {
            // Only Double and Boolean keep their type; any other value, an Int or a Long included,
            // is sent as its toString text, so 3 becomes "3".
            when (value) {
                is Double -> event.addParameterWithDouble(key, value)
                is Boolean -> event.addParameterWithBoolean(key, value)
                // A null value adds no parameter, so the key is absent from the event rather than
                // present and empty.
                null -> {}
                else -> event.addParameterWithString(key, value.toString())
            }
        }
        event.build()
    } catch (e: Exception) {
    }
}

fun ins_view_listing(pageName: String?, url: String?) =
    tag("view_listing", "page_name" to pageName, "url" to url)

fun ins_view_search(keyword: String?, titleName: String?, imageUrl: String?, url: String?) =
    tag("view_search", "keyword" to keyword, "title_name" to titleName, "image_url" to imageUrl, "url" to url)

fun ins_playmedia_viewlater(titleId: String?, titleName: String?, typeName: String?, country: String?, category: String?) =
    tag(
        "playmedia_viewlater", "title_id" to titleId, "title_name" to titleName, "type_name" to typeName,
        "country" to country, "category" to category
    )

/**
 * Carries no parameters; the event name alone records the start.
 */
fun ins_registration_start() = tag("registration_start")

fun ins_registration_completed(method: String?, userId: String?) =
    tag("registration_completed", "method" to method, "user_id" to userId)

fun ins_registration_fail(reason: String?) = tag("registration_fail", "reason" to reason)

fun ins_login_completed(method: String?, userId: String?) =
    tag("login_completed", "method" to method, "user_id" to userId)

fun ins_login_fail(reason: String?) = tag("login_fail", "reason" to reason)

fun ins_purchase_start(productType: String?) = tag("purchase_start", "product_type" to productType)

fun ins_purchase_fail(reason: String?) = tag("purchase_fail", "reason" to reason)

/**
 * price and discount are non-null Doubles and success a Boolean, so these three reach Insider as
 * typed parameters, while the rest go as strings or are left out when null.
 */
fun ins_purchase_completed(
    transactionId: String?,
    userId: String?,
    productId: String?,
    productName: String?,
    productType: String?,
    offerType: String?,
    price: Double,
    currency: String?,
    discount: Double,
    packageName: String?,
    success: Boolean
) = tag(
    "purchase_completed", "transaction_id" to transactionId, "user_id" to userId, "product_id" to productId,
    "product_name" to productName, "product_type" to productType, "offer_type" to offerType, "price" to price,
    "currency" to currency, "discount" to discount, "package_name" to packageName, "success" to success
)
