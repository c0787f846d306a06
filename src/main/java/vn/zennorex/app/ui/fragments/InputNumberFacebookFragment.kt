/*
 * Lets a user who signed in through Facebook enter a phone number. The number is checked locally
 * first, then sent with the Facebook token to SignViewModel for a server check. The fragment's
 * arguments supply the email, which is shown on screen, and the token. Each valid click observes
 * codeCheckFacebookVerify. A 400 code also observes inputNumberFacebookModel, whose errorSocial
 * value picks a snackbar, a dialog toward the password screen, or a dialog that reopens this
 * screen. Any other code goes straight to the password screen with checkExist true.
 */
package vn.zennorex.app.ui.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import vn.zennorex.app.R
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.databinding.FragmentInputNumberFacebookBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.showKeyboard

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class InputNumberFacebookFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SignViewModel
    lateinit var binding: FragmentInputNumberFacebookBinding
    lateinit var email: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        // Injection must run before the next line reads the lateinit viewModelFactory, or that
        // read throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInputNumberFacebookBinding.inflate(inflater)

        val numberPhone = binding.edtNumberPhone
        showKeyboard(numberPhone)

        // The button turns grey while the text is under 10 characters and blue at exactly 10.
        // Above 10 neither branch runs, so it keeps its last background. For example, 9 characters
        // gives grey, 10 gives blue, and 11 stays blue.
        binding.edtNumberPhone.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
               if (binding.edtNumberPhone.text.toString().length < 10){
                   binding.btnCheckNumberPhone.setBackgroundResource(R.drawable.btn_sign_grey)
               }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.edtNumberPhone.text.toString().length == 10){
                    binding.btnCheckNumberPhone.setBackgroundResource(R.drawable.btn_sign_blue)
                }
            }

        })

        // The same email and token are passed back whenever a dialog reopens this screen, so the
        // label survives that navigation.
        email = arguments?.getString("email").toString()
        binding.txtEmail.text = email
        if (email.isEmpty()){
            binding.txtEmail.visibility = View.GONE
        }
        // checkexist becomes checkExist for the password screen. It is false after a 400 reply
        // with errorSocial 1 that the user accepts, and true for any non-400 code.
        var checkexist = false
        // awaitingCheck lives across clicks. It is false while an observer is being registered, so
        // a value LiveData replays on registration from an earlier check is dropped. That leaves
        // only a later emission to be handled, once per click.
        var awaitingCheck = false
        binding.btnCheckNumberPhone.setOnClickListener{
            hideKeyboard(activity)
            val number_phone = binding.edtNumberPhone.text.toString()
            val tokenFb = arguments?.getString("tokenFb").toString()
            val dataCheck = hashMapOf<String, String>(
                    "token" to tokenFb,
                    "type" to "facebook",
                    "linkSocial" to "1",
                    "phone" to number_phone
            )
            // One builder per click is shared by both dialog branches below.
            val builder = AlertDialog.Builder(requireActivity())
            // Only exactly ten characters starting with '0' pass, for example "0912345678". Both
            // "912345678" and "1912345678" fall to the wrong-number snackbar.
            if (number_phone.isNotEmpty() && number_phone.length == 10 && number_phone[0].toString() == "0") {
                val token = AccountManager.getXFilmToken(context)
                awaitingCheck = false
                // Clearing the previous click's observers stops repeated clicks from stacking
                // handlers that would navigate or open dialogs more than once.
                viewModel.codeCheckFacebookVerify.removeObservers(viewLifecycleOwner)
                viewModel.inputNumberFacebookModel.removeObservers(viewLifecycleOwner)
                viewModel.checkFacebookVerify(dataCheck, token)
                binding.pcb.visibility = View.VISIBLE
                // Registered after the request starts. On registration, LiveData replays any value
                // it already holds, and awaitingCheck being false makes this handler skip it.
                viewModel.codeCheckFacebookVerify.observe(viewLifecycleOwner, Observer { code_check_verify ->
                    if (!awaitingCheck) return@Observer
                    awaitingCheck = false
                    when(code_check_verify){
                        400-> {
                            // This inner observer is added on each 400 reply and cleared again by
                            // the removal at the start of the next valid click.
                            viewModel.inputNumberFacebookModel.observe(viewLifecycleOwner, Observer { model ->
                                if (model?.errorSocial == null) {
                                    try {
                                        binding.pcb.visibility = View.GONE
                                        Snackbar.make(binding.root, model.message.toString(), Snackbar.LENGTH_LONG).show()
                                    } catch (ex: Exception){
                                        // ignored
                                    }
                                } else {
                                    // errorSocial 1 asks the user to confirm. Agreeing opens the
                                    // password screen with checkExist false. Declining reopens
                                    // this screen with the same email and token.
                                    if (model.errorSocial == 1) {
                                        binding.pcb.visibility = View.GONE
                                        builder.setMessage(model.message)
                                            .setPositiveButton(R.string.agree) { dialog, _ ->
                                                checkexist = false
                                                dialog.dismiss()
                                                findNavController().navigate(R.id.action_inputNumberFacebookFragment_to_inputPasswordsFacebookFragment,
                                                    bundleOf("checkExist" to checkexist, "numberPhone" to number_phone, "tokenFb" to tokenFb))
                                            }
                                            .setNegativeButton(R.string.no) { dialog, id ->
                                                findNavController().navigate(R.id.action_inputNumberFacebookFragment_self,
                                                    bundleOf("email" to email, "tokenFb" to tokenFb))
                                            }
                                        // Create the AlertDialog object and show it
                                        builder.create().show()
                                        }

                                       // errorSocial 2 or 3 gets a single-button dialog that only
                                       // reopens this screen. Any other errorSocial value produces
                                       // no reaction.
                                       if (model.errorSocial == 2 || model.errorSocial == 3) {
                                           builder.setMessage(model.message)
                                               .setPositiveButton(R.string.agree) { dialog, id ->
                                                   findNavController().navigate(R.id.action_inputNumberFacebookFragment_self,
                                                       bundleOf("email" to email, "tokenFb" to tokenFb))
                                               }
                                           // Create the AlertDialog object and show it
                                           builder.create().show()
                                       }
                                }
                            })
                        }
                        else -> {
                            // Any code other than 400 is treated as the number being accepted, and
                            // the user moves to the password screen with checkExist true.
                            checkexist = true
                            findNavController().navigate(R.id.action_inputNumberFacebookFragment_to_inputPasswordsFacebookFragment,
                                bundleOf("checkExist" to checkexist, "numberPhone" to number_phone, "tokenFb" to tokenFb))
                        }
                    }
                })
                // Set only after registration so the next emission from checkFacebookVerify is the
                // one handled.
                awaitingCheck = true
            }
            else{
                Snackbar.make(binding.root, R.string.wrong_numberphone, Snackbar.LENGTH_LONG).show()
            }
        }

        binding.txtPolicy.setOnClickListener {
            Utilities.openUrl(
                activity,
                "https://streaming.example/about-us/dieu-khoan-su-dung-mobile")
        }
        return binding.root
    }

    /**
     * newInstance fills only param1 and param2, which onCreate reads back. The email and tokenFb
     * this screen uses arrive through the navigation bundles instead.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                InputNumberFacebookFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }
}
