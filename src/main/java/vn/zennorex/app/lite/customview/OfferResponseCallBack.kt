/*
 * Handles the Retrofit reply to an add-on validity check made before a voucher purchase. A
 * successful HTTP response whose body has error 0 goes on to makePurchaseVoucher on the layout's
 * donateClient. A non-zero error, or a failed HTTP status whose body ApiUtils parses, hides
 * loading and shows the server message in a confirm dialog with an empty handler.
 */
package vn.zennorex.app.lite.customview

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.app_new.model.AddonValidModel
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.OfferBean.TvodOfferBean

class OfferResponseCallBack(private val layout: DetailsFullLayout, private val tvdOffferBean: TvodOfferBean) :
    Callback<AddonValidModel> {
    override fun onResponse(call: Call<AddonValidModel>, response: Response<AddonValidModel>) {
        if (response.isSuccessful) {

            if (response.body() != null && response.body()?.error == 0) {
                layout.donateClient!!.makePurchaseVoucher(tvdOffferBean)
            } else {
                layout.donateClient?.hideLoading()
                layout.showMessageConfirm(response.body()?.message!!) {
                }
            }
        } else {
            layout.donateClient?.hideLoading()

            val er = ApiUtils.parseError(response)
            layout.showMessageConfirm(er.message!!) {
            }
        }
    }

    /**
     * Transport failures run no code here, so loading stays as it was.
     */
    override fun onFailure(call: Call<AddonValidModel>, t: Throwable) {


    }
}
