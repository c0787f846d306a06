/*
 * Runs the phone-number check step of sign-in. The user types a number, and the button turns blue
 * at ten characters and grey below ten. A tap with at least ten characters sends the number to
 * SignViewModel.checkPhone. The fragment then waits for one messageCheckPhone answer and navigates
 * to OTP entry or to sign-in, passing the number along. Values emitted by xFimgToken are stored
 * through the injected preference component. The host activity must be a SignActivity, because
 * onCreate casts its context to it.
 */
package vn.zennorex.app.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.skydoves.preferenceroom.InjectPreference

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import vn.zennorex.app.R
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.databinding.FragmentPhoneCheckBinding
import vn.zennorex.app.di.component.PreferenceComponent_UserProfileComponent
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.ui.activities.SignActivity

/**
 * A simple [Fragment] subclass.
 * Use the [PhoneVerifyFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PhoneVerifyFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var binding: FragmentPhoneCheckBinding
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SignViewModel
    private var navController: NavController? = null
    @InjectPreference
    lateinit var token: PreferenceComponent_UserProfileComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param2 = it.getString("param2")
        }

        // Injection must come first, because the lateinit viewModelFactory is read in the next
        // statement.
        AndroidSupportInjection.inject(this)

        viewModel = ViewModelProvider(
                this, viewModelFactory
        ).get(SignViewModel::class.java)
        val componentProfile = PreferenceComponent_UserProfileComponent.getInstance()
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // SignActivity. The same component instance is then kept in token for later writes.
        componentProfile.inject(context as SignActivity)
        token = componentProfile
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPhoneCheckBinding.inflate(inflater)
        binding.edtNumberPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The blue state is set only at exactly ten characters. At eleven or more the
            // background stays as it was, for example blue after typing through ten.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.edtNumberPhone.text.toString().length==10){
                    binding.btnCheckNumberPhone.setBackgroundResource(R.drawable.btn_sign_blue)
                }

            }

            // Going from 10 characters back to 9 turns the button grey again. Together with
            // onTextChanged, this means only the length decides the button's colour.
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtNumberPhone.text.toString().length<10){
                    binding.btnCheckNumberPhone.setBackgroundResource(R.drawable.btn_sign_grey)
                }

            }
        })
        // Tied to viewLifecycleOwner, so storing stops when the view is destroyed, while the view
        // model may outlive it.
        viewModel.xFimgToken.observe(viewLifecycleOwner, Observer {
            token.Key_userinfo().putXtokenFunction(it)

        })
        binding.btnCheckNumberPhone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                checkPhoneNumber()
            }
        })

        binding.txtConnectSocial.setOnClickListener{
            findNavController().navigate(R.id.action_phoneCheckFragment_to_connectSocialFragment)

        }
        return binding.root
    }

    /**
     * Validates only by length, so any entry of ten or more characters counts as valid. An entry
     * of 9 characters just shows the invalid-number message and sends no request.
     */
    private fun checkPhoneNumber() {
        var numberPhone = binding.edtNumberPhone.text.toString()
        if (numberPhone.length < 10) {
            binding.txtInvalidPhoneNumber.visibility = View.VISIBLE
            return
        } else {

            var xFilmToken = AccountManager.getXFilmToken(context)
            // The request starts before the observer is attached. Because LiveData delivers its
            // latest value to a new observer, an answer that is already held also triggers
            // navigation.
            viewModel.checkPhone(xFilmToken, numberPhone)
            // Both destinations receive the same bundle, with the typed number and isPhoneCheck
            // set to false.
            val bundle = bundleOf("numberPhone" to numberPhone, "isPhoneCheck" to false)
            // The previous observer is replaced on every valid tap and removes itself at the first
            // answer, so taps before an answer navigate once.
            viewModel.messageCheckPhone.removeObservers(viewLifecycleOwner)
            viewModel.messageCheckPhone.observe(viewLifecycleOwner, Observer {
                viewModel.messageCheckPhone.removeObservers(viewLifecycleOwner)
                // Only an exact match with this literal leads to OTP entry. Any other message,
                // including an empty or unexpected one, leads to the sign-in screen.
                if (it == "Chưa đăng ký") {

                    findNavController().navigate(R.id.action_phoneCheckFragment_to_otpFragment, bundle)
                } else {
                    findNavController().navigate(R.id.action_phoneCheckFragment_to_signInFragment, bundle)

                }
            })

        }


    }

    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Callback for interaction events from this fragment.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param numberPhone Phone number.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PhoneVerifyFragment.
         */
        @JvmStatic
        fun newInstance(numberPhone: String, param2: String) =
                PhoneVerifyFragment().apply {
                    arguments = Bundle().apply {
                        // The number is stored under the key "param1", while onCreate reads only
                        // "param2" from the arguments.
                        putString("param1", numberPhone)
                        putString("param2", param2)
                    }
                }
    }
}
