/*
 * Passes only LOGIN_SUCCESS on to the wrapped callback, so failed or other login states never
 * reach it.
 */
package vn.zennorex.a

import vn.zennorex.app.lite.customview.LiteSignInUp

class CheckLoginCallback2(private val mCallback: LiteSignInUp.CallBack) : LiteSignInUp.CallBack {

    override fun loginStatus(isLogin: Int) {
        if (isLogin == LiteSignInUp.LOGIN_SUCCESS) {
            mCallback.loginStatus(LiteSignInUp.LOGIN_SUCCESS)
        }
    }
}
