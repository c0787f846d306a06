/*
 * Provides a ListAdapter base whose holders are built from the view binding made by
 * bindingInflater. Subclasses draw rows in bindView and handle taps in onClickView. Every bind
 * goes through ItemViewHolder.onBind, which records the position in the base holder before calling
 * bindView with the payload list. Partial updates and full rebinds therefore share one path. List
 * changes are copied before they reach the differ.
 */
package vn.zennorex.app.app_new.core

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import vn.zennorex.app.app_new.utils.checkNull

abstract class BaseRVAdapterPayload<T,VB: ViewBinding>(private val mContext: Context, config: AsyncDifferConfig<T>) :
    ListAdapter<T, BaseRVAdapterPayload<T, VB>.ItemViewHolder>(config) {
    abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB
    abstract fun bindView(holder: ItemViewHolder,
            binding: VB, item: T, position: Int, payloads: MutableList<Any>
        )

    abstract fun onClickView(view: View, item: T, position: Int)
    protected open val context: Context
        get() = mContext

    protected open val resources: Resources
        get() = mContext.resources

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = bindingInflater.invoke(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * RecyclerView binds through this overload. An empty payloads list means a full rebind; a
     * non-empty one carries the change objects of a partial update.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val item: T = getItem(position)
        holder.onBind(item, position, payloads)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // A direct two-argument bind becomes a full rebind with an empty payload list.
        holder.onBind(item, position, ArrayList<Any>())
    }

    inner class ItemViewHolder(val binding: VB) :
        BaseViewHolderPayload<T>(binding.root), View.OnClickListener {
        override fun onBind(item: T, position: Int, payloads: MutableList<Any>) {
            super.onBind(item, position, payloads)
            bindView(this, binding, item, position, payloads)
        }

        /**
         * Clicks arrive only if a subclass registers this holder as a view's listener. A position
         * of -1 means the holder is no longer tied to an item, so the tap is dropped.
         */
        override fun onClick(view: View) {
            try {
                if (adapterPosition != -1) {
                    onClickView(view, getItem(adapterPosition), adapterPosition)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The copy hands the differ a new list instance, since AsyncListDiffer ignores a resubmission
     * of the list it already holds. It also keeps later edits to the caller's list out of the
     * adapter.
     */
    override fun submitList(list: MutableList<T>?) {
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    open fun updateList(list: List<T>?) {
        submitList(if (list != null) ArrayList(list) else null)
    }

    /**
     * Appends after the current contents; a null list resubmits the same items as a new list.
     */
    open fun addList(list: List<T>?) {
        val newList = ArrayList<T>()
        newList.addAll(currentList)
        if (list != null) {
            newList.addAll(list)
        }
        submitList(newList)
    }

    protected open fun getString(resId: Int) = checkNull(mContext.getString(resId))
    protected open fun getString(resId: Int, vararg objects: Any) =
        checkNull(mContext.getString(resId, *objects))
}
