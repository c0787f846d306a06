/*
 * Shows a list of child packages built from arguments passed to newInstance, and hands the tapped
 * item back to the caller's EventDialog. initValue sets the dialog up in four steps: the layout
 * with a clickable regulations link, the click handlers, the RecyclerView with its adapter, and
 * finally the background and title. initFirst and onCreate choose placement by device: tablets get
 * a centered dialog, and other devices get one anchored at the bottom with a custom style. args
 * and listener are plain fields that only newInstance sets.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVChildPackageSVOD
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.isTablet
import vn.zennorex.app.app_new.utils.startCustomTabChrome
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.app_new.utils.extension.setClickableSpan
import vn.zennorex.app.databinding.DialogListChildPackageSvodBinding

class ListChildPackageSVODDialog : BaseDialog<DialogListChildPackageSvodBinding>(){
    private var args: ArgumentChildPackageSVOD? = null
    private var listener: EventDialog? = null
    private lateinit var adapterRCVChildPackageSVOD: AdapterRCVChildPackageSVOD

    interface EventDialog{
        fun onItemClicked(data: ItemSVODModel)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogListChildPackageSvodBinding get() =
        DialogListChildPackageSvodBinding::inflate

    /**
     * The adapter must exist before initDataToViews runs. initRCVChildMoviePass both creates the
     * adapter and fills it from args.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initRCVChildMoviePass()
        initDataToViews()
    }

    private fun init() {
        dialogMain?.initLayoutNew(binding.layoutRoot)
        //open chrome custom tab quy chế sử dụng dịch vụ
        binding.tvRegulationsService.setClickableSpan(
            data = getString(R.string.str_regulations_for_using_the_service),
            dataToBold = getString(R.string.str_regulations_service),
            color = R.color.colorTextBlue01.asColor(requireContext()),
            isUnderlineText = false,
            onClick = {
                startCustomTabChrome(requireActivity(), "https://service.example/about-us/regulations")
            }
        )

    }

    private fun initListener() {
        // layoutContent is registered but has no branch below, so a tap on the content area does
        // nothing here. Taps on the root or the back icon close the dialog.
        setListenerViews(arrayOf<View>(binding.layoutRoot,
            binding.layoutContent,
            binding.imgBack)){
            when (it) {
                R.id.layoutRoot, R.id.imgBack -> {
                    this.dismiss()
                }
            }
        }

    }

    private fun initRCVChildMoviePass() {
        adapterRCVChildPackageSVOD = AdapterRCVChildPackageSVOD(
            context = requireContext(),
            hasTrial = args?.hasTrial ?: false,
            listener = object : AdapterRCVChildPackageSVOD.EventRecyclerView{
                // The position reported by the adapter is dropped. The caller receives only the
                // item, and nothing happens if no listener was set.
                override fun onItemClicked(data: ItemSVODModel, position: Int) {
                    listener?.onItemClicked(data)
                }
            }
        )
        binding.recyclerView.apply {
            fastInitRecyclerView(adapterRCVChildPackageSVOD)
            addItemDecoration(getSpacingItemDecoration(
                edgeEnd =  resources.getDimensionPixelSize(R.dimen.size_padding_custom_content_dialog),
                edgeStart = resources.getDimensionPixelSize(R.dimen.size_padding_custom_content_dialog)
            ))
        }
        // If args is null, the list is empty and hasTrial above falls back to false.
        adapterRCVChildPackageSVOD.updateList(args?.listData?: listOf())
    }

    private fun initDataToViews() {
        // Tablets use a background rounded on all corners, matching the centered placement. Other
        // devices use one rounded only at the top, matching the bottom placement.
        if (isTablet()) binding.layoutContent.background = R.drawable.bg_subscription_plan_radius_16.asDrawable(requireContext())
        else binding.layoutContent.background = R.drawable.bg_subscription_plan_top_radius_16.asDrawable(requireContext())
        // The heading is replaced only when a non-empty title was passed. Otherwise the text from
        // the layout stays.
        if (args?.title.checkNull().isNotEmpty()){
            binding.tvTitleName.text = "Thời hạn gói ${args?.title.checkNull()}"
        }
    }

    override fun initFirst() {
        setTouchCancel(true)
        setGravityDialog(if (isTablet()) Gravity.CENTER else Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only non-tablet devices get the DialogCustom style. Tablets keep whatever style the base
        // dialog uses.
        if (!isTablet()) setStyleDialog(R.style.DialogCustom)
    }


    override val isFullScreenTheme: Boolean get() {
        return false
    }

    companion object{
        /**
         * This is the only place args and listener are set. A dialog created in any other way
         * shows an empty list and reports no clicks.
         */
        fun newInstance(
            args: ArgumentChildPackageSVOD,
            listener: EventDialog,
        ) = ListChildPackageSVODDialog().apply {
            this.args = args
            this.listener = listener
        }
    }

    data class ArgumentChildPackageSVOD(
        val fromScreen: String = "",
        val title: String = "",
        val hasTrial: Boolean = false,
        val listData: List<ItemSVODModel>
    )
}
