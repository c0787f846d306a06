/*
 * Shows a home-screen spotlight banner for one title, with a promotion panel on top, and turns
 * taps on its buttons into playback, sign-in, subscription or rental flows. initdata asks the
 * content service for full movie details and, separately, loads a promotion; the details reach
 * initDataDetails, which fills the texts and images and builds the my-list, info and play buttons
 * from the price type and the user's subscription state. addGroupButton places those buttons in
 * one constraint row on phones and in two containers on tablets. Clicks send ActionVO objects to
 * mCallBack, or open dialogs whose callbacks end in reloadData. Several members share state:
 * movieDetails, minInfo, btnRecent and the isLock click guard. setHomeActivity must run before the
 * view is attached, and the lateinit callbacks must be set before any button is tapped.
 */
package vn.zennorex.app.lite.customview

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Locale
import java.util.UUID

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.UpSalesOfferModel
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionApp
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.ListChildPackageTVODDialog
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.dialog.MaintenanceConfirmDialog
import vn.zennorex.app.app_new.utils.ViewUtils
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.databinding.LiteSpotlightBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.callback.ItemClickCallBack
import vn.zennorex.app.lite.common.ImageLoadding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.SignInDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.Mobile
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.Offer
import vn.zennorex.app.lite.model.OfferBean.PromotionsBean
import vn.zennorex.app.lite.model.OfferBean.TvodOfferBean
import vn.zennorex.app.lite.model.OfferWNotLogInBean
import vn.zennorex.app.lite.model.SpotLightPromotion
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.utils.ImageUtils
import vn.zennorex.app.app_new.utils.afterLayout
import vn.zennorex.app.app_new.utils.isKid
import vn.zennorex.app.app_new.utils.isLogged
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.removeSelf
import vn.zennorex.app.app_new.utils.extension.setPaddingStartEnd
import vn.zennorex.app.app_new.utils.extension.setMarginStartEnd
import vn.zennorex.app.app_new.utils.extension.isOnConfig

/**
 * A FrameLayout that holds the inflated LiteSpotlightBinding. Its lateinit fields (mCallBack,
 * movieDetails, minInfo, itemClickCallBack and the private activity) throw
 * UninitializedPropertyAccessException if they are read before they are assigned. Callers must set
 * them, or in the case of movieDetails wait for a details response, before any click or payment
 * callback reads them.
 */
class SpotLightView : FrameLayout {
    var typeView = 0
    var binding: LiteSpotlightBinding
    /**
     * Receives the play, refresh and reload actions built here as ActionVO objects. It also
     * receives onStopAutoScroll(true/false) around the rental dialogs, so the banner carousel can
     * pause while a dialog is open.
     */
    lateinit var mCallBack: DetailsFullLayout.CallBack
    /**
     * Assigned at the start of initDataDetails, on every successful details load. reloadButton,
     * startBuyTVOD, checkButtonDigitalCinema, buySuccess and showSubscriptionPlanFromPromotion all
     * read it, so they only work once at least one details response has arrived.
     */
    lateinit var movieDetails: MovieDetails
    /**
     * Ribbon item last passed to initdata with a non-null value. reloadData fetches it again, and
     * the info button and background image pass it to itemClickCallBack at position 0.
     */
    lateinit var minInfo: ContentRibbonModel
    lateinit var itemClickCallBack: ItemClickCallBack
    /**
     * Row created anew by each initDataDetails call: 60dp high, full width, centred. On tablets
     * addGroupButtonTablet puts the my-list and info buttons in it and places it inside
     * binding.llRecent.
     */
    var llRecentInfo: LinearLayout? = null
    /**
     * My-list button rebuilt on every details load. reloadButton refreshes this instance only when
     * the requested id matches the current title.
     */
    private var btnRecent: GLXButtonMyList? = null
    /**
     * Purchase client created anew on every tap of the rent-now button. Only the latest one stays
     * referenced here.
     */
    var donateClient: IABClient? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // FrameLayout. All three constructors end here, so binding is always set before any other
        // member runs.
        binding = LiteSpotlightBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    // Blocks repeated clicks until the timer finishes
    var isLock = false
    /**
     * Runs for 500 ms with ticks every 100 ms that do nothing. onFinish clears isLock, so a click
     * handler that called startLock ignores further taps for about half a second after the tap.
     */
    var glxCountDownTimer: GlaCountDownTimer = object : GlaCountDownTimer(500, 100) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            isLock = false
        }
    }

    /**
     * Refreshes the background gradients first, even when info is null. For a non-null info it
     * stores the item, starts an asynchronous getFullInfoMovie request for info.id, then loads the
     * promotion. The two requests do not depend on each other and can complete in either order. A
     * null info leaves minInfo and the displayed content unchanged.
     */
    fun initdata(info: ContentRibbonModel?) {
        checkBGHome()
        if (info != null) {
            minInfo = info
            val cmService = ApiUtils.createCmService(context)
            val imageDTOCall = cmService.getFullInfoMovie(info.id)
            imageDTOCall.enqueue(object : Callback<MovieDetails?> {
                override fun onResponse(
                    call: Call<MovieDetails?>,
                    response: Response<MovieDetails?>,
                ) {
                    // Only a successful HTTP status updates the view. An error status, or
                    // onFailure, keeps whatever details were shown before.
                    if (response.isSuccessful) {
                        isReloadDetails = true
                        // initDataDetails is a suspend function, so it is started in a new
                        // MainScope coroutine on the main thread. A null body makes info!! throw
                        // inside initDataDetails, where the catch logs it and leaves movieDetails
                        // unchanged.
                        MainScope().launch {
                            initDataDetails(response.body())
                        }
                    }
                }

                override fun onFailure(call: Call<MovieDetails?>, t: Throwable) {}
            })
            // Any exception thrown while loadPromotion builds or enqueues its request is logged
            // here, so it cannot stop initdata from returning normally.
            try {
                loadPromotion()
            } catch (e: Exception) {
                printLog(e)
            }
        }
    }

    /**
     * Repeats initdata with the stored ribbon item. It therefore needs minInfo to have been set by
     * an earlier initdata call. It is used after sign-in, after buying a package and after payment
     * flows.
     */
    fun reloadData() {
        initdata(minInfo)
    }

    /**
     * A logged-in kid profile gets the kid gradients on both bottom overlays and the start
     * overlay. Every other state gets the default gradients.
     */
    private fun checkBGHome() {
        if (context.isLogged() && context.isKid()) {
            binding.viewBgBottom.background =
                asDrawable(R.drawable.bg_gradient_bottom_home_kid, context)
            binding.viewBgBottomPromotion.background =
                asDrawable(R.drawable.bg_gradient_bottom_home_kid, context)
            // viewBGStart is nullable in the binding, so only some layout variants contain it. The
            // safe call skips it where it is absent.
            binding.viewBGStart?.background =
                asDrawable(R.drawable.bg_spotlight_start_home_kid, context)
        } else {
            binding.viewBgBottom.background =
                asDrawable(R.drawable.bg_gradient_botton_to_top, context)
            binding.viewBgBottomPromotion.background =
                asDrawable(R.drawable.bg_gradient_botton_to_top, context)
            binding.viewBGStart?.background =
                asDrawable(R.drawable.bg_left_to_righ_tb, context)
        }
    }

    /**
     * Before any details have loaded, reading movieDetails throws. That exception is caught and
     * logged, so calling this early has no effect.
     */
    fun reloadButton(id: String) {
        try {
            if (id == movieDetails.titleID) {
                btnRecent?.initData()
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Creates a new button on every read, so each access returns a different instance; callers
     * keep it in a local val. Tablets get 40dp start and end padding, while phones use the
     * button's mobile width.
     */
    private val buttonHorizontalLight: GLXButtonHorizontalLight
        get() {
            val btn = GLXButtonHorizontalLight(context)
            if (ScreenUtils.isTablet1(context)) {
                btn.setPaddingButton(
                    context.dpToPixel(40).toInt(), 0, context.dpToPixel(40).toInt(), 0
                )
            } else {
                btn.setWidthMobile()
            }
            return btn
        }

    /**
     * Bordered counterpart of buttonHorizontalLight, used for the rent button in the TVOD offer
     * flow, with the same tablet padding and phone width rule.
     */
    private fun getButtonHorizontalBorderLight(): GLXButtonHorizontalBorderLight {
        val btn = GLXButtonHorizontalBorderLight(context)
        if (ScreenUtils.isTablet1(context)) {
            btn.setPaddingButton(
                context.dpToPixel(40).toInt(), 0, context.dpToPixel(40).toInt(), 0
            )
        } else {
            btn.setWidthMobile()
        }
        return btn
    }

    /**
     * Chooses the tablet or phone arrangement. It is called once per details load and again from
     * the offer callbacks. Exceptions such as a failed LayoutParams cast are logged, and in that
     * case the buttons may be only partly placed.
     */
    internal fun addGroupButton(
        btnMyList: GLXButtonMyList?,
        btnPlay: GLXButtonHorizontalLight,
        btnMobile: GLXButtonHorizontalBorderLight? = null,
        btnInfo: GLXButton,
    ) {
        try {
            if (ScreenUtils.isTablet1(context)) {
                addGroupButtonTablet(btnMyList, btnPlay, btnMobile, btnInfo)
            } else {
                addGroupButtonMobile(btnMyList, btnPlay, btnMobile, btnInfo)
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }

    @Synchronized
    private fun addGroupButtonMobile(
        btnMyList: GLXButtonMyList?,
        btnPlay: GLXButtonHorizontalLight,
        btnMobile: GLXButtonHorizontalBorderLight? = null,
        btnInfo: GLXButton,
    ) {
        // CONTAINER
        val llbutton = ViewUtils.getConstraintLayout(context)
        // The constraints below refer to views by id, so every view in the row gets a fresh
        // generated id on each call.
        llbutton.id = View.generateViewId()
        btnInfo.id = View.generateViewId()
        btnMyList?.id = View.generateViewId()
        btnPlay.id = View.generateViewId()
        btnMobile?.id = View.generateViewId()
        // A button may still sit in an earlier container. ViewGroup.addView throws
        // IllegalStateException for a child that already has a parent, so each button is detached
        // first.
        btnMyList.removeSelf()
        btnPlay.removeSelf()
        btnInfo.removeSelf()
        if (btnMobile != null) {
            btnMobile.removeSelf()
        }
        // The buttons are added before their LayoutParams are cast. addView makes the parent give
        // each child ConstraintLayout.LayoutParams, which is what the casts below expect.
        if (btnMyList != null) {
            llbutton.addView(btnMyList)
        }
        llbutton.addView(btnInfo)
        llbutton.addView(btnPlay)
        if (btnMobile != null) {
            llbutton.addView(btnMobile)
        }
        btnInfo.setTextSize(10f)
        btnMyList?.setTextSize(10f)
        // Applies the 10f text size again after btnMyList has been laid out, in addition to
        // setting it immediately above.
        if (btnMyList != null) {
            btnMyList.afterLayout {
                btnInfo.setTextSize(10f)
                btnMyList.setTextSize(10f)
            }
        }
        if (btnMyList != null) {
            btnMyList.setPaddingStartEnd(0, 0)
        }
        btnInfo.setPaddingStartEnd(0, 0)

        // With no btnMyList, play starts at the row's start edge instead. Every button is pinned
        // to the row's top and bottom, so all of them are centred vertically.
        if (btnMyList != null) {
            val params = btnMyList.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = llbutton.id
            params.topToTop = llbutton.id
            params.bottomToBottom = llbutton.id
            btnMyList.layoutParams = params
        }
        val infoParams = btnInfo.layoutParams as ConstraintLayout.LayoutParams
        infoParams.endToEnd = llbutton.id
        infoParams.topToTop = llbutton.id
        infoParams.bottomToBottom = llbutton.id
        btnInfo.layoutParams = infoParams

        val playParams = btnPlay.layoutParams as ConstraintLayout.LayoutParams
        // Example: without a rent button, play spans from my-list's end to info's start. With a
        // rent button, play ends at the rent button's start, and the rent button spans from play's
        // end to info's start.
        playParams.endToStart = btnMobile?.id ?: btnInfo.id
        playParams.topToTop = llbutton.id
        playParams.bottomToBottom = llbutton.id
        playParams.startToEnd = btnMyList?.id ?: llbutton.id
        btnPlay.layoutParams = playParams
        if (btnMobile != null) {
            val mobileParams = btnMobile.layoutParams as ConstraintLayout.LayoutParams
            mobileParams.endToStart = btnInfo.id
            mobileParams.topToTop = llbutton.id
            mobileParams.bottomToBottom = llbutton.id
            mobileParams.startToEnd = btnPlay.id
            btnMobile.layoutParams = mobileParams
        }
        // Removes the previous buttons first. When a rent button is present, the
        // layout_horizontal_tvod view is added before the row, and margins of 3 separate play from
        // the rent button.
        binding.llBotton.removeAllViews()
        if (btnMobile != null) {
            btnMobile.setMarginStartEnd(3, 0)
            btnPlay.setMarginStartEnd(0, 3)
            val tvodLayout =
                LayoutInflater.from(context).inflate(R.layout.layout_horizontal_tvod, null)
            binding.llBotton.addView(tvodLayout)
        }
        binding.llBotton.addView(llbutton)
    }

    /**
     * Tablet version. Play, plus the rent button when present, goes in binding.llBotton. My-list
     * and info go in llRecentInfo, which is placed in binding.llRecent. If llRecentInfo is still
     * null, the safe calls skip those two buttons.
     */
    private fun addGroupButtonTablet(
        btnMyList: GLXButtonMyList?,
        btnPlay: GLXButtonHorizontalLight,
        btnMobile: GLXButtonHorizontalBorderLight? = null,
        btnInfo: GLXButton,
    ) {
        // REMOVE ALL
        btnMyList.removeSelf()
        btnPlay.removeSelf()
        btnInfo.removeSelf()
        if (btnMobile != null) {
            btnMobile.removeSelf()
        }

        // ADD ALL
        binding.llBotton.removeAllViews()
        // llRecent is cleared before llRecentInfo is added back at the end. Because llRecentInfo
        // may already be a child of llRecent from an earlier call, this removal keeps addView from
        // throwing.
        binding.llRecent?.removeAllViews()
        llRecentInfo?.removeAllViews()
        llRecentInfo?.addView(btnMyList)
        llRecentInfo?.addView(btnInfo)
        binding.llBotton.addView(btnPlay)

        if (btnMobile != null) {
            binding.llBotton.addView(btnMobile)
            btnMobile.setMarginStartEnd(8, 0)
            btnPlay.setMarginStartEnd(0, 8)
        }
        binding.llRecent?.addView(llRecentInfo)
    }

    /**
     * Renders a details response. It stores movieDetails, clears both button areas, builds the
     * buttons for the title's price and entitlement state, loads the background and title images,
     * and fills the metadata. Every step runs inside one try block, so an exception keeps the
     * steps already applied, skips the rest and is only logged.
     */
    suspend fun initDataDetails(info: MovieDetails?) {
        val isTablet = ScreenUtils.isTablet1(context)
        try {
            // When there is no live HomeActivity, or it is finishing, nothing changes, not even
            // movieDetails.
            if (HomeActivity.mActivity != null && !HomeActivity.mActivity!!.isFinishing) {
                movieDetails = info!!
                binding.tvAgeWarning?.text = checkNull(info.getContentRating())
                binding.tvDes?.text = info.getDisambiguatingDescription()

                // Clearing happens before any button is built. While a TVOD offer request is
                // pending, the spotlight therefore shows no buttons from the previous title.
                binding.llBotton.removeAllViews()
                binding.llRecent?.removeAllViews()

                // Missing fields become empty strings for the GLXButtonMyList constructor.
                val titleID = info.getTitleID() ?: ""
                val alternateName = info.getAlternateName() ?: ""
                val type = info.getType() ?: ""
                // Index 0 is read only when present; an empty country or genre list yields "".
                val country = info.getCountryOfOrigin()?.getOrNull(0) ?: ""
                val genre = info.getGenre()?.getOrNull(0) ?: ""
                val nameMovie = alternateName
                // On add-to-list, tracks a wishlist event with contentPriceFlyerLib and the
                // currency "VND", then opens sign-in if the user is not logged in. Here a
                // successful sign-in does nothing, whereas the play button's sign-in reloads the
                // data.
                val callBack: GLXButtonMyList.EventButton =
                    object : GLXButtonMyList.EventButton {
                        override fun onClickAddMyList() {
                            TrackingAdjust.getInstance().addToWishList(
                                contentPriceFlyerLib,
                                info.getType(),
                                info.getTitleID(),
                                nameMovie,
                                "VND"
                            )
                            val isLogin = AccountManager.isLogin(context)
                            if (!isLogin) {
                                val signInDialog = SignInDialog().newInstance(object : LiteSignInUp.CallBack {
                                    override fun onSignInSuccess() {}
                                })
                                signInDialog.show(
                                    HomeActivity.mFragmentManager!!, "subsctionfragment"
                                )
                            }
                        }
                    }
                // Built with the title's id, name, type, first country and first genre. It gets
                // 3dp horizontal text padding, a 24 by 24 icon, white text and a hidden progress
                // indicator. initData is then called on it.
                btnRecent = GLXButtonMyList(
                    context, titleID, alternateName, type, country, genre, listener = callBack
                )
                btnRecent!!.setPaddingText(
                    ScreenUtils.dpToPxInt(context, 3f),
                    0,
                    ScreenUtils.dpToPxInt(context, 3f),
                    0
                )
                btnRecent?.updateSize(24, 24)
                btnRecent?.showProgress(View.GONE)
                btnRecent?.setTextColor(R.color.white)
                btnRecent?.initData()

                // For logged-out users, a listener on the button's inner main view repeats the
                // same tracking and sign-in steps.
                if (!AccountManager.isLogin(context)) {
                    btnRecent!!.binding.main.setOnClickListener {
                        TrackingAdjust.getInstance().addToWishList(
                            contentPriceFlyerLib,
                            info.getType(),
                            info.getTitleID(),
                            nameMovie,
                            "VND"
                        )
                        val isLogin = AccountManager.isLogin(context)
                        if (!isLogin) {
                            val signInDialog = SignInDialog().newInstance(object : LiteSignInUp.CallBack {
                                override fun onSignInSuccess() {}
                            })
                            signInDialog.show(
                                HomeActivity.mFragmentManager!!, "subsctionfragment"
                            )
                        }
                    }
                }

                // BUTTON INFO
                val btnInfo: GLXButton = GLXButton(context)
                // The info button opens the detail screen through itemClickCallBack with the
                // ribbon item and position 0.
                btnInfo.updateSize(24, 24)
                btnInfo.setOnClickListener {
                    itemClickCallBack.onItemClick(minInfo, 0)
                }
                btnInfo.setText("Chi tiết")
                btnInfo.setTextColor(R.color.white)
                btnInfo.setImage(R.drawable.ic_info)
                btnInfo.showProgress(View.GONE)

                // Phones shrink both small buttons to 10f text; tablets keep their default size.
                if (!isTablet) {
                    btnInfo.setTextSize(10f)
                    btnRecent?.setTextSize(10f)
                }

                llRecentInfo = LinearLayout(context)
                llRecentInfo?.gravity = Gravity.CENTER
                llRecentInfo?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(context, 60f)
                )

                // TVOD has three cases, checked in order. First, when rentals exist and
                // isCantPlayTVOD1 is true, the button plays using the rental's ALID. Second, when
                // isCantPlayTVOD is true, the button starts an in-app purchase. Otherwise a
                // placeholder button waits for the offer request.
                if (info.priceType == "TVOD") {
                    if (info.getRentals() != null && AccountManager.getSubscription(context)
                            .isCantPlayTVOD1(info)
                    ) {
                        // TVOD CÒN HẠN ( XEM TIẾP )
                        val btnPlay = this.buttonHorizontalLight
                        btnPlay.setText(this.context.getString(R.string.btn_play_now))
                        btnPlay.setImage(R.drawable.ic_new_play_black)
                        btnPlay.setOnClickListener {
                            // Each handler that checks isLock also calls startLock. A second tap
                            // within the timer's 500 ms returns at once.
                            if (isLock) return@setOnClickListener
                            startLock()
                            val objectActionBuyTvod = ActionVO(
                                "playmovienow",
                                info.getTitleID(),
                                info.getAlternateName(),
                                info.getLinkAds()
                            )
                            // The ALID comes from the rental record. When getCntWatching() is
                            // present, the resume position is its getContinueAt() value converted
                            // to Long.
                            val alid: String = info.getRentals().getALID()
                            objectActionBuyTvod.ALID = alid
                            if (info.getCntWatching() != null) {
                                objectActionBuyTvod.position = info.getCntWatching().getContinueAt().toLong()
                            }
                            mCallBack.action(objectActionBuyTvod)
                        }
                        btnPlay.setBackground(1)
                        addGroupButton(btnRecent, btnPlay, null, btnInfo)

                        // Shows the coming-soon message when present. Otherwise the label is made
                        // INVISIBLE rather than GONE, so its space stays in the layout.
                        if (info.comingSoon != null) {
                            binding.tvComingSoon.text = info.comingSoon?.message
                            binding.tvComingSoon.visibility = VISIBLE
                        } else {
                            binding.tvComingSoon.visibility = INVISIBLE
                        }
                        // When there is a continue-watching record, the play label is replaced by
                        // the resume text.
                        if (info.cntWatching != null) {
                            btnPlay.setBackground(1)
                            btnPlay.setText("Xem tiếp")
                        }

                    } else if (AccountManager.getSubscription(context)
                            .isCantPlayTVOD(info)
                    ) {
                        // TVOD MÀ BẤM VÀO THUÊ NGAY
                        val btnPlay = this.buttonHorizontalLight
                        btnPlay.setText(this.context.getString(R.string.btn_play_now))
                        btnPlay.setImage(R.drawable.ic_new_play_black)
                        btnPlay.setOnClickListener {
                            if (isLock) return@setOnClickListener
                            // Each tap creates an IABClient bound to HomeActivity.mActivity, with
                            // "spotlight" as its source screen. Any buyStatus result resumes the
                            // carousel through onStopAutoScroll(false).
                            donateClient = IABClient(HomeActivity.mActivity!!, NoOpDonateClientListener())
                            donateClient?.mFromScreen = "spotlight"
                            donateClient?.mCallBack = object : IABClient.CallBack {
                                override fun buyStatus(value: Int, message: String, errorCode: String, isTrial: Int) {
                                    mCallBack.onStopAutoScroll(false)
                                }
                            }
                            donateClient!!.makePurchaseTVOD(info)
                        }
                        btnPlay.setBackground(1)
                        addGroupButton(btnRecent, btnPlay, null, btnInfo)
                    } else {
                        // TVOD MÀ CHƯA AI BẤM VÀO
                        val btnPlay = this.buttonHorizontalLight
                        // The play and rent buttons start with "..." as their label, and only play
                        // shows progress. The rent button gets a generated id so the phone layout
                        // can constrain to it.
                        btnPlay.setText("...")
                        btnPlay.showProgress(View.VISIBLE)
                        val btnRent = getButtonHorizontalBorderLight()
                        btnRent.setId(View.generateViewId())
                        btnRent.setText("...")
                        btnRent.showProgress(View.GONE)
                        // After 1000 ms, logged-in users query getOffer and logged-out users query
                        // getOffer1. Both place the buttons only on a successful response, so
                        // until then the button areas stay as cleared above.
                        postDelayed({
                            if (AccountManager.isLogin(context)) {
                                try {
                                    // btnRecent was assigned earlier in this call, so the !! holds
                                    // here.
                                    getOffer(info, btnPlay, btnRent, btnRecent!!, btnInfo)
                                } catch (e: Exception) {
                                    printLog(e)
                                }
                            } else {
                                try {
                                    getOffer1(info, btnPlay, btnRent, btnRecent!!, btnInfo)
                                } catch (e: Exception) {
                                    printLog(e)
                                }
                            }
                        }, 1000)
                    }
                } else {
                    // SVOD
                    val btnPlay = buttonHorizontalLight
                    // The label follows these rules. With a continue-watching record and no right
                    // to play, the button offers an upgrade. With the record and the right to
                    // play, it shows the resume label. Without the record, a logged-in user who
                    // can play sees play now, and one who cannot sees the upgrade or CTA. A
                    // logged-out user sees play now.
                    if (info.getCntWatching() != null) {
                        if (!AccountManager.getSubscription(context)
                                .isCanPlay(info.pricePackage, info)
                        ) {
                            // NÂNG CẤP GOI
                            btnPlay.setImage(R.drawable.ic_ui_icons_package)
                            // Subscribers who still have days left (isHasDay) see the upgrade
                            // text. Everyone else sees the CTA text and icon supplied by
                            // SessionApp.
                            if (AccountManager.getSubscription(context).isHasDay) {
                                btnPlay.setText("Nâng cấp gói")
                            } else {
                                btnPlay.setText(
                                    SessionApp.getInstance().getTextButtonCTABuySVOD()
                                )
                                btnPlay.setImage(
                                    SessionApp.getInstance().getIconButtonCTABuySVOD()
                                )
                            }
                        } else {
                            btnPlay.setImage(R.drawable.ic_new_play_black)
                            btnPlay.setBackground(1)
                            btnPlay.setText(
                                context.getString(
                                    R.string.str_play_next,
                                    ""
                                )
                            )
                            btnPlay.setText("Xem tiếp")
                        }
                    } else {
                        if (AccountManager.isLogin(context)) {
                            if (AccountManager.getSubscription(context)
                                    .isCanPlay(info.pricePackage, info)
                            ) {
                                btnPlay.setImage(R.drawable.ic_new_play_black)
                                btnPlay.setBackground(1)
                                btnPlay.setText(context.getString(R.string.btn_play_now))
                            } else {
                                // CHUA DANG KI GOI
                                btnPlay.setImage(R.drawable.ic_ui_icons_package)
                                if (AccountManager.getSubscription(context).isHasDay) {
                                    btnPlay.setText("Nâng cấp gói")
                                } else {
                                    btnPlay.setText(
                                        SessionApp.getInstance().getTextButtonCTABuySVOD()
                                    )
                                    btnPlay.setImage(
                                        SessionApp.getInstance().getIconButtonCTABuySVOD()
                                    )
                                }
                            }
                        } else {
                            // NON LOGIN
                            btnPlay.setImage(R.drawable.ic_new_play_black)
                            btnPlay.setBackground(1)
                            btnPlay.setText(context.getString(R.string.btn_play_now))
                        }
                    }

                    // BUTTON ON CLICK
                    btnPlay.setOnClickListener {
                        // A tap on this button follows these rules. A logged-in user plays when
                        // the title is AVOD or the subscription allows it. A logged-in user who
                        // cannot play is shown the subscription plans. A logged-out user gets
                        // sign-in, and after a successful sign-in the data is reloaded.
                        if (isLock) return@setOnClickListener
                        startLock()
                        if (AccountManager.isLogin(context)) {
                            if (info.priceType == "AVOD" || AccountManager.getSubscription(
                                    context
                                ).isCanPlay(info.pricePackage, info)
                            ) {
                                val objectActionSVOD = ActionVO(
                                    "playmovienow",
                                    info.getTitleID(),
                                    info.getAlternateName(),
                                    info.getLinkAds()
                                )
                                // TV series take their ALID from getALID1SpotLight. All other
                                // types use getALID.
                                if (info.type == "tvseries") {
                                    objectActionSVOD.ALID = StringUtils.getALID1SpotLight(
                                            context,
                                            info
                                        )
                                } else {
                                    objectActionSVOD.ALID = StringUtils.getALID(context, info)
                                }
                                // The resume position is set only when a continue-watching record
                                // exists. Otherwise the position stays at ActionVO's default.
                                if (info.getCntWatching() != null) {
                                    objectActionSVOD.position = info.getCntWatching().getContinueAt().toLong()
                                }
                                try {
                                    mCallBack.action(objectActionSVOD)
                                } catch (e: Exception) {
                                    printLog(e)
                                }
                            } else {
                                try {
                                    // When the "is_kids" preference is true, a password dialog
                                    // must be passed before the plans open.
                                    if (SFUtils(context).getBoolean("is_kids")) {
                                        val passwordDialog = PasswordDialog()
                                        val mPasswordConfirmDialog = passwordDialog.newInstance(
                                            context.getString(
                                                R.string.complete_the_password_confirmation_to_proceed_with_the_payment
                                            ), "", "Hủy", "Đồng ý"
                                        )
                                        mPasswordConfirmDialog.setCallBack(object : PasswordDialog.CallBack {
                                            override fun exit() {}

                                            // ok() passes NONE to biometricSuccess, so a password
                                            // entry and a biometric match both dismiss the dialog
                                            // and open the plans.
                                            override fun ok() = biometricSuccess(BiometricManager.BiometricType.NONE)

                                            override fun biometricSuccess(type: BiometricManager.BiometricType) {
                                                mPasswordConfirmDialog.dismiss()
                                                // Inside the anonymous object, this is the callback,
                                                // so the view is named as this@SpotLightView. At the
                                                // else branch, plain this inside the lambda already
                                                // refers to the view.
                                                showSubscriptionPlan(info, this@SpotLightView, type)
                                            }
                                        })
                                        mPasswordConfirmDialog.show(HomeActivity.mActivity!!.supportFragmentManager, "")
                                    } else {
                                        showSubscriptionPlan(info, this, BiometricManager.BiometricType.NONE)
                                    }
                                } catch (e: Exception) {
                                    printLog(e)
                                }
                            }
                        } else {
                            // A successful sign-in calls reloadData, which fetches the details
                            // again and rebuilds the button for the new login state.
                            val signInDialog = SignInDialog().newInstance(object : LiteSignInUp.CallBack {
                                override fun onSignInSuccess() {
                                    reloadData()
                                }
                            })
                            try {
                                signInDialog.show(
                                    HomeActivity.mFragmentManager!!, "subsctionfragment"
                                )
                            } catch (e: Exception) {
                                printLog(e)
                            }
                        }
                    }
                    // Unlike TVOD, this branch places its buttons right away without waiting for
                    // any offer request.
                    addGroupButton(btnRecent, btnPlay, null, btnInfo)

                    if (info.comingSoon != null) {
                        binding.tvComingSoon.text = info.comingSoon?.message
                        binding.tvComingSoon.visibility = VISIBLE
                    } else {
                        binding.tvComingSoon.visibility = INVISIBLE
                    }
                }

                // BACKGROUND
                val uri = info.getImage()?.titleSpotlightVn?.let {
                    // Title artwork comes from titleSpotlightVn through the WebP 16:9 URL builder
                    // and crossfades into ivTitle.
                    ImageUtils.imageUrlBuildWebP169(it)
                }

                // Tablets load the background from the ribbon item's spotlight image at width
                // 1920. Phones use the details' spotlight image at width 720, with a portrait
                // placeholder and error image.
                if (ScreenUtils.isTablet1(context)) {
                    val U1 = minInfo.image?.spotlight?.let {
                        ImageUtils.imageUrlBuildCustom(it, 1920)
                    }
                    Glide.with(context).load(U1).apply(ImageUtils.getRequestOptionsHorizontal())
                        .placeholder(R.drawable.ic_empty_poster_l).error(
                            R.drawable.ic_empty_poster_l
                        ).into(binding.ivImage)
                } else {
                    val U2 = info.getImage()?.spotlight?.let {
                        ImageUtils.imageUrlBuildCustom(it, 720)
                    }
                    Glide.with(context).load(U2).apply(ImageUtils.getRequestOptionsVericalNoholder())
                        .placeholder(R.drawable.spotlight_375_x_562)
                        .error(R.drawable.spotlight_375_x_562)
                        .into(binding.ivImage)
                }
                // Tapping the background opens the same detail screen as the info button.
                binding.ivImage.setOnClickListener {
                    itemClickCallBack.onItemClick(minInfo, 0)
                }

                Glide.with(context).load(uri)
                    .apply(ImageUtils.getRequestOptionsNoHolderNoError())
                    .transition(
                        DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)
                    )
                    .into(binding.ivTitle)
                binding.tvPublish.text = info.getDatePublished()
                binding.tvDuration.text = info.getDuration()
                // Tablets show the rating, genre and duration, each with its dot only when the
                // value is non-empty, and always hide the audio icon.
                if (isTablet) {
                    if (info.getContentRating() != null && info.getContentRating().length != 0) {
                        binding.tvRating.text = info.getContentRating()
                        binding.tvRating.visibility = VISIBLE
                        binding.dotRating.visibility = VISIBLE
                    } else {
                        binding.tvRating.visibility = GONE
                        binding.dotRating.visibility = GONE
                    }
                    // Only the first genre is shown. A null or empty list hides both the genre
                    // text and its dot.
                    if (info.getGenre() == null || info.getGenre().size == 0) {
                        binding.tvGennes.visibility = GONE
                        binding.dotGennes.visibility = GONE
                    } else {
                        binding.tvGennes.visibility = VISIBLE
                        binding.dotGennes.visibility = VISIBLE
                        binding.tvGennes.text = info.getGenre().get(0)
                    }
                    if (info.getDuration() != null && info.getDuration().length != 0) {
                        binding.tvDuration.visibility = VISIBLE
                        binding.dotDuration.visibility = VISIBLE
                        binding.tvDuration.text = info.getDuration()
                    } else {
                        binding.tvDuration.visibility = GONE
                        binding.dotDuration.visibility = GONE
                    }
                    binding.dotAudio.visibility = GONE
                    binding.ivAudio.visibility = GONE
                } else {
                    // On phones the rating follows the same rule as on tablets, but the duration
                    // text keeps its layout visibility.
                    if (info.getContentRating() != null && info.getContentRating().length != 0) {
                        binding.tvRating.text = info.getContentRating()
                        binding.tvRating.visibility = VISIBLE
                        binding.dotRating.visibility = VISIBLE
                    } else {
                        binding.tvRating.visibility = GONE
                        binding.dotRating.visibility = GONE
                    }
                    if (info.getGenre() == null || info.getGenre().size == 0) {
                        binding.tvGennes.visibility = GONE
                        binding.dotGennes.visibility = GONE
                    } else {
                        binding.tvGennes.visibility = VISIBLE
                        // On phones the genre dot stays hidden even when a genre is shown.
                        binding.dotGennes.visibility = GONE
                        binding.tvGennes.text = info.getGenre().get(0)
                    }
                }
                // AUDIO DOLBY
                if (info.getAudioQuality() != null && info.getAudioQuality().size > 0 && Utilities.isDolbyAc4()) {
                    for (s in info.getAudioQuality()) {
                        val s1 = s.lowercase(Locale.getDefault())
                        if (s1 == "dolbyac4" || s == "DolbyAC4") {
                        }
                    }
                }
                binding.tvQuantity.text = info.getVideoQuality()
                // The like count is hidden by default. It appears only when the playerLikeMarker
                // config is on and totalLike is non-empty.
                binding.dotNumberLike.visibility = GONE
                binding.layoutNumberLike.visibility = GONE
                if (isOnConfig(SessionManager.getInstance().sessionConfigApp.playerLikeMarker) && info.getTotalLike() != null && info.getTotalLike().length > 0) {
                    binding.dotNumberLike.visibility = VISIBLE
                    binding.layoutNumberLike.visibility = VISIBLE
                    binding.tvNumberLike.text = info.getTotalLike()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            printLog(e)
        }
    }

    /**
     * Opens the subscription plan dialog with the title's type, name and id, each passed through
     * checkNull, plus the biometric type used to confirm. After a package is bought, the given
     * view reloads its data.
     */
    internal fun showSubscriptionPlan(
        details: MovieDetails,
        view: SpotLightView,
        type: BiometricManager.BiometricType
    ) {
        DialogDelegate.showSubscriptionPlanDialog(
            fragmentManager = HomeActivity.mActivity!!.supportFragmentManager,
            args = SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                afContentType = checkNull(details.type),
                afContentName = checkNull(details.alternateName),
                afContentID = checkNull(details.titleID),
                biometricType = type
            ),
            callbackBuyPackage = { view.reloadData() }
        )
    }

    /**
     * Last offer returned by loadPromotion for a logged-in user. It is kept even when that offer
     * has no promotions.
     */
    var promotion: Offer? = null
    /**
     * Created on each attach to a HomeActivity and unregistered on detach. The payment helpers do
     * nothing while it is null.
     */
    private var paymentWithVoucherManager: PaymentWithVoucherManager? = null
    /**
     * Unregisters before the superclass detach, so the manager bound to this attachment is
     * released with it.
     */
    override fun onDetachedFromWindow() {
        paymentWithVoucherManager?.unregister()
        super.onDetachedFromWindow()
    }

    /**
     * Reads the private lateinit activity. setHomeActivity must therefore have been called before
     * the view is attached, or this throws.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initPaymentWithVoucherManager(activity, null)
    }

    private lateinit var activity: Activity
    fun setHomeActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * Only a HomeActivity gets a manager. Any earlier manager is unregistered first, so one
     * attachment holds one registration. The lifecycle observer is added to the view tree's
     * lifecycle owner when one exists.
     */
    private fun initPaymentWithVoucherManager(
        activity: Activity,
        lifecycleOwner: LifecycleOwner?
    ) {
        if (activity is HomeActivity) {
            paymentWithVoucherManager?.unregister()
            val activityResultRegistry = activity.activityResultRegistry
            // A random UUID in the key gives each attachment its own activity-result registration,
            // so repeated attaches do not reuse one key.
            val registryKey = "ResultForSpotLight ${UUID.randomUUID()}"
            paymentWithVoucherManager = PaymentWithVoucherManager(
                activity,
                activityResultRegistry,
                registryKey
            )
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(paymentWithVoucherManager!!)
        }
    }

    /**
     * Posts the JSON {"eventPage":"detail","titleId":<id>} to the payment service. On success it
     * hides play's progress, places play, rent, my-list and info through addGroupButton, and
     * relabels play for digital cinema. The offer body itself is not read here.
     */
    private fun getOffer(
        data: MovieDetails,
        glxButtonHorizontal: GLXButtonHorizontalLight,
        glxButtonMobile: GLXButtonHorizontalBorderLight?,
        btnMyList: GLXButtonMyList?,
        btnInfo: GLXButton,
    ) {
        try {
            val isTablet1 = ScreenUtils.isTablet1(context)
            val jsonObject = JSONObject()
            try {
                jsonObject.put("eventPage", "detail")
                jsonObject.put("titleId", data.getTitleID())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val jsonString = jsonObject.toString()
            val body: RequestBody =
                jsonString.toRequestBody("application/json".toMediaTypeOrNull())
            val apiService = ApiUtils.createPaymentService(context)
            val call = apiService.getOffer(body)
            call.enqueue(object : Callback<Offer> {
                override fun onResponse(call: Call<Offer>, response: Response<Offer>) {
                    // A non-successful status or a network failure leaves the placeholder play
                    // button unplaced.
                    if (response.isSuccessful) {
                        glxButtonHorizontal.showProgress(View.GONE)
                        addGroupButton(btnMyList, glxButtonHorizontal, glxButtonMobile, btnInfo)
                        checkButtonDigitalCinema(glxButtonHorizontal)
                    }
                }

                override fun onFailure(call: Call<Offer>, t: Throwable) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
            printLog(e)
        }
    }

    /**
     * Set to true after every successful details response.
     */
    var isReloadDetails = false
    /**
     * Passed as the price to the wishlist tracking event. It stays "" unless another class in the
     * package assigns it.
     */
    internal var contentPriceFlyerLib: String = ""
    var isOffApplyPro = false
    /**
     * Keeps the dialog in maintenanceConfirmDialog so that the dialog's close callback can dismiss
     * that same instance.
     */
    fun showMaintainPopup() {
        try {
            maintenanceConfirmDialog = MaintenanceConfirmDialog.newInstance(context!!.getString(R.string.notification),
                context!!.getString(R.string.the_feature_is_under_maintenance_please_try_again_later),
                object : MaintenanceConfirmDialog.EventDialog {
                    override fun onClickClose() {
                        maintenanceConfirmDialog?.dismiss()
                    }
                }
            )
            maintenanceConfirmDialog?.show(HomeActivity.mFragmentManager)
        } catch (e: Exception) {
            printLog(e)
        }
    }


    private var maintenanceConfirmDialog: MaintenanceConfirmDialog? = null
    private var listChildPackageTVODDialog: ListChildPackageTVODDialog? = null
    /**
     * With TVOD payment switched off in config, the method only shows the maintenance popup. When
     * combo TVOD is on and checkTVODRequirePayment returns false for the current title, the
     * child-package dialog opens first. In every other case payment starts directly. The method
     * needs movieDetails to be loaded.
     */
    internal fun startBuyTVOD(tvodOfferBean: TvodOfferBean, biometricType: String = "") {
        if (!isOnConfig(SessionManager.getInstance().sessionConfigApp.paymentTvod)) {
            showMaintainPopup()
            return
        }

        if (isOnConfig(SessionManager.getInstance().sessionConfigApp.paymentComboTvod)) {
            if (!SessionManager.getInstance().checkTVODRequirePayment(movieDetails.titleID)) {
                showListChildPackageTVODDialog(tvodOfferBean, movieDetails, object : ListChildPackageTVODDialog.EventDialog {
                    override fun onPaymentCurTVOD() {
                        startPaymentTVOD(tvodOfferBean, movieDetails, biometricType)

                    }

                    override fun onPaymentUpSale(data: UpSalesOfferModel) {
                        doPaymentUpSale(data, biometricType)
                    }
                    override fun onDismiss() {
                        super.onDismiss()
                        // Resumes the carousel that showListChildPackageTVODDialog paused with
                        // onStopAutoScroll(true).
                        mCallBack.onStopAutoScroll(false)
                    }
                })
            } else {
                startPaymentTVOD(tvodOfferBean, movieDetails, biometricType)
            }
        } else {
            startPaymentTVOD(tvodOfferBean, movieDetails, biometricType)
        }
    }

    /**
     * Pauses auto-scroll, dismisses any earlier dialog of this kind, and shows a new one. It
     * passes the source "spotlight", the title name, the ALID, the title id and the price
     * formatted in VND.
     */
    private fun showListChildPackageTVODDialog(
        tvodOfferBean: TvodOfferBean,
        movieDetails: MovieDetails,
        dialogInterface: ListChildPackageTVODDialog.EventDialog
    ) {
        mCallBack.onStopAutoScroll(true)
        listChildPackageTVODDialog?.dismiss()
        listChildPackageTVODDialog = ListChildPackageTVODDialog.newInstance(
            ListChildPackageTVODDialog.ArgumentChildPackageTVOD(
                "spotlight",
                movieDetails.getAlternateName(),
                checkNull(tvodOfferBean.getALID()),
                movieDetails.getTitleID(),
                StringUtils.priceToStringVND(tvodOfferBean.getPrice().toDouble()),
            ),
            dialogInterface
        )
        listChildPackageTVODDialog?.show(HomeActivity.mFragmentManager)
    }


    /**
     * Both success callbacks of the up-sell payment go to the same handler. If no manager exists,
     * for example before attachment, nothing happens.
     */
    private fun doPaymentUpSale(data: UpSalesOfferModel, biometricType: String = "") {
        paymentWithVoucherManager?.startPaymentUpSell(
            data,
            movieDetails,
            "spotlight",
            biometricType,
            {
                onPaymentSuccessWatchMovieDetail(movieDetails)
            },
            {
                onPaymentSuccessWatchMovieDetail(movieDetails)
            }
        )
    }

    /**
     * Sends a "refresh_home" action that carries only the title's ad link. It then opens the
     * detail screen for the current ribbon item.
     */
    private fun onPaymentSuccessWatchMovieDetail(movieDetails: MovieDetails) {
        val playActionVO = ActionVO(
            "refresh_home",
            "", "",
            movieDetails.linkAds
        )
        mCallBack.action(playActionVO)
        // load detail fragment từ ribbon
        itemClickCallBack.onItemClick(minInfo, 0)
    }

    /**
     * Starts a TVOD payment labelled with the source "spotlight". On watch-later it redraws and
     * then refetches. On watch-now it opens the detail screen. On cancel it redraws from the same
     * details, which rebuilds the buttons for the unchanged rental state.
     */
    private fun startPaymentTVOD(
        tvodOfferBean: TvodOfferBean,
        movieDetails: MovieDetails,
        biometricType: String
    ) {
        paymentWithVoucherManager?.startPaymentTVOD(
            fromScreen = "spotlight",
            titleId = checkNull(movieDetails.getTitleID()),
            movieName = checkNull(movieDetails.getAlternateName()),
            type = checkNull(movieDetails.getType()),
            aLID = checkNull(tvodOfferBean.getALID()),
            urlBanner = movieDetails.getImage().posterPortrait,
            digitalCinema = movieDetails.digitalCinema,
            biometricType = biometricType,
            onWatchLater = {
                try {
                    // Both coroutines go to the main thread in launch order. The first redraws
                    // from the details already held; the second calls reloadData, which redraws
                    // again when the fresh response arrives.
                    MainScope().launch {
                        initDataDetails(movieDetails)
                    }
                    MainScope().launch {
                        reloadData()
                    }
                } catch (ex: Exception) {
                    printLog(ex)
                }

            },
            onWatchMovieDetail = {
                onPaymentSuccessWatchMovieDetail(movieDetails)
            },
            onCancel = {
                MainScope().launch {
                    // On cancel the view is redrawn from the same details, which rebuilds the
                    // buttons for the unchanged rental state.
                    initDataDetails(movieDetails)
                }

            }
        )
    }


    /**
     * After a rental purchase, this method refetches the details and asks the ribbon owner to
     * refresh rentals. It shows a confirmation dialog whose confirm button opens the detail
     * screen, and sends a "refreshRental" action with the title's ALID.
     */
    fun buySuccess(tvdOffferBean: TvodOfferBean) {
        try {
            initdata(minInfo)
            // The REFRESH_RENTAL action is sent with an empty ContentRibbonModel and position 0.
            itemClickCallBack.onAction(
                ItemClickCallBack.Action.REFRESH_RENTAL,
                ContentRibbonModel(),
                0
            )
            val confirmDialog = ConfirmDialog()
                .newInstance(
                    "Thuê phim thành công", "" + context
                        .getString(R.string.str_rental_description),
                    "Để sau", "Xem ngay"
                )
            confirmDialog.setCallBack(object : ConfirmDialog.CallBack {
                override fun ok() {
                    confirmDialog.dismiss()
                    itemClickCallBack.onItemClick(minInfo, 0)
                }

                override fun exit() {
                    confirmDialog.dismiss()
                }
            })
            try {
                // The confirmation dialog is shown only when HomeActivity has a fragment manager.
                // Otherwise the rental actions still run.
                val fragmentManager = HomeActivity.mFragmentManager
                if (fragmentManager != null) {
                    confirmDialog.show(fragmentManager, "confirmbuytvodSuccess")
                }
            } catch (e: Exception) {
                printLog(e)
            }
            val actionTVOD = ActionVO(
                "refreshRental",
                movieDetails.titleID,
                movieDetails.alternateName,
                movieDetails.linkAds
            )
            actionTVOD.ALID = StringUtils.getALID1(context, movieDetails)
            mCallBack.action(actionTVOD)
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Logged-out counterpart of getOffer. It calls getOfferWhenNotLogged1 with the title id and
     * "homepage", and a success places the buttons in the same way.
     */
    private fun getOffer1(
        data: MovieDetails,
        glxButtonHorizontal: GLXButtonHorizontalLight,
        glxButtonMobile: GLXButtonHorizontalBorderLight?,
        btnMyList: GLXButtonMyList?,
        btnInfo: GLXButton,
    ) {
        try {
            val isTablet1 = ScreenUtils.isTablet1(context)
            val jsonObject = JSONObject()
            try {
                jsonObject.put("eventPage", "detail")
                jsonObject.put("titleId", data.getTitleID())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val apiService = ApiUtils.createPaymentService(context)
            // This call uses only the title id and the "homepage" page name as its arguments.
            val call: Call<OfferWNotLogInBean> =
                apiService.getOfferWhenNotLogged1(data.getTitleID(), "homepage")
            call.enqueue(object : Callback<OfferWNotLogInBean> {
                override fun onResponse(
                    call: Call<OfferWNotLogInBean>,
                    response: Response<OfferWNotLogInBean>,
                ) {
                    if (response.isSuccessful) {
                        glxButtonHorizontal.showProgress(View.GONE)
                        addGroupButton(btnMyList, glxButtonHorizontal, glxButtonMobile, btnInfo)
                        checkButtonDigitalCinema(glxButtonHorizontal)
                    }
                }

                override fun onFailure(call: Call<OfferWNotLogInBean>, t: Throwable) {}
            })
        } catch (e: Exception) {
            printLog(e)
        }
    }

    /**
     * Sets the click guard and restarts the 500 ms timer whose onFinish clears it again.
     */
    fun startLock() {
        isLock = true
        glxCountDownTimer.start()
    }

    /**
     * Fills the promotion panel. A null item hides it. A Mobile item shows a campaign button that
     * leads to sign-in. An Offer item shows its first promotion's first image with a button that
     * opens the subscription plans. Any other type leaves the panel unchanged.
     */
    fun refreshSpotLight(item: Any?) {
        try {
            // The button width is the screen width at 100 percent minus twice the horizontal
            // margin. Example: if getWScreenPercent gives 1080 px and the margin is 48 px, the
            // width is 1080 − 96 = 984 px. Only the Mobile branch applies this width.
            val VIEW_WIDTH_RATIO = 100.0
            val VIEW_WIDTH_PERCENT =
                ScreenUtils.getWScreenPercent(
                    context, VIEW_WIDTH_RATIO
                ) - resources.getDimension(R.dimen.activity_horizontal_margin) * 2
            if (item == null) {
                binding.clPromotion.visibility = GONE
                return
            }
            if (item is Mobile) {
                try {
                    val imageURL = item.spotlight
                    Glide.with(context!!).load(imageURL)
                        .apply(ImageUtils.getRequestOptionsVericalNoholder())
                        .transition(
                            DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)
                        ).into(binding.ivImagePromotion)

                    // BUTTON PLAY
                    val btnPlay = buttonHorizontalLight
                    btnPlay.setText(item.buttonPromoTextVi)
                    btnPlay.setImage(0)
                    btnPlay.setW(VIEW_WIDTH_PERCENT.toInt())
                    // Logs "campaign_click_get_now" with empty parameters, then opens sign-in. A
                    // successful sign-in reloads the data, which also changes which promotion
                    // loads next.
                    btnPlay.setOnClickListener {
                        if (isLock) return@setOnClickListener
                        startLock()
                        val customParams = Bundle()
                        HomeActivity.firebaseAnalytics.logEvent("campaign_click_get_now", customParams)
                        val signInDialog = SignInDialog().newInstance(object : LiteSignInUp.CallBack {
                            override fun onSignInSuccess() {
                                reloadData()
                            }
                        })
                        try {
                            signInDialog.show(HomeActivity.mFragmentManager!!, "subsctionfragment")
                        } catch (e: Exception) {
                            printLog(e)
                        }
                    }
                    binding.llBottonPromo.removeAllViews()
                    binding.llBottonPromo.addView(btnPlay)

                    binding.clPromotion.visibility = VISIBLE
                } catch (e: Exception) {
                    printLog(e)
                    binding.clPromotion.visibility = GONE
                }
            } else if (item is Offer) {
                try {
                    // Reads the first promotion's first item image, cast to ItemImagesBean. A
                    // missing list element, null or failed cast throws, and the catch below hides
                    // the panel.
                    val imageURL =
                        (item.data!!.promotions!![0].config.itemImages[0] as PromotionsBean.ConfigBean.ItemImagesBean).mobile.spotlight
                    Glide.with(context!!).load(imageURL)
                        .apply(ImageUtils.getRequestOptionsVericalNoholder())
                        .transition(
                            DrawableTransitionOptions.withCrossFade(ImageLoadding.DUARAION_ANIMATION_IMAGE)
                        ).into(binding.ivImagePromotion)

                    // BUTTON PLAY
                    val btnPlay = buttonHorizontalLight
                    btnPlay.setText((item.data!!.promotions!![0].config.itemImages[0] as PromotionsBean.ConfigBean.ItemImagesBean).mobile.buttonPromoTextVi)
                    btnPlay.setImage(0)
                    btnPlay.setOnClickListener {
                        // The analytics event "select_promotion" carries the campaign name and is
                        // sent before startLock. A failure while logging it does not stop the
                        // purchase flow.
                        if (isLock) return@setOnClickListener
                        val customParams = Bundle()
                        try {
                            customParams.putString(
                                "content_type", item.data!!.promotions!![0].campaignName
                            )
                            HomeActivity.firebaseAnalytics.logEvent("select_promotion", customParams)
                        } catch (e: Exception) {
                            printLog(e)
                        }
                        startLock()
                        try {
                            if (SFUtils(context).getBoolean("is_kids")) {
                                val passwordDialog = PasswordDialog()
                                val mPasswordConfirmDialog = passwordDialog.newInstance(
                                    context.getString(
                                        R.string.complete_the_password_confirmation_to_proceed_with_the_payment
                                    ), "", "Hủy", "Đồng ý"
                                )
                                mPasswordConfirmDialog.setCallBack(object : PasswordDialog.CallBack {
                                    override fun exit() {}

                                    override fun ok() = biometricSuccess(BiometricManager.BiometricType.NONE)

                                    override fun biometricSuccess(type: BiometricManager.BiometricType) {
                                        mPasswordConfirmDialog.dismiss()
                                        showSubscriptionPlanFromPromotion(this@SpotLightView, type)
                                    }
                                })
                                mPasswordConfirmDialog.show(HomeActivity.mActivity!!.supportFragmentManager, "")
                            } else {
                                showSubscriptionPlanFromPromotion(this, BiometricManager.BiometricType.NONE)
                            }
                        } catch (e: Exception) {
                            printLog(e)
                        }
                    }
                    binding.llBottonPromo.removeAllViews()
                    binding.llBottonPromo.addView(btnPlay)
                    binding.clPromotion.visibility = VISIBLE
                } catch (e: Exception) {
                    printLog(e)
                    binding.clPromotion.visibility = GONE
                }
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }


    /**
     * Same dialog as showSubscriptionPlan, but it reads the title fields from view.movieDetails. A
     * promotion tap before any details have loaded throws, and the click handler logs the
     * exception.
     */
    internal fun showSubscriptionPlanFromPromotion(
        view: SpotLightView,
        type: BiometricManager.BiometricType
    ) {
        DialogDelegate.showSubscriptionPlanDialog(
            fragmentManager = HomeActivity.mActivity!!.supportFragmentManager,
            args = SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                afContentType = checkNull(view.movieDetails.type),
                afContentName = checkNull(view.movieDetails.alternateName),
                afContentID = checkNull(view.movieDetails.titleID),
                biometricType = type
            ),
            callbackBuyPackage = { view.reloadData() }
        )
    }

    /**
     * A logged-in user gets the payment offer for {"eventPage":"homepage","titleId":""}. A
     * logged-out user gets the public spotlight promotion. Both responses are passed to
     * refreshSpotLight.
     */
    private fun loadPromotion() {
        if (AccountManager.isLogin(context)) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("eventPage", "homepage")
                jsonObject.put("titleId", "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val jsonString = jsonObject.toString()
            val body: RequestBody =
                jsonString.toRequestBody("application/json".toMediaTypeOrNull())
            val apiService = ApiUtils.createPaymentService(context)
            val call = apiService.getOffer(body)
            call.enqueue(object : Callback<Offer> {
                override fun onResponse(call: Call<Offer>, response: Response<Offer>) {
                    if (response.isSuccessful) {
                        promotion = response.body()
                        // A body with a null or empty promotions list hides the panel. A
                        // non-successful status leaves the panel as it was.
                        if (!promotion?.data?.promotions.isNullOrEmpty()) {
                            refreshSpotLight(promotion)
                        } else {
                            refreshSpotLight(null)
                        }
                    }
                }

                // Only the failure message is written to the Crashlytics log, and only when the
                // message is non-null.
                override fun onFailure(call: Call<Offer>, t: Throwable) {
                    if (t.message != null) {
                        FirebaseCrashlytics.getInstance().log(t.message!!)
                    }
                }
            })
        } else {
            val apiService = ApiUtils.createPaymentService(context)
            val call = apiService.getSpotLightPromotion()
            call.enqueue(object : Callback<SpotLightPromotion> {
                override fun onResponse(
                    call: Call<SpotLightPromotion>,
                    response: Response<SpotLightPromotion>,
                ) {
                    if (response.isSuccessful) {
                        val spotLightPromotion = response.body()
                        // A successful response without mobile data leaves the panel unchanged.
                        // Only a non-successful status hides it.
                        if (spotLightPromotion != null && spotLightPromotion.data != null && spotLightPromotion.data.mobile != null) {
                            refreshSpotLight(spotLightPromotion.data.mobile)
                        }
                    } else {
                        refreshSpotLight(null)
                    }
                }

                override fun onFailure(call: Call<SpotLightPromotion>, t: Throwable) {}
            })
        }
    }

    /**
     * For a digital-cinema title, the button is relabelled as a ticket booking button, with
     * background style 2 and no icon. It needs movieDetails to be loaded.
     */
    fun checkButtonDigitalCinema(button: GLXButtonHorizontalLight) {
        if (movieDetails.digitalCinema) {
            button.setText(context.getString(R.string.str_book_tickets_now))
            button.setBackground(2)
            button.setImage(0)
        }
    }

    /**
     * Guarded by the same click lock as the buttons, so a second call within about 500 ms is
     * dropped. Otherwise it asks mCallBack to reload the spotlight.
     */
    fun buySuccesss() {
        if (isLock) return
        startLock()
        val playActionVO = ActionVO(
            "reload_spotlight", "", "",
            ""
        )
        mCallBack.action(playActionVO)
    }

    /**
     * Stores the given value in typeView.
     */
    fun updateView(type: Int) {
        typeView = type
    }
}
