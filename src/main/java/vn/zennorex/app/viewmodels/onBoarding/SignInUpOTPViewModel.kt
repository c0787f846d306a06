/*
 * Drives a phone OTP flow: request a code, then submit it to receive session tokens, with a
 * registration pair and a forgot-password pair of calls. requestOtp and requestForgotOtp both feed
 * responseOtp and errorOtp. checkOtp and checkForgotOtp both feed responseCheckOTP and
 * errorCheckOtp, so the LiveData alone does not show which call of a pair answered. Every error
 * path stores the error first and then posts a placeholder (an empty VerifyPhone or an empty
 * string), so observers read the error field when that placeholder arrives. A successful check
 * puts the x-fim-atoken and x-fim-rtoken headers into SFUtils before posting the response body.
 */
package vn.zennorex.app.viewmodels.onBoarding

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.APIError
import vn.zennorex.app.lite.model.VerifyPhone
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_login_fail

class SignInUpOTPViewModel @Inject constructor(private val mContext: Context) : ViewModel() {

    private var _responseOtp: MutableLiveData<VerifyPhone> = MutableLiveData()
    val responseOtp: LiveData<VerifyPhone> get() = _responseOtp

    /**
     * Replaced, never cleared, on each error, so after a success it still holds the previous
     * error.
     */
    private var _errorOtp = APIError("")
    val errorOtp: APIError get() = _errorOtp

    /**
     * Unlike the other state this is publicly writable; it holds the message from the last failed
     * code check.
     */
    var errorCheckOtp = ""

    private var _responseCheckOtp: MutableLiveData<String> = MutableLiveData()
    val responseCheckOTP: LiveData<String> get() = _responseCheckOtp

    /**
     * Sends phone and type both in a JSON body and as separate arguments to verifyPhone1; on
     * success the body is posted as-is, and Retrofit gives null when there is none.
     */
    fun requestOtp(phone: String, type: String) {
        var json = JSONObject()
        try {
            json.put("phone", phone)
            json.put("typeOtp", type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // For example, phone "0123" and type "register" give the body
        // {"phone":"0123","typeOtp":"register"}.
        val requestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val userService = ApiUtils.createAccountService(mContext)
        userService.verifyPhone1(requestBody, phone, type).enqueue(object : Callback<VerifyPhone> {

            override fun onFailure(call: Call<VerifyPhone>, t: Throwable) {
                _errorOtp = ApiUtils.parseError(t)
                // An empty VerifyPhone marks failure; the reason is already in errorOtp.
                _responseOtp.value = VerifyPhone()
            }

            override fun onResponse(call: Call<VerifyPhone>, response: Response<VerifyPhone>) {
                if (response.isSuccessful) {
                    _responseOtp.value = response.body()
                } else {
                    _errorOtp = ApiUtils.parseError(response)
                    _responseOtp.value = VerifyPhone()
                }
            }
        })
    }

    /**
     * The code check goes through register, with phone and code sent both in the JSON body and as
     * separate arguments.
     */
    fun checkOtp(phone: String, code: String) {
        var json = JSONObject()
        try {
            json.put("phone", phone)
            json.put("code", code)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val requestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val userService = ApiUtils.createAccountService(mContext)
        userService.register(requestBody, phone, code).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                ApiUtils.parseError(t).also {
                    errorCheckOtp = it.message
                }
                _responseCheckOtp.value = ""
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    // Either header may be absent, in which case null is put; both puts are issued
                    // before the body is posted to observers.
                    val sfUtils = SFUtils(mContext)
                    val atoken = response.headers().get("x-fim-atoken")
                    val rtoken = response.headers().get("x-fim-rtoken")
                    sfUtils.putString("x-fim-atoken", atoken)
                    sfUtils.putString("x-fim-rtoken", rtoken)
                    _responseCheckOtp.value = response.body()
                } else {
                    val error = ApiUtils.parseError(response).also {
                        errorCheckOtp = it.message
                    }
                    // An empty string marks failure, and errorCheckOtp holds the reason.
                    _responseCheckOtp.value = ""
                    // Tracking is best-effort: any exception from ins_login_fail is swallowed so
                    // the posted result stands. Only server rejections are reported here, not the
                    // network failures handled in onFailure.
                    try {
                        ins_login_fail(error.message)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        })
    }

    /**
     * Same as requestOtp but through forgetPassword1, sharing responseOtp and errorOtp, so a reply
     * from either request lands in the same fields.
     */
    fun requestForgotOtp(phone: String, type: String) {
        var json = JSONObject()
        try {
            json.put("phone", phone)
            json.put("typeOtp", type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val requestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val userService = ApiUtils.createAccountService(mContext)
        userService.forgetPassword1(requestBody, phone, type).enqueue(object : Callback<VerifyPhone> {

            override fun onFailure(call: Call<VerifyPhone>, t: Throwable) {
                _errorOtp = ApiUtils.parseError(t)
                _responseOtp.value = VerifyPhone()
            }

            override fun onResponse(call: Call<VerifyPhone>, response: Response<VerifyPhone>) {
                if (response.isSuccessful) {
                    _responseOtp.value = response.body()
                } else {
                    _errorOtp = ApiUtils.parseError(response)
                    _responseOtp.value = VerifyPhone()
                }
            }
        })
    }

    /**
     * Unlike checkOtp, this builds no JSON body, and phone and code are each passed twice to
     * loginFogot; the reply is handled exactly as in checkOtp, including token storage and failure
     * tracking.
     */
    fun checkForgotOtp(phone: String, code: String) {
        val userService = ApiUtils.createAccountService(mContext)
        userService.loginFogot(phone, code, phone, code).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                ApiUtils.parseError(t).also {
                    errorCheckOtp = it.message
                }
                _responseCheckOtp.value = ""
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    val sfUtils = SFUtils(mContext)
                    val atoken = response.headers().get("x-fim-atoken")
                    val rtoken = response.headers().get("x-fim-rtoken")
                    sfUtils.putString("x-fim-atoken", atoken)
                    sfUtils.putString("x-fim-rtoken", rtoken)
                    _responseCheckOtp.value = response.body()
                } else {
                    val error = ApiUtils.parseError(response).also {
                        errorCheckOtp = it.message
                    }
                    _responseCheckOtp.value = ""
                    try {
                        ins_login_fail(error.message)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
    }
}
