package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

// Forwards to the given show callback
internal class CheckShowListChildMoviePassAction3(private val show: () -> Unit) : (() -> Unit) {
    /**
     * Same as the other two actions: a plain pass-through to show with no extra conditions.
     */
    override fun invoke() {
        show()
    }
}
