/*
 * Shows a full-screen dialog that loads a list of account issues, lets the user tick some of them,
 * and submits the ticked issue ids with an optional note. initValue registers both ViewModel
 * observers, then builds the adapter, then requests the list; the list observer fills the adapter.
 * The ticked state is kept on the items in the adapter's currentList, and both the click callback
 * and the submit step read it from there. When a submit succeeds, or fails with code 2017, a
 * follow-up dialog opens and this dialog is dismissed from that dialog's callback.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.AccountIssueModel
import vn.zennorex.app.app_new.model.data_api.DataAccountCreateIssuePostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVAccountIssues
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountIssuesVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountCreateIssueVM
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.hideKeyboard
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.spacing_decoration.Spacing
import vn.zennorex.app.app_new.utils.spacing_decoration.SpacingItemDecoration
import vn.zennorex.app.databinding.DialogSendPaymentSupportBinding

class SendPaymentSupportDialog : BaseDialog<DialogSendPaymentSupportBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance(): SendPaymentSupportDialog {
            return SendPaymentSupportDialog()
        }
    }

    /**
     * Koin's viewModel() delegate creates each ViewModel lazily on first access, tied to this
     * fragment's ViewModelStore.
     */
    private val getAccountIssuesVM: GetAccountIssuesVM by viewModel()
    private val postAccountCreateIssueVM: PostAccountCreateIssueVM by viewModel()

    /**
     * Assigned only in initRcvAccountIssues; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterRCVAccountIssues: AdapterRCVAccountIssues

    override val isFullScreenTheme: Boolean
        get() = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogSendPaymentSupportBinding
        get() = DialogSendPaymentSupportBinding::inflate

    override fun initFirst() {

    }

    /**
     * The adapter must exist before callApiGetData runs, because the list observer's onSuccess
     * writes into it. The observers are registered first so the request's loading and result
     * states reach the UI.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initAPI()
        initListener()
        initRcvAccountIssues()
        callApiGetData()
    }

    private fun init() {
        dialogMain?.apply {
            initLayoutNew(binding.layoutRoot)
        }
    }

    /**
     * For each request, onShowLoading and onComplete bracket the call. The list request drives the
     * progress bar, and the submit request drives the spinner on the confirm button.
     */
    private fun initAPI() {
        // -----------------Get Account Issues API----------------
        getAccountIssuesVM.observe(
            lifecycleOwner = viewLifecycleOwner,
            onShowLoading = {
                binding.pgbLoading.visible()
            },
            onComplete = {
                binding.pgbLoading.gone()
            },
            onSuccess = { response, _, _ ->
                adapterRCVAccountIssues.updateList(response)
            },
            onError = { _, _, errorData ->
                ToastUtils.showToast(
                    requireContext(),
                    errorData.message,
                    ToastUtils.Type.Error,
                    true
                )
            }
        )
        // ------------------Account Create Issue API---------------
        postAccountCreateIssueVM.observe(
            lifecycleOwner = viewLifecycleOwner,
            onShowLoading = {
                binding.btnConfirm.showLoading()
            },
            onComplete = {
                binding.btnConfirm.hideLoading()
            },
            onSuccess = { response, _, _ ->
                DialogDelegate.showConfirmSuccessDialog(
                    fragmentManager = childFragmentManager,
                    title = "Gửi yêu cầu thành công",
                    message = "\nCảm ơn quý khách hàng!\n\nChúng tôi sẽ phản hồi" +
                            " vào số điện thoại ${response.phone} trong vòng 24h làm việc.",
                    icon = R.drawable.ic_account_issue_success.asDrawable(requireContext()),
                    messageBold = response.phone
                ) {
                    // Closes this issue dialog from the callback passed to the success dialog, so
                    // the form does not stay open after a successful submit.
                    dismiss()
                }
            },
            onError = { _, _, errorData ->
                if (errorData.errorCode == 2017) {
                    // Error code 2017 gets a notice dialog, with the message from errorData and a
                    // bold phone line, and then closes this dialog. Every other error is only
                    // toasted, which leaves the form open so the user can submit again.
                    DialogDelegate.showConfirmSuccessDialog(
                        fragmentManager = childFragmentManager,
                        title = "Thông báo",
                        message = errorData.message,
                        icon = R.drawable.ic_block_payment_support.asDrawable(requireContext()),
                        messageBold = "1900 0000",
                        textButton = "Đã hiểu"
                    ) {
                        dismiss()
                    }
                } else {
                    ToastUtils.showToast(
                        requireContext(),
                        errorData.message,
                        ToastUtils.Type.Error,
                        true
                    )
                }
            }
        )
    }

    private fun initListener() {
        binding.apply {
            btnConfirm.setOnClickButton {
                // A submit is sent only after checkNetwork's connectivity check passes; only the
                // success lambda is supplied.
                requireContext().checkNetwork({
                    callApiAccountCreateIssue()
                })
            }
            btnCancel.setOnClickButton {
                dismiss()
            }
            //tap outside layout
            layoutMain.setOnClickListener(this@SendPaymentSupportDialog)
            // Taps on the background containers go to onClick, which hides the keyboard of the
            // note field.
            layoutContent.setOnClickListener(this@SendPaymentSupportDialog)
        }
    }

    /**
     * Only the two container ids are handled; clicks on any other view do nothing here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutMain, R.id.layoutContent -> {
                binding.edtNote.hideKeyboard()
            }
        }
    }

    private fun initRcvAccountIssues() {
        requireContext().apply {
            adapterRCVAccountIssues =
                AdapterRCVAccountIssues(
                    this,
                    object : AdapterRCVAccountIssues.EventRecyclerView {
                        // Enables confirm if any item in currentList has isChecked set, reading
                        // the flags as the adapter has left them. For example, with three issues
                        // and one ticked, confirm is enabled; unticking that one leaves none, so
                        // confirm is disabled.
                        override fun onItemClicked(data: AccountIssueModel, position: Int) {
                            val itemChecked =
                                adapterRCVAccountIssues.currentList.firstOrNull { it.isChecked }
                            if (itemChecked != null) {
                                binding.btnConfirm.enableButton()
                            } else {
                                binding.btnConfirm.disableButton()
                            }
                            // status 2 is the issue that needs a note
                            if (data.status == 2) {
                                // Only a click on a status-2 item changes the note field's
                                // visibility; clicking other items leaves it as it was.
                                if (data.isChecked) {
                                    binding.tilNote.visible()
                                } else {
                                    binding.tilNote.gone()
                                }
                            }
                        }
                    })
            binding.recyclerView.apply {
                fastInitRecyclerView(adapterRCVAccountIssues)
                // Adds 16dp spacing, converted to pixels, between items and as top and bottom
                // padding; the left and right insets are 0.
                addItemDecoration(
                    SpacingItemDecoration(
                        Spacing(
                            ScreenUtil.dpToPx(context, 16f).toInt(),
                            ScreenUtil.dpToPx(context, 16f).toInt(),
                            Rect(
                                0,
                                ScreenUtil.dpToPx(context, 16f).toInt(),
                                0,
                                ScreenUtil.dpToPx(context, 16f).toInt()
                            )
                        )
                    )
                )
            }
        }
    }

    private fun callApiGetData() {
        // The issue list request takes an empty request body.
        getAccountIssuesVM.callAPI(DataEmptyPostAPI())
    }

    /**
     * Sends nothing when no item is ticked, so the keyboard stays open in that case. For example,
     * ticked ids 3 and 5, where item 5 has status 2, give listIssueId [3, 5] and the trimmed note
     * text. If no ticked item has status 2, the note is sent as an empty string, whatever was
     * typed.
     */
    fun callApiAccountCreateIssue() {
        val itemsChecked = adapterRCVAccountIssues.currentList.filter { it.isChecked }.map {
            it.id
        }
        val itemNoteChecked =
            adapterRCVAccountIssues.currentList.firstOrNull { model ->
                model.isChecked && model.status == 2
            }
        val note = binding.edtNote.text.toString().trim()
        if (itemsChecked.isNotEmpty()) {
            binding.edtNote.hideKeyboard()
            postAccountCreateIssueVM.callAPI(DataAccountCreateIssuePostAPI().apply {
                listIssueId = itemsChecked
                this.note = if (itemNoteChecked == null) "" else note
            })
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard when the dialog stops, so it does not stay on screen after the
        // dialog leaves the foreground.
        binding.edtNote.hideKeyboard()
    }
}
