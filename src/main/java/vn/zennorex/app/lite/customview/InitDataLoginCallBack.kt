/*
 * On a successful sign-in, reloads the view from its minInfo and sends a refresh_home action to
 * the view's callback.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.lite.model.ActionVO

internal class InitDataLoginCallBack(private val view: SpotLightView) :
    LiteSignInUp.CallBack {
    override fun loginStatus(status: Int) {
        if (status == LiteSignInUp.LOGIN_SUCCESS) {
            view.initdata(view.minInfo)
            val vo = ActionVO("refresh_home", "", "", "")
            view.mCallBack.action(vo)
        }
    }
}
