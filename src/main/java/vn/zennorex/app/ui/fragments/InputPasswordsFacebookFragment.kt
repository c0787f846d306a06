/*
 * Runs the phone and password step of a Facebook sign-in, showing one of two panels chosen by the
 * "checkExist" argument. When it is true, the user types a four-box code that goes with the phone
 * and Facebook token to SignViewModel.registerPhoneSocial; a success reply opens a new-password
 * panel whose submit calls createPasswords with the view model's aToken. Otherwise the user types
 * an existing password, which is sent through loginByFacebook. Each reply arrives as a status code
 * in a view-model LiveData observed on the view lifecycle, and both success paths store the token,
 * fetch and save user info and subscription, then finish the host activity with RESULT_OK.
 * control() wires the text watchers and must run after the binding is inflated, because every
 * watcher reads views through it.
 */
package vn.zennorex.app.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.appsflyer.AppsFlyerLib
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.databinding.FragmentInputPasswordsFacebookBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.showKeyboard

/**
 * A simple [Fragment] subclass.
 * Use the [InputPasswordsFacebookFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class InputPasswordsFacebookFragment : Fragment() {
    /**
     * Read from the "param1" argument in onCreate, which is where newInstance puts it; it stays
     * null when the fragment has no arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned at the start of onCreateView; every listener, watcher and observer in this class
     * reaches views through it, so none of them may run before inflation.
     */
    lateinit var binding: FragmentInputPasswordsFacebookBinding
    /**
     * Filled by AndroidSupportInjection.inject in onCreate and read right after to build the view
     * model, so injection must come first or this lateinit read throws.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment by ViewModelProvider(this, ...), so it outlives configuration
     * changes but not the fragment; it sends the requests and holds the status codes, messages and
     * aToken that both flows observe.
     */
    lateinit var viewModel: SignViewModel
    lateinit var countDownTimer: CountDownTimer
    /**
     * Set on each code-submit tap to the four boxes joined in order, e.g. "1", "2", "3", "4" gives
     * "1234"; reading it before the first tap throws because it is lateinit.
     */
    lateinit var smsOTP: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment was created without a bundle this block is skipped and both params
        // stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Must precede the ViewModelProvider call below, because viewModelFactory is lateinit and
        // is only set by this injection.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignViewModel::class.java)
    }

    /**
     * Lint's CheckResult warning is suppressed for this method because the results of the
     * subscribe calls below are not kept.
     */
    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent; control() is called straight after because its watchers attach
        // to views in this binding.
        binding = FragmentInputPasswordsFacebookBinding.inflate(inflater)
        // One builder serves every login error dialog in this view; each use calls setMessage and
        // setPositiveButton again before create(), so the latest message and handler are the ones
        // shown.
        val builder = AlertDialog.Builder(requireActivity())
        control()
        // getBoolean returns false for a missing key, so this is null only when arguments itself
        // is null; null and false both lead to the password branch, because the test below is ==
        // true.
        val checkExist = arguments?.getBoolean("checkExist")
        // toString() on a null String? gives the text "null", so a missing argument becomes that
        // four-letter text rather than an empty value; the same holds for tokenFb.
        val numberPhone = arguments?.getString("numberPhone").toString()
        val tokenFb = arguments?.getString("tokenFb").toString()
        val sendOTPFb1 = HashMap<String, String>()
        sendOTPFb1["token"] = tokenFb
        sendOTPFb1["type"] = "facebook"
        val sendOTPFb2 = HashMap<String, String>()
        sendOTPFb2["token"] = tokenFb
        sendOTPFb2["type"] = "facebook"
        sendOTPFb2["linkSocial"] = "1"
        sendOTPFb2["phone"] = numberPhone
        Timber.i("token fb received")
        // The phone number fills the placeholder of otp_title, so the user sees which number the
        // code was sent to.
        binding.textOTP.text = resources.getString(R.string.otp_title, numberPhone)
        if (checkExist == true) {
            // INVISIBLE rather than GONE keeps the password panel's space in the layout while the
            // code panel is on screen.
            binding.ctlOTP.visibility = View.VISIBLE
            binding.ctlInputPassword.visibility = View.INVISIBLE
            // Open keyboard OTP
            Handler().postDelayed(Runnable {
                // The post puts this after onCreateView returns, so focus is requested on a view
                // that is already attached; a box that already holds text does not get the
                // keyboard.
                if (binding.edtOTP1.text.toString() == "") {
                    showKeyboard(binding.edtOTP1)
                }
            }, 1)
            // This handler also runs without a tap: edtOTP4's watcher calls performClick when the
            // last box gets text, so a submission can come from either place.
            binding.btnSendOTP.setOnClickListener {
                activity.hideKeyboard()
                // The spinner is shown before the request and hidden again only in the 400 and
                // non-2xx branches, or replaced by the next panel on success.
                binding.pcb.visibility = View.VISIBLE
                val otp1 = binding.edtOTP1.text.toString()
                val otp2 = binding.edtOTP2.text.toString()
                val otp3 = binding.edtOTP3.text.toString()
                val otp4 = binding.edtOTP4.text.toString()
                // Boxes are joined as they stand, with no length check, so a click from the last
                // box while box 2 is empty sends a three-character code, e.g. "1", "", "3", "4"
                // gives "134".
                smsOTP = "$otp1$otp2$otp3$otp4"
                val registerPhoneSocial = HashMap<String, String>()
                registerPhoneSocial["phone"] = numberPhone
                registerPhoneSocial["code"] = smsOTP
                registerPhoneSocial["token"] = tokenFb
                registerPhoneSocial["type"] = "facebook"
                // The app token from AccountManager is passed next to the body; the same lookup is
                // repeated in the password branch.
                val x_filmplus_token = AccountManager.getXFilmToken(context)
                viewModel.registerPhoneSocial(registerPhoneSocial, x_filmplus_token)
                // The observer lives on the view lifecycle, so it stops delivering once the view
                // is destroyed. The previous tap's observer is removed first, so a reply is handled
                // once.
                viewModel.codeRegisterPhoneSocial.removeObservers(viewLifecycleOwner)
                // A 400 shows the server message and resets the boxes, any other non-2xx code
                // shows a snackbar, and everything else, including a null code, opens the
                // new-password panel.
                viewModel.codeRegisterPhoneSocial.observe(viewLifecycleOwner, Observer {code ->
                    if (code != null && code == 400) {
                        // The error text is set just before the code, so it is read, not observed
                        // (an observer added now would not get it).
                        viewModel.messengeRegisterPhone.value.let { messenge ->
                            binding.txtErrorOTP.text = messenge
                            // Clearing each box fires its watcher: onTextChanged turns the button
                            // blue, then afterTextChanged finds an empty box and turns it grey
                            // again; clearing edtOTP4 does not resubmit, because its watcher only
                            // clicks on non-empty text.
                            binding.edtOTP1.text.clear()
                            binding.edtOTP2.text.clear()
                            binding.edtOTP3.text.clear()
                            binding.edtOTP4.text.clear()
                            binding.pcb.visibility = View.GONE
                            // Focus and keyboard go back to the first box so the user can type the
                            // code again from the start.
                            showKeyboard(binding.edtOTP1)
                        }
                    } else if (code != null && code !in 200..299) {
                        binding.pcb.visibility = View.GONE
                        Snackbar.make(binding.root, R.string.wrong_connect_social, Snackbar.LENGTH_LONG).show()
                    } else {
                        // Reached for any 2xx code and also for a null code, as shown above.
                        binding.ctlOTP.visibility = View.INVISIBLE
                        binding.pcb.visibility = View.INVISIBLE
                        binding.ctlUpdatePassword.visibility = View.VISIBLE
                        showKeyboard(binding.edtUpdatePass)
                        // setOnClickListener replaces any earlier listener, so even if this branch
                        // runs more than once, one tap triggers one password creation.
                        binding.btnUpdatePassword.setOnClickListener {
                            binding.pcb.visibility = View.VISIBLE
                            // Hiding the keyboard and registering the result observer wait 500 ms
                            // after the tap; the spinner is already visible during that time.
                            Handler().postDelayed(Runnable {
                                activity.hideKeyboard()
                                // A second 500 ms delay runs before the token is read, so
                                // password creation starts about a second after the tap. The
                                // token came with the code's reply, before the tap.
                                Handler().postDelayed(Runnable {
                                    // If aToken has no value yet, nothing is sent and the spinner
                                    // set visible above stays on screen with no reply to hide it.
                                    viewModel.aToken.value?.let { aToken ->
                                            Timber.i("create passwords")
                                            val utils = SFUtils(context)
                                            // The token and the first-login time are stored before
                                            // createPasswords is called, so they are saved even if
                                            // password creation then fails.
                                            utils.putString("x-fim-atoken", aToken)
                                            Timber.d("x-fim-atoken 13")
                                            utils.putLong("timeFirstLogin", System.currentTimeMillis())
                                            // The new password is sent as typed; the button only
                                            // became enabled once its trimmed text was longer than
                                            // five characters.
                                            viewModel.createPasswords(aToken, binding.edtUpdatePass.text.toString())
                                            binding.pcb.visibility = View.VISIBLE
                                    }
                                }, 500)
                                // This observer is registered after the first 500 ms, while the
                                // token is read after another 500 ms.
                                viewModel.codeCreatePassSocial.removeObservers(viewLifecycleOwner)
                                // Only exactly 200 counts as success here; a null code or any
                                // other value, including 201, goes to the failure snackbar in the
                                // else branch.
                                viewModel.codeCreatePassSocial.observe(viewLifecycleOwner, Observer { codePass ->
                                    if (codePass != null && codePass == 200) {
                                        // Save userInfo & userSubscription
                                        Timber.i("login sucess")
                                        // Both sides are the same literal, so this tracking block
                                        // always runs.
                                        if ("prod" == "prod") {
                                            try {
                                                val eventValues = HashMap<String, Any?>()
                                                // An empty value map is sent with the event, and any
                                                // exception from the tracking call is caught and
                                                // ignored, so it cannot stop the login.
                                                AppsFlyerLib.getInstance().logEvent(
                                                    context, "af_complete_registration_FB",
                                                    eventValues
                                                )
                                            } catch (e: Exception) {
                                            }
                                        }
                                        // The profile requests start 500 ms after the success code
                                        // arrives.
                                        Handler().postDelayed(Runnable {
                                            // Both requests are only built here; neither is sent
                                            // until the zip below is subscribed.
                                            val userInfo =
                                                ApiUtils.createAccountService(context).getUserInfoRx()
                                            val userSubscription =
                                                ApiUtils.createBillingService(context).getCurrentSubscriptionRx()
                                            // zip emits once both sources have emitted, pairing
                                            // the first user info with the first subscription; if
                                            // either request fails, the error consumer runs and
                                            // nothing is stored.
                                            Observable.zip(userInfo, userSubscription, object : BiFunction<UserInfo, SubscriptionVO, String> {
                                                override fun apply(
                                                    t1: UserInfo,
                                                    t2: SubscriptionVO
                                                ): String {
                                                    // Because it sits before observeOn, this combiner
                                                    // runs on the background side of the chain and
                                                    // writes both objects as JSON before the main thread
                                                    // is told of success.
                                                    val utils = SFUtils(context)
                                                    utils.putString(
                                                        "key_userinfo",
                                                        Gson().toJson(t1)
                                                    )
                                                    utils.putString(
                                                        "key_user_subscription",
                                                        Gson().toJson(t2)
                                                    )
                                                    // The returned text is never read; it only carries
                                                    // completion to the success consumer.
                                                    return ""
                                                }
                                            })
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(Consumer<String> {
                                                    // show messenge
                                                    Snackbar.make(
                                                        binding.root,
                                                        R.string.connect_social_success,
                                                        Snackbar.LENGTH_LONG
                                                    ).show()
                                                    // The caller receives RESULT_OK with a "loginstatus"
                                                    // extra.
                                                    val returnIntent = Intent()
                                                    returnIntent.putExtra(
                                                        "loginstatus",
                                                        "Some interesting data!"
                                                    )
                                                    requireActivity().setResult(
                                                        Activity.RESULT_OK,
                                                        returnIntent
                                                    )
                                                    // finish() only schedules the activity's end, so the
                                                    // analytics code below still runs in this call.
                                                    requireActivity().finish()
                                                    try {
                                                        val params = Bundle()
                                                        params.putString("method", "FaceBook")
                                                        // Any exception from the shared analytics instance
                                                        // is caught and ignored, so it cannot disturb a
                                                        // login that has already completed.
                                                        HomeActivity.firebaseAnalytics.logEvent(
                                                            FirebaseAnalytics.Event.SIGN_UP, params
                                                        )
                                                    } catch (e: Exception) {
                                                    }
                                                }, Consumer { throwable ->
                                                    Timber.i("social")
                                                    // The spinner is hidden, but the new-password panel
                                                    // stays visible so the user can tap again.
                                                    binding.pcb.visibility = View.INVISIBLE
                                                    Snackbar.make(
                                                        binding.root,
                                                        R.string.wrong_connect_social,
                                                        Snackbar.LENGTH_LONG
                                                    ).show()
                                                })
                                        }, 500)

                                    } else {
                                        // The new-password panel stays visible here, so a further
                                        // tap repeats the whole create-password sequence.
                                        binding.pcb.visibility = View.INVISIBLE
                                        Snackbar.make(
                                            binding.root,
                                            R.string.wrong_connect_social,
                                            Snackbar.LENGTH_LONG
                                        ).show()
                                    }
                                })

                            }, 500)

                        }
                    }

                })

            }

        } else {
            // Shown when checkExist is false or missing; the code panel keeps its layout
            // visibility.
            binding.ctlInputPassword.visibility = View.VISIBLE
            // Open keyboard
            Handler().postDelayed(Runnable {
                showKeyboard(binding.edtPass)
            }, 1)
            // Whitespace-only input only shows a snackbar; nothing is sent and the panel stays
            // visible.
            binding.btnConnect.setOnClickListener {
                val pass = binding.edtPass.text.toString()
                // Only the check trims; the text sent below is read again untrimmed, e.g. " abc "
                // goes out with its spaces.
                if (pass.trim().isEmpty()) {
                    Snackbar.make(binding.root, R.string.type_passwords, Snackbar.LENGTH_LONG)
                        .show()
                } else {
                    activity.hideKeyboard()
                    // The panel is hidden while the request runs and shown again by every failure
                    // branch.
                    binding.ctlInputPassword.visibility = View.INVISIBLE
                    binding.pcb.visibility = View.VISIBLE
                    val loginByFacebook = HashMap<String, String>()
                    loginByFacebook["token"] = tokenFb
                    loginByFacebook["type"] = "facebook"
                    loginByFacebook["linkSocial"] = "1"
                    loginByFacebook["password"] = binding.edtPass.text.toString()
                    loginByFacebook["phone"] = numberPhone
                    val x_filmplus_token = AccountManager.getXFilmToken(context)
                    // The body carries the token, type, link flag, password and phone together
                    // with the app token.
                    viewModel.loginByFacebook(loginByFacebook, x_filmplus_token)
                    // The previous tap's observers are removed first, so a reply is handled once.
                    viewModel.codeLoginByFaceboook.removeObservers(viewLifecycleOwner)
                    // Codes follow the same order as the code flow: 400 is a server message, other
                    // non-2xx values are a generic failure, and a 2xx or null code counts as
                    // success.
                    viewModel.codeLoginByFaceboook.observe(viewLifecycleOwner, Observer { codeLoginFB ->
                        if (codeLoginFB != null && codeLoginFB == 400) {
                            binding.pcb.visibility = View.INVISIBLE
                            binding.ctlInputPassword.visibility = View.VISIBLE
                            // Earlier message observers are removed first, so one 400 reply opens
                            // one dialog.
                            viewModel.messageLoginByFacebook.removeObservers(viewLifecycleOwner)
                            // The message is observed rather than read, and LiveData hands its
                            // current value to a new active observer at once; OK navigates to this
                            // same destination with checkExist false, so a fresh instance opens on
                            // the password panel with the same phone and token.
                            viewModel.messageLoginByFacebook.observe(viewLifecycleOwner, Observer {messengerByFacebook ->
                                builder.setMessage(messengerByFacebook)
                                    .setPositiveButton("OK", DialogInterface.OnClickListener{ dialog, which ->
                                        findNavController().navigate(R.id.action_inputPasswordsFacebookFragment_self, bundleOf(
                                            "checkExist" to false,
                                            "numberPhone" to numberPhone,
                                            "tokenFb" to tokenFb
                                        ))
                                    })
                                builder.create().show()
                            })
                        } else if (codeLoginFB != null && codeLoginFB !in 200..299) {
                            // The spinner is hidden and the password panel comes back so the user
                            // can try again.
                            binding.pcb.visibility = View.INVISIBLE
                            binding.ctlInputPassword.visibility = View.VISIBLE
                            Snackbar.make(binding.root, R.string.wrong_connect_social, Snackbar.LENGTH_LONG).show()
                        } else {
                            // Both sides are the same literal, so this tracking event is always
                            // sent; any exception from it is caught and ignored.
                            if ("prod" == "prod"){
                                try {
                                    val eventValues = HashMap<String, Any?>()
                                    AppsFlyerLib.getInstance().logEvent(
                                        context, "af_login_FB",
                                        eventValues
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            // Because this is observed, the token is stored whenever aToken has or
                            // later gets a value, independent of the one-second delay below.
                            viewModel.aToken.observe(viewLifecycleOwner, Observer{aToken ->
                                Timber.i("atoken received")
                                val utils = SFUtils(context)
                                utils.putString("x-fim-atoken", aToken)
                                Timber.d("x-fim-atoken 14")
                                utils.putLong("timeFirstLogin", System.currentTimeMillis())
                            })
                            // Profile requests start one second after the success code, later than
                            // the 500 ms used in the code flow.
                            Handler().postDelayed(Runnable {
                                val userInfo =
                                    ApiUtils.createAccountService(context).getUserInfoRx()
                                val userSubscription =
                                    ApiUtils.createBillingService(context).getCurrentSubscriptionRx()
                                // Unlike the code flow, this chain has retry(5): an error
                                // re-subscribes the zip and so sends both requests again, up to
                                // five more times, before the error consumer runs.
                                Observable.zip(userInfo, userSubscription, object : BiFunction<UserInfo, SubscriptionVO, String> {
                                    override fun apply(
                                        t1: UserInfo,
                                        t2: SubscriptionVO
                                    ): String {
                                        // The stored JSON keys are the same as in the code flow,
                                        // so later readers see the same layout whichever path
                                        // completed.
                                        val utils = SFUtils(context)
                                        utils.putString(
                                            "key_userinfo",
                                            Gson().toJson(t1)
                                        )
                                        utils.putString(
                                            "key_user_subscription",
                                            Gson().toJson(t2)
                                        )
                                        return ""
                                    }
                                })
                                    .subscribeOn(Schedulers.io())
                                    .retry(5)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(Consumer<String> {
                                        // show messenge
                                        Snackbar.make(
                                            binding.root,
                                            R.string.connect_social_success,
                                            Snackbar.LENGTH_LONG
                                        ).show()
                                        // The result matches the code flow: RESULT_OK plus a
                                        // "loginstatus" extra.
                                        val returnIntent = Intent()
                                        returnIntent.putExtra(
                                            "loginstatus",
                                            "Some interesting data!"
                                        )
                                        requireActivity().setResult(
                                            Activity.RESULT_OK,
                                            returnIntent
                                        )
                                        // finish() does not stop this method, so the SIGN_UP event
                                        // below is still logged.
                                        requireActivity().finish()
                                        try {
                                            val params = Bundle()
                                            params.putString("method", "FaceBook")
                                            HomeActivity.firebaseAnalytics.logEvent(
                                                FirebaseAnalytics.Event.SIGN_UP,
                                                params
                                            )
                                        } catch (e: Exception) {
                                        }
                                    }, Consumer {
                                        // Only reached after all retries fail; the password panel
                                        // returns so the user can try again.
                                        Timber.i("social")
                                        binding.pcb.visibility = View.INVISIBLE
                                        binding.ctlInputPassword.visibility = View.VISIBLE
                                        Snackbar.make(
                                            binding.root,
                                            R.string.wrong_connect_social,
                                            Snackbar.LENGTH_LONG
                                        ).show()
                                    })
                            }, 1_000)

                        }
                    })

                }

            }

        }

        // Only this root is returned; every listener set above stays attached to views inside it.
        return binding.root
    }

    /**
     * Sets up the button state rules for the password fields and the auto-advancing code boxes;
     * for every watcher, onTextChanged runs before afterTextChanged on the same edit, so the later
     * call decides the final colour.
     */
    private fun control() {
        binding.edtUpdatePass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A cleared field turns the button grey; onTextChanged also disables it for short
                // input.
                if (binding.edtUpdatePass.text.isEmpty()) {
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
                val pass = binding.edtUpdatePass.text.toString()
                // The trimmed text must be longer than five characters, e.g. "abcde" keeps the
                // button disabled, "abcdef" enables it, and "  abcde  " stays disabled because it
                // trims to five.
                if (pass.trim().length > 5) {
                    binding.btnUpdatePassword.isEnabled = true
                    binding.btnUpdatePassword.setBackgroundResource(R.drawable.btn_sign_blue)
                } else {
                    binding.btnUpdatePassword.isEnabled = false
                    binding.btnUpdatePassword.setBackgroundResource(R.drawable.btn_sign_grey)
                }
            }
        })
        // This watcher only changes colour, never isEnabled: any edit turns the button blue and
        // afterTextChanged turns it grey again when the field is empty.
        binding.edtCreatePasswords.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtCreatePasswords.text.isEmpty()) {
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
                // Net effect with afterTextChanged: blue while the field has text, grey once it is
                // empty.
                binding.btnCreatePasswords.setBackgroundResource(R.drawable.btn_sign_blue)
            }
        })
        // Colour only, as for edtCreatePasswords; the empty check for this field is done in the
        // click handler, not here.
        binding.edtPass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtPass.text.isEmpty()) {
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
                // Overridden by afterTextChanged when the edit leaves the field empty.
                binding.btnConnect.setBackgroundResource(R.drawable.btn_sign_blue)
            }
        })
        // The first box moves focus and enables box 2 when it gets text; the later
        // afterTextChanged greys the send button unless all four boxes are filled.
        binding.edtOTP1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val otp1 = binding.edtOTP1.text.toString()
                val otp2 = binding.edtOTP2.text.toString()
                val otp3 = binding.edtOTP3.text.toString()
                val otp4 = binding.edtOTP4.text.toString()
                // The button stays blue only when every box has text, e.g. "1", "2", "", "" ends
                // grey even though onTextChanged just turned it blue.
                if (otp1.isEmpty() || otp2.isEmpty() || otp3.isEmpty() || otp4.isEmpty()) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                }
                // Only adding text moves focus forward; deleting leaves focus in this box.
                if (s!!.isNotEmpty()) {
                    binding.edtOTP2.isEnabled = true
                    binding.edtOTP2.requestFocus()
                }
                Timber.i("after text changed 1")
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
                // Focus is also requested here, so box 2 gets the focus request twice on one edit;
                // the second request in afterTextChanged also enables box 2.
                if (binding.edtOTP1.text.toString() != "") {
                    binding.edtOTP2.requestFocus()
                }
                binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_blue)
                Timber.i("on text changed 1")
            }

        })
        // Same pattern as the first box, passing focus from box 2 to box 3.
        binding.edtOTP2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val otp1 = binding.edtOTP1.text.toString()
                val otp2 = binding.edtOTP2.text.toString()
                val otp3 = binding.edtOTP3.text.toString()
                val otp4 = binding.edtOTP4.text.toString()
                if (otp1.isEmpty() || otp2.isEmpty() || otp3.isEmpty() || otp4.isEmpty()) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                }
                if (s!!.isNotEmpty()) {
                    binding.edtOTP3.isEnabled = true
                    binding.edtOTP3.requestFocus()
                }
                Timber.i("after text changed 2")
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
                // Any text in box 2 sends focus to box 3, even before afterTextChanged enables it.
                if (binding.edtOTP2.text.toString() != "") {
                    binding.edtOTP3.requestFocus()
                }
                binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_blue)
                Timber.i("on text changed 2")
            }

        })

        // Same pattern, passing focus from box 3 to box 4.
        binding.edtOTP3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val otp1 = binding.edtOTP1.text.toString()
                val otp2 = binding.edtOTP2.text.toString()
                val otp3 = binding.edtOTP3.text.toString()
                val otp4 = binding.edtOTP4.text.toString()
                if (otp1.isEmpty() || otp2.isEmpty() || otp3.isEmpty() || otp4.isEmpty()) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_grey)
                }
                // Enabling box 4 here is what lets the user reach the box that triggers the
                // automatic submit.
                if (s!!.isNotEmpty()) {
                    binding.edtOTP4.isEnabled = true
                    binding.edtOTP4.requestFocus()
                }
                Timber.i("after text changed 3")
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
                if (binding.edtOTP3.text.toString() != "") {
                    binding.edtOTP4.requestFocus()
                }
                binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_blue)

                Timber.i("on text changed 3")
            }

        })

        // The last box has no next box; its onTextChanged submits instead of moving focus.
        binding.edtOTP4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val otp1 = binding.edtOTP1.text.toString()
                val otp2 = binding.edtOTP2.text.toString()
                val otp3 = binding.edtOTP3.text.toString()
                val otp4 = binding.edtOTP4.text.toString()
                // Grey is set only when a box is empty; otherwise the blue set in onTextChanged is
                // kept.
                if (otp1.isEmpty() || otp2.isEmpty() || otp3.isEmpty() || otp4.isEmpty()) {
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
                // Any non-empty change here clicks send; the click is posted, so it runs after
                // this watcher returns, and reads all four boxes then, even if earlier ones are
                // empty.
                if (s.toString().isNotEmpty()) {
                    binding.btnSendOTP.setBackgroundResource(R.drawable.btn_sign_blue)
                    // Submit the code once the last digit is entered
                    Handler().postDelayed(Runnable {
                        binding.btnSendOTP.performClick()
                    }, 1)
                }
                Timber.i("on text changed 4")
            }

        })

    }

    /**
     * newInstance sets only "param1" and "param2", so a fragment made this way has no
     * "checkExist", and getBoolean returns false for it, which opens the password panel.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            InputPasswordsFacebookFragment().apply {
                // The bundle is attached before the fragment is added, so onCreate can read both
                // values from arguments.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
