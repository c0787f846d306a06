/*
 * Retrofit callback that lays out a SpotLightView's buy buttons once a movie's TVOD offer request
 * answers. It hides the progress indicator, then branches on the offer count: one offer puts its
 * price on the horizontal button, several offers are matched by profileType to the horizontal (hd)
 * or mobile (mob) button, and none, or an unsuccessful response, gives the "Mua phim" fallback.
 * Each buy button's click sends payment and checkout analytics and opens a SignInDialog with its
 * own SpotLightViewGetOffer1Login*CallBack. Each branch of onResponse ends with
 * checkButtonDigitalCinema on the horizontal button.
 */
package vn.zennorex.app.lite.customview

import android.os.Bundle
import android.view.View

import com.google.android.gms.analytics.HitBuilders

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.fragment.SignInDialog
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.OfferBean.TvodOfferBean
import vn.zennorex.app.lite.model.OfferBean.TvodOfferNotLoggedBean
import vn.zennorex.app.player.tracking.TrackingManager

/**
 * The views passed in are changed in place. glxButtonHorizontal carries the single or hd price,
 * glxButtonMobile is filled only for a mob offer, and btnMyList and btnInfo are only handed to
 * addGroupButton.
 */
class SpotLightOffer1Callback(
    private val glxButtonHorizontal : GLXButtonHorizontalLight,
    private val movieDetails: MovieDetails,
    private val spotLightView: SpotLightView,
    private val btnMyList: GLXButtonMyList,
    private val btnInfo: GLXButton,
    private val isTablet: Boolean,
    private val glxButtonMobile: GLXButtonHorizontalBorderLight,
) :
    Callback<TvodOfferNotLoggedBean> {
    override fun onResponse(
        call: Call<TvodOfferNotLoggedBean>,
        response: Response<TvodOfferNotLoggedBean>
    ) {
        // Runs before any branch, so the progress indicator is hidden for successful and
        // unsuccessful responses alike, but never in onFailure.
        glxButtonHorizontal.showProgress(View.GONE)

        // isSuccessful is true only for HTTP 2xx; any other code, such as 404 or 500, goes to the
        // fallback at the end.
        if (response.isSuccessful) {
            // A null body, data, packageDisplay or tvod list counts as an empty list, so only a
            // successful response carrying a tvod list reaches the branches below; an empty or
            // missing list falls to the "Mua phim" fallback.
            if ((response.body()?.data?.packageDisplay?.tvod?.size ?: 0) > 0) {

                // A single TVOD offer
                if (response.body()?.data?.packageDisplay?.tvod?.size == 1) {
                    // The coming-soon text appears only when the movie has a comingSoon entry;
                    // INVISIBLE keeps the text's space in the layout, while GONE would collapse
                    // it.
                    if (movieDetails.comingSoon != null) {
                        spotLightView.binding.tvComingSoon.setText(movieDetails.comingSoon?.message)
                        spotLightView.binding.tvComingSoon.setVisibility(View.VISIBLE)

                    }
                    else {
                        spotLightView.binding.tvComingSoon.setVisibility(View.INVISIBLE)
                    }

                    // The whole chain is null-safe, so info is nullable even though the list was
                    // found non-empty above.
                    val info: TvodOfferBean? = response.body()?.data?.packageDisplay?.tvod?.get(0)

                    glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_hd_outline)
                    glxButtonHorizontal.setText(
                        StringUtils.priceToStringVND(
                            info?.price?.toDouble()
                        )
                    )
                    // Any?.toString() gives the text "null" when info or price is null. In the
                    // multi-offer loop each matched offer rewrites this field, so the last matched
                    // offer's price is the one kept.
                    spotLightView.contentPriceFlyerLib = info?.price.toString()
                    // The click returns at once while spotLightView.isLock is set, and calls
                    // startLock before building the dialog.
                    glxButtonHorizontal.setOnClickListener {
                        if (spotLightView.isLock) return@setOnClickListener
                        spotLightView.startLock()
                        // A new dialog is built on every click; each branch in this class passes
                        // its own callback type (Login1 here, Login2 to Login4 below).
                        val songFragment = SignInDialog().newInstance(SpotLightViewGetOffer1Login1CallBack(spotLightView))

                        try {
                            // The !! throws when HomeActivity.mFragmentManager is null. The catch
                            // logs that, or any failure from show, and no dialog appears, while
                            // startLock has already run.
                            songFragment.show(HomeActivity.mFragmentManager!!, "subsctionfragment");

                        } catch (e: Exception) {
                            printLog(e)

                        }
                    }
                    // The third slot is null because the single-offer layout has no mobile button.
                    spotLightView.addGroupButton(
                        btnMyList,
                        glxButtonHorizontal,
                        null,
                        btnInfo
                    )
                    spotLightView.checkButtonDigitalCinema(glxButtonHorizontal)

                } else if (response.body()?.data?.packageDisplay?.tvod?.size!! > 1) {
                    if (movieDetails.comingSoon != null) {
                        spotLightView.binding.tvComingSoon.setText(movieDetails.comingSoon?.message)
                        spotLightView.binding.tvComingSoon.setVisibility(View.VISIBLE)

                    }
                    else {
                        // With several offers and no coming-soon text, tablets keep the text's
                        // space (INVISIBLE) while phones collapse it (GONE).
                        if(isTablet){ spotLightView.binding.tvComingSoon.setVisibility(View.INVISIBLE)}
                        else spotLightView.binding.tvComingSoon.setVisibility(View.GONE)
                    }

                    val tvod: List<TvodOfferBean>? = response.body()?.data?.packageDisplay?.tvod
                    // Offers are handled in list order. profileType must equal "hd", "HD", "mob"
                    // or "MOB" exactly; any other value, such as "Hd", changes nothing. A second
                    // offer of the same type overwrites the text, price and listener set by the
                    // first.
                    for (info in tvod!!) {

                        when (info.profileType) {

                            "hd", "HD" -> {
                                // On tablets the description and icon set here are replaced after
                                // the listener is attached: str_play_on_mobile with
                                // ic_mobile_white ends as str_play_all_device with
                                // ic_multiple_devices.
                                if (isTablet) {
                                    glxButtonHorizontal.setTextDes1(spotLightView.context.getString(R.string.str_play_on_mobile))
                                    glxButtonHorizontal.setText(
                                        StringUtils.priceToStringVND(
                                            info.price.toDouble()
                                        )
                                    )
                                    spotLightView.contentPriceFlyerLib = info?.price.toString()
                                    glxButtonHorizontal.setImage(R.drawable.ic_mobile_white)
                                    glxButtonHorizontal.updateSize(24, 24)
                                    glxButtonHorizontal.setOnClickListener(View.OnClickListener {
                                        if (spotLightView.isLock) return@OnClickListener
                                        spotLightView.startLock()

                                        // Each click replaces the shared
                                        // HomeActivity.trackingManager with a new TrackingManager
                                        // before logging.
                                        HomeActivity.trackingManager = TrackingManager(spotLightView.getContext())
                                        try {
                                            // Any exception from payment logging is caught and
                                            // logged, so it never stops the analytics or the
                                            // dialog that follow.
                                            HomeActivity.trackingManager
                                                ?.sendLogPayment(
                                                    "choose_price",
                                                    "",
                                                    "click",
                                                    "price",
                                                    StringUtils.priceToStringVND(info?.price?.toDouble()),
                                                    "HD",
                                                    "movie",
                                                    "",
                                                    movieDetails.getAlternateName()
                                                )
                                        } catch (e: Exception) {
                                            printLog(e)

                                            Timber.i(e)
                                        }

                                        try {
                                            // mTracker!! throws when the tracker is null. Because
                                            // the Firebase check_out event sits in the same try,
                                            // it is skipped in that case too.
                                            HomeActivity.mTracker!!
                                                .send(
                                                    HitBuilders.EventBuilder()
                                                        .setCategory("Checkout").setCategory("TVOD")
                                                        .setAction("Checkout").build()
                                                )

                                            val bundle = Bundle()
                                            bundle.putString("category", "TVOD")
                                            HomeActivity.firebaseAnalytics
                                                .logEvent("check_out", bundle)
                                        } catch (e: Exception) {
                                            printLog(e)

                                        }
                                        // Tablet hd clicks open the sign-in dialog with the Login2
                                        // callback.
                                        val songFragment = SignInDialog()
                                            .newInstance(SpotLightViewGetOffer1Login2CallBack(spotLightView))
                                        try {
                                            songFragment.show(
                                                HomeActivity.mFragmentManager!!,
                                                "subsctionfragment"
                                            );
                                        } catch (e: java.lang.Exception) {
                                            printLog(e)

                                        }
                                    })

                                    // These calls come after the listener, so on tablets the
                                    // button ends with str_play_all_device, a 24 by 24 size and
                                    // the ic_multiple_devices icon.
                                    glxButtonHorizontal.setTextDes1(spotLightView.context.getString(R.string.str_play_all_device))
                                    glxButtonHorizontal.updateSize(24, 24)
                                    glxButtonHorizontal.setImage(R.drawable.ic_multiple_devices)
                                    // The hd branch never adds the button back to llBotton. Only
                                    // the mob branch passes it on again, through addGroupButton.
                                    spotLightView.binding.llBotton.removeView(glxButtonHorizontal)
                                } else {
                                    glxButtonHorizontal.setText(
                                        StringUtils.priceToStringVND(
                                            info.price.toDouble()
                                        )
                                    )
                                    spotLightView.contentPriceFlyerLib = info?.price.toString()
                                    // Both sub-branches below call updateSize(24, 24), so the 0 by
                                    // 0 size never outlasts this block.
                                    glxButtonHorizontal.updateSize(0, 0)
                                    // Only tablets get a description, set through setTextDes
                                    // rather than setTextDes1. Phones keep just the price and
                                    // icon.
                                    if (isTablet) {
                                        glxButtonHorizontal.setTextDes(spotLightView.context.getString(R.string.str_play_all_device))
                                        glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_multi_device)
                                        glxButtonHorizontal.updateSize(24, 24)
                                    } else {
                                        glxButtonHorizontal.updateSize(24, 24)
                                        glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_multi_device)
                                    }

                                    // Same flow as the tablet listener (lock, payment log,
                                    // checkout events, dialog), but with the Login3 callback.
                                    glxButtonHorizontal.setOnClickListener(View.OnClickListener {
                                        if (spotLightView.isLock) return@OnClickListener
                                        spotLightView.startLock()

                                        HomeActivity.trackingManager = TrackingManager(spotLightView.getContext())
                                        try {
                                            HomeActivity.trackingManager
                                                ?.sendLogPayment(
                                                    "choose_price",
                                                    "",
                                                    "click",
                                                    "price",
                                                    StringUtils.priceToStringVND(info?.price?.toDouble()),
                                                    "HD",
                                                    "movie",
                                                    "",
                                                    movieDetails.getAlternateName()
                                                )
                                        } catch (e: Exception) {
                                            Timber.i(e)

                                            printLog(e)
                                        }

                                        try {
                                            HomeActivity.mTracker!!
                                                .send(
                                                    HitBuilders.EventBuilder()
                                                        .setCategory("Checkout").setCategory("TVOD")
                                                        .setAction("Checkout").build()
                                                )
                                            val bundle = Bundle()
                                            bundle.putString("category", "TVOD")
                                            HomeActivity.firebaseAnalytics
                                                .logEvent("check_out", bundle)
                                        } catch (e: Exception) {
                                            printLog(e)

                                        }
                                        val songFragment = SignInDialog()
                                            .newInstance(SpotLightViewGetOffer1Login3CallBack(spotLightView))
                                        try {
                                            songFragment.show(
                                                HomeActivity.mFragmentManager!!,
                                                "subsctionfragment"
                                            );
                                        } catch (e: java.lang.Exception) {
                                            printLog(e)
                                        }

                                    })

                                    // As on tablets, the hd button leaves llBotton and only the
                                    // mob branch's addGroupButton call passes it on again.
                                    spotLightView.binding.llBotton.removeView(glxButtonHorizontal)
                                }

                            }

                            "mob", "MOB" -> {
                                // Fills the second button with the mob price, while the hd branch
                                // keeps its own price on glxButtonHorizontal.
                                glxButtonMobile.setText(
                                    StringUtils.priceToStringVND(
                                        info.price.toDouble()
                                    )
                                )
                                spotLightView.contentPriceFlyerLib = info?.price.toString()
                                // The 0 image lasts only until the icon is set to
                                // ic_ui_icons_mobile below, on both tablets and phones.
                                glxButtonMobile.setImage(0)
                                // Unlike the hd listeners, this one neither checks nor takes the
                                // spotLightView lock. It also replaces the shared trackingManager
                                // on each click.
                                glxButtonMobile.setOnClickListener(View.OnClickListener {
                                    HomeActivity.trackingManager = TrackingManager(spotLightView.getContext())
                                    try {
                                        HomeActivity.trackingManager
                                            ?.sendLogPayment(
                                                "choose_price",
                                                "",
                                                "click",
                                                "price",
                                                StringUtils.priceToStringVND(info?.price?.toDouble()),
                                                "HD",
                                                "movie",
                                                "",
                                                movieDetails.getAlternateName()
                                            )
                                    } catch (e: Exception) {
                                        Timber.i(e)

                                        printLog(e)
                                    }

                                    try {
                                        // As in the hd listeners, a null mTracker throws here and
                                        // also skips the Firebase check_out event in the same
                                        // block.
                                        HomeActivity.mTracker!!
                                            .send(
                                                HitBuilders.EventBuilder()
                                                    .setCategory("Checkout").setCategory("TVOD")
                                                    .setAction("Checkout").build()
                                            )
                                        val bundle = Bundle()
                                        bundle.putString("category", "TVOD")
                                        HomeActivity.firebaseAnalytics
                                            .logEvent("check_out", bundle)
                                    } catch (e: Exception) {
                                        printLog(e)
                                    }
                                    // Mobile-offer clicks open the sign-in dialog with the Login4
                                    // callback.
                                    val songFragment = SignInDialog()
                                        .newInstance(SpotLightViewGetOffer1Login4CallBack(spotLightView))
                                    try {
                                        songFragment.show(HomeActivity.mFragmentManager!!, "subsctionfragment");
                                    } catch (e: java.lang.Exception) {
                                        printLog(e)
                                    }

                                })

                                // Taken out of llBotton before both buttons are handed to
                                // addGroupButton together.
                                spotLightView.binding.llBotton.removeView(glxButtonMobile)
                                // The two sides differ only in the tablet's str_play_on_mobile
                                // description. If the list has no mob offer, addGroupButton is
                                // never called in the multi-offer path.
                                if (isTablet) {
                                    glxButtonMobile.setTextDes1(spotLightView.context.getString(R.string.str_play_on_mobile))
                                    glxButtonMobile.updateSize(24, 24)
                                    glxButtonMobile.setImage(R.drawable.ic_ui_icons_mobile)
                                    spotLightView.addGroupButton(
                                        btnMyList,
                                        glxButtonHorizontal,
                                        glxButtonMobile,
                                        btnInfo
                                    )
                                } else {
                                    glxButtonMobile.updateSize(24, 24)
                                    glxButtonMobile.setImage(R.drawable.ic_ui_icons_mobile)
                                    spotLightView.addGroupButton(
                                        btnMyList,
                                        glxButtonHorizontal,
                                        glxButtonMobile,
                                        btnInfo
                                    )
                                }
                            }
                        }
                    }
                    // Runs once after the loop, whatever offers matched, and resets both buttons
                    // to 24 by 24.
                    if (isTablet) {
                        glxButtonMobile.updateSize(24, 24)
                        glxButtonHorizontal.updateSize(24, 24)
                        // llRecent is nullable, so both calls do nothing when it is absent.
                        // Removing llRecentInfo first lets addView append it as the last child
                        // without a parent conflict.
                        spotLightView.binding.llRecent?.removeView(spotLightView.llRecentInfo)
                        spotLightView.binding.llRecent?.addView(spotLightView.llRecentInfo)
                        spotLightView.checkButtonDigitalCinema(glxButtonHorizontal)
                    } else {
                        glxButtonMobile.updateSize(24, 24)
                        glxButtonHorizontal.updateSize(24, 24)
                        spotLightView.checkButtonDigitalCinema(glxButtonHorizontal)
                    }
                }
            } else {
                // The fallback shows the "Mua phim" label with the hd outline icon. The
                // remove-then-add pair makes the button the last child of llBotton.
                glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_hd_outline)
                glxButtonHorizontal.setText("Mua phim")
                spotLightView.binding.llBotton.removeView(glxButtonHorizontal)
                spotLightView.binding.llBotton.addView(glxButtonHorizontal)
                // llRecentInfo is taken out of llBotton and llRecent, and only tablets put it back
                // into llRecent, so on phones it ends attached to neither.
                spotLightView.binding.llBotton.removeView(spotLightView.llRecentInfo)

                spotLightView.binding.llRecent?.removeView(spotLightView.llRecentInfo)
                if(isTablet){spotLightView.binding.llRecent?.addView(spotLightView.llRecentInfo)}
                spotLightView.checkButtonDigitalCinema(glxButtonHorizontal)
            }
        } else {
            // The same fallback layout as the empty-offer case, used for any non-2xx response.
            glxButtonHorizontal.setImage(R.drawable.ic_ui_icons_hd_outline)
            glxButtonHorizontal.setText("Mua phim")
            spotLightView.binding.llBotton.removeView(glxButtonHorizontal)
            spotLightView.binding.llBotton.addView(glxButtonHorizontal)
            spotLightView.binding.llBotton.removeView(spotLightView.llRecentInfo)

            spotLightView.binding.llRecent?.removeView(spotLightView.llRecentInfo)
            if(isTablet){spotLightView.binding.llRecent?.addView(spotLightView.llRecentInfo)}
            spotLightView.checkButtonDigitalCinema(glxButtonHorizontal)
        }

    }

    /**
     * Retrofit calls this for network errors and failures while building the request or reading
     * the response. Nothing is done, so the progress indicator and buttons keep their earlier
     * state.
     */
    override fun onFailure(call: Call<TvodOfferNotLoggedBean>, t: Throwable) {

    }
}
