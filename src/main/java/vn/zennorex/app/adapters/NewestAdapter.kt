/*
 * Shows a list of widget ribbons, each holding its own nested list of docs. Each row is inflated
 * with data binding, and each bind builds a HomeListRvAdapter for that widget and passes it the
 * widget's docs. The same OnClickItemHomeRv listener is handed down, so clicks on nested items
 * reach the screen that owns this adapter. Flags on the binding choose the subtitle and spotlight
 * look. The diff callback lets ListAdapter compute updates whenever a new widget list is
 * submitted.
 */
package vn.zennorex.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.databinding.NewestListRibbonRecyclerViewBinding
import vn.zennorex.app.models.Widget

class NewestAdapter(private val listener: OnClickItemHomeRv) :
    ListAdapter<Widget, NewestAdapter.NewestViewHolder>(RibbonDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewestViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val withDataBinding: NewestListRibbonRecyclerViewBinding = DataBindingUtil.inflate(
            inflater, NewestViewHolder.LAYOUT, parent, false)
        return NewestViewHolder(withDataBinding)
    }

    override fun onBindViewHolder(holder: NewestViewHolder, position: Int) {
        val itemWidget = getItem(position)
        Timber.i("$position - ${itemWidget.slug}")
        // Marks the holder as not recyclable, so RecyclerView does not reuse this row's view for
        // another position while the flag is set.
        holder.setIsRecyclable(false)
        holder.bind(itemWidget, listener)
    }

    class NewestViewHolder(private val dataBinding: NewestListRibbonRecyclerViewBinding) : RecyclerView.ViewHolder(
        dataBinding.root
    ) {

        fun bind(item: Widget, listener: OnClickItemHomeRv) {
            // Rows whose widget has a null list, null docs or empty docs are left unbound: no
            // flags, adapter or layout params are set for them.
            item.listItem?.docs?.let {
                if (it.isNotEmpty()) {
                    dataBinding.ribbon = item
                    // Both flags are reset first, so a row shows neither subtitle nor spotlight
                    // unless the checks below turn one on.
                    dataBinding.subtitile = false
                    dataBinding.spotlight = false
                    // Only an exact, case-sensitive match with "Spotlight" sets the spotlight
                    // flag.
                    if (item.ribbonType.equals("Spotlight")) {
                        dataBinding.spotlight = true
                    }
                    val mParams =
                        dataBinding.containerRibbon.layoutParams as GridLayoutManager.LayoutParams
                    mParams.width = RecyclerView.LayoutParams.MATCH_PARENT
                    mParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                    // setMargins takes pixels, so each ribbon gets a 30-pixel gap below it.
                    mParams.setMargins(0, 0, 0, 30)
                    // Assigning layoutParams again makes the view apply the changed size and
                    // margins.
                    dataBinding.containerRibbon.layoutParams = mParams
                    item.subTitleVn.let { _ ->
                        if (it.isNotEmpty()) {
                            dataBinding.subtitile = true
                        }
                    }
                    // A new nested adapter is built on every bind and given the widget and the
                    // shared listener; it is then filled with the non-empty docs list.
                    val homeListRvAdapter = HomeListRvAdapter(item, listener)
                    dataBinding.homeListItemRecyclerView.adapter = homeListRvAdapter
                    homeListRvAdapter.submitList(it)
                    // Applies the binding variables now, so the row's views match them before
                    // layout instead of waiting for the next frame.
                    dataBinding.executePendingBindings()
                }
            }
        }

        companion object {
            @LayoutRes
            val LAYOUT = R.layout.newest_list_ribbon_recycler_view
        }
    }


    /**
     * ListAdapter uses this callback to diff the old and new widget lists when submitList is
     * called.
     */
    companion object RibbonDiffCallback : DiffUtil.ItemCallback<Widget>() {
        override fun areItemsTheSame(oldItem: Widget, newItem: Widget): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Widget, newItem: Widget): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
