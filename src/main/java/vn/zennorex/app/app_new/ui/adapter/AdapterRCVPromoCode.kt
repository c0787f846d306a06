/*
 * Lists add-on items as rows showing name, quantity, expiry date, icon, an optional use-now button
 * and an optional section header. The rows depend on each item's type, canUse flag and the account
 * flag passed in. bindView fills the views and also writes item.isShowUseNow, so the items carry
 * state that reflects their last bind. Each row routes taps through its holder. onClickView
 * forwards taps on the information area and the button to the EventRecyclerView listener.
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
import vn.zennorex.app.app_new.model.ItemAddonModel
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemPromotionNewBinding

class AdapterRCVPromoCode(
    mContext: Context,
    val isAccountPlatinum: Boolean,
    var listener: EventRecyclerView
) : BaseRVAdapter<ItemAddonModel, ItemPromotionNewBinding>(
    mContext,
    AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(
        Executors.newSingleThreadExecutor()
    ).build()
) {

    companion object DiffCallback : DiffUtil.ItemCallback<ItemAddonModel>() {
        override fun areItemsTheSame(
            oldItem: ItemAddonModel,
            newItem: ItemAddonModel
        ): Boolean {
            // Identity uses full equality, so any field change shows up as a removal plus an
            // insertion rather than an in-place update. areContentsTheSame is then reached only
            // for equal items and always returns true.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ItemAddonModel,
            newItem: ItemAddonModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ) -> ItemPromotionNewBinding {
        return ItemPromotionNewBinding::inflate
    }

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemPromotionNewBinding,
        item: ItemAddonModel,
        position: Int
    ) {
        binding.tvTitle.text = item.name
        binding.tvQuantity.text = "SL: ${item.quantity}"
        binding.tvExpiredDate.text =
            ("${context.getString(R.string.expired_date)} ${item.expiredDate}")
        ImageLoader.load(item.icon, binding.imgIconAddon)
        // Shown again on every bind because the partner-voucher branch hides it and the holder may
        // be reused.
        binding.tvExpiredDate.visible()

        // Reset before the type branches so the flag ends true exactly when a branch below makes
        // tvUseNow visible. It is false for every other case.
        item.isShowUseNow = false
        when (item.type) {
            "PARTNER_VOUCHER" -> {
                binding.tvUseNow.invisible()
                binding.tvUseNow.text = ""
                binding.tvExpiredDate.gone()
                // For partner vouchers the quantity line shows amount in place of the "SL:" count,
                // and the expiry date is hidden.
                binding.tvQuantity.text = item.amount
            }

            "TICKET", "TRIAL" -> {
                // Tickets and trials offer the button whenever canUse is true.
                if (item.canUse == true) {
                    item.isShowUseNow = true
                    binding.tvUseNow.visible()
                    binding.tvUseNow.text = context.getString(R.string.use_it_now)
                } else {
                    binding.tvUseNow.invisible()
                    binding.tvUseNow.text = ""
                }
            }

            "TVOD" -> {
                if (item.canUse) {
                    // A usable TVOD add-on loses the button only when it is marked isTvodViet and
                    // the adapter was built for a platinum account. For example, canUse true,
                    // isTvodViet true and isAccountPlatinum false still shows the button.
                    if (item.isTvodViet && isAccountPlatinum) {
                        binding.tvUseNow.invisible()
                        binding.tvUseNow.text = ""
                    } else {
                        item.isShowUseNow = true
                        binding.tvUseNow.visible()
                        binding.tvUseNow.text = context.getString(R.string.use_it_now)
                    }
                } else {
                    binding.tvUseNow.invisible()
                    binding.tvUseNow.text = ""
                }
            }

            else -> {
                binding.tvUseNow.invisible()
                binding.tvUseNow.text = ""
            }
        }

        // Hidden first because holders are reused. It is shown only when showHeader is true, with
        // one fixed text for usable add-ons and another for the rest.
        binding.tvHeader.gone()
        if (item.showHeader == true) {
            binding.tvHeader.visible()
            if (item.canUse) {
                binding.tvHeader.text = "Ưu đãi sử dụng trên thiết bị của bạn"
            } else {
                binding.tvHeader.text = "Ưu đãi sử dụng trên thiết bị khác"
            }
        }
        // The holder is cast to a click listener and shared by all three areas. onClickView tells
        // them apart by view id, and a tap on layoutMain matches no branch there.
        binding.layoutMain.setOnClickListener(holder as View.OnClickListener?)
        binding.layoutInformation.setOnClickListener(holder as View.OnClickListener?)
        binding.tvUseNow.setOnClickListener(holder as View.OnClickListener?)
    }

    /**
     * A null view matches no branch, so nothing happens.
     */
    override fun onClickView(view: View?, item: ItemAddonModel, position: Int) {
        when (view?.id) {
            R.id.layoutInformation -> {
                listener.onItemContent(item, position)
            }

            R.id.tvUseNow -> {
                listener.onItemUseNow(item, position)
            }
        }
    }

    /**
     * Both callbacks receive the bound item and its position. onItemUseNow fires on taps of
     * tvUseNow, which is made visible only when isShowUseNow was set to true.
     */
    interface EventRecyclerView {
        fun onItemContent(data: ItemAddonModel, position: Int)
        fun onItemUseNow(data: ItemAddonModel, position: Int)
    }
}
