/*
 * Lets the user edit their account's full name. When the view is created, it asks GetAccountInfoVM
 * for the current account and fills the name field with the returned fullName. Tapping Continue
 * sends the field's text through PostUpdateFullNameAccountVM. On success it hides the keyboard,
 * stores the text locally and navigates back. A text watcher keeps the Continue background and the
 * clear icon in step with the field's contents.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.data_api.DataUpdateAccountPostAPI
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.account.PostUpdateFullNameAccountVM
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.showKeyboard

class NameNewFragment : vn.zennorex.app.app_new.core.BaseFragment<vn.zennorex.app.databinding.FragmentNameNewBinding>(),
        View.OnClickListener {
    private val postUpdateFullNameAccountVM: PostUpdateFullNameAccountVM by viewModel()
    /**
     * get thông tin account
     * **/
    private val getAccountInfoVM: GetAccountInfoVM by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> vn.zennorex.app.databinding.FragmentNameNewBinding get() =
            vn.zennorex.app.databinding.FragmentNameNewBinding::inflate

    /**
     * Observers are registered in initAPI before callAPI fires the request, so the account-info
     * result has an observer waiting. Injection runs first, before any other setup.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        init()
        initAPI()
        setEventViews()
        initEvent()
        callAPI()
    }

    private fun callAPI() {
        val dataPostAPI = vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI()
        // The same token lookup is used for the update request in onClick.
        dataPostAPI.accessToken = AccountManager.getAFilmToken(context)
        getAccountInfoVM.callAPI(dataPostAPI)
    }

    private fun init() {
        showKeyboard(binding.edtName)
        ins_view_listing("name", "")
    }

    private fun initAPI() {
        // status 90: success, 92: error
        getAccountInfoVM.response.observe(viewLifecycleOwner, Observer {
            // A result that arrives while the view is not RESUMED is dropped by this check. It is
            // not kept for later.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (it.status) {
                    90 -> {
                        it.data?.let { response ->
                            binding.edtName.setText(response.fullName)
                            // Moves the cursor to the end of the pre-filled name, e.g. after a
                            // 10-character name the cursor sits at index 10.
                            binding.edtName.setSelection(response.fullName.length)
                        }
                    }

                    92 -> {
                        toast(it.message.checkNull())
                    }
                }
            }
        })
        postUpdateFullNameAccountVM.response.observe(viewLifecycleOwner, Observer {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (it.status) {
                    90 -> {
                        // getResponse takes two callbacks; the second one only shows the message
                        // as a toast.
                        it.getResponse({ response ->
                            hideKeyboard(activity)
                            // Saves the text currently in the field, not a value read from the
                            // server response, under "KEY_NAME_LOCAL".
                            sfUtils.putString("KEY_NAME_LOCAL", binding.edtName.text.toString())
                            findNavController().navigateUp()
                        }, {
                            toast(it.message.checkNull())
                        })
                    }

                    92 -> {
                        toast(it.message.checkNull())
                    }
                }
            }
        })
    }

    private fun initEvent() {
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.edtName.toString().length > 1) {
                    binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_blue)
                }
            }

            // Runs after every edit. Deleting the last character gives length 0, so the button
            // turns grey and the clear icon is hidden. Typing one character shows the icon again.
            override fun afterTextChanged(editable: Editable) {
                if (binding.edtName.text.toString().isEmpty()) {
                    binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_grey)
                }
                if (binding.edtName.length() > 0) {
                    binding.imvClear.visibility = View.VISIBLE
                } else {
                    binding.imvClear.visibility = View.GONE
                }
            }
        })
    }

    private fun setEventViews() {
        binding.btnContinue.setOnClickListener(this)
        binding.imvClear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnContinue -> {
                // The field's text is sent exactly as typed. The result comes back through the
                // observer set up in initAPI.
                val dataPostAPI = DataUpdateAccountPostAPI()
                dataPostAPI.accessToken = AccountManager.getAFilmToken(context)
                dataPostAPI.fullName = binding.edtName.text.toString()
                postUpdateFullNameAccountVM.callAPI(dataPostAPI)
            }
            R.id.imvClear -> {
                // Clearing the text also triggers afterTextChanged, which sets the grey background
                // and hides the icon.
                binding.edtName.text.clear()
                binding.imvClear.visibility = View.GONE
            }
        }
    }


}
