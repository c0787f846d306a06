/*
 * Shows the user's own referral link, referral code and banner, and lets the user enter an
 * inviter's phone number as a referral code. On start it requests whether the user may still enter
 * a code and requests the account info. Pressing confirm strips spaces from the input into
 * referralCode, fetches the app config and, only if the referral feature is on there, sends the
 * code. Each observer switches the input section between loading, error and success states. A
 * KeyboardHeightProvider reports keyboard height, and the content's bottom margin is animated to
 * match so the form stays above the keyboard.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator

import org.koin.androidx.viewmodel.ext.android.viewModel

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountReferralGetCodePostAPI
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.referral.PostAccountReferralCheckUserInvitedVM
import vn.zennorex.app.app_new.ui.view_model.referral.PostAccountReferralGetCodeVM
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.ImageLoader
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.enableView
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.showError
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.setClipBoard
import vn.zennorex.app.app_new.utils.smoothScrollTo
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentReferFriendsBinding
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.tracking.utils.ScreenIDUtils

class ReferFriendsFragment : BaseFragment<FragmentReferFriendsBinding>(), KeyboardHeightObserver,
    View.OnClickListener {
    // keyboard
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * Each view model is resolved through Koin and observed in initObserver; callAPI on one of
     * them drives the matching observer's callbacks.
     */
    private val getAccountInfoVM by viewModel<GetAccountInfoVM>()
    private val postAccountReferralCheckUserInvitedVM by viewModel<PostAccountReferralCheckUserInvitedVM>()
    private val postAccountReferralGetCodeVM by viewModel<PostAccountReferralGetCodeVM>()
    private val getAllAppConfigVM by viewModel<GetAllAppConfigVM>()
    /**
     * Holds the last submitted code with spaces removed. handleReferralCode sets it, and the
     * config success callback and tracking read it later. It stays empty until the first confirm.
     */
    private var referralCode: String = ""
    private val emptyString: String = ""
    private val whiteSpace: String = " "

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentReferFriendsBinding get() {
        return FragmentReferFriendsBinding::inflate
    }

    /**
     * Order matters: init attaches the text watcher and keyboard provider, initListener wires
     * clicks, and only then are the initial requests sent, so their results find a ready view.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListener()
        callAPI()
        TrackingAppManager.referFriend.addTrackingInitView()
    }

    private fun callAPI() {
        postAccountReferralCheckUserInvitedVM.callAPI(DataEmptyPostAPI())
        getAccountInfoVM.callAPI(DataAccountInfoPostAPI())
    }

    private fun init() {
        SoftInputUtils.softInputHidden(requireActivity())
        binding.apply {
            // Every edit clears any shown error and re-applies the confirm-button rule. The text
            // turns bold while non-empty and regular when cleared.
            edtReferralCode.addTextChange(onTextChanged = { text, start, before, count ->
                setErrorReferralCode(false)
                checkEnableButtonConfirm()
                if ((text?.length ?: 0) != 0) {
                    FontUtils.applyBold(context, edtReferralCode)
                } else {
                    FontUtils.applyRegular(context, edtReferralCode)
                }
            })
        }
        // The null guard creates and starts the provider at most once per fragment instance, even
        // if initValue runs again for a new view. A failing start is swallowed and the provider
        // stays assigned.
        if (keyboardHeightProvider == null) {
            keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
            try {
                keyboardHeightProvider?.start()
            } catch (e: Exception) {
            }
        }
    }

    override fun initFirst() {
        super.initFirst()
        ScreenIDUtils.setCurrentAppScreenID("refferal")
    }

    /**
     * Enables confirm only when the raw text has more than 9 characters and starts with '0'.
     * "0912345678" (10 chars, leading 0) enables it, "091234567" (9 chars) and "9123456789" do
     * not. Spaces count here but are stripped on submit, so "09 1234567" enables the button yet
     * submits 9 digits.
     */
    private fun checkEnableButtonConfirm() {
        if (binding.edtReferralCode.text.toString().length > 9) {
            if (binding.edtReferralCode.text.toString()[0].toString() != "0") {
                binding.btnConfirm.disableButton()
            } else {
                binding.btnConfirm.enableButton()
            }
        } else {
            binding.btnConfirm.disableButton()
        }
    }

    /**
     * With isError false the layout's error is set to the empty message passed in, which is used
     * to clear it after edits.
     */
    private fun setErrorReferralCode(isError: Boolean, message: String = "") {
        binding.tilReferralCode.setError(message)
        if (isError) {
            binding.tilReferralCode.showError(requireContext(), null, message)
        } else {
            binding.tilReferralCode.showError(requireContext(), null, "")
        }
    }

    private fun initListener() {
        binding.apply {
            layoutContent.setOnClickListener(this@ReferFriendsFragment)
            tvCopyReferralCode.setOnClickListener(this@ReferFriendsFragment)
            tvCopyReferralLink.setOnClickListener(this@ReferFriendsFragment)
            // confirm button
            btnConfirm.setOnClickButton {
                handleReferralCode()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Going offline disables both the field and the button. Coming back re-runs the length and
        // leading-zero rule instead of enabling the button unconditionally.
        NetworkUtils.registerNetworkChange(viewLifecycleOwner) { isOnline ->
            binding.edtReferralCode.isEnabled = isOnline
            if (isOnline) {
                checkEnableButtonConfirm()
            } else {
                binding.btnConfirm.disableButton()
            }
        }
        // get all app config
        getAllAppConfigVM.observe(viewLifecycleOwner, onShowLoading = {
            binding.edtReferralCode.enableView(false, 1f)
            binding.btnConfirm.showLoading()
        }, onComplete = {

        }, onSuccess = { response, _, _ ->
            SessionManager.getInstance().sessionConfigApp = response
            if (response.accountReferral.isOnConfig()) {
                // The submission continues only here, after a successful config fetch. Loading
                // stays on, because this observer's onComplete is empty, until the get-code
                // observer finishes.
                callApiCheckCode(referralCode)
            } else {
                // With the referral feature off, the maintenance dialog leaves the screen when
                // confirmed, and the loading state is reset without showing a field error.
                DialogDelegate.showMaintenanceConfirmDialog(childFragmentManager) {
                    navController.popBackStack()
                }
                setErrorSendReferralCode("", false)
            }
        }, onError = { _, _, errorData ->
            binding.btnConfirm.hideLoading()
            binding.edtReferralCode.enableView(true)
            SessionManager.getInstance().clearConfigApp()
            setErrorSendReferralCode(errorData.message)
        })

        // The success message is built from the field's current text, spaces included, while
        // tracking uses the stripped referralCode.
        postAccountReferralGetCodeVM.observe(viewLifecycleOwner, onShowLoading = {
            binding.edtReferralCode.enableView(false, 1f)
            binding.btnConfirm.showLoading()
        }, onComplete = {
            binding.edtReferralCode.enableView(true)
            binding.btnConfirm.hideLoading()
        }, onSuccess = { response, _, _ ->
            TrackingAppManager.referFriend.addTrackingResult(true, referralCode, "")
            inputReferralSuccess(binding.edtReferralCode.text.toString())
            DialogDelegate.showConfirmSuccessDialog(
                childFragmentManager, getString(R.string.congratulations), response.message
            )
        }, onError = { _, _, errorData ->
            TrackingAppManager.referFriend.addTrackingResult(false, referralCode, errorData.message)
            setErrorSendReferralCode(errorData.message)
        })

        // The link text is replaced only when the response has one, so an empty link keeps the
        // layout's own text. The banner is hidden when there is no image URL. A non-empty
        // userInvite means a code was already entered, so the input section is replaced by the
        // success text.
        getAccountInfoVM.observe(viewLifecycleOwner, onShowLoading = {
            binding.prgLoadingBanner.visible()
            binding.prgLoadingReferralLink.visible()
            binding.prgLoadingMyReferralCode.visible()
        }, onComplete = {
            binding.prgLoadingBanner.gone()
            binding.prgLoadingReferralLink.gone()
            binding.prgLoadingMyReferralCode.gone()
        }, onSuccess = { response, _, _ ->
            if (response.linkReferral.isNotEmpty()) {
                binding.tvReferralLink.text = response.linkReferral
            }
            if (response.imageUrlReferral.isEmpty()) {
                binding.layoutBanner.gone()
            } else {
                binding.layoutBanner.visible()
                val imageUrl = response.imageUrlReferral
                ImageLoader.load(imageUrl, binding.imgBannerTop)
            }
            binding.tvMyReferralCode.text = response.phone
            if (response.userInvite.isNotEmpty()) {
                inputReferralSuccess(response.userInvite)
            }

        }, onError = { _, _, _ ->

        })

        // The input section is hidden as soon as loading starts. It comes back only when status is
        // exactly 1, so any other status or an error (which only toasts) leaves it hidden.
        postAccountReferralCheckUserInvitedVM.observe(viewLifecycleOwner, onShowLoading = {
            binding.layoutInputReferral.gone()
            binding.prgLoadingInputReferral.visible()
        }, onComplete = {
            binding.prgLoadingInputReferral.gone()
        }, onSuccess = { response, _, _ ->
            if (response.status == 1) {
                binding.tvTitleInputReferral.visible()
                binding.layoutInputReferral.visible()
            } else {
                binding.tvTitleInputReferral.gone()
                binding.layoutInputReferral.gone()
            }
        }, onError = { _, _, errorData ->
            toast(errorData.message)
        })

    }

    /**
     * Ends the loading state and re-enables the field. isShowError false is used when a dialog
     * already tells the user what happened.
     */
    private fun setErrorSendReferralCode(message: String, isShowError: Boolean = true) {
        binding.edtReferralCode.enableView(true)
        binding.btnConfirm.hideLoading()
        if (isShowError) {
            setErrorReferralCode(true, message)
        }
    }


    /**
     * The success text is formatted with the inviter and shown in place of the input-related
     * views, which are hidden. After this call the input section cannot be used again on this
     * screen.
     */
    private fun inputReferralSuccess(userInvite: String) {
        binding.apply {
            tvInputReferralSuccess.text =
                String.format(getString(R.string.input_referral_success), userInvite)
            tvTitleInputReferral.visibility = View.GONE
            tvInputReferralSuccess.visibility = View.VISIBLE
            layoutInputReferral.visibility = View.GONE
            layoutNote.visibility = View.GONE
        }
    }

    /**
     * The layout listener and observer are attached on every resume and the listener is removed on
     * stop, so height callbacks arrive only while the screen is visible. Exceptions are swallowed.
     */
    override fun onResume() {
        super.onResume()
        try {
            keyboardHeightProvider?.addOnGlobalLayoutListener()
            keyboardHeightProvider?.setKeyboardHeightObserver(this)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            keyboardHeightProvider?.removeOnGlobalLayoutListener()
        } catch (e: Exception) {
        }
    }

    /**
     * Closes the provider and restores the previous screen ID. It also forces the activity window
     * to keep the keyboard hidden and not resize for it.
     */
    override fun onDestroy() {
        keyboardHeightProvider?.close()
        hideKeyboard()
        binding.edtReferralCode.clearFocus()
        ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onDestroy()
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        try {
            if (height > 0) {
                // A positive height, e.g. 800, animates layoutContent's bottom margin to 800. Once
                // the animation ends, the scroll view moves to tvTitleTop.
                AdditiveAnimator.animate(binding.layoutContent).bottomMargin(height)
                    .addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.scrollView.smoothScrollTo(binding.tvTitleTop)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    }).start()
            } else {
                // A height of zero or less animates the margin back to 0 without scrolling.
                AdditiveAnimator.animate(binding.layoutContent).bottomMargin(0).start()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * check exists code referral for number phone
     */
    private fun callApiCheckCode(referralCode: String) {
        // The stripped code is sent as phoneInvite, for example "0912345678" from the input "09
        // 123 45678".
        val bodyData = DataAccountReferralGetCodePostAPI()
        bodyData.phoneInvite = referralCode
        postAccountReferralGetCodeVM.callAPI(bodyData)
    }

    /**
     * check exists code referral
     */
    private fun handleReferralCode() {
        // Only plain spaces are removed. If nothing is left, the click does nothing and no request
        // or tracking happens. The config is fetched again on each confirm, so a referral feature
        // switched off since the screen opened blocks the submission.
        referralCode = binding.edtReferralCode.text.toString().replace(whiteSpace, emptyString)
        if (referralCode.isNotEmpty()) {
            hideKeyboard()
            TrackingAppManager.referFriend.addTrackingClickConfirm(referralCode)
            getAllAppConfigVM.callAPI(
                DataAppConfigPostAPI().apply {
                    version = "3.10.7"
                    platform = "android"
                })
        }
    }

    /**
     * Copies whatever text the views show at click time, so if account info never loaded, the
     * copied value is the layout's default text.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCopyReferralLink -> {
                requireActivity().setClipBoard(
                    binding.tvReferralLink.text.toString(),
                    getString(R.string.copy_the_referral_link_successfully)
                )
            }

            R.id.tvCopyReferralCode -> {
                requireActivity().setClipBoard(
                    binding.tvMyReferralCode.text.toString(),
                    getString(R.string.copy_the_referral_code_successfully)
                )
            }

            R.id.layoutContent -> hideKeyboard()
        }
    }

    /**
     * Creates the fragment without arguments, since all of its data comes from the requests made
     * in initValue.
     */
    companion object {
        @JvmStatic
        fun newInstance() = ReferFriendsFragment()
    }
}
