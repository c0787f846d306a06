/*
 * Builds the episode list in code, with no layout file: a vertical LinearLayout inside a
 * ScrollView, holding a bold header and then one row per episode across every season in order.
 */
package vn.zennorex.app.player

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import vn.zennorex.app.lite.model.MovieDetails

/**
 * The episode list of a series, opened from the player's episode button: the title, then each
 * episode of its episode menu, the playing one (PARAM_CURRENT_EPISODE) in bold.
 */
class InfoEpisodeFragment : Fragment() {

    object Constants {
        const val PARAM_CURRENT_EPISODE = "currentEpisode"
        const val PARAM_FULLMOVIES = "fullMovies"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val movie = arguments?.getParcelable<MovieDetails>(Constants.PARAM_FULLMOVIES)
        // Missing arguments or a missing key give -1, which bolds nothing unless an episode is
        // numbered -1; episode.episode is nullable, and a null number never equals current.
        val current = arguments?.getInt(Constants.PARAM_CURRENT_EPISODE, -1) ?: -1
        list.addView(TextView(context).apply {
            text = movie?.alternateName.orEmpty()
            setTypeface(typeface, Typeface.BOLD)
        })
        // Seasons are flattened with no season row, so if two seasons each have an episode with
        // the current number, both rows turn bold; a null movie or null lists simply add no rows.
        movie?.episodes?.forEach { season ->
            season.episodes?.forEach { episode ->
                list.addView(TextView(context).apply {
                    text = "Tập ${episode.episode}"
                    if (episode.episode == current) setTypeface(typeface, Typeface.BOLD)
                })
            }
        }
        return ScrollView(context).apply { addView(list) }
    }
}
