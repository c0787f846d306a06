/*
 * Extension helpers that read a MovieDetails to decide freemium access and to pick playback data.
 * Freemium episodes are found by flattening every season's episodes and keeping those whose price
 * package contains FREEMIUM. That list feeds both the ALID choice and the freemium playability
 * check, and the playability check in turn zeroes the resume positions. A session limited to
 * freemium narrows the episode pool, and several helpers fall back to empty results when something
 * throws.
 */
package vn.zennorex.app.app_new.utils.extension

import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.model.ContainsSeasonBean
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.model.MovieDetails

object MovieDetail {
    fun MovieDetails.getListEpisodeFreemium(): List<EpisodeBean> {
        val containsSeason = containsSeason
        return containsSeason.getListEpisodeFreemium()
    }
    private fun List<ContainsSeasonBean>.getListEpisodeFreemium(): List<EpisodeBean> {
        // Any exception while walking seasons or episodes yields an empty list, so callers see no
        // freemium episodes instead of a crash.
        return try {
            val list = mutableListOf<EpisodeBean>()
            forEach {
                list.addAll(it.episode)
            }

            val mutableList = mutableListOf<EpisodeBean>()
            list.forEach {
                if (it.pricePackage.contains("FREEMIUM")) {
                    mutableList.add(it)
                }
            }
            mutableList
        } catch (e: Exception) {
            listOf()
        }
    }
    fun MovieDetails.getALIDEpisodeFreemium(): String {
        // An existing watching record wins. Otherwise the ALID comes from the first freemium
        // episode for freemium-only sessions, or from the first of all episodes, and any exception
        // gives an empty string.
        return if (cntWatching == null) {
            try {
                if (SessionLobby.instance.hasOnlyFreemium()) {
                    getListEpisodeFreemium().getALID()
                } else {
                    val list = mutableListOf<EpisodeBean>()
                    containsSeason.forEach {
                        list.addAll(it.episode)
                    }
                    list.getALID()
                }
            } catch (e: Exception) {
                ""
            }
        } else {
            cntWatching.alid!!
        }
    }

    /**
     * Only the first episode is examined, and the quality match ignores case. With items [SD alid
     * a, HD alid b] the result is b; if the HD item is missing or its alid is empty, a is used.
     */
    fun List<EpisodeBean?>.getALID(): String {
        val videoItems = getOrNull(0)
            ?.video
            ?.videoItems
        val alid = videoItems?.find {
            it.videoQualityX.checkNull().uppercase() == "HD"
        }?.alid.checkNull()
        // Fall back to the first video item when no HD item has an ALID
        return if (alid.isEmpty()) videoItems?.getOrNull(0)?.alid.checkNull() else alid
    }

    fun MovieDetails.getContinueAtWatching(): Long {
        return if (canPlayMovieFreemium()) {
            0L
        } else {
            cntWatching?.continueAt?.toLong() ?: 0L
        }
    }

    fun MovieDetails.canPlayMovieFreemium(): Boolean {
        return if (type == "tvseries") {
            SessionLobby.instance.hasOnlyFreemium() && hasEpisodeFreemium()
        } else {
            SessionLobby.instance.hasOnlyFreemium() && pricePackage.contains("FREEMIUM")
        }
    }

    fun MovieDetails.getContinueAtWatching(episodeBean: EpisodeBean): Long {
        return if (canPlayMovieFreemium()) {
            0L
        } else {
            episodeBean.cntWatching?.continueAt?.toLong() ?: 0L
        }
    }

    fun MovieDetails.isMoviePass(): Boolean {
        val posterTag =
            posterTag
        if (posterTag?.isNotEmpty() == true && (posterTag.contains("movie_pass_viet") || posterTag.contains(
                "movie_pass_hollywood"
            ) || posterTag.contains("movie_pass_unlimited"))
        ) {
            return true
        }
        return false
    }

    fun MovieDetails.hasEpisodeFreemium(): Boolean {
        return getListEpisodeFreemium().isNotEmpty()

    }
}
