/*
 * Runs a phone-number sign-in and sign-up panel as a custom FrameLayout that animates itself open
 * and closed and reports the outcome through CallBack.loginStatus. The integer mStatus decides
 * what the shared action button and the back arrow do: 1 checks the phone number, 2 logs in with a
 * password, 3 and 4 submit a new password, and 4 also selects the OTP-based password-reset path.
 * Retrofit calls to the account service are enqueued, and their callbacks switch the screen
 * between phone entry, four-box OTP entry and password entry, while addKeyBoad moves a single
 * LiteKeyboardNumber from field to field. A successful login or password update ends in
 * loginSuccess, which loads user info and subscription into SFUtils before it collapses the panel.
 * The isProgress flag and the short isLock timer help keep repeated taps and duplicate
 * text-watcher events from sending the same request twice.
 */
package vn.zennorex.app.lite.customview

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator

import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.databinding.SignInUpBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.tracking.insider.ins_login_completed
import vn.zennorex.app.tracking.insider.ins_login_fail
import vn.zennorex.app.tracking.insider.ins_registration_completed
import vn.zennorex.app.tracking.insider.ins_registration_fail
import vn.zennorex.app.tracking.insider.ins_registration_start

/**
 * Both constructors build the same UI and listeners, so a change to the setup has to be made in
 * both bodies or the XML-inflated view and the code-built view will behave differently.
 */
class LiteSignInUp : FrameLayout {

    /**
     * Callers implement either form: loginStatus gets every status, onSignInSuccess only a
     * successful sign-in.
     */
    interface CallBack {
        /**
         * Overriding loginStatus replaces this default, so onSignInSuccess then runs only if the
         * override calls it itself. The comparison uses the current value of the mutable
         * LOGIN_SUCCESS.
         */
        fun loginStatus(status: Int) {
            if (status == LOGIN_SUCCESS) onSignInSuccess()
        }
        fun onSignInSuccess() {}
    }

    /**
     * These are the status codes passed to CallBack.loginStatus: close() sends LOGIN_CLOSE, the
     * social link sends LOGIN_SOCIAL and loginSuccess sends LOGIN_SUCCESS. They are vars, so
     * callers must compare against the fields and not against literal numbers.
     */
    companion object {
        var LOGIN_SUCCESS = 0
        var LOGIN_FAILE = 1
        var LOGIN_CLOSE = 2
        var LOGIN_SOCIAL = 3
    }

    /**
     * Counts extra loginSuccess rounds that the error handler starts. New rounds start only while
     * the count is below 5.
     */
    private var mCount = 0
    lateinit var binding: SignInUpBinding

    /**
     * True while the expand animation, getOTP or login is in flight. The button handler for states
     * 1 to 3, the first phone tap and initOTP all do nothing while it is set.
     */
    var isProgress = false
    var mStep = 0

    /**
     * Index of the last OTP box filled on the password-reset path (0 to 3). The keyboard clear
     * button reads it to decide which box to empty and which later boxes to disable.
     */
    var mStepOTP = 0
    /**
     * Created lazily by the first addKeyBoad call and then reused. Later calls only retarget it to
     * another view.
     */
    private var keyboad: LiteKeyboardNumber? = null
    /**
     * Replaced by a new OTP timer on every initOTP call and started right away.
     */
    var glaCountDownTimer: GlaCountDownTimer? = null

    /**
     * Screen state: 0 is the collapsed start, 1 is phone entry, 2 is password login, 3 is creating
     * a password after a registration OTP, and 4 is the forgot-password OTP flow. The back arrow
     * and the action button both branch on it.
     */
    private var mStatus = 0
    /**
     * Set by startLock and cleared by glxCountDownTimer's onFinish. While it is set, checkOTP
     * returns at once.
     */
    var isLock = false

    /**
     * A 500 ms timer built at the end of each constructor. Its only job is to clear isLock when it
     * finishes.
     */
    private var glxCountDownTimer: GlaCountDownTimer? = null

    var mCallBack: CallBack? = null

    /**
     * Keeps the last reset-flow watcher on etOTP4 so that the next initOTP call can detach it
     * before adding a new one.
     */
    private var otpForgotWatcher: TextWatcher? = null

    // Blocks repeated OTP submissions until the short timer finishes
    private fun startLock() {
        isLock = true
        glxCountDownTimer?.start()
    }

    /**
     * Constructor for views built in code. It runs the same setup as the AttributeSet constructor
     * below.
     */
    constructor(context: Context) : super(context) {
        // Inflates with attachToParent true, so the layout's root goes into this FrameLayout and
        // binding gives access to all child views.
        binding = SignInUpBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        // After 300 ms, grows rlPhone over 500 ms to 41.1% of the screen height. The next
        // animation fades it in over the same window, so the panel opens and appears together.
        AdditiveAnimator.animate(binding.rlPhone).setStartDelay(300)
            .setDuration(500).height(ScreenUtils.getHScreenPercent(context, 41.1)).start()
        AdditiveAnimator.animate(binding.rlPhone).fadeVisibility(View.VISIBLE).setStartDelay(300)
            .setDuration(500).start()
        binding.ivRight.setOnClickListener {
            close()
        }

        var eventMap: MutableMap<String?, Any?> = HashMap()
        val builder = HitBuilders.EventBuilder()
        // HomeActivity.mTracker must already be set when this view is built. The !! throws here,
        // outside any try block.
        HomeActivity.mTracker!!.send(
            builder
                .setCategory("registration")
                .setAction("Register")
                .setLabel("StreamApp")
                .build()
        )


        // Any exception from the analytics call, including a null firebaseAnalytics, is swallowed
        // so that it cannot stop the view from being built.
        try {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.METHOD, "Phone")
            HomeActivity.firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SIGN_UP, params)
        } catch (ex: Exception) {
        }


        // Pushes the header below the status bar. The cast requires llHeader's parent in the
        // layout to be a RelativeLayout.
        val layoutParams = binding.llHeader.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = getStatusBarHeight()
        binding.llHeader.layoutParams = layoutParams
        val mSFUtils = SFUtils(context)
        // Hides the social sign-in link only when all three stored flags read 0. If any one of
        // them is non-zero, the link stays visible.
        if (mSFUtils.getInt("facebookSSO") == 0 && mSFUtils.getInt("momoSSO") == 0 && mSFUtils.getInt(
                "googleSSO"
            ) == 0
        ) {
            binding.tvConnectSocial.visibility = View.GONE
        }
        // Fades rlPhone and the keyboard out while rlPhone shrinks to height 0. LOGIN_SOCIAL is
        // reported from the end action, so the caller hears about it only after the collapse
        // finishes.
        binding.tvConnectSocial.setOnClickListener {
            Timber.i("social")
            AdditiveAnimator.animate(*arrayOf(binding.rlPhone, binding.llKeyboad))
                .fadeVisibility(View.GONE).setStartDelay(0).setDuration(500).start()
            AdditiveAnimator.animate(binding.rlPhone).setStartDelay(0).setDuration(500)
                .addEndAction {
                    mCallBack?.loginStatus(LOGIN_SOCIAL)
                }.height(0).start()

        }
        // Back arrow: states 0 and 1 close the panel, states 2 and 4 return to phone entry, and
        // any other state (including 3) closes the panel.
        binding.ivLeft.setOnClickListener {
            Utilities.hideKeyboard(context, binding.etPassword)
            binding.tvError.text = ""
            when (mStatus) {
                0, 1 -> {
                    close()
                }
                // Undoes the password and OTP screens: turns off OTP mode on the keyboard, turns
                // the arrow back to 0° (getOTP style 1 turned it to 90°), shows tvPhone again,
                // hides llOTP and sets mStatus to 1 so the button checks the phone number again.
                2, 4 -> {
                    keyboad?.isOTP = false
                    AdditiveAnimator.animate(binding.ivLeft).rotation(0f).start()
                    isProgress = false

                    binding.tvDes.text =
                        context.resources.getString(R.string.type_number_phone)
                    binding.tvPhone.visibility = View.VISIBLE
                    binding.llOTP.visibility = View.GONE
                    binding.tvPhone.hint =
                        context.resources.getString(R.string.hint_type_number_phone)
                    binding.tvError.text = ""

                    if (binding.tvPhone.text.toString().trim { it <= ' ' }.length >= 0) {
                        binding.btnProgress.setEnable(true)
                    }
                    mStatus = 1
                    // Copies this FrameLayout's own visibility onto llButton instead of setting a
                    // fixed value.
                    binding.llButton.visibility = visibility
                    val str = context.resources.getString(R.string.str_policy)
                    val ss = SpannableString(str)
                    val foregroundColorSpanColor = android.graphics.Color.parseColor("#2BABE2")
                    val foregroundColorSpan = ForegroundColorSpan(foregroundColorSpanColor)
                    // Colours characters 27 through 51 of R.string.str_policy. The string must be
                    // at least 52 characters long, or setSpan throws an IndexOutOfBoundsException.
                    ss.setSpan(foregroundColorSpan, 27, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.llOther.removeAllViews()
                    val tvClick = GlxTextViewRegular(context)
                    // Starts GONE so that the fadeVisibility(VISIBLE) call below has something to
                    // fade in from.
                    tvClick.visibility = View.GONE
                    tvClick.setTextColor(context.resources.getColor(R.color.black))
                    tvClick.text = ss
                    binding.llOther.addView(tvClick)

                    binding.llKeyboad.visibility = View.VISIBLE
                    // Moves the number keyboard back onto the phone field.
                    addKeyBoad(binding.tvPhone)
                    AdditiveAnimator.animate(tvClick).fadeVisibility(View.VISIBLE).start()
                    binding.etPassword.visibility = View.GONE
                    // Clears any typed password so it does not carry over into the next login
                    // attempt.
                    binding.etPassword.text.clear()
                }
                else -> {
                    close()
                }
            }

        }

        // In state 0, the first tap on the phone field opens the panel. Taps in any other state do
        // nothing here.
        binding.tvPhone.setOnClickListener {

            if (mStatus == 0) {
                // Setting isProgress first means a second tap during the 500 ms expand is ignored.
                // The end action clears it again.
                if (!isProgress) {
                    isProgress = true
                    // Target height is 100% of the screen, and tvDes moves down by 9.4% of the
                    // screen height at the same time.
                    val height = ScreenUtils.getHScreenPercent(context, 100.0)
                    val margin = ScreenUtils.getHScreenPercent(context, 9.4)
                    AdditiveAnimator.animate(binding.tvDes).topMargin(margin).start()
                    AdditiveAnimator.animate(binding.rlPhone).addEndAction {
                        isProgress = false
                        binding.tvDes.text = context.resources.getString(R.string.type_number_phone)
                        binding.tvPhone.hint =
                            context.resources.getString(R.string.hint_type_number_phone)
                        binding.tvError.text = ""
                        // State 1 is entered only after the expand animation ends, so the action
                        // button cannot check the phone number before the panel is fully open.
                        mStatus = 1
                        binding.llButton.visibility = visibility
                        binding.tvPhone.background =
                            context.resources.getDrawable(R.drawable.bg_textview_main)
                        val str = context.resources.getString(R.string.str_policy)
                        val ss = SpannableString(str)
                        val foregroundColorSpanColor = android.graphics.Color.parseColor("#2BABE2")
                        val foregroundColorSpan = ForegroundColorSpan(foregroundColorSpanColor)
                        ss.setSpan(foregroundColorSpan, 27, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.llOther.removeAllViews()
                        val tvClick = GlxTextViewRegular(context)
                        tvClick.visibility = View.GONE
                        tvClick.setTextColor(context.resources.getColor(R.color.black))
                        tvClick.text = ss
                        // Only this copy of the policy text opens the terms page when tapped. The
                        // copy rebuilt by the back arrow gets no listener.
                        tvClick.setOnClickListener {
                            Utilities.openUrl(HomeActivity.mActivity,"https://streamapp.example/about-us/quy-che-su-dung-dich-vu")
                        }
                        binding.llOther.addView(tvClick)
                        addKeyBoad(binding.tvPhone)

                        AdditiveAnimator.animate(tvClick).fadeVisibility(View.VISIBLE).start()
                        // Shows the back arrow and hides the close icon. INVISIBLE keeps the close
                        // icon's space in the layout.
                        AdditiveAnimator.animate(binding.ivLeft).fadeVisibility(View.VISIBLE)
                            .start()
                        AdditiveAnimator.animate(binding.ivRight).fadeVisibility(View.INVISIBLE)
                            .start()

                    }.setDuration(500).height(height).start()
                }
            }
        }
        // Clears the error line before every edit. The button is enabled only while the number is
        // 10 to 14 characters long: "0912345678" (10) enables it, and deleting one digit (9)
        // disables it again.
        binding.tvPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                binding.tvError.text = ""
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s.toString().length >= 10 && s.length <= 14) {
                    binding.btnProgress.setEnable(true)
                } else {
                    binding.btnProgress.setEnable(false)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Dispatches the shared action button on mStatus. States 1 to 3 are ignored while
        // isProgress is set, but state 4 calls update without checking it.
        binding.btnProgress.binding.main.setOnClickListener {
            binding.tvError.text = ""
            if (mStatus == 1 && !isProgress) {
                binding.btnProgress.showProgress(View.VISIBLE)
                // Sends the typed number to checkPhone. The response is handled by
                // CheckPhoneCallback, which gets this view and the SFUtils instance built above.
                val call = ApiUtils.createAccountService(
                    context
                )
                    .checkPhone(binding.tvPhone.text.toString())
                call.enqueue(CheckPhoneCallback(this@LiteSignInUp, mSFUtils))
            } else if (mStatus == 2 && !isProgress) {
                login(binding.tvPhone.text.toString(), binding.etPassword.text.toString())
            } else if (mStatus == 3 && !isProgress) {
                // States 3 and 4 both send the typed password as the new password. The phone is
                // passed only for the success toast.
                update(binding.etPassword.text.toString(), binding.tvPhone.text.toString())

            } else if (mStatus == 4) {
                update(binding.etPassword.text.toString(), binding.tvPhone.text.toString())

            }

        }


        // Ticks every 100 ms, but only onFinish does anything: 500 ms after startLock it lets
        // checkOTP accept calls again.
        glxCountDownTimer = object : GlaCountDownTimer(500, 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                isLock = false
            }
        }
    }

    /**
     * Constructor used when the view is inflated from XML. Its body matches the single-argument
     * constructor step for step.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = SignInUpBinding.inflate(
            LayoutInflater.from(getContext()),
            this, true
        )
        AdditiveAnimator.animate(binding.rlPhone).setStartDelay(300)
            .setDuration(500).height(ScreenUtils.getHScreenPercent(context, 41.1)).start()
        AdditiveAnimator.animate(binding.rlPhone).fadeVisibility(View.VISIBLE).setStartDelay(300)
            .setDuration(500).start()
        binding.ivRight.setOnClickListener {
            close()
        }

        var eventMap : MutableMap<String?,Any?> = HashMap()
        val builder = HitBuilders.EventBuilder()
        HomeActivity.mTracker!!.send(
            builder
                .setCategory("registration")
                .setAction("Register")
                .setLabel("StreamApp")
                .build()
        )


        try {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.METHOD, "Phone")
            HomeActivity.firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SIGN_UP, params)
        } catch (ex: Exception) {
        }


        val layoutParams = binding.llHeader.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = getStatusBarHeight()
        binding.llHeader.layoutParams = layoutParams
        val mSFUtils = SFUtils(context)
        // Same rule as in the other constructor: the social link is hidden only when all three SSO
        // flags are 0.
        if (mSFUtils.getInt("facebookSSO") == 0 && mSFUtils.getInt("momoSSO") == 0 && mSFUtils.getInt(
                "googleSSO"
            ) == 0
        ) {
            binding.tvConnectSocial.visibility = View.GONE
        }
        binding.tvConnectSocial.setOnClickListener {
            Timber.i("social")
            AdditiveAnimator.animate(*arrayOf(binding.rlPhone, binding.llKeyboad))
                .fadeVisibility(View.GONE).setStartDelay(0).setDuration(500).start()
            AdditiveAnimator.animate(binding.rlPhone).setStartDelay(0).setDuration(500)
                .addEndAction {
                    mCallBack?.loginStatus(LOGIN_SOCIAL)
                }.height(0).start()

        }
        binding.ivLeft.setOnClickListener {
            Utilities.hideKeyboard(context, binding.etPassword)
            binding.tvError.text = ""
            when (mStatus) {
                0, 1 -> {
                    close()
                }
                // Returns states 2 and 4 to phone entry, as in the single-argument constructor.
                2, 4 -> {
                    keyboad?.isOTP = false
                    AdditiveAnimator.animate(binding.ivLeft).rotation(0f).start()
                    isProgress = false

                    binding.tvDes.text =
                        context.resources.getString(R.string.type_number_phone)
                    binding.tvPhone.visibility = View.VISIBLE
                    binding.llOTP.visibility = View.GONE
                    binding.tvPhone.hint =
                        context.resources.getString(R.string.hint_type_number_phone)
                    binding.tvError.text = ""

                    if (binding.tvPhone.text.toString().trim { it <= ' ' }.length >= 0) {
                        binding.btnProgress.setEnable(true)
                    }
                    mStatus = 1
                    binding.llButton.visibility = visibility
                    val str = context.resources.getString(R.string.str_policy)
                    val ss = SpannableString(str)
                    val foregroundColorSpanColor = android.graphics.Color.parseColor("#2BABE2")
                    val foregroundColorSpan = ForegroundColorSpan(foregroundColorSpanColor)
                    ss.setSpan(foregroundColorSpan, 27, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.llOther.removeAllViews()
                    val tvClick = GlxTextViewRegular(context)
                    tvClick.visibility = View.GONE
                    tvClick.setTextColor(context.resources.getColor(R.color.black))
                    tvClick.text = ss
                    binding.llOther.addView(tvClick)

                    binding.llKeyboad.visibility = View.VISIBLE
                    addKeyBoad(binding.tvPhone)
                    AdditiveAnimator.animate(tvClick).fadeVisibility(View.VISIBLE).start()
                    binding.etPassword.visibility = View.GONE
                    binding.etPassword.text.clear()
                }
                else -> {
                    close()
                }
            }

        }

        binding.tvPhone.setOnClickListener {

            if (mStatus == 0) {
                if (!isProgress) {
                    isProgress = true
                    val height = ScreenUtils.getHScreenPercent(context, 100.0)
                    val margin = ScreenUtils.getHScreenPercent(context, 9.4)
                    AdditiveAnimator.animate(binding.tvDes).topMargin(margin).start()
                    AdditiveAnimator.animate(binding.rlPhone).addEndAction {
                        isProgress = false
                        binding.tvDes.text = context.resources.getString(R.string.type_number_phone)
                        binding.tvPhone.hint =
                            context.resources.getString(R.string.hint_type_number_phone)
                        binding.tvError.text = ""
                        mStatus = 1
                        binding.llButton.visibility = visibility
                        binding.tvPhone.background =
                            context.resources.getDrawable(R.drawable.bg_textview_main)
                        val str = context.resources.getString(R.string.str_policy)
                        val ss = SpannableString(str)
                        val foregroundColorSpanColor = android.graphics.Color.parseColor("#2BABE2")
                        val foregroundColorSpan = ForegroundColorSpan(foregroundColorSpanColor)
                        ss.setSpan(foregroundColorSpan, 27, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.llOther.removeAllViews()
                        val tvClick = GlxTextViewRegular(context)
                        tvClick.visibility = View.GONE
                        tvClick.setTextColor(context.resources.getColor(R.color.black))
                        tvClick.text = ss
                        tvClick.setOnClickListener {
                            Utilities.openUrl(HomeActivity.mActivity,"https://streamapp.example/about-us/quy-che-su-dung-dich-vu")
                        }
                        binding.llOther.addView(tvClick)
                        addKeyBoad(binding.tvPhone)

                        AdditiveAnimator.animate(tvClick).fadeVisibility(View.VISIBLE).start()
                        AdditiveAnimator.animate(binding.ivLeft).fadeVisibility(View.VISIBLE)
                            .start()
                        AdditiveAnimator.animate(binding.ivRight).fadeVisibility(View.INVISIBLE)
                            .start()

                    }.setDuration(500).height(height).start()
                }
            }
        }
        binding.tvPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                binding.tvError.text = ""
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The same 10-to-14-character rule that enables the action button.
                if (s.toString().length >= 10 && s.length <= 14) {
                    binding.btnProgress.setEnable(true)
                } else {
                    binding.btnProgress.setEnable(false)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Same mStatus dispatch as in the other constructor, including state 4 skipping the
        // isProgress check.
        binding.btnProgress.binding.main.setOnClickListener {
            binding.tvError.text = ""
            if (mStatus == 1 && !isProgress) {
                binding.btnProgress.showProgress(View.VISIBLE)
                val call = ApiUtils.createAccountService(
                    context
                )
                    .checkPhone(binding.tvPhone.text.toString())
                call.enqueue(CheckPhoneCallback(this@LiteSignInUp, mSFUtils))
            } else if (mStatus == 2 && !isProgress) {
                login(binding.tvPhone.text.toString(), binding.etPassword.text.toString())
            } else if (mStatus == 3 && !isProgress) {
                update(binding.etPassword.text.toString(), binding.tvPhone.text.toString())

            } else if (mStatus == 4) {
                update(binding.etPassword.text.toString(), binding.tvPhone.text.toString())

            }

        }


        // This constructor also needs the 500 ms unlock timer, otherwise isLock would never be
        // cleared after checkOTP.
        glxCountDownTimer = object : GlaCountDownTimer(500, 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                isLock = false
            }
        }
    }

    /**
     * Fades out the panel and keyboard while shrinking rlPhone to 0 over 500 ms. LOGIN_CLOSE is
     * sent only from the end action, after the panel has collapsed.
     */
    fun close() {
        AdditiveAnimator.animate(*arrayOf(binding.rlPhone, binding.llKeyboad))
            .fadeVisibility(View.GONE).setStartDelay(0).setDuration(500).start()
        AdditiveAnimator.animate(binding.rlPhone).setStartDelay(0).setDuration(500).addEndAction {
            mCallBack?.loginStatus(LOGIN_CLOSE)
        }.height(0).start()
    }

    /**
     * Posts the phone as a JSON body to verifyPhone and, on success, opens the OTP screen through
     * initOTP. When style is 1, the back arrow is also turned 90°. On failure, the parsed error
     * message is shown in tvError.
     */
    fun getOTP(style: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("phone", binding.tvPhone.text.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Set before enqueueing so that taps on the action button in states 1 to 3 are ignored
        // until the call returns.
        isProgress = true
        val call = ApiUtils.createAccountService(
            context
        )
            .verifyPhone(body, binding.tvPhone.text.toString())
        call.enqueue(object : Callback<String?> {
            override fun onFailure(call: Call<String?>, t: Throwable) {
                binding.tvError.text = ApiUtils.parseError(t).message
                isProgress = false
            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                // Must be cleared before initOTP is called, because initOTP does nothing while
                // isProgress is true.
                isProgress = false
                if (response.isSuccessful) {
                    initOTP(binding.tvPhone.text.toString())
                    if (style == 1) {
                        AdditiveAnimator.animate(binding.ivLeft).rotation(90f).start()
                    }
                } else {
                    binding.tvError.text = ApiUtils.parseError(response).message
                    isProgress = false
                }
            }
        })
    }

    /**
     * Shows the four-box OTP entry screen. With mStatus 4, the fourth digit triggers a
     * password-reset login. With any other status, it triggers checkOTP for registration. Each
     * call adds new text watchers to the OTP fields, and the ones added earlier stay attached,
     * except the password-reset watcher on the fourth box, which replaces the previous one.
     */
    fun initOTP(phone: String) {
        // Puts the shared keyboard into OTP mode and disables the action button until a box
        // watcher enables it again.
        keyboad?.isOTP = true
        binding.btnProgress.setEnable(false)
        // When a request is still in flight, only the two lines above take effect and no OTP
        // screen is shown.
        if (!isProgress) {
            if (mStatus == 4) {
                binding.llOTP.visibility = View.VISIBLE
                binding.tvError.text = ""
                binding.tvPhone.visibility = View.GONE
                binding.etPassword.visibility = View.GONE
                binding.etPassword.text.clear()
                binding.tvDes.text =
                    context.resources.getString(R.string.otp_title, phone)
                // Replaces whatever was under the input, such as the forgot-password link, with
                // the countdown label.
                binding.llOther.removeAllViews()
                val tvClick = GlxTextViewRegular(context)
                tvClick.setTextColor(context.resources.getColor(R.color.black))
                // The new timer gets the label and this view and is started at once. Each initOTP
                // call replaces the previous timer reference with a new one.
                glaCountDownTimer = OtpCountDownTimer(tvClick, this)
                binding.llOther.addView(tvClick)
                glaCountDownTimer?.start()
                binding.llKeyboad.visibility = visibility
                binding.etOTP1.setEnabled(true)
                addKeyBoad(binding.etOTP1)
                binding.etOTP1.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        init: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        // Each box that receives a character enables the next box and moves the
                        // keyboard there. mStepOTP records the box index: 0 for box 1, 1 for box 2
                        // and 2 for box 3.
                        if (s.length > 0) {
                            mStepOTP = 0
                            binding.etOTP2.setEnabled(true)
                            addKeyBoad(binding.etOTP2)
                        }
                    }
                })
                binding.etOTP2.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        if (s.length > 0) {
                            mStepOTP = 1
                            binding.etOTP3.setEnabled(true)
                            addKeyBoad(binding.etOTP3)
                        }
                    }
                })
                binding.etOTP3.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        init: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Enables the action button only when box 3 holds more than five
                        // characters and disables it otherwise.
                        if (s.toString().length > 5) {
                            binding.btnProgress.setEnable(true)
                        } else {
                            binding.btnProgress.setEnable(false)
                        }
                    }

                    override fun afterTextChanged(s: Editable) {
                        if (s.length > 0) {
                            mStepOTP = 2
                            binding.etOTP4.setEnabled(true)
                            addKeyBoad(binding.etOTP4)
                        }
                    }
                })
                // Detaches the previous reset watcher so that filling box 4 sends one loginFogot
                // request, not one per earlier initOTP call.
                otpForgotWatcher?.let { binding.etOTP4.removeTextChangedListener(it) }
                binding.etOTP4.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        init: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        if (s.length > 0) {
                            mStepOTP = 3
                            binding.btnProgress.showProgress(View.VISIBLE)
                            val phone = binding.tvPhone.text.toString()


                            // Joins the four boxes in order, so boxes holding 1, 2, 3 and 4 give
                            // the code "1234".
                            var otp =
                                "" + binding.etOTP1.text + "" + binding.etOTP2.text + "" + binding.etOTP3.text + "" + binding.etOTP4.text
                            // Sends the phone and code twice, in the argument order phone, otp,
                            // phone, otp. The result is handled by OtpLoginCallback with this
                            // view.
                            val call = ApiUtils.createAccountService(
                                context
                            )
                                .loginFogot(phone, otp, phone, otp)
                            // Stores the new watcher in otpForgotWatcher through also, so that the
                            // next initOTP call can remove it.
                            call.enqueue(OtpLoginCallback(this@LiteSignInUp))
                        }
                    }
                }.also { otpForgotWatcher = it })
            } else {

                // Registration branch: any mStatus other than 4. It logs the registration-start
                // event before the OTP screen is shown.
                ins_registration_start()

                binding.llOTP.visibility = View.VISIBLE
                binding.tvPhone.visibility = View.GONE
                binding.tvDes.text =
                    context.resources.getString(R.string.otp_title, phone)
                binding.llOther.removeAllViews()
                val tvClick = GlxTextViewRegular(context)
                // Uses the main colour instead of black, and OtpResendCountDownTimer instead of
                // OtpCountDownTimer, for the label under the OTP boxes.
                tvClick.setTextColor(context.resources.getColor(R.color.color_main))
                glaCountDownTimer = OtpResendCountDownTimer(tvClick, this)
                binding.llOther.addView(tvClick)
                glaCountDownTimer?.start()
                binding.llKeyboad.visibility = visibility
                binding.etOTP1.setEnabled(true)
                addKeyBoad(binding.etOTP1)

                // Box 1 gets two watchers here: an OtpInlineTextWatcher and the anonymous one
                // below.
                binding.etOTP1.addTextChangedListener(OtpInlineTextWatcher())
                binding.etOTP1.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        init: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // The same box-advance chain as the reset branch, except that mStepOTP is not
                    // updated on this path.
                    override fun afterTextChanged(s: Editable) {
                        if (s.length > 0) {
                            binding.etOTP2.setEnabled(true)
                            addKeyBoad(binding.etOTP2)
                        }
                    }
                })
                binding.etOTP2.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        if (s.length > 0) {
                            binding.etOTP3.setEnabled(true)
                            addKeyBoad(binding.etOTP3)
                        }
                    }
                })
                binding.etOTP3.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        init: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (s.toString().length > 5) {
                            binding.btnProgress.setEnable(true)
                        } else {
                            binding.btnProgress.setEnable(false)
                        }
                    }

                    override fun afterTextChanged(s: Editable) {
                        if (s.length > 0) {
                            binding.etOTP4.setEnabled(true)
                            addKeyBoad(binding.etOTP4)
                        }
                    }
                })
                // This watcher is not kept for removal, so each registration-path initOTP call
                // adds one more. The isLock check at the top of checkOTP drops the extra calls
                // that arrive within 500 ms.
                binding.etOTP4.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        init: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        if (s.length > 0) {
                            // Uses the phone captured when initOTP was called, not the current
                            // tvPhone text, and passes the four joined digits as the code.
                            checkOTP(
                                0,
                                phone,
                                "" + binding.etOTP1.text + "" + binding.etOTP2.text + "" + binding.etOTP3.text + "" + binding.etOTP4.text
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Only style 0 (registration) sends a request. Any other style only takes the lock and
     * disables the button.
     */
    fun checkOTP(style: Int, phone: String, otp: String) {
        if (isLock) {
            return
        }
        // Locks for 500 ms, so every checkOTP call that arrives before the timer finishes returns
        // at the check above.
        startLock()
        binding.btnProgress.setEnable(false)
        if (style == 0) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("phone", phone)
                jsonObject.put("code", otp)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Sends the phone and code both as a JSON body and as separate arguments to register.
            val body = jsonObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val call = ApiUtils.createAccountService(
                context
            )
                .register(body, phone, otp)
            call.enqueue(object : Callback<String?> {
                override fun onFailure(call: Call<String?>, t: Throwable) {
                    binding.btnProgress.showProgress(View.GONE)
                    binding.tvError.text = ApiUtils.parseError(t).message


                    // Emptying the boxes fires their afterTextChanged watchers with length 0, so
                    // the length > 0 guards stop them from moving focus forward or sending another
                    // request.
                    binding.etOTP1.setText("")
                    binding.etOTP2.setText("")
                    binding.etOTP3.setText("")
                    binding.etOTP4.setText("")
                    binding.etOTP2.setEnabled(false)
                    binding.etOTP3.setEnabled(false)
                    binding.etOTP4.setEnabled(false)
                    // Sends the keyboard back to box 1 so the user can type the code again from
                    // the start.
                    addKeyBoad(
                        binding.etOTP1,
                    )
                    binding.btnProgress.showProgress(View.GONE)
                }

                override fun onResponse(call: Call<String?>, response: Response<String?>) {

                    if (response.isSuccessful) {
                        val sfUtils = SFUtils(context)
                        // Stores the access and refresh token headers under their own header
                        // names. The password screen that follows depends on these for the update
                        // call.
                        val accessToken = response.headers()["x-fim-atoken"]
                        val refreshToken = response.headers()["x-fim-rtoken"]

                        sfUtils.putString("x-fim-atoken", accessToken)
                        sfUtils.putString("x-fim-rtoken", refreshToken)
                        binding.btnProgress.showProgress(View.GONE)
                        // Registration succeeded, so state 3 asks the user to create a password.
                        initPassword(3)

                        // A new TrackingManager replaces HomeActivity's shared instance. Any
                        // failure while logging is swallowed.
                        try {
                            HomeActivity.trackingManager = TrackingManager(context)
                            HomeActivity.trackingManager?.sendLogOnBoarding(
                                "submit_otp",
                                binding.tvPhone.text.toString()
                            )
                        } catch (ex: Exception) {
                        }

                    } else {
                        // Logs the failed registration event with the code that was entered, then
                        // resets the boxes the same way as onFailure.
                        ins_registration_fail(otp)

                        binding.btnProgress.showProgress(View.GONE)
                        binding.tvError.text = ApiUtils.parseError(response).message


                        binding.etOTP1.setText("")
                        binding.etOTP2.setText("")
                        binding.etOTP3.setText("")
                        binding.etOTP4.setText("")
                        binding.etOTP2.setEnabled(false)
                        binding.etOTP3.setEnabled(false)
                        binding.etOTP4.setEnabled(false)
                        addKeyBoad(
                            binding.etOTP1,
                        )

                    }
                    // Hides the button spinner on both the success and the error path.
                    binding.btnProgress.showProgress(View.GONE)
                }
            })
        }
    }

    /**
     * Sends the password as the multipart form field newPassword. password!! throws on null, and
     * both callers pass etPassword's text, which is a String.
     */
    fun update(password: String?, phone: String) {
        binding.btnProgress.showProgress(View.VISIBLE)
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        requestBody.addFormDataPart("newPassword", password!!)
        val requestBodyFinal = requestBody.build()
        val call = ApiUtils.createAccountService(context).update(
            requestBodyFinal
        )
        call.enqueue(object : Callback<String?> {
            override fun onFailure(call: Call<String?>, t: Throwable) {
                // Unlike the response path, this sets no new screen: the user stays on the
                // password screen with the error shown.
                isProgress = false
                binding.tvError.text = ApiUtils.parseError(t).message
                binding.btnProgress.showProgress(View.GONE)


            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                if (response.isSuccessful) {

                    // Logs registration completion only when a user id is stored. Any exception
                    // from the tracking call is swallowed.
                    if (AccountManager.getUserId(context) != null) {
                        try {
                            val mUserId = AccountManager.getUserId(context)
                            ins_registration_completed("Phone number", mUserId)
                        } catch (ex: Exception) {
                        }
                    }




                    // Not wrapped in try, unlike the other TrackingManager calls in this class.
                    HomeActivity.trackingManager = TrackingManager(context)
                    HomeActivity.trackingManager?.sendLogOnBoarding(
                        "submit_password",
                        binding.tvPhone.text.toString()
                    )
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.login_sucess, phone),
                        Toast.LENGTH_LONG
                    ).show()


                    Utilities.hideKeyboard(context, binding.etPassword)
                    // Continues into the shared post-login step, which loads the account data and
                    // collapses the panel.
                    loginSuccess()
                } else {
                    isProgress = false
                    binding.tvError.text = ApiUtils.parseError(response).message
                    binding.btnProgress.showProgress(View.GONE)

                }
            }
        })
    }

    /**
     * Calls login1 with the phone passed twice, phone, pass, phone, and sets isProgress so the
     * action button is blocked until the call returns.
     */
    fun login(phone: String, pass: String) {
        isProgress = true
        binding.btnProgress.showProgress(View.VISIBLE)
        val call = ApiUtils.createAccountService(
            context
        ).login1(phone, pass, phone)
        call.enqueue(object : Callback<String?> {
            override fun onFailure(call: Call<String?>, t: Throwable) {
                isProgress = false
                binding.tvError.text = ApiUtils.parseError(t).message
                binding.btnProgress.showProgress(View.GONE)


            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                // Cleared on every response, so the user can retry after an error.
                isProgress = false
                if (response.isSuccessful) {
                    val sfUtils = SFUtils(context)
                    val accessToken = response.headers()["x-fim-atoken"]
                    val refreshToken = response.headers()["x-fim-rtoken"]
                    // Stores both token headers the same way as a successful registration, before
                    // loginSuccess requests the account data.
                    sfUtils.putString("x-fim-atoken", accessToken)
                    sfUtils.putString("x-fim-rtoken", refreshToken)
                    Utilities.hideKeyboard(context, binding.etPassword)
                    loginSuccess()
                } else {
                    // Parsed once and reused for both the on-screen message and the failed-login
                    // event.
                    val objects = ApiUtils.parseError(response)
                    binding.tvError.text = objects.message

                    try {
                        ins_login_fail(objects.message)
                    } catch (ex: Exception) {

                    }

                    binding.btnProgress.showProgress(View.GONE)


                }
            }
        })
    }

    /**
     * Hides the keyboard area and shows the password description text.
     */
    fun initPhone() {
        binding.llKeyboad.visibility = View.GONE

        binding.tvDes.text =
            context.resources.getString(R.string.tv_des_passowrd)
    }

    /**
     * Stores status into mStatus first, so the action button and back arrow follow the new screen.
     * Statuses other than 2 and 3 change only mStatus.
     */
    fun initPassword(status: Int) {
        mStatus = status
        when (mStatus) {
            2 -> {
                binding.tvPhone.visibility = View.GONE
                binding.tvDes.text =
                    context.resources.getString(R.string.tv_des_passowrd)
                binding.llKeyboad.visibility = View.GONE
                binding.etPassword.visibility = View.VISIBLE
                binding.btnProgress.setEnable(false)
                // llOther now holds only the forgot-password link. tvCreate below is built but
                // never added to it.
                binding.llOther.removeAllViews()
                val tvForget = GlxTextViewRegular(context)
                tvForget.setTextColor(context.resources.getColor(R.color.color_main))
                tvForget.text = context.resources.getString(R.string.forget_passwords)
                tvForget.setOnClickListener {
                    try {
                        HomeActivity.trackingManager = TrackingManager(context)
                        HomeActivity.trackingManager?.sendLogAccount(
                            "login",
                            "sign-in",
                            "click",
                            "button",
                            "forgot",
                            "",
                            "",
                            "",
                            ""
                        )
                    } catch (ex: Exception) {
                    }
                    // Starts the reset flow with isFirst true, which opens the OTP screen before
                    // the request goes out.
                    forgetPassword(true)
                }
                binding.llOther.addView(tvForget)
                val tvCreate = GlxTextViewRegular(context)
                tvCreate.setTextColor(context.resources.getColor(R.color.color_main))
                tvCreate.text = context.resources.getString(R.string.create_account)
                // Enables the action button only for passwords longer than five characters:
                // "abc123" (6) enables it, "abc12" (5) does not. Each initPassword call adds one
                // more watcher to etPassword.
                binding.etPassword.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (s.toString().length > 5) {
                            binding.btnProgress.setEnable(true)
                        } else {
                            binding.btnProgress.setEnable(false)
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                })
                // Focuses the password field and asks for the system soft keyboard, because the
                // number keyboard area was just hidden.
                binding.etPassword.requestFocus()
                showSoftKeyboard(binding.etPassword)
            }
            // State 3 (create a password): logs the event with the phone and shows only the
            // password field. HomeActivity.trackingManager is replaced here outside any try block.
            3 -> {
                HomeActivity.trackingManager = TrackingManager(context)
                HomeActivity.trackingManager?.sendLogAccount(
                    "login",
                    "sign-in",
                    "click",
                    "button",
                    "submit_forgot",
                    binding.tvPhone.text.toString(),
                    "",
                    "",
                    ""
                )
                binding.tvError.text = ""
                binding.tvPhone.visibility = View.GONE
                binding.etPassword.visibility = View.VISIBLE
                binding.tvDes.text =
                    context.resources.getString(R.string.create_password)
                binding.llKeyboad.visibility = View.GONE
                // Hides the OTP boxes that were used just before this screen.
                binding.llOTP.visibility = View.GONE
                binding.llOther.removeAllViews()

                binding.etPassword.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (s.toString().length > 5) {
                            binding.btnProgress.setEnable(true)
                        } else {
                            binding.btnProgress.setEnable(false)
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                })
                showSoftKeyboard(binding.etPassword)

            }
            else -> {}
        }
    }


    /**
     * Sets mStatus to 4 before initOTP, so that initOTP takes the reset branch and box 4 triggers
     * loginFogot instead of register.
     */
    fun forgetPassword(isFirst: Boolean) {
        Utilities.hideKeyboard(context, binding.etPassword)

        mStatus = 4
        // With isFirst false, only the forgetPassword request is sent again and the OTP screen is
        // left as it is.
        if (isFirst) {
            initOTP(binding.tvPhone.text.toString())
        }



        val jsonObject = JSONObject()
        try {
            jsonObject.put("phone", binding.tvPhone.text.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Sends the phone both as a JSON body and as an argument to forgetPassword.
        // ForgetPasswordCallback receives the result.
        val body = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val call = ApiUtils.createAccountService(
            context
        )
            .forgetPassword(body, binding.tvPhone.text.toString())
        call.enqueue(ForgetPasswordCallback())
    }

    /**
     * Looks up Android's own status_bar_height dimension by name and returns its pixel size, or 0
     * when the resource id is not found.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Builds the number keyboard once, puts it in llKeyboad and registers the target view. Later
     * calls reuse the same keyboard and only re-run the fade-in and registerView.
     */
    fun addKeyBoad(view: View) {
        if (keyboad == null) {
            keyboad = LiteKeyboardNumber(context)
            keyboad?.mCallBack = (object : LiteKeyboardNumber.CallBack {
                override fun clearButton() {
                    // Clear button on the reset OTP flow. Example: with mStepOTP 2, box 3 is
                    // emptied, the keyboard moves to it, boxes 3 and 4 are disabled and the step
                    // drops to 1. Any step outside 0 to 2 is ignored.
                    when (mStepOTP) {
                        0 -> {
                            binding.etOTP1.setText("")
                            addKeyBoad(binding.etOTP1)
                            mStepOTP = 0
                            binding.etOTP2.setEnabled(false)
                        }
                        1 -> {
                            binding.etOTP2.setText("")
                            addKeyBoad(binding.etOTP2)
                            // Both step 0 and step 1 leave mStepOTP at 0 after clearing.
                            mStepOTP = 0
                            binding.etOTP2.setEnabled(false)
                            binding.etOTP3.setEnabled(false)
                        }
                        2 -> {
                            binding.etOTP3.setText("")
                            addKeyBoad(binding.etOTP3)
                            binding.etOTP3.setEnabled(false)
                            binding.etOTP4.setEnabled(false)
                            mStepOTP = 1
                        }
                    }
                }
            })

            // Empties llKeyboad before the first add, so only this keyboard instance is ever
            // inside it.
            binding.llKeyboad.removeAllViews()
            keyboad?.visibility = View.GONE
            binding.llKeyboad.addView(keyboad)
            AdditiveAnimator.animate(keyboad).fadeVisibility(View.VISIBLE).start()
            keyboad?.registerView(view)
        } else {
            // Hiding first and then fading to VISIBLE replays the fade each time the keyboard
            // moves to another field.
            keyboad?.visibility = View.GONE
            AdditiveAnimator.animate(keyboad).fadeVisibility(View.VISIBLE).start()
            keyboad?.registerView(view)
        }
    }


    /**
     * Zips the user-info and subscription requests so that the result arrives only when both
     * succeed. The user info, user id and subscription are stored in SFUtils. Only then does the
     * panel collapse and report LOGIN_SUCCESS.
     */
    fun loginSuccess() {

        val userInfoCall = ApiUtils.createAccountService(context).getUserInfoRx()
        val subscriptionCall = ApiUtils.createBillingService(context).getCurrentSubscriptionRx()
        val observable = Observable.zip(userInfoCall, subscriptionCall) { userInfo, subscription ->
            try {
                    // Storage errors are swallowed, so a failed write does not stop the login from
                    // completing.
                    val mSFUtils = SFUtils(context)
                    mSFUtils.putString("key_userinfo", Gson().toJson(userInfo));
                    mSFUtils.putString("key_user_id", userInfo.id);
                    mSFUtils.putString(
                        "key_user_subscription",
                        Gson().toJson(subscription)
                    );
                } catch (e: Exception) { }
            // The zipped value is not used, because everything it needs was already stored inside
            // the zip function.
            return@zip ""
        }
        // The requests run on the io scheduler and results come back on the main thread. retry(5)
        // re-subscribes to both calls up to five more times before the error handler runs.
        observable.subscribeOn(Schedulers.io()).retry(5).observeOn(AndroidSchedulers.mainThread()).subscribe({

            AdditiveAnimator.animate(binding.rlPhone).fadeVisibility(View.GONE)
                .setStartDelay(300).setDuration(500).start()
            // The 300 ms delay and 500 ms shrink match the open animation. The end action hides
            // the spinner and rlPhone, then tells the caller.
            AdditiveAnimator.animate(binding.rlPhone).setStartDelay(300).setDuration(500)
                .addEndAction {
                    binding.btnProgress.showProgress(View.GONE)
                    binding.rlPhone.visibility = View.GONE
                    mCallBack?.loginStatus(LOGIN_SUCCESS)
                }.height(0).start()
        }, {
            it.message?.let {
                Log.e("loginstatus",it)
            }
            // After the retries are used up, starts a new loginSuccess round while mCount is below
            // 5. Each round gets its own retry(5) and logs the Firebase login event again.
            if (mCount < 5) {
                    loginSuccess()
                    mCount++
            }
        })
        // Logs the Firebase LOGIN event and, when a user id is stored, the login-completed event.
        // Any exception from either one is swallowed.
        try {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "phone")
            HomeActivity.firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.LOGIN, params)


            if (AccountManager.getUserId(context)!=null){
                        var mUserId = AccountManager.getUserId(context)
                        ins_login_completed("Phone number", mUserId)
            }
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Asks for the soft keyboard only if the view actually accepted focus.
     */
    private fun showSoftKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Always reports this view as focused, whatever the real focus state is.
     */
    override fun isFocused(): Boolean {
        return true
    }

    /**
     * Always reports touch mode, whatever the device's actual input mode is.
     */
    override fun isInTouchMode(): Boolean {
        return true
    }

}
