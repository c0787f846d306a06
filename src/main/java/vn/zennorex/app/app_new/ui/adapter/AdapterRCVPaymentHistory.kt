/*
 * Binds one payment record per list row: transaction id, plan id, an optional type badge, the
 * formatted creation time, the price and a payment-method label. The base adapter inflates each
 * row through getBindingInflater and calls bindView for each position. List updates are diffed on
 * one background thread with DiffCallback, which matches rows by hashId and redraws a row when the
 * records are not equal.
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
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.common.CalculatorDateTime
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.ItemPaymentHistoryBinding
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.models.Item

class AdapterRCVPaymentHistory(mContext: Context) :
    BaseRVAdapter<Item, ItemPaymentHistoryBinding>(
        mContext,
        AsyncDifferConfig.Builder(DiffCallback).setBackgroundThreadExecutor(
            Executors.newSingleThreadExecutor()
        ).build()
    ) {

    companion object DiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Identity is hashId alone, so two records with the same hashId count as one changing
            // row, and a changed hashId counts as a removal plus an insertion.
            return oldItem.hashId == newItem.hashId
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Any difference reported by Item's equals rebinds that row.
            return oldItem == newItem
        }
    }

    override fun getBindingInflater(): (
        inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean
    ) -> ItemPaymentHistoryBinding =
        ItemPaymentHistoryBinding::inflate

    override fun bindView(
        holder: ItemViewHolder, binding: ItemPaymentHistoryBinding, item: Item, position: Int
    ) {
        binding.tvTransactionID.text = item.transactionId
        binding.tvTitle.text = item.planId
        // The badge is hidden first because holders are reused. Without this, a badge left over
        // from an earlier row would stay on a row whose type matches none of the three branches
        // below.
        binding.tvType.gone()
        when (item.type) {
            "TVOD" -> {
                binding.tvType.visible()
                binding.tvType.setText(context.getString(R.string.str_rent_movie))
                binding.tvType.setTextColor(R.color.black.asColor(context))
                binding.tvType.background = R.drawable.bg_white_radius_16.asDrawable(context)
            }

            "SVOD" -> {
                binding.tvType.visible()
                binding.tvType.setText(context.getString(R.string.str_buy_package))
                binding.tvType.setTextColor(R.color.white.asColor(context))
                binding.tvType.background = R.drawable.bg_blue_radius_16.asDrawable(context)
            }

            "" -> {
                // An empty type with a non-empty titleId gets the same rent badge as "TVOD". An
                // empty type with an empty titleId keeps the badge hidden.
                if (item.titleId.isNotEmpty()) {
                    binding.tvType.visible()
                    binding.tvType.setText(context.getString(R.string.str_rent_movie))
                    binding.tvType.setTextColor(R.color.black.asColor(context))
                    binding.tvType.background = R.drawable.bg_white_radius_16.asDrawable(context)
                }
            }
        }
        binding.tvCreatedAt.text =
            CalculatorDateTime.getCreatedAtTime(item.createdAt, "dd/MM/yyyy - HH:mm")
        // amount is text. "abc" parses to null and leaves the price blank. "0" or "0.00" parse to
        // 0.0 and show the free text. "50000" is passed to priceToStringVND.
        val price = item.amount.toDoubleOrNull()
        if (price != null) {
            if (price == 0.0) {
                binding.tvPrice.text = context.getString(R.string.str_free)
            } else {
                binding.tvPrice.text = StringUtils.priceToStringVND(price)
            }
        } else {
            binding.tvPrice.text = ""
        }
        // Card methods show a masked number ending in panLast4, or four asterisks when panLast4 is
        // empty. Wallet methods append their wallet id. The pass-through names show methodName as
        // is. Any other name gets the masked number only when panLast4 is non-empty.
        binding.tvPaymentMethod.text = when {
            // This is checked before the method name, so a zero price shows the free text whatever
            // methodName is. A null price from an unparseable amount falls through to the method
            // mapping.
            price == 0.0 -> context.getString(R.string.str_free)
            else -> when (item.methodName) {
                "MASTER" -> "MasterCard **** **** **** ${item.panLast4.ifEmpty { "****" }}"
                "VISA" -> "Visa **** **** **** ${item.panLast4.ifEmpty { "****" }}"
                "MOMO" -> "Momo ${item.momoWalletId}"
                "ZALOPAY" -> "ZaloPay ${item.zaloWalletId}"
                "MOCA" -> "Moca"
                "FUNDIIN" -> "Fundiin ${item.fundiinWalletId}"
                "SHOPEEPAY" -> "ShopeePay"
                "APPLE_IN_APP_PURCHASE" -> "App Store"
                "ANDROID_IN_APP_PURCHASE" -> "Play Store"


                "TELCO", "VNPAY", "ACTIVE_CODE", "TRIAL", "AUTO_ACTIVE" -> item.methodName
                else -> if (item.panLast4.isNotEmpty()) "${item.methodName} **** **** **** ${item.panLast4}" else item.methodName
            }
        }
    }

    /**
     * Left empty, so taps on these rows trigger nothing from this adapter.
     */
    override fun onClickView(view: View?, item: Item, position: Int) {
    }
}
