/*
 * Lets a signed-in user view and change the account email. When the view is created, it requests
 * account info and fills the field with the pending email if there is one, otherwise with the
 * current email. A text watcher shows the clear icon and tints the continue button while the user
 * types. Pressing continue asks the view model to remove the pending email when the input equals
 * the current email, and otherwise to update it. A 200 result code saves the text to preferences
 * and navigates up. A failed update shows the server message in a dialog.
 */
package vn.zennorex.app.ui.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import vn.zennorex.app.R
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.databinding.FragmentEmailBinding
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.isEmailValid
import vn.zennorex.app.utils.showKeyboard

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Top-level, so every instance of the fragment shares it. Each continue press assigns it before
 * any check runs.
 */
lateinit var email: String
/**
 * Top-level, so it outlives this fragment. It becomes true after a non-empty press and goes back
 * to false only when the format check fails.
 */
var isFlag = false

class EmailFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var viewModel: SignViewModel
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The confirmed address from settingAccount, or "" until that loads or when it is null.
     * Comparing the input with it chooses between removing the pending email and updating it.
     */
    internal var emailActive = ""
    lateinit var binding: FragmentEmailBinding
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Null until onResume sets it to false; onDestroy sets it to true. Result callbacks read it to
     * skip UI work once the fragment is destroyed.
     */
    var isDestroy: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // Injection has to come first, because the next statement reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(SignViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentEmailBinding.inflate(inflater)

        showKeyboard(binding.edtEmail)

        ins_view_listing("email", "")

        val TOKEN = AccountManager.getAFilmToken(context)
        viewModel.infoAccount(TOKEN)
        viewModel.settingAccount.observe(viewLifecycleOwner, Observer {
            // A pending email takes precedence in the field. For example, email a@x with
            // pendingEmail b@x shows b@x while emailActive stays a@x, so continuing unchanged
            // calls updateEmail, and typing a@x calls removePendingEmail.
            if (it?.pendingEmail != null) {
                binding.edtEmail.setText(it.pendingEmail)
                // Puts the cursor after the last character.
                binding.edtEmail.setSelection(it.pendingEmail.length)
                emailActive = "${it?.email?.let { it } ?: ""}"
            } else {
                emailActive = "${it?.email?.let { it } ?: ""}"
                it?.email?.let { email ->
                    binding.edtEmail.setText(email)
                    binding.edtEmail.setSelection(email.length)
                }
            }
        })
        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtEmail.length() > 0) {
                    binding.imvClear.visibility = View.VISIBLE
                } else {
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

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The tint only reflects validity; the click handler runs isEmailValid again on
                // its own.
                if (isEmailValid(s.toString())) {
                    binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_blue)
                } else {
                    binding.btnContinue.setBackgroundResource(R.drawable.btn_sign_grey)
                }
            }

        })
        binding.btnContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                email = binding.edtEmail.text.toString()
                // On the first press with text, isFlag becomes true and the same press goes on to
                // the format check. An empty field only shows the prompt.
                if (!isFlag) {
                    if (email.isEmpty()) {
                        Snackbar.make(binding.root, R.string.input_email, Snackbar.LENGTH_LONG)
                            .show()
                    } else {
                        isFlag = true
                    }

                }
                if (isFlag) {
                    if (isEmailValid(email)) {
                        activity.hideKeyboard()
                        // Going back to the confirmed address cancels the pending change instead
                        // of sending a new verification.
                        if (email == emailActive) {
                            val TOKEN = AccountManager.getAFilmToken(context)
                            viewModel.removePendingEmail(TOKEN)
                            viewModel.codeRemovePedingEmail.observe(viewLifecycleOwner, Observer {
                                // Only a 200 result saves and leaves; any other code, or null,
                                // does nothing.
                                if (it != null) {
                                    if (it == 200) {
                                        saveEmail()
                                        // Navigates only while the email destination is current,
                                        // so a late callback does not pop a different screen.
                                        if (findNavController().currentDestination?.id == R.id.emailFragment) {
                                            findNavController().navigateUp()
                                        }
                                    }

                                }
                            })
                        } else {
                            binding.pcbEmail.visibility = View.VISIBLE
                            val TOKEN = AccountManager.getAFilmToken(context)
                            viewModel.updateEmail(TOKEN, email)
                            // Clears earlier observers first, so repeated presses keep a single
                            // result handler.
                            viewModel.codeUpdateEmail.removeObservers(viewLifecycleOwner)
                            viewModel.codeUpdateEmail.observe(viewLifecycleOwner, Observer {
                                if (it == 200) {
                                    // After onDestroy the binding and nav controller are not
                                    // touched.
                                    if (!isDestroy!!) {
                                        saveEmail()
                                        Snackbar.make(
                                            binding.root, getString(R.string.verify_email, email), Snackbar.LENGTH_LONG
                                        ).show()
                                        if (findNavController().currentDestination?.id == R.id.emailFragment) {
                                            findNavController().navigateUp()
                                        }
                                    }

                                } else {
                                    if (!isDestroy!!) {
                                        // Hides the progress bar before the dialog waits for the
                                        // server message.
                                        binding.pcbEmail.visibility = View.GONE
                                        val builder = AlertDialog.Builder(requireActivity())
                                        // Each failure adds an observer that shows one dialog from
                                        // the builder and then removes itself.
                                        viewModel.messageUpdateMail.observe(viewLifecycleOwner
                                            , Observer { message ->
                                                builder.setMessage(message).setCancelable(false).setPositiveButton(
                                                    "OK",
                                                    DialogInterface.OnClickListener { dialog, id ->
                                                        try {
                                                            // Tapping OK shows the progress bar again and leaves
                                                            // the screen. Any exception from navigation is
                                                            // swallowed.
                                                            binding.pcbEmail.visibility = View.VISIBLE
                                                            if (findNavController().currentDestination?.id == R.id.emailFragment) {
                                                                findNavController().navigateUp()
                                                            }
                                                        } catch (e: Exception) {
                                                        }
                                                    })
                                                builder.create().show()
                                                viewModel.messageUpdateMail.removeObservers(viewLifecycleOwner)
                                            })
                                    }
                                }
                            })
                        }
                    } else {
                        // Resetting the flag makes the next press run the emptiness check again.
                        isFlag = false
                        Snackbar.make(binding.root, R.string.format_email, Snackbar.LENGTH_LONG)
                            .show()
                    }

                }
            }
        })

        binding.imvClear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.edtEmail.text.clear()
                binding.imvClear.visibility = View.GONE
            }
        })

        return binding.root
    }

    /**
     * Stores the field's current text, not the top-level email, under KEY_EMAIL. Any exception,
     * for example from a null context, is ignored.
     */
    internal fun saveEmail() {
        try {
            SFUtils(context).apply {
                putString("KEY_EMAIL", binding.edtEmail.text?.toString())
            }
        } catch (E: Exception) {
        }
    }

    fun onButtonPressed(uri: Uri) {
        // Does nothing while no listener is attached.
        listener?.onFragmentInteraction(uri)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the listener so the fragment no longer holds a reference to the detached host.
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EmailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Marks the fragment as alive for the result callbacks that check isDestroy.
        isDestroy = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, pending update callbacks skip their UI work.
        isDestroy = true
    }
}
