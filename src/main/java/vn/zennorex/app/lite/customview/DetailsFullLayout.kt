/*
 * Fills and runs the details panel of one title. getMovieDetails fetches MovieDetails; refreshData
 * stops the old download receiver, empties llButton and calls initData, which fills the header,
 * rebuilds the buttons and replaces the tab pager. The play button leads to playMovie, which plays
 * through mCallBack, asks a guest to sign in, or opens the plans through askPasswordThen and
 * showPlans. A rental purchase uses the PaymentWithVoucherManager registered on each attach.
 * Downloads pass through downloadNow, then prepareDownload, which hands a bundle to the home
 * screen's download service binder. HomeActivity's static activity, fragment manager and binder
 * are shared state that the dialog and download paths need.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.model.ItemAddonModel
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.branovex.android.player.DrmLicenseLoader
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.branovex.android.player.models.SubtitleTrack
import com.branovex.android.player.models.VideoTrackQuality
import com.branovex.sdk.downloader.Download
import com.branovex.sdk.downloader.Downloader
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.data_app.TabMovieDetail
import vn.zennorex.app.app_new.model.event_bus.EventOpenSearch
import vn.zennorex.app.app_new.model.movie_pass_detail.related.RelatedRibbonModel
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.adapter.VPTabMovieDetailAdapter
import vn.zennorex.app.app_new.ui.dialog.ListActorDialog
import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.databinding.DetailsFullBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.EpisodeBean
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.OfferBean.TvodOfferBean
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.lite.offline.Util
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.PlayListResponse
import vn.zennorex.app.player.SFUtils
import com.jallerex.android.v2.callback.ItemClickCallBack
import java.io.IOException
import java.util.UUID

/**
 * Full-screen details panel of one title. HomeActivity stacks these in clDetailsFull and closes the
 * top one on back. It shows the title's header, the play / buy / download buttons in llButton and
 * the episode, related and trailer tabs; everything it asks of the home screen goes through
 * [CallBack.action]. Written from its callers and from the callback classes of this package that
 * act on it; it holds only what they use.
 */
@SuppressLint("ViewConstructor")
class DetailsFullLayout(context: Context) : FrameLayout(context) {

    /**
     * What the home screen does for a panel. Callers implement one of the two playOffline forms.
     */
    interface CallBack {
        fun close()
        fun closeAll()
        fun action(objects: ActionVO)
        /**
         * Both playOffline forms default to doing nothing, and the two-argument form passes to the
         * one-argument one, so a caller that overrides neither drops offline play.
         */
        fun playOffline(objects: Any) {}
        fun playOffline(objects: Any, movieDetail: MovieDetails?) {
            playOffline(objects)
        }
        fun onStopAutoScroll(stopScroll: Boolean) {}
    }

    /**
     * Inflated and attached during construction, before init runs, because init wires its toolbar.
     */
    var binding: DetailsFullBinding = DetailsFullBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Must be set before any toolbar tap or play, or reading it throws.
     */
    lateinit var mCallBack: CallBack
    var itemClickCallBack: ItemClickCallBack? = null
    /**
     * Set by initData; while it is null, playMovie and the plan helpers do nothing, and a search
     * is never treated as a genre.
     */
    var mCurrentmovieDetails: MovieDetails? = null
    var mCurrentSeason = 0
    /**
     * Copied from the details on each draw and passed into the play action, with null sent as
     * empty.
     */
    var linkAds: String? = ""
    /** The rental offer (addon) the title is bought with; its group is checked before a voucher purchase. */
    var dataAddonTVOD: ItemAddonModel = ItemAddonModel()

    // Width of one price button when two share the row; set by the offer callbacks.
    var priceButtonWidth = 0

    // The price shown on the buy button, sent with the Adjust content-view event.
    var contentPriceFlyerLib = ""
    /**
     * Generated once per panel; removeBtnMobile finds the spacer in llButton by this id.
     */
    val idSpacingBtnMobile = View.generateViewId()

    // Set by getMovieDetails(id, true): after that reload, a confirm of the rental dialog clicks the
    // buy button again.
    var isReloadDetails = false
    var donateClient: IABClient? = null
    /**
     * The live download button, kept so its receiver can be stopped before the row is rebuilt.
     */
    private var btnDownload: GLXButtonDownload? = null
    /**
     * Null until the panel is attached while HomeActivity.mActivity is set; buyTVOD does nothing
     * while it is null.
     */
    private var paymentWithVoucherManager: PaymentWithVoucherManager? = null

    init {
        binding.toolbarBack.setOnClickListener { mCallBack.close() }
        binding.toolbarBackStart.setOnClickListener { mCallBack.closeAll() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without the home activity, no manager is made and rental purchases from this panel are
        // skipped.
        val activity = HomeActivity.mActivity
        if (activity != null) {
            // A manager from an earlier attach is unregistered before it is replaced.
            paymentWithVoucherManager?.unregister()
            // A fresh key for every attach: the result registry refuses a second live registration
            // under one key.
            paymentWithVoucherManager = PaymentWithVoucherManager(
                activity, activity.activityResultRegistry, "ResultForDetails ${UUID.randomUUID()}"
            )
            // Observing the activity lets the manager follow its lifecycle.
            activity.lifecycle.addObserver(paymentWithVoucherManager!!)
        }
    }

    override fun onDetachedFromWindow() {
        // The manager is unregistered and removed as an observer before super; the field keeps the
        // old manager until the next attach replaces it.
        paymentWithVoucherManager?.let {
            it.unregister()
            HomeActivity.mActivity?.lifecycle?.removeObserver(it)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Loads the title's details and redraws the panel. With reload set, the rental dialog's confirm
     * re-clicks the buy button once the new details are shown.
     */
    fun getMovieDetails(movieId: String?, reload: Boolean = false) {
        if (movieId == null) return
        // Retrofit delivers both callbacks on the main thread, where the views are changed.
        ApiUtils.createCmService(context).getFullInfoMovie(movieId).enqueue(object : Callback<MovieDetails> {
            override fun onResponse(call: Call<MovieDetails>, response: Response<MovieDetails>) {
                val details = response.body()
                if (response.isSuccessful && details != null) {
                    // Set only on success and before refreshData, so the redraw sees it; a failed
                    // reload keeps the old value.
                    isReloadDetails = reload
                    refreshData(details)
                } else {
                    // An error status or an empty body shows a snackbar and leaves the panel as it
                    // was.
                    showMessage(ApiUtils.parseError(response).message)
                }
            }

            override fun onFailure(call: Call<MovieDetails>, t: Throwable) {
                showMessage(ApiUtils.parseError(t).message)
            }
        })
    }

    fun initData(details: MovieDetails) {
        // Stored first, because the buttons, tabs and callbacks built below read the current
        // details from here.
        mCurrentmovieDetails = details
        linkAds = details.linkAds
        binding.tvDescription.text = checkNull(details.description)
        binding.tvPublish.text = checkNull(details.datePublished)
        binding.tvDuration.text = checkNull(details.durationStr)
        // A null list shows as empty text; names are joined with a comma and a space.
        binding.tvGennes.text = details.genre?.joinToString(", ") ?: ""
        binding.tvActor.text = details.actor?.joinToString(", ") { checkNull(it.name) } ?: ""
        binding.tvDirector.text = details.director?.joinToString(", ") ?: ""
        binding.tvComingSoon.visibility = GONE
        binding.layoutDigitalCinema.visibility = if (details.digitalCinema) VISIBLE else GONE
        // The listener captures this draw's details; each redraw replaces it.
        binding.imgExpandActor.setOnClickListener {
            // Without a fragment manager, the tap does nothing.
            HomeActivity.mFragmentManager?.let {
                ListActorDialog.newInstance(
                    details.actor ?: listOf(), details.genre ?: listOf(),
                    checkNull(details.alternateName), ActorDialogListener(this)
                ).show(it, "listactor")
            }
        }
        // The buttons go into the row that refreshData emptied; the tabs replace the pager's
        // adapter.
        initButtons(details)
        initTabs(details)
    }

    /** Redraws the panel for new details of the same title (after a purchase or a sign-in). */
    fun refreshData(details: MovieDetails) {
        // The old download button's receiver is stopped before the button leaves the row; clearing
        // the row alone would leave the receiver running.
        stopReceiver()
        // This also removes the mobile plan's button and spacer that the offer callbacks added.
        binding.llButton.removeAllViews()
        initData(details)
    }

    private fun initButtons(details: MovieDetails) {
        val button = GLXButtonHorizontal(context)
        binding.llButton.addView(button)
        val canPlay = AccountManager.getSubscription(context).isCanPlay(details.pricePackage)
        // A rental that is not yet rented fetches its offer; a rented title, or any other price
        // type, gets a play button at once.
        if (details.priceType == "TVOD" && details.rentals == null) {
            // A rental: the offer callbacks fill the price on this button and, for several plans,
            // add the mobile plan's button next to it.
            val buttonMobile = GLXButtonHorizontalBorderLight(context)
            // Both buttons spin until the offer callback fills them; buttonMobile is not in the
            // row yet.
            button.showProgress(VISIBLE)
            buttonMobile.showProgress(VISIBLE)
            val service = ApiUtils.createPaymentService(context)
            // Signed-in viewers send a JSON body and guests send query parameters; the two replies
            // decode into different beans, each with its own callback.
            if (AccountManager.isLogin(context)) {
                // For example {"eventPage":"detail","titleId":"<id>"}; a null titleID leaves its
                // key out.
                val body = JSONObject().put("eventPage", "detail").put("titleId", details.titleID).toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())
                service.getOffer(body).enqueue(OfferCallback(button, buttonMobile, this, details))
            } else {
                service.getOfferWhenNotLogged(checkNull(details.titleID), "detail")
                    .enqueue(TvodOfferCallback(button, buttonMobile, this, details))
            }
        } else {
            // a rented title plays too, as playMovie() lets it
            button.setText(if (canPlay || details.priceType == "AVOD" || details.priceType == "TVOD") context.getString(R.string.btn_play_now) else "Nâng cấp gói")
            // The tap goes through playMovie, which checks again against the current details.
            button.setOnClickListener { playMovie() }
        }
        val download = GLXButtonDownload(context)
        // Both callbacks are set before initData and startReceiver, so they are in place from the
        // button's setup onward.
        download.mCallBack = DownloadButtonCallBack(details, this)
        download.callBackStatus = statusCallBack
        download.initData(details)
        // Stopped by stopReceiver on the next redraw.
        download.startReceiver()
        binding.llButton.addView(download)
        btnDownload = download
    }

    /** A download button's report that a guest or a viewer without the package tapped it: the plans, after the password where asked. */
    private val statusCallBack = object : GLXButtonDownload.CallBackStatus {
        override fun statusMovie(all: Any?) {
            // A kids profile confirms the password first and StatusMovieCallBack carries on from
            // there; other profiles open the plans directly, with no biometric type.
            askPasswordThen({ StatusMovieCallBack(it, this@DetailsFullLayout) }) {
                statusMovieShowSubscriptionPlan(BiometricManager.BiometricType.NONE)
            }
        }
    }

    private fun initTabs(details: MovieDetails) {
        // Without the home activity, the pager keeps whatever adapter it had.
        val activity = HomeActivity.mActivity ?: return
        val tabs = TabMovieDetail.createMenuTabs(
            details, EpisodeCallBack(context, this),
            statusCallBack,
            object : TabMovieDetail.TabMovieDetailCallback {
                // One listener serves both pager callbacks and is built with this draw's details;
                // both taps are forwarded to it.
                private val listener = InitDataViewPagerListener(details, this@DetailsFullLayout)
                override fun onClickItemMovieRelated(data: RelatedRibbonModel, position: Int) {
                    listener.onClickItemMovieRelated(data, position)
                }

                override fun onClickItemMovieTrailer(data: EpisodeBean, position: Int) {
                    listener.onClickItemMovieTrailer(data, position)
                }
            })
        // The adapter's fragments belong to the activity's fragment manager and lifecycle.
        binding.viewPager.adapter = VPTabMovieDetailAdapter(activity.supportFragmentManager, activity.lifecycle, tabs)
        // As the app's other tab pagers: every tab loads with the details, not only the one shown.
        binding.viewPager.offscreenPageLimit = maxOf(tabs.size - 1, 1)
    }

    /**
     * A kids profile confirms the account password before any payment screen; other profiles go
     * straight on.
     */
    private fun askPasswordThen(callBack: (PasswordDialog) -> PasswordDialog.CallBack, next: () -> Unit) {
        // Read on each call, so a profile change counts at once.
        if (SFUtils(context).getBoolean("is_kids")) {
            val dialog = PasswordDialog().newInstance(
                context.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
                "", "Hủy", "Đồng ý"
            )
            // The callback is built from the dialog it answers and is set before the dialog is
            // shown.
            dialog.callBack = callBack(dialog)
            // With no fragment manager, neither the dialog nor next runs.
            HomeActivity.mFragmentManager?.let { dialog.show(it, "password") }
        } else {
            next()
        }
    }

    /** Plays the title when the subscription allows it, otherwise opens the plans. */
    fun playMovie() {
        // Nothing happens before the first details arrive.
        val details = mCurrentmovieDetails ?: return
        // Three ways to play: the subscription covers the package, the title is AVOD, or it is
        // TVOD and already rented; a rented TVOD plays whatever the subscription says.
        if (AccountManager.getSubscription(context).isCanPlay(details.pricePackage) || details.priceType == "AVOD"
            || (details.priceType == "TVOD" && details.rentals != null)
        ) {
            val vo = ActionVO("playmovienow", checkNull(details.titleID), details.alternateName, checkNull(linkAds))
            vo.ALID = StringUtils.getALID(context, details)
            vo.priceType = checkNull(details.priceType)
            // The resume position and subtitle language come from the continue-watching data when
            // present; otherwise ActionVO's defaults stay.
            details.cntWatching?.let {
                vo.position = it.continueAt.toLong()
                vo.mCurrestSubTitle = checkNull(it.subtitleLang)
            }
            // The inline player is hidden before home starts playback.
            hidePlayerView(true)
            mCallBack.action(vo)
        } else if (!AccountManager.isLogin(context)) {
            HomeActivity.mFragmentManager?.let {
                vn.zennorex.app.lite.fragment.SignInDialog().newInstance(RefetchSignInCallback(this, details)).show(it, "signin")
            }
        } else {
            // A signed-in viewer without rights gets the plans, behind the kids password where it
            // applies.
            askPasswordThen({ RefreshDataPasswordCallback(it, this, details) }) {
                refreshDataSubscriptionPlan(this, details, BiometricManager.BiometricType.NONE)
            }
        }
    }

    fun playEpisode(episode: EpisodeBean, position: Int) {
        // Takes the same path as tapping the episode in its tab, with a new EpisodeCallBack per
        // call.
        EpisodeCallBack(context, this).onItemClick(episode, position)
    }

    /** The plans for an episode the subscription can't play. */
    fun showPlayment(genreVO: EpisodeBean) {
        askPasswordThen({ ShowPaymentPasswordCallback(it, this, genreVO) }) {
            showPlaymentSubscriptionPlan(this, genreVO, BiometricManager.BiometricType.NONE)
        }
    }

    fun statusMovieShowSubscriptionPlan(type: BiometricManager.BiometricType) {
        val details = mCurrentmovieDetails ?: return
        // Nothing happens before the first details arrive; a purchase from these plans goes to
        // StatusMovieShowSubscriptionPlan.
        showPlans(details, type, StatusMovieShowSubscriptionPlan(this))
    }

    /** Rents the title with the chosen plan; a paid rental reloads the details and tells home. */
    fun buyTVOD(bean: TvodOfferBean?, movieDetails: MovieDetails, biometricType: String = "") {
        // A null offer, or a panel with no manager, starts nothing.
        if (bean == null) return
        // Of the three outcomes, watch-now reports a successful rental as the in-app purchase path
        // does; the other two only reload the details.
        paymentWithVoucherManager?.startPaymentTVOD(
            fromScreen = "movie_detail",
            titleId = checkNull(movieDetails.titleID),
            movieName = checkNull(movieDetails.alternateName),
            type = checkNull(movieDetails.type),
            urlBanner = checkNull(movieDetails.image?.posterPortrait),
            aLID = checkNull(bean.alid),
            digitalCinema = movieDetails.digitalCinema,
            biometricType = biometricType,
            onWatchMovie = { BuyStatusCallBack(this, movieDetails).buyStatus(IABClient.BUY_TVOD_SUCCESS, "", "", 0) },
            onWatchMovieDetail = { getMovieDetails(movieDetails.titleID) },
            onWatchLater = { getMovieDetails(movieDetails.titleID) }
        )
    }

    // Promotion prices are not applied on this panel (SpotLightView keeps the same flag off).
    fun isOffApplyPro(): Boolean = false

    fun setPriceButton(button: GLXButtonHorizontal, price: String, digitalCinema: Boolean, isPromotion: Boolean = false) {
        // A digital-cinema title shows the booking label in place of its price.
        if (digitalCinema) {
            button.setText(context.getString(R.string.str_book_tickets_now))
        } else {
            button.setText(price)
        }
        // Non-promotion calls leave the background as it was.
        if (isPromotion) button.setBackground(2)
    }

    /** Takes the mobile plan's button and its spacer out of the button row. */
    fun removeBtnMobile() {
        // Walks backwards so that each removal leaves the indices still to visit unchanged.
        for (i in binding.llButton.childCount - 1 downTo 0) {
            val child = binding.llButton.getChildAt(i)
            // Every border-light button in the row is removed, not only the first.
            if (child is GLXButtonHorizontalBorderLight || child.id == idSpacingBtnMobile) {
                binding.llButton.removeView(child)
            }
        }
    }

    fun hidePlayerView(hide: Boolean) {
        if (hide) {
            binding.playerView.visibility = GONE
        } else {
            binding.playerView.visibility = VISIBLE
        }
    }

    fun stopReceiver() {
        // Cleared, so a second call stops nothing.
        btnDownload?.stopReceiver()
        btnDownload = null
    }

    /** Opens the search tab on a name from the details: a genre opens its category, else a text search. */
    fun showListContentSearch(query: String?) {
        val text = query ?: return
        // An exact, case-sensitive match against the title's genre names; with no details, the
        // query becomes a text search.
        val isGenre = mCurrentmovieDetails?.genre?.contains(text) == true
        // The panel stack closes before the code switches to the second tab and posts the query
        // for the search screen.
        mCallBack.closeAll()
        (HomeActivity.mActivity as? HomeActivity)?.binding?.tabs?.getTabAt(1)?.select()
        EventBus.getDefault().post(EventOpenSearch(text, isGenre))
    }

    /** Starts the download once the saved-title limit was checked (DownloadNowConsumer). */
    fun downloadNow(isMobileAllow: Boolean) {
        val db = OfflineDB(context)
        // Only the first emission of the saved list is used. It is read on the IO scheduler and
        // handed to the consumer on the main thread; errors are only logged.
        db.mDB?.movieDAO()?.getALlMovie()?.take(1)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(DownloadNowConsumer(db, this, isMobileAllow)) { Timber.e(it) }
    }

    /**
     * Hands the title (or episode id) to the download service with the chosen tracks: the first
     * video quality up to 720 px on tablets, under 500 px on phones, else the last one; every
     * audio track; every WebVTT subtitle with a language. timeCreate is the licence's end for a
     * rental (0 otherwise).
     */
    fun prepareDownload(playListResponse: PlayListResponse, id: String?, timeCreate: Long) {
        val binder = HomeActivity.downloadServiceBinder
        // With no binder or no id, a message shows and no download starts.
        if (binder == null || id == null) {
            showMessage("Service binder not ready")
            return
        }
        val details = mCurrentmovieDetails
        // With no signed-in user id or no bundle, the method returns without a message.
        val bundle = AccountManager.getUserInfo(context).id?.let { playListResponse.getBundle(it) } ?: return
        // The download id is the user id, an underscore, then the title or episode id, for example
        // 42_abc, so two accounts' downloads of one title stay apart.
        val downloadId = AccountManager.getUserInfo(context).id.toString() + "_" + id
        bundle.putString("INTENT_DOWNLOAD_ID", downloadId)
        // The folder is derived from that id.
        bundle.putString("INTENT_DOWNLOAD_FOLDER", Util.getDownloadFolder(downloadId, context))
        binder.prepareDownload(context, bundle, object : Downloader.ModelReadyCallback {
            override fun onError(e: Exception) {
                showMessage("Error while preparing download " + e.message)
            }

            override fun onModelAvailable(download: Download) {
                // These values are stored with the download for offline use: titleId is the id
                // passed in and titleId1 is the panel's title, so the two differ for an episode.
                download.queryParams.putString("priceType", details?.priceType)
                download.queryParams.putString("titleId", id)
                download.queryParams.putString("type", details?.type)
                download.queryParams.putString("titleId1", details?.titleID)
                download.queryParams.putLong("timeCreate", timeCreate)
                download.queryParams.putString(
                    "title",
                    if (playListResponse.info?.type == "tvseries") playListResponse.info?.alternateName + " - " + playListResponse.info?.episodeNameVi
                    else playListResponse.info?.alternateName
                )
                // drmConfiguration must be present or !! throws; the licence loads alongside the
                // download, and a failure is only logged.
                DrmLicenseLoader.Builder(context, download.remoteUrl, download.drmConfiguration!!, object : DrmLicenseLoader.Callback {
                    override fun onLicenseLoaded() {}
                    override fun onLicenseRemoved() {}
                    override fun onError(error: BranovexPlayerException?) {
                        Timber.i("licence not loaded")
                    }
                }).get().load()
                download.videoTrackQualities?.let { qualities ->
                    val limit = if (ScreenUtils.isTablet1(context)) 721 else 500
                    // With qualities 1080, 720 and 480, a phone (limit 500) picks index 2 and a
                    // tablet (limit 721) picks index 1; if none is below the limit, the last index
                    // is chosen.
                    val index = qualities.indexOfFirst { q: VideoTrackQuality -> q.height < limit }
                    download.selectedVideoTrackQuality = if (index >= 0) index else qualities.size - 1
                }
                // Selects indices 0 to n-1, so every track is kept.
                download.audioTracks?.let { tracks -> download.selectedAudioTracks = IntArray(tracks.size) { it } }
                download.subtitleTracks?.let { tracks ->
                    download.selectedSubtitleTracks = tracks.indices.filter { i ->
                        val track: SubtitleTrack = tracks[i]
                        !track.language.isNullOrEmpty() && track.mimeType == "text/vtt"
                    }.toIntArray()
                }
                try {
                    binder.createDownload(download, true)
                } catch (e: IOException) {
                    showMessage("Error while creating download: " + e.message)
                }
            }
        })
    }

    fun showMessage(message: String?) {
        // A failure to show, such as finding no suitable parent, is dropped.
        try {
            Snackbar.make(this, checkNull(message), Snackbar.LENGTH_LONG).show()
        } catch (e: Exception) {
        }
    }

    /** A confirm dialog whose confirm opens the downloads tab (ShowDialogConfirmCallback). */
    fun showDialog(title: String, message: String, cancel: String, confirm: String, type: Int) {
        val dialog = ConfirmDialog().newInstance(title, message, cancel, confirm)
        dialog.callBack = ShowDialogConfirmCallback(dialog, this)
        // The tag includes type, so dialogs of different types get distinct tags.
        HomeActivity.mFragmentManager?.let { dialog.show(it, "detailsdialog$type") }
    }

    /** A message whose close runs callback, then reloads the title (ShowMessageConfirmListener). */
    fun showMessageConfirm(message: String, callback: (() -> Unit)?) {
        HomeActivity.mFragmentManager?.let {
            MessageConfirmDialog.newInstance(message = message, listener = ShowMessageConfirmListener(callback, this)).show(it)
        }
    }

    private fun showPlans(details: MovieDetails, type: BiometricManager.BiometricType, callback: (Int) -> Unit) {
        // Without an AppCompatActivity, no plans are shown.
        val activity = HomeActivity.mActivity as? AppCompatActivity ?: return
        // Every plan sheet reports fromScreen movie_detail along with the title's type, name and
        // id; callback receives the dialog's Int result.
        DialogDelegate.showSubscriptionPlanDialog(
            activity.supportFragmentManager,
            SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                fromScreen = "movie_detail",
                afContentType = checkNull(details.type),
                afContentName = checkNull(details.alternateName),
                afContentID = checkNull(details.titleID),
                biometricType = type
            ),
            callbackBuyPackage = callback
        )
    }

    companion object {
        /** The plans for an episode; a purchase plays it (ShowPlaymentSubscriptionPlan). */
        @JvmStatic
        fun showPlaymentSubscriptionPlan(layout: DetailsFullLayout, genreVO: EpisodeBean, type: BiometricManager.BiometricType) {
            // Nothing happens before the first details arrive.
            val details = layout.mCurrentmovieDetails ?: return
            layout.showPlans(details, type, ShowPlaymentSubscriptionPlan(layout, genreVO))
        }

        /** The plans for the title; a purchase plays it (PaymentResultHandler). */
        @JvmStatic
        fun refreshDataSubscriptionPlan(layout: DetailsFullLayout, movieDetails: MovieDetails, type: BiometricManager.BiometricType) {
            // Uses the details passed in, not mCurrentmovieDetails.
            layout.showPlans(movieDetails, type, PaymentResultHandler(movieDetails, layout))
        }
    }
}
