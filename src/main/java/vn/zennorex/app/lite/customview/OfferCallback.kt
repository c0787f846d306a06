/*
 * Turns a movie's offer response into purchase buttons on a details screen and sets what each
 * button does when tapped. onResponse picks one of three layouts. It shows a promotion price when
 * promotion plans exist and detailsLayout.isOffApplyPro() is true, a single full-width price
 * button when exactly one MOB plan is returned, or one price per plan plus a separate mobile
 * button when there are several. Each click handler sends analytics, then either checks the
 * promotion with the account service or starts a purchase, asking for a password first when the
 * kids flag is set. contentPriceFlyerLib is written by whichever branch runs last and is reported
 * to TrackingAdjust once a successful response is handled.
 */
package vn.zennorex.app.lite.customview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.analytics.HitBuilders
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.Offer
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.player.tracking.TrackingVO
import vn.zennorex.tracking.main.SDKTrackingManager

/**
 * Receives the result of the offer request and changes the two buttons, the details layout that
 * holds them and the purchase flow for the given movie, all in place.
 */
class OfferCallback(
    private val glxButtonHorizontal: GLXButtonHorizontal,
    private val glxButtonMobile: GLXButtonHorizontalBorderLight,
    private val detailsLayout: DetailsFullLayout,
    private val movieDetails: MovieDetails
) : Callback<Offer> {

    /**
     * On a network or parsing failure only the main button is reset: default label, HD icon at
     * 24x24, default background and full width. The mobile button's progress indicator is not
     * touched here, unlike in onResponse.
     */
    override fun onFailure(call: Call<Offer>, t: Throwable) {

        glxButtonHorizontal.showProgress(View.GONE)
        glxButtonHorizontal.setImage(R.drawable.ic_hd)
        glxButtonHorizontal.setBackgroundDefaultButton()
        glxButtonHorizontal.updateSize(24, 24)
        glxButtonHorizontal.setText("Mua phim")
        glxButtonHorizontal.setFullWidth()
    }

    /**
     * Both progress indicators are hidden first, so every path below, including the exception
     * fallback, ends without a spinner. A non-2xx response goes to the default full-width button
     * at the bottom. A successful one is parsed inside a try, so a null list reached through !!
     * also ends at the default label.
     */
    override fun onResponse(call: Call<Offer>, response: Response<Offer>) {
        glxButtonHorizontal.showProgress(View.GONE)
        glxButtonMobile.showProgress(View.GONE)
        if (response.isSuccessful) {
            try {
                // The promotion branch needs all three conditions: a non-null PROMOTION list, at
                // least one entry, and isOffApplyPro() returning true. If any of them fails, even
                // with promotions present, the MOB plans are used instead.
                if (response.body()?.data?.nonPromotionOffers?.tvod?.PROMOTION != null
                    && response.body()?.data?.nonPromotionOffers?.tvod?.PROMOTION?.size!! > 0
                    && detailsLayout.isOffApplyPro()
                ) {

                    // Only the first promotion plan is shown and later sent to the promotion
                    // check. Any further entries are ignored.
                    val plns = response.body()?.data?.nonPromotionOffers?.tvod?.PROMOTION?.get(0)
                    glxButtonHorizontal.setImage(R.drawable.ic_hd)
                    glxButtonHorizontal.setBackgroundDefaultButton()
                    glxButtonHorizontal.updateSize(24, 24)
                    // Unlike the plan branches below, this call passes a fourth argument of true.
                    // The price text comes from priceToStringVND on the plan price as a Double, or
                    // on null if the plan or its price is missing.
                    detailsLayout.setPriceButton(
                        glxButtonHorizontal,
                        StringUtils.priceToStringVND(plns?.price?.toDouble()),
                        movieDetails.digitalCinema,
                        true
                    )
                    // Stored as text for the content-view event sent at the end of onResponse. A
                    // null price becomes the literal string "null" through Kotlin's nullable
                    // toString.
                    detailsLayout.contentPriceFlyerLib = plns?.price.toString()
                    // A tap does three things: sends checkout analytics, queues an internal
                    // payment event, and starts promotion validation. Analytics are in an inner
                    // try, so a failure there still lets the event be built. The purchase part has
                    // its own try, so a failed event does not stop it.
                    glxButtonHorizontal.setOnClickListener {
                        try {
                            try {
                                // mTracker!! throws when the tracker is null. Because the Firebase
                                // check_out event sits in the same try, it is skipped in that case
                                // too.
                                HomeActivity.mTracker!!.send(
                                    HitBuilders.EventBuilder()
                                        .setCategory("TVOD")
                                        .setAction("Checkout")
                                        .build()
                                )
                                val bundle = Bundle()
                                bundle.putString("category", "TVOD")
                                HomeActivity.firebaseAnalytics.logEvent("check_out", bundle)
                            } catch (e: Exception) {

                            }

                            // Builds the internal tracking record for the payment click.
                            // direct_object_property is assigned twice in this block, and the
                            // later value, "HD", is the one that gets serialized.
                            var log = TrackingVO(detailsLayout.context).apply {
                                from_screen = "movie_detail"
                                event_category = "payment"
                                event_action = "click"
                                direct_object_type = "button"
                                direct_object_property = movieDetails.alternateName
                                indirect_object_id = movieDetails.titleID
                                indirect_object_type = "movie"

                                // The raw plan price is sent as text here, or "null" when the plan
                                // or its price is missing.
                                direct_object_id = plns?.price.toString()
                                direct_object_property = "HD"
                                // Marketing attribution is read from shared preferences on every
                                // click, so it reflects the latest stored deep-link values.
                                var sf = SFUtils(detailsLayout.context)
                                var isOpenDeepLink = sf.getBoolean("isOpenDeepLink", false)
                                val campaign = sf.getString("campaign")
                                val source = sf.getString("source")

                                // Campaign and source are copied only when the app was opened from
                                // a deep link. Each is skipped when its stored value is the
                                // literal text "null", leaving that field as TrackingVO already
                                // holds it.
                                if (isOpenDeepLink) {
                                    if (campaign != "null")
                                        mkt_campaign = campaign
                                    if (source != "null")
                                        mkt_source = source
                                }
                                // context_value always gets a JSON object. It carries testing_tag
                                // only when the account token yields an abtesting_tag value;
                                // otherwise it is serialized as an empty object.
                                var contextData = JsonObject()
                                var abTesting = SDKTrackingManager.getValueFromJwtToken(
                                    AccountManager.getTokent(detailsLayout.context),
                                    "abtesting_tag"
                                )
                                if (abTesting != null) {
                                    contextData.add(
                                        "testing_tag",
                                        abTesting
                                    )
                                }
                                context_value = contextData
                            }
                            // The whole record is serialized with Gson and sent as a UTF-8 JSON
                            // body. If HomeActivity.trackingManager is null the event is dropped,
                            // because this path does not create a manager the way the plan buttons
                            // do.
                            var eventString = Gson().toJson(log)

                            val requestBody: RequestBody =
                                eventString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                            HomeActivity.trackingManager?.addLogEvent(requestBody)
                        } catch (e: Exception) {
                        }
                        // Starts the purchase flow. A new IABClient is stored on the layout with
                        // its source screen and a BuyStatusCallBack for this movie, and the
                        // promotion is then checked on the server. A null HomeActivity.mActivity
                        // throws at !!, and the catch ends the tap there.
                        try {
                            detailsLayout.apply {
                                donateClient = IABClient(HomeActivity.mActivity!!, DonateListener())
                                donateClient?.mFromScreen = "movie_detail"
                                donateClient?.mCallBack = BuyStatusCallBack(this, movieDetails)

                                // With a null plan no check is sent. The body is {"addon": group}.
                                // If reading dataAddonTVOD.group throws, the trace is printed and
                                // an empty {} object is sent instead. OfferResponseCallBack
                                // receives the layout and the chosen plan.
                                plns?.let { it1 ->
                                    val param = JSONObject()
                                    try {
                                        param.put("addon", dataAddonTVOD.group)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    val body = param.toString()
                                        .toRequestBody("application/json".toMediaTypeOrNull())
                                    ApiUtils.createAccountService(detailsLayout.context)
                                        .checkValidPromotion(body)
                                        .enqueue(OfferResponseCallBack(this, it1))
                                }
                            }
                        } catch (e: Exception) {

                        }

                    }
                    // Set after the listener is attached, so the promotion button always ends at
                    // full width.
                    glxButtonHorizontal.setFullWidth()

                } else {
                    // Exactly one MOB plan gives a single full-width price button. A null MOB list
                    // throws here through !!, which lands in the catch at the end and shows the
                    // default label.
                    if (response.body()?.data?.nonPromotionOffers?.tvod?.MOB!!.size == 1) {
                        val plns = response.body()?.data?.nonPromotionOffers?.tvod?.MOB!![0]
                        glxButtonHorizontal.setImage(R.drawable.ic_hd)
                        glxButtonHorizontal.setBackgroundDefaultButton()
                        glxButtonHorizontal.updateSize(24, 24)
                        detailsLayout.setPriceButton(
                            glxButtonHorizontal,
                            StringUtils.priceToStringVND(plns?.price?.toDouble()),
                            movieDetails.digitalCinema
                        )
                        detailsLayout.contentPriceFlyerLib = plns?.price.toString()

                        // Each tap replaces the shared HomeActivity.trackingManager with a new one
                        // for this context before logging the price choice, so the payment log can
                        // be sent even when no manager existed before.
                        glxButtonHorizontal.setOnClickListener {
                            HomeActivity.trackingManager =
                                TrackingManager(detailsLayout.context)
                            try {
                                // Logs a choose_price click with the formatted price and the HD
                                // profile. A failure is only written to Timber, so it never blocks
                                // the purchase that follows.
                                HomeActivity.trackingManager?.sendLogPayment(
                                    "choose_price",
                                    "",
                                    "click",
                                    "price",
                                    StringUtils.priceToStringVND(plns?.price?.toDouble()),
                                    "HD",
                                    "movie",
                                    "",
                                    movieDetails.alternateName
                                )
                            } catch (ex: Exception) {
                                Timber.i(ex)
                            }
                            try {
                                // Same analytics pair as the promotion button. The builder keeps
                                // the last category set, so TVOD is sent.
                                HomeActivity.mTracker!!.send(
                                    HitBuilders.EventBuilder()
                                        .setCategory("Checkout")
                                        .setCategory("TVOD")
                                        .setAction("Checkout")
                                        .build()
                                )
                                val bundle = Bundle()
                                bundle.putString("category", "TVOD")
                                HomeActivity.firebaseAnalytics.logEvent("check_out", bundle)
                            } catch (e: Exception) {
                            }
                            // When the kids flag is set in preferences, the purchase waits for a
                            // password dialog whose callback holds the plan and the movie;
                            // otherwise buyTVOD runs at once. The single-plan, HD and mobile
                            // buttons use OfferPasswordCallBackFirst, Second and Third.
                            if (SFUtils(detailsLayout.context).getBoolean(
                                    "is_kids"
                                )
                            ) {
                                val dg = PasswordDialog()
                                val mItemDialog1 = dg.newInstance(
                                    detailsLayout.context.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
                                    "",
                                    "Hủy",
                                    "Đồng ý"
                                )
                                mItemDialog1.setCallBack(
                                    OfferPasswordCallBackFirst(
                                        mItemDialog1,
                                        detailsLayout,
                                        plns,
                                        movieDetails
                                    )
                                )
                                mItemDialog1.show(HomeActivity.mActivity!!.supportFragmentManager, "")
                            } else {
                                detailsLayout.buyTVOD(plns, movieDetails)
                            }
                        }
                        glxButtonHorizontal.setFullWidth()
                    } else {
                        // With several plans, priceButtonWidth is set to the half-width of one button.
                        // Example: a 1000 px screen with 40 px padding and 16 px margin gives
                        // (1000 - 80 - 32) * 0.451 / 2 = 200 px. If resources are missing it falls
                        // back to 17.2% of the screen width.
                        try {
                            val padding = detailsLayout.resources.getDimension(R.dimen.padding_details_tablet)

                            // getWScreenPercent with 100.0 gives the full screen width in pixels.
                            // Both paddings and both horizontal margins are subtracted from it.
                            val width = ScreenUtils.getWScreenPercent(
                                detailsLayout.context,
                                100.0
                            ) - (padding * 2) - detailsLayout.resources.getDimension(R.dimen.activity_horizontal_margin) * 2
                            detailsLayout.priceButtonWidth = (width * 0.451 / 2).toInt()
                        } catch (e: Exception) {
                            detailsLayout.priceButtonWidth = ScreenUtils.getWScreenPercent(
                                detailsLayout.context,
                                17.2
                            )
                        }
                        // Each plan sets up a button according to its profileType. "HD" or "hd"
                        // fills the main button, "MOB" or "mob" fills the mobile button, and any
                        // other value is skipped. With several plans of one type, the last one
                        // processed sets the button text and its click target.
                        response.body()?.data?.nonPromotionOffers?.tvod?.MOB!!.forEach { bean ->
                            when (bean.profileType) {
                                "HD", "hd" -> {
                                    // The icon is cleared and its size set to zero so the price
                                    // text gets the space. On tablets both are restored below with
                                    // the multi-device icon.
                                    glxButtonHorizontal.setImage(0)
                                    glxButtonHorizontal.setBackgroundDefaultButton()

                                    detailsLayout.setPriceButton(
                                        glxButtonHorizontal,
                                        StringUtils.priceToStringVND(bean?.price?.toDouble()),
                                        movieDetails.digitalCinema
                                    )
                                    detailsLayout.contentPriceFlyerLib = bean?.price.toString()
                                    glxButtonHorizontal.updateSize(0, 0)
                                    // Tablets get a full-width button with the description set
                                    // through setTextDes1 and a 24x24 icon. Phones get only the
                                    // description, through setTextDes, and keep the zero-size
                                    // icon.
                                    if (ScreenUtils.isTablet1(detailsLayout.context)) {

                                        glxButtonHorizontal.setFullWidth()
                                        glxButtonHorizontal.setTextDes1(detailsLayout.context.getString(R.string.str_play_all_device))
                                        glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_multi_device)
                                        glxButtonHorizontal.updateSize(24, 24)
                                    } else {
                                        glxButtonHorizontal.setTextDes(detailsLayout.context.getString(R.string.str_play_all_device))

                                    }
                                    // Same click flow as the single-plan button, but bound to this
                                    // bean and to OfferPasswordCallBackSecond when a password is
                                    // needed.
                                    glxButtonHorizontal.setOnClickListener {
                                        HomeActivity.trackingManager =
                                            TrackingManager(detailsLayout.context)
                                        try {
                                            HomeActivity.trackingManager?.sendLogPayment(
                                                "choose_price",
                                                "",
                                                "click",
                                                "price",
                                                StringUtils.priceToStringVND(bean?.price?.toDouble()),
                                                "HD",
                                                "movie",
                                                "",
                                                movieDetails.alternateName
                                            )
                                        } catch (ex: Exception) {
                                            Timber.i(ex)
                                        }
                                        try {
                                            HomeActivity.mTracker!!.send(
                                                HitBuilders.EventBuilder()
                                                    .setCategory("Checkout")
                                                    .setCategory("TVOD")
                                                    .setAction("Checkout")
                                                    .build()
                                            )
                                            val bundle = Bundle()
                                            bundle.putString("category", "TVOD")
                                            HomeActivity.firebaseAnalytics.logEvent("check_out", bundle)
                                        } catch (e: Exception) {
                                        }
                                        if (SFUtils(detailsLayout.context).getBoolean(
                                                "is_kids"
                                            )
                                        ) {
                                            val dg = PasswordDialog()
                                            val mItemDialog1 =
                                                dg.newInstance(
                                                    detailsLayout.context.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
                                                    "",
                                                    "Hủy",
                                                    "Đồng ý"
                                                )
                                            mItemDialog1.setCallBack(
                                                OfferPasswordCallBackSecond(
                                                    mItemDialog1,
                                                    detailsLayout,
                                                    bean,
                                                    movieDetails
                                                )
                                            )
                                            mItemDialog1.show(
                                                HomeActivity.mActivity!!.supportFragmentManager,
                                                ""
                                            )
                                        } else {
                                            detailsLayout.buyTVOD(bean, movieDetails)
                                        }
                                    }

                                }
                                "MOB", "mob" -> {
                                    // The mobile button is detached first because it is added to
                                    // llButton again below. Android refuses to add a view that
                                    // already has a parent. Any failure here is ignored.
                                    try {
                                        if (glxButtonMobile != null) {
                                            detailsLayout.binding.llButton.removeView(glxButtonMobile)
                                        }
                                    } catch (e: Exception) {
                                    }
                                    // The price shown is this plan's own amount.
                                    // contentPriceFlyerLib is overwritten, so if the list holds HD
                                    // 50000 followed by MOB 20000, the end-of-response event
                                    // reports "20000".
                                    glxButtonMobile.setText(StringUtils.priceToStringVND(bean?.price?.toDouble()))
                                    detailsLayout.contentPriceFlyerLib = bean?.price.toString()
                                    // On tablets the mobile button shows its description through
                                    // setTextDes1 with a 24x24 mobile icon. On phones it uses
                                    // setTextDes and no icon.
                                    if (ScreenUtils.isTablet1(detailsLayout.context)) {
                                        glxButtonMobile.setTextDes1(detailsLayout.context.getString(R.string.str_play_on_mobile))
                                        glxButtonMobile.setImage(R.drawable.ic_mobile_white)
                                        glxButtonMobile.updateSize(24, 24)
                                    } else {
                                        glxButtonMobile.setTextDes(detailsLayout.context.getString(R.string.str_play_on_mobile))
                                        glxButtonMobile.setImage(0)
                                        glxButtonMobile.updateSize(0, 0)
                                    }
                                    // Logs the same "HD" profile value as the main button, then
                                    // buys this MOB plan. When the kids flag is set it goes
                                    // through OfferPasswordCallBackThird.
                                    glxButtonMobile.setOnClickListener {
                                        HomeActivity.trackingManager =
                                            TrackingManager(detailsLayout.context)
                                        try {
                                            HomeActivity.trackingManager?.sendLogPayment(
                                                "choose_price",
                                                "",
                                                "click",
                                                "price",
                                                StringUtils.priceToStringVND(bean?.price?.toDouble()),
                                                "HD",
                                                "movie",
                                                "",
                                                movieDetails.alternateName
                                            )
                                        } catch (ex: Exception) {
                                            Timber.i(ex)
                                        }
                                        try {
                                            HomeActivity.mTracker!!.send(
                                                HitBuilders.EventBuilder()
                                                    .setCategory("Checkout")
                                                    .setCategory("TVOD")
                                                    .setAction("Checkout")
                                                    .build()
                                            )
                                            val bundle = Bundle()
                                            bundle.putString("category", "TVOD")
                                            HomeActivity.firebaseAnalytics.logEvent("check_out", bundle)
                                        } catch (e: Exception) {
                                        }
                                        if (SFUtils(detailsLayout.context).getBoolean(
                                                "is_kids"
                                            )
                                        ) {
                                            val dg = PasswordDialog()
                                            val mItemDialog1 =
                                                dg.newInstance(
                                                    detailsLayout.context.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment),
                                                    "",
                                                    "Hủy",
                                                    "Đồng ý"
                                                )
                                            mItemDialog1.setCallBack(
                                                OfferPasswordCallBackThird(
                                                    mItemDialog1,
                                                    detailsLayout,
                                                    bean,
                                                    movieDetails
                                                )
                                            )
                                            mItemDialog1.show(
                                                HomeActivity.mActivity!!.supportFragmentManager,
                                                ""
                                            )
                                        } else {
                                            detailsLayout.buyTVOD(bean, movieDetails)
                                        }

                                    }
                                    // The spacer view takes idSpacingBtnMobile and is added before
                                    // the button, so the two appear in that order in llButton.
                                    // removeBtnMobile is called before either is added.
                                    if (ScreenUtils.isTablet1(detailsLayout.context)) {
                                        // On tablets the button width is set with -1 and the
                                        // spacer is a fixed 20 by 20 pixels. The height is forced
                                        // to WRAP_CONTENT after addView, once llButton has given
                                        // the button layout params.
                                        glxButtonMobile.setW(-1)

                                        val mv = View(detailsLayout.context)
                                        mv.id = detailsLayout.idSpacingBtnMobile
                                        val params =
                                            ViewGroup.LayoutParams(
                                                20,
                                                20
                                            )
                                        mv.layoutParams = params
                                        detailsLayout.removeBtnMobile()
                                        detailsLayout.binding.llButton.addView(mv)
                                        detailsLayout.binding.llButton.addView(glxButtonMobile)
                                        val layoutParams = glxButtonMobile.layoutParams
                                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        glxButtonMobile.layoutParams = layoutParams
                                    } else {
                                        // On phones the spacer is wrap-content wide and 20 pixels
                                        // high, and the button keeps its existing layout params.
                                        val mv = View(detailsLayout.context)
                                        mv.id = detailsLayout.idSpacingBtnMobile
                                        val params =
                                            ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                20
                                            )
                                        mv.layoutParams = params
                                        detailsLayout.removeBtnMobile()
                                        detailsLayout.binding.llButton.addView(mv)
                                        detailsLayout.binding.llButton.addView(glxButtonMobile)
                                    }
                                }
                            }
                        }
                    }
                    // An empty plan list falls back to the default purchase button
                    if (response.body()?.data?.nonPromotionOffers?.tvod?.MOB?.size == 0) {
                        // This runs after the one-plan or multi-plan code. With zero plans the
                        // forEach did nothing, so only this reset shapes the main button, and
                        // setFullWidth is not called on this path.
                        glxButtonHorizontal.setImage(R.drawable.ic_hd)
                        glxButtonHorizontal.updateSize(24, 24)
                        glxButtonHorizontal.setText("Mua phim")
                        glxButtonHorizontal.setBackgroundDefaultButton()
                    }
                }
            } catch (e: Exception) {
                // Any exception while reading the body or building buttons resets the main button
                // to the default label without making it full width. The tracking call below still
                // runs afterwards.
                glxButtonHorizontal.setImage(R.drawable.ic_hd)
                glxButtonHorizontal.updateSize(24, 24)
                glxButtonHorizontal.setText("Mua phim")
                glxButtonHorizontal.setBackgroundDefaultButton()

            }
            // Runs for every successful response, including after the fallback. It reports the
            // last stored price string in VND, with titleID and alternateName passed through
            // checkNull first.
            TrackingAdjust.instance.contentView(detailsLayout.contentPriceFlyerLib, movieDetails.type, checkNull(movieDetails.titleID), checkNull(movieDetails.alternateName), "VND")
        } else {
            // For a non-2xx status the main button gets the same default state as in onFailure,
            // and no content-view event is sent.
            glxButtonHorizontal.setImage(R.drawable.ic_hd)
            glxButtonHorizontal.updateSize(24, 24)
            glxButtonHorizontal.setText("Mua phim")
            glxButtonHorizontal.setBackgroundDefaultButton()
            glxButtonHorizontal.setFullWidth()
        }
    }
}
