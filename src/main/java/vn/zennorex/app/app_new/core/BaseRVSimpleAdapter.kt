/*
 * Generic ListAdapter base for holders derived from BaseViewHolderSimple. Binding forwards the
 * item and position to the holder's onBind. Every list change (replace, append, add one, clear)
 * builds a new list and submits it to the differ.
 */
package vn.zennorex.app.app_new.core

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import vn.zennorex.app.app_new.utils.checkNull

/**
 * Base adapter cho ListAdapter của hệ thống
 */
abstract class BaseRVSimpleAdapter<T, VH : BaseViewHolderSimple<T>>(
    protected open val context: Context,
    config: AsyncDifferConfig<T>
) : ListAdapter<T, VH>(config) {

    /**
     * Reading this before a subclass sets it throws UninitializedPropertyAccessException, which
     * isLifecycleOwnerInitialized lets callers check first.
     */
    protected lateinit var lifecycleOwner : LifecycleOwner

    protected open val resources: Resources
        get() = context.resources

    /**
     * Copied so the differ receives a new instance and diffs it against the current list.
     */
    override fun submitList(list: MutableList<T>?) {
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.onBind(item, position)
    }

    open fun updateList(list: List<T>?) {
        submitList(if (list != null) ArrayList(list) else null)
    }

    open fun addList(list: List<T>?) {
        val newList = mutableListOf<T>()
        newList.addAll(currentList)
        if (list != null) {
            newList.addAll(list)
        }
        submitList(newList)
    }

    /**
     * A null item resubmits the current items unchanged; otherwise the item is appended at the
     * end. With three items after the append, the two notify calls target positions 2 and 3.
     */
    @Synchronized
    open fun addData(data: T?) {
        val currentData = ArrayList<T>()
        currentData.addAll(currentList)
        if (data != null) {
            currentData.add(data)
        }
        submitList(currentData.toMutableList())
        notifyItemChanged(currentData.size - 1)
        notifyItemChanged(currentData.size)
    }
    /**
     * Submitting null empties the adapter.
     */
    open fun clearData(){
        updateList(null)
    }
    protected fun isLifecycleOwnerInitialized(): Boolean = ::lifecycleOwner.isInitialized

    protected open fun getString(resId: Int) = checkNull(context.getString(resId))
    protected open fun getString(resId: Int, vararg objects: Any) =
        checkNull(context.getString(resId, *objects))
}
