/*
 * Serves as a ViewHolder base built from a view binding's root, used by BaseRVSimpleAdapter, that
 * records the position passed to onBind.
 */
package vn.zennorex.app.app_new.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base class cho ViewHolder của RecyclerView
 */
open class BaseViewHolderSimple<T>(_binding: ViewBinding) :
    RecyclerView.ViewHolder(_binding.root) {

    /**
     * Only onBind changes it through the private setter; reads before the first bind give 0.
     */
    var currentPosition : Int = 0
        private set

    open fun onBind(item: T, position: Int) {
        this.currentPosition = position
    }

    companion object{
        /**
         * Inflates binding class V into this parent through its generated inflate method without
         * attaching it, ready to pass to the holder's constructor.
         */
        inline fun <reified V : ViewBinding> ViewGroup.toBinding(): V {
            val bindingClazz = V::class.java
            val methodInflater = bindingClazz.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.java
            )
            return methodInflater.invoke(null, LayoutInflater.from(context), this, false) as V
        }
    }
}
