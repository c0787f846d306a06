/*
 * Callback for a payment result: on success it reloads the current title's details by its titleID;
 * a failed result, missing details or missing ID does nothing.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager

internal class StatusMovieShowSubscriptionPlan(private val detailsLayout: DetailsFullLayout) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (PaymentWithVoucherManager.isPaymentSuccess(result)) {
            detailsLayout.mCurrentmovieDetails?.let { movieDetails ->
                movieDetails.titleID?.let { titleID ->
                    detailsLayout.getMovieDetails(movieId = titleID) // load và tải lại phim
                }
            }
        }
    }
}
