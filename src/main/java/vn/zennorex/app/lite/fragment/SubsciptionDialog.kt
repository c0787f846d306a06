/*
 * Shows a full-screen dialog where the user compares subscription packages, picks one and a
 * duration, and starts a payment. onViewCreated wires the close path, the package cards, their
 * radio buttons and the action buttons, then getData posts an offer request; a successful response
 * goes to showData, which fills the comparison table and hides the columns of packages missing
 * from the offer. Choosing a package calls initData, which builds a SubscriptionAdapter over that
 * package's durations inside the slide-in panel cvDialogMobileSubsciption. Tapping a row runs
 * onItemClick and then onItemClick1, which hands the plan to PaymentWithVoucherManager.
 * currentPackage, posSelect and mCurrentSvodOfferBean are the shared selection state read at
 * payment time, and init must run before any payment so that the payment manager exists.
 */
package vn.zennorex.app.lite.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy.DataBillingSubscriptionBuyModel
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.ui.dialog.MaintenanceConfirmDialog
import vn.zennorex.app.app_new.utils.checkCodeErrorWithEventBus
import vn.zennorex.app.app_new.pref.AutoActiveManager
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.extension.getTypePackageSVODFromIndex
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.DialogSubscriptionNewBinding
import vn.zennorex.app.di.ZennoRexApplication
import vn.zennorex.app.lite.adapter.SubscriptionAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.customview.ItemOffsetDecoration
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.Offer
import vn.zennorex.app.lite.model.OfferBean.PromotionsBean
import vn.zennorex.app.lite.model.OfferBean.SvodBean
import vn.zennorex.app.lite.model.OfferBean.SvodOfferBean
import vn.zennorex.app.lite.model.OfferBean.TrialInfo
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.player.tracking.TrackingVO
import vn.zennorex.app.tracking.insider.ins_purchase_start
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * autoActive is read only by checkAutoActive, which then runs the auto-activation check for a
 * logged-in user instead of just hiding the loading layout.
 */
class SubsciptionDialog(private val autoActive: Boolean = false) : DialogFragment(),
    SubscriptionAdapter.CallBack {

    /**
     * Receives buyPackageStatus with IABClient.BUY_TVOD_SUCCESS once the payment started in
     * onItemClick1 reports success; while it is null, that success goes nowhere.
     */
    private var callBack: CallBack? = null
    /**
     * showData fills the mobile column only while this is 0, its default; any other value hides
     * vMobile even when the offer has mobile durations.
     */
    private var mType = 0
    private var mTracker: Tracker? = null
    /**
     * Holds the last successful offer response. The package buttons and btnNext read its svod
     * section, so until the first response arrives their initData call is skipped and the panel
     * opens with whatever list it already had.
     */
    private var mOffer: Offer? = null
    private var mPromotionOfferBean: PromotionsBean? = null
    /**
     * The duration that button6 and onItemClick pay for. initData sets it to the first row of the
     * chosen package and onItemClick replaces it with the tapped row.
     */
    private var mCurrentSvodOfferBean: SvodOfferBean? = null
    private var mTrackingVO: TrackingVO? = null
    private var subsciption: SubscriptionVO? = null
    /**
     * Assigned in onCreateView, so keyEventListener, the click handlers and the network callbacks
     * must not run before the view exists, or the lateinit access throws.
     */
    lateinit var binding: DialogSubscriptionNewBinding
    /**
     * Selects the close behaviour: "sign", "from_sign_in", "from_other" and "from_onboarding" send
     * the host activity to its home lobby, and any other value, including the default empty
     * string, just dismisses the dialog.
     */
    private var mFrom: String = ""
    private var mFromScreen: String = ""
    private var adapdater: SubscriptionAdapter? = null
    /**
     * Keeps the layout manager and item decoration from being attached more than once. Without it
     * each initData call would add another ItemOffsetDecoration and the row spacing would grow
     * with every package switch.
     */
    private var isset: Boolean = false
    /**
     * Index of the selected row in the current package's duration list; initData resets it to 0
     * and onItemClick moves it.
     */
    private var posSelect: Int = 0
    private var confirmDialog: ConfirmDialog? = null
    /**
     * True only when the offer's trialInfo has a non-empty title and description; showTrial shows
     * the trial row only while it is true.
     */
    private var isHasShowTrial = false
    /**
     * While true, onItemClick1 returns at once and no payment starts; within this class it changes
     * only through setCanlick.
     */
    private var isCanlick: Boolean = false
    private var donateClient: IABClient? = null
    private var trackingManager: TrackingManager? = null
    private var biometricType: BiometricManager.BiometricType = BiometricManager.BiometricType.NONE
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Package index used across the class: the card handlers set 0 for mobile, 1 for premium, 2
     * for platinum and 3 for VIP, initData uses the same numbering to pick the list, and
     * getTypePackageSVODFromIndex turns it into the payment type. The default 2 matches vPlatium
     * being highlighted in onViewCreated.
     */
    private var currentPackage = 2
    /**
     * Created in init and unregistered both there, before a replacement, and in onDestroy.
     */
    private var paymentWithVoucherManager: PaymentWithVoucherManager? = null
    private var autoActiveManager: AutoActiveManager? = null
    private var maintenanceConfirmDialog: MaintenanceConfirmDialog? = null
    /**
     * Handles Back while the dialog is not cancelable. It reacts only on ACTION_DOWN, so one press
     * acts once rather than again on ACTION_UP, and it returns true so the default Back handling
     * never runs.
     */
    private val keyEventListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // An open duration panel is closed first; its click listener fades it out.
                    // Only a second Back, with the panel gone, takes the imvClose route, which
                    // leads to btnClose and leaves the dialog.
                    if (binding.cvDialogMobileSubsciption.visibility == View.VISIBLE) {
                        binding.cvDialogMobileSubsciption.performClick()
                    } else {
                        binding.imvClose?.performClick()
                    }
                    true
                }

                else -> false
            }
        } else {
            false
        }
    }

    fun getTrackingManager(): TrackingManager? {
        return trackingManager
    }

    fun setTrackingManager(trackingManager: TrackingManager?) {
        this.trackingManager = trackingManager
    }

    fun getFirebaseAnalytics(): FirebaseAnalytics? {
        return firebaseAnalytics
    }

    fun setFirebaseAnalytics(firebaseAnalytics: FirebaseAnalytics?) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    fun getMTrackingVO(): TrackingVO? {
        return mTrackingVO
    }

    fun setMTrackingVO(mTrackingVO: TrackingVO?) {
        this.mTrackingVO = mTrackingVO
    }

    fun getCallBack(): CallBack? {
        return callBack
    }

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    fun getBiometricType(): BiometricManager.BiometricType {
        return biometricType
    }

    fun setBiometricType(biometricType: BiometricManager.BiometricType) {
        this.biometricType = biometricType
    }

    fun getMType(): Int {
        return mType
    }

    fun setMType(type: Int) {
        this.mType = type
    }

    fun getMTracker(): Tracker? {
        return mTracker
    }

    fun setMTracker(mTracker: Tracker?) {
        this.mTracker = mTracker
    }

    fun getMFrom(): String {
        return mFrom
    }

    fun setMFrom(mFrom: String) {
        this.mFrom = mFrom
    }

    fun getMFromScreen(): String {
        return mFromScreen
    }

    fun setMFromScreen(mFromScreen: String) {
        this.mFromScreen = mFromScreen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion makes a null default tracker throw here, before any of the
        // listeners below are attached.
        mTracker = (requireActivity().application as ZennoRexApplication).getDefaultTracker()!!
        ins_view_listing("subscription", "glxplay://subscriptionplan")

        // Must run before any payment can be started, because it creates the payment manager that
        // onItemClick1 uses.
        init()
        binding.btnClose.setOnClickListener {
            // Disabling the button stops a second tap from logging and routing twice; imvClose and
            // Back both end in this button's click, so they are blocked as well.
            binding.btnClose.isEnabled = false
            // A new TrackingManager is built on every tap and replaces any instance given through
            // setTrackingManager.
            trackingManager = TrackingManager(activity as Context?)
            trackingManager!!.sendLogPayment(
                "choose_method",
                "",
                "click",
                "button",
                "de-sau",
                "Để sau",
                "",
                "",
                ""
            )
            val bundle = Bundle()
            firebaseAnalytics?.logEvent(
                "introduction_payment_detail_click_later",
                bundle
            )
            // Same routing as closeSubscriptionDialog, plus the tracking above. The four named
            // values assume the host is SignInUpActivity, and the cast throws if it is not.
            when (mFrom) {
                "sign" ->
                    (activity as SignInUpActivity).openHomeWithLobby()

                "from_sign_in" ->
                    (activity as SignInUpActivity).openHomeWithLobby()

                "from_other" ->
                    (activity as SignInUpActivity).openHomeWithLobby()

                "from_onboarding" ->
                    (activity as SignInUpActivity).openHomeWithLobby()


                else -> {
                    // dismiss is called only while the dialog object still exists.
                    if (dialog != null) {
                        dismiss()
                    }

                }

            }
        }
        binding.imvClose.setOnClickListener {
            // Delegates to btnClose so tracking, the disabled state and the routing stay in one
            // handler.
            binding.btnClose?.performClick()

        }
        binding.btnMobileNew.setOnClickListener {
            TrackingAppManager.payment.addTrackingChoosePackage(
                ScreenIDUtils.getFromScreen(
                    ignoreKey = "choose_package"
                ), "mobile"
            )
            ins_purchase_start("Mobile")
            // Fades the duration panel in over 500 ms; the list inside comes from the initData
            // call after it, which runs synchronously before the first animation frame.
            AdditiveAnimator.animate(binding.cvDialogMobileSubsciption)
                .setDuration(500)
                .addEndAction {

                }
                .fadeVisibility(View.VISIBLE)
                .start()
            // Type 0 loads the mobile durations into the panel.
            mOffer?.data?.nonPromotionOffers?.svod?.let { it1 -> initData(it1, 0) }
        }
        binding.btnPremiumNew.setOnClickListener {
            TrackingAppManager.payment.addTrackingChoosePackage(
                ScreenIDUtils.getFromScreen(
                    ignoreKey = "choose_package"
                ), "premium"
            )
            ins_purchase_start("Premium")
            // Type 1 loads the premium durations, before the panel is faded in.
            mOffer?.data?.nonPromotionOffers?.svod?.let { it1 -> initData(it1, 1) }
            AdditiveAnimator.animate(binding.cvDialogMobileSubsciption)
                .setDuration(500)
                .addEndAction {

                }
                .fadeVisibility(View.VISIBLE)
                .start()

        }
        // Stays in the loading state until getData's response shows the content or an error with
        // retry.
        binding.sfLoadding?.showLoading()

        // Passing true lets showData set up the trial row once the first offer is shown; retries
        // pass false.
        getData(true)

        // Highlights the platinum card to match the default currentPackage of 2; the radio buttons
        // are not touched here.
        binding.vPlatium.setBackgroundResource(R.drawable.bg_focus_item_subscription)

        try {
            // Any exception from this tracking call or the Firebase event is swallowed, so the
            // listener setup below still runs.
            mTracker!!.send(
                HitBuilders.EventBuilder()
                    .setCategory("SVOD")
                    .setAction("Checkout")
                    .build()
            )
            firebaseAnalytics?.logEvent("introduction_payment_onboarding", Bundle())
        } catch (e: Exception) {

        }
        // Tapping the panel's own area or btnCloseSub fades the panel out and returns to the
        // package table.
        binding.cvDialogMobileSubsciption?.setOnClickListener {
            AdditiveAnimator.animate(binding.cvDialogMobileSubsciption)
                .fadeVisibility(View.GONE)
                .start()
        }
        binding.btnCloseSub?.setOnClickListener {
            AdditiveAnimator.animate(binding.cvDialogMobileSubsciption)
                .fadeVisibility(View.GONE)
                .start()
        }
        // Each card handler makes its card the only highlighted one with the only checked radio
        // button, stores its index in currentPackage and updates the trial row. Mobile and premium
        // call showTrial(true), which enables and checks the trial box when a trial exists;
        // platinum and VIP call showTrial(false).
        binding.vMobile.setOnClickListener {
            binding.vMobile.setBackgroundResource(R.drawable.bg_focus_item_subscription)
            binding.vPremium.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vPlatium.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vVip.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.rbMobile.isChecked = true
            binding.rbPlatium.isChecked = false
            binding.rbPremium.isChecked = false
            binding.rbVip.isChecked = false
            currentPackage = 0
            showTrial(true)
        }
        binding.vPremium.setOnClickListener {
            binding.vPremium.setBackgroundResource(R.drawable.bg_focus_item_subscription)
            binding.vMobile.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vPlatium.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vVip.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.rbPremium.isChecked = true
            binding.rbPlatium.isChecked = false
            binding.rbMobile.isChecked = false
            binding.rbVip.isChecked = false
            currentPackage = 1
            showTrial(true)
        }
        binding.vPlatium.setOnClickListener {
            binding.vPlatium.setBackgroundResource(R.drawable.bg_focus_item_subscription)
            binding.vPremium.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vMobile.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vVip.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.rbPlatium.isChecked = true
            binding.rbMobile.isChecked = false
            binding.rbPremium.isChecked = false
            binding.rbVip.isChecked = false
            currentPackage = 2
            binding.cbTrial.isChecked = false
            showTrial(false)
        }
        binding.vVip.setOnClickListener {
            binding.vVip.setBackgroundResource(R.drawable.bg_focus_item_subscription)
            binding.vPremium.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vPlatium.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vMobile.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.rbVip.isChecked = true
            binding.rbPlatium.isChecked = false
            binding.rbPremium.isChecked = false
            binding.rbMobile.isChecked = false
            currentPackage = 3
            binding.cbTrial.isChecked = false
            showTrial(false)
        }
        // The radio buttons forward to the card clicks, and the loop ends after one round.
        // Example: tapping rbMobile while unchecked fires this listener, vMobile.performClick sets
        // rbMobile.isChecked to true again, which is no change and fires nothing, and the other
        // radios are set to false, which their listeners ignore.
        binding.rbMobile.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.vMobile.performClick()
            }
        }

        binding.rbVip.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.vVip.performClick()
            }
        }

        binding.rbPremium.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.vPremium.performClick()
            }
        }

        binding.rbPlatium.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.vPlatium.performClick()
            }
        }
        // Shows a loading state on the button, opens the panel with the durations of
        // currentPackage and hides the loading in the animation's end action, after the 500 ms
        // fade. The tracking value is "mobile" only for package 0 and empty for any other.
        binding.btnNext.setOnClickButton {
            binding.btnNext.showLoading()
            TrackingAppManager.payment.addTrackingChoosePackage(
                ScreenIDUtils.getFromScreen(
                    ignoreKey = "choose_package"
                ), when (currentPackage) {
                    0 -> "mobile"
                    else -> ""
                }

            )
            ins_purchase_start("Premium")

            mOffer?.data?.nonPromotionOffers?.svod?.let { it1 -> initData(it1, currentPackage) }
            AdditiveAnimator.animate(binding.cvDialogMobileSubsciption)
                .setDuration(500)
                .addEndAction {
                    binding.btnNext.hideLoading()

                }
                .fadeVisibility(View.VISIBLE)
                .start()

        }

        // The whole trial row toggles the checkbox, but only while it is enabled, so the disabled
        // state that showTrial(false) sets for platinum and VIP cannot be switched on this way.
        binding.llTrial?.setOnClickListener {
            if (binding.cbTrial?.isEnabled == true) {
                binding.cbTrial?.isChecked = !(binding.cbTrial?.isChecked ?: false)
            }
        }

        // Back and outside touches no longer cancel the dialog; Back goes through
        // keyEventListener, so every way out runs the btnClose logic.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(keyEventListener)

    }

    fun getCurrentPackage(): Int {
        return currentPackage
    }

    /**
     * Changes only the stored index; card highlight, radio state and the trial row are left as
     * they are.
     */
    fun setCurrentPackage(currentPackage: Int) {
        this.currentPackage = currentPackage
    }

    /**
     * Marks "choose_package" as the current screen for tracking, which onDestroy replaces with the
     * back screen, and builds a fresh payment manager bound to the activity's result registry.
     */
    private fun init() {
        ScreenIDUtils.setCurrentAppScreenID("choose_package")
        TrackingAppManager.paymentOnboard.addTrackingInitView(
            BiometricManager.getBiometricValue(
                biometricType
            )
        )
        // An earlier manager from a previous call is unregistered before it is replaced, so only
        // one registration stays alive.
        paymentWithVoucherManager?.unregister()
        // A unique registry key for every new payment manager
        paymentWithVoucherManager = PaymentWithVoucherManager(
            this.requireActivity(),
            this.requireActivity().activityResultRegistry,
            "ResultForSubscription ${UUID.randomUUID()}",
        )
        // As a lifecycle observer the manager follows this dialog's lifecycle events.
        lifecycle.addObserver(paymentWithVoucherManager!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the root becomes the dialog's content view.
        binding = DialogSubscriptionNewBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the DialogFragment builds its dialog, to
        // take effect.
        setStyle(2, R.style.DialogSlideAnimFull)
    }

    /**
     * Posts a JSON body with eventPage and an empty titleId and handles the answer asynchronously;
     * Retrofit on Android delivers the callbacks on the main thread, where they touch the views.
     * The first call passes true, while retries pass false so a reload does not reset the trial
     * row.
     */
    fun getData(isShowTrial: Boolean) {
        try {
            // Returns quietly while detached or finishing; the outer catch absorbs any other
            // exception from building or sending the request.
            if (activity == null || requireActivity().isFinishing) return

            val jo = JSONObject()
            // A JSONException from put is logged, and the body is still built from whatever fields
            // were added.
            try {
                jo.put("eventPage", "payment")
                jo.put("titleId", "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val body =
                jo.toString().toRequestBody("application/json".toMediaTypeOrNull())
            ApiUtils.createPaymentService(context).getOffer(body)
                .enqueue(object : Callback<Offer> {
                    override fun onResponse(call: Call<Offer>, response: Response<Offer>) {
                        if (response.isSuccessful) {
                            // A successful response with a null body, or one without an svod
                            // section, skips showData but still switches to the content state
                            // below.
                            mOffer = response.body()

                            mOffer?.data?.nonPromotionOffers?.svod?.let { it1 ->
                                showData(
                                    it1, mOffer?.data?.trialInfo, isShowTrial
                                )
                            }
                            binding.sfLoadding?.showContent()


                        } else {
                            try {
                                // The helper decides by response code which lambda runs.
                                // doBeforePost dismisses the dialog, and callbackElse shows the
                                // parsed error with a retry that returns to loading and calls
                                // getData(false).
                                checkCodeErrorWithEventBus(
                                    code = response.code(),
                                    errorResponseString = response.errorBody()?.string(),
                                    doBeforePost = {
                                        if (dialog != null) {
                                            dismiss()
                                        }
                                    },
                                    callbackElse = {
                                        binding.sfLoadding?.showErrorBlack(
                                            ApiUtils.parseError(HttpException(response)).message,
                                            {
                                                binding.sfLoadding?.showLoading()
                                                getData(false)
                                            })
                                    },
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // The error view is used only while the fragment is added, so a failure after
                    // the dialog is gone does not touch a detached view.
                    override fun onFailure(call: Call<Offer>, t: Throwable) {
                        try {
                            if (isAdded && binding.sfLoadding != null) {
                                binding.sfLoadding?.showErrorBlack(ApiUtils.parseError(t).message,
                                    {
                                        binding.sfLoadding?.showLoading()
                                        getData(false)
                                    })
                            }
                            // The load-failed event is logged whether or not the error view could
                            // be shown.
                            val bundle = Bundle()
                            firebaseAnalytics?.logEvent(
                                "introduction_payment_onboarding_load_failed",
                                bundle
                            )
                        } catch (e: Exception) {

                        }
                    }
                })
        } catch (_: Exception) {
        }
    }


    fun getDonateClient(): IABClient? {
        return donateClient
    }

    fun setDonateClient(donateClient: IABClient?) {
        this.donateClient = donateClient
    }

    /**
     * Fills the three comparison columns from the first duration, MOB[0], of each package and
     * hides any column whose list is null or empty. Mobile, premium and platinum each write the
     * shared row titles such as tvTitlePrice, so when several are present the last one filled,
     * platinum, sets the titles.
     */
    fun showData(
        offer: SvodBean,
        trial: TrialInfo?,
        isShowTrial: Boolean
    ) {
        // Only a trial with both a title and a description counts; a null trial or either field
        // empty turns it off.
        if ((trial != null) && (trial.title.isNotEmpty()) && (trial.description.isNotEmpty())) {
            isHasShowTrial = true
        } else {
            isHasShowTrial = false
        }
        // Any exception, including from the non-null assertions below, stops filling at that
        // point; the remaining fields keep their layout values and the trial step at the end is
        // skipped.
        try {
            // The mobile column needs mType to be 0 and at least one mobile duration; otherwise
            // vMobile is hidden.
            if (offer.mobile_premium != null && offer.mobile_premium.MOB != null && offer.mobile_premium.MOB.size > 0 && mType == 0) {
                //display config data mobile

                if (offer.mobile_premium.MOB[0].displayConfig?.newestData != null) {
                    if (offer.mobile_premium.MOB[0].displayConfig?.newestData!!.price != null) {
                        binding.tvTitlePrice.text =
                            offer.mobile_premium.MOB[0].displayConfig?.newestData!!.price.label
                        // The numeric price is converted to a double and formatted by
                        // priceToStringVND; a null price is passed on as null.
                        binding.tvPriceLabel.text =
                            StringUtils.priceToStringVND(offer.mobile_premium.MOB[0]?.price?.toDouble())
                        // The duration length shown under the price comes from the same first
                        // entry's displayConfig.
                        binding.mobilePriceLength.text = offer.mobile_premium?.MOB?.get(0)?.displayConfig?.length
                    }
                    if (offer.mobile_premium.MOB[0].displayConfig?.newestData!!.videoQuality != null) {
                        binding.tvTitleVideo.text =
                            offer.mobile_premium.MOB[0].displayConfig?.newestData!!.videoQuality.label
                        binding.tvVideoLabel.text =
                            offer.mobile_premium.MOB[0].displayConfig?.newestData!!.videoQuality.value
                    }
                    if (offer.mobile_premium.MOB[0].displayConfig?.newestData!!.resolution != null) {
                        binding.tvTitleQuantity.text =
                            offer.mobile_premium.MOB[0].displayConfig?.newestData!!.resolution.label
                        binding.tvQuantityLabel.text =
                            offer.mobile_premium.MOB[0].displayConfig?.newestData!!.resolution.value
                    }
                    if (offer.mobile_premium.MOB[0].displayConfig?.newestData!!.download != null) {
                        binding.tvTitleDownload.text =
                            offer.mobile_premium.MOB[0].displayConfig?.newestData!!.download.label
                        // The boolean download flag picks the check icon or the not-allowed icon;
                        // both get the same tint.
                        if (offer.mobile_premium.MOB[0].displayConfig?.newestData!!.download.value) {
                            binding.tvDownloadLabel.setImageResource(R.drawable.ic_check_white_12dp)
                            binding.tvDownloadLabel.setColorFilter(
                                Color.parseColor(
                                    "#8b8b8b"
                                )
                            )

                        } else {
                            binding.tvDownloadLabel.setImageResource(R.drawable.ic_not_allow)
                            binding.tvDownloadLabel.setColorFilter(
                                Color.parseColor(
                                    "#8b8b8b"
                                )
                            )

                        }

                    }
                    if (offer.mobile_premium.MOB[0].displayConfig?.newestData!!.devicePlayQuantity != null) {
                        binding.tvTitleDevice.text =
                            offer.mobile_premium.MOB[0].displayConfig?.newestData!!.devicePlayQuantity.label
                        binding.tvDeviceLabel.text =
                            offer.mobile_premium.MOB[0].displayConfig?.newestData!!.devicePlayQuantity.value.toString()
                    }
                    if (offer.mobile_premium.MOB[0].displayConfig?.newestData!!.devicePlay != null) {
                        binding.tvTitleWatch.text =
                            offer.mobile_premium.MOB[0].displayConfig?.newestData!!.devicePlay.label

                        // A null value makes the let return null and the assertion throw, which
                        // the outer catch absorbs; an empty value keeps the layout text.
                        if (offer.mobile_premium.MOB[0].displayConfig?.newestData!!.devicePlay.value?.let { it.length > 0 }!!) {
                            binding.mobileDeviceSupportValue.text = offer.mobile_premium.MOB[0].displayConfig?.newestData!!.devicePlay.value.toString()

                        }
                    }
                    if (offer.mobile_premium.MOB[0].displayConfig?.newestData!!.playTVOD != null) {
                        binding.tvTitleWatchMobile.text =
                            offer.mobile_premium.MOB[0].displayConfig?.newestData!!.playTVOD.label
                        binding.tvTitleWatchMobile.text = offer.mobile_premium.MOB[0].displayConfig?.newestData!!.playTVOD.label
                        // An empty value is shown as "-" at 20sp in a fixed colour instead of the
                        // server text.
                        if (offer.mobile_premium.MOB[0].displayConfig?.newestData!!.playTVOD?.value?.let { it.length > 0 }!!) {
                            binding.mobileWatchMobileValue.text =
                                offer.mobile_premium.MOB[0].displayConfig?.newestData!!.playTVOD.value.toString()
                        } else {
                            binding.mobileWatchMobileValue.text = "-"
                            binding.mobileWatchMobileValue.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                20f
                            )
                            binding.mobileWatchMobileValue.setTextColor(
                                Color.parseColor(
                                    "#5f6366"
                                )
                            )
                        }
                    }
                }

            } else {
                binding.vMobile?.visibility = View.GONE
            }
            // The premium column follows the same rules as the mobile one, writing its own value
            // views and the shared titles.
            if (offer.premium != null && offer.premium.MOB != null && offer.premium.MOB.size > 0) {
                if (offer.premium.MOB[0].displayConfig?.newestData != null) {
                    if (offer.premium.MOB[0].displayConfig?.newestData!!.price != null) {
                        binding.tvTitlePrice.text =
                            offer.premium.MOB[0].displayConfig?.newestData!!.price.label
                        binding.tvPriceValue.text =
                            StringUtils.priceToStringVND(offer.premium.MOB[0]?.price?.toDouble())
                        binding.premiumPriceLength.text = offer.premium?.MOB?.get(0)?.displayConfig?.length

                    }
                    if (offer.premium.MOB[0].displayConfig?.newestData!!.videoQuality != null) {
                        binding.tvTitleVideo.text =
                            offer.premium.MOB[0].displayConfig?.newestData!!.videoQuality.label
                        binding.tvVideoValue.text =
                            offer.premium.MOB[0].displayConfig?.newestData!!.videoQuality.value
                    }
                    if (offer.premium.MOB[0].displayConfig?.newestData!!.resolution != null) {
                        binding.tvTitleQuantity.text =
                            offer.premium.MOB[0].displayConfig?.newestData!!.resolution.label
                        binding.tvQuantityValue.text =
                            offer.premium.MOB[0].displayConfig?.newestData!!.resolution.value
                    }
                    if (offer.premium.MOB[0].displayConfig?.newestData!!.download != null) {
                        binding.tvTitleDownload.text =
                            offer.premium.MOB[0].displayConfig?.newestData!!.download.label
                        // As in the mobile column, the download flag chooses between the check and
                        // not-allowed icons.
                        if (offer.premium.MOB[0].displayConfig?.newestData!!.download.value) {
                            binding.tvDownloadValue.setImageResource(R.drawable.ic_check_white_12dp)
                            binding.tvDownloadValue.setColorFilter(
                                Color.parseColor(
                                    "#8b8b8b"
                                )
                            )

                        } else {
                            binding.tvDownloadValue.setImageResource(R.drawable.ic_not_allow)
                            binding.tvDownloadValue.setColorFilter(
                                Color.parseColor(
                                    "#8b8b8b"
                                )
                            )

                        }

                    }
                    if (offer.premium.MOB[0].displayConfig?.newestData!!.devicePlayQuantity != null) {
                        binding.tvTitleDevice.text =
                            offer.premium.MOB[0].displayConfig?.newestData!!.devicePlayQuantity.label
                        binding.tvDeviceValue.text =
                            offer.premium.MOB[0].displayConfig?.newestData!!.devicePlayQuantity.value.toString()
                    }
                    if (offer.premium.MOB[0].displayConfig?.newestData!!.computerTvPlay != null) {
                        binding.tvTitleWatch.text =
                            offer.premium.MOB[0].displayConfig?.newestData!!.computerTvPlay.label
                        if (offer.premium.MOB[0].displayConfig?.newestData!!.devicePlay.value?.let { it.length > 0 }!!) {
                            binding.premiumDeviceSupportValue.text =
                                offer.premium.MOB[0].displayConfig?.newestData!!.devicePlay.value.toString()
                        }
                    }
                    if (offer.premium.MOB[0].displayConfig?.newestData!!.playTVOD != null) {
                        binding.tvTitleWatchMobile.text =
                            offer.premium.MOB[0].displayConfig?.newestData!!.mobileTablePlay.label
                        binding.tvTitleWatchMobile.text = offer.premium.MOB[0].displayConfig?.newestData!!.playTVOD.label
                        // An empty playTVOD value shows "-" at 20sp in a fixed colour in the
                        // premium column.
                        if (offer.premium.MOB[0].displayConfig?.newestData!!.playTVOD?.value?.let { it.length > 0 }!!) {
                            binding.premiumWatchMobileValue.text =
                                offer.premium.MOB[0].displayConfig?.newestData!!.playTVOD.value.toString()
                        } else {
                            binding.premiumWatchMobileValue.text = "-"
                            binding.premiumWatchMobileValue.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                20f
                            )
                            binding.premiumWatchMobileValue.setTextColor(
                                Color.parseColor(
                                    "#5f6366"
                                )
                            )
                        }
                    }
                }
            } else {
                binding.vPremium?.visibility = View.GONE
            }
            // The platinum column is filled last, so its labels are the ones left in the shared
            // title views.
            if (offer.platinum != null && offer.platinum.MOB != null && offer.platinum.MOB.size > 0) {
                if (offer.platinum.MOB[0].displayConfig?.newestData != null) {
                    if (offer.platinum.MOB[0].displayConfig?.newestData!!.price != null) {
                        binding.tvTitlePrice.text =
                            offer.platinum.MOB[0].displayConfig?.newestData!!.price.label
                        binding.platiumPriceValue.text =
                            StringUtils.priceToStringVND(offer.platinum.MOB[0]?.price?.toDouble())
                        binding.platiumPriceLength.text = offer.platinum?.MOB?.get(0)?.displayConfig?.length

                    }
                    if (offer.platinum.MOB[0].displayConfig?.newestData!!.videoQuality != null) {
                        binding.tvTitleVideo.text =
                            offer.platinum.MOB[0].displayConfig?.newestData!!.videoQuality.label
                        binding.platiumVideoValue.text =
                            offer.platinum.MOB[0].displayConfig?.newestData!!.videoQuality.value
                    }
                    if (offer.platinum.MOB[0].displayConfig?.newestData!!.resolution != null) {
                        binding.tvTitleQuantity.text =
                            offer.platinum.MOB[0].displayConfig?.newestData!!.resolution.label
                        binding.platiumQuantityValue.text =
                            offer.platinum.MOB[0].displayConfig?.newestData!!.resolution.value
                    }
                    if (offer.platinum.MOB[0].displayConfig?.newestData!!.download != null) {
                        binding.tvTitleDownload.text =
                            offer.platinum.MOB[0].displayConfig?.newestData!!.download.label
                        if (offer.platinum.MOB[0].displayConfig?.newestData!!.download.value) {
                            binding.platiumDownloadValue.setImageResource(R.drawable.ic_check_white_12dp)
                            binding.platiumDownloadValue.setColorFilter(
                                Color.parseColor(
                                    "#8b8b8b"
                                )
                            )

                        } else {
                            binding.platiumDownloadValue.setImageResource(R.drawable.ic_not_allow)
                            binding.platiumDownloadValue.setColorFilter(
                                Color.parseColor(
                                    "#8b8b8b"
                                )
                            )

                        }

                    }
                    if (offer.platinum.MOB[0].displayConfig?.newestData!!.devicePlayQuantity != null) {
                        binding.tvTitleDevice.text =
                            offer.platinum.MOB[0].displayConfig?.newestData!!.devicePlayQuantity.label
                        binding.platimumDeviceValue.text =
                            offer.platinum.MOB[0].displayConfig?.newestData!!.devicePlayQuantity.value.toString()
                    }
                    if (offer.platinum.MOB[0].displayConfig?.newestData!!.devicePlay != null) {
                        binding.tvTitleWatch.text =
                            offer.platinum.MOB[0].displayConfig?.newestData!!.devicePlay.label
                        if (offer.platinum.MOB[0].displayConfig?.newestData!!.devicePlay.value?.let { it.length > 0 }!!) {
                            binding.platiumDeviceSupportValue.text = offer.platinum.MOB[0].displayConfig?.newestData!!.devicePlay.value.toString()
                        }
                    }
                    if (offer.platinum.MOB[0].displayConfig?.newestData!!.playTVOD != null) {
                        binding.tvTitleWatchMobile.text =
                            offer.platinum.MOB[0].displayConfig?.newestData!!.playTVOD.label
                        // In this column the dash branch is chosen by the boolean
                        // mobileTablePlay.value, while the text shown otherwise comes from
                        // playTVOD.
                        if (offer.platinum.MOB[0].displayConfig?.newestData!!.mobileTablePlay.value) {
                            binding.platiumWatchMobileValue.text =
                                offer.platinum.MOB[0].displayConfig?.newestData!!.playTVOD.value.toString()
                        } else {
                            binding.platiumWatchMobileValue.text = "-"
                            binding.platiumWatchMobileValue.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                20f
                            )
                            binding.platiumWatchMobileValue.setTextColor(
                                Color.parseColor(
                                    "#5f6366"
                                )
                            )
                        }
                    }
                }
            } else {
                binding.vPlatium?.visibility = View.GONE
            }
            // The VIP card is hidden whatever the offer contains.
            binding.vVip?.visibility = View.GONE
            // The trial texts are copied whenever trialInfo exists, even if isHasShowTrial ended
            // up false and the row stays hidden.
            if (trial != null) {
                binding.tvTitleTrial?.text = trial.title
                binding.tvDesTrial?.text = trial.description
            }
            // Calls showTrial(false), so with a trial present the row is visible but unchecked and
            // disabled, matching the platinum card that starts out selected.
            if (isShowTrial) {

                showTrial(false)
            }
        } catch (e: Exception) {

        }
    }

    fun getAdapdater(): SubscriptionAdapter? {
        return adapdater
    }

    fun setAdapdater(adapdater: SubscriptionAdapter?) {
        this.adapdater = adapdater
    }


    /**
     * Loads the durations of one package into rvSubscription and selects the first one. type 0 is
     * mobile, 1 premium, 2 platinum and 3 VIP; the adapter gets type 0 for mobile and 1 for the
     * others. An empty or null list makes data[posSelect] throw, the catch absorbs it, and
     * mCurrentSvodOfferBean keeps its previous value.
     */
    fun initData(offer: SvodBean, type: Int) {

        // The selection always starts at the first duration whenever a package is opened.
        posSelect = 0
        try {

            binding.textView41.setTextColor(Color.parseColor("#0077c8"))
            when (type) {

                0 -> {
                    binding.textView41.text = "Thời hạn gói Di động"
                    // A null duration list is swapped for an empty one so the adapter can still be
                    // built.
                    var data = offer.mobile_premium.MOB
                    if (data == null) {
                        data = ArrayList()
                    }
                    adapdater = SubscriptionAdapter(data)
                    adapdater?.type = 0
                    adapdater?.callback = this@SubsciptionDialog
                    // The layout manager and the spacing decoration are attached only on the first
                    // call.
                    if (!isset) {
                        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        binding.rvSubscription?.setLayoutManager(layoutManager)
                        val decoration = context?.let { ItemOffsetDecoration(it, R.dimen.grid_layout_margin) }
                        if (decoration != null && binding.rvSubscription != null) {
                            binding.rvSubscription?.addItemDecoration(decoration)
                        }
                        isset = true
                    }
                    if (binding.rvSubscription != null) {
                        binding.rvSubscription?.hasFixedSize()
                    }
                    binding?.rvSubscription?.setAdapter(adapdater)
                    // Selects the first duration, which onItemClick1 will pay for if button6 is
                    // pressed without a row being tapped.
                    mCurrentSvodOfferBean = data[posSelect]
                }

                1 -> {
                    binding.textView41.text = "Thời hạn gói Cao cấp"
                    var data = offer.premium.MOB
                    if (data == null) {
                        data = ArrayList()
                    }
                    adapdater = SubscriptionAdapter(data)
                    adapdater?.type = 1
                    adapdater?.callback = this@SubsciptionDialog
                    if (!isset) {
                        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        binding.rvSubscription?.setLayoutManager(layoutManager)
                        val decoration = context?.let { ItemOffsetDecoration(it, R.dimen.grid_layout_margin) }
                        if (decoration != null && binding.rvSubscription != null) {
                            binding.rvSubscription?.addItemDecoration(decoration)
                        }
                        isset = true
                    }
                    if (binding.rvSubscription != null) {
                        binding.rvSubscription?.hasFixedSize()
                    }
                    // The new adapter replaces the previous package's list in the same
                    // RecyclerView.
                    binding?.rvSubscription?.setAdapter(adapdater)
                    mCurrentSvodOfferBean = data[posSelect]
                }
                2 -> {
                    binding.textView41.text = "Thời hạn gói Siêu Việt"
                    var data = offer.platinum.MOB
                    if (data == null) {
                        data = ArrayList()
                    }
                    adapdater = SubscriptionAdapter(data)
                    adapdater?.type = 1
                    adapdater?.callback = this@SubsciptionDialog
                    if (!isset) {
                        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        binding.rvSubscription?.setLayoutManager(layoutManager)
                        val decoration = context?.let { ItemOffsetDecoration(it, R.dimen.grid_layout_margin) }
                        if (decoration != null && binding.rvSubscription != null) {
                            binding.rvSubscription?.addItemDecoration(decoration)
                        }
                        isset = true
                    }
                    if (binding.rvSubscription != null) {
                        binding.rvSubscription?.hasFixedSize()
                    }
                    binding?.rvSubscription?.setAdapter(adapdater)
                    mCurrentSvodOfferBean = data[posSelect]
                }
                3 -> {
                    binding.textView41.text = "Thời hạn gói VIP"
                    var data = offer.vip.MOB
                    if (data == null) {
                        data = ArrayList()
                    }
                    adapdater = SubscriptionAdapter(data)
                    adapdater?.type = 1
                    adapdater?.callback = this@SubsciptionDialog
                    if (!isset) {
                        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        binding.rvSubscription?.setLayoutManager(layoutManager)
                        val decoration = context?.let { ItemOffsetDecoration(it, R.dimen.grid_layout_margin) }
                        if (decoration != null && binding.rvSubscription != null) {
                            binding.rvSubscription?.addItemDecoration(decoration)
                        }
                        isset = true
                    }
                    if (binding.rvSubscription != null) {
                        binding.rvSubscription?.hasFixedSize()
                    }
                    binding?.rvSubscription?.setAdapter(adapdater)
                    mCurrentSvodOfferBean = data[posSelect]
                }

            }
        } catch (e: Exception) {

        }

        // Each initData call sets this listener again, replacing the previous one. It pays for the
        // current selection, skipping the maintenance check that onItemClick makes.
        binding.button6.setOnClickListener {
            mCurrentSvodOfferBean?.let { it1 ->
                onItemClick1(
                    posSelect, it1
                )
            }
        }

    }

    fun getMPromotionOfferBean(): PromotionsBean? {
        return mPromotionOfferBean
    }

    fun setMPromotionOfferBean(mPromotionOfferBean: PromotionsBean?) {
        this.mPromotionOfferBean = mPromotionOfferBean
    }

    /**
     * Starts the SVOD payment for the given duration. The trial flag is taken from the checkbox at
     * call time, and the package type from currentPackage. productId must be non-null, because the
     * assertion throws otherwise, and on success the host is told through callBack.
     */
    private fun onItemClick1(position: Int, svodOfferBean: SvodOfferBean) {
        if (isCanlick) return
        val isNeedVoucher = binding.cbTrial.isChecked

        paymentWithVoucherManager?.startPaymentSVOD(
            fromScreen = "choose_package",
            planId = svodOfferBean.productId!!,
            isTrial = isNeedVoucher,
            typePackageSVOD = getTypePackageSVODFromIndex(currentPackage),
            biometricType =  BiometricManager.getBiometricValue(biometricType),
            onPaymentSVODSuccess = {
                callBack?.buyPackageStatus(IABClient.BUY_TVOD_SUCCESS)
            }
        )

    }

    fun getConfirmDialog(): ConfirmDialog? {
        return confirmDialog
    }

    fun setConfirmDialog(confirmDialog: ConfirmDialog?) {
        this.confirmDialog = confirmDialog
    }

    fun isHasShowTrial(): Boolean {
        return isHasShowTrial
    }

    fun setHasShowTrial(hasShowTrial: Boolean) {
        isHasShowTrial = hasShowTrial
    }

    /**
     * The trial row is visible only when the paymentTrial config is on and isHasShowTrial is true;
     * otherwise it is hidden and unchecked. When visible, true enables and checks the box, and
     * false unchecks and disables it. Example: config on, trial present, user taps vPlatium, so
     * showTrial(false) leaves the row visible but disabled, and onItemClick1 then passes isTrial
     * false.
     */
    fun showTrial(isShow: Boolean) {
        if (SessionManager.instance.sessionConfigApp.paymentTrial.isOnConfig()) {
            if (isHasShowTrial) {
                if (isShow && isHasShowTrial) {
                    binding.llTrial?.visibility = View.VISIBLE
                    binding.cbTrial?.isEnabled = true
                    binding.cbTrial?.isChecked = true
                } else {
                    binding.cbTrial?.isChecked = false
                    binding.cbTrial?.isEnabled = false
                    binding.llTrial?.visibility = View.VISIBLE
                }
            } else {
                binding.cbTrial?.isChecked = false
                binding.llTrial?.visibility = View.GONE
            }
        } else {
            binding.cbTrial?.isChecked = false
            binding.llTrial?.visibility = View.GONE
        }
    }

    fun getMCurrentSvodOfferBean(): SvodOfferBean? {
        return mCurrentSvodOfferBean
    }

    fun setMCurrentSvodOfferBean(mCurrentSvodOfferBean: SvodOfferBean?) {
        this.mCurrentSvodOfferBean = mCurrentSvodOfferBean
    }




    fun isCanlick(): Boolean {
        return isCanlick
    }

    fun setCanlick(isCanlick: Boolean) {
        this.isCanlick = isCanlick
    }

    /**
     * Called by the adapter when a row is tapped. It records the tap, moves the selection and
     * starts the payment straight away unless the paymentSvod config is off, in which case a
     * maintenance notice is shown instead.
     */
    override fun onItemClick(position: Int, svodOfferBean: SvodOfferBean) {

        try {

            // The tracked values are the row's priceGoogle and its length as a string.
            TrackingAppManager.paymentOnboard.addTrackingClickSVOD(
                svodOfferBean.priceGoogle,
                java.lang.String.valueOf(
                    svodOfferBean.length
                )
            )

            posSelect = position
            // The adapter keeps its own copy of the selected index, so both are updated before the
            // redraw.
            adapdater?.posSelect = position
            mCurrentSvodOfferBean = svodOfferBean
            // Rebinds every row so the old highlight clears along with the new one being drawn.
            adapdater?.notifyDataSetChanged()

        } catch (e: Exception) {

        }

        try {
            if (!SessionManager.instance.sessionConfigApp.paymentSvod.isOnConfig()) {
                // Any earlier maintenance notice is dismissed first, so at most one is on screen.
                maintenanceConfirmDialog?.dismiss()
                maintenanceConfirmDialog = MaintenanceConfirmDialog.newInstance(
                    getString(R.string.notification),
                    getString(R.string.the_feature_is_under_maintenance_please_try_again_later),
                    object : MaintenanceConfirmDialog.EventDialog {
                        override fun onClickClose() {
                            maintenanceConfirmDialog?.dismiss()
                        }
                    }
                )
                maintenanceConfirmDialog?.show(childFragmentManager)
                // The selection is kept, but no payment starts while the config is off.
                return
            }
            mCurrentSvodOfferBean?.let {
                onItemClick1(
                    posSelect, it
                )
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Implemented by the host to learn that a package purchase finished.
     */
    interface CallBack {
        fun buyPackageStatus(status: Int)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the payment manager's registration in the activity's result registry before the
        // screen ID is restored.
        paymentWithVoucherManager?.unregister()
        //Set Screen ID for back screen
        ScreenIDUtils.setCurrentAppScreenID(
            ScreenIDUtils.getBackScreenID(),
            isRemoveBackScreen = true
        )
    }

    /**
     * Same routing as the btnClose handler, without tracking or disabling any button: the four
     * named values leave through SignInUpActivity, and any other value dismisses.
     */
    private fun closeSubscriptionDialog() {
        when (mFrom) {
            "sign" ->
                (activity as SignInUpActivity).openHomeWithLobby()

            "from_sign_in" ->
                (activity as SignInUpActivity).openHomeWithLobby()

            "from_other" ->
                (activity as SignInUpActivity).openHomeWithLobby()

            "from_onboarding" ->
                (activity as SignInUpActivity).openHomeWithLobby()


            else -> {
                if (dialog != null) {
                    dismiss()
                }

            }

        }
    }

    /**
     * Shows a progress overlay and lets AutoActiveManager try the auto-activation only when
     * autoActive is set and the user is logged in; in every other case the overlay is just hidden.
     */
    private fun checkAutoActive() {
        if (autoActive) {
            if (AccountManager.isLogin(requireContext())) {
                binding.layoutLoadingAutoActive.showProgress(true)
                // The manager is bound to the view lifecycle and the child fragment manager, and
                // it is kept in a field while the check runs.
                val manager = AutoActiveManager(requireContext(), viewLifecycleOwner, childFragmentManager)
                autoActiveManager = manager
                manager.checkAutoActive(object : AutoActiveManager.EventAutoActive {
                    override fun onFinished(
                        isSuccess: Boolean,
                        code: Int,
                        data: DataBillingSubscriptionBuyModel?
                    ) {
                        // A successful activation closes the dialog through the same routing as
                        // the close button.
                        if (isSuccess) {
                            closeSubscriptionDialog()
                        } else {
                            // Codes 403 and 493 also close the dialog; any other failure code
                            // leaves it open.
                            if (code == 403 || code == 493) {
                                closeSubscriptionDialog()
                            }
                            // The progress overlay is hidden on every failure, including the two
                            // codes that have just closed the dialog.
                            binding.layoutLoadingAutoActive.showProgress(false)
                        }
                    }
                })
            } else {
                binding.layoutLoadingAutoActive.showProgress(false)
            }
        } else {
            binding.layoutLoadingAutoActive.showProgress(false)
        }
    }

}
