/*
 * Reacts to the billing client's purchase result for a single-title rental, acting only on
 * BUY_TVOD_SUCCESS and ignoring every other value. On success it reloads the title's details in
 * the layout and shows a confirm dialog whose buttons are handled by ConfirmBuyStatusCallBack. It
 * then sends a refreshRental action to the layout's callback, carrying the title ID, name, ad link
 * and an ALID built from the details.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.lite.model.MovieDetails

class BuyStatusCallBack(private val layout: DetailsFullLayout, private val movieDetails: MovieDetails) :
    IABClient.CallBack {

    override fun buyStatus(value: Int, message: String, errorCode: String, isTrial: Int) {
        if (value == IABClient.BUY_TVOD_SUCCESS) {
            layout.getMovieDetails(movieDetails.titleID)
            val description = layout.context.getString(R.string.str_rental_description)
            val confirmDialog = ConfirmDialog().newInstance(
                    "Thuê phim thành công",
                    "" + description, "Để sau", "Xem ngay"
            )
            confirmDialog.setCallBack(ConfirmBuyStatusCallBack(confirmDialog, layout))
            try {
                // The dialog is shown only when the shared fragment manager exists and is not
                // destroyed. Any exception from show is swallowed, so the refreshRental action
                // below still runs.
                if (HomeActivity.mFragmentManager?.isDestroyed == false) HomeActivity.mFragmentManager?.let {
                    confirmDialog.show(
                            it, "confirmbuytvodSuccess"
                    )
                }
            } catch (ex: Exception) {

            }
            val vo =
                ActionVO("refreshRental", movieDetails.titleID, movieDetails.alternateName, layout.linkAds.checkNull())
            vo.ALID = StringUtils.getALID1(layout.context, movieDetails)
            layout.mCallBack.action(vo)
        }
    }
}
