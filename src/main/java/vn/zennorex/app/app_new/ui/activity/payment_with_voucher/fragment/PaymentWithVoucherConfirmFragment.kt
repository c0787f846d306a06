/*
 * Drives the confirm-payment screen for three purchase kinds, chosen by whichever of
 * dataPaymentTVOD, dataPaymentSVOD or dataPaymentMoviePass the navigation args carry. Every branch
 * checks them in the order TVOD, SVOD, MoviePass. initValue lays out the rows, creates the
 * IABManager and requests an offer. The observers in initObserver bind the offer into the views
 * and store the matched item in dataTVOD, dataSVOD or dataMoviePass. The payment button then hands
 * that stored item to IABManager. Its success, failure and cancel callbacks log tracking, show
 * dialogs and finish the host activity with a result code. The retry flags and addonSelected are
 * shared state between the dialogs, the observers and the request builders.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.ItemAddonListModel
import vn.zennorex.app.app_new.model.bundle.ChooseAddonBundleModel
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAddonValidPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAddonsListPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.event_bus.EventPaymentSVOD
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemPromotionOfferMoviePassModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemTVODModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.PromotionOfferModel
import vn.zennorex.app.app_new.pref.SessionApp
import vn.zennorex.app.app_new.pref.billing.BillingClientSingleton
import vn.zennorex.app.app_new.pref.billing.IABManager
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.PaymentWithVoucherActivity
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostAddonValidVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostAddonsListVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferMoviePassVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferVM
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkIfFragmentAttached
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.getManufactureId
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.startCustomTabChrome
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.disable
import vn.zennorex.app.app_new.utils.extension.enable
import vn.zennorex.app.app_new.utils.extension.formatVND
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.getBillingPeriod
import vn.zennorex.app.app_new.utils.extension.getImagePackageSVOD
import vn.zennorex.app.app_new.utils.extension.getNavigationResult
import vn.zennorex.app.app_new.utils.extension.setBoldString
import vn.zennorex.app.app_new.utils.extension.setClickableSpan
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentPaymentWithVoucherConfirmBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.utils.ImageUtils

/**
 * Must be hosted by PaymentWithVoucherActivity. Several methods cast activity to it directly, so
 * any other host throws ClassCastException on the first such call.
 */
class PaymentWithVoucherConfirmFragment :
    BaseFragment<FragmentPaymentWithVoucherConfirmBinding>() {

    /**
     * Koin creates each view model lazily on first access. Each one delivers a single request's
     * loading, success and error events to the observers registered in initObserver.
     */
    private val postPromotionOfferVM: PostPromotionOfferVM by viewModel()
    private val postPromotionOfferMoviePassVM: PostPromotionOfferMoviePassVM by viewModel()
    private val postAddonsListVM: PostAddonsListVM by viewModel()
    private val postAddonValidVM: PostAddonValidVM by viewModel()
    private val getAccountInfoVM: GetAccountInfoVM by viewModel()

    /**
     * Stays null until initIABManager runs in initValue. Every payment call goes through ?., so a
     * tap before then does nothing. The connection is ended in onDestroy.
     */
    private var iABManager: IABManager? = null
    /**
     * The Group that checkShowViews last added to layoutContent. It is kept so the next call can
     * hide and remove it before building a new one; otherwise each call would add another Group
     * and leave rows from an earlier layout visible.
     */
    private var curGroupView: Group? = null

    /**
     * Filled by bindDataTVOD from the latest offer response. While it is null, doPaymentTVOD does
     * nothing and tracking sends empty ids.
     */
    internal var dataTVOD: ItemTVODModel? = null
    /**
     * Filled by bindDataSVOD. It is passed to startPaymentSVOD with the content fields that
     * addTrackingCheckOutSVOD writes onto it.
     */
    private var dataSVOD: ItemSVODModel? = null
    /**
     * Filled by bindDataMoviePass. It is the same object that addTrackingCheckOutMVP writes
     * content fields onto before payment.
     */
    private var dataMoviePass: ItemPromotionOfferMoviePassModel? = null
    /**
     * Set from the detail-screen args in checkAddonTVODFromDetail, replaced by the choose-addon
     * navigation result and cleared by handleAddonUnavailable. Its group is sent as addon in the
     * offer, addon-list and addon-valid requests, and its presence switches bindDataTVOD between
     * showing a discount and showing the offer count.
     */
    internal var addonSelected: ItemAddonListModel? = null

    /**
     * Set to true only by the try-again button of the matching failure dialog. After that dialog
     * reloads the offer, the offer observer's success callback reads the flag to restart the
     * payment with fresh data.
     */
    private var isRetryPaymentTVOD = false
    private var isRetryPaymentSVOD = false
    private var isRetryPaymentMoviePass = false

    /**
     * Exactly one payment payload is expected to be non-null. If more than one is set, TVOD wins
     * over SVOD, and SVOD wins over MoviePass, in every when below.
     */
    internal val args: PaymentWithVoucherConfirmFragmentArgs by navArgs()


    /**
     * Hands the generated inflate function to BaseFragment so that binding is typed to this
     * screen's layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentWithVoucherConfirmBinding get() =
        FragmentPaymentWithVoucherConfirmBinding::inflate

    /**
     * The order matters: init runs checkAddonTVODFromDetail, which copies the detail screen's
     * addon into addonSelected. callApiGetOffer runs last, so the first offer request already
     * carries that addon's group.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        initIABManager()
        callApiGetOffer()
    }

    /**
     * Paints the activity root with the payment background colour. It then sets the terms text,
     * builds the row group for the current flow and seeds the addon from args.
     */
    private fun init() {
        (activity as PaymentWithVoucherActivity).changeBackGroundRoot(R.color.colorBGPayment.asColor(requireContext()))
        setContentConfirmPayment()
        checkShowViews()
        checkAddonTVODFromDetail()
    }

    /**
     * Built with the current view lifecycle owner. initObserver refreshes the owner each time
     * observers are registered, so billing callbacks follow the live view.
     */
    private fun initIABManager() {
        iABManager = IABManager(requireActivity(), viewLifecycleOwner)
    }

    /**
     * Only the TVOD flow seeds an addon from args, and only when its group is non-empty. Otherwise
     * addonSelected keeps its current value, and the first offer request goes out without an
     * addon.
     */
    private fun checkAddonTVODFromDetail() {
        if (isPaymentTVOD()) {
            val group = checkNull(args.dataPaymentTVOD?.dataAddonTVOD?.group)
            val name = checkNull(args.dataPaymentTVOD?.dataAddonTVOD?.name)
            val type = checkNull(args.dataPaymentTVOD?.dataAddonTVOD?.type)
            if (group.isNotEmpty()) {
                addonSelected = ItemAddonListModel(group = group, name = name, type = type)
            }
        }
    }

    /**
     * Runs only for a trial SVOD whose Google product id is non-empty. It asks the billing
     * singleton about a trial-offer tag on the "subs" product, then rebuilds the visible rows, but
     * only while the fragment is still attached, because the callback can arrive after the view is
     * gone.
     */
    private fun checkTrialSVODEligible(priceGoogle: String) {
        if (isPaymentTrialSVOD() && priceGoogle.isNotEmpty()) {
            BillingClientSingleton.getInstance().hasTagTrialOffer(priceGoogle, "subs") {
                checkIfFragmentAttached {
                    checkShowViews()
                }
            }
        }
    }

    /**
     * The back arrow finishes the whole activity, not just this fragment. The choose-offer row
     * opens ChooseOfferNavigation only after checkNetwork lets it through.
     */
    private fun initListenerViews() {
        setListenerViews(binding.imgBack, binding.layoutChooseOffer) {
            when (it) {
                R.id.imgBack -> {
                    activity?.finish()
                }

                R.id.layoutChooseOffer -> {
                    requireContext().checkNetwork(ChooseOfferNavigation(this))
                }
            }
        }
        // Every payment start passes the network check first. The when picks exactly one flow, and
        // if none of the three payloads is present the tap does nothing.
        binding.btnPayment.setOnClickButton {
            requireContext().checkNetwork({
                when {
                    isPaymentTVOD() -> doPaymentTVOD()
                    isPaymentSVOD() -> doPaymentSVOD()
                    isPaymentMoviePass() -> doPaymentMoviePass()
                }
            })
        }
    }

    /**
     * Runs after the view exists. It points IABManager at the current viewLifecycleOwner before
     * anything can trigger a payment from the new view.
     */
    override fun initObserver() {
        super.initObserver()
        iABManager?.refreshLifecycleOwner(viewLifecycleOwner)
        // When the addon screen returns with isChooseAddon, the new addon is stored and the offer
        // is re-requested, so the prices and discount reflect it; the small spinner shows until
        // the offer observer hides it. isChangeNumberAddon only refreshes the offer count. Both
        // flags can be true, which sends both requests.
        getNavigationResult("keyChooseAddon") { result: ChooseAddonBundleModel ->
            if (result.isChooseAddon) {
                addonSelected = result.data
                binding.prgLoadingAddon.visible()
                callApiGetOffer()
            }
            if (result.isChangeNumberAddon) {
                callApiGetListOffer()
            }
        }
        // While offline, both the payment button and the choose-offer row are disabled and a toast
        // is shown. Regaining the network re-enables both.
        NetworkUtils.registerNetworkChange(viewLifecycleOwner) {
            if (it) {
                binding.btnPayment.enableButton()
                binding.layoutChooseOffer.enable()
            } else {
                toast(getString(R.string.lost_internet_connection_please_check_again))
                binding.btnPayment.disableButton()
                binding.layoutChooseOffer.disable()
            }
        }

        // Answers the validity check sent by doPaymentTVOD. error == 0 continues the payment with
        // checkAddonValid false, so the check is not sent again in a loop. Any other code, or a
        // request error, drops the addon through handleAddonUnavailable.
        postAddonValidVM.observe(viewLifecycleOwner, {
            binding.btnPayment.showLoading()
        }, {
            binding.btnPayment.hideLoading()
        }, { it, _, _ ->
            if (it.error == 0) {
                doPaymentTVOD(false)
            } else {
                handleAddonUnavailable(it.message)
            }
        }, { _, _, it ->
            handleAddonUnavailable(it.message)
        })

        // Shared by the TVOD and SVOD flows. The second callback hides both spinners and clears
        // the TVOD and SVOD retry flags. The success callback binds the offer into the views and,
        // if a retry flag is set, starts that payment again with the newly stored item.
        postPromotionOfferVM.observe(viewLifecycleOwner, {
            binding.btnPayment.showLoading()
        }, {
            binding.btnPayment.hideLoading()
            isRetryPaymentTVOD = false
            isRetryPaymentSVOD = false
            binding.prgLoadingAddon.gone()
        }, { it, _, _ ->
            initDataToViews(it)
            if (isRetryPaymentTVOD) {
                doPaymentTVOD()
            } else if (isRetryPaymentSVOD) {
                doPaymentSVOD()
            }
        }, { _, _, it ->
            ToastUtils.showToastLight(requireContext(), it.message, ToastUtils.Type.Error, true)
        })

        // Same pattern as the offer observer, but for MoviePass, with its own retry flag.
        postPromotionOfferMoviePassVM.observe(viewLifecycleOwner, {
            binding.btnPayment.showLoading()
        }, {
            binding.btnPayment.hideLoading()
            isRetryPaymentMoviePass = false
            binding.prgLoadingAddon.gone()
        }, { it, _, _ ->
            initDataToViews(it)
            if (isRetryPaymentMoviePass) {
                doPaymentMoviePass()
            }
        }, { _, _, it ->
            ToastUtils.showToastLight(requireContext(), it.message, ToastUtils.Type.Error, true)
        })

        // With no addon chosen, the badge shows the total number of offers. With an addon, the
        // name of the first list item flagged as selected is shown instead, and the count is the
        // fallback when none is flagged. Errors leave the views untouched.
        postAddonsListVM.observe(viewLifecycleOwner, onSuccess = { it, _, _ ->
            if (addonSelected == null) {
                checkShowNumberOffer(it.data.total)
            } else checkShowNameAddon(
                it.data.addon,
                callbackElse = { checkShowNumberOffer(it.data.total) }
            )
        }, onError = { _, _, _ -> })

        // Only reached when setUserInfoToViews found no cached phone. The phone from the account
        // response fills the phone row.
        getAccountInfoVM.observe(viewLifecycleOwner, onSuccess = { it, _, _ ->
            binding.tvValuePhone.text = it.phone.formatPhoneNumber()
        })
    }

    /**
     * A count of 0 hides the badge, but its text is still set to "0". bindDataTVOD later compares
     * that text to "0" when deciding visibility. For example, a total of 3 shows a visible "3".
     */
    internal fun checkShowNumberOffer(numberOffer: Int = 0) {
        if (numberOffer == 0) binding.tvNumberOffer.gone() else binding.tvNumberOffer.visible()
        binding.tvNumberOffer.text = "$numberOffer"
    }

    /**
     * An empty list, or no item flagged as selected, gives an empty name and falls through to
     * callbackElse. A non-empty name replaces the count badge with the addon name.
     */
    private fun checkShowNameAddon(
        listAddon: List<ItemAddonListModel>,
        callbackElse: () -> Unit
    ) {
        val nameAddon = checkNull(listAddon.firstOrNull { it.isSelected() }?.name)
        if (nameAddon.isNotEmpty()) {
            binding.tvAddonName.visible()
            binding.tvNumberOffer.gone()
            binding.tvAddonName.text = nameAddon
        } else callbackElse()
    }

    /**
     * Xử lý trường hợp add on không khả dụng
     * */
    private fun handleAddonUnavailable(message: String?) {
        // Clears the addon first, so the reloaded offer and offer list are requested without it.
        // The dialog's close button then finishes the activity, so the reload only matters while
        // the dialog is open. A null message is passed through checkNull.
        addonSelected = null
        binding.prgLoadingAddon.visible()
        callApiGetOffer()
        callApiGetListOffer()
        DialogDelegate.showConfirmLightDialog(childFragmentManager, "", checkNull(message), getString(R.string.str_close)) {
            activity?.finish()
        }
    }

    /**
     * SVOD uses its own confirm text and every other flow uses the TVOD text. The terms title is
     * formatted into the text, then that same substring is made clickable in blue and opens a
     * custom tab.
     */
    private fun setContentConfirmPayment() {
        val nameTerm = getString(R.string.str_terms_of_use_of_the_service)
        val content = if (isPaymentSVOD()) {
            getString(R.string.str_content_confirm_payment_voucher_svod)
        } else {
            getString(R.string.str_content_confirm_payment_voucher_tvod)
        }
        binding.tvContentConfirmPayment.setClickableSpan(
            String.format(content, nameTerm),
            nameTerm,
            {
                startCustomTabChrome(requireActivity(), "https://service.example/about-us/quy-che-su-dung-dich-vu")
            },
            R.color.colorTextBlue01.asColor(requireContext()),
            false
        )
    }

    /**
     * Rebuilds the visible detail rows from scratch and may run more than once: from init, and
     * again when the trial check answers. A ConstraintLayout Group applies its visibility to the
     * views whose ids it references, so only the ids listed for the current flow are shown by the
     * final visible() call. Both toggled extras are hidden first and turned back on per flow.
     */
    internal fun checkShowViews() {
        binding.layoutChooseOffer.gone()
        binding.tvContentConfirmPaymentTrial.gone()
        if (curGroupView != null) {
            curGroupView?.gone()
            binding.layoutContent.removeView(curGroupView)
        }
        // Each rebuild gets a fresh Group with a newly generated id, and is wrapped in
        // WRAP_CONTENT params so it can be added to layoutContent.
        curGroupView = Group(requireContext()).also {
            it.id = View.generateViewId()
            it.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        when {
            isPaymentTVOD() -> {
                // Digital-cinema TVOD leaves out the duration rows, because the viewing time
                // follows the chosen showing. The choose-offer row below is shown for both TVOD
                // variants.
                if (isPaymentDigitalCinema()) {
                    curGroupView?.also {
                        it.referencedIds = intArrayOf(
                            R.id.tvTitlePhone,
                            R.id.tvValuePhone,
                            R.id.tvTitleName,
                            R.id.tvValueName,
                            R.id.tvTitlePromotion,
                            R.id.tvValuePromotion,
                            R.id.tvTitleResolution,
                            R.id.tvValueResolution,
                            R.id.tvTitleUnitPrice,
                            R.id.tvValueUnitPrice
                        )
                    }
                } else {
                    curGroupView?.also {
                        it.referencedIds = intArrayOf(
                            R.id.tvTitlePhone,
                            R.id.tvValuePhone,
                            R.id.tvTitlePromotion,
                            R.id.tvValuePromotion,
                            R.id.tvTitleResolution,
                            R.id.tvValueResolution,
                            R.id.tvTitleName,
                            R.id.tvValueName,
                            R.id.tvTitleDuration,
                            R.id.tvValueDuration,
                            R.id.tvTitleUnitPrice,
                            R.id.tvValueUnitPrice
                        )
                    }
                }
                binding.layoutChooseOffer.visible()
            }
            isPaymentSVOD() -> {
                // Trial SVOD always shows the trial duration and the price after the trial. With a
                // trial promotion the plain duration rows are left out; without one they are
                // added. Both variants show the trial note.
                if (isPaymentTrialSVOD()) {
                    if (isUsingTrialPromotion()) {
                        curGroupView?.also {
                            it.referencedIds = intArrayOf(
                                R.id.tvTitlePhone,
                                R.id.tvValuePhone,
                                R.id.tvTitlePackageName,
                                R.id.tvValuePackageName,
                                R.id.tvTitleEffectiveDate,
                                R.id.tvValueEffectiveDate,
                                R.id.tvTitleExtensionDate,
                                R.id.tvValueExtensionDate,
                                R.id.tvTitleTrialDuration,
                                R.id.tvValueTrialDuration,
                                R.id.tvTitleUnitPriceAfterTrial,
                                R.id.tvValueUnitPriceAfterTrial
                            )
                        }
                    } else {
                        curGroupView?.also {
                            it.referencedIds = intArrayOf(
                                R.id.tvTitlePhone,
                                R.id.tvValuePhone,
                                R.id.tvTitlePackageName,
                                R.id.tvValuePackageName,
                                R.id.tvTitleEffectiveDate,
                                R.id.tvValueEffectiveDate,
                                R.id.tvTitleExtensionDate,
                                R.id.tvValueExtensionDate,
                                R.id.tvTitleTrialDuration,
                                R.id.tvValueTrialDuration,
                                R.id.tvTitleUnitPriceAfterTrial,
                                R.id.tvValueUnitPriceAfterTrial,
                                R.id.tvTitleDuration,
                                R.id.tvValueDuration
                            )
                        }
                    }
                    binding.tvContentConfirmPaymentTrial.visible()
                } else {
                    curGroupView?.also {
                        it.referencedIds = intArrayOf(
                            R.id.tvTitlePhone,
                            R.id.tvValuePhone,
                            R.id.tvTitlePackageName,
                            R.id.tvValuePackageName,
                            R.id.tvTitleEffectiveDate,
                            R.id.tvValueEffectiveDate,
                            R.id.tvTitleDuration,
                            R.id.tvValueDuration,
                            R.id.tvTitleExtensionDate,
                            R.id.tvValueExtensionDate,
                            R.id.tvTitleUnitPrice,
                            R.id.tvValueUnitPrice
                        )
                    }
                }
            }
            // MoviePass shows only phone, name, duration and unit price. It has no dates,
            // promotion or choose-offer row.
            isPaymentMoviePass() -> {
                curGroupView?.also {
                    it.referencedIds = intArrayOf(
                        R.id.tvTitlePhone,
                        R.id.tvValuePhone,
                        R.id.tvTitlePackageName,
                        R.id.tvValuePackageName,
                        R.id.tvTitleDuration,
                        R.id.tvValueDuration,
                        R.id.tvTitleUnitPrice,
                        R.id.tvValueUnitPrice
                    )
                }
            }
        }
        // The new Group is attached to layoutContent before being made visible. The referenced ids
        // must be views in that same ConstraintLayout for the Group to affect them.
        binding.layoutContent.addView(curGroupView)
        curGroupView?.visible()
    }

    /**
     * Hides the full-screen spinner and fills the phone row before binding the flow's data. When
     * no payload is present, the generic error is shown and the activity finishes with result 3.
     */
    private fun initDataToViews(response: PromotionOfferModel) {
        binding.prgLoading.gone()
        setUserInfoToViews()
        when {
            isPaymentTVOD() -> {
                bindDataTVOD(response)
            }
            isPaymentSVOD() -> {
                bindDataSVOD(response)
            }
            isPaymentMoviePass() -> {
                bindDataMoviePass(response)
            }
            else -> showMessageError(true)
        }
    }

    /**
     * Looks up the MoviePass item by the plan id and product id from args. If nothing matches, no
     * rows are bound, no tracking is sent, and doPaymentMoviePass stays a no-op.
     */
    private fun bindDataMoviePass(response: PromotionOfferModel) {
        dataMoviePass = response.getItemMoviePass(
            planId = args.dataPaymentMoviePass?.planMoviePass,
            productId = args.dataPaymentMoviePass?.productID
        )
        if (dataMoviePass != null) {
            binding.tvTitlePackageName.text = getString(R.string.str_name_movie_pass)
            binding.tvValuePackageName.text = checkNull(dataMoviePass?.displayConfig?.title)
            binding.tvTitleDuration.text = getString(R.string.str_duration)
            binding.tvValueDuration.text = checkNull(dataMoviePass?.displayConfig?.length)

            ImageLoader.load(
                url = ImageUtils.imageUrlBuildOriginal(checkNull(dataMoviePass?.displayConfig?.icon)),
                view = binding.imgBanner
            )
            // A missing price becomes 0. For example, a valueNumber of 99000 is formatted once and
            // written to the unit price and both totals.
            val realPrice = (dataMoviePass?.getPriceNewestData()?.valueNumber?.toLong() ?: 0L)
            val formatPrice = formatVND(realPrice)
            binding.tvValueUnitPrice.text = formatPrice
            binding.tvValueTotal.text = formatPrice
            binding.tvValueTotalBottom.text = formatPrice
            binding.tvNote.gone()
            addTrackingCheckOutMVP(dataMoviePass)
        }
    }

    /**
     * Sends a checkout event in VND with the raw price value and the Google SKU. It then stamps
     * the content id, type and name onto the item. That is the same object stored in
     * dataMoviePass, so the later payment call receives those fields.
     */
    private fun addTrackingCheckOutMVP(dataMoviePass: ItemPromotionOfferMoviePassModel?) {
        val afContentID = checkNull(args.dataPaymentMoviePass?.afContentID)
        val afContentType = checkNull(args.dataPaymentMoviePass?.afContentType)
        val afContentName = checkNull(args.dataPaymentMoviePass?.afContentName)
        val price = checkNull(dataMoviePass?.getPriceNewestData()?.valueNumber)
        val sku = checkNull(dataMoviePass?.priceGoogle)
        TrackingAdjust.getInstance()
            .checkoutMVP(afContentType, afContentID, afContentName, "VND", price, sku)
        dataMoviePass?.also {
            it.content_name = afContentName
            it.content_id = afContentID
            it.content_type = afContentType
        }
    }

    /**
     * The subscription-offer note is hidden first, so a reload that no longer qualifies does not
     * keep an old note. The package type falls back to "MOBILE" for the lookup by plan id. If no
     * item matches, nothing is bound and doPaymentSVOD does nothing.
     */
    private fun bindDataSVOD(response: PromotionOfferModel) {
        binding.tvNoteSubsOffer.gone()
        val currentPlanId = checkNull(args.dataPaymentSVOD?.planId)
        val typePackageSVOD = args.dataPaymentSVOD?.typePackageSVOD ?: "MOBILE"
        dataSVOD = response.getItemSVODByPlanId(currentPlanId, typePackageSVOD)
        if (dataSVOD != null) {
            // The trial-eligibility query is started before the rows are filled. Its callback only
            // rebuilds the row group and does not depend on these texts.
            checkTrialSVODEligible(checkNull(dataSVOD?.priceGoogle))
            binding.tvValuePackageName.text = checkNull(dataSVOD?.displayConfig?.title)
            binding.tvValueDuration.text = checkNull(dataSVOD?.displayConfig?.length)
            // The effective date is today in dd/MM/yyyy. The trial and subscription-offer binders
            // read it back from this TextView, so it has to be set before they run.
            binding.tvValueEffectiveDate.text = TimeUtils.getDateToday("dd/MM/yyyy")
            binding.tvValueExtensionDate.text =
                TimeUtils.getDateToday("dd/MM/yyyy", (dataSVOD?.length ?: 0))
            // The base price fills both unit-price rows and both totals. The trial and
            // subscription-offer branches below may overwrite some of them.
            val realPrice = (dataSVOD?.priceNewestData?.valueNumber?.toLong() ?: 0L)
            val formatPrice = formatVND(realPrice)
            binding.tvValueUnitPrice.text = formatPrice
            binding.tvValueUnitPriceAfterTrial.text = formatPrice
            binding.tvValueTotal.text = formatPrice
            binding.tvValueTotalBottom.text = formatPrice

            // The banner comes from a local drawable keyed by the package type, with "NULL" as the
            // key when the type is absent.
            binding.imgBanner.setImageDrawable(
                requireContext().getImagePackageSVOD(
                    args.dataPaymentSVOD?.typePackageSVOD ?: "NULL"
                )
            )
            // The trial layout needs both the trial flag in args and a trial block in the item. A
            // subscription offer is checked next, and otherwise only the auto-renew note is shown.
            val isTrial = dataSVOD?.trial != null
            if (isPaymentTrialSVOD() && isTrial) {
                bindDataTrialSVOD(dataSVOD, "dd/MM/yyyy", formatPrice)
            } else if (isPaymentSubscriptionOfferSVOD()) {
                bindDataSubsOfferSVOD(dataSVOD, "dd/MM/yyyy", formatPrice)
            } else {
                binding.tvNote.text =
                    "* Thuê bao tự động gia hạn theo gói đăng ký trừ khi bạn hủy thuê bao ít nhất 24 giờ trước khi hết hạn."
            }
            addTrackingCheckOutSVOD(dataSVOD)
        }
    }

    /**
     * Replaces the base price with the store price for the product and offer tag, given in micros.
     * Values below 1,000,000 leave the base price in place. For example, 59,000,000,000 micros
     * becomes 59,000. The duration and renewal date come from the store billing period added to
     * the effective date. The note bolds the three pieces it inserts and uses the unitPrice
     * argument passed in.
     */
    private fun bindDataSubsOfferSVOD(
        dataSVOD: ItemSVODModel?,
        patternDate: String,
        unitPrice: String
    ) {
        val realUnitPrice = SessionApp.getInstance()
            .getPriceAmountMicros(
                productId = checkNull(dataSVOD?.priceGoogle),
                tag = checkNull(dataSVOD?.shortId)
            )
        if (realUnitPrice >= 1000000) {
            val unitAmount = realUnitPrice / 1000000
            val stringPrice = formatVND(unitAmount)
            binding.tvValueUnitPrice.text = stringPrice
            binding.tvValueTotal.text = stringPrice
            binding.tvValueTotalBottom.text = stringPrice
        }

        val billingPeriod = getBillingPeriod(
            SessionApp.getInstance()
                .getBillingPeriod(
                    productId = checkNull(dataSVOD?.priceGoogle),
                    tag = checkNull(dataSVOD?.shortId)
                )
        )
        binding.tvValueDuration.text = billingPeriod.string
        binding.tvValueExtensionDate.text = TimeUtils.getDateValue(
            binding.tvValueEffectiveDate.text.toString(),
            patternDate,
            billingPeriod.days.toLong(), billingPeriod.months.toLong(), billingPeriod.years.toLong()
        )
        binding.tvNoteSubsOffer.visible()
        binding.tvNoteSubsOffer.setBoldString(
            String.format(
                "Sau ngày %s hệ thống sẽ %s với số tiền là %s.",
                binding.tvValueExtensionDate.text.toString(),
                "tự động gia hạn ${binding.tvValuePackageName.text} ${checkNull(dataSVOD?.displayConfig?.length)}",
                unitPrice
            ),
            R.color.black.asColor(requireContext()),
            false,
            binding.tvValueExtensionDate.text.toString(),
            "tự động gia hạn ${binding.tvValuePackageName.text} ${checkNull(dataSVOD?.displayConfig?.length)}",
            unitPrice
        )
        binding.tvNote.text =
            "* Thuê bao tự động gia hạn theo gói đăng ký trừ khi bạn hủy thuê bao ít nhất 24 giờ trước khi hết hạn."
    }

    /**
     * A trial is shown as free now, so both totals become 0đ. The renewal date is the effective
     * date plus the trial length, with 1 used when the length is missing. The note repeats that
     * renewal date twice and quotes the unit price per duration text, so it reads the duration
     * TextView after bindDataSVOD has filled it.
     */
    private fun bindDataTrialSVOD(
        dataSVOD: ItemSVODModel?,
        patternDate: String,
        unitPrice: String
    ) = with(binding) {
        tvTitleDuration.setTextColor(R.color.colorTextDark08.asColor(requireContext()))
        tvValueDuration.setTextColor(R.color.colorTextDark01.asColor(requireContext()))

        tvValueTrialDuration.text = "${dataSVOD?.trial?.length} ngày"
        tvValueExtensionDate.text = TimeUtils.getDateValue(
            binding.tvValueEffectiveDate.text.toString(),
            patternDate,
            (dataSVOD?.trial?.length ?: 1).toLong()
        )
        tvValueTotal.text = "0đ"
        tvValueTotalBottom.text = "0đ"
        tvTitleDuration.text = getString(R.string.str_duration)
        tvNote.text =
            String.format(
                "* Huỷ trước ngày %s sẽ không bị mất phí. Sau ngày %s hệ thống sẽ tự động gia hạn với số tiền là %s",
                binding.tvValueExtensionDate.text.toString(),
                binding.tvValueExtensionDate.text.toString(),
                "$unitPrice/${binding.tvValueDuration.text}"
            )
    }

    /**
     * The tracked price is the trial's total offer price for an eligible trial, and the plan's
     * newest price otherwise. The plan id is sent as the free-trial plan field. The content fields
     * are then written onto the same item used for payment.
     */
    private fun addTrackingCheckOutSVOD(dataSVOD: ItemSVODModel?) {
        val id = checkNull(args.dataPaymentSVOD?.afContentID)
        val freeTrailPlan = checkNull(args.dataPaymentSVOD?.planId)
        val type = checkNull(args.dataPaymentSVOD?.afContentType)
        val title = checkNull(args.dataPaymentSVOD?.afContentName)
        val orderPlan = checkNull(dataSVOD?.priceNewestData?.valueNumber)
        val price = if (isPaymentTrialSVOD() && dataSVOD?.trial != null) {
            dataSVOD.trial?.totalPriceOffer.toString()
        } else {
            orderPlan
        }
        val sku = checkNull(dataSVOD?.priceGoogle)
        TrackingAdjust.getInstance()
            .checkoutSVOD(
                type,
                id,
                title,
                "VND",
                freeTrailPlan,
                orderPlan,
                sku,
                price
            )
        dataSVOD?.also {
            it.content_name = title
            it.content_id = id
            it.content_type = type
        }
    }

    /**
     * Matches the TVOD item by the aLID from args. If none matches, the screen keeps its previous
     * values and payment does nothing. The duration is fixed text, and the unit price and totals
     * use price and totalPriceOffer respectively.
     */
    private fun bindDataTVOD(response: PromotionOfferModel) {
        dataTVOD = response.getItemTVODByALID(checkNull(args.dataPaymentTVOD?.aLID))
        if (dataTVOD != null) {
            val priceOfer: Long = dataTVOD?.price?.toLong() ?: 0L
            val priceSelling = dataTVOD?.totalPriceOffer?.toLong() ?: 0L
            binding.tvValueName.text = checkNull(dataTVOD?.productNameKnownAs)
            binding.tvValueResolution.text = checkNull(dataTVOD?.profileType)
            binding.tvValueDuration.text = "48 tiếng"
            binding.tvValueUnitPrice.text = formatVND(priceOfer)
            binding.tvValueTotal.text = formatVND(priceSelling)
            binding.tvValueTotalBottom.text = formatVND(priceSelling)
            ImageLoader.load(
                url = ImageUtils.imageUrlBuildOriginal(checkNull(args.dataPaymentTVOD?.urlBanner)),
                view = binding.imgBanner
            )

            // The discount defaults to 0đ. With an addon it is price minus totalPriceOffer, shown
            // only when that result is not negative. For example, 50,000 − 40,000 shows 10,000,
            // while 40,000 − 50,000 keeps 0đ.
            binding.tvValuePromotion.text = "0đ"
            if (addonSelected != null) {
                val sale = priceOfer - priceSelling
                if (sale >= 0) binding.tvValuePromotion.text = formatVND(sale)
            } else {
                // With no addon, the addon name is hidden and the count badge reappears unless its
                // text is the "0" left by checkShowNumberOffer.
                binding.tvAddonName.gone()
                if (binding.tvNumberOffer.text.toString() == "0") binding.tvNumberOffer.gone()
                else binding.tvNumberOffer.visible()
            }

            if (isPaymentDigitalCinema()) {
                binding.tvNote.text = "* Lưu ý: Thời gian xem phim sẽ kết thúc theo suất chiếu mà bạn đã chọn."
            } else {
                binding.tvNote.text =
                    "* Lưu ý: Thời gian thuê phim là 30 ngày sau khi thuê và còn 48 giờ khi bắt đầu xem phim."
            }
            // The offer list is requested only after dataTVOD is stored, because that request
            // sends dataTVOD's Google price id. Tracking then stamps the content fields onto the
            // item.
            callApiGetListOffer()
            addTrackingCheckOutTVOD(dataTVOD)
        }
    }

    /**
     * Tracks the total offer price, 0 when there is no item, as a string in VND with the item's
     * Google SKU. It then writes the content fields onto the item.
     */
    private fun addTrackingCheckOutTVOD(dataTVOD: ItemTVODModel?) {
        val id = checkNull(args.dataPaymentTVOD?.afContentID)
        val type = checkNull(args.dataPaymentTVOD?.afContentType)
        val title = checkNull(args.dataPaymentTVOD?.afContentName)
        val price = dataTVOD?.totalPriceOffer ?: 0L
        val sku = checkNull(dataTVOD?.priceGoogle)
        TrackingAdjust.getInstance()
            .checkoutTVOD(type, id, title, "VND", price.toString(), sku)
        dataTVOD?.also {
            it.content_name = title
            it.content_id = id
            it.content_type = type
        }
    }

    /**
     * Uses the phone cached by AccountManager. Only when it is empty does it fetch account info,
     * whose observer fills the row later.
     */
    private fun setUserInfoToViews() {
        if (AccountManager.getPhone(requireContext()).isEmpty()) {
            callAPIAccountInfo()
        } else {
            binding.tvValuePhone.text =
                AccountManager.getPhone(requireContext()).formatPhoneNumber()
        }
    }

    /**
     * Always shows the generic error toast. Only the callers that pass true also end the activity,
     * with result 3.
     */
    private fun showMessageError(isFinishActivity: Boolean = false) {
        ToastUtils.showToast(
            requireContext(),
            getString(R.string.message_error),
            ToastUtils.Type.Error,
            true
        )
        if (isFinishActivity) (activity as PaymentWithVoucherActivity).finishActivityWithResult(3)
    }

    /**
     * Each predicate only tests whether a payload is present. The digital-cinema, trial and
     * subscription-offer checks below additionally require the matching boolean in that payload to
     * be exactly true, so a null flag counts as false.
     */
    fun isPaymentTVOD() = args.dataPaymentTVOD != null
    fun isPaymentSVOD() = args.dataPaymentSVOD != null
    fun isPaymentMoviePass() = args.dataPaymentMoviePass != null
    private fun isPaymentDigitalCinema() =
        isPaymentTVOD() && args.dataPaymentTVOD?.digitalCinema == true

    private fun isPaymentTrialSVOD() = isPaymentSVOD() && args.dataPaymentSVOD?.isTrial == true
    private fun isPaymentSubscriptionOfferSVOD() =
        isPaymentSVOD() && args.dataPaymentSVOD?.isUsingSubscriptionOffer == true

    private fun isUsingTrialPromotion() =
        args.dataPaymentSVOD?.isUsingTrialPromotion == true

    /**
     * Hàm xử lý lấy offer khi vào màn hình thanh toán
     * */
    fun callApiGetOffer() {
        // Returns silently when detached, since the body calls requireContext. TVOD and SVOD share
        // one request that carries the title id, the plan id and the selected addon's group. A
        // trial SVOD adds isTrial, and with a trial promotion its addon is replaced by the trial
        // addon id from args. MoviePass sends an empty request to its own view model, and with no
        // payload the error path finishes the activity.
        if (context == null) return
        when {
            isPaymentSVOD() || isPaymentTVOD() -> {
                val api = DataGetOfferPostAPI()
                api.manufactureId = requireContext().getManufactureId()
                api.eventPage = "payment"
                api.titleId = checkNull(args.dataPaymentTVOD?.titleId)
                api.planId = checkNull(args.dataPaymentSVOD?.planId)
                api.addon = checkNull(addonSelected?.group)
                if (isPaymentTrialSVOD()) {
                    api.isTrial = "true"
                    if (isUsingTrialPromotion()) {
                        api.addon = checkNull(args.dataPaymentSVOD?.addonIdTrial)
                    }
                }
                postPromotionOfferVM.callAPIFlatMapLatest(api)
            }
            isPaymentMoviePass() -> {
                postPromotionOfferMoviePassVM.callAPI(
                    DataGetOfferPostAPI()
                )
            }
            else -> showMessageError(true)
        }
    }

    /**
     * Hàm xử lý lấy danh sách offer khuyến mại
     * */
    private fun callApiGetListOffer() {
        // Refreshes the offer count or addon name. It sends the title, plan, TVOD Google price id
        // and current addon group, so the result depends on whichever of these are set when it is
        // called.
        if (context == null) return
        postAddonsListVM.callAPI(
            DataAddonsListPostAPI(
                titleId = checkNull(args.dataPaymentTVOD?.titleId),
                planId = checkNull(args.dataPaymentSVOD?.planId),
                priceGoogle = checkNull(dataTVOD?.priceGoogle),
                addon = checkNull(addonSelected?.group)
            )
        )
    }

    private fun callApiAddonValid() {
        // Asks the server whether the selected addon can still be used. The answer arrives in the
        // postAddonValidVM observer, which either continues the payment or drops the addon.
        if (context == null) return
        postAddonValidVM.callAPI(
            DataAddonValidPostAPI(
                addon = checkNull(addonSelected?.group)
            )
        )
    }

    /**
     * [callAPIAccountInfo] = api get info user
     * */
    private fun callAPIAccountInfo() {
        // Skipped when detached. Its result only fills the phone row.
        if (context == null) return
        getAccountInfoVM.callAPI(DataAccountInfoPostAPI())
    }

    /**
     * [doPaymentTVOD] = xử lý thanh toán tvod
     * */
    internal fun doPaymentTVOD(checkAddonValid: Boolean = true) {
        // On the first tap with an addon, the addon is validated first and this call returns. The
        // observer calls back with checkAddonValid false to continue. A zero total uses the
        // voucher path, which takes no Google product id; any other total buys the Google product
        // named by priceGoogle. Every callback runs only while the fragment is attached.
        if (checkAddonValid && checkNull(addonSelected?.group).isNotEmpty()) {
            callApiAddonValid()
            return
        }

        dataTVOD?.let { data ->
            binding.btnPayment.showLoading()
            if (data.totalPriceOffer == 0) {
                iABManager?.startPaymentTVODVoucher(data,
                    onSuccess = { _, orderId ->
                        checkIfFragmentAttached {
                            paymentSuccessTVOD()
                        }
                    }, onFailed = { responseCode, message ->
                        checkIfFragmentAttached {
                            paymentFailedTVOD(message)
                        }
                    }
                )
            } else {
                iABManager?.startPaymentTVOD(
                    productId = checkNull(data.priceGoogle),
                    dataTVOD = data,
                    onSuccess = { _, orderId ->
                        checkIfFragmentAttached {
                            paymentSuccessTVOD()
                        }
                    },
                    onFailed = { responseCode, message ->
                        checkIfFragmentAttached {
                            paymentFailedTVOD(message)
                        }
                    },
                    onCancel = { code, message ->
                        checkIfFragmentAttached {
                            consumeFailedTVOD(code, message)
                        }
                    }
                )
            }
        }
    }

    /**
     * Called when the purchase is cancelled. It hides the spinner, reloads the offer so the screen
     * reflects current data, and tracks a failed result whose text carries the response code and
     * message. Any exception on the way is logged and swallowed.
     */
    fun consumeFailedTVOD(responseCode: Int?, message: String?) {
        try {
            binding.btnPayment.hideLoading()
            callApiGetOffer()
            TrackingAppManager.payment.addTrackingPaymentResult(
                checkNull(dataTVOD?.titleId),
                checkNull(dataTVOD?.productName),
                "",
                "google_in_app_purchase",
                false,
                "responseCode = $responseCode - message = ${checkNull(message)}",
                args.biometricType,
                "item"
            )
        } catch (e: Exception) {
            e.printLog()
        }
    }

    /**
     * Tracks the failure with the billing message. "Later" finishes the activity with result 3,
     * while "try again" sets the TVOD retry flag and reloads the offer, and the offer observer
     * restarts the payment.
     */
    fun paymentFailedTVOD(message: String?) {
        binding.btnPayment.hideLoading()
        TrackingAppManager.payment.addTrackingPaymentResult(
            checkNull(dataTVOD?.titleId),
            checkNull(dataTVOD?.productName),
            "",
            "google_in_app_purchase",
            false,
            message,
            args.biometricType,
            "item"
        )
        DialogDelegate.showConfirmIconSmallLightDialog(
            childFragmentManager,
            title = getString(R.string.an_error_occurred_during_the_checkout_process),
            message = "",
            textCancel = getString(R.string.later),
            textConfirm = getString(R.string.try_again),
            icon = R.drawable.ic_failed_popup_light.asDrawable(requireContext()),
            onCancel = {
                (activity as PaymentWithVoucherActivity)
                    .finishActivityWithResult(3)
            },
            onConfirm = {
                isRetryPaymentTVOD = true
                callApiGetOffer()
            }
        )
    }

    /**
     * Tracks success, then shows a dialog built from the already-bound name and bottom total. The
     * text differs for digital cinema. "Later" finishes with result 2 and "watch" with result 1.
     */
    fun paymentSuccessTVOD() {
        binding.btnPayment.hideLoading()
        TrackingAppManager.payment.addTrackingPaymentResult(
            checkNull(dataTVOD?.titleId),
            checkNull(dataTVOD?.productName),
            "",
            "google_in_app_purchase",
            true,
            null,
            args.biometricType,
            "item"
        )
        if (isPaymentDigitalCinema()) {
            DialogDelegate.showConfirmIconSmallLightDialog(
                childFragmentManager,
                title = getString(R.string.str_payment_success),
                message = "Vé xem phim ${binding.tvValueName.text} " +
                        "\nvới giá ${binding.tvValueTotalBottom.text}" +
                        "\nVé có hiệu lực trong một suất chiếu. " +
                        "Vui lòng kiểm tra suất chiếu trước khi xem phim.",
                textCancel = getString(R.string.watch_it_later),
                textConfirm = getString(R.string.watch_movie),
                icon = R.drawable.ic_success_popup_light.asDrawable(requireContext()),
                onCancel = {
                    (activity as PaymentWithVoucherActivity).finishActivityWithResult(2)
                },
                onConfirm = {
                    (activity as PaymentWithVoucherActivity).finishActivityWithResult(1)
                }
            )
        } else {
            DialogDelegate.showConfirmIconSmallLightDialog(
                childFragmentManager,
                title = getString(R.string.str_payment_success),
                message = "Phim ${binding.tvValueName.text} " +
                        "\nvới giá ${binding.tvValueTotalBottom.text}" +
                        "\nThời gian thuê phim là 30 ngày sau khi thuê và còn 48 giờ khi bắt đầu xem phim.",
                textCancel = getString(R.string.watch_it_later),
                textConfirm = getString(R.string.watch_movie),
                icon = R.drawable.ic_success_popup_light.asDrawable(requireContext()),
                onCancel = {
                    (activity as PaymentWithVoucherActivity).finishActivityWithResult(2)
                },
                onConfirm = {
                    (activity as PaymentWithVoucherActivity).finishActivityWithResult(1)
                }
            )
        }
    }

    /**
     * [doPaymentSVOD] = xử lý thanh toán svod
     * */
    internal fun doPaymentSVOD() {
        // Does nothing until bindDataSVOD has stored an item. The subscription-offer and trial
        // flags from args go to the billing manager together with the Google product id.
        dataSVOD?.let { data ->
            iABManager?.startPaymentSVOD(
                productId = checkNull(data.priceGoogle),
                dataSVOD = data,
                isUsingSubscriptionOffer = isPaymentSubscriptionOfferSVOD(),
                isUsingTrialOffer = isPaymentTrialSVOD(),
                onSuccess = { isTrial, orderId ->
                    checkIfFragmentAttached {
                        paymentSuccessSVOD(isTrial)
                    }
                }, onFailed = { responseCode, message ->
                    checkIfFragmentAttached {
                        paymentFailedSVOD(message)
                    }
                }, onCancel = { code, message ->
                    checkIfFragmentAttached {
                        consumeFailedSVOD(code, message)
                    }
                }
            )
        }
    }

    /**
     * Posts EventPaymentSVOD(true) on the default EventBus before showing the dialog, so
     * subscribers learn of the purchase even if the dialog is dismissed. The product id is tracked
     * without checkNull. The only button finishes with result 4.
     */
    fun paymentSuccessSVOD(type: Int) {
        binding.btnPayment.hideLoading()
        EventBus.getDefault().post(EventPaymentSVOD(true))
        TrackingAppManager.payment.addTrackingPaymentResult(
            dataSVOD?.priceGoogle,
            checkNull(dataSVOD?.productName),
            "",
            "google_in_app_purchase",
            true,
            null,
            args.biometricType,
            "package"
        )
        var message = "${binding.tvValuePackageName.text} ${binding.tvValueDuration.text}" +
                "\nvới giá ${binding.tvValueUnitPrice.text}."
        // The longer trial message is used only when the flow is a trial and the success
        // callback's value equals 1. It reuses the trial length, renewal date and unit price per
        // duration already bound into the views.
        if (isPaymentTrialSVOD() && type == 1) {
            message = String.format(
                "%s.\nThời hạn dùng thử %s.\nSau ngày %s hệ thống sẽ tự động gia hạn với số tiền là %s.",
                "${binding.tvValuePackageName.text} ${binding.tvValueDuration.text}",
                binding.tvValueTrialDuration.text.toString(),
                binding.tvValueExtensionDate.text.toString(),
                "${binding.tvValueUnitPrice.text}/${binding.tvValueDuration.text}"
            )
        }
        DialogDelegate.showConfirmIconSmallLightDialog(
            childFragmentManager,
            title = getString(R.string.str_payment_success),
            message = message,
            textCancel = "",
            textConfirm = getString(R.string.str_close),
            icon = R.drawable.ic_success_popup_light.asDrawable(requireContext()),
            onConfirm = {
                (activity as PaymentWithVoucherActivity).finishActivityWithResult(4)
            }
        )
    }

    /**
     * Same tracking and dialog shape as the TVOD failure. "Try again" sets the SVOD retry flag,
     * and the offer observer uses it to restart doPaymentSVOD.
     */
    fun paymentFailedSVOD(message: String?) {
        binding.btnPayment.hideLoading()
        TrackingAppManager.payment.addTrackingPaymentResult(
            dataSVOD?.priceGoogle,
            checkNull(dataSVOD?.productName),
            "",
            "google_in_app_purchase",
            false,
            message,
            args.biometricType,
            "package"
        )
        DialogDelegate.showConfirmIconSmallLightDialog(
            childFragmentManager,
            title = getString(R.string.an_error_occurred_during_the_checkout_process),
            message = "",
            textCancel = getString(R.string.later),
            textConfirm = getString(R.string.try_again),
            icon = R.drawable.ic_failed_popup_light.asDrawable(requireContext()),
            onCancel = {
                (activity as PaymentWithVoucherActivity)
                    .finishActivityWithResult(3)
            },
            onConfirm = {
                isRetryPaymentSVOD = true
                callApiGetOffer()
            }
        )
    }

    /**
     * Cancel path for SVOD: hides the spinner, reloads the offer and tracks the response code and
     * message. Unlike the TVOD version, any exception is swallowed without logging.
     */
    fun consumeFailedSVOD(responseCode: Int?, message: String?) {
        try {
            binding.btnPayment.hideLoading()
            callApiGetOffer()
            TrackingAppManager.payment.addTrackingPaymentResult(
                dataSVOD?.priceGoogle,
                checkNull(dataSVOD?.productName),
                "",
                "google_in_app_purchase",
                false,
                "responseCode = $responseCode - message = ${checkNull(message)}",
                args.biometricType,
                "package"
            )
        } catch (ignored: Exception) {
        }
    }
    /**
     * Does nothing until bindDataMoviePass has stored an item. The failure callback passes the
     * response code on, so the failure dialog can choose its message by it.
     */
    internal fun doPaymentMoviePass() {
        dataMoviePass?.let { data ->
            iABManager?.startPaymentMoviePass(
                productId = checkNull(data.priceGoogle),
                dataMoviePass = data,
                onSuccess = { _, orderId ->
                    checkIfFragmentAttached {
                        paymentSuccessMoviePass()
                    }
                }, onFailed = { responseCode, message ->
                    checkIfFragmentAttached {
                        paymentFailedMoviePass(message, responseCode)
                    }
                }, onCancel = { code, message ->
                    checkIfFragmentAttached {
                        consumeFailedMoviePass(code, message)
                    }
                }
            )
        }
    }

    /**
     * Only response code 1108 shows the billing message in the dialog; every other code shows an
     * empty message. "Later" finishes with result 3, and "try again" sets the MoviePass retry flag
     * and reloads the offer.
     */
    fun paymentFailedMoviePass(errorMessage: String?, errorCode: Int) {
        TrackingAppManager.payment.addTrackingPaymentResult(
            dataMoviePass?.productId,
            checkNull(dataMoviePass?.productName),
            "",
            "google_in_app_purchase",
            false,
            errorMessage,
            args.biometricType,
            "item"
        )
        val message = if (errorCode == 1108) {
            checkNull(errorMessage)
        } else ""
        DialogDelegate.showConfirmIconSmallLightDialog(
            childFragmentManager,
            title = getString(R.string.an_error_occurred_during_the_checkout_process),
            message = message,
            textCancel = getString(R.string.later),
            textConfirm = getString(R.string.try_again),
            icon = R.drawable.ic_failed_popup_light.asDrawable(requireContext()),
            onCancel = {
                (activity as PaymentWithVoucherActivity)
                    .finishActivityWithResult(3)
            },
            onConfirm = {
                isRetryPaymentMoviePass = true
                callApiGetOffer()
            }
        )
    }

    /**
     * Tracks success and shows the name, duration and unit price already bound. Confirming passes
     * the ribbon from the item's newest display data to the activity.
     */
    fun paymentSuccessMoviePass() {
        TrackingAppManager.payment.addTrackingPaymentResult(
            dataMoviePass?.productId,
            checkNull(dataMoviePass?.productName),
            "",
            "google_in_app_purchase",
            true,
            null,
            args.biometricType,
            "item"
        )
        val message = "${binding.tvValuePackageName.text} ${binding.tvValueDuration.text}" +
                "\nvới giá ${binding.tvValueUnitPrice.text}."
        DialogDelegate.showConfirmIconSmallLightDialog(
            childFragmentManager,
            title = getString(R.string.str_payment_success),
            message = message,
            textCancel = "",
            textConfirm = "Khám phá ngay",
            icon = R.drawable.ic_success_popup_light.asDrawable(requireContext()),
            onConfirm = {
                (activity as PaymentWithVoucherActivity).finishPaymentMoviePassSuccess(dataMoviePass?.displayConfig?.newestData?.ribbon)
            }
        )
    }

    /**
     * Reloads the offer and tracks the cancel first. Hiding the spinner is posted to
     * lifecycleScope on the main dispatcher, so it runs only while that scope is active.
     * Exceptions are swallowed.
     */
    fun consumeFailedMoviePass(responseCode: Int?, message: String?) {
        try {
            callApiGetOffer()
            TrackingAppManager.payment.addTrackingPaymentResult(
                dataMoviePass?.productId,
                checkNull(dataMoviePass?.productName),
                "",
                "google_in_app_purchase",
                false,
                "responseCode = $responseCode - message = ${checkNull(message)}",
                args.biometricType,
                "item"
            )
            lifecycleScope.launch(Dispatchers.Main) {
                binding.btnPayment.hideLoading()
            }
        } catch (ignored: Exception) {
        }
    }


    /**
     * Uses onDestroy, not the view teardown, so the billing connection outlives view recreation.
     * In that case initObserver re-points the manager at the new view lifecycle owner.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Close the billing client
        iABManager?.endConnectionBilling()
    }
}
