/*
 * Fills in the purchase buttons on a title's details screen from a response listing pay-per-title
 * offers. With exactly one offer, the main button shows that price and opens sign-in for
 * logged-out users. Otherwise each offer is routed by profile type: HD goes to the main button,
 * and MOB goes to the mobile button, which is moved after a spacer in the button row. Price clicks
 * log payment and checkout events, then open the sign-in dialog; on success, that dialog reloads
 * the details and asks the host to reload home. A caught exception or an unsuccessful HTTP
 * response puts a default purchase label on the main button, and a successful response then
 * reports a content view with the stored price.
 */
package vn.zennorex.app.lite.customview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.analytics.HitBuilders
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.fragment.SignInDialog
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.OfferBean.TvodOfferNotLoggedBean
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.tracking.TrackingManager

internal class TvodOfferCallback(
    private val glxButtonHorizontal: GLXButtonHorizontal,
    private val glxButtonMobile: GLXButtonHorizontalBorderLight,
    private val detailsFullLayout: DetailsFullLayout,
    private val movieDetails: MovieDetails
) : Callback<TvodOfferNotLoggedBean> {

    /**
     * Progress is hidden on both buttons before anything else, so it clears on successful and
     * unsuccessful HTTP responses alike.
     */
    override fun onResponse(call: Call<TvodOfferNotLoggedBean?>, response: Response<TvodOfferNotLoggedBean?>) {
        glxButtonHorizontal.showProgress(View.GONE)
        glxButtonMobile.showProgress(View.GONE)
        if (response.isSuccessful) {
            try {
                // True only when the tvod list has exactly one entry. A null body, data, package
                // or list gives null, which is not 1, so that case takes the else branch.
                val isOfferSpecificBean = response.body()?.data?.packageDisplay?.tvod?.size == 1
                if (isOfferSpecificBean) {
                    val offerBeans = response.body()
                    // The lone offer. The item and its price stay nullable here, so a missing
                    // price reaches the formatter as null.
                    val item = offerBeans?.data?.packageDisplay?.tvod?.get(0)
                    glxButtonHorizontal.setImage(R.drawable.ic_hd)
                    detailsFullLayout.setPriceButton(glxButtonHorizontal, StringUtils.priceToStringVND(item?.price?.toDouble()), movieDetails.digitalCinema)
                    // Stored on the layout for the content-view report at the end of the success
                    // path; a null price is stored as the text "null".
                    detailsFullLayout.contentPriceFlyerLib = item?.price.toString()
                    glxButtonHorizontal.setBackgroundDefaultButton()
                    glxButtonHorizontal.setOnClickListener {
                        // Only logged-out users get a reaction here; for a logged-in user, this
                        // click does nothing.
                        if (!AccountManager.isLogin(detailsFullLayout.context)) {
                            var simpleLiteDialog: SignInDialog?
                            simpleLiteDialog = SignInDialog().newInstance(object : LiteSignInUp.CallBack {
                                override fun loginStatus(status: Int) {
                                    // On successful sign-in, the title's details are fetched again
                                    // by its titleID, and the host receives a reloadhome action
                                    // carrying the layout's ad link.
                                    if (status == LiteSignInUp.LOGIN_SUCCESS) {
                                        detailsFullLayout.getMovieDetails(movieDetails.titleID)
                                        detailsFullLayout.mCallBack.action(
                                            ActionVO(
                                                "reloadhome", "", "", checkNull(detailsFullLayout.linkAds)
                                            )
                                        )
                                    }
                                }
                            })
                            // Shown through the activity's static fragment manager. A null manager
                            // throws here, inside the click handler and outside the response's
                            // try.
                            simpleLiteDialog.show(HomeActivity.mFragmentManager!!, "subsctionfragment")
                        }
                    }
                    glxButtonHorizontal.setFullWidth()
                } else {
                    // Falls back to a fixed share of the screen width when the dimensions can't be read
                    try {
                        // Two buttons share 45.1% of the content width, where the content width is
                        // the screen width minus padding and margin on both sides; the result is
                        // halved. For example, with a width of 1200 px, padding of 40 and margin
                        // of 16: (1200 − 80 − 32) × 0.451 / 2 = 245.344, which is stored as 245.
                        detailsFullLayout.priceButtonWidth = (((ScreenUtils.getWScreenPercent(
                            detailsFullLayout.context, 100.0
                        ) - detailsFullLayout.resources.getDimension(R.dimen.padding_details_tablet)
                            * 2f - detailsFullLayout.resources.getDimension(
                            R.dimen.activity_horizontal_margin
                        ) * 2f) * 0.451 / 2.0)).toInt()
                    } catch (e: Exception) {
                        detailsFullLayout.priceButtonWidth =
                            ScreenUtils.getWScreenPercent(detailsFullLayout.context, 17.2)
                    }
                    // A null tvod list throws here and ends in the catch below, which puts the
                    // default label on the main button. An empty list runs no iterations and
                    // leaves both buttons as they were, apart from the width stored above.
                    for (item in response.body()?.data?.packageDisplay?.tvod!!) {
                        // Only the exact spellings listed match; any other profile type, including
                        // mixed case, is skipped without error.
                        when (item.profileType) {
                            "hd", "HD" -> {
                                // Resource 0 and a zero size replace any earlier icon before the
                                // tablet branch may set the multi-device icon at 24 by 24.
                                glxButtonHorizontal.setImage(0)
                                detailsFullLayout.setPriceButton(
                                    glxButtonHorizontal,
                                    StringUtils.priceToStringVND(item.price.toDouble()),
                                    movieDetails.digitalCinema
                                )
                                glxButtonHorizontal.setBackgroundDefaultButton()
                                glxButtonHorizontal.updateSize(0, 0)
                                // Both layouts go full width. Tablets get the description through
                                // setTextDes1 together with an icon; phones get it through
                                // setTextDes and keep the cleared icon.
                                if (ScreenUtils.isTablet1(detailsFullLayout.context)) {
                                    glxButtonHorizontal.setFullWidth()
                                    glxButtonHorizontal.setTextDes1(detailsFullLayout.context.getString(R.string.str_play_all_device))
                                    glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_multi_device)
                                    glxButtonHorizontal.updateSize(24, 24)
                                } else {
                                    glxButtonHorizontal.setFullWidth()
                                    glxButtonHorizontal.setTextDes(detailsFullLayout.context.getString(R.string.str_play_all_device))
                                }
                                // Unlike the single-offer button, this one makes no login check:
                                // every click logs, then opens the sign-in dialog.
                                glxButtonHorizontal.setOnClickListener {
                                    // A fresh TrackingManager replaces the shared static one on
                                    // each click before logging.
                                    HomeActivity.trackingManager = TrackingManager(detailsFullLayout.context)
                                    // Each tracking step has its own try, so a failure while
                                    // logging does not stop the sign-in dialog from opening.
                                    try {
                                        HomeActivity.trackingManager?.sendLogPayment(
                                            "choose_price",
                                            "",
                                            "click",
                                            "price",
                                            StringUtils.priceToStringVND(
                                                item.price.toDouble()
                                            ),
                                            "HD",
                                            "movie",
                                            "",
                                            movieDetails.alternateName
                                        )
                                    } catch (e: Exception) {
                                        Timber.i(e)
                                    }
                                    try {
                                        // mTracker!! throws when the tracker is null; the empty
                                        // catch swallows that and also skips the Firebase event
                                        // that follows. The second setCategory replaces the first,
                                        // so the event is sent with category TVOD.
                                        HomeActivity.mTracker!!.send(
                                            HitBuilders.EventBuilder()
                                                .setCategory("Checkout").setCategory("TVOD")
                                                .setAction("Checkout").build()
                                        )
                                        val bundle = Bundle()
                                        bundle.putString("category", "TVOD")
                                        HomeActivity.firebaseAnalytics.logEvent("check_out", bundle)
                                    } catch (e: Exception) {
                                    }
                                    val simpleLiteDialog =
                                        SignInDialog().newInstance(object : LiteSignInUp.CallBack {
                                            override fun loginStatus(status: Int) {
                                                if (status == LiteSignInUp.LOGIN_SUCCESS) {
                                                    detailsFullLayout.getMovieDetails(movieDetails.titleID)
                                                    detailsFullLayout.mCallBack.action(
                                                        ActionVO(
                                                            "reloadhome",
                                                            "",
                                                            "",
                                                            checkNull(
                                                                detailsFullLayout.linkAds
                                                            )
                                                        )
                                                    )
                                                }
                                            }
                                        })
                                    simpleLiteDialog.show(HomeActivity.mFragmentManager!!, "subsctionfragment")
                                }
                            }
                            "MOB", "mob" -> {
                                // The mobile price overwrites the stored report price, and the HD
                                // branch never sets it. So when both HD and MOB offers arrive, the
                                // end-of-response report uses the MOB price.
                                glxButtonMobile.setText(StringUtils.priceToStringVND(item.price.toDouble()))
                                detailsFullLayout.contentPriceFlyerLib = item.price.toString()
                                // Tablets show the description through setTextDes1 with a 24 by 24
                                // mobile icon; phones use setTextDes with the icon cleared and
                                // sized to zero.
                                if (ScreenUtils.isTablet1(detailsFullLayout.context)) {
                                    glxButtonMobile.setTextDes1(detailsFullLayout.context.getString(R.string.str_play_on_mobile))
                                    glxButtonMobile.setImage(R.drawable.ic_mobile_white)
                                    glxButtonMobile.updateSize(24, 24)
                                } else {
                                    glxButtonMobile.setTextDes(detailsFullLayout.context.getString(R.string.str_play_on_mobile))
                                    glxButtonMobile.setImage(0)
                                    glxButtonMobile.updateSize(0, 0)
                                }
                                // Same logging and sign-in flow as the HD button, bound to this
                                // offer's price.
                                glxButtonMobile.setOnClickListener {
                                    HomeActivity.trackingManager = TrackingManager(detailsFullLayout.context)
                                    try {
                                        HomeActivity.trackingManager?.sendLogPayment(
                                            "choose_price",
                                            "",
                                            "click",
                                            "price",
                                            StringUtils.priceToStringVND(
                                                item.price.toDouble()
                                            ),
                                            "HD",
                                            "movie",
                                            "",
                                            movieDetails.alternateName
                                        )
                                    } catch (e: Exception) {
                                        Timber.i(e)
                                    }
                                    try {
                                        HomeActivity.mTracker!!.send(
                                            HitBuilders.EventBuilder()
                                                .setCategory("Checkout").setCategory("TVOD")
                                                .setAction("Checkout").build()
                                        )
                                        val bundle = Bundle()
                                        bundle.putString("category", "TVOD")
                                        HomeActivity.firebaseAnalytics.logEvent("check_out", bundle)
                                    } catch (e: Exception) {
                                    }
                                    val simpleLiteDialog =
                                        SignInDialog().newInstance(object : LiteSignInUp.CallBack {
                                            override fun loginStatus(status: Int) {
                                                if (status == LiteSignInUp.LOGIN_SUCCESS) {
                                                    detailsFullLayout.getMovieDetails(movieDetails.titleID)
                                                    detailsFullLayout.mCallBack.action(
                                                        ActionVO(
                                                            "reloadhome",
                                                            "",
                                                            "",
                                                            checkNull(
                                                                detailsFullLayout.linkAds
                                                            )
                                                        )
                                                    )
                                                }
                                            }
                                        })
                                    simpleLiteDialog.show(HomeActivity.mFragmentManager!!, "subsctionfragment")
                                }
                                // The mobile button is detached from the row and added back after
                                // a new spacer, so it ends up last, 20 px below or beside the
                                // spacer's predecessor. Removing it first keeps addView from
                                // failing on a child that still belongs to the row.
                                detailsFullLayout.binding.llButton.removeView(glxButtonMobile)
                                if (ScreenUtils.isTablet1(detailsFullLayout.context)) {
                                    // On tablets, the button takes the full row width and the
                                    // spacer is a 20 by 20 px square tagged with the layout's
                                    // idSpacingBtnMobile id.
                                    glxButtonMobile.setW(ViewGroup.LayoutParams.MATCH_PARENT)
                                    val spacingBtnMobile = View(detailsFullLayout.context)
                                    spacingBtnMobile.id = detailsFullLayout.idSpacingBtnMobile
                                    spacingBtnMobile.layoutParams = ViewGroup.LayoutParams(20, 20)
                                    detailsFullLayout.removeBtnMobile()
                                    detailsFullLayout.binding.llButton.addView(spacingBtnMobile)
                                    detailsFullLayout.binding.llButton.addView(glxButtonMobile)
                                    // Height is changed after the re-add, on the params the button
                                    // holds as a child of the row, and written back so the new
                                    // height is applied.
                                    val paramBtnMobile = glxButtonMobile.layoutParams
                                    paramBtnMobile.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    glxButtonMobile.layoutParams = paramBtnMobile
                                } else {
                                    // On phones, the spacer is 20 px high and wraps its width, and
                                    // the button keeps its current params.
                                    val spacingBtnMobile = View(detailsFullLayout.context)
                                    spacingBtnMobile.id = detailsFullLayout.idSpacingBtnMobile
                                    spacingBtnMobile.layoutParams =
                                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 20)
                                    detailsFullLayout.removeBtnMobile()
                                    detailsFullLayout.binding.llButton.addView(spacingBtnMobile)
                                    detailsFullLayout.binding.llButton.addView(glxButtonMobile)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception in the offer handling above, such as a null tvod list, lands here.
                // It resets the main button to the HD icon and the "Mua phim" label, while views
                // changed before the failure keep those changes.
                glxButtonHorizontal.setImage(R.drawable.ic_hd)
                glxButtonHorizontal.setBackgroundDefaultButton()
                glxButtonHorizontal.setText("Mua phim")
            }
            // Runs for every successful HTTP response, after either the offer handling or its
            // fallback. It reports the price in VND with the title's type, id and name, using
            // whatever value an earlier step left in contentPriceFlyerLib.
            TrackingAdjust.instance.contentView(
                detailsFullLayout.contentPriceFlyerLib,
                movieDetails.type,
                checkNull(movieDetails.titleID),
                checkNull(movieDetails.alternateName),
                "VND"
            )
        } else {
            // For an unsuccessful HTTP status, the button gets the same default label as in the
            // catch above, plus full width, and no content-view report is sent.
            glxButtonHorizontal.setImage(R.drawable.ic_hd)
            glxButtonHorizontal.setBackgroundDefaultButton()
            glxButtonHorizontal.setText("Mua phim")
            glxButtonHorizontal.setFullWidth()
        }
    }

    /**
     * Transport failures are dropped: the buttons keep their progress state and no fallback label
     * is set.
     */
    override fun onFailure(call: Call<TvodOfferNotLoggedBean?>, t: Throwable) {
        // ignore
    }

}
