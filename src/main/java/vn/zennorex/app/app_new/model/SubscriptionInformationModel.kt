/*
 * Decodes one subscription record per item and sorts a list of them into a plan tier. Each check
 * counts only items whose statusExpire is 1 and matches text in planId. The first matching item
 * returns true, and a null or empty list gives false. getSubscriptionStatus runs three checks in a
 * fixed order, so the first tier that matches wins.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

/**
 * One subscription of the account (subscription info): its plan, when it runs, how it was paid,
 * and statusExpire 1 while it runs.
 */
@Serializable
data class SubscriptionInformationModel(
    val subId: String = "",
    val planId: String = "",
    val plan: Int = 0,
    val productName: String = "",
    val paymentMethod: String = "",
    val momoWalletId: String = "",
    val startAt: String = "",
    val expireAt: String = "",
    val status: String = "",
    val statusExpire: Int = 0,
)

/**
 * Returns 3, 1, 2 or 0, and order decides mixed lists: active planIds "basic" and "vip" give 3,
 * while "basic" and "mobile" give 1 because isBasic runs before isMobile.
 */
fun List<SubscriptionInformationModel>.getSubscriptionStatus(): Int {
    return when {
        isSuperPremium(this) -> 3
        isBasic(this) -> 1
        isMobile(this) -> 2
        else -> 0
    }
}
/**
 * Wider than isSuperPremium: an active planId of exactly "mobile" or "MOBILE" also counts here.
 */
fun isPremium( data: List<SubscriptionInformationModel>?): Boolean {
    data?.let {
        for (item in data) {
            if (item.statusExpire == 1) {
                // The trim strips leading and trailing characters at or below space, and contains
                // is case-sensitive, so "PREMIUM" and "premium" match but "Premium" matches none
                // of these checks.
                if (item.planId.trim { it <= ' ' }.contains("PREMIUM")) {
                    return true
                }
                if (item.planId.trim { it <= ' ' }.contains("premium")) {
                    return true
                }
                // Exact comparison without trim, so " mobile" or "Mobile" does not match.
                if (item.planId == "mobile" || item.planId == "MOBILE") {
                    return true
                }
                if (item.planId.trim { it <= ' ' }.contains("VIP")) {
                    return true
                }
                if (item.planId.trim { it <= ' ' }.contains("vip")) {
                    return true
                }
                if (item.planId.trim { it <= ' ' }.contains("PLATINUM")) {
                    return true
                }
                if (item.planId.trim { it <= ' ' }.contains("platinum")) {
                    return true
                }
            }
        }
    }
    return false
}

//true là gói VIP
fun isSuperPremium( data: List<SubscriptionInformationModel>?): Boolean {
    data?.let {
        for (item in data) {
            if (item.statusExpire == 1) {
                if (item.planId.trim { it <= ' ' }.contains("PREMIUM")) {
                    return true
                }
                if (item.planId.trim { it <= ' ' }.contains("premium")) {
                    return true
                }
                if (item.planId.trim { it <= ' ' }.contains("VIP")) {
                    return true
                }
                if (item.planId.trim { it <= ' ' }.contains("vip")) {
                    return true
                }
                if (item.planId.trim { it <= ' ' }.contains("PLATINUM")) {
                    return true
                }
                if (item.planId.trim { it <= ' ' }.contains("platinum")) {
                    return true
                }
            }
        }
    }
    return false
}

fun isBasic( data: List<SubscriptionInformationModel>?): Boolean {
    data?.let {
        for (item in data) {
            if (item.statusExpire == 1) {
                // Only lowercase "basic" anywhere in the trimmed planId matches, e.g.
                // "plan_basic"; "BASIC" does not.
                if (item.planId.trim { it <= ' ' }.contains("basic")) {
                    return true
                }
            }
        }
    }
    return false
}

fun isMobile( data: List<SubscriptionInformationModel>?): Boolean {
    data?.let {
        for (item in data) {
            if (item.statusExpire == 1) {
                // Same exact match as in isPremium, so an active planId such as "mobile_plus" is
                // not counted.
                if (item.planId == "mobile" || item.planId == "MOBILE") {

                    return true
                }
            }
        }
    }
    return false
}
