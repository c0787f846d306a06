/*
 * Shows a full-screen dialog that loads subscription offers from the payment service and lets the
 * user pick a plan and press pay. onViewCreated wires the buttons and calls getData, whose
 * Retrofit callback stores the response in mOffer and fills the Mobile and Premium cards through
 * showData. Pressing either card's button opens an overlay list built by initData from the
 * matching plan group. Row taps arrive through SubscriptionAdapter.CallBack and update posSelect
 * and mCurrentSvodOfferBean. The pay button reads that same state in onItemClick1 to log the
 * checkout, attaching a promotion when one matches the chosen product.
 */
package vn.zennorex.app.lite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.databinding.DialogSubscriptionBinding
import vn.zennorex.app.lite.adapter.SubscriptionAdapter
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.customview.ItemOffsetDecoration
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.Offer
import vn.zennorex.app.lite.model.OfferBean.PromotionOfferBean
import vn.zennorex.app.lite.model.OfferBean.PromotionsBean
import vn.zennorex.app.lite.model.OfferBean.SvodBean
import vn.zennorex.app.lite.model.OfferBean.SvodOfferBean
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.player.tracking.TrackingVO
import vn.zennorex.app.tracking.insider.ins_purchase_start
import vn.zennorex.app.tracking.insider.ins_view_listing

/**
 * Registers itself as the adapter's callback in initData, so row clicks come back here through
 * onItemClick.
 */
class SubsciptionDialog1 : DialogFragment(), SubscriptionAdapter.CallBack {
    private var subsciption: SubscriptionVO? = null

    var callBack: CallBack? = null
    /**
     * Read only once, in onViewCreated, so it must be set before the view is created; a value of 1
     * hides the Mobile card.
     */
    var mType = 0
    lateinit var binding: DialogSubscriptionBinding
    var adapdater: SubscriptionAdapter? = null
    /**
     * Stays null until getData gets a successful response. Until then the plan buttons only show
     * the overlay, and onItemClick1 finds no promotions.
     */
    private var mOffer: Offer? = null
    /**
     * Written by onItemClick1 whenever the first promotion is a campaign of type 1 with offers,
     * even if no offer in it matches the selected plan.
     */
    var mPromotionOfferBean: PromotionsBean? = null
    /**
     * The plan the pay button acts on. initData sets it to the first row of the list just built,
     * and onItemClick replaces it when a row is tapped.
     */
    var mCurrentSvodOfferBean: SvodOfferBean? = null
    /**
     * Makes the layout manager and item decoration be installed only on the first initData call.
     * addItemDecoration adds a further decoration on each call, so repeating it would stack the
     * offsets.
     */
    private var isset = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the Dialog is created; setting it later would not
        // affect the dialog window.
        setStyle(STYLE_NO_FRAME, R.style.DialogSlideAnimFull)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent; the DialogFragment attaches the returned root view itself.
        binding = DialogSubscriptionBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // track insider
        ins_view_listing("subscription", "glxplay://subscriptionplan")
        val dialog = this
        binding.btnClose.setOnClickListener {
            // A new TrackingManager is built on every click and stored in the shared static field
            // on HomeActivity, replacing whatever instance was there.
            HomeActivity.trackingManager = TrackingManager(dialog.activity)
            HomeActivity.trackingManager?.sendLogPayment("choose_method", "", "click", "button", "de-sau", "Để sau", "", "", "")
            val params = Bundle()
            HomeActivity.firebaseAnalytics.logEvent("introduction_payment_detail_click_later", params)
            // dismiss is only attempted when this fragment actually owns a Dialog.
            if (dialog.dialog != null) {
                dialog.dismiss()
            }
        }
        // Delegates to btnClose, so both close controls log the same events and take the same
        // dismiss path.
        binding.imvClose.setOnClickListener { dialog.binding.btnClose?.performClick() }
        // The overlay is made visible before the null checks, so tapping this before the offers
        // have loaded shows an overlay with nothing new in it. When the data is present, type 0
        // builds the list from the mobile_premium group.
        binding.btnMobile.setOnClickListener {
            ins_purchase_start("Mobile")
            dialog.binding.cvDialogMobileSubsciption.visibility = View.VISIBLE
            dialog.mOffer?.let {
                it.data?.let{it2->
                    it2.nonPromotionOffers?.let{ it3->
                        it3.svod?.let{ it4->
                            dialog.initData(it4,0)
                        }
                    }
                }
            }
        }
        // Same flow as the Mobile button, but with type 1, so initData builds the list from the
        // premium group.
        binding.btnPremium.setOnClickListener {
            ins_purchase_start("Premium")
            dialog.binding.cvDialogMobileSubsciption.visibility = View.VISIBLE
            dialog.mOffer?.let {
                it.data?.let{it2->
                    it2.nonPromotionOffers?.let{ it3->
                        it3.svod?.let{ it4->
                            dialog.initData(it4,1)
                        }
                    }
                }
            }
        }
        // A type of 1 hides only the Mobile card's container; showData can still fill that card's
        // text fields afterwards.
        if (mType == 1) {
            binding.cvMobile.visibility = View.GONE
        }
        // The loading state stays up until a successful response calls showContent, or a failure
        // replaces it with an error view.
        binding.sfLoadding?.showLoading()
        getData()
        // mTracker!! throws when the tracker is null. The catch then swallows the exception, and
        // the Firebase onboarding event on the next line is skipped as well.
        try {
            HomeActivity.mTracker!!.send(HitBuilders.EventBuilder().setCategory("SVOD").setAction("Checkout").build())
            HomeActivity.firebaseAnalytics.logEvent("introduction_payment_onboarding", Bundle())
        } catch (e: Exception) {

        }
        // Tapping the overlay background or its close button hides the overlay without clearing
        // the selection or the adapter.
        binding.cvDialogMobileSubsciption?.setOnClickListener {
            dialog.binding.cvDialogMobileSubsciption.visibility = View.GONE
        }
        binding.btnCloseSub?.setOnClickListener {
            dialog.binding.cvDialogMobileSubsciption.visibility = View.GONE
        }

    }
    /**
     * Posts a JSON body with eventPage "payment" and an empty titleId, and handles the result
     * asynchronously. Each retry from the error view calls this again, which starts a new request.
     */
    fun getData(){
        try {
            // Returns when the fragment has no activity, or the activity is finishing, so no
            // request is sent for a screen that is going away.
            if (activity == null || requireActivity().isFinishing) {
                return;
            }
            val json = JSONObject()
            try {
                json.put("eventPage", "payment")
                json.put("titleId", "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
            ApiUtils.createPaymentService(context).getOffer(body)
                .enqueue(object : Callback<Offer> {
                    override fun onResponse(call: Call<Offer>, response: Response<Offer>) {
                        if (response.isSuccessful) {
                            // The whole response is kept, not just the svod part, because
                            // onItemClick1 later reads the promotions from it.
                            this@SubsciptionDialog1.mOffer = response.body()
                            // showData runs only when data, nonPromotionOffers and svod are all
                            // non-null; otherwise the content view is shown with the cards left as
                            // inflated.
                            response.body()?.let {
                                it.data?.let{it2->
                                    it2.nonPromotionOffers?.let{ it3->
                                        it3.svod?.let{ it4->
                                            showData(it4)
                                        }
                                    }
                                }
                            }
                            if (binding.sfLoadding != null) {
                                binding.sfLoadding.showContent()
                            }
                        } else {
                            // On a non-2xx response, both cards are hidden and an error view is
                            // shown. Its retry action shows loading again and calls getData.
                            try {
                                if (binding.cvMobile != null) binding.cvMobile.visibility =
                                    View.INVISIBLE
                                if (binding.cvPremium != null) binding.cvPremium.visibility =
                                    View.INVISIBLE
                                // isAdded stops the error view from being updated after the
                                // fragment has been removed from its activity.
                                if (isAdded && binding.sfLoadding != null) {
                                    binding.sfLoadding.showErrorBlack(ApiUtils.parseError(response).message) {
                                        if (binding.sfLoadding != null) {
                                            binding.sfLoadding.showLoading()
                                        }
                                        getData()
                                    }
                                }
                                val params = Bundle()
                                HomeActivity.firebaseAnalytics.logEvent(
                                    "introduction_payment_onboarding_load_failed",
                                    params
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // Handles network or conversion failures the same way as error responses, with
                    // the message taken from the Throwable instead of the Response.
                    override fun onFailure(call: Call<Offer>, t: Throwable) {
                        try {
                            if (binding.cvMobile != null) binding.cvMobile.visibility =
                                View.INVISIBLE
                            if (binding.cvPremium != null) binding.cvPremium.visibility =
                                View.INVISIBLE
                            if (isAdded && binding.sfLoadding != null) {
                                binding.sfLoadding.showErrorBlack(ApiUtils.parseError(t).message) {
                                    binding.sfLoadding.showLoading()
                                    getData()
                                }
                            }
                            val params = Bundle()
                            HomeActivity.firebaseAnalytics.logEvent("introduction_payment_onboarding_load_failed", params)
                        } catch (e: Exception) {

                        }
                    }
                })
        } catch (e: Exception) {

        }
    }
    /**
     * Each card shows only element 0 of its plan list. A null group or an empty list hides that
     * whole card instead.
     */
    fun showData(offer: SvodBean) {
        // Any exception, such as get(0) on an empty quality list, stops the method at that point.
        // Fields not yet set keep their inflated values.
        try {

            if (offer.mobile_premium != null && offer.mobile_premium?.mob != null && offer.mobile_premium?.mob!!.size > 0) {
                binding.txtMobileProductName.text =
                    offer.mobile_premium!!.mob!![0]?.displayConfig?.title
                binding.txtMobilePriceDisplay.text =
                    offer.mobile_premium!!.mob!![0]?.displayConfig?.priceDisplay
                binding.txtMobilePlayable.text =
                    offer.mobile_premium!!.mob!![0]?.displayConfig?.description?.playable
                binding.txtMobileQualityDescription.text =
                    offer.mobile_premium!!.mob!![0]?.displayConfig?.description?.qualityDescription
                binding.txtMobileQuality.text =
                    offer.mobile_premium!!.mob!![0]?.displayConfig?.description?.quality?.get(0)?.toString()

                // A null or empty tag line hides the tag-line view instead of showing blank text.
                if (offer.mobile_premium!!.mob!![0].tagLine != null && !offer.mobile_premium!!.mob!![0].tagLine!!.isEmpty()) {
                    binding.txtMobileTagLine.text = offer.mobile_premium!!.mob!![0].tagLine
                } else {
                    binding.txtMobileTagLine.visibility = View.GONE
                }
            }else{
                binding.cvMobile?.visibility = View.GONE
            }
            if (offer.premium != null && offer.premium?.mob != null && offer.premium?.mob!!.size > 0) {
                binding.txtPremiumProductName.text =
                    offer.premium!!.mob!![0]?.displayConfig?.title
                binding.txtPremiumPriceDisplay.text =
                    offer.premium!!.mob!![0]?.displayConfig?.priceDisplay
                binding.txtPremiumPlayable.text =
                    offer.premium!!.mob!![0]?.displayConfig?.description?.playable
                binding.txtPremiumQuality.text =
                    offer.premium!!.mob!![0]?.displayConfig?.description?.quality?.get(0).toString()
                binding.txtPremiumQualityDescription.text =
                    offer.premium!!.mob!![0]?.displayConfig?.description?.qualityDescription
                if (offer.premium!!.mob!![0].tagLine != null && !offer.premium!!.mob!![0].tagLine!!.isEmpty()) {
                    binding.txtPremiumTagLine.text = offer.premium!!.mob!![0].tagLine
                } else {
                    binding.txtPremiumTagLine.visibility = View.GONE
                }
            }else{
                binding.cvPremium.visibility = View.GONE
            }


        } catch (e: Exception) {

        }
    }

    /**
     * Index of the highlighted row. It is shared between initData, which resets it, onItemClick,
     * which sets it, and the pay button, which reads it.
     */
    private var posSelect = 0
     /**
      * Rebuilds the overlay list for one plan group: type 0 uses mobile_premium, and any other
      * value uses premium. The first row becomes the current plan.
      */
     fun initData(offer: SvodBean,type : Int) {
         // Each time the list is rebuilt, the selection goes back to row 0, even if another row
         // was picked before the overlay was closed.
         posSelect = 0
        try {
           if (type == 0){
                    binding.textView41.text="Thanh toán gói Di Động"
                    // A null mob list turns into an empty list. A null mobile_premium throws
                    // instead, and the catch below skips everything up to the pay-button wiring.
                    var data = offer.mobile_premium!!.mob ?: ArrayList()
                   // A new adapter is made on each call, so any selection held by the old adapter
                   // is dropped along with it.
                   adapdater = SubscriptionAdapter(data!!).apply {
                       callback = this@SubsciptionDialog1
                   }
                    // Only the first call, whichever type it is for, sets up the RecyclerView;
                    // later calls just swap the adapter.
                    if (!isset) {
                       val linearLayoutManager = LinearLayoutManager(
                           context, LinearLayoutManager.VERTICAL,
                           false
                       )
                       binding.rvSubscription?.layoutManager = linearLayoutManager
                        val itemDecoration = context?.let {
                            ItemOffsetDecoration(
                                it, R.dimen.grid_layout_margin
                            )
                        }
                       if (itemDecoration != null) {
                           binding.rvSubscription?.addItemDecoration(itemDecoration)
                       }
                        isset = true
                    }
                    if (binding.rvSubscription != null) {
                        binding.rvSubscription?.hasFixedSize()
                    }
                    binding.rvSubscription?.adapter = adapdater

                    // For an empty list, indexing throws here, and mCurrentSvodOfferBean keeps its
                    // previous value, which may come from the other plan group.
                    mCurrentSvodOfferBean = data!![posSelect]

            }else{
               // Premium branch: same steps as the Mobile branch, except that the data comes from
               // offer.premium.
               binding.textView41.text="Thanh toán gói Cao Cấp"
               var data = offer.premium!!.mob ?: ArrayList()
               adapdater = SubscriptionAdapter(data!!).apply {
                   callback = this@SubsciptionDialog1
               }
               if (!isset) {
                   val linearLayoutManager = LinearLayoutManager(
                       context, LinearLayoutManager.VERTICAL,
                       false
                   )
                   binding.rvSubscription?.layoutManager = linearLayoutManager
                   val itemDecoration = context?.let {
                       ItemOffsetDecoration(
                           it, R.dimen.grid_layout_margin
                       )
                   }
                   if (itemDecoration != null) {
                       binding.rvSubscription?.addItemDecoration(itemDecoration)
                   }
                   isset = true
               }
               if (binding.rvSubscription != null) {
                   binding.rvSubscription?.hasFixedSize()
               }
               binding.rvSubscription?.adapter = adapdater

                mCurrentSvodOfferBean = data!![posSelect]

            }
        } catch (e: Exception) {

        }
        // Set outside the try, so the pay button is wired even when building the list failed. It
        // then acts on whatever mCurrentSvodOfferBean already holds.
        binding.button6.setOnClickListener {
           mCurrentSvodOfferBean?.let { it1 -> onItemClick1(posSelect, it1) }
        }
    }

    /**
     * Logs a check_out event, then looks for a promotion offer that matches the chosen plan's
     * channelType and productId. The pay event is logged with or without that promotion's campaign
     * name.
     */
    private fun onItemClick1(position: Int, svodOfferBean: SvodOfferBean) {
        val params = Bundle()
        params.putString("category", "SVOD")
        HomeActivity.firebaseAnalytics.logEvent("check_out", params)
        var mSelectedSubscriptionPeriod: PromotionOfferBean? = null
        val promotionsBeans = mOffer?.data?.promotions
        // Only the first promotion is checked, and only when its campaignType converts to 1. For
        // example, campaignType 2 skips the search, so no promotion is attached.
        if (promotionsBeans != null && promotionsBeans.size > 0) {
            var promotionOfferBean = promotionsBeans[0]
            if (promotionOfferBean.offers != null && promotionOfferBean.campaignType.toInt() == 1) {
                val channelType = svodOfferBean.channelType
                val productId = svodOfferBean.productId
                mPromotionOfferBean = promotionOfferBean
                // Every offer is scanned without breaking out of the loop, so when several offers
                // match, the last one wins.
                for (mPromotionOffer in promotionOfferBean.offers) {
                    if (channelType == mPromotionOffer.channelType && productId == mPromotionOffer.productId) {
                        mSelectedSubscriptionPeriod = mPromotionOffer
                    }
                }
            }
        }
        // With a matching promotion, the event carries the campaign name as CONTENT_TYPE as well
        // as the product id. Without one, it carries only the product id.
        if (mSelectedSubscriptionPeriod != null) {
            try {
                val bundle = Bundle()
                bundle.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE, mSelectedSubscriptionPeriod.campaignName
                )
                if (svodOfferBean != null && svodOfferBean.productId != null) {
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_ID, svodOfferBean.productId
                    )
                }
                HomeActivity.firebaseAnalytics!!.logEvent("intro_payment_onboarding_click_pay", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                val bundle = Bundle()

                if (svodOfferBean != null && svodOfferBean.productId != null) {
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_ID, svodOfferBean.productId
                    )
                }
                HomeActivity.firebaseAnalytics.logEvent("intro_payment_onboarding_click_pay", bundle)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Called by SubscriptionAdapter when a row is tapped. It logs the package choice, then keeps
     * the fragment's selection and the adapter's posSelect in step.
     */
    override fun onItemClick(position: Int, svodOfferBean: SvodOfferBean) {
        HomeActivity.trackingManager = TrackingManager(activity)
        HomeActivity.trackingManager?.sendLogPayment("choose_package", "account", "click", "package", svodOfferBean!!.productId, svodOfferBean!!.length.toString(), "", "", "")
        posSelect = position
        adapdater?.posSelect = (posSelect)
        mCurrentSvodOfferBean = svodOfferBean
        // A full rebind redraws every row, so the old row loses its highlight and the new one
        // gains it.
        adapdater?.notifyDataSetChanged()

    }


    var donateClient: IABClient? = null;
    var mTrackingVO: TrackingVO? = null

    interface CallBack {
        fun buyPackageStatus(status: Int)
    }


}
