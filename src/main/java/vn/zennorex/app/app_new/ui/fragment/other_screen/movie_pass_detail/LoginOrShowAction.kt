/*
 * Chooses between opening the child movie-pass list and asking the user to log in.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.player.AccountManager

internal class LoginOrShowAction(private val fragment: MoviePassDetailFragment) : (() -> Unit) {
    /**
     * requireContext() throws if the fragment is detached; outside HomeActivity a logged-out user
     * gets no response.
     */
    override fun invoke(): Unit = when {
        // CHECK LOGIN
        AccountManager.isLogin(fragment.requireContext()) -> {
            // Has login
            fragment.checkShowListChildMoviePass(ShowListChildMoviePassDialogAction(fragment))
        }
        // Chưa có login
        fragment.activity is HomeActivity -> {
            ((fragment.activity) as HomeActivity).checkLogin(LoginStatusCallback(), 0)
        }
        else -> Unit
    }
}
