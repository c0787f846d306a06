/*
 * Object cases, with Null as the no-tab value; a when over them needs no else branch.
 */
package vn.zennorex.app.app_new.utils

/**
 * Which list the movie-detail tab shows.
 */
sealed class TypeTabMovieDetail {
    object Null : TypeTabMovieDetail()
    object Episode : TypeTabMovieDetail()
    object Related : TypeTabMovieDetail()
    object Trailer : TypeTabMovieDetail()
}
