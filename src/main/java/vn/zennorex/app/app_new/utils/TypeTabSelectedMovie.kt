package vn.zennorex.app.app_new.utils

/**
 * The tabs of the selected-movies screen, each with its page position.
 */
sealed class TypeTabSelectedMovie : java.io.Serializable {
    data class SelectedMovie(val posTab: Int = 0) : TypeTabSelectedMovie()
    data class RentedMovie(val posTab: Int) : TypeTabSelectedMovie()
    object Null : TypeTabSelectedMovie()
}
