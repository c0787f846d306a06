/*
 * Holds the subscription and user info returned together after login.
 */
package vn.zennorex.app.lite.model

import vn.zennorex.app.player.UserInfo

class LoginSuccessVO {
    lateinit var subscriptionVO: SubscriptionVO
    lateinit var userInfo: UserInfo
}
