/*
 * Shows a full-screen dialog that loads the cinema branches where an addon can be used, lets the
 * user pick one, and then activates the addon for that branch. On start, initValue sets up the
 * layout, the observers and the click listeners, then requests the branch data. The branch
 * response shows each of three branch buttons and may mark it sold out. Choosing a branch stores
 * its key in cinemaBranchValue and enables the confirm button, which sends that key with the addon
 * id. Both requests send failures through showError, and the host hears of outcomes through
 * EventDialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.DataCinemaBranchModel
import vn.zennorex.app.app_new.model.ItemAddonModel
import vn.zennorex.app.app_new.model.data_api.DataAddonActivePostAPI
import vn.zennorex.app.app_new.model.data_api.DataCinemaBranchPostAPI
import vn.zennorex.app.app_new.ui.view_model.promotion.PostAddonActiveVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostGetCinemaBranchVM
import vn.zennorex.app.app_new.ui.views.ClusterOfCinemasButtonView
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.DialogChooseClusterOfCinemasBinding

class ChooseClusterOfCinemasDialog : BaseDialog<DialogChooseClusterOfCinemasBinding>(), View.OnClickListener {
    companion object {
        /**
         * data and listener are kept only in fields, not in arguments, so after the fragment is
         * recreated they start as null. callApiGetData handles the null data by showing an error
         * and closing.
         */
        fun newInstance(data: ItemAddonModel, listener: EventDialog): ChooseClusterOfCinemasDialog {
            val dialog = ChooseClusterOfCinemasDialog()
            dialog.data = data
            dialog.listener = listener

            return dialog
        }
    }

    interface EventDialog {
        fun onAddonActiveSuccess()
        fun onClickConfirm()
        fun onAddonExpires()
        fun onAddonUsed()
        fun onRefreshData()
    }

    private val postGetCinemaBranchVM: PostGetCinemaBranchVM by viewModel()
    private val postAddonActiveVM: PostAddonActiveVM by viewModel()
    private var confirmTryAgainDialog: ConfirmTryAgainDialog? = null
    private var messageConfirmDialog: MessageConfirmDialog? = null
    private var listener: EventDialog? = null
    private var data: ItemAddonModel? = null
    /**
     * Holds the selected branch key. Empty means nothing is chosen, and callApiAddonActive then
     * sends nothing. Error 1057 resets it to empty.
     */
    private var cinemaBranchValue: String = ""


    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> DialogChooseClusterOfCinemasBinding get() {
        return DialogChooseClusterOfCinemasBinding::inflate
    }

    override fun initFirst() {
    }

    override fun initValue(savedInstanceState: Bundle?) {
        // initAPI attaches the observers before callApiGetData sends the first request.
        // initListener wires the buttons that later start the activation request.
        init()
        initAPI()
        initListener()
        callApiGetData()
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    private fun init() {
        dialogMain?.initLayoutNew(binding.layoutRoot)
    }

    fun callApiGetData() {
        // Builds the branch query from the addon's campaign id and addon id. Without data there is
        // nothing to query, so it shows an error with isRefreshData false, which means the host is
        // not asked to refresh, and then closes.
        if (data != null) {
            val dataPostAPI = DataCinemaBranchPostAPI()
            dataPostAPI.campaignId = checkNull(data?.campaignId)
            dataPostAPI.addonId = checkNull(data?.addonId)
            postGetCinemaBranchVM.callAPI(dataPostAPI)
        } else {
            showMessageConfirm(getString(R.string.message_error), false)
            dismiss()
        }
    }

    private fun initAPI() {
        // The callbacks run in this order: start shows the progress bar, end hides it, success
        // fills the branch buttons, and failure goes to showError with isShowPopup false. So 1058
        // and 1059 close this dialog through the listener, and any other code offers a retry of
        // the branch request.
        postGetCinemaBranchVM.observe(viewLifecycleOwner, {
            binding.pgbLoading.visible()
        }, {
            binding.pgbLoading.gone()
        }, { data, _, _ ->
            initCinemaBranch(data)
        }, { _, _, response ->
            showError(response.error, false) {
                showConfirmTryAgain {
                    callApiGetData()
                }
            }
        })

        // For activation the progress shows on the confirm button. Success shows a long success
        // toast, notifies the host and closes. Failures use isShowPopup true, so 1058 and 1059
        // show a message dialog, and any other code offers a retry of callApiAddonActive with the
        // same stored branch.
        postAddonActiveVM.observe(viewLifecycleOwner, {
            binding.btnConfirm.showLoading()
        }, {
            binding.btnConfirm.hideLoading()
        }, { _, _, _ ->
            ToastUtils.showToast(requireContext(), getString(R.string.offer_applied_successfully), ToastUtils.Type.Success, true, duration = ToastUtils.Duration.LengthLong)
            listener?.onAddonActiveSuccess()
            dismiss()
        }, { _, _, response ->
            showError(response.error, true) {
                showConfirmTryAgain {
                    callApiAddonActive()
                }
            }
        })
    }

    /**
     * Code 1057 disables confirm, clears the selection and reloads the branches so the button
     * states are rebuilt from fresh totals.
     */
    private fun showError(errorCode: String, isShowPopup: Boolean = true, blockElse: () -> Unit) {
        when (errorCode) {
            "1057" -> {
                binding.btnConfirm.disableButton()
                cinemaBranchValue = ""
                callApiGetData()
            }

            "1058" -> {
                if (isShowPopup)
                    showMessageConfirm(getString(R.string.content_offer_expires))
                else {
                    listener?.onAddonExpires()
                    dismiss()
                }
            }

            "1059" -> {
                if (isShowPopup)
                    showMessageConfirm(getString(R.string.content_offer_used))
                else {
                    listener?.onAddonUsed()
                    dismiss()
                }
            }
            else -> blockElse()
        }
    }

    /**
     * isRefreshData defaults to true, so every caller except the missing-data path calls
     * onRefreshData first. Any previous message dialog is dismissed so only one stays open.
     * Closing it also closes this dialog.
     */
    private fun showMessageConfirm(message: String, isRefreshData: Boolean = true) {
        if (isRefreshData)
            listener?.onRefreshData()

        messageConfirmDialog?.dismiss()
        messageConfirmDialog = MessageConfirmDialog.newInstance(message, listener = object : MessageConfirmDialog.EventDialog {
            override fun onClickClose() {
                dismiss()
            }
        })
        messageConfirmDialog?.show(childFragmentManager)
    }

    /**
     * The retry dialog is replaced in the same way. Try-again runs the given block while this
     * dialog stays open, and cancel closes this dialog.
     */
    fun showConfirmTryAgain(block: () -> Unit) {
        confirmTryAgainDialog?.dismiss()
        confirmTryAgainDialog = ConfirmTryAgainDialog.newInstance(object : ConfirmTryAgainDialog.EventDialog {
            override fun onClickTryAgain() {
                block.invoke()
            }

            override fun onClickCancel() {
                dismiss()
            }
        })
        confirmTryAgainDialog?.show(childFragmentManager)
    }

    /**
     * Any branch present in the response becomes visible. A total of 0 marks it sold out, and any
     * other value, such as 3, clears the mark.
     */
    private fun setupBtnCinemaBranch(view: ClusterOfCinemasButtonView, value: Int) {
        view.visibility = View.VISIBLE
        if (value == 0)
            view.setShowSoldOut(true)
        else
            view.setShowSoldOut(false)
    }

    /**
     * Keys other than the three known ones are ignored. If a key appears twice it is applied
     * twice, so the last entry's total wins.
     */
    private fun initCinemaBranch(dataCinemaBranch: DataCinemaBranchModel) {
        dataCinemaBranch.data.forEach {
            when (it.branch) {
                "glxcinema" -> {
                    setupBtnCinemaBranch(binding.btnGalaxyCinema, it.total)
                }
                "cgv" -> {
                    setupBtnCinemaBranch(binding.btnCGVCinema, it.total)
                }
                "lotte" -> {
                    setupBtnCinemaBranch(binding.btnLotteCinema, it.total)
                }
            }
        }
    }

    private fun initListener() {
        binding.btnGalaxyCinema.setOnClickListener(this)
        binding.btnCGVCinema.setOnClickListener(this)
        binding.btnLotteCinema.setOnClickListener(this)

        binding.btnConfirm.setOnClickButton {
            callApiAddonActive()
        }
        binding.btnCancel.setOnClickButton {
            dismiss()
        }
    }

    /**
     * Only the matching button is shown as clicked, and confirm is enabled whatever the sold-out
     * mark says.
     */
    private fun onClickCinemaBranch(branch: String) {
        cinemaBranchValue = branch
        binding.btnConfirm.enableButton()
        binding.btnGalaxyCinema.setClicked(branch == "glxcinema")
        binding.btnCGVCinema.setClicked(branch == "cgv")
        binding.btnLotteCinema.setClicked(branch == "lotte")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnGalaxyCinema -> {
                onClickCinemaBranch("glxcinema")
            }
            R.id.btnCGVCinema -> {
                onClickCinemaBranch("cgv")
            }
            R.id.btnLotteCinema -> {
                onClickCinemaBranch("lotte")
            }
        }
    }

    /**
     * The network is checked first: offline shows a toast and sends nothing. Online with no branch
     * chosen, nothing happens. Otherwise it sends the branch key with the addon id.
     */
    fun callApiAddonActive() {
        if (NetworkUtils.isNetworkConnected()) {
            if (cinemaBranchValue.isNotEmpty()) {
                val dataPostAPI = DataAddonActivePostAPI()
                dataPostAPI.cinemaBranch = cinemaBranchValue
                dataPostAPI.addonId = checkNull(data?.addonId)

                postAddonActiveVM.callAPI(dataPostAPI)
            }
        } else {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        }
    }
}
