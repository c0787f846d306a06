/*
 * Holds serializable string values, each defaulting to empty, and exposes some of them again under
 * tvod_ and svod_ prefixed names.
 */
package vn.zennorex.app.app_new.model.all_config

import kotlinx.serialization.Serializable

@Serializable
data class VerticalModel(
    val dubbing: String = "",
    val exclusive: String = "",
    val fullEpisode: String = "",
    val logoOriginal: String = "",
    val narration: String = "",
    val newEpisode: String = "",
    val paid: String = "",
    val parallel: String = "",
    val moviePass: String = "",
    val digitalCinema: String = "",
    val exclusivePortrait: String = "",
    val moviePassBought: String = ""
) {
    /**
     * Each prefixed property is a getter with no backing field, so it always returns the
     * constructor value and kotlinx.serialization leaves it out.
     */
    val tvod_paid: String
        get() = paid
    val tvod_dubbing: String
        get() = dubbing
    val tvod_narration: String
        get() = narration
    val tvod_exclusive: String
        get() = exclusive

    val svod_original: String
        get() = logoOriginal
    val svod_new_episode: String
        get() = newEpisode
    val svod_full_episode: String
        get() = fullEpisode
    /**
     * Same value as tvod_exclusive; dubbing and narration are also shared by both prefixes.
     */
    val svod_exclusive: String
        get() = exclusive
    val svod_parallel: String
        get() = parallel
    val svod_dubbing: String
        get() = dubbing
    val svod_narration: String
        get() = narration
}
