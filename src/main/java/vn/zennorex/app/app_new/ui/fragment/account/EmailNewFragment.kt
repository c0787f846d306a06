/*
 * Lets the user set or confirm the account email. Setup injects dependencies, shows the keyboard,
 * registers observers on three view models and then fetches account info to prefill the field.
 * Continue validates the input. If it matches the confirmed email, a remove-pending request is
 * sent; otherwise an account update is sent. On success both paths store the field text under
 * KEY_EMAIL in sfUtils and navigate up. Every observer acts only while the view lifecycle is
 * RESUMED, so responses delivered in any other state are dropped.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataRemovePendingEmailPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateAccountPostAPI
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.account.PostRemovePendingEmailVM
import vn.zennorex.app.app_new.ui.view_model.account.PostUpdateAccountVM
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.showSnackBar
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentEmailNewBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.showKeyboard
import vn.zennorex.app.utils.isEmailValid

class EmailNewFragment : BaseFragment<FragmentEmailNewBinding>(), View.OnClickListener {
  /**
   * Set true in onDestroy and back to false in onResume. The update success handler reads it to
   * skip saving, the snackbar and navigation once the fragment is destroyed.
   */
  private var isDestroy = false
  private val postUpdateAccountVM: PostUpdateAccountVM by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<PostUpdateAccountVM>()
  }
  private val postRemovePendingEmailVM: PostRemovePendingEmailVM by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<PostRemovePendingEmailVM>()
  }
  private val getAccountInfoVM: GetAccountInfoVM by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<GetAccountInfoVM>()
  }

  /**
   * Confirmed email from the last account-info response. It stays empty until that response
   * arrives, or if the account has no email. onClick compares the input against it to choose
   * between removing the pending email and updating.
   */
  private var emailActive = ""

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEmailNewBinding
    get() = FragmentEmailNewBinding::inflate

  /**
   * The observers in initAPI are registered before callAPI sends the account-info request that
   * they handle.
   */
  override fun initValue(view: View, savedInstanceState: Bundle?) {
    AndroidSupportInjection.inject(this)
    init()
    initAPI()
    initEvent()
    setEventViews()
    callAPI()
  }

  private fun callAPI() {
    getAccountInfoVM.callAPI(DataAccountInfoPostAPI().apply {
      accessToken = AccountManager.getAFilmToken(context)
    })
  }

  // Resource status codes: 90 = success, 91 = loading, 92 = error
  private fun initAPI() {
    getAccountInfoVM.response.observe(viewLifecycleOwner, { resourceResponse ->
      if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
        when (resourceResponse.status) {
          90 -> {
            resourceResponse.data?.let {
              // A pending email takes priority for display, but emailActive always becomes the
              // confirmed email. Example: pendingEmail "a@x", email "b@x" puts "a@x" in the field
              // and sets emailActive to "b@x". Pressing Continue unchanged then sends an update
              // for "a@x", while typing "b@x" sends a remove-pending request.
              emailActive = when {
                it.pendingEmail.isNotEmpty() -> {
                  binding.edtEmail.setText(it.pendingEmail)
                  // Puts the cursor after the prefilled text.
                  binding.edtEmail.setSelection(it.pendingEmail.length)
                  it.email
                }
                it.email.isNotEmpty() -> {
                  binding.edtEmail.setText(it.email)
                  binding.edtEmail.setSelection(it.email.length)
                  it.email
                }
                else -> {
                  ""
                }
              }
            }
          }
          92 -> {
            toast(resourceResponse.message.checkNull())
          }
        }
      }
    })

    postRemovePendingEmailVM.response.observe(viewLifecycleOwner, { resource ->
      if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
        when (resource.status) {
          // A successful removal saves the field text, which here equals emailActive, then leaves
          // the screen.
          90 -> {
            saveEmail()
            findNavController().navigateUp()
          }
          92 -> {
            toast(resource.message.checkNull())
          }
        }
      }
    })

    postUpdateAccountVM.response.observe(viewLifecycleOwner, { resource ->
      if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
        when (resource.status) {
          90 -> {
            // Saving, the snackbar and navigation are skipped after onDestroy, but the progress
            // bar is still hidden below.
            if (!isDestroy) {
              saveEmail()
              activity?.showSnackBar(
                  getString(R.string.verify_email, binding.edtEmail.text.toString()))
              // Navigates up only while emailFragment is the current destination, so nothing
              // happens if the user has already moved elsewhere.
              if (findNavController().currentDestination?.id == R.id.emailFragment) {
                findNavController().navigateUp()
              }
            }
            binding.pcbEmail.visibility = View.GONE
          }
          91 -> {
            binding.pcbEmail.visibility = View.VISIBLE
          }
          92 -> {
            binding.pcbEmail.visibility = View.GONE
            toast(resource.message.checkNull())
          }
        }
      }
    })
  }

  private fun init() {
    showKeyboard(binding.edtEmail)
    ins_view_listing("email", "")
  }

  private fun initEvent() {
    binding.edtEmail.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // The clear icon is visible exactly when the field has text.
        if (binding.edtEmail.length() > 0) {
          binding.imvClear.visibility = View.VISIBLE
        }
        else {
          binding.imvClear.visibility = View.GONE
        }
      }

      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
        // Only the button's look changes here; onClick runs the same validation whatever the
        // background.
        if (isEmailValid(s.toString())) {
          binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_blue)
        }
        else {
          binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_grey)
        }
      }

    })
  }

  private fun setEventViews() {
    binding.btnContinue.setOnClickListener(this)
    binding.imvClear.setOnClickListener(this)
  }

  private fun saveEmail() {
    // Stores the current field text rather than emailActive.
    sfUtils.putString("KEY_EMAIL", binding.edtEmail.text?.toString())
  }

  /**
   * Runs unit only for non-empty, well-formed input. Empty input and invalid format each show
   * their own snackbar, and nothing is sent.
   */
  private inline fun validateEmail(
    inputEmail: String,
    unit: () -> Unit
  ) {
    if (inputEmail.isEmpty()) {
      activity?.showSnackBar(getString(R.string.input_email))
    }
    else if (!isEmailValid(inputEmail)) {
      activity?.showSnackBar(getString(R.string.format_email))
    }
    else {
      unit.invoke()
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.btnContinue -> {
        val inputEmail = binding.edtEmail.text.toString()
        validateEmail(inputEmail) {
          hideKeyboard(activity)
          // Matching the confirmed email means the user is keeping it, so only the pending one is
          // cleared. No progress bar is shown on this path, unlike the update path.
          if (inputEmail == emailActive) {
            postRemovePendingEmailVM.callAPI(DataRemovePendingEmailPostAPI().apply {
              accessToken = AccountManager.getAFilmToken(context)
              pendingEmail = "false"
            })
          }
          else {
            binding.pcbEmail.visibility = View.VISIBLE
            postUpdateAccountVM.callAPI(DataUpdateAccountPostAPI().apply {
              accessToken = AccountManager.getAFilmToken(context)
              email = inputEmail
            })
          }
        }
      }
      R.id.imvClear -> {
        // Clearing the text also fires the watcher, which hides the icon; the next line sets the
        // same state directly.
        binding.edtEmail.text.clear()
        binding.imvClear.visibility = View.GONE
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Re-arms the update success handler when the fragment returns to the foreground.
    isDestroy = false
  }

  override fun onDestroy() {
    super.onDestroy()
    isDestroy = true
  }

  interface OnFragmentInteractionListener {
    fun onFragmentInteraction(uri: Uri)
  }

}
