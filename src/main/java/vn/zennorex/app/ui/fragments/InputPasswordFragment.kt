/*
 * Runs a phone sign-in screen that links a social login token to an account, picking one of two
 * flows from its arguments. When checkExist is true it joins four one-character boxes into a code
 * and registers the phone through SignViewModel. It then reveals a set-password panel whose submit
 * waits on token LiveData to save the tokens and create the password. Otherwise it logs in with an
 * existing password and connects the social login using a map built up front. Both success paths
 * zip the user-info and current-subscription requests, save each as JSON through SFUtils, and
 * finish the host activity with RESULT_OK. Results arrive only through LiveData observers
 * registered inside click handlers, while control() only recolors buttons and moves focus as text
 * changes.
 */
package vn.zennorex.app.ui.fragments

import android.app.Activity
import android.content.Intent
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
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.databinding.FragmentInputPasswordBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo
import javax.inject.Inject

class InputPasswordFragment : Fragment() {
    /**
     * Filled in onCreate from the "param1" and "param2" argument keys that newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...). It is created in onCreate, so
     * it exists before any handler wired in onCreateView can fire.
     */
    lateinit var viewModel: SignViewModel
    /**
     * Assigned in onCreateView before control() runs. Every watcher and click handler reads views
     * through it, so control() must not move above the inflate call.
     */
    lateinit var binding: FragmentInputPasswordBinding
    /**
     * Set only inside the Send handler, from the four OTP boxes. As a lateinit, reading it before
     * the first tap throws UninitializedPropertyAccessException.
     */
    lateinit var smsOTP: String

    /**
     * Supplied by AndroidSupportInjection.inject in onCreate. It must be set before
     * ViewModelProvider is built from it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Injection has to come first, because the next line reads the lateinit viewModelFactory
        // and would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentInputPasswordBinding.inflate(inflater)
        // Attaches the TextWatchers that recolor the buttons and move OTP focus. This needs
        // binding, which is inflated just above.
        control()
        // Bundle.getBoolean returns false for a missing key, so each flag is null only when
        // arguments itself is null.
        val checkMomo: Boolean? = arguments?.getBoolean("checkMomo")
        val checkExist: Boolean? = arguments?.getBoolean("checkExist")
        // The value comes from toString() on a nullable String, so an absent argument becomes the
        // four-letter text "null" rather than a Kotlin null.
        val numberPhone = arguments?.getString("numberPhone").toString()
        val tokenFb = arguments?.getString("tokenFb").toString()
        val transId = arguments?.getString("transId").toString()
        // Request map for the existing-password path, used only by connectSocial. The OTP path
        // builds its own map inside the Send handler.
        val map1 = HashMap<String, String>()
        map1["token"] = tokenFb
        // Example trace: checkMomo true gives {token, transId, type} and hides the password panel;
        // false gives {token, type}; null gives just {token} with no type key.
        if (checkMomo == true) {
            binding.ctlInputPassword.visibility = View.INVISIBLE
            map1["transId"] = transId
        }
        if (checkMomo == true) {
            map1["type"] = "momo"
        } else if (checkMomo == false) {
            map1["type"] = "facebook"
        }
        // Formats the otp_title string resource with the phone number taken from the arguments.
        binding.textOTP.text = resources.getString(R.string.otp_title, numberPhone)
        // checkExist true selects the code-and-new-password flow. Anything else, including null,
        // falls to the existing-password branch.
        if (checkExist == true) {
            binding.ctlOTP.visibility = View.VISIBLE
            binding.ctlInputPassword.visibility = View.INVISIBLE
            // Each tap rebuilds the code and map and sends a fresh registerPhoneSocial request.
            binding.btnSendOTP.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // Shown at the start of each request. It is hidden again by the failure
                    // branch, or by the success branch before the password panel appears.
                    binding.pcb.visibility = View.VISIBLE
                    val character1 = binding.edtOTP1.text.toString()
                    val character2 = binding.edtOTP2.text.toString()
                    val character3 = binding.edtOTP3.text.toString()
                    val character4 = binding.edtOTP4.text.toString()
                    // Plain concatenation of the boxes in order. For example "1","2","3","4" gives
                    // "1234", while an empty second box gives "134".
                    smsOTP = character1 + character2 + character3 + character4
                    // Shadows the outer map1 and adds phone and code. The token, transId and type
                    // rules match the outer map for the same checkMomo value.
                    val map1 = HashMap<String, String>()
                    map1["phone"] = numberPhone
                    map1["code"] = smsOTP
                    map1["token"] = tokenFb
                    if (checkMomo == true) {
                        map1["transId"] = transId
                    }
                    if (checkMomo == true) {
                        map1["type"] = "momo"
                    } else if (checkMomo == false) {
                        map1["type"] = "facebook"
                    }
                    if (binding.edtOTP1.text == null) {
                        if (binding.edtOTP2.text == null) {
                            if (binding.edtOTP3.text == null) {
                                if (binding.edtOTP4.text == null) {
                                    binding.pcb.visibility = View.INVISIBLE
                                    Snackbar.make(binding.root, R.string.type_miss_otp, Snackbar.LENGTH_LONG).show()
                                    return
                                }
                            }
                        }
                    }
                    // The token read from AccountManager is passed along with the map. The result
                    // comes back only through codeRegisterPhoneSocial.
                    val xToke = AccountManager.getXFilmToken(context)
                    viewModel.registerPhoneSocial(map1, xToke)
                    // Clearing observers before observing again keeps one observer on this
                    // LiveData per owner after repeated taps.
                    viewModel.codeRegisterPhoneSocial.removeObservers(viewLifecycleOwner)
                    viewModel.codeRegisterPhoneSocial.observe(viewLifecycleOwner, Observer {
                        // Only 200 moves on to the update-password step. A null or any other code
                        // hides the spinner and shows the server message.
                        if (it == null || it != 200) {
                            binding.pcb.visibility = View.INVISIBLE
                            // The message observer is registered only on failure and shows each
                            // messengeRegisterPhone value in a Snackbar.
                            viewModel.messengeRegisterPhone.removeObservers(viewLifecycleOwner)
                            viewModel.messengeRegisterPhone.observe(viewLifecycleOwner, Observer {
                                Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
                            })
                        } else {
                            // Swaps the OTP panel for the update-password panel and hides the pcb
                            // view, since the registration step has finished.
                            binding.ctlOTP.visibility = View.INVISIBLE
                            binding.pcb.visibility = View.INVISIBLE
                            binding.ctlUpdatePassword.visibility = View.VISIBLE
                            // This handler sends no request itself. It registers observers for
                            // rToken, aToken and codeCreatePassSocial, and createPasswords is
                            // called only when aToken delivers a value.
                            binding.btnUpdatePassword.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    viewModel.rToken.removeObservers(viewLifecycleOwner)
                                    viewModel.rToken.observe(viewLifecycleOwner, Observer<String> {
                                        // Stores each rToken value under the "x-fim-rtoken" key.
                                        SFUtils(context).putString("x-fim-rtoken", it)
                                    })
                                    viewModel.aToken.removeObservers(viewLifecycleOwner)
                                    viewModel.aToken.observe(viewLifecycleOwner, Observer<String> {
                                        val prefs = SFUtils(context)
                                        Timber.d("x-fim-atoken 2")
                                        prefs.putString("x-fim-atoken", it)
                                        // Stores the current time in milliseconds since the epoch
                                        // under "timeFirstLogin", next to the token just saved.
                                        prefs.putLong("timeFirstLogin", System.currentTimeMillis())
                                        // Uses the delivered token and the typed new password. Its
                                        // outcome arrives through codeCreatePassSocial, which is
                                        // observed below.
                                        viewModel.createPasswords(it, binding.edtUpdatePass.text.toString())
                                        binding.pcb.visibility = View.VISIBLE
                                    })
                                    viewModel.codeCreatePassSocial.removeObservers(viewLifecycleOwner)
                                    viewModel.codeCreatePassSocial.observe(viewLifecycleOwner, Observer<Int> {
                                        // Null or any code other than 200 hides the pcb view and
                                        // shows wrong_connect_social. Only 200 goes on to fetch
                                        // the profile.
                                        if (it == null || it != 200){
                                            binding.pcb.visibility = View.INVISIBLE
                                            Snackbar.make(binding.root, R.string.wrong_connect_social, Snackbar.LENGTH_LONG).show()
                                        }else{
                                            (Observable.zip(ApiUtils.createAccountService(context).getUserInfoRx(), ApiUtils.createBillingService(
                                                context
                                            ).getCurrentSubscriptionRx(), object : BiFunction<UserInfo, SubscriptionVO, String> {
                                                // Observable.zip waits for one item from each
                                                // request and calls this function once with the
                                                // pair. Because of subscribeOn(Schedulers.io()),
                                                // both network calls and these SFUtils writes run
                                                // off the main thread. The returned empty string is
                                                // ignored by the subscriber, and observeOn moves the
                                                // callbacks back to the main thread.
                                                override fun apply(userInfo: UserInfo, subscription: SubscriptionVO): String {
                                                    val sfUtils = SFUtils(context)
                                                    sfUtils.putString("key_userinfo", Gson().toJson(userInfo))
                                                    sfUtils.putString("key_user_subscription", Gson().toJson(subscription))
                                                    return ""
                                                }
                                            }).subscribeOn(Schedulers.io()))
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({
                                                    // Runs on the main thread after both values have
                                                    // been stored. It reports success, then closes the
                                                    // host activity with RESULT_OK.
                                                    Snackbar.make(binding.root, R.string.connect_social_success, Snackbar.LENGTH_LONG).show()
                                                    val intent = Intent()
                                                    intent.putExtra("loginstatus", "Some interesting data!")

                                                    // requireActivity throws IllegalStateException if
                                                    // the fragment is no longer attached when this
                                                    // callback runs.
                                                    requireActivity().setResult(Activity.RESULT_OK, intent)
                                                    requireActivity().finish()

                                                    //log Firebase
                                                    try {
                                                        // Analytics is logged after finish() has been
                                                        // requested. The empty catch means any exception
                                                        // here, including a null firebaseAnalytics hitting
                                                        // the !! check, is swallowed and does not reach the
                                                        // error consumer.
                                                        val bundle = Bundle()
                                                        bundle.putString(FirebaseAnalytics.Param.METHOD, "FaceBook")
                                                        HomeActivity.firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
                                                    } catch (e: Exception) {
                                                    }
                                                }) {
                                                    // Receives an error from either zipped request. It
                                                    // hides the pcb view and shows wrong_connect_social.
                                                    Timber.i("social")
                                                    binding.pcb.visibility = View.INVISIBLE
                                                    Snackbar.make(binding.root, R.string.wrong_connect_social, Snackbar.LENGTH_LONG).show()
                                                }
                                        }
                                    })
                                }
                            })
                        }
                    })
                }
            })
        } else {
            // Existing-password flow: the password panel stays visible and the OTP panels keep
            // their layout default.
            binding.ctlInputPassword.visibility = View.VISIBLE
            binding.btnConnect.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // The result comes back only through messageCheckPassword and
                    // messengeLoginAccount, which are observed right after the call.
                    viewModel.loginAccount(numberPhone, binding.edtPass.text.toString(), AccountManager.getXFilmToken(context))
                    viewModel.messageCheckPassword.removeObservers(viewLifecycleOwner)
                    viewModel.messageCheckPassword.observe(viewLifecycleOwner, Observer {
                        // Null or any non-200 result shows each messengeLoginAccount value in a
                        // Snackbar.
                        if (it == null || it != 200){
                            viewModel.messengeLoginAccount.removeObservers(viewLifecycleOwner)
                            viewModel.messengeLoginAccount.observe(viewLifecycleOwner, Observer {
                                Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
                            })
                        }else{
                            // On login success this observer waits for aToken. On its first value
                            // it removes itself and registers a replacement that saves each token
                            // and a "timeFirstLogin" timestamp to SFUtils. It then calls
                            // connectSocial with that token.
                            viewModel.aToken.observe(viewLifecycleOwner, Observer {
                                viewModel.aToken.removeObservers(viewLifecycleOwner)
                                viewModel.aToken.observe(viewLifecycleOwner, Observer<String> {
                                    val prefs = SFUtils(context)
                                    prefs.putString("x-fim-atoken", it)
                                    Timber.d("x-fim-atoken 3")
                                    prefs.putLong("timeFirstLogin", System.currentTimeMillis())
                                })
                                // Sends the token together with the map1 built when the view was
                                // created.
                                viewModel.connectSocial(it, map1)
                                viewModel.codeConnectSocial.removeObservers(viewLifecycleOwner)
                                viewModel.codeConnectSocial.observe(viewLifecycleOwner, Observer {
                                    Timber.i("code: "+it)
                                    // Null or any non-200 code shows each
                                    // messengeAccountSocialLink value in a Snackbar, and the
                                    // password panel stays visible.
                                    if( it == null || it != 200){
                                        viewModel.messengeAccountSocialLink.removeObservers(viewLifecycleOwner)
                                        viewModel.messengeAccountSocialLink.observe(viewLifecycleOwner, Observer {
                                            Timber.i(it.toString())
                                            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
                                        })
                                    }else{
                                        // Hides the password panel and shows the pcb view while
                                        // the profile and subscription are fetched.
                                        binding.ctlInputPassword.visibility = View.INVISIBLE
                                        binding.pcb.visibility = View.VISIBLE
                                        (Observable.zip(ApiUtils.createAccountService(context).getUserInfoRx(), ApiUtils.createBillingService(context).getCurrentSubscriptionRx(), object : BiFunction<UserInfo, SubscriptionVO, String> {
                                            // Same zip-and-store step as the OTP flow. Here
                                            // retry(5) resubscribes after an error, sending both
                                            // requests again up to five more times, so the error
                                            // consumer runs only if the sixth attempt also fails.
                                            override fun apply(userInfo: UserInfo, subscription: SubscriptionVO): String {
                                                val sfUtils = SFUtils(context)
                                                sfUtils.putString("key_userinfo", Gson().toJson(userInfo))
                                                sfUtils.putString("key_user_subscription", Gson().toJson(subscription))
                                                return ""
                                            }
                                        }).subscribeOn(Schedulers.io())).retry(5)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(Consumer {
                                                    // Reports success and closes the host activity with
                                                    // RESULT_OK. Unlike the OTP flow, no analytics event
                                                    // is logged on this path.
                                                    Snackbar.make(binding.root , R.string.connect_social_success, Snackbar.LENGTH_LONG).show()

                                                    val intent = Intent()
                                                    intent.putExtra("loginstatus", "Some interesting data!")
                                                    requireActivity().setResult(Activity.RESULT_OK, intent)
                                                    requireActivity().finish()

                                                } ,Consumer {
                                                    // Hides the pcb view and restores the password panel
                                                    // so the user can try again.
                                                    Timber.i("social")
                                                    binding.pcb.visibility = View.INVISIBLE
                                                    binding.ctlInputPassword.visibility = View.VISIBLE
                                                    Snackbar.make(binding.root, R.string.wrong_connect_social, Snackbar.LENGTH_LONG).show()
                                                })
                                    }
                                })
                            })
                        }
                    })
                }
            })
        }
        // The root view is returned with every listener already attached, so the flow chosen from
        // the arguments is fixed once for this view.
        return binding.root
    }

    /**
     * Recolors each submit button as its field changes and moves focus along the OTP boxes.
     * onTextChanged sets a button blue on any edit, and afterTextChanged, which runs later, sets
     * it grey if the field is now empty. For example, deleting the last character first turns the
     * button blue and then grey.
     */
    private fun control(){
        binding.edtUpdatePass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Checked after the edit is applied, so an emptied field leaves the button grey.
                if (binding.edtUpdatePass.text.length == 0) {
                    binding.btnUpdatePassword.setBackgroundResource(R.drawable.btn_sign_grey)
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
                // Runs on every change, including deletions. The grey case is restored afterward
                // by afterTextChanged.
                binding.btnUpdatePassword.setBackgroundResource(R.drawable.btn_sign_blue)
            }
        })

        // Same blue-then-grey rule, applied to the create-password field and its button.
        binding.edtCreatePasswords.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtCreatePasswords.text.length == 0) {
                    binding.btnCreatePasswords.setBackgroundResource(R.drawable.btn_sign_grey)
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
                binding.btnCreatePasswords.setBackgroundResource(R.drawable.btn_sign_blue)
            }
        })

        // Same rule for the existing-password field and the Connect button.
        binding.edtPass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtPass.text.length == 0) {
                    binding.btnConnect.setBackgroundResource(R.drawable.btn_sign_grey)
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
                binding.btnConnect.setBackgroundResource(R.drawable.btn_sign_blue)
            }
        })
        // In each OTP box, afterTextChanged greys the Send button if any of the four boxes is
        // empty, checking them in order 1 to 4. So filling box 1 while box 3 is still empty leaves
        // Send grey.
        binding.edtOTP1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtOTP1.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP2.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP3.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP4.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                }
                Timber.i( "after text changed 1")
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
                // Moves focus to box 2 once box 1 has text, so typing a digit in box 1 sends the
                // cursor to box 2.
                if (binding.edtOTP1 != null && binding.edtOTP1.text.toString() != "") {
                    binding.edtOTP2.requestFocus()
                }
                if (binding.edtOTP1 != null && binding.edtOTP2 != null && binding.edtOTP3 != null && binding.edtOTP4 != null) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_blue)
                }
                Timber.i( "on text changed 1")
            }
        })
        // Same rules as box 1; a non-empty box 2 moves focus to box 3.
        binding.edtOTP2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtOTP1.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP2.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP3.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP4.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                }
                Timber.i( "after text changed 2")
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

                if (binding.edtOTP2 != null && binding.edtOTP2.text.toString() != "") {
                    binding.edtOTP3.requestFocus()
                }
                if (binding.edtOTP1 != null && binding.edtOTP2 != null && binding.edtOTP3 != null && binding.edtOTP4 != null) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_blue)
                }
                Timber.i( "on text changed 2")
            }
        })
        // Same rules; a non-empty box 3 moves focus to box 4.
        binding.edtOTP3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtOTP1.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP2.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP3.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP4.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                }
                Timber.i( "after text changed 3")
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
                if (binding.edtOTP3 != null && binding.edtOTP3.text.toString() != "") {
                    binding.edtOTP4.requestFocus()
                }
                if (binding.edtOTP1 != null && binding.edtOTP2 != null && binding.edtOTP3 != null && binding.edtOTP4 != null) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_blue)
                }
                Timber.i( "on text changed 3")
            }
        })
        // Last box: it has the same afterTextChanged check but no focus move, since no box follows
        // it.
        binding.edtOTP4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtOTP1.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP2.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP3.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                } else if (binding.edtOTP4.text.length == 0) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                }
                Timber.i("after text changed 4")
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
                if (binding.edtOTP1 != null && binding.edtOTP2 != null && binding.edtOTP3 != null && binding.edtOTP4 != null) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_blue)
                }
                Timber.i( "on text changed 4")
            }
        })
    }

    /**
     * Forwards the Uri only when a listener is set; with a null listener the safe call does
     * nothing.
     */
    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    interface OnFragmentInteractionListener{
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * Drops the listener reference once the fragment leaves its host.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Writes only param1 and param2. With arguments built here, the checkMomo and checkExist
     * lookups return false, so the existing-password branch runs and the type key is set from the
     * false case.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            InputPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
