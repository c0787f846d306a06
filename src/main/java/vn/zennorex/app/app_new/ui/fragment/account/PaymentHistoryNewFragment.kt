/*
 * Shows a paged list of the user's payment transactions, fetched 20 at a time through
 * GetHistoryTransactionVM. initValue sets up the note text and the support button, builds the list
 * and requests page 1. The observer appends each returned page to the adapter and tells the list
 * whether more pages remain. Scrolling to the end requests the next page, while pull-to-refresh
 * clears the rows and starts again from page 1. If a load ends with no rows, an empty state offers
 * a plan purchase, and a successful purchase reloads the home screen.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataHistoryTransactionPostAPI
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVPaymentHistory
import vn.zennorex.app.app_new.ui.dialog.SendPaymentSupportDialog
import vn.zennorex.app.app_new.ui.view_model.account.GetHistoryTransactionVM
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.setBoldString
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.FragmentPaymentHistoryNewBinding
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_view_listing

class PaymentHistoryNewFragment : BaseFragment<FragmentPaymentHistoryNewBinding>() {
    private lateinit var adapterHistoryTransaction: AdapterRCVPaymentHistory
    private val getHistoryTransactionVM by viewModel<GetHistoryTransactionVM>()
    /**
     * Kept so that a repeated tap can dismiss the dialog already showing before a new one is
     * created.
     */
    private var sendPaymentSupportDialog: SendPaymentSupportDialog? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentHistoryNewBinding
        get() = FragmentPaymentHistoryNewBinding::inflate

    /**
     * The adapter must exist before callApiGetData runs, because the observer callbacks for that
     * request read adapterHistoryTransaction.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        initRCVHistoryTransaction()
        callApiGetData()
    }

    private fun init() {
        ins_view_listing("payment history", "")
        binding.tvNote.setBoldString(getString(R.string.str_content_note_payment_history), asColor(R.color.colorTextGray900, requireContext()), false, "Lưu ý:")
        // The payment support entry is shown only when the app config switches paymentSupport on.
        if (SessionManager.instance.sessionConfigApp.paymentSupport.isOnConfig()) {
            binding.layoutPaymentSupport.visible()
        } else {
            binding.layoutPaymentSupport.gone()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The first callback shows the progress bar only when the list is empty, so loading a
        // later page does not cover rows that are already shown.
        getHistoryTransactionVM.observe(viewLifecycleOwner, {
            if (adapterHistoryTransaction.itemCount == 0) {
                binding.pgbLoading.visible()
            }
        }, {
            reloadLayoutLoading()
        }, { response, _, _ ->
            binding.layoutRecyclerCustomView.setMoreData(response.data.pagination.currentPage != response.data.pagination.totalPage)
            // The line above keeps more-loading enabled while currentPage differs from totalPage.
            // For example, page 2 of 3 gives true and page 3 of 3 gives false. Items are appended,
            // so pages pile up in the order they arrive.
            adapterHistoryTransaction.addList(response.data.items)
        }, { _, _, errorData ->
            toast(errorData.message.checkNull())
        })
    }

    private fun initListenerViews() {
        setListenerViews(binding.layoutPaymentSupport) {
            when (it) {
                R.id.layoutPaymentSupport -> {
                    // The dialog opens only after the network check passes.
                    requireContext().checkNetwork {
                        showSendPaymentSupportDialog()
                    }
                }
            }
        }
    }

    private fun reloadLayoutLoading() {
        // ẩn tất cả layout khác
        binding.layoutErrorView.hideAll()
        // The empty state appears only when a load ends with no rows. Its button opens the plan
        // dialog, and a successful payment reloads the home screen through the hosting
        // HomeActivity.
        if (adapterHistoryTransaction.itemCount == 0) {
            binding.layoutErrorView.showEmptyLarge(true, false, getString(R.string.buy_package)) {
                DialogDelegate.showSubscriptionPlanDialog(childFragmentManager, SubscriptionPlanDialog.ArgumentSubscriptionPlan(fromScreen = "payment_history"), callbackBuyPackage = { action ->
                    if (PaymentWithVoucherManager.isPaymentSuccess(action)) {
                        (activity as HomeActivity).reloadHome()
                    }
                })
            }
        }

        // Runs after every load, whether it succeeded or failed, to end the list's refresh and
        // loading state and hide the progress bar.
        binding.layoutRecyclerCustomView.resetLayout()
        binding.pgbLoading.gone()
    }

    private fun initRCVHistoryTransaction() {
        adapterHistoryTransaction = AdapterRCVPaymentHistory(requireContext())
        binding.layoutRecyclerCustomView.fastInitRecyclerViewCustom(
            adapterHistoryTransaction,
            onMore = { page ->
                callApiGetData(page)
            },
            onRefresh = {
                refreshData()
            }
        )
        binding.layoutRecyclerCustomView.apply {
            // 16dp is converted to pixels and used as spacing on all four sides of each item.
            val spacing = ScreenUtil.dpToPx(context, 16f).toInt()
            recyclerView.addItemDecoration(getSpacingItemDecoration(spacing, spacing, spacing, spacing))
            setPaddingBottomRCV(40)
        }
    }

    private fun refreshData() {
        // Clearing the rows first lets the loading callback show the progress bar and lets the
        // empty state appear if the fresh page has no items. resetData resets the list's paging
        // state.
        adapterHistoryTransaction.updateList(null)
        binding.layoutRecyclerCustomView.resetData()
        callApiGetData()
    }

    /**
     * Defaults to the first page. The onMore callback passes the page number to load next.
     */
    private fun callApiGetData(page: Int = 1) {
        val query: HashMap<String, String> = HashMap()
        query["limit"] = "20"
        query["page"] = "$page"
        query["pagination"] = "true"

        val headers: HashMap<String, String> = HashMap()
        // The request asks for results in the app's current language.
        headers["accept-language"] = SFUtils(context).language

        val dataPost = DataHistoryTransactionPostAPI()
        dataPost.header = headers
        dataPost.query = query
        getHistoryTransactionVM.callAPI(dataPost)
    }

    private fun showSendPaymentSupportDialog() {
        sendPaymentSupportDialog?.dismiss()
        sendPaymentSupportDialog = SendPaymentSupportDialog.newInstance()
        sendPaymentSupportDialog?.show(childFragmentManager)
    }
}
