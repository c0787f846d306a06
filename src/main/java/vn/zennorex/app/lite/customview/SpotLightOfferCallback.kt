/*
 * Turns one offer response into the spotlight view's purchase buttons, then runs
 * checkButtonDigitalCinema on the main button. onResponse picks one of three mutually exclusive
 * paths from the body's tvod lists. On that path it sets each button's icon, price text and click
 * listener, records the price in spotLightView.contentPriceFlyerLib and hands the buttons to
 * addGroupButton. Every purchase listener shares spotLightView.isLock and follows one order: check
 * the lock, log the checkout, take the lock, then ask for sign-in or a kids password, or go
 * straight to startBuyTVOD. Buttons are detached from llBotton before addGroupButton receives them
 * again.
 */
package vn.zennorex.app.lite.customview

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.analytics.HitBuilders
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.SignInDialog
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.Offer
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingVO
import vn.zennorex.tracking.main.SDKTrackingManager

/**
 * Callback for the offer request of one title. It fills the purchase buttons of the spotlight view
 * from the response: a promotion, a single MOB offer, or a list of HD and MOB offers.
 */
class SpotLightOfferCallback(
    private val glxButtonHorizontal: GLXButtonHorizontalLight,
    private val spotLightView: SpotLightView,
    private val btnMyList: GLXButtonMyList,
    private val btnInfo: GLXButton,
    private val movieDetails: MovieDetails,
    private val isTablet: Boolean,
    private val glxButtonMobile: GLXButtonHorizontalBorderLight
) : Callback<Offer> {

    /**
     * Every branch sits in one try, so any exception in these branches is only logged.
     * checkButtonDigitalCinema still runs afterwards in every case.
     */
    override fun onResponse(call: Call<Offer>, response: Response<Offer>) {
        // The progress indicator is hidden before the body is read, so it clears on success, on an
        // error status and on an empty body alike.
        glxButtonHorizontal.showProgress(View.GONE)
        // Only the promotion test reads bodyResponse; the later branches call response.body()
        // again, which Retrofit returns as the same already-parsed object.
        val bodyResponse = response.body()
        // The promotion path has no isSuccessful check, because Retrofit's body() is null for an
        // error status and the null-safe test then simply fails. It also requires
        // spotLightView.isOffApplyPro. When that is false, a response with promotions falls
        // through to the MOB test, and with no MOB offers to the plain label.
        try {
            // A promotion offer is shown as a free rental confirmation
            if (bodyResponse?.data?.nonPromotionOffers?.tvod?.PROMOTION != null
                && bodyResponse.data?.nonPromotionOffers?.tvod?.PROMOTION?.size!! > 0
                && spotLightView.isOffApplyPro
            ) {
                // Only the first promotion is used when several are returned.
                val promotion = bodyResponse.data?.nonPromotionOffers?.tvod?.PROMOTION!![0]
                // This path never touches glxButtonMobile, so its progress indicator and content
                // stay as they were.
                glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_hd_outline)
                // The promotion price is written with setTextLine, while the other branches use
                // setText.
                glxButtonHorizontal.setTextLine(StringUtils.priceToStringVND(promotion.price.toDouble()))
                // The price is stored as a whole number string. For example, a price of 45000.0
                // becomes "45000".
                spotLightView.contentPriceFlyerLib = promotion.price.toInt().toString()
                // This handler runs no isLock check and calls no startLock, unlike the paid
                // branches. Each tap opens a new confirmation dialog.
                glxButtonHorizontal.setOnClickListener {
                    // Analytics failures are logged and skipped, so a null tracker or analytics
                    // instance never blocks the dialog.
                    try {
                        HomeActivity.mTracker!!.send(
                            HitBuilders.EventBuilder()
                                .setCategory("TVOD")
                                .setAction("Checkout")
                                .build()
                        )
                        val bundle = Bundle()
                        bundle.putString("category", "TVOD")
                        HomeActivity.firebaseAnalytics!!.logEvent("check_out", bundle)
                    } catch (e: Exception) {
                        printLog(e)
                    }
                    // The title is wrapped in quotes and followed by an exclamation mark. For
                    // example, Foo becomes "Foo"! in the dialog message.
                    var nameBuying: String = movieDetails.alternateName
                    nameBuying = "\"$nameBuying\""
                    nameBuying = "$nameBuying!"
                    val cd = ConfirmDialog().newInstance(
                        "MIỄN PHÍ thuê phim",
                        "${nameBuying}\n\nLưu ý: Thời hạn thuê phim là 30 ngày.\n Thời gian thưởng thức là 48 giờ.\n ",
                        "Để sau",
                        "Dùng ngay"
                    )
                    // The chosen promotion is handed to the confirm callback, which acts on the
                    // user's answer.
                    cd.setCallBack(SpotLightViewOfferConfirmCallBack(cd, spotLightView, promotion))
                    try {
                        // The dialog is shown only when a fragment manager is available; otherwise
                        // nothing appears.
                        HomeActivity.mFragmentManager?.let {
                            // The surrounding catch covers failures of the fragment transaction,
                            // for example show being called after the activity has saved its
                            // state.
                            cd.show(it, "confirmbuytvod")
                        }
                    } catch (e: Exception) {
                        printLog(e)
                    }
                    // The tracking event is built and queued after the dialog is shown. A failure
                    // here is only logged, so it cannot affect the confirmation.
                    try {
                        // The tracking event is built fresh on every tap from the current
                        // movieDetails and this promotion.
                        val builder = TrackingVO(spotLightView.context)
                        builder.from_screen = "movie_detail"
                        builder.event_category = "payment"
                        builder.event_action = "click"
                        builder.direct_object_type = "button"
                        builder.direct_object_property = movieDetails.alternateName
                        builder.indirect_object_id = movieDetails.titleID
                        builder.indirect_object_type = "movie"
                        // The id is the promotion price as a whole-number string, the same value
                        // stored in contentPriceFlyerLib above.
                        builder.direct_object_id = promotion.price.toInt().toString()
                        // This second assignment replaces the title set a few lines up, so the
                        // serialized event carries HD in direct_object_property.
                        builder.direct_object_property = "HD"
                        val mSFUtils = SFUtils(spotLightView.context)
                        // Marketing campaign and source are attached only when the app was opened
                        // from a deep link.
                        val isOpenDeepLink = mSFUtils.getBoolean("isOpenDeepLink", false)
                        val campaign = mSFUtils.getString("campaign")
                        val source = mSFUtils.getString("source")
                        if (isOpenDeepLink) {
                            // Stored values equal to the text "null" are skipped, so that text is
                            // never sent as a campaign or source.
                            if (campaign != "null") builder.mkt_campaign = campaign
                            if (source != "null") builder.mkt_source = source
                        }
                        val jsonObject_context = JsonObject()
                        // The A/B testing tag is read from the account token. The context object
                        // stays empty when the token has no such claim.
                        val jsonObject_abtesting = SDKTrackingManager.getValueFromJwtToken(
                            AccountManager.getTokent(spotLightView.context),
                            "abtesting_tag"
                        )
                        if (jsonObject_abtesting != null) {
                            jsonObject_context.add("testing_tag", jsonObject_abtesting)
                        }
                        // context_value is set even when the object stays empty, so Gson writes an
                        // empty object rather than leaving the field out.
                        builder.context_value = jsonObject_context
                        val gson = Gson()
                        // The whole TrackingVO, including context_value, is serialized with Gson
                        // and sent as a UTF-8 JSON body.
                        val jsonInString: String = gson.toJson(builder)
                        val body: RequestBody =
                            jsonInString.toRequestBody(
                                "application/json; charset=utf-8".toMediaTypeOrNull()
                            )
                        // When trackingManager is null, the body is built and then dropped, so
                        // nothing is queued and no error is raised.
                        HomeActivity.trackingManager?.addLogEvent(body)
                    } catch (e: Exception) {
                        printLog(e)
                    }
                }
                // The button group is added only after the text and click handler are set.
                spotLightView.addGroupButton(btnMyList, glxButtonHorizontal, btnInfo = btnInfo)
                // INVISIBLE keeps the label's space so the buttons below do not shift. Only the
                // multi-offer path on phones uses GONE.
                if (movieDetails.comingSoon != null) {
                    spotLightView.binding.tvComingSoon.text = movieDetails.comingSoon?.message
                    spotLightView.binding.tvComingSoon.visibility = View.VISIBLE
                } else {
                    spotLightView.binding.tvComingSoon.visibility = View.INVISIBLE
                }
            } else if (response.isSuccessful && (response.body()?.data?.nonPromotionOffers?.tvod?.MOB?.size ?: 0) > 0) {
                // A single MOB offer is shown on the main horizontal button, with the HD outline
                // icon.
                if (response.body()?.data?.nonPromotionOffers?.tvod?.MOB?.size == 1) {
                    // This path is entered when the status is successful and the MOB list, counted
                    // as 0 when null, holds exactly one offer. That offer is shown whatever its
                    // profileType says, so a lone HD entry lands here too.
                    if (movieDetails.comingSoon != null) {
                        spotLightView.binding.tvComingSoon.text = movieDetails.comingSoon?.message
                        spotLightView.binding.tvComingSoon.visibility = View.VISIBLE
                    } else {
                        spotLightView.binding.tvComingSoon.visibility = View.INVISIBLE
                    }
                    // The button is removed before addGroupButton adds it back, which keeps it
                    // from being attached twice.
                    spotLightView.binding.llBotton.removeView(glxButtonHorizontal)

                    // The size check guarantees an element at index 0, but the null-safe chain
                    // still types offer as nullable. That is why the price calls use ?. and the
                    // purchase is guarded.
                    val offer = response.body()?.data?.nonPromotionOffers?.tvod?.MOB?.get(0)
                    glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_hd_outline)
                    // If the offer is missing, a null price is passed to the formatter.
                    glxButtonHorizontal.setText(StringUtils.priceToStringVND(offer?.price?.toDouble()))
                    // With a null offer, this stores the text "null".
                    spotLightView.contentPriceFlyerLib = offer?.price?.toInt().toString()
                    // This lambda runs on a later tap, after onResponse has returned, so the outer
                    // try does not cover it; only the inner try blocks catch anything.
                    glxButtonHorizontal.setOnClickListener {
                        // The lock prevents a second purchase flow from starting while one is
                        // already running. It is checked before tracking, so repeated taps are not
                        // logged either.
                        if (spotLightView.isLock) return@setOnClickListener
                        try {
                            HomeActivity.mTracker!!.send(
                                HitBuilders.EventBuilder()
                                    .setCategory("TVOD")
                                    .setAction("Checkout")
                                    .build()
                            )
                            val bundle = Bundle()
                            bundle.putString("category", "TVOD")
                            HomeActivity.firebaseAnalytics!!.logEvent("check_out", bundle)
                        } catch (e: Exception) {
                            printLog(e)
                        }
                        // The lock is taken before any dialog opens. Releasing it after the dialog
                        // or purchase finishes is left to the callbacks.
                        spotLightView.startLock()
                        // startLock has already run here, so the lock is held on the sign-in path
                        // as well as on the purchase path.
                        if (AccountManager.isLogin(spotLightView.context)) {
                            // Kids profiles must confirm a password before paying. The password
                            // callback receives the offer so the purchase can continue afterwards.
                            if (SFUtils(spotLightView.context).getBoolean("is_kids")) {
                                val pd = PasswordDialog().newInstance(
                                    spotLightView.context.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
                                    "",
                                    "Hủy",
                                    "Đồng ý"
                                )
                                pd.setCallBack(
                                    SpotLightViewOffer2PasswordCallBack(
                                        pd,
                                        offer,
                                        spotLightView
                                    )
                                )
                                // The password dialog is shown on HomeActivity.mActivity's
                                // supportFragmentManager, whereas the sign-in and confirm dialogs
                                // use HomeActivity.mFragmentManager.
                                pd.show(
                                    HomeActivity.mActivity!!.supportFragmentManager,
                                    ""
                                )
                            } else {
                                // The purchase is skipped when the offer is null.
                                if (offer != null) {
                                    spotLightView.startBuyTVOD(offer)
                                }
                            }
                        } else {
                            // Users who are not signed in get the sign-in dialog. The TVOD sign-in
                            // callback receives only the view, not the offer.
                            val sid = SignInDialog().newInstance(SpotLightViewGetOffer2LoginCallBack(spotLightView))
                            try {
                                // A null mFragmentManager makes the !! throw inside this try, so
                                // that case is logged just like a failed transaction.
                                sid.show(HomeActivity.mFragmentManager!!, "subsctionfragment")
                            } catch (e: Exception) {
                                printLog(e)
                            }
                        }
                    }

                    // glxButtonMobile is not passed here, so the single-offer group holds only the
                    // list, main and info buttons.
                    spotLightView.addGroupButton(btnMyList, glxButtonHorizontal, btnInfo = btnInfo)
                } else {
                    // With several offers, a phone hides the coming-soon label completely with
                    // GONE. A tablet keeps its space with INVISIBLE.
                    if (movieDetails.comingSoon != null) {
                        spotLightView.binding.tvComingSoon.text = movieDetails.comingSoon?.message
                        spotLightView.binding.tvComingSoon.visibility = View.VISIBLE
                    } else {
                        if (isTablet) {
                            spotLightView.binding.tvComingSoon.visibility = View.INVISIBLE
                        } else {
                            spotLightView.binding.tvComingSoon.visibility = View.GONE
                        }
                    }
                    // Removed here and re-added below only for HD on tablets. On phones,
                    // addGroupButton re-adds it in the MOB case, or after the loop when no MOB
                    // offer came.
                    spotLightView.binding.llBotton.removeView(glxButtonHorizontal)
                    // Each offer's profileType picks its button. Only HD or MOB, in either case,
                    // are handled; other types are ignored.
                    for (offer in response.body()?.data?.nonPromotionOffers?.tvod?.MOB!!) {
                        // Only these exact spellings match, so for example "Hd" or "Mob" falls
                        // through the when and leaves the buttons untouched. The list is read from
                        // MOB even though it carries HD entries as well.
                        when (offer.profileType) {
                            "HD", "hd" -> {
                                glxButtonHorizontal.setText(
                                    StringUtils.priceToStringVND(offer.price.toDouble())
                                )
                                // The HD and MOB cases both write contentPriceFlyerLib, so the
                                // offer that comes last in the list decides the stored price.
                                spotLightView.contentPriceFlyerLib = offer.price.toInt().toString()
                                // Both sides apply the same size and multi-device icon. The tablet
                                // side also adds the description and attaches the button to
                                // llBotton itself.
                                if (isTablet) {
                                    glxButtonHorizontal.setTextDes1(
                                        spotLightView.context.getString(
                                            R.string.str_play_all_device
                                        )
                                    )
                                    glxButtonHorizontal.updateSize(24, 24)
                                    glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_multi_device)
                                    // On tablets the HD button is added straight to the bottom row
                                    // and its height is set to WRAP_CONTENT. The layout params are
                                    // read only after addView attaches it to the LinearLayout.
                                    spotLightView.binding.llBotton.addView(glxButtonHorizontal)
                                    val param = glxButtonHorizontal.layoutParams as LinearLayout.LayoutParams
                                    param.height = LinearLayout.LayoutParams.WRAP_CONTENT
                                    glxButtonHorizontal.layoutParams = param
                                } else {
                                    glxButtonHorizontal.updateSize(24, 24)
                                    glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_multi_device)
                                }
                                // offer is a fresh val on every loop pass, so this lambda keeps
                                // this HD offer after the loop moves on.
                                glxButtonHorizontal.setOnClickListener {
                                    if (spotLightView.isLock) return@setOnClickListener
                                    try {
                                        HomeActivity.mTracker!!.send(
                                            HitBuilders.EventBuilder()
                                                .setCategory("TVOD")
                                                .setAction("Checkout")
                                                .build()
                                        )
                                        val bundle = Bundle()
                                        bundle.putString("category", "TVOD")
                                        HomeActivity.firebaseAnalytics!!.logEvent("check_out", bundle)
                                    } catch (e: Exception) {
                                        printLog(e)
                                    }
                                    spotLightView.startLock()
                                    if (AccountManager.isLogin(spotLightView.context)) {
                                        if (SFUtils(spotLightView.context).getBoolean("is_kids")) {
                                            val pd = PasswordDialog().newInstance(
                                                spotLightView.context.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
                                                "",
                                                "Hủy",
                                                "Đồng ý"
                                            )
                                            // The HD and MOB flows use their own password and
                                            // sign-in callbacks, so each purchase resumes with its
                                            // own offer.
                                            pd.setCallBack(
                                                SpotLightViewOffer3PasswordCallBack(
                                                    pd,
                                                    offer,
                                                    spotLightView
                                                )
                                            )
                                            pd.show(
                                                HomeActivity.mActivity!!.supportFragmentManager,
                                                ""
                                            )
                                        } else {
                                            // offer is the non-null list element here, so
                                            // startBuyTVOD needs no null guard, unlike in the
                                            // single-offer path.
                                            spotLightView.startBuyTVOD(offer)
                                        }
                                    } else {
                                        val sid =
                                            SignInDialog().newInstance(SpotLightViewGetOffer3LoginCallBack(spotLightView))
                                        try {
                                            sid.show(
                                                HomeActivity.mFragmentManager!!,
                                                "subsctionfragment"
                                            )
                                        } catch (e: Exception) {
                                            printLog(e)
                                        }
                                    }
                                }
                            }
                            "MOB", "mob" -> {
                                // The mobile button is removed first so that addGroupButton can
                                // add it again without a duplicate parent.
                                try {
                                    // The when runs this case once per MOB entry. With two MOB
                                    // offers, the later one's price text, stored price and
                                    // listener overwrite the earlier one's.
                                    if (glxButtonMobile != null) {
                                        spotLightView.binding.llBotton.removeView(glxButtonMobile)
                                    }
                                } catch (e: Exception) {
                                    printLog(e)
                                }
                                glxButtonMobile.setText(
                                    StringUtils.priceToStringVND(offer.price.toDouble())
                                )
                                spotLightView.contentPriceFlyerLib = offer.price.toInt().toString()
                                // Tablet and phone differ only in the play-on-mobile description
                                // line; size and icon are the same.
                                if (isTablet) {
                                    glxButtonMobile.setTextDes1(
                                        spotLightView.context.getString(
                                            R.string.str_play_on_mobile
                                        )
                                    )
                                    glxButtonMobile.updateSize(24, 24)
                                    glxButtonMobile.setImage(R.drawable.ic_mobile_white)
                                } else {
                                    glxButtonMobile.updateSize(24, 24)
                                    glxButtonMobile.setImage(R.drawable.ic_mobile_white)
                                }
                                // The mobile button has its own progress indicator, which is
                                // hidden only when a MOB offer arrives.
                                glxButtonMobile.showProgress(View.GONE)
                                glxButtonMobile.setOnClickListener {
                                    if (spotLightView.isLock) return@setOnClickListener
                                    try {
                                        HomeActivity.mTracker!!.send(
                                            HitBuilders.EventBuilder()
                                                .setCategory("TVOD")
                                                .setAction("Checkout")
                                                .build()
                                        )
                                        val bundle = Bundle()
                                        bundle.putString("category", "TVOD")
                                        HomeActivity.firebaseAnalytics!!.logEvent("check_out", bundle)
                                    } catch (e: Exception) {
                                        printLog(e)
                                    }
                                    spotLightView.startLock()
                                    if (AccountManager.isLogin(spotLightView.context)) {
                                        if (SFUtils(spotLightView.context).getBoolean("is_kids")) {
                                            val pd = PasswordDialog().newInstance(
                                                spotLightView.context.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
                                                "",
                                                "Hủy",
                                                "Đồng ý"
                                            )
                                            pd.setCallBack(
                                                SpotLightViewOffer4PasswordCallBack(
                                                    pd,
                                                    offer,
                                                    spotLightView
                                                )
                                            )
                                            pd.show(
                                                HomeActivity.mActivity!!.supportFragmentManager,
                                                ""
                                            )
                                        } else {
                                            // offer is the non-null loop element captured for this
                                            // mobile button.
                                            spotLightView.startBuyTVOD(offer)
                                        }
                                    } else {
                                        val sid = SignInDialog().newInstance(
                                            SpotLightViewGetOffer4LoginCallBack(spotLightView)
                                        )
                                        try {
                                            sid.show(
                                                HomeActivity.mFragmentManager!!,
                                                "subsctionfragment"
                                            )
                                        } catch (e: Exception) {
                                            printLog(e)
                                        }
                                    }
                                }
                                // The full group, including the mobile button, is added only in
                                // the MOB case. On phones, a list holding only HD offers gets its
                                // group after the loop instead.
                                spotLightView.addGroupButton(btnMyList, glxButtonHorizontal, glxButtonMobile, btnInfo)
                            }
                        }
                    }
                    // For example, on a phone a list of [HD] calls addGroupButton here once, while
                    // [HD, MOB] already did so in the MOB case and skips this. The test uses the
                    // same exact spellings as the when. On tablets this never runs, so an HD-only
                    // list leaves the button only where the HD case attached it.
                    if (!isTablet && response.body()?.data?.nonPromotionOffers?.tvod?.MOB!!.none { it.profileType == "MOB" || it.profileType == "mob" }) {
                        spotLightView.addGroupButton(btnMyList, glxButtonHorizontal, btnInfo = btnInfo)
                    }
                    // Both sides repeat the same updateSize on the two buttons, and tablets also
                    // move llRecentInfo. llRecent is nullable in the binding; when it is null, the
                    // move is skipped.
                    if (isTablet) {
                        glxButtonMobile.updateSize(24, 24)
                        glxButtonHorizontal.updateSize(24, 24)
                        // Removing and re-adding llRecentInfo moves it to the end of llRecent on
                        // tablets.
                        spotLightView.binding.llRecent?.removeView(spotLightView.llRecentInfo)
                        spotLightView.binding.llRecent?.addView(spotLightView.llRecentInfo)
                    } else {
                        glxButtonMobile.updateSize(24, 24)
                        glxButtonHorizontal.updateSize(24, 24)
                    }
                }
            } else {
                // When there are no offers or the status is an error, the button falls back to a
                // plain "Mua phim" label.
                glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_hd_outline)
                // Besides an error status or an empty body, this path also covers a successful
                // body whose only entries are promotions while isOffApplyPro is false.
                glxButtonHorizontal.setText("Mua phim")
                spotLightView.addGroupButton(btnMyList, glxButtonHorizontal, btnInfo = btnInfo)
            }
        } catch (e: Exception) {
            e.message
            // An exception part way through a path leaves whatever was already set on the buttons.
            // Nothing is rolled back, and addGroupButton may not have been reached.
            printLog(e)
        }
        // This runs after every branch, including when an exception was caught.
        spotLightView.checkButtonDigitalCinema(glxButtonHorizontal)
    }

    /**
     * On a network failure only the progress indicator is hidden. No button group is added.
     */
    override fun onFailure(call: Call<Offer>, t: Throwable) {
        // checkButtonDigitalCinema is not called on this path, and glxButtonMobile's progress
        // indicator is left as it was.
        glxButtonHorizontal.showProgress(View.GONE)
    }

}
