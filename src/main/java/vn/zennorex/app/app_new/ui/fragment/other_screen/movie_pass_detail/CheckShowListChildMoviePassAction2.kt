package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

// Forwards to the given show callback
internal class CheckShowListChildMoviePassAction2(private val show: () -> Unit) : (() -> Unit) {
    /**
     * Same as the first action: every invoke runs show once, unconditionally and synchronously.
     */
    override fun invoke() {
        show()
    }
}
