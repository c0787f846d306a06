/*
 * Base activity that inflates a view binding in onCreate with the constructor's inflater lambda,
 * sets it as the content view, and then calls initValue. Subclasses can send clicks from chosen
 * views to one lambda keyed by view id, and can register or unregister themselves on the default
 * EventBus.
 */
package vn.zennorex.app.app_new.core

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

abstract class Base2Activity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : AppCompatActivity(), View.OnClickListener {
    private var _binding: ViewBinding? = null
    private var onClickView: (id: Int) -> Unit = {}

    @Suppress("UNCHECKED_CAST")
    protected val binding: VB
        get() = _binding as VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater.invoke(layoutInflater)
        // initValue runs only after the content is set, so subclasses can use binding inside it.
        setContentView(requireNotNull(_binding).root)
        initValue(savedInstanceState, intent)
    }

    fun setListenerViews(
        views: Array<View>,
        onClickView: (id: Int) -> Unit
    ) {
        for (v in views) {
            v.setOnClickListener(this)
        }
        // Only one click lambda is kept, so a later call replaces it for views registered earlier
        // too.
        this.onClickView = onClickView
    }

    override fun onClick(v: View?) {
        v?.let { nullSafetyV ->
            onClickView.invoke(nullSafetyV.id)
        }
    }

    abstract fun initValue(savedInstanceState: Bundle?, intent: Intent?)

    protected fun registerEventBus() {
        // The check means repeated calls never register this activity twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    protected fun unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

}
