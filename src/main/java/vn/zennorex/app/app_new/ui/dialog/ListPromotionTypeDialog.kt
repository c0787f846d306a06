/*
 * Shows promotion partners as a list in a bottom-anchored dialog and reports the tapped partner to
 * the caller before closing. newInstance stores the list, the current partner, the style flag and
 * the listener on fields, and initValue reads them to style the views, observe the view model,
 * wire the close handlers and build the adapter. The API is called only when no list was supplied,
 * and only after initRCV, so the adapter is set before the success callback writes to it. A
 * successful response replaces both the stored list and the adapter contents, and a failure shows
 * an error toast.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.DataPromotionPartnerModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVPromotionType
import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionPartnerVM
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.databinding.DialogListPromotionTypeBinding

class ListPromotionTypeDialog : BaseDialog<DialogListPromotionTypeBinding>() {

    companion object {
        /**
         * Values are assigned straight to the new instance's fields rather than passed through
         * fragment arguments.
         */
        fun newInstance(
            listPromotionPartners: List<DataPromotionPartnerModel>,
            curPromotionPartner: DataPromotionPartnerModel? = null,
            isWhiteStyle: Boolean = false,
            listener: EventDialog,
        ): ListPromotionTypeDialog {
            val dialog = ListPromotionTypeDialog()
            dialog.listPromotionPartners = listPromotionPartners
            dialog.isWhiteStyle = isWhiteStyle
            dialog.curPromotionPartner = curPromotionPartner
            dialog.listener = listener
            return dialog
        }
    }

    private lateinit var adapterRCVPromotionType: AdapterRCVPromotionType
    /**
     * Passed unchanged to the adapter when it is built.
     */
    private var curPromotionPartner: DataPromotionPartnerModel? = null
    /**
     * Chooses the colour scheme in init and is also passed to the adapter so list rows can match
     * it.
     */
    private var isWhiteStyle = false
    private var listener: EventDialog? = null
    private val getPromotionPartnerVM by viewModel<GetPromotionPartnerVM>()
    /**
     * Left empty, this makes callApiGetData fetch from the API; a successful response overwrites
     * it.
     */
    private var listPromotionPartners: List<DataPromotionPartnerModel> = emptyList()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogListPromotionTypeBinding
        get() = DialogListPromotionTypeBinding::inflate

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initAPI()
        initListener()
        initAPI()
        initRCV()
        callApiGetData()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun init() {
        dialogMain?.let { dialog ->
            dialog.initLayoutNew(binding.layoutContent)
        }
        // True gives a gray background, black title and white-circle close icon; false gives the
        // dialog content colour, a white title and a gray-circle icon.
        if (isWhiteStyle) {
            binding.imgBackground.setBackgroundColor(R.color.colorGray50.asColor(context = requireContext()))
            binding.tvTitle.setTextColor(R.color.black.asColor(context = requireContext()))
            binding.imgClose.setImageDrawable(R.drawable.ic_close_x_white_circle.asDrawable(requireContext()))
        } else {
            binding.imgBackground.setBackgroundColor(R.color.colorContentDialog.asColor(context = requireContext()))
            binding.tvTitle.setTextColor(R.color.white.asColor(context = requireContext()))
            binding.imgClose.setImageDrawable(R.drawable.ic_close_x_gray_circle.asDrawable(requireContext()))
        }
    }

    private fun initListener() {
        binding.imgClose.setOnClickListener(this)
        setListenerViews(arrayOf(
            binding.imgClose,
            binding.layoutRoot
        )) {
            // Both the close icon and the root layout dismiss, so a tap on the area behind the
            // content closes the dialog too.
            when (it) {
                R.id.imgClose,
                R.id.layoutRoot -> {
                    dismiss()
                }
            }
        }
    }

    private fun initAPI() {
        getPromotionPartnerVM.observeV2(
            viewLifecycleOwner,
            onSuccess = { response, _ ->
                listPromotionPartners = response?.data.orEmpty()
                adapterRCVPromotionType.updateList(response?.data)
            },
            onError = {
                ToastUtils.showToast(requireContext(), getString(R.string.message_error), ToastUtils.Type.Error, true)
            }
        )
    }

    private fun initRCV() {
        adapterRCVPromotionType = AdapterRCVPromotionType(
            context = requireContext(),
            curPromotionPartner = curPromotionPartner,
            isWhiteStyle = isWhiteStyle,
            listener = object : AdapterRCVPromotionType.EventRecyclerView {
                override fun onItemClicked(
                    data: DataPromotionPartnerModel,
                    position: Int
                ) {
                    // The caller is told about the choice before the dialog closes; with no
                    // listener the tap only dismisses.
                    listener?.onItemClicked(data)
                    dismiss()
                }
            }
        )
        binding.recyclerView.fastInitRecyclerView(
            adapterRCVPromotionType,
        )
        binding.recyclerView.setHasFixedSize(true)
        // The dimension is converted to whole pixels and used as equal spacing above the first and
        // below the last item.
        val margin = binding.recyclerView.resources.getDimension(R.dimen.size_custom_padding_top_bottom).toInt()
        binding.recyclerView.addItemDecoration(getSpacingItemDecoration(edgeTop = margin, edgeBottom = margin))

        // Shows the caller's list right away; it stays empty until a response arrives if none was
        // supplied.
        adapterRCVPromotionType.updateList(listPromotionPartners)
    }

    private fun callApiGetData() {
        // For example, three supplied partners skip the request, while an empty list calls the API
        // when online, or shows a toast and closes when offline.
        if (listPromotionPartners.isEmpty()) {
            requireContext().checkNetwork(
                online = {
                    getPromotionPartnerVM.callAPI(DataEmptyPostAPI())
                },
                disconnect = {
                    toast(message = getString(R.string.lost_internet_connection_please_check_again))
                    dismiss()
                }
            )
        }
    }

    interface EventDialog {
        fun onItemClicked(data: DataPromotionPartnerModel)
    }

    /**
     * Zero margin, bottom gravity and touch-to-cancel make the dialog a full-width bottom sheet
     * that closes on an outside tap.
     */
    override fun initFirst() {
        setMarginDialog(0)
        setTouchCancel(true)
        setGravityDialog(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the slide animation style once the base class has finished its onCreate.
        setStyleDialog(R.style.DialogSlideAnimation)
    }

    override val isFullScreenTheme: Boolean
        get() = true
}
