/*
 * Shows a list of promotion partner types. Each row has the partner name, the logo, and a check
 * mark on the row whose type matches the partner passed in as current. Rows are diffed on a
 * background single-thread executor and bound in bindView. Taps on a row's main layout reach
 * onClickView, which hands the item and position to the listener.
 */
package vn.zennorex.app.app_new.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executors
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseRVAdapter
import vn.zennorex.app.app_new.model.DataPromotionPartnerModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemRcvPromotionTypeBinding

/**
 * When isWhiteStyle is true, rows get dark text and a blue check icon; when false, white text and
 * a white check icon. curPromotionPartner is fixed at construction, so the checked row cannot
 * change while this adapter lives.
 */
class AdapterRCVPromotionType(
    context: Context,
    val isWhiteStyle: Boolean = false,
    val curPromotionPartner:  DataPromotionPartnerModel? =null,
    var listener: EventRecyclerView,
) : BaseRVAdapter<DataPromotionPartnerModel, ItemRcvPromotionTypeBinding>(
    context,
    AsyncDifferConfig.Builder(DiffCallback)
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    /**
     * Both checks use plain equality. An item that changes in any field is therefore treated by
     * the differ as a removed row plus an inserted row, not as an updated row.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<DataPromotionPartnerModel>() {
        override fun areItemsTheSame(
            oldItem: DataPromotionPartnerModel,
            newItem: DataPromotionPartnerModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DataPromotionPartnerModel,
            newItem: DataPromotionPartnerModel
        ): Boolean {
            return oldItem == newItem
        }

    }

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> ItemRcvPromotionTypeBinding =
        ItemRcvPromotionTypeBinding::inflate


    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemRcvPromotionTypeBinding,
        item: DataPromotionPartnerModel,
        position: Int
    ) {
        binding.tvName.text = item.name

        ImageLoader.load(item.logo, binding.imgIcon)
        // Show the check mark only for the currently selected partner type
        if (curPromotionPartner?.type.checkNull() == item.type){
            val typeCus = curPromotionPartner?.type
            // Even when the types compare equal, the mark stays hidden if the current partner's
            // type is null or empty.
            if (!typeCus.isNullOrEmpty()) {
                binding.imgChecked.visible()
            } else {
                binding.imgChecked.gone()
            }
        } else {
            binding.imgChecked.gone()
        }

        // set color
        if (isWhiteStyle){
            binding.tvName.setTextColor(asColor(R.color.colorTextDark01,context))
            binding.imgChecked.setImageDrawable(asDrawable(R.drawable.ic_checked_blue_round_svg,context))
        }else{
            binding.tvName.setTextColor(asColor(R.color.white,context))
            binding.imgChecked.setImageDrawable(asDrawable(R.drawable.ic_checked_white_svg,context))
        }

        binding.layoutMain.setOnClickListener(holder)
    }

    override fun onClickView(view: View?, item: DataPromotionPartnerModel, position: Int) {
        // Only clicks on layoutMain are forwarded to the listener; any other view id, or a null
        // view, is ignored.
        when (view?.id) {
            R.id.layoutMain -> {
                listener.onItemClicked(item, position)
            }
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: DataPromotionPartnerModel, position: Int)
    }
}
