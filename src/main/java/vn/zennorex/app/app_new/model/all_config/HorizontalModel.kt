/*
 * Holds string values decoded with kotlinx.serialization and exposes them again under tvod_ and
 * svod_ aliases that read the same fields.
 */
package vn.zennorex.app.app_new.model.all_config

import kotlinx.serialization.Serializable

/**
 * Keys missing from decoded input fall back to empty strings, so no field is ever null.
 */
@Serializable
data class HorizontalModel(
    val dubbing : String = "",
    val exclusive : String = "",
    val fullEpisode : String = "",
    val logoOriginal : String = "",
    val narration : String = "",
    val newEpisode : String = "",
    val paid : String = "",
    val parallel : String = "",

    val moviePass: String = "",
    val digitalCinema: String = "",
    val moviePassBought: String = ""
) {
    /**
     * The tvod_ and svod_ groups both read the exclusive, dubbing and narration fields.
     */
    val tvod_paid get() = paid
    val tvod_dubbing get() = dubbing
    val tvod_narration get() = narration
    val tvod_exclusive get() = exclusive

    val svod_original get() = logoOriginal
    val svod_new_episode get() = newEpisode
    val svod_full_episode get() = fullEpisode
    val svod_exclusive get() = exclusive
    val svod_parallel get() = parallel
    val svod_dubbing get() = dubbing
    val svod_narration get() = narration
}
