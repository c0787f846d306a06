/*
 * Launches the voucher payment screen for rental, subscription, movie-pass and upsell purchases,
 * and sends the screen's result back to callbacks the caller passes in with each launch. As a
 * lifecycle observer, it registers a single result launcher under the caller's key when the owner
 * is created. Each start method first clears every stored callback, keeps only the ones it
 * accepts, and then passes that launcher to a static starter on the payment activity. When the
 * screen returns, its result code picks which stored callback runs, so only callbacks from the
 * latest launch can fire. onCreate must run before any start method, because the launcher is
 * lateinit.
 */
package vn.zennorex.app.app_new.pref

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import vn.zennorex.app.app_new.model.ItemAddonModel
import vn.zennorex.app.app_new.model.data_app.DataPaymentMoviePassModel
import vn.zennorex.app.app_new.model.data_app.DataPaymentSVODModel
import vn.zennorex.app.app_new.model.data_app.DataPaymentTVODModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.RibbonNewestDataModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.UpSalesOfferModel
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.PaymentWithVoucherActivity
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.MovieDetails

class PaymentWithVoucherManager(
    val activity: Activity,
    private val registry: ActivityResultRegistry,
    private val keyRegister: String,
) : DefaultLifecycleObserver {
    /**
     * Created in onCreate and shared by every start method; touching it earlier throws because it
     * is uninitialized.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * These callbacks belong to the current launch only: each start method resets them all, then
     * fills in the subset it supports.
     */
    private var onWatchMovie: (() -> Unit)? = null
    private var onWatchLater: (() -> Unit)? = null
    private var onWatchMovieDetail: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    private var onPaymentSVODSuccess: (() -> Unit)? = null
    private var onPaymentMoviePassSuccess: ((RibbonNewestDataModel?) -> Unit)? = null

    companion object {
        /**
         * Returns true only for the two purchase-success codes defined on IABClient; every other
         * code, including the result codes handled below, gives false.
         */
        fun isPaymentSuccess(code: Int): Boolean {
            return code == IABClient.BUY_TVOD_SUCCESS
                    || code == IABClient.BUY_SVOD_SUCCESS
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The key passed to registry.register identifies this launcher within the registry, so
        // each manager sharing one registry needs its own key.
        launcher =
            registry.register(keyRegister, ActivityResultContracts.StartActivityForResult()) {
                // Maps result codes: 1 watch now, 2 watch later, 3 cancel, 4 subscription success,
                // 5 open detail, 6 movie-pass success. Any other code, such as 0 from a back press
                // (RESULT_CANCELED), falls through to onCancel.
                when (it.resultCode) {
                    1 -> {
                        onWatchMovie?.invoke()
                    }

                    2 -> {
                        onWatchLater?.invoke()
                    }

                    3 -> {
                        onCancel?.invoke()
                    }

                    4 -> {
                        onPaymentSVODSuccess?.invoke()
                    }

                    5 -> {
                        onWatchMovieDetail?.invoke()
                    }

                    6 -> {
                        // On API 33 and above, the typed getParcelableExtra is used. Older
                        // versions use the deprecated untyped form with a safe cast, so a missing
                        // extra or one of the wrong type becomes null.
                        val dataRibbonNewest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.data?.getParcelableExtra(
                                "dataRibbonNewest",
                                RibbonNewestDataModel::class.java
                            )

                        } else {
                            @Suppress("DEPRECATION") it.data?.getParcelableExtra<Parcelable>(
                                "dataRibbonNewest"
                            ) as? RibbonNewestDataModel


                        }
                        // Called even when the extra is absent, so the callback must handle a null
                        // ribbon.
                        onPaymentMoviePassSuccess?.invoke(dataRibbonNewest)
                    }

                    else -> {
                        onCancel?.invoke()
                    }
                }
            }
    }

    /**
     * Any exception from unregistering is swallowed, so calling this before onCreate has set the
     * launcher does nothing.
     */
    fun unregister() {
        try {
            launcher.unregister()
        } catch (e: Exception) {

        }
    }

    /**
     * Resets all six callbacks so that a callback stored by an earlier launch cannot fire for a
     * later launch's result.
     */
    private fun clearCallback() {
        onWatchMovie = null
        onWatchLater = null
        onCancel = null
        onPaymentSVODSuccess = null
        onWatchMovieDetail = null
        onPaymentMoviePassSuccess = null
    }

    fun startPaymentTVOD(
        fromScreen: String,
        titleId: String = "",
        movieName: String = "",
        type: String = "",
        urlBanner: String = "",
        aLID: String = "",
        dataAddonTVOD: ItemAddonModel = ItemAddonModel(),
        digitalCinema: Boolean = false,
        biometricType: String,
        onWatchMovie: (() -> Unit)? = null,
        onWatchMovieDetail: (() -> Unit)? = null,
        onWatchLater: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) {
        // Clearing before assigning means results 4 and 6 invoke nothing for a rental launch,
        // because this method never sets those callbacks.
        clearCallback()
        this.onWatchMovie = onWatchMovie
        this.onWatchLater = onWatchLater
        this.onWatchMovieDetail = onWatchMovieDetail
        this.onCancel = onCancel
        // The title's id, name and type also go out as the content id, name and type of the
        // payment's tracking.
        val dataPayment = DataPaymentTVODModel(
            titleId = titleId,
            aLID = aLID,
            urlBanner = urlBanner,
            dataAddonTVOD = dataAddonTVOD,
            digitalCinema = digitalCinema,
            afContentID = titleId,
            afContentName = movieName,
            afContentType = type,
        )
        // Launches through the shared launcher, so the result arrives in the handler registered in
        // onCreate.
        PaymentWithVoucherActivity.startPaymentTVODActivity(
            activity = activity,
            launcher = launcher,
            fromScreen = fromScreen,
            dataPaymentTVOD = dataPayment,
            biometricType = biometricType
        )
    }

    fun startPaymentSVOD(
        fromScreen: String,
        planId: String = "",
        addonIdTrial: String = "",
        isTrial: Boolean = false,
        isUsingSubscriptionOffer: Boolean = false,
        isUsingTrialPromotion: Boolean = false,
        typePackageSVOD: String = "MOBILE",
        biometricType: String,
        afContentID: String = "",
        afContentName: String = "",
        afContentType: String = "",
        onPaymentSVODSuccess: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) {
        // Only the success and cancel callbacks are kept, so results 1, 2 and 5 invoke nothing for
        // a subscription launch.
        clearCallback()
        this.onPaymentSVODSuccess = onPaymentSVODSuccess
        this.onCancel = onCancel
        val dataPayment = DataPaymentSVODModel(
            planId = planId,
            addonIdTrial = addonIdTrial,
            isTrial = isTrial,
            isUsingSubscriptionOffer = isUsingSubscriptionOffer,
            isUsingTrialPromotion = isUsingTrialPromotion,
            typePackageSVOD = typePackageSVOD,
            afContentID = afContentID,
            afContentName = afContentName,
            afContentType = afContentType,
        )

        // The defaults send a mobile, non-trial plan with empty tracking fields unless the caller
        // overrides them.
        PaymentWithVoucherActivity.startPaymentSVODActivity(
            activity = activity,
            launcher = launcher,
            fromScreen = fromScreen,
            dataPaymentSVOD = dataPayment,
            biometricType = biometricType
        )
    }

    fun startPaymentMoviePass(
        fromScreen: String,
        dataPaymentMoviePass: DataPaymentMoviePassModel,
        biometricType: String,
        onPaymentMoviePassSuccess: ((RibbonNewestDataModel?) -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) {
        // Only result 6 (with its ribbon) and cancel results reach the caller for this launch.
        clearCallback()
        this.onPaymentMoviePassSuccess = onPaymentMoviePassSuccess
        this.onCancel = onCancel
        PaymentWithVoucherActivity.startPaymentMoviePassActivity(
            activity = activity,
            launcher = launcher,
            fromScreen = fromScreen,
            dataPaymentMoviePass = dataPaymentMoviePass,
            biometricType = biometricType
        )
    }

    fun startPaymentUpSell(
        dataUpSell: UpSalesOfferModel,
        movieDetails: MovieDetails,
        fromScreen: String,
        biometricType: String = "",
        onPaymentMoviePassSuccess: ((RibbonNewestDataModel?) -> Unit)? = null,
        onPaymentSVODSuccess: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) {
        // The branch is chosen by the packageType string. "TVOD" and any value not listed start
        // nothing and invoke no callback.
        when (dataUpSell.packageType) {
            "MOVIE_PASS" -> {
                // The plan and product id come from the upsell offer, while the tracking fields
                // come from the movie details.
                val dataPaymentMoviePass = DataPaymentMoviePassModel(
                    planMoviePass = dataUpSell.plan,
                    productID = dataUpSell.planId,
                    afContentID = checkNull(movieDetails.titleID),
                    afContentName = checkNull(movieDetails.alternateName),
                    afContentType = checkNull(movieDetails.type)
                )
                // Wrapping the caller's callbacks in lambdas means non-null wrappers are always
                // stored, and a null caller callback just makes its wrapper do nothing.
                startPaymentMoviePass(
                    fromScreen, dataPaymentMoviePass,
                    biometricType = biometricType,
                    onPaymentMoviePassSuccess = { onPaymentMoviePassSuccess?.invoke(it) },
                    onCancel = { onCancel?.invoke() }
                )
            }

            "TVOD" -> {
            }

            "SVOD" -> {
                // The trial and subscription-offer flags are fixed to false, and the package type
                // comes from the offer's type field.
                startPaymentSVOD(
                    fromScreen = fromScreen,
                    planId = dataUpSell.planId,
                    isTrial = false,
                    isUsingSubscriptionOffer = false,
                    isUsingTrialPromotion = false,
                    typePackageSVOD = dataUpSell.type,
                    biometricType = biometricType,
                    afContentID = checkNull(movieDetails.titleID),
                    afContentName = checkNull(movieDetails.alternateName),
                    afContentType = checkNull(movieDetails.type),
                    onPaymentSVODSuccess = {
                        onPaymentSVODSuccess?.invoke()
                    }
                )
            }
        }

    }

    /**
     * Opens the movie-pass list screen instead of a single pass; like startPaymentMoviePass, it
     * relies on result 6 and cancel only.
     */
    fun startListMoviePass(
        fromScreen: String,
        biometricType: String,
        onPaymentMoviePassSuccess: ((RibbonNewestDataModel?) -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) {
        clearCallback()
        this.onPaymentMoviePassSuccess = onPaymentMoviePassSuccess
        this.onCancel = onCancel
        PaymentWithVoucherActivity.startListMoviePassActivity(
            activity = activity,
            launcher = launcher,
            fromScreen = fromScreen,
            biometricType = biometricType
        )
    }
}
