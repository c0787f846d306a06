package vn.zennorex.app.player

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.CheckShowReactionModel
import vn.zennorex.app.app_new.ui.dialog.FilmReviewDialog
import vn.zennorex.app.app_new.utils.asDimensionPixel
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.isVisible
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.fragment.SubAudioFragment
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.tracking.utils.ScreenIDUtils

class GlxPlayerView : Fragment() {
    private var mCurrentCurMovieID: String = ""
    private lateinit var mMovieDetails: MovieDetails
    internal var mPlayListResponse: PlayListResponse? = null
    private var isTrailer = 0

    private var phone: String? = null
    private lateinit var checkShowReactionModel: CheckShowReactionModel
    private var reactionDialog: FilmReviewDialog? = null
    private var errorCodePlayerSaved: String? = null
    private var curentEpisode: Int = 0

    companion object {
        fun newInstance(
            isOffLine: Boolean,
            bundle: Bundle,
            trailer: Int,
            alid: String,
            movieid: String,
            linkAds: String?,
        ): GlxPlayerView {
            val glxPlayFragment = GlxPlayerView()
            glxPlayFragment.isTrailer = trailer
            glxPlayFragment.setMMovieID(movieid)
            glxPlayFragment.setMALID(alid)
            glxPlayFragment.setMBundle(bundle)
            glxPlayFragment.setOffline(isOffLine)
            // A null ad link is normalised through checkNull before it is stored.
            glxPlayFragment.linkAds = linkAds.checkNull()
            return glxPlayFragment
        }
    }

    private fun init() {
        try {
            ScreenIDUtils.setCurrentAppScreenID("movie_player")
            checkShowReactionModel = CheckShowReactionModel()
            errorCodePlayerSaved = ""
        } catch (e: Exception) {
            // If the first setup step fails, the phone lookup is skipped, and
            // checkShowReactionModel may remain uninitialised.
            e.message?.let { sendDiscord("init/Ex", it, "0") }
            return
        }

        try {
            // A missing user or phone leaves phone null. The failure is ignored on purpose so init
            // still finishes.
            phone = AccountManager.getUserInfo(context).phone.toString()
        } catch (e: Exception) {
        }
    }

    private fun initAPI() {
        getGetContentRatingMovieVM().observe(viewLifecycleOwner, onSuccess = { it1, headers, s ->
            try {
                // Any open rating dialog is dismissed before a new one is made, so at most one
                // "rating" dialog is on screen.
                if (reactionDialog != null) {
                    reactionDialog!!.dismiss()
                }
                if (it1.resultCode == 0) {
                    if (mMovieDetails.type == "tvseries" && mMovieDetails.reaction != 1) {
                        checkShowReactionModel.setShow(true)
                        // The review dialog for a series episode needs both seasonID and
                        // episodeID. If either is null, the !! throws and the outer catch drops
                        // the dialog without showing anything.
                        reactionDialog = FilmReviewDialog.newInstance(mCurrentCurMovieID, mPlayListResponse?.info?.seasonID!!, mPlayListResponse?.info?.episodeID!!, InitApiEventDialog())
                        reactionDialog?.show(requireActivity().supportFragmentManager, "rating")
                    } else {
                        showRatingMovieDialog()
                    }
                }
            } catch (e: Exception) {
            }
        }, onError = { code, headers, error ->
            if (error.errorCode == 0) {
                showRatingMovieDialog()
            }
        })
    }

    private fun showRatingMovieDialog() {
        // reaction == 1 means no dialog is shown. The same check guards the series path above.
        if (mMovieDetails.reaction != 1) {
            checkShowReactionModel.setShow(true)
            if (reactionDialog != null) {
                reactionDialog!!.dismiss()
            }
            reactionDialog = FilmReviewDialog.newInstance(mCurrentCurMovieID, eventDialog = ShowRatingEventDialog())
            reactionDialog?.show(requireActivity().supportFragmentManager, "rating")
        }
    }

    private fun addTrackingClickWatchNextEpisode(block: () -> Unit) {
        // The tracking event is recorded before the caller's action runs.
        TrackingAppManager.getPayment().addTrackingClickWatchNextEpisode(mMovieDetails.titleID, mMovieDetails.alternateName)
        block()
    }

    private fun refreshLogo() {
        try {
            // The channel logo is shown only for full content (isTrailer == 0) and never while an
            // ad plays. In every other case it is made invisible, keeping its layout space.
            if (isTrailer == 0 && !binding.playerView.playerController.getAdInterface().isPlaying) {
                // hasLogo chooses the layout. 0 places the logo at a fixed 20dp from the top. 1
                // hides it. 2 uses 14.5% of screen height when scalingMode is 0 or 2. Other values
                // leave the logo as it was.
                if (mMovieDetails?.hasLogo != null && mMovieDetails?.hasLogo == 0) {
                    binding.ivLogo.visibility = View.VISIBLE
                    when (binding.playerView.scalingMode) {
                        0 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 20f)
                                // In scalingMode 0 the right margin is 8.5% of the screen width
                                // rather than a fixed 15dp. On a 1920px-wide screen that is about
                                // 163px.
                                rightMargin = ScreenUtils.getWScreenPercent(this@GlxPlayerView.context, 8.5)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                        1 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 20f)
                                rightMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 15f)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                        2 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 20f)
                                rightMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 15f)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                    }
                } else if (mMovieDetails?.hasLogo != null && mMovieDetails?.hasLogo == 1) {
                    binding.ivLogo.visibility = View.GONE
                } else if ((mMovieDetails?.hasLogo != null) && mMovieDetails?.hasLogo == 2) {
                    binding.ivLogo.visibility = View.VISIBLE
                    when (binding.playerView.scalingMode) {
                        0 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.getHScreenPercent(this@GlxPlayerView.context, 14.5)
                                rightMargin = ScreenUtils.getWScreenPercent(this@GlxPlayerView.context, 8.5)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                        1 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 20f)
                                rightMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 15f)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                        2 -> {
                            (binding.ivLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ScreenUtils.getHScreenPercent(this@GlxPlayerView.context, 14.5)
                                rightMargin = ScreenUtils.dpToPxInt(this@GlxPlayerView.context, 15f)
                                binding.ivLogo.layoutParams = this
                            }
                        }
                    }
                }
            } else {
                binding.ivLogo.invisible()
            }
        } catch (e: Exception) {
            e.message?.let { sendDiscord("refreshLogo/Ex", it, "0") }
        }
        // This runs after the logo update on purpose, because the age warning anchors its top to
        // the logo only when the logo is visible. Running it earlier would read stale visibility.
        try {
            binding.layoutAgeWarning.apply {
                val parentId = binding.main.id
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = parentId
                    topToTop = if (binding.ivLogo.isVisible()) binding.ivLogo.id
                    else parentId
                    matchConstraintPercentWidth = 0.5f
                    // When anchored to the logo it sits flush with no margin. Otherwise it uses
                    // the activity horizontal margin from the top of the parent.
                    topMargin = if (binding.ivLogo.isVisible()) 0 else R.dimen.activity_horizontal_margin.asDimensionPixel(context)
                    marginStart = context.dpToPixel(34).toInt()
                    layoutParams = this
                }
            }
        } catch (ex: Exception) {
            printLog(ex)
        }
    }

    var subAudioFragment: SubAudioFragment? = null

    fun refreshData() {
        try {
            // The episode buttons appear only for titles with at least one season that are not
            // trailers.
            if (mMovieDetails.containsSeason != null && mMovieDetails.containsSeason.size > 0 && isTrailer == 0) {
                binding.btnEpisode.visibility = View.VISIBLE
                binding.btnNextEpisode.visibility = View.VISIBLE
            } else {
                binding.btnEpisode.visibility = View.GONE
                binding.btnNextEpisode.visibility = View.GONE
            }
            // mCurrentCurMovieID is updated here and is later passed to the review dialogs, so
            // refreshData must run before a rating dialog is shown.
            mCurrentCurMovieID = mMovieDetails.titleID
        } catch (e: Exception) {
            e.message?.let { sendDiscord("refreshData/Ex", it, "0") }
        }
        // refreshLogo runs even when the section above throws, so logo placement never depends on
        // season data.
        refreshLogo()
    }

    /**
     * check for next episode
     */
    fun refeshButtonEpisode() {
        // Nothing here works without a playlist info block; returning early leaves the
        // next-episode button as refreshData set it.
        if (mPlayListResponse == null || mPlayListResponse?.info == null) return

        try {
            if (mPlayListResponse!!.info!!.type != "tvseries") return
            // episodeNumber is 1-based and curentEpisode is 0-based, so episode 3 becomes index 2.
            // A null episodeNumber throws here and ends the method through the catch below.
            curentEpisode = mPlayListResponse!!.info?.episodeNumber!! - 1
            if (mMovieDetails?.containsSeason == null) return
        } catch (e: Exception) {
            e.message?.let { sendDiscord("refeshButtonEpisode/Ex", it, "0") }
            return
        }

        try {
            for (season in mMovieDetails.containsSeason) {
                // Each season is checked inside its own try, so one malformed season does not stop
                // the matching season from being handled.
                try {
                    // Only the season whose id matches the playing season changes the button. If
                    // no season matches, the visibility set by refreshData stays.
                    if (season._idX == mPlayListResponse!!.info?.seasonID) {
                        // The next-episode button is hidden only when the current episode number
                        // equals the episode count of its season, i.e. the last episode of a full
                        // movie. Episode 8 of an 8-episode season hides it, while episode 7 shows
                        // it.
                        if (mPlayListResponse!!.info != null && season.episode.size == mPlayListResponse!!.info!!.episodeNumber && isTrailer == 0) binding.btnNextEpisode.visibility = View.GONE
                        else binding.btnNextEpisode.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }


}
