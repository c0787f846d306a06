/*
 * Runs the refer-a-friend screen: showing the user's own referral code, link and banner, and
 * letting them submit the phone number of whoever invited them. On start the fragment attaches
 * listeners and LiveData observers, then requests account info and whether the user may still
 * enter an inviter. A submit first fetches the app config; only when that config enables referrals
 * is the code sent to the get-code endpoint, whose result either marks the screen as already
 * referred or shows an error on the input. The shared referralCode field carries the submitted
 * value from the click through the config response to the final request and its tracking events.
 */
package vn.zennorex.app.app_new.ui.fragment.refer_friends

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import dagger.android.support.AndroidSupportInjection
import kotlin.Pair
import org.apache.commons.lang3.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountReferralGetCodePostAPI
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.ConfirmDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmSuccessDialog
import vn.zennorex.app.app_new.ui.dialog.MaintenanceConfirmDialog
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.referral.PostAccountReferralCheckUserInvitedVM
import vn.zennorex.app.app_new.ui.view_model.referral.PostAccountReferralGetCodeVM
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.tracking.TrackingFunc
import vn.zennorex.app.app_new.utils.internet.ConnectionLiveData
import vn.zennorex.app.app_new.utils.setClipBoard
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.smoothScrollTo
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentReferFriendsBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.tracking.main.SDKTrackingManager
import vn.zennorex.tracking.utils.ParamsEvent
import vn.zennorex.tracking.utils.ScreenIDUtils
import vn.zennorex.tracking.utils.TrackingParam

/**
 * Also acts as the keyboard-height observer, moving the content up by hand, and as the single
 * click listener for the copy, confirm and background views.
 */
class ReferFriendsFragment : BaseFragment<FragmentReferFriendsBinding>(), KeyboardHeightObserver, View.OnClickListener {

    /**
     * The base fragment uses this to inflate the view binding used by every method here.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReferFriendsBinding get() =
        FragmentReferFriendsBinding::inflate

    /************************************************* VARIABLE ************************************************************/
    private val getAccountInfoVM by viewModel<GetAccountInfoVM>()
    private val postAccountReferralCheckUserInvitedVM by viewModel<PostAccountReferralCheckUserInvitedVM>()
    private val postAccountReferralGetCodeVM by viewModel<PostAccountReferralGetCodeVM>()
    private val getAppConfigVM by viewModel<GetAllAppConfigVM>()
    /**
     * Each dialog is kept so that any earlier instance is dismissed before a new one is shown,
     * which stops dialogs from stacking on repeated responses.
     */
    private var confirmDialog: ConfirmDialog? = null
    /**
     * Created once per fragment instance in init and closed in onDestroy; onResume and onStop
     * attach and detach its layout listener in between.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var confirmSuccessDialog: ConfirmSuccessDialog? = null
    private var maintenanceConfirmDialog: MaintenanceConfirmDialog? = null
    /**
     * The last submitted value with all spaces removed; it is written by handleReferralCode and
     * read later by the config observer and the failure tracking.
     */
    private var referralCode = ""
    private val emptyString = ""
    private val whiteSpace = " "

    /************************************************ FUNCTION **************************************************************/
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        // The listeners and observers are set up before callAPI starts the first requests.
        init()
        initAPI()
        initListener()
        callAPI()
        addTrackingReferral(
            onScreen = "account",
            fromScreen = ScreenIDUtils.getFromScreen(),
            eventAction = "view",
            directObjectType = "screen",
            directObjectId = "referral"
        )
    }

    /**
     * Starts the two requests the screen needs on open: whether the input block should be shown,
     * and the account data for the link, banner, own code and any existing inviter.
     */
    private fun callAPI() {
        // Need to check user invited
        val requestCheckUserInvited = DataEmptyPostAPI()
        requestCheckUserInvited.accessToken = AccountManager.getAFilmToken(context)
        postAccountReferralCheckUserInvitedVM.callAPI(requestCheckUserInvited)
        val requestAccount = DataAccountInfoPostAPI()
        requestAccount.accessToken = AccountManager.getAFilmToken(context)
        getAccountInfoVM.callAPI(requestAccount)
    }

    /**
     * Sets up the input field, keyboard tracking and connectivity handling; it runs once for each
     * view created.
     */
    private fun init() {
        ScreenIDUtils.setCurrentAppScreenID("referral_main")
        // ADJUST_NOTHING keeps the window from resizing for the keyboard, so
        // onKeyboardHeightChanged has to move the content instead.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        AndroidSupportInjection.inject(this)
        binding.btnConfirm.setTextButton(getString(R.string.apply))
        // The button starts disabled and is only enabled later by checkEnableButtonConfirm.
        setEnableButtonConfirm(false)
        binding.edtReferralCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each edit clears any earlier error, checks the button again and shows the text in
            // bold when there is any, or regular when the field is empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    setErrorReferralCode(false)
                    checkEnableButtonConfirm()
                    if ((s?.length ?: 0) != 0) {
                        FontUtils.applyBold(context, binding.edtReferralCode)
                    } else {
                        FontUtils.applyRegular(context, binding.edtReferralCode)
                    }
                } catch (_: Exception) {
                }
            }
        })
        // The null check stops a second provider from being created if init runs again for the
        // same fragment instance.
        if (keyboardHeightProvider == null) {
            // init keyboard observer
            keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
            try {
                keyboardHeightProvider!!.start()
            } catch (_: Exception) {
            }
        }

        // When the connection drops, both the field and the button are disabled; when it comes
        // back, the button state is worked out again from the current text instead of simply being
        // enabled.
        ConnectionLiveData(requireContext()).observe(viewLifecycleOwner, {
            binding.edtReferralCode.isEnabled = it
            if (it) {
                checkEnableButtonConfirm()
            } else {
                setEnableButtonConfirm(false)
            }
        })

    }

    /**
     * enable - disable button confirm
     */
    private fun checkEnableButtonConfirm() {
        // Enables the button only for input longer than 9 characters whose first character is '0'.
        // The count includes spaces: "0912345678" (10 characters) enables it, "912345678" (9) does
        // not, and "1234567890" is long enough but starts with '1', so it stays off.
        with(binding.edtReferralCode) {
            if (text.toString().length > 9) {
                if (text.toString()[0] != '0') {
                    setEnableButtonConfirm(false)
                } else {
                    setEnableButtonConfirm(true)
                }
            } else {
                setEnableButtonConfirm(false)
            }
        }
    }

    private fun setEnableButtonConfirm(isEnable: Boolean) {
        if (isEnable) binding.btnConfirm.enableButton() else binding.btnConfirm.disableButton()
    }



    /**
     * With isError false, the message defaults to "" and the stroke goes back to the normal
     * colour, which is how the text watcher clears an error.
     */
    private fun setErrorReferralCode(isError: Boolean, message: String? = "") {
        binding.tilReferralCode.error = message
        if (isError) {
            binding.tilReferralCode.setBoxStrokeColor(ContextCompat.getColor(requireContext(), R.color.colorTextError))
        } else {
            binding.tilReferralCode.setBoxStrokeColor(ContextCompat.getColor(requireContext(), R.color.text_input_box_stroke))
        }
    }

    private fun initListener() {
        binding.layoutContent.setOnClickListener(this)
        binding.tvCopyReferralCode.setOnClickListener(this)
        binding.tvCopyReferralLink.setOnClickListener(this)
        // The listener is set on the inner view of the custom button, so onClick matches it by
        // R.id.btnActionProgress and not by btnConfirm.
        binding.btnConfirm.binding.btnActionProgress.setOnClickListener(this)
    }

    private fun initAPI() {
        getAppConfigVM.response.observe(viewLifecycleOwner, { it ->
            with(viewLifecycleOwner.lifecycle) {
                // Updates are handled once the view is at least STARTED; LiveData holds back
                // earlier ones until then, so no dialog or view change happens in the background.
                if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // For each observer in this method, the status branches are 91 for loading, 90
                    // for a finished call passed to getResponse, and 92 for an error carrying a
                    // message.
                    when (it.status) {
                        // loading
                        91 -> {
                            // This branch locks the input and shows both spinners while the config
                            // request runs.
                            binding.edtReferralCode.isEnabled = false
                            binding.prgLoadingInputReferral.visibility = View.VISIBLE
                            binding.btnConfirm.showLoading()
                        }
                        // success
                        90 -> {
                            getResponse(it, success = { response ->
                                try {
                                    // The fetched config is kept in the session before it is
                                    // checked, whichever way the check goes.
                                    SessionManager.getInstance().sessionConfigApp = response
                                    // Only accountReferral == 1 lets the code go on to the
                                    // get-code request, using the stripped value stored by
                                    // handleReferralCode; any other value shows the maintenance
                                    // dialog instead.
                                    if (response.accountReferral == 1) {
                                        callApiCheckCode(referralCode)
                                    } else {
                                        maintenanceConfirmDialog?.dismiss()
                                        maintenanceConfirmDialog = MaintenanceConfirmDialog.newInstance(
                                            getString(R.string.notification),
                                            getString(R.string.the_feature_is_under_maintenance_please_try_again_later),
                                            object : MaintenanceConfirmDialog.EventDialog {
                                                override fun onClickClose() {
                                                    // Closing the maintenance dialog leaves the screen
                                                    // by popping the back stack.
                                                    navController.popBackStack()
                                                }
                                            })
                                        maintenanceConfirmDialog?.show(childFragmentManager)
                                        // Passing false only resets the field, spinner and button
                                        // from their loading state; no error text is shown because
                                        // the dialog explains the outcome.
                                        setErrorSendReferralCode("", false)
                                    }
                                } catch (e: Exception) {
                                    setErrorSendReferralCode(getString(R.string.stfErrorMessage))
                                }

                            }, failed = {
                                setErrorSendReferralCode(getString(R.string.stfErrorMessage))
                            })
                        }
                        // error
                        92 -> {
                            setErrorSendReferralCode(it.message)
                        }
                    }
                }
            }
        })
        postAccountReferralGetCodeVM.response.observe(viewLifecycleOwner, { it ->
            with(viewLifecycleOwner.lifecycle) {
                if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    when (it.status) {
                        // No UI change happens here, because handleReferralCode already showed the
                        // loading state before the config request.
                        91 -> {
                        }
                        90 -> {
                            getResponse(it, success = { response ->
                                addTrackingReferral(
                                    onScreen = "account",
                                    fromScreen = ScreenIDUtils.getFromScreen(),
                                    eventAction = "view",
                                    directObjectType = "message",
                                    directObjectId = "code_submition_result",
                                    directObjectProperty = "success",
                                    indirectObjectType = "screen",
                                    indirectObjectId = "referral",
                                )
                                inputReferralSuccess(binding.edtReferralCode.text.toString())
                                confirmSuccessDialog?.dismiss()
                                confirmSuccessDialog = ConfirmSuccessDialog.newInstance(
                                    getString(R.string.congratulations),
                                    response.message,
                                    listener = object : ConfirmSuccessDialog.EventDialog {
                                        override fun onClickClose() {
                                        }
                                    })
                                confirmSuccessDialog?.show(childFragmentManager)
                            }, failed = {
                                setErrorSendReferralCode(getString(R.string.stfErrorMessage))
                                addTrackingReferral(
                                    onScreen = "account",
                                    fromScreen = ScreenIDUtils.getFromScreen(),
                                    eventAction = "view",
                                    directObjectType = "message",
                                    directObjectId = "code_submition_result",
                                    directObjectProperty = "fail",
                                    indirectObjectType = "screen",
                                    indirectObjectId = "referral",
                                    contextValue = ParamsEvent.Referral.getContextValue(referralCode, getString(R.string.data_response_null)).toString()
                                )
                            })
                            // These resets run after getResponse for both success and failure, so
                            // the field and button are always unlocked once a result arrives.
                            binding.edtReferralCode.isEnabled = true
                            binding.prgLoadingInputReferral.visibility = View.GONE
                            binding.btnConfirm.hideLoading()
                        }
                        // A server error shows its message under the field, resets loading and
                        // logs a fail event with the submitted code and that message.
                        92 -> {
                            setErrorSendReferralCode(it.message)
                            addTrackingReferral(
                                onScreen = "account",
                                fromScreen = ScreenIDUtils.getFromScreen(),
                                eventAction = "view",
                                directObjectType = "message",
                                directObjectId = "code_submition_result",
                                directObjectProperty = "fail",
                                indirectObjectType = "screen",
                                indirectObjectId = "referral",
                                contextValue = ParamsEvent.Referral.getContextValue(referralCode, it.message).toString()
                            )
                        }
                    }
                }
            }
        })
        getAccountInfoVM.response.observe(viewLifecycleOwner, { it ->
            with(viewLifecycleOwner.lifecycle) {
                if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    when (it.status) {
                        91 -> {
                        }
                        // This handler fills the parts of the screen that depend on the account.
                        90 -> {
                            getResponse(it, success = { response ->
                                if (response.linkReferral.isNotEmpty()) {
                                    // The link text is replaced only when the server sends one, so
                                    // an empty value leaves whatever the layout already shows.
                                    binding.tvReferralLink.text = response.linkReferral
                                }
                                if (response.imageUrlReferral.isEmpty()) {
                                    // With no banner image URL, the whole banner block is hidden
                                    // rather than left empty.
                                    binding.layoutBanner.visibility = View.GONE
                                } else {
                                    binding.layoutBanner.visibility = View.VISIBLE
                                    ImageLoader.load(response.imageUrlReferral, binding.imgBannerTop)
                                }
                                binding.tvMyReferralCode.text = response.phone
                                if (response.userInvite.isNotEmpty()) {
                                    // A non-empty userInvite means an inviter is already recorded,
                                    // so the input is swapped for the success message straight
                                    // away.
                                    inputReferralSuccess(response.userInvite)
                                }
                            }, failed = {

                            })
                            // The three spinners are hidden whether getResponse reports success or
                            // failure, and again in the error branch, so none stays visible after
                            // the call ends.
                            binding.prgLoadingBanner.visibility = View.GONE
                            binding.prgLoadingReferralLink.visibility = View.GONE
                            binding.prgLoadingMyReferralCode.visibility = View.GONE
                        }
                        92 -> {
                            binding.prgLoadingBanner.visibility = View.GONE
                            binding.prgLoadingReferralLink.visibility = View.GONE
                            binding.prgLoadingMyReferralCode.visibility = View.GONE
                        }
                    }
                }
            }
        })
        postAccountReferralCheckUserInvitedVM.response.observe(viewLifecycleOwner, { it ->
            with(viewLifecycleOwner.lifecycle) {
                if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    when (it.status) {
                        91 -> {
                            // The input block stays hidden while the check runs, so it cannot be
                            // used before the server answers.
                            binding.layoutInputReferral.visibility = View.GONE
                        }
                        90 -> {
                            getResponse(it, success = { response ->
                                if (response.status == 1) {
                                    // enable input
                                    binding.tvTitleInputReferral.visibility = View.VISIBLE
                                    binding.layoutInputReferral.visibility = View.VISIBLE
                                } else {
                                    // disable input and hidden
                                    binding.tvTitleInputReferral.visibility = View.GONE
                                    binding.layoutInputReferral.visibility = View.GONE
                                }
                            }, failed = {
                                toast(getString(R.string.stfErrorMessage))
                            })
                            // The input spinner is hidden after either result of getResponse.
                            binding.prgLoadingInputReferral.visibility = View.GONE
                        }
                        92 -> {
                            toast(it.message)
                            binding.prgLoadingInputReferral.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    // set error referral code
    private fun setErrorSendReferralCode(message: String?, isShowError: Boolean = true) {
        binding.edtReferralCode.isEnabled = true
        binding.prgLoadingInputReferral.visibility = View.GONE
        binding.btnConfirm.hideLoading()
        if (isShowError) {
            setErrorReferralCode(true, message)
        }
    }

    // set referral code success
    private fun inputReferralSuccess(userInvite: String) {
        binding.tvInputReferralSuccess.text = String.format(getString(R.string.input_referral_success), userInvite)
        binding.tvTitleInputReferral.visibility = View.GONE
        binding.tvInputReferralSuccess.visibility = View.VISIBLE
        binding.layoutInputReferral.visibility = View.GONE
        binding.layoutNote.visibility = View.GONE
    }

    /**
     * The layout listener is attached and this fragment set as observer each time the fragment
     * resumes, matching the removal in onStop.
     */
    override fun onResume() {
        super.onResume()
        try {
            // Exceptions from the provider are swallowed, so keyboard tracking failing never stops
            // the screen from resuming.
            if (keyboardHeightProvider != null) {
                keyboardHeightProvider!!.addOnGlobalLayoutListener()
                keyboardHeightProvider!!.setKeyboardHeightObserver(this)
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Detaching the listener while stopped means no height callbacks reach this fragment in the
     * background; onResume attaches it again.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (keyboardHeightProvider != null) {
                keyboardHeightProvider!!.removeOnGlobalLayoutListener()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Cleanup runs before super.onDestroy: the provider is closed, the keyboard hidden, the screen
     * ID set back to the previous one, and the window's input mode set to always hidden.
     */
    override fun onDestroy() {
        keyboardHeightProvider?.close()
        hideKeyboard()
        binding.edtReferralCode.clearFocus()
        ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        super.onDestroy()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        try {
            if (height > 0) {
                AdditiveAnimator.animate(binding.layoutContent)
                    .bottomMargin(height)
                    .addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        // The scroll waits for the animation to end so it uses the final margin
                        // and not a layout that is still moving.
                        override fun onAnimationEnd(animation: Animator) {
                            binding.scrollView.smoothScrollTo(binding.tvTitleTop)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }

                    })
                    .start()
            } else {
                AdditiveAnimator.animate(binding.layoutContent)
                    .bottomMargin(0)
                    .start()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Creates the fragment with no arguments; everything it needs is loaded after its view exists.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ReferFriendsFragment {
            return ReferFriendsFragment()
        }
    }


    /**
     * Sends the code as phoneInvite with the AFilm token; its result is handled by the
     * postAccountReferralGetCodeVM observer.
     */
    private fun callApiCheckCode(referralCode: String) {
        val requestAccept = DataAccountReferralGetCodePostAPI()
        requestAccept.accessToken = AccountManager.getAFilmToken(context)
        requestAccept.phoneInvite = referralCode
        postAccountReferralGetCodeVM.callAPI(requestAccept)
    }

    /**
     * Starts a submit from the confirm click. It removes every space from the field's text and
     * stores the result in referralCode. An empty result, or a click while the button's prgLoading
     * spinner is visible, does nothing, which stops double submits.
     */
    private fun handleReferralCode() {
        referralCode = binding.edtReferralCode.text.toString().replace(whiteSpace, emptyString)
        if (referralCode.isNotEmpty() && binding.btnConfirm.binding.prgLoading.visibility != View.VISIBLE) {
            hideKeyboard()
            // The loading state is shown here, before the config request, and is cleared only by
            // setErrorSendReferralCode or the get-code result.
            binding.edtReferralCode.isEnabled = false
            binding.prgLoadingInputReferral.visibility = View.VISIBLE
            binding.btnConfirm.showLoading()
            addTrackingReferral(
                onScreen = "account",
                fromScreen = ScreenIDUtils.getFromScreen(),
                eventAction = "click",
                directObjectType = "button",
                directObjectId = "submit",
                directObjectProperty = referralCode,
                indirectObjectType = "screen",
                indirectObjectId = "referral"
            )

            // call API get map config app
            val requestMapAppConfig = DataAppConfigPostAPI()
            // This config request uses getXFilmToken, while the referral requests use
            // getAFilmToken.
            requestMapAppConfig.accessToken = AccountManager.getXFilmToken(context)
            requestMapAppConfig.version = "3.8.16"
            requestMapAppConfig.platform = "android"
            // The referral code is not sent here; the config observer sends it only after checking
            // the accountReferral flag.
            getAppConfigVM.callAPI(requestMapAppConfig)
        }
    }

    private fun showConfirmReferralDialog(func: () -> Unit) {
        val phoneNumber =
            if (StringUtils.isNumeric(referralCode) && referralCode.length == 10) {
                referralCode.formatPhoneNumber()
            } else {
                referralCode
            }
        confirmDialog?.dismiss()
        confirmDialog = ConfirmDialog.newInstance(
            getString(R.string.confirm),
            phoneNumber.toString(),
            object : ConfirmDialog.EventDialog {
                override fun onClickConfirm() {
                    func.invoke()
                }
            })
        confirmDialog?.show(childFragmentManager)
    }


    /**
     * Builds one tracking event and sends it through the tracking manager with the view lifecycle
     * owner. contextValue is added to paramsOther as an extra keyContextValue pair and is not
     * passed as a named field. appCategory defaults to "app" and eventCategory to "browse". Any
     * exception is swallowed, so tracking problems never break the screen flow.
     */
    private fun addTrackingReferral(
        paramsOther: Array<Pair<String, String>> = arrayOf(),
        collectorVersion: String = "",
        appCategory: String = "app",
        eventCategory: String = "browse",
        onScreen: String = "",
        fromScreen: String = "",
        eventAction: String = "",
        directObjectType: String = "",
        directObjectId: String = "",
        directObjectProperty: String = "",
        indirectObjectType: String = "",
        indirectObjectId: String = "",
        indirectObjectProperty: String = "",
        contextValue: String = "",
        mktMedium: String = ""
    ) {
        try {
            val params = ParamsEvent.Default.getParams(
                paramsOther + (TrackingParam.KeyParam.keyContextValue to contextValue),
                collectorVersion = collectorVersion,
                appCategory = appCategory,
                eventCategory = eventCategory,
                onScreen = onScreen,
                fromScreen = fromScreen,
                eventAction = eventAction,
                directObjectType = directObjectType,
                directObjectId = directObjectId,
                directObjectProperty = directObjectProperty,
                indirectObjectType = indirectObjectType,
                indirectObjectId = indirectObjectId,
                indirectObjectProperty = indirectObjectProperty,
                mktMedium = mktMedium
            )
            // The common tracking params are set from the context before each event is sent.
            TrackingFunc.setParamsCommonTracking(requireContext())
            SDKTrackingManager.trackingUserEvent(viewLifecycleOwner, *params)
        } catch (_: Exception) {
        }
    }

    /**
     * A single handler for all four registered views, matched by view ID; a null view or any other
     * ID does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Copies the current link text, which may still be the layout's own text if the
            // account call returned no link.
            R.id.tvCopyReferralLink -> {
                // copy link referral
                requireActivity().setClipBoard(
                    binding.tvReferralLink.text.toString(),
                    getString(R.string.copy_the_referral_link_successfully)
                )
            }
            R.id.tvCopyReferralCode -> {
                // copy code referral
                requireActivity().setClipBoard(
                    binding.tvMyReferralCode.text.toString(),
                    getString(R.string.copy_the_referral_code_successfully)
                )
            }
            // Submitting goes through handleReferralCode, which ignores clicks while a submit is
            // already in progress.
            R.id.btnActionProgress -> {
                // accept referral code
                handleReferralCode()
            }
            // Tapping the background hides the keyboard, which sends a zero height back through
            // onKeyboardHeightChanged and resets the margin.
            R.id.layoutContent -> {
                hideKeyboard()
            }
        }
    }
}
