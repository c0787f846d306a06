/*
 * When sign-in reports success, rebuilds the spotlight view from minInfo and sends a refresh_home
 * action through the view's callback. Any other status is ignored.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.lite.model.ActionVO

class SpotLightViewGetOffer1Login3CallBack internal constructor(
    private val spotLightView: SpotLightView
) : LiteSignInUp.CallBack {

    override fun loginStatus(status: Int) {
        if (status == LiteSignInUp.LOGIN_SUCCESS) {
            spotLightView.initdata(spotLightView.minInfo)
            val vo = ActionVO("refresh_home", "", "", "")
            spotLightView.mCallBack.action(vo)
        }
    }
}
