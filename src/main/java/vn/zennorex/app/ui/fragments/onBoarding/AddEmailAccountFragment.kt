/*
 * Collects an email address during onboarding, checks it locally, and asks the server through
 * PostAccountEmailVerifyVM to verify it before moving to the verification screen. Typing changes
 * the field font, enables or disables the continue button and clears any shown error. A click on
 * the continue button validates the text and, when the device is online, sends the email with the
 * stored account token. The view model's response LiveData then drives the loading state, the
 * error label and navigation. The caller's navigation arguments, fromScreen and type, are passed
 * on to the verification screen together with the email.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.AddEmailAccountFragmentDirections
import vn.zennorex.app.lite.model.SocialArg
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataAccountEmailVerifyPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult.NetworkStatus
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.utils.showKeyboard
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountEmailVerifyVM
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentAddEmailAccountBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.utils.isEmailValid

class AddEmailAccountFragment : BaseFragment<FragmentAddEmailAccountBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance(): AddEmailAccountFragment {
            val fragment =
                AddEmailAccountFragment()
            return fragment
        }
    }

    /**
     * Both delegates resolve lazily: the view model comes through Koin, and the arguments are read
     * from the fragment's bundle by AddEmailAccountFragmentArgs.fromBundle on first access.
     */
    private val postAccountEmailVerifyVM: PostAccountEmailVerifyVM by viewModel()
    private val args: AddEmailAccountFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddEmailAccountBinding
        get() = FragmentAddEmailAccountBinding::inflate

    /**
     * Order matters: init installs the text watcher and sets up the button before initAPI
     * subscribes to responses and initListenerViews wires the click.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initAPI()
        initListenerViews()
    }

    private fun init() {
        listenerEdittextEmail()
        binding.btnContinue.setTextButton(getString(R.string.next2))
        // The button starts disabled because the field starts empty; afterTextChanged enables it
        // once any text is typed.
        binding.btnContinue.disableButton()
        showKeyboard(binding.edtEmail)
    }

    private fun initAPI() {
        // Emissions are acted on only while the view lifecycle is RESUMED; a response that arrives
        // in any other state is ignored by this callback.
        postAccountEmailVerifyVM.response.observe(viewLifecycleOwner, Observer {
            val state = viewLifecycleOwner.lifecycle.currentState
            if (state == Lifecycle.State.RESUMED) {
                when (it.status) {
                    NetworkStatus.SUCCESS -> {
                        // getResponse gets two callbacks: the first moves on to the verification
                        // screen, and the second shows the generic error message under the field.
                        it.getResponse({
                            switchToVerifyEmailAccount()
                        },
                            {
                                setErrorEmail(true, message = getString(R.string.message_error))
                            }
                        )
                        // Whatever the outcome, the field is re-enabled and the button leaves its
                        // loading state.
                        enableView(enable = true, isShowLoading = false)
                    }
                    NetworkStatus.LOADING -> {
                        // Clearing the error first keeps an old message from showing beside the
                        // loading indicator.
                        setErrorEmail(false)
                        enableView(enable = false, isShowLoading = true)
                    }
                    NetworkStatus.ERROR -> {
                        // Error 1033: go on to verification using the server's resend delay
                        if (it.errorData.errorCode == 1033) {
                            toast(it.message)
                            switchToVerifyEmailAccount(it.errorData.ttlResend)
                        } else {
                            setErrorEmail(true, message = it.message)
                        }
                        enableView(enable = true, isShowLoading = false)
                    }
                }
            }
        })
    }

    /**
     * Reads the email straight from the field, so the field must still hold the text that was
     * sent. The success path relies on the default ttlResend of 60, while the 1033 error path
     * passes the value from errorData.
     */
    fun switchToVerifyEmailAccount(ttlResend: Int = 60) {
        val email = binding.edtEmail.text.toString()
        // The newer verification screen's arguments: the social type travels in socialArg.
        val action =
            AddEmailAccountFragmentDirections.actionAddEmailAccountFragmentToVerifyEmailAccountFragment(
                email = email,
                fromScreenAction = args.fromScreen,
                socialArg = SocialArg(hashMapOf("type" to args.type)),
                phoneParam = "",
                ttlResend = ttlResend,
                fromScreen = args.fromScreen
            )
        navController.navigate(action)
    }

    /**
     * Disabling the field also stops repeat requests, because onClick only calls the API while
     * edtEmail is enabled.
     */
    fun enableView(enable: Boolean, isShowLoading: Boolean) {
        binding.edtEmail.isEnabled = enable
        binding.btnContinue.run { if (isShowLoading) showLoading() else hideLoading() }

    }

    private fun initListenerViews() {
        // The custom button's handler is routed through onClick so that every click goes through
        // the same validation.
        binding.btnContinue.setOnClickButton { onClick(binding.btnContinue) }
    }

    private fun listenerEdittextEmail() {
        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // The field shows a bold font while it holds text and a regular font when it
                    // is empty.
                    if ((s?.length ?: 0) != 0) {
                        FontUtils.applyBold(context, binding.edtEmail)
                    } else {
                        FontUtils.applyRegular(context, binding.edtEmail)
                    }
                } catch (e: java.lang.Exception) {
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables the button, and the address format is checked only on
                // click; every edit also hides the error.
                if (s?.length ?: 0 >= 1) {
                    binding.btnContinue.enableButton()
                } else {
                    binding.btnContinue.disableButton()
                }
                setErrorEmail(false)
            }
        })
    }

    /**
     * The message is replaced even when hiding, so the default empty string clears it. INVISIBLE
     * keeps the label's space, so the layout does not shift when the error appears.
     */
    fun setErrorEmail(isError: Boolean, message: String = "") {
        binding.tvEmailInvalid.text = message
        if (isError) {
            binding.tvEmailInvalid.visibility = View.VISIBLE
            binding.tilEmail.setBoxStrokeColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorTextError
                )
            )
        } else {
            binding.tvEmailInvalid.visibility = View.INVISIBLE
            binding.tilEmail.setBoxStrokeColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_input_box_stroke
                )
            )
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // An empty field does nothing. Text that fails isEmailValid, or any text while a
            // pending request has disabled the field, shows email_not_valid. A valid address with
            // no connection only shows a toast.
            R.id.main, R.id.btnContinue -> {
                val email = binding.edtEmail.text.toString()
                if (email.isNotEmpty()) {
                    if (email.isEmailValid() && binding.edtEmail.isEnabled) {
                        if (NetworkUtils.isNetworkConnected()) {
                            hideKeyboard()
                            // The request carries the stored account token together with the
                            // email.
                            val input = DataAccountEmailVerifyPostAPI()
                            input.accessToken = AccountManager.getAFilmToken(context)
                            input.email = email
                            postAccountEmailVerifyVM.callAPI(input)
                        } else {
                            toast(getString(R.string.lost_internet_connection_please_check_again))
                        }
                    } else {
                        setErrorEmail(true, getString(R.string.email_not_valid))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
    }

    override fun onStop() {
        // Focus is cleared and the keyboard hidden before super.onStop runs.
        binding.edtEmail.clearFocus()
        hideKeyboard()
        super.onStop()
    }
}
