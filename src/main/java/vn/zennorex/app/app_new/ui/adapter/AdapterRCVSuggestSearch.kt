/*
 * Lists search suggestions as tappable rows and highlights the current keyword inside each
 * suggestion's display text. Items are diffed by BaseRVAdapter's AsyncDiffer on a private
 * single-thread executor. The keyword set through setKeyWordSearch is read at bind time, so it
 * should be set before the list is submitted. Taps on layoutMain reach the listener's
 * onItemClicked with the item and its position.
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
import vn.zennorex.app.app_new.model.TermSuggestSearchModel
import vn.zennorex.app.app_new.utils.highlightKeywordSearch
import vn.zennorex.app.databinding.ItemSearchFilterBinding

class AdapterRCVSuggestSearch(
    mContext: Context,
    var listener: EventRecyclerView
) :
    BaseRVAdapter<TermSuggestSearchModel, ItemSearchFilterBinding>(
        mContext, AsyncDifferConfig.Builder(DiffCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {
    /**
     * Holds the keyword that bindView highlights. It starts empty until setKeyWordSearch is
     * called.
     */
    private var keyWordSearch: String = ""
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSearchFilterBinding =
        ItemSearchFilterBinding::inflate

    /**
     * Only stores the keyword and does not notify the adapter. Rows already on screen keep their
     * old highlight until they are bound again.
     */
    fun setKeyWordSearch(keyWordSearch: String) {
        this.keyWordSearch = keyWordSearch
    }

    override fun bindView(
        holder: ItemViewHolder,
        binding: ItemSearchFilterBinding,
        item: TermSuggestSearchModel,
        position: Int
    ) {
        binding.model = item
        // The bottom view is shown only on the row at the last index of currentList. A three-item
        // list shows it at position 2 only.
        if (position == currentList.lastIndex) {
            binding.viewBottom.visibility = View.VISIBLE
        } else {
            binding.viewBottom.visibility = View.GONE
        }
        binding.tvName.highlightKeywordSearch(item.display, keyWordSearch)
        binding.layoutMain.setOnClickListener(holder)
    }

    /**
     * Clicks on any view other than layoutMain are ignored.
     */
    override fun onClickView(view: View?, item: TermSuggestSearchModel, position: Int) {
        when (view?.id) {
            R.id.layoutMain -> {
                this.listener.onItemClicked(item, position)
            }

        }
    }


    /**
     * Both checks compare with equality, so an edited suggestion is treated as a new row rather
     * than an updated one.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<TermSuggestSearchModel>() {
        override fun areItemsTheSame(
            oldItem: TermSuggestSearchModel,
            newItem: TermSuggestSearchModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TermSuggestSearchModel,
            newItem: TermSuggestSearchModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    interface EventRecyclerView {
        fun onItemClicked(data: TermSuggestSearchModel, position: Int)
    }
}
