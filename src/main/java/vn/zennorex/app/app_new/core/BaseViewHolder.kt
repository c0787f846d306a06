/*
 * Serves as a ViewHolder base that keeps the position it was last bound to. It exposes the
 * lifecycle owner found in an item view's tree and offers a reflective helper that inflates a view
 * binding class into a parent.
 */
package vn.zennorex.app.app_new.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base class cho ViewHolder của RecyclerView
 */
open class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Stays 0 until the first onBind; subclasses keep it current by calling super.onBind.
     */
    private var mCurrentPosition = 0
    open fun onBind(item: T, position: Int) {
        this.mCurrentPosition = position
    }

    /**
     * Null when neither the view nor any ancestor has a lifecycle owner set, for example before
     * the view is attached.
     */
    val View.lifecycleOwner: LifecycleOwner? get() = findViewTreeLifecycleOwner()

    open val currentPosition get() = mCurrentPosition

    companion object{
        /**
         * reified keeps V's class at runtime so its static inflate(LayoutInflater, ViewGroup,
         * boolean) can be found by reflection. invoke gets null as receiver because the method is
         * static, and false leaves attaching to RecyclerView.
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
