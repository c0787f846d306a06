package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

//region FUNCTION

// Forwards to the given show callback
internal class CheckShowListChildMoviePassAction1(private val show: () -> Unit) : (() -> Unit) {
    /**
     * Adds nothing to the callback; each call runs show exactly once, with no login or state check
     * here.
     */
    override fun invoke() {
        show()
    }
}

//endregion
