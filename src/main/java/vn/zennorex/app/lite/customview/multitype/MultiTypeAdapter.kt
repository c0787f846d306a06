/*
 * Maps each registered item class to a view type equal to its index in two parallel lists of
 * classes and delegates. getItemViewType finds the first class the item is an instance of.
 * onCreateViewHolder and onBindViewHolder then index the delegate list with that type.
 */
package vn.zennorex.app.lite.customview.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list of mixed items: each item's class picks the delegate
 * registered for it.
 */
open class MultiTypeAdapter(var items: List<Any> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val classes = ArrayList<Class<*>>()
    private val delegates = ArrayList<ItemViewDelegate<*, *>>()

    /**
     * Registering a class again swaps its delegate but keeps its index, so view types already
     * handed out stay valid.
     */
    fun <T> register(clazz: Class<T>, delegate: ItemViewDelegate<T, *>) {
        val index = classes.indexOf(clazz)
        if (index >= 0) {
            delegates[index] = delegate
        } else {
            classes.add(clazz)
            delegates.add(delegate)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // First match wins: register Any and then String, and String items still go to Any's
        // delegate; with no match, require throws IllegalArgumentException.
        val index = classes.indexOfFirst { it.isInstance(item) }
        require(index >= 0) { "No delegate registered for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (delegates[holder.itemViewType] as ItemViewDelegate<Any, RecyclerView.ViewHolder>)
            .onBindViewHolder(holder, items[position])
    }

    override fun getItemCount(): Int = items.size
}
