package vn.zennorex.app.player

import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.PlayerView
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import vn.zennorex.app.app_new.model.CheckShowReactionModel
import vn.zennorex.app.app_new.ui.dialog.ConfirmReportDialog
import vn.zennorex.app.app_new.ui.dialog.FilmReviewDialog
import vn.zennorex.app.app_new.ui.dialog.PlayerErrorDialog
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.databinding.PlayerActivityBinding
import vn.zennorex.app.lite.customview.LiteSeasonEpisode
import vn.zennorex.app.lite.fragment.SubAudioFragment
import vn.zennorex.app.lite.model.MovieDetails

class GlxPlayerView : Fragment() {
    /**
     * The status callback comes in two forms, one carrying a message, which may be null, and one
     * carrying only the status code.
     */
    interface CallBack {
        fun updateStatus(status: Int, message: Any?)
        fun updateStatus(status: Int)
        /**
         * The body is empty, so implementers that do not need this callback may skip overriding
         * it.
         */
        fun onErrorPackageNoPermission(code: Int, message: String) {}
    }

    /**
     * The lazy block builds a plain Any() the first time the property is read, and every later
     * read returns that same object.
     */
    private val getContentRatingMovieVM by lazy {
        Any()
    }

    lateinit var binding: PlayerActivityBinding

    private var mCastContext: CastContext? = null
    lateinit var mMediaInfo: MediaInfo
    private var mCastSession: CastSession? = null
    private var mCastStateListener: CastStateListener? = null

    /*Dialog */
    private var reactionDialog: FilmReviewDialog? = null
    private var confirmReportDialog: ConfirmReportDialog? = null
    private var playerErrorDialog: PlayerErrorDialog? = null
    private var audioManager: AudioManager? = null
    /** Notify when finish activity  */
    private var isFinishing: Boolean = false
    /** Seekbar and Time Controller  */
    private var seekbarController: SeekBarController? = null
    private var mTimerControl: TimesController? = null
    private var mMovieID: String? = null
    private var mALID: String? = null


    /** for DRM */
    private var forDRM = false
    /**
     * The DRM type starts at 0 until some other value is assigned.
     */
    private var mTypeDRM: Int = 0


    private var sfUtils: SFUtils? = null
    var mPlayListResponse: PlayListResponse? = null

    private var liteSeasonView: LiteSeasonEpisode? = null
    private var curentEpisode: Int = 0
    private var startTime: Long = 0

    private var isCanceledCountDown: Boolean = false
    private var mCountPlay: Int = 0
    private var mMovieDetails: MovieDetails? = null
    private var mUserId: String? = null
    /** Sub Audio  */
    private var subLan: String? = null
    private var isSetSub: Boolean = false
    private var isSetAudio: Boolean = false
    private var mCallBack: CallBack? = null
    private var mCurrentSub: Int = 0
    private var mCurrentSeason: Int = 0
    private var linkAds: String? = null
    private var isAdPlayingOnPause: Boolean = false

    /** Age warning dialog handler  */
    private var handlerAgeWarning: Handler? = null

    /** phone  */
    private var phone: String? = null

    private var mCountdownNextEpisode: GlaCountDownTimer? = null
    private var mCountDownTimer: GlaCountDownTimer? = null

    private var isShow: Boolean = false
    private var mNextPlay: Int = 0

    /** Orientation  */
    private var isLockScreen: Boolean = false

    private var mCurrentSpeed: Double = 0.0
    private var mCurrentTitleSpeed: String? = null
    private var subAudioFragment: SubAudioFragment? = null
    private var mFromUser: Boolean = false
    private var mCurrentPlay: Long = 0

    private var mEndCurrentPlay: Long = 0
    private var mCurrentAdio: Int = 0

    private var mPlayerListener: AbstractPlayerListener? = null
    private var videoView: PlayerView? = null
    private var mPlayerManager: PlayerManager? = null

    private var checkShowReactionModel: CheckShowReactionModel? = null


    private var mTypeControl: Int? = 0
    private var mCurrentBrightness: Int = 0
    private var mCurrentBrightness1: Float = 0f
    private var mMaxBrightness: Int = 0
    private var isHideBrightness: Boolean = false

    /**
     * TAG is an empty string, so any log lines written with it carry no tag text.
     */
    private val TAG :String? = ""

    private var ALID :String? = null
    private var path :String? = null

    private var mSnapshotPath1 :String? = null
    private var idRequestAds :String? = null
    private var drmPath :String? = null

    private var mBundle :Bundle? = null
    private var mCountInternet: GlaCountDownTimer? = null
    private var glaCountDownTimer: GlaCountDownTimer? = null
    private var isPause: Boolean = false
    private var isPlayIntro: Boolean = false
    private var isOffline: Boolean = false


    private var subEnable = false
    private val tempSub = 0f
    private val nomal = 0f
    private val small = 0f
    private val large = 0f
    private var isAddEpisode = false
    private var isCanClick = false
    private var mCurrentCurMovieID: String? = null

    private var mCountDownUpdateProgress: GlaCountDownTimer? = null
    /**
     * This listener is a val that starts as null and is never assigned here, so it cannot be
     * registered with a cast session manager as it stands.
     */
    private val mSessionManagerListener: SessionManagerListener<CastSession?>? = null
    private var isTrailer = 0
    private var trailer = 0

    /**
     * The handler takes the looper of the thread that builds the fragment, so the runnable and
     * other posted work run on that thread.
     */
    private val handler = Handler()

    /**
     * Each run posts itself again on the same handler, so once started it repeats every 1000 ms
     * until it is removed from the handler with removeCallbacks.
     */
    private val runnable = Runnable {
        // Reschedule the Runnable to run again after 1 second
        handler.postDelayed(runnable, 1000)
    }

    private var errorCodePlayerSaved: String? = ""

    companion object {
        /**
         * Every value is written straight into fields rather than saved in the fragment arguments,
         * so none of them come back if the system recreates the fragment from saved state.
         */
        fun newInstance( isOffLine: Boolean,
                         bundle: Bundle ,trailer: Int,alid: String,movieid:String,linkAds:String?) :GlxPlayerView{

            val fragment = GlxPlayerView()
            // The trailer argument goes into isTrailer, while the separate trailer field keeps its
            // default of 0.
            fragment.isTrailer = trailer
            fragment.setMMovieID(movieid)
            fragment.setMALID(alid)
            fragment.setMBundle(bundle)
            fragment.setOffline(isOffLine)
            // The ad link passes through checkNull before it is stored, so a null link is not kept
            // as given.
            fragment.linkAds = checkNull(linkAds)
            return fragment
        }
    }

}
