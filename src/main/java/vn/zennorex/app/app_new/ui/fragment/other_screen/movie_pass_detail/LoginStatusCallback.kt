/*
 * Login result listener that discards the status.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import vn.zennorex.app.lite.customview.LiteSignInUp

class LoginStatusCallback : LiteSignInUp.CallBack {
    override fun loginStatus(status: Int) {
        // No-op body.
        Unit
    }
}
