/*
 * On a successful sign-in, reloads the view's data and sends refresh_home to its callback; other
 * statuses are ignored.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.lite.model.ActionVO

internal class RefreshLoginCallBack(private val view: SpotLightView) :
    LiteSignInUp.CallBack {
    override fun loginStatus(status: Int) {
        if (status == LiteSignInUp.LOGIN_SUCCESS) {
            view.reloadData()
            val vo = ActionVO("refresh_home", "", "", "")
            view.mCallBack.action(vo)
        }
    }
}
