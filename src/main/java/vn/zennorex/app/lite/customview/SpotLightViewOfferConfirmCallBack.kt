/*
 * Confirms a TVOD offer purchase from the spotlight view. Exit only dismisses the dialog. Ok
 * dismisses it, replaces the view's donateClient with a new IABClient tagged "spotlight", sets a
 * status callback and starts a voucher purchase for the offer. A later TVOD success status hands
 * that same offer to the view's buySuccess.
 */
package vn.zennorex.app.lite.customview

import com.android.billingclient.api.ProductDetails
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.fragment.ConfirmDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.OfferBean.TvodOfferBean

class SpotLightViewOfferConfirmCallBack internal constructor(
    private val confirmDialog: ConfirmDialog,
    private val spotLightView: SpotLightView,
    private val offerBean: TvodOfferBean?
) : ConfirmDialog.CallBack {

    override fun exit() {
        confirmDialog.dismiss()
    }

    override fun ok() {
        confirmDialog.dismiss()
        // The listener methods are empty, so buy results reach the view only through the mCallBack
        // set below.
        spotLightView.donateClient = IABClient(
            HomeActivity.mActivity!!,
            object : IABClient.DonateClientListener {
                override fun buyResponse(value: Int) {}

                override fun onQueryProductDetails(productDetails: List<ProductDetails>) {}
            }
        )
        spotLightView.donateClient?.mFromScreen = "spotlight"
        spotLightView.donateClient?.mCallBack = object : IABClient.CallBack {
            override fun buyStatus(value: Int, message: String, errorCode: String, isTrial: Int) {
                if (value == IABClient.BUY_TVOD_SUCCESS) {
                    if (offerBean != null) {
                        spotLightView.buySuccess(offerBean)
                    }
                }
            }
        }
        // A null offer still creates the client but starts no purchase.
        if (offerBean != null) {
            spotLightView.donateClient!!.makePurchaseVoucher(offerBean)
        }
    }
}
