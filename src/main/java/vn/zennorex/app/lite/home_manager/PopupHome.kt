/*
 * A closed set of home-screen popup kinds, each a stateless singleton object.
 */
package vn.zennorex.app.lite.home_manager

sealed class PopupHome {
    object TrialOffer : PopupHome()
    object MiniGame : PopupHome()
    object SubsExist : PopupHome()
    object PromotionList : PopupHome()
}
