/*
 * Renders upsell offer rows, plus one footer item that shows a clickable service-regulations link
 * instead of an offer card. An offer row shows its title, a VND-formatted price, an optional
 * popular badge and a bulleted description list that is rebuilt on every bind. Every row wires
 * layoutMain to its holder, but onClickView forwards only non-footer taps to the listener. List
 * diffs run on a single background thread and compare whole models by equality.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executors
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.UpSalesOfferModel
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.setMarginTop
import vn.zennorex.app.app_new.utils.startCustomTabChrome
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.setClickableSpan
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemRcvChildPackageTvodBinding
import vn.zennorex.app.lite.common.StringUtils

/**
 * The activity is kept apart from the context because the footer link passes it to
 * startCustomTabChrome, while the context serves strings, colors and styles.
 */
class AdapterRCVUpSellTVOD(val activity: Activity, context: Context, var listener: EventRecyclerView) : BaseRVAdapter<UpSalesOfferModel, ItemRcvChildPackageTvodBinding>(context, AsyncDifferConfig.Builder(
    DiffCallback
).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()) {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemRcvChildPackageTvodBinding = ItemRcvChildPackageTvodBinding::inflate
    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvChildPackageTvodBinding,
        item: UpSalesOfferModel,
        position: Int
    ) {
        // The footer hides the label and the card, so tvName, tvPrice and the description list are
        // not filled for it.
        if (item.isFooter){
            binding.layoutFooter.visible()
            binding.tvLabel.gone()
            binding.cardView.gone()
            // The span callback opens the regulations page through startCustomTabChrome, colored
            // with colorTextBlue01 and not underlined.
            binding.tvRegulationsService.setClickableSpan(
                getString(R.string.str_regulations_for_using_the_service),
                getString(R.string.str_regulations_service),
                {
                    startCustomTabChrome(activity, "https://service-terms.example/about-us/quy-che-su-dung-dich-vu")
                },
                asColor(R.color.colorTextBlue01, context),
                isUnderlineText = false
            )
        }else{
            // Both branches set footer and card visibility because a recycled row may last have
            // shown the other kind of item.
            binding.layoutFooter.gone()
            binding.cardView.visible()
            binding.tvName.text = item.title
            // The price from the Android mobile display metadata is converted to Double before
            // StringUtils formats it as VND.
            binding.tvPrice.text = StringUtils.priceToStringVND(item.clientMetadata.display.mob.android.price.toDouble())
            // The label is hidden explicitly when the offer is not popular, otherwise a recycled
            // row could keep a badge from an earlier item.
            if (item.clientMetadata.isPopular){
                binding.tvLabel.visible()
                binding.tvLabel.text = item.clientMetadata.popularText.checkNull()
            }else{
                binding.tvLabel.gone()
            }
            // Clearing first is required: without it a recycled row would keep the previous item's
            // bullets and add new ones below them.
            binding.layoutDescription.removeAllViews()
            // Each description entry becomes a full-width TextView styled TextViewSubTitle, with
            // text " • " plus the entry and a top margin of 1 set through setMarginTop, so three
            // entries give three stacked bullet lines.
            item.description.forEach { des ->
                val textView = TextView(ContextThemeWrapper(context, R.style.TextViewSubTitle))
                val lp1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                textView.layoutParams = lp1
                " • $des".also { textView.text = it }
                textView.setMarginTop(context, 1)
                binding.layoutDescription.addView(textView)
            }
        }
        // The footer also gets this listener, so the footer check has to happen in onClickView.
        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: UpSalesOfferModel, position: Int) {
        when(view?.id) {
            // Taps on the footer are swallowed here, so the listener only ever receives real
            // offers.
            R.id.layoutMain -> if (!item.isFooter) {
                listener.onItemClicked(item, position)
            }
        }
    }

    /**
     * Equality of the whole model is used both for identity and for contents, so any changed field
     * is diffed as remove-and-insert.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<UpSalesOfferModel>() {
        override fun areItemsTheSame(
            oldItem: UpSalesOfferModel,
            newItem: UpSalesOfferModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UpSalesOfferModel,
            newItem: UpSalesOfferModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    interface EventRecyclerView{
        fun onItemClicked(data: UpSalesOfferModel, position :Int)
    }

}
