/*
 * Shows the detail of one movie pass and lets the user buy it. newInstance passes in the payment
 * model, a flow type and a listener, and initValue then wires the views, builds a two-page
 * ViewPager2, registers a fresh PaymentWithVoucherManager and sends the content, offer and
 * subscription requests. A successful content response fills the views, writes the plan and banner
 * back into the shared DataPaymentMoviePassModel, and starts the related-ribbon request, whose
 * docs go to page 0. The buy button checks subscription state and may show a confirmation through
 * checkShowListChildMoviePass. It then lists the matching offers from the stored promotion
 * response, and picking one starts payment through the manager.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import okhttp3.Headers
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataContentMoviePassPostAPI
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonRelatedPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.data_app.DataPaymentMoviePassModel
import vn.zennorex.app.app_new.model.movie_pass_detail.MoviePassDetailModel
import vn.zennorex.app.app_new.model.movie_pass_detail.related.DataRelatedRibbonModel
import vn.zennorex.app.app_new.model.movie_pass_detail.related.RelatedRibbonModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemPromotionOfferMoviePassModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.PromotionOfferModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.RibbonNewestDataModel
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.ui.adapter.ViewPagerAdapter
import vn.zennorex.app.app_new.ui.dialog.ListChildMoviePassDialog
import vn.zennorex.app.app_new.ui.view_model.movie_pass.GetContentMoviePassVM
import vn.zennorex.app.app_new.ui.view_model.movie_pass.GetContentRibbonRelatedVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferMoviePassVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.isTablet
import vn.zennorex.app.app_new.utils.getStatusBarHeight
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.getSizeWidthImageFullScreen
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.databinding.FragmentMoviePassDetailBinding
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.utils.ImageUtils
import vn.zennorex.tracking.utils.ScreenIDUtils
import java.util.UUID
import kotlin.jvm.JvmStatic

/**
 * All input arrives through fields that newInstance assigns directly, not through a Bundle, so an
 * instance made by the system's no-argument constructor has a null payment model and no listener.
 */
class MoviePassDetailFragment : BaseFragment<FragmentMoviePassDetailBinding>() {
    /**
     * BaseFragment uses this to inflate the view binding behind every binding access in this
     * class.
     */
    override val bindingInflater: Function3<
            LayoutInflater,
            ViewGroup?,
            Boolean,
            FragmentMoviePassDetailBinding> = FragmentMoviePassDetailBinding::inflate

    /**
     * The Koin view models are scoped to this fragment, and initObserver subscribes to each one
     * with viewLifecycleOwner.
     */
    private val getContentMoviePassVM: GetContentMoviePassVM by viewModel()
    private val getContentRibbonRelatedVM: GetContentRibbonRelatedVM by viewModel()
    private val postPromotionOfferMoviePassVM: PostPromotionOfferMoviePassVM by viewModel()
    private val getSubscriptionVM: GetSubscriptionVM by viewModel()

    /**
     * This model is shared and mutable. setDataToViews overwrites planMoviePass and urlBanner, and
     * startPaymentMoviePass writes productID. Until the content response arrives, offer filtering
     * compares against the plan the caller supplied.
     */
    private var dataPaymentMoviePass: DataPaymentMoviePassModel? = null
    /**
     * Stays at -1 unless newInstance sets it.
     */
    private var typeFlowOpenMoviePass = -1
    /**
     * Every close and navigation goes through this host callback. Calls on it use ?., so they do
     * nothing when it was never set.
     */
    private var listener: EventFragment? = null

    /**
     * Rebuilt for each view by initPaymentWithVoucher and unregistered in onDestroy.
     */
    private var paymentWithVoucherManager: PaymentWithVoucherManager? = null
    private var dataMoviePassDetail: MoviePassDetailModel? = null
    /**
     * Stays null until the offer request succeeds, and that request is only sent when the user is
     * logged in. While it is null, the offer list and confirmation titles have no data to match.
     */
    private var dataPromotionOffer: PromotionOfferModel? = null
    /**
     * Kept so that opening the list again first dismisses the earlier dialog.
     */
    private var listChildMoviePassDialog: ListChildMoviePassDialog? = null

    companion object {
        @JvmStatic
        fun newInstance(
            dataPaymentMoviePass: DataPaymentMoviePassModel?,
            typeFlowOpenMoviePass: Int,
            listener: EventFragment
        ): MoviePassDetailFragment {
            // The fields are set on the instance itself, so they do not survive recreation.
            // onSaveInstanceState closes the screen for that reason.
            val fragment = MoviePassDetailFragment()
            fragment.dataPaymentMoviePass = dataPaymentMoviePass
            fragment.typeFlowOpenMoviePass = typeFlowOpenMoviePass
            fragment.listener = listener
            return fragment
        }
    }

    /**
     * Order matters. The views and listeners are prepared first, and the payment manager exists
     * before any request whose result could lead to a purchase. The three requests then run
     * independently, and their results arrive through the observers from initObserver.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        initViewPager()
        initPaymentWithVoucher()
        callApiGetData()
        callApiGetOfferMoviePass()
        callApiGetSubscription()
    }

    private fun initPaymentWithVoucher() {
        // initValue runs once per created view, so an older manager from a previous view is
        // unregistered first. The random UUID keeps each registry key unique, so a new
        // registration cannot collide with an older one.
        paymentWithVoucherManager?.unregister()
        paymentWithVoucherManager = PaymentWithVoucherManager(
            requireActivity(),
            requireActivity().activityResultRegistry,
            "ResultForMoviePassDetail ${UUID.randomUUID()}"
        )
        paymentWithVoucherManager?.let {
            // Ties the manager to the view lifecycle, not the fragment lifecycle, matching the
            // view-based recreation above.
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    private fun init() {
        with(binding) {
            // Top padding equal to the status bar height keeps the content below the status bar.
            layoutContentMain.setPadding(0, getStatusBarHeight(requireContext()), 0, 0)
        }

        // A missing payment model shows an error toast and asks the host to close. Execution still
        // continues into the rest of setup.
        if (dataPaymentMoviePass == null) {
            ToastUtils.showToast(
                requireContext(), getString(R.string.message_error),
                ToastUtils.Type.Error, true
            )
            listener?.onClose()
        }

        // Highlights the first tab header to match the pager's default page 0.
        changeTabViewPager(0)
    }

    override fun initFirst() {
        super.initFirst()
        // Sets this screen's tracking ID when the fragment starts. onDestroy restores the previous
        // one.
        ScreenIDUtils.setCurrentAppScreenID("movie_pass_detail")
    }

    override fun initObserver() {
        super.initObserver()
        // Shows loading in the error view while the request runs and hides it on completion. A
        // success fills the views and uses response.id to request the related ribbons, so that
        // request only follows a successful content load.
        getContentMoviePassVM.observe(viewLifecycleOwner,
            onShowLoading = {
                binding.layoutErrorView.showLoading()
            },
            onComplete = {
                binding.layoutErrorView.hideAll()
            },
            onSuccess = { response: MoviePassDetailModel, _: Headers, _ ->
                setDataToViews(response)
                callApiGetContentRibbonRelated(response.id)
            },
            onError = { _, _, errorData ->
                ToastUtils.showToast(
                    requireContext(), errorData.messageError_2,
                    ToastUtils.Type.Error, true
                )
            }
        )
        // Page 0 is expected to be ListMovieRelatedMoviePassFragment, as initViewPager builds it.
        // Any exception from the cast or the lookup is discarded, and the list then stays as it
        // was.
        getContentRibbonRelatedVM.observe(viewLifecycleOwner,
            onSuccess = { data: DataRelatedRibbonModel, _, _ ->
                try {
                    val adapter = binding.viewPager.adapter as ViewPagerAdapter
                    val fragment = adapter.getFragmentPosition(0)
                    if (fragment is ListMovieRelatedMoviePassFragment) {
                        fragment.updateListMovie(data.docs)
                    }
                } catch (e: Exception) {
                }
            },
            onError = { _, _, errorData ->
                ToastUtils.showToast(
                    requireContext(), errorData.messageError_2,
                    ToastUtils.Type.Error, true
                )
            }
        )
        // Only stores the response. It is read later when the buy flow filters offers by plan.
        postPromotionOfferMoviePassVM.observe(viewLifecycleOwner,
            onSuccess = { response: PromotionOfferModel, _: Headers, _ ->
                dataPromotionOffer = response
            },
            onError = { _, _, errorData ->
                ToastUtils.showToast(
                    requireContext(), errorData.messageError_2,
                    ToastUtils.Type.Error, true
                )
            }
        )
        // Both handlers are empty. The fragment reads subscription state only later, through the
        // view model's check methods in the buy flow.
        getSubscriptionVM.collectResponse(viewLifecycleOwner,
            onSuccess = { _, _ -> },
            onError = { _ -> }
        )
    }

    private fun initListenerViews() {
        // These views share one click handler that dispatches on id. layoutContentMain has no
        // branch, but registering it makes it clickable, so taps inside the content are consumed
        // rather than reaching layoutRoot.
        val views = arrayOf(
            binding.toolbarBack,
            binding.toolbarBackStart,
            binding.layoutContentMain,
            binding.layoutRoot,
            binding.tvTitleRelatedMovies,
            binding.tvTitleInformation,
        )
        setListenerViews(views) { id ->
            when (id) {
                // Tapping outside the content closes the screen only on tablets. On phones the tap
                // does nothing.
                R.id.layoutRoot -> {
                    if (ScreenUtils.isTablet1(requireContext())) {
                        listener?.onClose()
                    }
                }

                R.id.toolbarBack,
                R.id.toolbarBackStart,
                    -> {
                    listener?.onClose()
                }

                // Updates the tab header and then animates the pager. onPageSelected then applies
                // the same header state again, which has no further effect.
                R.id.tvTitleRelatedMovies -> {
                    changeTabViewPager(0)
                    binding.viewPager.setCurrentItem(0, true)
                }

                R.id.tvTitleInformation -> {
                    changeTabViewPager(1)
                    binding.viewPager.setCurrentItem(1, true)
                }
            }
        }

        // The whole purchase decision runs only after checkNetwork succeeds. The three states lead
        // to showing the offer list, closing the dependent screen, or deferring the decision.
        binding.btnBuyMoviePass.setOnClickButton {
            requireContext().checkNetwork({
                when (getSubscriptionVM.confirmStateSubscribeMoviePass(requireContext())) {
                    //AllowNext: Xem tiếp
                    is GetSubscriptionVM.ConfirmStateSubscribeMoviePass.AllowNext -> {
                        // true shows the offer list directly. false routes through
                        // checkShowListChildMoviePass, which may ask the user to confirm first.
                        when (getSubscriptionVM.checkConditionsBuyMoviePass()) {
                            //True: Mua bình thường
                            true -> {
                                showListChildMoviePassDialog()
                            }
                            //False: Hỏi user tiếp
                            false -> {
                                checkShowListChildMoviePass {
                                    showListChildMoviePassDialog()
                                }
                            }
                        }
                    }
                    //CloseScreenVip: đóng màn hình vip phụ thuộc
                    GetSubscriptionVM.ConfirmStateSubscribeMoviePass.CloseScreenVip -> {
                        // This state closes the dependent screen through the view model's
                        // communication event instead of opening any dialog.
                        getSubscriptionVM.communication.callEventClose()
                    }
                    //Chờ cứ thế mà đợi
                    GetSubscriptionVM.ConfirmStateSubscribeMoviePass.WaitToProcessApi -> {
                        // The same true/false decision as in AllowNext runs inside the callback,
                        // after the view model finishes waiting.
                        getSubscriptionVM.waitAndCheckAgain {
                            when (getSubscriptionVM.checkConditionsBuyMoviePass()) {
                                //True: Mua bình thường
                                true -> {
                                    showListChildMoviePassDialog()
                                }
                                //False: Hỏi user tiếp
                                false -> {
                                    checkShowListChildMoviePass {
                                        showListChildMoviePassDialog()
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initViewPager() {
        // Page order is fixed: index 0 is the related list and index 1 is the information page.
        // The ribbon observer, the tab clicks and changeTabViewPager all depend on these indices.
        val listAllFragments = ArrayList<Fragment>()
        listAllFragments.add(
            ListMovieRelatedMoviePassFragment.newInstance(
                object : ListMovieRelatedMoviePassFragment.EventFragment {
                    override fun onClickItemMovie(data: RelatedRibbonModel, position: Int) {
                        listener?.onClickItemRibbonRelated(data)
                    }
                }
            )
        )
        listAllFragments.add(InformationMoviePassFragment.newInstance())
        // With two pages the limit is 1, so the off-screen page stays created while the user
        // switches between them.
        if (listAllFragments.size > 1) {
            binding.viewPager.offscreenPageLimit = listAllFragments.size - 1
        }
        binding.viewPager.adapter = ViewPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            listAllFragments
        )
        binding.viewPager.isUserInputEnabled = true
        // Passing null removes any page transformer, so pages use the default slide.
        binding.viewPager.setPageTransformer(null)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps the tab header in sync when the user swipes instead of tapping a tab.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeTabViewPager(position)
            }
        })
    }

    /**
     * Every tab is reset first, so exactly one tab is bold with its underline shown. An index
     * other than 0 or 1 leaves both tabs regular and both lines hidden.
     */
    private fun changeTabViewPager(indexChecked: Int) {
        refreshAllTabViewPager()
        when (indexChecked) {
            0 -> {
                FontUtils.applyBold(requireContext(), binding.tvTitleRelatedMovies)
                binding.viewLineRelatedMovies.visible()
            }

            1 -> {
                FontUtils.applyBold(requireContext(), binding.tvTitleInformation)
                binding.viewLineInformation.visible()
            }
        }
    }

    private fun refreshAllTabViewPager() {
        binding.viewLineRelatedMovies.invisible()
        binding.viewLineInformation.invisible()
        FontUtils.applyRegular(requireContext(), binding.tvTitleRelatedMovies)
        FontUtils.applyRegular(requireContext(), binding.tvTitleInformation)
    }

    // Asks for confirmation when an owned package already covers this movie pass
    fun checkShowListChildMoviePass(show: () -> Unit) {
        // The checks run in priority order: VIP ownership, then Unlimited with a plan other than
        // 10, then PLATINUM with plan 8, then a direct show(). Confirming any dialog runs show().
        // Each title comes from the first offer whose plan equals the current plan, passed through
        // checkNull.
        if (SessionLobby.getInstance().isPackageMovieOwned("VIP")) {
            val title = dataPromotionOffer?.data?.packageDisplay?.moviePass
                ?.filter { (dataPaymentMoviePass != null) && (it.plan == dataPaymentMoviePass?.planMoviePass) }
                ?.getOrNull(0)?.displayConfig?.title.checkNull()
            val message =
                "B\u1ea1n \u0111ang s\u1edf h\u1eefu G\u00f3i Galaxy VIP*\n\nB\u1ea1n c\u00f3 mu\u1ed1n mua th\u00eam $title ?"
            DialogDelegate.showConfirmActionIconDialog(
                childFragmentManager,
                message,
                "(*) S\u1edf h\u1eefu G\u00f3i Galaxy VIP \u0111\u1ed3ng ngh\u0129a v\u1edbi vi\u1ec7c b\u1ea1n \u0111\u00e3 c\u00f3 th\u1ec3 xem to\u00e0n b\u1ed9 Phim thu\u00ea",
                "Suy ngh\u0129 l\u1ea1i",
                "Mua lu\u00f4n",
                messageBold = listOf("G\u00f3i Galaxy VIP*", title),
                noteBold = listOf("G\u00f3i Galaxy VIP", "Phim thu\u00ea"),
                icon = R.drawable.ic_face_warning.asDrawable(requireContext())
            ) {
                show()
            }
        } else {
            // Example: a user without VIP who holds Unlimited and views plan 8 gets this dialog,
            // because 8 is not 10. The early return means the PLATINUM check for plan 8 is never
            // reached.
            if (SessionLobby.getInstance().hasMoviePassUnlimited() && dataPaymentMoviePass?.planMoviePass != 10) {
                val title = dataPromotionOffer?.data?.packageDisplay?.moviePass
                    ?.filter { (dataPaymentMoviePass != null) && (it.plan == dataPaymentMoviePass?.planMoviePass) }
                    ?.getOrNull(0)?.displayConfig?.title.checkNull()
                // Tablets and phones get the same wording but different line breaks.
                val message = if (requireContext().isTablet()) {
                    "B\u1ea1n \u0111ang s\u1edf h\u1eefu Unlimited Movie Pass.\nB\u1ea1n c\u00f3 mu\u1ed1n mua th\u00eam $title ?"
                } else {
                    "B\u1ea1n \u0111ang s\u1edf h\u1eefu\nUnlimited Movie Pass\n\nB\u1ea1n c\u00f3 mu\u1ed1n mua th\u00eam\n$title ?"
                }
                DialogDelegate.showConfirmActionIconDialog(
                    childFragmentManager,
                    message,
                    textCancel = "Suy ngh\u0129 l\u1ea1i",
                    textConfirm = "Mua lu\u00f4n",
                    messageBold = listOf("Unlimited Movie Pass", title),
                    icon = R.drawable.ic_face_warning.asDrawable(requireContext())
                ) {
                    show()
                }
                return
            }
            // This branch applies only when the current plan is 8 and a PLATINUM package is owned.
            if (SessionLobby.getInstance().isPackageMovieOwned("PLATINUM") && dataPaymentMoviePass?.planMoviePass == 8) {
                val title = dataPromotionOffer?.data?.packageDisplay?.moviePass
                    ?.filter { (dataPaymentMoviePass != null) && (it.plan == dataPaymentMoviePass?.planMoviePass) }
                    ?.getOrNull(0)?.displayConfig?.title.checkNull()
                val message =
                    "B\u1ea1n \u0111ang s\u1edf h\u1eefu G\u00f3i Si\u00eau Vi\u1ec7t*\n\nB\u1ea1n c\u00f3 mu\u1ed1n mua th\u00eam $title ?"
                DialogDelegate.showConfirmActionIconDialog(
                    childFragmentManager,
                    message,
                    "(*) S\u1edf h\u1eefu G\u00f3i Si\u00eau Vi\u1ec7t \u0111\u1ed3ng ngh\u0129a v\u1edbi vi\u1ec7c b\u1ea1n \u0111\u00e3 c\u00f3 th\u1ec3 xem to\u00e0n b\u1ed9 Phim thu\u00ea Vi\u1ec7t",
                    "Suy ngh\u0129 l\u1ea1i",
                    "Mua lu\u00f4n",
                    messageBold = listOf("G\u00f3i Si\u00eau Vi\u1ec7t*", title),
                    noteBold = listOf("G\u00f3i Si\u00eau Vi\u1ec7t", "Phim thu\u00ea Vi\u1ec7t"),
                    icon = R.drawable.ic_face_warning.asDrawable(requireContext())
                ) {
                    show()
                }
                return
            }
            // No owned package applies, so the offer list opens without confirmation.
            show()
        }
    }

    private fun setDataToViews(data: MoviePassDetailModel) {
        // The server's plan and poster are written back into the shared model, so later offer
        // filtering and the payment request both use them.
        dataMoviePassDetail = data
        dataPaymentMoviePass?.apply {
            planMoviePass = data.plan
            urlBanner = data.image.posterPortrait
        }
        // An empty image path skips the load, and the image view keeps whatever it already showed.
        if (data.image.titleDetailVn.isNotEmpty()) {
            val url = ImageUtils.imageUrlBuildOriginal(data.image.titleDetailVn)
            ImageLoader.load(url, binding.imgTitle)
        }
        if (data.image.backdrop.isNotEmpty()) {
            // The backdrop URL is built for the device's full-screen width, and the title image
            // uses the original size.
            val url =
                ImageUtils.imageUrlBuildCustom(data.image.backdrop, requireContext().getSizeWidthImageFullScreen())
            ImageLoader.load(url, binding.imgBanner)
        }
        binding.tvDescription.text = data.disambiguatingDescription
        // The same googlePrice value is shown formatted in VND and sent as the tracked price
        // string.
        binding.tvValuePrice.text = StringUtils.priceToStringVND(data.price.googlePrice)
        binding.tvValueDuration.text = data.packageDay
        // A content-view tracking event is sent on every successful content load, with currency
        // "VND".
        TrackingAdjust.getInstance().contentView(
            data.price.googlePrice.toString(),
            data.priceType,
            data.slug.checkNull(),
            data.alternateName.checkNull(),
            "VND"
        )
    }

    private fun showMessageError() {
        ToastUtils.showToast(
            requireContext(), getString(R.string.message_error),
            ToastUtils.Type.Error, true
        )
    }

    fun showListChildMoviePassDialog() {
        // Keeps the offers whose plan matches the current plan and sorts them by clientOrder,
        // highest first. The dialog title therefore comes from the highest-ordered match.
        val listMoviePass = dataPromotionOffer?.data?.packageDisplay?.moviePass
            ?.filter { (dataPaymentMoviePass != null) && (it.plan == dataPaymentMoviePass?.planMoviePass) }
            ?.sortedByDescending { it.clientOrder }

        // A list that is null because the offer response has not loaded, or empty because no plan
        // matches, shows the generic error toast instead of a dialog.
        if (listMoviePass.isNullOrEmpty()) {
            showMessageError()
        } else {
            listChildMoviePassDialog?.dismiss()

            val title = listMoviePass[0].displayConfig?.title.checkNull()
            listChildMoviePassDialog = ListChildMoviePassDialog.newInstance(
                title,
                listMoviePass.toMutableList(),
                object : ListChildMoviePassDialog.EventDialog {
                    override fun onItemClicked(data: ItemPromotionOfferMoviePassModel?) {
                        // A null item or productId is passed through checkNull before payment
                        // starts.
                        startPaymentMoviePass(data?.productId.checkNull())
                    }
                }
            )
            listChildMoviePassDialog?.show(childFragmentManager)
        }
    }

    /**
     * The chosen productID is written onto the shared model before the manager starts payment.
     * Without a manager nothing happens, and without a payment model the error toast is shown.
     */
    private fun startPaymentMoviePass(productID: String) {
        val data = dataPaymentMoviePass
        if (data != null) {
            paymentWithVoucherManager?.let { manager ->
                data.productID = productID
                manager.startPaymentMoviePass(
                    fromScreen = "movie_pass_detail",
                    dataPaymentMoviePass = data,
                    biometricType = "",
                    onPaymentMoviePassSuccess = { dataMovie: RibbonNewestDataModel? ->
                        listener?.onShowMoviePassRelated(dataMovie?.slug.checkNull())
                    }
                )
            }
        } else {
            showMessageError()
        }
    }

    private fun callApiGetData() {
        val postAPI = DataContentMoviePassPostAPI().apply {
            // The slug comes from the caller's model, and checkNull covers the case where the
            // model is null.
            slug = dataPaymentMoviePass?.slugMoviePass.checkNull()
        }
        getContentMoviePassVM.callAPI(postAPI)
    }

    private fun callApiGetOfferMoviePass() {
        // Guests skip the offer request, so dataPromotionOffer stays null for them.
        if (AccountManager.isLogin(requireContext())) {
            postPromotionOfferMoviePassVM.callAPI(DataGetOfferPostAPI())
        }
    }

    private fun callApiGetSubscription() {
        // The subscription request is also limited to logged-in users.
        if (AccountManager.isLogin(requireContext())) {
            getSubscriptionVM.callAPI(DataEmptyPostAPI())
        }
    }

    private fun callApiGetContentRibbonRelated(ribbonId: String) {
        val postAPI = DataContentRibbonRelatedPostAPI().apply {
            id = ribbonId
        }
        // Sent through callAPIDelay with a delay argument of 300, not immediately.
        getContentRibbonRelatedVM.callAPIDelay(postAPI, 300)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before BaseFragment builds the view.
        isHaveNavController = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The fields from newInstance are not saved in outState, so the screen is closed rather
        // than restored without its input.
        listener?.onClose()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the payment registration and restores the previous tracking screen ID, pairing
        // with initFirst.
        paymentWithVoucherManager?.unregister()
        ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
    }

    override fun onResume() {
        super.onResume()
        // Forwards every resume to the host.
        listener?.onResume()
    }

    /**
     * Callbacks the host implements: resume, close, showing related content after payment, and a
     * tap on a related movie.
     */
    interface EventFragment {
        fun onResume()
        fun onClose()
        fun onShowMoviePassRelated(slug: String)
        fun onClickItemRibbonRelated(data: RelatedRibbonModel)
    }

}
