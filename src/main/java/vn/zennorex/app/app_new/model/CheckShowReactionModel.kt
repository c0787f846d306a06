/*
 * Decides whether the reaction feature shows for a title, season and episode, and remembers the
 * IDs it was last asked about. Each call compares the given IDs with those stored by the previous
 * call, then stores the new ones, so results depend on call order.
 */
package vn.zennorex.app.app_new.model

/**
 * isShow: trạng thái bật tắt của tính năng
 * titleID: ID phim để validate
 * seasonID: ID mùa phim để validate
 * episodeID: ID tập phim để validate
*/
data class CheckShowReactionModel(
    var isShow: Boolean = false,
    var titleID: String = "",
    var seasonID: String = "",
    var episodeID: String = ""
) {
    fun isShowReaction(titleId: String = "", seasonId: String = "", episodeId: String = ""): Boolean {
        val isShowReaction = this.isShow && checkTitleID(titleId) && checkSeasonID(seasonId) && checkEpisodeID(episodeId)
        // Saving after the comparison matters. With stored title "A", a call with "B" returns
        // false and then stores "B". An empty argument also overwrites the stored ID with empty.
        saveID(titleId, seasonId, episodeId)
        return isShowReaction
    }

    private fun saveID(titleId: String = "", seasonId: String = "", episodeId: String = "") {
        this.titleID = titleId
        this.seasonID = seasonId
        this.episodeID = episodeId
    }

    private fun checkTitleID(titleID: String): Boolean {
        // An empty ID on either side counts as a match; only two non-empty, differing IDs fail.
        return if (titleID.isNotEmpty() && this.titleID.isNotEmpty()) {
            this.titleID == titleID
        } else {
            return true
        }
    }

    private fun checkSeasonID(seasonID: String): Boolean {
        return if (seasonID.isNotEmpty() && this.seasonID.isNotEmpty()) {
            this.seasonID == seasonID
        } else {
            return true
        }
    }

    private fun checkEpisodeID(episodeID: String): Boolean {
        return if (episodeID.isNotEmpty() && this.episodeID.isNotEmpty()) {
            this.episodeID == episodeID
        } else {
            return true
        }
    }
}
