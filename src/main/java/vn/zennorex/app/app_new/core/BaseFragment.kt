/*
 * Base fragment that inflates its view binding once and keeps it, so a fragment returning from the
 * back stack reuses the same root view. Each onViewCreated runs initFirst, initObserver and
 * initListenerObserver. Only the first onViewCreated looks up the nav controller, calls initValue
 * and optionally swallows back presses. initLast runs last every time. It also offers helpers for
 * response-header tokens, EventBus registration, the soft keyboard, id-based click routing and a
 * single loading dialog.
 */
package vn.zennorex.app.app_new.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import okhttp3.Headers
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.app_new.ui.view_model.SavedStateViewModel
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager

abstract class BaseFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {

    private lateinit var _binding: ViewBinding
    private lateinit var _navController: NavController
    /**
     * This flag lives on the fragment instance, not the view, so one-time setup is skipped when
     * the view is recreated for the same fragment.
     */
    private var hasInitializedRootView = false
    private var progressDialog: Dialog? = null

    private val _sfUtils by lazy { SFUtils(context) }
    private val _trackingManager by lazy { TrackingManager(context) }

    val sfUtils get() = _sfUtils
    val trackingManager get() = _trackingManager

    /**
     * The cast holds because _binding is only assigned from bindingInflater. Reading it before
     * onCreateView throws, since the lateinit field is not yet set.
     */
    @Suppress("UNCHECKED_CAST")
    val binding get() = _binding as VB
    /**
     * This throws if read when the lookup was skipped because isHaveNavController or
     * hasNavController was false.
     */
    val navController get() = _navController

    /**
     * Only one callback is held, so each setListenerViews call replaces it for every view
     * registered earlier.
     */
    private var onClickView : (Int) -> Unit = {}

    protected var isHaveNavController = true
    protected val savedStateViewModel: SavedStateViewModel by viewModel()

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Because the binding is reused, initValue is not rerun when the view comes back. State
        // set on these views then survives.
        if (!this::_binding.isInitialized) {
            _binding = bindingInflater.invoke(inflater,container,false)
        }
        return binding.root
    }


    open fun hasNavController(): Boolean = true

    /**
     * Call init views
     * @param view root view
     * @param savedInstanceState savedInstanceState
     */
    abstract fun initValue(view: View, savedInstanceState: Bundle?)
    open fun initFirst() {}
    open fun initLast() {}
    open fun initObserver() {}
    open fun initListenerObserver() {}


    open fun disableBackPress(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Khởi tạo View tiền xử lý. Có thể init global các biến.
        initFirst()
        // Khởi tạo view và gọi init value
        initObserver()
        initListenerObserver()

        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            // Both switches must be true for the lookup to happen.
            if (isHaveNavController) {
                if (hasNavController()) {
                    _navController = Navigation.findNavController(view)
                }
            }
            initValue(view, savedInstanceState)

            // The callback is tied to this fragment's lifecycle, so back presses are blocked only
            // while the fragment is alive.
            if (disableBackPress()) {
                // An enabled callback that does nothing swallows back presses
                requireActivity().onBackPressedDispatcher.addCallback(this) {
                }
            }
        }

        initLast()
    }

    /**
     * This returns the header value passed through checkNull, or "" when headers is null. It
     * stores the value only when isSave is set and the value is non-empty, so a missing header
     * never overwrites a stored token.
     */
    protected fun saveXFimGToken(headers: Headers?, isSave: Boolean = true) = headers?.let {
        val token = it["x-fim-gtoken"].checkNull()
        if (isSave && token.isNotEmpty()) {
            sfUtils.putString("x-fim-gtoken", token)
        }
        token
    } ?: ""

    protected fun saveXFimRToken(headers: Headers?, isSave: Boolean = true) = headers?.let {
        val token = it["x-fim-rtoken"].checkNull()
        if (isSave && token.isNotEmpty()) {
            sfUtils.putString("x-fim-rtoken", token)
        }
        token
    } ?: ""

    protected fun saveXFimAToken(headers: Headers?, isSave: Boolean = true) = headers?.let {
        val token = it["x-fim-atoken"].checkNull()
        if (isSave && token.isNotEmpty()) {
            sfUtils.putString("x-fim-atoken", token)
        }
        token
    } ?: ""

    /**
     * The isRegistered checks make repeated register or unregister calls harmless.
     */
    protected fun registerEventBus() {
        val eventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    protected fun unRegisterEventBus() {
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    /**
     * If the fragment is detached, activity is null and the cast throws. That exception is caught,
     * so the call does nothing.
     */
    protected fun hideKeyboard() {
        try {
            val imm: InputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity?.currentFocus != null)
                imm.hideSoftInputFromWindow(
                    activity?.currentFocus!!.windowToken,
                    0
                )
            activity?.currentFocus?.clearFocus()
        } catch (ignored: Exception) {
        }
    }

    fun setListenerViews(views: Array<View>, onClickView : (Int) -> Unit) {
        views.forEach {
            it.setOnClickListener(this)
        }
        this.onClickView = onClickView
    }

    @JvmName("setListenerViewsOf")
    fun setListenerViews(vararg views: View, onClickView: (Int) -> Unit) = setListenerViews(arrayOf(*views), onClickView)

    /**
     * Dispatch is by view id, so views that share an id cannot be told apart; a null view is
     * ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            onClickView(it.id)
        }
    }

    /**
     * If a dialog is already showing, no second one is created. Otherwise any old dialog is
     * dismissed and a new one is shown, unless the fragment is being removed.
     */
    protected fun showLoading() {
        if (progressDialog?.isShowing == true) return
        hideLoading()
        if (!isRemoving) {
            progressDialog = DialogDelegate.showLoadingDialog(requireContext())
        }
    }

    /**
     * This only dismisses the dialog; the reference stays until showLoading replaces it.
     */
    protected fun hideLoading() {
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
    }
}
