/*
 * Binds a list of subscription offers into RecyclerView rows. Each row shows the offer's length,
 * discount, struck-through original price, an optional popular badge, and its price formatted by
 * StringUtils.priceToStringVND. Tapping a row passes its position and offer to the callback set
 * from outside; with no callback set, taps do nothing.
 */
package vn.zennorex.app.lite.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.databinding.ItemSubsciptionsBinding
import vn.zennorex.app.lite.common.StringUtils
import vn.zennorex.app.lite.model.OfferBean.SvodOfferBean

class SubscriptionAdapter(list: List<SvodOfferBean?>) : RecyclerView.Adapter<SubscriptionAdapter.ViewHolderSubScription>() {
    /**
     * Receives row taps; while null, taps are ignored.
     */
    var callback: CallBack? = null
    var posSelect = 0
    var type = 0
    var list: List<SvodOfferBean?>? = list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderSubScription {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subsciptions, parent, false)
        return ViewHolderSubScription(view)
    }
    override fun getItemCount(): Int {
        // The list must be non-null when the RecyclerView asks for the count, because the !!
        // throws otherwise.
        return list?.size!!
    }

    override fun onBindViewHolder(holder: ViewHolderSubScription, position: Int) {
        // A null entry still produces a row: every text is cleared, the badge and price are
        // hidden, and the row ignores taps.
        val svodOfferBean = list?.get(position)
        if (svodOfferBean?.displayConfig?.length != null) {
            holder.binding.txtLength.text = checkNull(svodOfferBean.displayConfig?.length)
        } else {
            holder.binding.txtLength.text = ""
        }
        if (svodOfferBean?.displayConfig?.discountPercent != null) {
            holder.binding.txtDiscountPercent.text = svodOfferBean.displayConfig?.discountPercent
        } else {
            holder.binding.txtDiscountPercent.text = ""
        }
        if (svodOfferBean?.displayConfig?.originalPrice != null) {
            holder.binding.txtOriginalPrice.text = svodOfferBean.displayConfig?.originalPrice
            try {
                // OR-ing keeps the view's other paint flags. The strike flag is never removed, so
                // a recycled view keeps it, but it is only visible when original price text is
                // set.
                holder.binding.txtOriginalPrice.paintFlags = holder.binding.txtOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.binding.txtOriginalPrice.text = ""
        }

        // The badge shows only when popular exists and its status is true; a non-null popular with
        // a null status throws from the !!.
        if (svodOfferBean?.displayConfig?.popular != null &&
                svodOfferBean.displayConfig?.popular?.status!!) {
            holder.binding.txtPopular?.text = svodOfferBean.displayConfig?.popular?.name
            holder.binding.txtPopular?.visibility = View.VISIBLE
        } else {
            holder.binding.txtPopular?.visibility = View.GONE
        }

        if (svodOfferBean != null) {
            holder.binding.txtPriceNumber.text = StringUtils.priceToStringVND(svodOfferBean.price)
            holder.binding.txtPriceNumber.visibility = View.VISIBLE
        } else {
            holder.binding.txtPriceNumber.visibility = View.GONE
        }
        // Resets the background on every bind, so a recycled row always starts from the normal
        // drawable.
        holder.itemView.setBackgroundResource(R.drawable.btn_payment_normal)
        // The listener captures the position and offer of this bind.
        holder.itemView.setOnClickListener {
           if (svodOfferBean!=null){
           callback?.onItemClick(position,svodOfferBean)
           }
        }
    }


    class ViewHolderSubScription(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Created once per holder and reused across binds.
         */
        var binding: ItemSubsciptionsBinding = ItemSubsciptionsBinding.bind(view)
    }

    interface CallBack {
        fun onItemClick(position: Int, svodOfferBean: SvodOfferBean)
    }
}
