/*
 * List adapter base that inflates one VB per holder and hands binding to bindView. Clicks go to
 * onClickView together with the item at the holder's current position. Every list change builds a
 * fresh list and submits it, so the differ always receives a new instance to compare against
 * currentList.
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

abstract class BaseRVAdapter<T : Any, VB : ViewBinding>(
    private val mContext: Context,
    config: AsyncDifferConfig<T>
) : ListAdapter<T, BaseRVAdapter<T,VB>.ItemViewHolder>(config) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = getBindingInflater().invoke(LayoutInflater.from(parent.context),parent,false)
        return ItemViewHolder(binding)
    }

    abstract fun onClickView(view: View?, item: T, position: Int)
    abstract fun bindView(holder: ItemViewHolder, binding: VB, item: T, position: Int)

    /**
     * onClick reaches onClickView only for views that have this holder set as their click
     * listener.
     */
    inner class ItemViewHolder(val binding: VB) : BaseViewHolder<T>(binding.root), View.OnClickListener {

        override fun onBind(item: T, position: Int) {
            super.onBind(item, position)
            bindView(this, binding, item, position)
        }

        override fun onClick(view: View?) {
            try {
                // Position -1 means the holder is not bound to any position, for example
                // mid-removal. The position is read at click time, so the item matches the current
                // list.
                if (adapterPosition != -1) {
                    val item = getItem(adapterPosition)
                    onClickView(view, item, adapterPosition)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VB

    protected val context: Context
        get() = mContext

    protected fun getResources(): Resources {
        return mContext.resources
    }

    /**
     * ListAdapter ignores a submission of the same instance as its current list, so copying keeps
     * later edits to the caller's list from being missed or leaking into the displayed data.
     */
    override fun submitList(list: MutableList<T>?) {
        super.submitList(list?.let {  ArrayList<T>(it) })
    }

    fun updateList(data: List<T>?) {
        submitList(data?.let { ArrayList<T>(it) })
    }

    fun clearData() {
        // Submitting null empties the list.
        updateList(null)
    }

    /**
     * This appends to a copy of currentList, so current [A, B] plus [C] gives [A, B, C]. A null
     * argument resubmits the same contents, which yields no changes.
     */
    fun addList(data: List<T>?) {
        val list = mutableListOf<T>()
        list.addAll(currentList)
        data?.let { list.addAll(data) }
        submitList(list)
    }

    /**
     * A null item likewise resubmits the unchanged contents.
     */
    fun addData(data: T?) {
        val list = mutableListOf<T>()
        list.addAll(currentList)
        data?.let { list.add(it) }
        submitList(list)
    }

    /**
     * The string is passed through checkNull before it is returned.
     */
    protected fun getString(resource: Int) = mContext.getString(resource).checkNull()


    protected fun getString(resource: Int, vararg string: Any) = mContext.getString(resource,*string).checkNull()

}
