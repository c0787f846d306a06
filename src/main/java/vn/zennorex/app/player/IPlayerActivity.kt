/*
 * Keeps a player activity's extra keys as compile-time constants; the sender and the reader must
 * use these exact strings.
 */
package vn.zennorex.app.player

/** The extras a player activity is started with. */
interface IPlayerActivity {
    object Constants {
        const val PARAM_MOVIEID = "movieId"
        const val PARAM_FULLNAME = "fullName"
        const val PARAM_LINKIMAGE = "linkImage"
        const val PARAM_URLCAST = "urlCast"
        const val PARAM_CURRENT_EPISODE = "currentEpisode"
        const val PARAM_LINK_NEXT = "linkNext"
    }
}
