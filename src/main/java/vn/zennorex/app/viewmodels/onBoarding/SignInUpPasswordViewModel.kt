/*
 * Runs the account calls for the password step of sign-in and sign-up: login with phone and
 * password, setting a new password, checking a phone against a social account, and requesting a
 * forgot-password OTP. Each call is built from ApiUtils.createAccountService(mContext) and
 * enqueued, and its callback publishes the outcome through LiveData. login and update share one
 * channel: loginResponse carries the body on success and an empty string on failure, while
 * loginError holds the message. The OTP request posts a VerifyPhone to responseOtp and keeps the
 * failure in errorOtp, which is written before the emission.
 */
package vn.zennorex.app.viewmodels.onBoarding

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import java.lang.reflect.Type
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.APIError
import vn.zennorex.app.lite.model.VerifyPhone
import vn.zennorex.app.models.InputNumberFacebookModel
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_login_fail

class SignInUpPasswordViewModel @Inject constructor(
    private val mContext: Context) : ViewModel() {
    /**
     * An empty string is posted both on failure and by clearLoginResponse, so observers tell the
     * two apart by whether loginError is empty.
     */
    private val _loginResponse = MutableLiveData<String>()
    private val _inputNumberFacebookModel = MutableLiveData<InputNumberFacebookModel>()
    private val _responseOtp = MutableLiveData<VerifyPhone>()

    /**
     * A plain field rather than LiveData, so it only means something when read after responseOtp
     * emits an empty VerifyPhone; a later success does not reset it.
     */
    private var _errorOtp = APIError("")
    var loginError = ""

    val loginResponse: LiveData<String>
        get() = _loginResponse

    val inputNumberFacebookModel: LiveData<InputNumberFacebookModel>
        get() = _inputNumberFacebookModel


    val responseOtp: LiveData<VerifyPhone>
        get() = _responseOtp
    val errorOtp: APIError
        get() {
            return _errorOtp
        }
    override fun onCleared() {
        super.onCleared()
    }
    /**
     * Resets both halves of the login result together, so a later empty loginResponse is never
     * read alongside a stale message.
     */
    fun clearLoginResponse() {
        _loginResponse.value = ""
        loginError = ""
    }

    // Login
    fun login(phone: String, password: String) {
        ApiUtils.createAccountService(mContext).login1(phone, password, phone)
            .enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    val error = ApiUtils.parseError(t)
                    // The message is stored before the empty string is posted, because setValue
                    // notifies active observers at once and they read loginError at that moment.
                    loginError = error.message
                    _loginResponse.value = ""
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {

                    if (response.isSuccessful) {
                        // Both token headers are saved before the body is posted, so an observer
                        // reacting to a successful login finds them already stored.
                        SFUtils(mContext).putString("x-fim-atoken", response.headers()["x-fim-atoken"])
                        SFUtils(mContext).putString("x-fim-rtoken", response.headers()["x-fim-rtoken"])
                        _loginResponse.value = response.body()
                    } else {
                        try {
                            val error = ApiUtils.parseError(response)
                            loginError = error.message
                            _loginResponse.value = ""
                            // Only a reply the server rejected reports ins_login_fail; a transport
                            // failure in onFailure does not.
                            ins_login_fail(error.message)
                        }catch (e: Exception){

                        }


                    }
                }
            })

    }
    fun update(password: String) {
        // The new password is the single part of a multipart form, and the result lands on
        // loginResponse, so a screen observing login sees update outcomes the same way.
        val formData = MultipartBody.Builder()
            .setType(MultipartBody.FORM).addFormDataPart("newPassword", password).build();
        ApiUtils.createAccountService(mContext).update(formData)
            .enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    val error = ApiUtils.parseError(t)
                    loginError = error.message
                    _loginResponse.value = ""
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    try {
                        if (response.isSuccessful){

                            _loginResponse.value = response.body()

                        } else {
                            val error = ApiUtils.parseError(response)
                            loginError = error.message
                            _loginResponse.value = ""
                            ins_login_fail(error.message)
                        }
                    }catch (e: Exception){

                    }


                }
            })

    }

    // check number phone social
    fun checkPhoneOnlyWithSocial(phone: String, queryMap: HashMap<String, String>){
        // Token and type are copied from queryMap; a missing key becomes the text "null" because
        // toString() is called on a null value.
        val map = HashMap<String, String>()
        map["token"] = queryMap["token"].toString()
        map["type"] = queryMap["type"].toString()
        map["linkSocial"] = "1"
        map["phone"] = phone

        ApiUtils.createAccountService(mContext).checkPhoneOnlyWithSocial(map)
            .enqueue(object : Callback<InputNumberFacebookModel> {
                override fun onResponse(
                    call: Call<InputNumberFacebookModel>,
                    response: Response<InputNumberFacebookModel>
                ) {
                    try {
                        // A successful reply is only logged; inputNumberFacebookModel receives a
                        // value only when the server rejects the call.
                        if (response.isSuccessful) {
                            Timber.i("socail: " + response.body())
                        } else {
                            try {
                                val gson = Gson()
                                val type: Type =
                                    InputNumberFacebookModel::class.java
                                val inputNumberFacebookModel: InputNumberFacebookModel =
                                    gson.fromJson(response.errorBody()?.string(), type)
                                _inputNumberFacebookModel.value = inputNumberFacebookModel
                                Timber.i(inputNumberFacebookModel.toString())
                            } catch (e: Exception) {
                                // An error body that Gson cannot turn into the model ends here, so
                                // observers of inputNumberFacebookModel must accept null.
                                _inputNumberFacebookModel.value = null
                            }
                        }
                    }catch (e: Exception){

                    }
                }

                override fun onFailure(call: Call<InputNumberFacebookModel>, t: Throwable) {
                    // A transport failure is only logged and nothing is posted, so observers get
                    // no signal for it.
                    Timber.i(t)
                }
            })
    }
    //forget code otp
    fun requestForgotOtp(phone: String,type:String) {
        // Phone and OTP type go into the JSON body and are also passed as separate arguments to
        // forgetPassword1.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("phone", phone)
            jsonObject.put("typeOtp", type)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body = jsonObject.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull())
        ApiUtils.createAccountService(mContext).forgetPassword1(body,phone,type)
            .enqueue(object : Callback<VerifyPhone> {
                override fun onFailure(call: Call<VerifyPhone>, t: Throwable) {
                    val error = ApiUtils.parseError(t)
                    _errorOtp = error
                    // An empty VerifyPhone() marks failure; _errorOtp is set first so the reason
                    // is ready when observers fire.
                    _responseOtp.value = VerifyPhone()
                }

                override fun onResponse(
                    call: Call<VerifyPhone>,
                    response: Response<VerifyPhone>
                ) {

                   if ( response.isSuccessful){
                       _responseOtp.value = response.body()
                   }else{
                       _errorOtp = ApiUtils.parseError(response)
                       _responseOtp.value = VerifyPhone()
                   }
                }
            })

    }
}
