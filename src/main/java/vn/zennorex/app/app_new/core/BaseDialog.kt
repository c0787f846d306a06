/*
 * Base DialogFragment that inflates a view binding and applies window settings stored in an
 * ArgumentBaseDialog: style, margin inset, cancel behaviour, height and gravity. It also routes
 * view clicks to one lambda. The framework calls onCreateDialog before onCreateView, so
 * styleDialog must be set before then. The other settings are read in onStart, so setters called
 * from initFirst still take effect. The dialog registers with EventBus in onStart and unregisters
 * in onDestroyView, and while registered a sign-out-all-devices event dismisses it if it is
 * visible.
 */
package vn.zennorex.app.app_new.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.app_new.model.event_bus.EventSignOutAllDevices
import vn.zennorex.app.app_new.ui.view_model.SavedStateViewModel
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.player.SFUtils

abstract class BaseDialog<VB : ViewBinding> : DialogFragment(), View.OnClickListener {

    private var _binding: ViewBinding? = null
    private var mDialog: Dialog? = null
    /**
     * Seeded with isCancelable as it stands at construction, before any subclass setter runs.
     */
    private val args = ArgumentBaseDialog(isTouchOutSideCancelable = isCancelable)
    protected val savedStateViewModel by viewModel<SavedStateViewModel>()
    private lateinit var _sfUtils: SFUtils
    /**
     * No-op until setListenerViews supplies a callback.
     */
    private var onClickView: (Int) -> Unit = {}

    protected val sfUtils: SFUtils
        get() = _sfUtils

    open val isFullScreenTheme: Boolean
        get() = false

    protected val dialogMain: Dialog?
        get() = mDialog

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * Casting the still-null _binding fails, so this is usable only from onCreateView on.
     */
    protected val binding: VB
        @Suppress("UNCHECKED_CAST")
        get() = _binding as VB

    abstract fun initFirst()

    abstract fun initValue(savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the DialogFragment attaches the root view itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        args.isTablet = ScreenUtils.isTablet1(requireContext());

        // Full-screen preset: zero margin, no back or outside-touch cancel, full height, centred.
        // It runs before initFirst, so a subclass can still override any of it there.
        if (isFullScreenTheme) {
            setMarginDialog(0)
            setTouchCancel(false)
            setDialogMatchParent(true)
            setGravityDialog(Gravity.CENTER)
        }
        initFirst()
        return requireNotNull(_binding).root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A style of 0 means no explicit theme is passed to Dialog.
        if (args.styleDialog != 0) {
            mDialog = context?.let { Dialog(it, args.styleDialog) }
        } else {
            mDialog = context?.let { Dialog(it) }
        }
        return mDialog!!
    }

    override fun onStart() {
        super.onStart()

        // Reapplied on every start, so values changed between starts take effect on the next
        // onStart.
        if (mDialog!!.window != null) {
            mDialog!!.setCanceledOnTouchOutside(args.isTouchOutSideCancelable)
            mDialog!!.setCancelable(isCancelable)

            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            // The margin is converted with dpToPixel and used as a transparent inset around the
            // content; with no context the inset is 0.
            val inset = context?.dpToPixel(args.marginDialogValue)?.toInt() ?: 0
            val inserDrawable = InsetDrawable(colorDrawable, inset)

            mDialog!!.window!!.setBackgroundDrawable(inserDrawable)
            mDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setHeightMatchParent(args.isDialogMatchParent)
        }
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice, and onStart can run many times.
        registerEventBus()
    }

    /**
     * Width is always MATCH_PARENT; only the height follows the flag.
     */
    private fun setHeightMatchParent(isDialogMatchParent: Boolean) {
        if (mDialog!!.window != null) {
            val layoutParams: WindowManager.LayoutParams = mDialog!!.window!!.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            if (isDialogMatchParent) {
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            layoutParams.gravity = args.gravityDialog
            mDialog!!.window!!.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the flag written by onSaveInstanceState under the same key.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isDismiss", false)) {
            dismiss()
        }
        // sfUtils is set only here, so reading it in initFirst throws
        // UninitializedPropertyAccessException.
        _sfUtils = SFUtils(context)
        initValue(savedInstanceState)
    }

    /**
     * A null manager shows nothing; the dialog is added with a null tag.
     */
    open fun show(fragmentManager: FragmentManager?) {
        if (fragmentManager != null) {
            super.show(fragmentManager, null)
        }
    }

    /**
     * One callback serves all views; a second call replaces the callback for views registered
     * earlier too.
     */
    fun setListenerViews(views: Array<View>, onClickView: (Int) -> Unit) {
        for (view in views) {
            view.setOnClickListener(this)
        }
        this.onClickView = onClickView
    }

    override fun onClick(v: View?) {
        v ?: return
        // The callback receives only the view id, so callers tell views apart by id.
        this.onClickView(v.id)
    }

    protected fun setMarginDialog(margin: Float) {
        args.marginDialogValue = margin
    }

    protected fun setMarginDialog(margin: Int) {
        args.marginDialogValue = margin.toFloat()
    }

    /**
     * Only stored here; onStart applies both values to the dialog.
     */
    protected fun setTouchCancel(isCancel: Boolean) {
        this.isCancelable = isCancel
        args.isTouchOutSideCancelable = isCancel
    }

    protected fun setCancelableDialog(cancelable: Boolean) {
        // Note: setCancelable(boolean) also calls Dialog.setCancelable(boolean)
        this.isCancelable = cancelable
        // Applied at once if the dialog exists. The next onStart resets outside-touch cancel from
        // args.isTouchOutSideCancelable, so that part lasts only until then.
        this.mDialog?.setCancelable(cancelable)
        this.mDialog?.setCanceledOnTouchOutside(cancelable)
    }

    protected fun setDialogMatchParent(isMatchParent: Boolean) {
        args.isDialogMatchParent = isMatchParent
    }

    protected fun setGravityDialog(gravityDialog: Int) {
        args.gravityDialog = gravityDialog
    }

    protected fun setStyleDialog(style: Int) {
        args.styleDialog = style
    }

    /**
     * Stays false until onCreateView has run.
     */
    protected fun isTablet(): Boolean {
        return args.isTablet
    }

    protected fun hideKeyboard() {
        try {
            // If activity is null the cast throws, and the empty catch swallows it.
            val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity?.currentFocus != null)
                // Hides the keyboard only when the activity has a focused view, using that view's
                // window token.
                inputManager.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)

            activity?.currentFocus?.clearFocus()
        } catch (e: Exception) {
        }
    }

    protected fun hideKeyboardFrom(context: Context, view: View) {
        try {
            // Uses the given view's window token, so it works even when the activity has no
            // focused view.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        } catch (e: Exception) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Only a visible dialog writes the flag; a hidden one is restored as is.
        if (this.isVisible) {
            // A visible dialog is dismissed again when it is restored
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

        // Pairs with registration in onStart; the guard makes repeated calls harmless.
        unRegisterEventBus()
    }

    private fun checkDismiss() {
        // The visibility check keeps dismiss from running for a dialog that is not shown.
        if (this.isVisible) {
            dismiss()
        }
    }

    /**
     * Delivered on the main thread, so dismiss can touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventSignOutAllDevices) {
        checkDismiss()
    }

    /**
     * Mutable holder that the setters write and the lifecycle methods read. isShowStatusBar is
     * stored but not read here.
     */
    data class ArgumentBaseDialog(
        var isDialogMatchParent: Boolean = false,
        var isTouchOutSideCancelable: Boolean = false,
        var marginDialogValue: Float = 0f,
        var styleDialog: Int = 0,
        var isShowStatusBar: Boolean = true,
        var gravityDialog: Int = Gravity.CENTER,
        var isTablet: Boolean = false
    )
}
