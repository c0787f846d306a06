/*
 * Shows the password step of sign-in for a phone number received in the fragment arguments. A tap
 * sends the password, the number and a token to the view model's loginAccount. The fragment then
 * observes messageCheckPassword: status 200 saves the number and moves to account settings, and
 * any other result shows the wrong-password text. A forgot-password link asks for a reset and
 * opens the OTP screen, and back returns to phone check.
 */
package vn.zennorex.app.ui.fragments

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import vn.zennorex.app.R
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.databinding.FragmentSignInBinding
import vn.zennorex.app.player.AccountManager

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SignInFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: FragmentSignInBinding
    lateinit var numberPhone: String
    lateinit var viewModel: SignViewModel
    /**
     * Set by a tap and cleared by the first status that follows it, so a status delivered without
     * a preceding tap is ignored.
     */
    private var awaitingSignIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Must run before the ViewModelProvider is built, because viewModelFactory is lateinit and
        // reading it uninjected throws.
        AndroidSupportInjection.inject(this)
        val viewModelProvider =
            ViewModelProvider(this, viewModelFactory)
        viewModel = viewModelProvider[SignViewModel::class.java]
        // Back press returns to the phone check screen
        val callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigate(R.id.action_signInFragment_to_phoneCheckFragment)
        }
        callback.isEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInBinding.inflate(inflater)

        binding.edtPasswords.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any edit turns the button blue. For example, deleting the last character first turns
            // it blue here, then afterTextChanged sees empty text and turns it grey.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnSignIn.setBackgroundResource(R.drawable.btn_sign_blue)
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.edtPasswords.text.isEmpty()) {
                    binding.btnSignIn.setBackgroundResource(R.drawable.btn_sign_grey)
                }
            }
        })

        // If the argument is absent, toString on null gives the text "null", which then is used as
        // the number.
        numberPhone = arguments?.getString("numberPhone").toString()
        binding.btnSignIn.setOnClickListener {
            val password = binding.edtPasswords.text.toString()
            val number = numberPhone
            val xtoken = AccountManager.getXFilmToken(context)
            // Set before the call, so a status delivered during loginAccount itself is still
            // accepted.
            awaitingSignIn = true
            viewModel.loginAccount(number, password, xtoken)
        }
        // Observed once per view; only a status that follows a tap is acted on, and only once.
        viewModel.messageCheckPassword.observe(viewLifecycleOwner) {
            if (!awaitingSignIn) return@observe
            awaitingSignIn = false
            // A null status or any value other than 200 counts as a failed sign-in.
            if (it != null && it.toInt() == 200) {
                saveNumberPhone()
                findNavController().navigate(R.id.action_signInFragment_to_settingAccountFragment)

            } else {
                binding.txtWrongPassword.visibility = View.VISIBLE
            }
        }
        binding.txtForgetPasswords.setOnClickListener {
            // The reset is requested before navigating, and the OTP screen receives the number
            // with the sign-in flag false.
            viewModel.forgetPassword(numberPhone)
            val bundle = bundleOf("numberPhone" to numberPhone, "isSginIn" to false)
            findNavController().navigate(
                R.id.action_signInFragment_to_otpFragment,
                bundle
            )
        }
        return binding.root
    }
    fun saveNumberPhone() {
        // Stored in a private preferences file. The value is read again from the arguments rather
        // than from numberPhone, and apply writes it asynchronously.
        val preferences =
            requireContext().getSharedPreferences("SHARED_PREFS_NUMBER_PHONE", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString("KEY_NUMBER_PHONE", arguments?.getString("numberPhone").toString())
        editor.apply()
    }


    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SignInFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
