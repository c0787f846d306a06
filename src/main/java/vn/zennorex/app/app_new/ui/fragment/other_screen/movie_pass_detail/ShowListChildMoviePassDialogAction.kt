/*
 * Lets showListChildMoviePassDialog be passed as a no-argument callback value.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

/**
 *  Show dialog
 * */
internal class ShowListChildMoviePassDialogAction(private val fragment: MoviePassDetailFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.showListChildMoviePassDialog()
    }
}
