/*
 * Shows a titled list of movie pass offers in a dialog. newInstance stores the title, list and
 * callback in fields before the dialog is shown. On creation, phones get the DialogCustom style
 * and bottom gravity, while tablets are centred. initValue then sets up the dialog in this order:
 * the root layout, the click listeners, the background and title, and finally the recycler view,
 * whose adapter receives listData last. Item taps are passed to the EventDialog listener, and taps
 * on the back icon or the root layout close the dialog.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemPromotionOfferMoviePassModel
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVChildMoviePass
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.isTablet
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.app_new.utils.extension.getSpacingItemDecoration
import vn.zennorex.app.databinding.DialogListChildMoviePassBinding

class ListChildMoviePassDialog :
    BaseDialog<DialogListChildMoviePassBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(
            title: String,
            listData: MutableList<ItemPromotionOfferMoviePassModel>,
            listener: EventDialog
        ): ListChildMoviePassDialog {
            return ListChildMoviePassDialog().also {
                it.title = title
                it.listData = listData
                it.listener = listener
            }
        }
    }

    private lateinit var adapterRCVChildMoviePass: AdapterRCVChildMoviePass

    private var listData: MutableList<ItemPromotionOfferMoviePassModel>? = null
    private var listener: EventDialog? = null
    private var title = ""

    /**
     * init Binding of the dialog
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogListChildMoviePassBinding get() {
        return DialogListChildMoviePassBinding::inflate
    }

    /**
     * init value of the dialog
     * @param savedInstanceState
     */
    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initDataToViews()
        initRCVChildMoviePass()
    }

    /**
     * Apply the common layout setup to the dialog's root view.
     */
    private fun init() {
        dialogMain?.apply {
            initLayoutNew(binding.layoutRoot)
        }
    }

    /**
     * Set up listen for buttons and layouts.
     */
    private fun initListener() {
        binding.run {
            imgBack.setOnClickListener(this@ListChildMoviePassDialog)
            layoutRoot.setOnClickListener(this@ListChildMoviePassDialog)
            // The content area gets its own click listener so that a tap inside it is taken by
            // this clickable view and does not reach layoutRoot, which would close the dialog.
            layoutContent.setOnClickListener(this@ListChildMoviePassDialog)
        }
    }

    /**
     * Display content for the dialog.
     */
    private fun initDataToViews() {
        // Tablets round every corner because the dialog is centred. Phones round only the top
        // corners because the dialog sits at the bottom of the screen, as set in initFirst.
        binding.layoutContent.background =
            if (requireContext().isTablet()) R.drawable.bg_white_radius_16.asDrawable(requireContext())
            else R.drawable.bg_white_top_radius_16.asDrawable(requireContext())

        // An empty title leaves the text that the layout already gives tvTitleNameMoviePass.
        takeIf { title.isNotEmpty() }?.let { binding.tvTitleNameMoviePass.text = title }
    }

    private fun initRCVChildMoviePass() {
        adapterRCVChildMoviePass = AdapterRCVChildMoviePass(requireContext(), object : AdapterRCVChildMoviePass.EventRecyclerView {
            override fun onItemClicked(data: ItemPromotionOfferMoviePassModel, position: Int) {
                // Only the item is passed on, and its position is dropped. If no listener was
                // given, the tap does nothing.
                listener?.onItemClicked(data)
            }

        })

        binding.rcvChildMoviePass.fastInitRecyclerView(adapterRCVChildMoviePass)

        // The first two spacing values are 12 dp converted to whole pixels, which is 36 px at
        // density 3. The last two come from the dialog's content padding dimension.
        binding.rcvChildMoviePass.addItemDecoration(
            getSpacingItemDecoration(
                binding.rcvChildMoviePass.context.dpToPixel(12f).toInt(),
                binding.rcvChildMoviePass.context.dpToPixel(12f).toInt(),
                binding.rcvChildMoviePass.resources.getDimensionPixelSize(R.dimen.size_padding_custom_content_dialog),
                binding.rcvChildMoviePass.resources.getDimensionPixelSize(R.dimen.size_padding_custom_content_dialog)
            )
        )

        // The list is handed over only after the adapter is attached and the spacing is added. It
        // is passed exactly as newInstance stored it, even if it is null.
        adapterRCVChildMoviePass.updateList(listData)
    }

    /**
     * Handle clicking of element on the dialog.
     * Clicks on the content area are consumed without closing the dialog.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layoutRoot, R.id.imgBack -> {
                dismiss()
            }
            else -> {}
        }
    }

    override fun initFirst() {
        setTouchCancel(true)
        setGravityDialog(if (requireContext().isTablet()) Gravity.CENTER else Gravity.BOTTOM)
    }

    /**
     * Returning false keeps the dialog out of the full-screen theme.
     */
    override val isFullScreenTheme: Boolean get() {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only phones get the custom style; tablets keep the base dialog style.
        if (!requireContext().isTablet()) setStyleDialog(R.style.DialogCustom)
    }

    interface EventDialog {
        fun onItemClicked(itemPromotionOfferMoviePassModel: ItemPromotionOfferMoviePassModel?)
    }
}
