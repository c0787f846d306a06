/*
 * Provides a base bottom sheet fragment that inflates a view binding and applies the
 * BottomSheetDialogCustom theme. Like BaseActivity, it routes clicks to one id-based handler. It
 * listens for the sign-out-all-devices event from onStart until onDestroyView and dismisses itself
 * if visible when the event arrives. A sheet that was visible when its state was saved is
 * dismissed as soon as it is recreated.
 */
package vn.zennorex.app.app_new.core

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.event_bus.EventSignOutAllDevices

abstract class BaseBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment(),
    View.OnClickListener {

    private var _binding: ViewBinding? = null
    protected val binding get() = _binding as VB
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var onClickView: ((Int) -> Unit) = { it ->
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogCustom
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme, which getTheme overrides, makes the dialog window use the custom bottom
        // sheet style.
        return BottomSheetDialog(requireContext(), theme)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root to its
        // container itself.
        _binding = bindingInflater(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the sheet was visible at save time, the recreated sheet dismisses itself, but
        // initValue still runs afterwards, so subclasses must tolerate setup on a dismissing
        // sheet.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isDismiss", false)) {
            dismiss()
        }
        initValue(savedInstanceState)
    }

    /**
     * A null manager is silently ignored, and the sheet is shown without a tag.
     */
    open fun show(fragmentManager: FragmentManager?) {
        fragmentManager?.apply {
            super.show(this, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run several times, for example after the app returns from the background,
        // and the isRegistered guard prevents a second registration each time.
        registerEventBus()
    }


    abstract fun initValue(savedInstanceState: Bundle?)

    fun setListenerViews(views: Array<View>, onClickView: ((Int) -> Unit)) {
        for (view in views)
            view.setOnClickListener(this@BaseBottomSheetDialog)
        this.onClickView = onClickView
    }

    override fun onClick(v: View?) {
        v?.let { onClickView.invoke(it.id) }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written only while the sheet is visible, so a hidden sheet is not dismissed
        // on restore.
        if (isVisible) {
            outState.putBoolean("isDismiss", true)
        }
    }

    protected fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    protected fun unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with registering in onStart, so a sheet whose view is destroyed
        // stops receiving events.
        unRegisterEventBus()
    }

    //Check dismiss exist dialog
    private fun checkDismiss() {
        if (isVisible) {
            dismiss()
        }
    }

    /**
     * The event is delivered on the main thread because dismiss must run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventSignOutAllDevices) {
        checkDismiss()
    }
}
