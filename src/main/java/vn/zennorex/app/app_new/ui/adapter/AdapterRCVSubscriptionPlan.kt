/*
 * Renders subscription plans as selectable cards in a RecyclerView and reports selection and trial
 * checks to an EventRecyclerView listener. Items arrive through BaseRVAdapter's AsyncDiffer,
 * diffed on a private single background thread. bindView fills each card and rebuilds its feature
 * list through addInfoPackage and getViewInfoPackage. The mutable posSelected decides which card
 * gets the blue stroke, and updatePosSelected changes it. A tap on layoutMain goes through
 * onClickView, which moves the selection first and then calls onItemClicked.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.views.TextViewDrawableStartView
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.getWidthFillText
import vn.zennorex.app.app_new.utils.setPaddingBottom
import vn.zennorex.app.app_new.utils.setWidthView
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemRcvSubscriptionPlanBinding

/**
 * posSelected starts as NO_POSITION, which lets each item's own displayConfig.selected flag choose
 * the highlight until the first tap sets a real index.
 */
@Suppress("DEPRECATION")
class AdapterRCVSubscriptionPlan(
    context: Context,
    var posSelected: Int = RecyclerView.NO_POSITION,
    var listener: EventRecyclerView
) :
    BaseRVAdapter<ItemSVODModel, ItemRcvSubscriptionPlanBinding>(
        context, AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {
    /**
     * Each row uses the generated view binding for item_rcv_subscription_plan.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemRcvSubscriptionPlanBinding =
        ItemRcvSubscriptionPlanBinding::inflate

    /**
     * Runs for every bind, including rebinds of recycled holders, so every view property it
     * touches is set on both branches.
     */
    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvSubscriptionPlanBinding,
        item: ItemSVODModel,
        position: Int
    ) {
        // The price view's width is measured from a fixed sample string, not from the actual
        // price, so every card gets the same price width.
        binding.tvPrice.setWidthView(getWidthFillText(binding.tvPrice, "###.##### #####"))
        binding.tvPackageName.text = item.displayConfig.newestData.title
        // Line breaks in the price value are removed before display so the price stays on one
        // line.
        val priceTemp = item.priceNewestData.value.replace("\n", "")
        binding.tvPrice.text = priceTemp
        binding.tvTrialInfo.text = item.titleTrialInfo
        // The feature rows depend only on typePackageSVOD.
        addInfoPackage(item, binding.layoutInfoEnd)
        // SETUP TRIAL
        if (isOnConfig(SessionManager.instance.sessionConfigApp.paymentTrial) && item.titleTrialInfo.isNotEmpty()) {
            // The trial line shows only when the app's paymentTrial config is on and the item has
            // trial text. An empty titleTrialInfo hides it even when the config is on.
            binding.tvTrialInfo.visible()
        } else {
            binding.tvTrialInfo.gone()
        }
        // SETUP PACKAGE CHECK
        if (posSelected == RecyclerView.NO_POSITION) {
            // With no tap yet, any item flagged selected is highlighted. If several are flagged,
            // each is highlighted and each triggers onCheckShowTrial.
            if (item.displayConfig.selected) {
                binding.cardView.strokeColor = R.color.colorBlue700.asColor(context)
                // The listener hears onCheckShowTrial on every bind of a highlighted card, not
                // only when the selection changes, so it must tolerate repeated calls.
                listener.onCheckShowTrial(item, position)
            } else {
                binding.cardView.strokeColor = R.color.white.asColor(context)
            }
        } else if (posSelected == position) {
            // Once a tap has set posSelected, only that index is blue and the items' own selected
            // flags are ignored.
            binding.cardView.strokeColor = R.color.colorBlue700.asColor(context)
            listener.onCheckShowTrial(item, position)
        } else {
            binding.cardView.strokeColor = R.color.white.asColor(context)
        }

        // SETUP LABEL PACKAGE
        if (item.typePackageSVOD == "VIP") {
            // The label shows only for the VIP package type, which is also one of the branches in
            // addInfoPackage.
            binding.tvLabel.visible()
        } else {
            binding.tvLabel.gone()
        }
        // SETUP ANIMATION
        if (item.isFirstInitView) {
            // The flag lives on the model and is cleared before the animation is assigned, so the
            // fade-in is attached once per item object and not again when the row is rebound or
            // scrolled back into view.
            item.isFirstInitView = false
            binding.layoutRoot.animation = AnimationUtils.loadAnimation(
                holder.itemView.context,
                R.anim.anim_fade_in_subscription_plan
            )
        }

        // The holder receives the click and routes it to onClickView with the bound item and
        // position.
        binding.layoutMain.setOnClickListener(holder)
    }

    /**
     * Fills the container with one icon-and-text row per plan feature. MOBILE gets 3 rows,
     * PLATINUM 4, VIP 4 and PREMIUM 3. Any other type leaves the container empty.
     */
    private fun addInfoPackage(item: ItemSVODModel, viewGroup: ViewGroup) {
        // Recycled holders still hold the rows of the item they showed before. Without clearing,
        // rows would pile up on each rebind.
        viewGroup.removeAllViews()
        when (item.typePackageSVOD) {
            "MOBILE" -> {
                // MOBILE is the only branch that uses a red cross icon and a literal string
                // instead of a string resource.
                viewGroup.addView(
                    getViewInfoPackage(
                        "Có quảng cáo",
                        R.drawable.ic_x_red.asDrawable(context)
                    )
                )
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan4),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan3),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
            }

            "PLATINUM" -> {
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan1),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan2),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan5),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
            }

            "VIP" -> {
                // VIP shares its first three rows with PLATINUM and differs only in the fourth
                // (plan6 instead of plan5).
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan1),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan2),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan6),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
            }
            "PREMIUM" -> {
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan1),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
                viewGroup.addView(
                    getViewInfoPackage(
                        context.getString(R.string.str_content_subscription_plan3),
                        R.drawable.ic_check_blue.asDrawable(context)
                    )
                )
            }
        }
    }

    /**
     * Builds a new full-width, wrap-height row each time it is called. Rows are never reused
     * across binds.
     */
    private fun getViewInfoPackage(content: String, icon: Drawable?): TextViewDrawableStartView {
        val view = TextViewDrawableStartView(context)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setValue(content, icon)
        view.setPaddingBottom(context, 3)
        return view
    }

    /**
     * Notifies the old index first so it rebinds with a white stroke, then stores and notifies the
     * new one so it rebinds in blue. Tapping the current card notifies the same index twice. The
     * listener gets onCheckShowTrial here and again when the new row rebinds.
     */
    fun updatePosSelected(position: Int, item: ItemSVODModel) {
        if (posSelected != RecyclerView.NO_POSITION) {
            notifyItemChanged(posSelected)
        }
        posSelected = position
        notifyItemChanged(posSelected)
        listener.onCheckShowTrial(item, position)
    }

    /**
     * Only layoutMain clicks are handled. posSelected is updated before onItemClicked, so the
     * listener already sees the new selection.
     */
    override fun onClickView(view: View?, item: ItemSVODModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                updatePosSelected(position, item)
                this.listener.onItemClicked(item, position)
            }
        }
    }


    /**
     * Both checks use plain equality. A changed item therefore counts as a different item and is
     * removed and inserted rather than updated in place.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ItemSVODModel>() {
        override fun areItemsTheSame(oldItem: ItemSVODModel, newItem: ItemSVODModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ItemSVODModel, newItem: ItemSVODModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * onCheckShowTrial is called for the highlighted plan, from binding and from selection
     * changes. onItemClicked is called only after a tap.
     */
    interface EventRecyclerView {
        fun onItemClicked(data: ItemSVODModel, position: Int)
        fun onCheckShowTrial(data: ItemSVODModel, position: Int)
    }
}
