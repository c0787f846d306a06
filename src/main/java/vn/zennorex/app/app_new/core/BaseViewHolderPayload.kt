/*
 * Acts as the payload-aware counterpart of BaseViewHolder: onBind also receives the payload list
 * and records the bound position that currentPosition returns. BaseRVAdapterPayload's
 * ItemViewHolder extends it.
 */
package vn.zennorex.app.app_new.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base class cho ViewHolder của RecyclerView
 */
open class BaseViewHolderPayload<T>(view: View) : RecyclerView.ViewHolder(view) {
    private var mCurrentPosition = 0
    /**
     * The payloads are unused here; subclasses read them after calling super.
     */
    open fun onBind(item: T, position: Int, payloads: MutableList<Any>) {
        this.mCurrentPosition = position
    }

    open val currentPosition get() = mCurrentPosition

    companion object{
        /**
         * A binding class without a matching inflate method makes getMethod throw
         * NoSuchMethodException.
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
