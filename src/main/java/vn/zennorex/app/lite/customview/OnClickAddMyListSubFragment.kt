/*
 * Receives LiteSignInUp login status; the success branch is empty, so no status has any effect.
 */
package vn.zennorex.app.lite.customview

class OnClickAddMyListSubFragment : LiteSignInUp.CallBack {
    override fun loginStatus(status: Int) {
        if (status == LiteSignInUp.LOGIN_SUCCESS) {
        }
    }
}
