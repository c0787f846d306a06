/*
 * Runs the account, sign-in and profile network calls for the screens that use it, and hands every
 * result back through observable fields. Every request method launches a coroutine in one scope
 * bound to the main dispatcher and calls the injected Service. When the call completes, it writes
 * a status code, message, token or model into a private LiveEvent or MutableLiveData field, which
 * a read-only getter exposes. Tokens read from the x-fim-atoken and x-fim-rtoken response headers
 * stay in _aToken and _rToken until saveToken copies them into SFUtils storage. Network and
 * parsing failures are caught inside each coroutine and logged with Timber, and only a few methods
 * also post a fallback value.
 */
package vn.zennorex.app.apidata

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.AppConfigureModel
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.models.ActionData
import vn.zennorex.app.models.DataPromotion
import vn.zennorex.app.models.FloatingModel
import vn.zennorex.app.models.InputNumberFacebookModel
import vn.zennorex.app.models.Item
import vn.zennorex.app.models.ManageDeviceModel
import vn.zennorex.app.models.PromotionModel
import vn.zennorex.app.models.SettingAccountModel
import vn.zennorex.app.models.SocialList
import vn.zennorex.app.network.Service
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo
import vn.zennorex.app.utils.LiveEvent
import vn.zennorex.app.viewmodels.LobbyVieweApiStatus

class SignViewModel @Inject constructor(
    private val service: Service
) : ViewModel() {
    /**
     * Parent job of every coroutine launched here. Cancelling it in onCleared stops all pending
     * requests at once, so none of them writes a result after the ViewModel is gone.
     */
    private var viewModelJob = Job()
    /**
     * Bound to Dispatchers.Main, so each launched block runs on the main thread, including its
     * writes to the result fields. The Service calls are made from inside these blocks.
     */
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    /**
     * Token string passed first to the service by registerNumberPhone, forgetPassword and
     * loginForgot. This class only reads it, so it must get its value through the public getter.
     * If it holds nothing, the string template sends the text "null".
     */
    private val _xFimgToken = LiveEvent<String>()
    val xFimgToken: LiveEvent<String>
        get() = _xFimgToken

    private val _messageCheckPhone = LiveEvent<String>()
    val messageCheckPhone: LiveEvent<String>
        get() = _messageCheckPhone

    private val _messageCheckPassword = LiveEvent<Int>()
    val messageCheckPassword: LiveEvent<Int>
        get() = _messageCheckPassword

    /**
     * Holds the last x-fim-atoken header value from any of several login and registration calls.
     * Each success overwrites it, and saveToken persists whatever is here at that moment.
     */
    private val _aToken = LiveEvent<String>()
    val aToken: LiveEvent<String>
        get() = _aToken

    /**
     * Set only by checkAccountSocial and registerPhoneSocial, from the x-fim-rtoken header. Other
     * logins leave an older value, or none, in place.
     */
    private val _rToken = LiveEvent<String>()
    val rToken: LiveEvent<String>
        get() = _rToken

    /**
     * Carries the HTTP code of a successful registerNumberPhone or loginForgot. Failed responses
     * post nothing here.
     */
    private val _code = LiveEvent<Int>()
    val code: LiveEvent<Int>
        get() = _code

    /**
     * A plain MutableLiveData rather than a LiveEvent, so it keeps the latest payment list for any
     * observer that subscribes later.
     */
    private val _paymentHistory = MutableLiveData<List<Item>>()
    val paymentHistory: LiveData<List<Item>>
        get() = _paymentHistory

    private val _listPromotion = LiveEvent<List<DataPromotion>>()
    val listPromotion: LiveEvent<List<DataPromotion>>
        get() = _listPromotion

    private val _manageDevice = LiveEvent<List<ManageDeviceModel>>()
    val manageDevice: LiveEvent<List<ManageDeviceModel>>
        get() = _manageDevice

    private val _numberDevice = LiveEvent<String>()
    val numberDevice: LiveEvent<String>
        get() = _numberDevice

    private val _status = LiveEvent<Int>()
    val status: LiveEvent<Int>
        get() = _status

    /**
     * Declared var with a public setter. Replacing the object redirects later writes from
     * checkAccountSocial to the new instance, and observers of the old one stop receiving results.
     */
    private var _statusSocial = LiveEvent<ActionData>()
    var statusSocial: LiveEvent<ActionData>
        get() = _statusSocial
        set(value) {
            _statusSocial = value
        }

    private val _codeDel = LiveEvent<Int>()
    val codeDel: LiveEvent<Int>
        get() = _codeDel

    private val _codeVerify = LiveEvent<Int>()
    val codeVerify: LiveEvent<Int>
        get() = _codeVerify

    private val _codeConnectSocail = LiveEvent<Int>()
    val codeConnectSocial: LiveEvent<Int>
        get() = _codeConnectSocail

    private val _codeRegisterPhoneSocial = LiveEvent<Int>()
    val codeRegisterPhoneSocial: LiveEvent<Int>
        get() = _codeRegisterPhoneSocial

    private val _codeCreatePassSocial = LiveEvent<Int>()
    val codeCreatePassSocial: LiveEvent<Int>
        get() = _codeCreatePassSocial

    private val _messengeAccountSocialLink = LiveEvent<String>()
    val messengeAccountSocialLink: LiveEvent<String>
        get() = _messengeAccountSocialLink

    private val _messengeLoginAccount = LiveEvent<String>()
    val messengeLoginAccount: LiveEvent<String>
        get() = _messengeLoginAccount

    private val _messengeRegisterPhone = LiveEvent<String>()
    val messengeRegisterPhone: LiveEvent<String>
        get() = _messengeRegisterPhone

    private val _settingAccount = LiveEvent<SettingAccountModel>()
    val settingAccount: LiveEvent<SettingAccountModel>
        get() = _settingAccount

    private val _messengerPromotion = LiveEvent<String>()
    val messengerPromotion: LiveEvent<String>
        get() = _messengerPromotion

    /**
     * Same replaceable pattern as statusSocial; activePromotion writes to whichever instance is
     * current.
     */
    private var _codeActivePromotion = LiveEvent<Int>()
    var codeActivePromotion: LiveEvent<Int>
        get() = _codeActivePromotion
        set(value) {
            _codeActivePromotion = value
        }

    /**
     * Written only by activePromotionUse. That method shares the endpoint and the message field
     * with activePromotion but posts its code here.
     */
    private var _codeActivePromotionUse = LiveEvent<Int>()
    var codeActivePromotionUse: LiveEvent<Int>
        get() = _codeActivePromotionUse
        set(value) {
            _codeActivePromotionUse = value
        }

    private val _codeUpdateEmail = LiveEvent<Int>()
    val codeUpdateEmail: LiveEvent<Int>
        get() = _codeUpdateEmail

    private val _codeRemovePedingEmail = LiveEvent<Int>()
    val codeRemovePedingEmail: LiveEvent<Int>
        get() = _codeRemovePedingEmail

    private val _promotionModel = LiveEvent<PromotionModel>()
    val promotionModel: LiveEvent<PromotionModel>
        get() = _promotionModel

    private val _promotionModelUse = LiveEvent<PromotionModel>()
    val promotionModelUse: LiveEvent<PromotionModel>
        get() = _promotionModelUse

    private val _codeCheckFacebookVerify = LiveEvent<Int>()
    val codeCheckFacebookVerify: LiveEvent<Int>
        get() = _codeCheckFacebookVerify

    private val _errorSocial = LiveEvent<Int>()
    val errorSocial: LiveEvent<Int>
        get() = _errorSocial

    private val _codeLoginByFaceboook = LiveEvent<Int>()
    val codeLoginByFaceboook: LiveEvent<Int>
        get() = _codeLoginByFaceboook

    private val _messageLoginByFacebook = LiveEvent<String>()
    val messageLoginByFacebook: LiveEvent<String>
        get() = _messageLoginByFacebook

    private val _inputNumberFacebookModel = LiveEvent<InputNumberFacebookModel>()
    val inputNumberFacebookModel: LiveEvent<InputNumberFacebookModel>
        get() = _inputNumberFacebookModel

    private val _socialList = LiveEvent<List<SocialList>>()
    val socialList: LiveEvent<List<SocialList>>
        get() = _socialList

    private val _floatingMatBiec = LiveEvent<FloatingModel>()
    val floatingMatBiec: LiveEvent<FloatingModel>
        get() = _floatingMatBiec

    private val _messageUpdateMail = LiveEvent<String>()
    val messageUpdateMail: LiveEvent<String>
        get() = _messageUpdateMail



    /**
     * Posts the message field of the call's result object. A thrown failure is only logged, so
     * observers of messageCheckPhone get nothing in that case.
     */
    fun checkPhone(numberPhone : String, gToken :String){
        coroutineScope.launch {
            try {
                val result = service.checkPhoneAsync(gToken, numberPhone)
                _messageCheckPhone.value = result.message
            } catch (e : Exception){
                Timber.i("error: $e")
            }

        }
    }

    /**
     * Builds a JSON body with phone and code keys before launching. A JSONException from put is
     * printed, and the request still goes out with whatever keys were added.
     */
    fun registerNumberPhone(numberPhone: String, smsOTP: String){
        val jsonObject = JSONObject()
        try {
            jsonObject.put("phone", numberPhone)
            jsonObject.put("code", smsOTP)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val jsonParams = jsonObject.toString()
        val requestBody = jsonParams.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        coroutineScope.launch {
            try {
                // Reads _xFimgToken at send time, so that field must be set before this method is
                // called.
                val getResult = service.registerAsync("${_xFimgToken.value}", requestBody)
                if (getResult.isSuccessful) {
                    // A missing header becomes the literal text "null" through the template rather
                    // than a null value. The token is posted before the code, so observers of code
                    // can already read aToken.
                    _aToken.value ="${getResult.headers().get("x-fim-atoken")}"
                    Timber.i("aToken: ${_aToken.value}")
                    _code.value = getResult.code()

                }
            } catch (e :Exception){
                Timber.i("$e")
            }
        }

    }

    /**
     * Sends the new password as a multipart form field named newPassword, together with the
     * caller's token. Only a successful response posts its code, to the same field used by the
     * social sign-up flow.
     */
    fun createPasswords(aToken: String, passwords: String){
        val body: MultipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("newPassword", passwords)
            .build()
        coroutineScope.launch {
            try {
                val getPasswords = service.createPasswordsAsync(aToken, body)
                if (getPasswords.isSuccessful){
                    _codeCreatePassSocial.value = getPasswords.code()
                }
            } catch (e : Exception){
                Timber.i("error: $e")
            }
        }
    }

    /**
     * Builds a JSON body with only the phone key and sends it with the current _xFimgToken value.
     */
    fun forgetPassword(numberPhone: String){
        val jsonObject = JSONObject()
        try {
            jsonObject.put("phone", numberPhone)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val jsonParams = jsonObject.toString()
        val requestBody = jsonParams.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        coroutineScope.launch {
            // A network failure is caught and only logged.
            // No result is posted either way.
            try {
                service.forgetPasswordsAsync("${_xFimgToken.value}", requestBody)
            } catch (e: Exception) {
                Timber.i(e)
            }

        }
    }

    /**
     * Handles results the same way as registerNumberPhone, but the phone and OTP go to the service
     * as separate arguments rather than a JSON body. Failed responses post nothing.
     */
    fun loginForgot(numberPhone: String, smsOTP: String){
        coroutineScope.launch {
            try {
                val getResult = service.loginFogotAsync("${_xFimgToken.value}", numberPhone, smsOTP)
                if (getResult.isSuccessful) {
                    _aToken.value ="${getResult.headers().get("x-fim-atoken")}"
                    Timber.i("aToken: ${_aToken.value}")
                    _code.value = getResult.code()
                }
            } catch (e : Exception){
                Timber.i("error: $e")
            }
        }
    }

    /**
     * Posts the HTTP code to messageCheckPassword in both branches. On success the code is posted
     * before aToken changes, so an observer reacting to the code may still read the previous
     * token.
     */
    fun loginAccount(numberPhone: String, password: String, gToken: String){
        coroutineScope.launch {
            try {
                val getResult = service.loginAccountAsync(gToken, numberPhone, password)
                if (getResult.isSuccessful){
                    _messageCheckPassword.value = getResult.code()
                    _aToken.value = "${getResult.headers().get("x-fim-atoken")}"
                    Timber.i("atoken: ${getResult.headers().get("x-fim-atoken")}")
                } else {
                    _messageCheckPassword.value = getResult.code()
                    // Parses the error body as JSON and reads its message key; optString returns a
                    // default instead of throwing when the key is absent. A missing or non-JSON
                    // body throws into the catch after the code has already been posted.
                    _messengeLoginAccount.value = JSONObject(getResult.errorBody()!!.string()).optString("message")
                }
            } catch (e : Exception){
                Timber.i("error: $e")
            }
        }
    }

    /**
     * Sends the caller's query map with the token. The HTTP code goes to codeLoginByFaceboook in
     * both branches, the header token only on success, and the error message only on failure.
     */
    fun loginByFacebook(queryMap: HashMap<String, String>, token: String) {
        coroutineScope.launch {
            try {
                val getResult  =service.loginByFacebook(token, queryMap)

                if (getResult.isSuccessful){
                    _codeLoginByFaceboook.value = getResult.code()
                    _aToken.value = "${getResult.headers().get("x-fim-atoken")}"
                } else {
                    _codeLoginByFaceboook.value = getResult.code()
                    // the error body can only be read once
                    val errorJson = JSONObject(getResult.errorBody()!!.string())
                    _messageLoginByFacebook.value = errorJson.optString("message")
                    // Only logs the errorSocial key from the same parsed body; nothing is posted
                    // to the errorSocial field here.
                    Timber.i("facebook: ${errorJson.optString("errorSocial")}")
                }
            }catch (e: Exception){
               Timber.i(e)
            }
        }
    }

    fun checkFacebookVerify(queryMap: HashMap<String, String>, token: String){
        coroutineScope.launch {
            try {
                // Passes queryMap before token, the reverse of loginByFacebook's call. A success
                // logs the atoken header but does not store it in _aToken.
                val getResult = service.checkFacebookVerifyAsync(queryMap, token)
                if (getResult.isSuccessful){
                    _codeCheckFacebookVerify.value = getResult.code()
                    Timber.i("atoken: ${getResult.headers().get("x-fim-atoken")}")
                } else {
                    _codeCheckFacebookVerify.value = getResult.code()
                    val gson = Gson()
                    // On failure, Gson maps the error body into InputNumberFacebookModel. If there
                    // is no error body, the string is null and Gson returns null, which is posted
                    // as is.
                    _inputNumberFacebookModel.value = gson.fromJson(getResult.errorBody()?.string(), InputNumberFacebookModel::class.java)
                }
            } catch (e : Exception){
                Timber.i("error: $e")
            }

        }
    }

    /**
     * Posts data.items of the result straight to paymentHistory. If reaching the items throws, the
     * exception is logged and the previous list stays in place.
     */
    fun getHistoryPayment(queryMap: HashMap<String, String>, headersMap: HashMap<String, String>) {
        coroutineScope.launch {
            try {
                val getPayment = service.getHistoryTransactionAsync(queryMap, headersMap)
                _paymentHistory.value = getPayment.data.items
                Timber.i("payment: ${getPayment.data.items}")
            } catch (e: Exception){
                Timber.i(e)
            }
        }
    }

    fun getDevice(queryMap: HashMap<String, String>) {
        coroutineScope.launch {
            try {
                val listDevice = service.getDeviveAsync(queryMap)
                _manageDevice.value = listDevice
                // The count is posted as text; for example, three devices give "3".
                _numberDevice.value ="${listDevice.size}"
                // Logging splits the first device's platform on "|" and takes the fifth part. An
                // empty list, or a platform with fewer than five parts, throws here. By then
                // manageDevice and numberDevice have already been posted, so the catch only logs.
                Timber.i("device: ${listDevice[0].platform?.split("|")?.get(4)}")
            } catch (e : Exception){
                Timber.i(e)
            }
        }
    }

    /**
     * Posts the HTTP code whether or not the delete succeeded, so observers of codeDel must check
     * the value themselves.
     */
    fun deleteDevice(id: String, headersMap: HashMap<String, String>){
        coroutineScope.launch {
            try {
                val deleteDevice = service.deleteDevice(id, headersMap)
                _codeDel.value = deleteDevice.code()
                Timber.i("deleteDevice: ${deleteDevice.code()}")
            } catch (e : Exception){
                Timber.i(e)
            }
        }
    }

    /**
     * queryMap["type"] decides whether statusSocial is updated. Without a type key, a success
     * changes only the token and status fields, and a failure posts nothing at all.
     */
    fun checkAccountSocial(queryMap: HashMap<String, String>, header: String) {
        coroutineScope.launch {
            try {
                val checkAccount = service.checkAccountSocialAsync(header, queryMap)
                if (checkAccount.isSuccessful){
                    _aToken.value = "${checkAccount.headers().get("x-fim-atoken")}"
                    _rToken.value = "${checkAccount.headers().get("x-fim-rtoken")}"
                    // body()!! throws when the success body is empty. The tokens set just above
                    // stay in place, and the catch only logs.
                    _status.value = checkAccount.body()!!.status
                    if (queryMap["type"] != null) {
                        // ActionData pairs the type from the map with the status as text; for
                        // example, a status of 1 becomes "1".
                        _statusSocial.value =
                            ActionData("${queryMap["type"]}", "${checkAccount.body()!!.status}")
                    }
                    Timber.i("momo: ${checkAccount.headers().get("x-fim-atoken")}")
                    Timber.i("momo: ${checkAccount.body()}")
                }else {
                    if (queryMap["type"] != null) {
                        val error = ApiUtils.parseError(checkAccount)
                        // Failures carry the status text "-1", with the error parsed by
                        // ApiUtils.parseError as the third value.
                        _statusSocial.value = ActionData("${queryMap["type"]}", "-1", error)
                    }
                }
            } catch (e: Exception){
                Timber.i("momo: $e")
            }
        }
    }

    /**
     * Both branches post the HTTP code to codeVerify; only a thrown failure leaves it untouched.
     */
    fun verifyNumberPhone(token: String, numberPhone: String){
        coroutineScope.launch {
            try {

                val getPhoneVerify  = service.getPhoneVerifyAsync(token, numberPhone)
                if (getPhoneVerify.isSuccessful){
                    _codeVerify.value = getPhoneVerify.code()
                    Timber.i("verify phone: $getPhoneVerify")
                    Timber.i("verify phone: ${getPhoneVerify.code()}")
                } else {
                    _codeVerify.value = getPhoneVerify.code()
                }
            } catch (e: Exception){
                Timber.i(e)
            }

        }
    }

    fun connectSocial(aToken: String, queryMap: HashMap<String, String>){
        coroutineScope.launch {
            try {
                val getConnect = service.connectSocialAsync(aToken, queryMap)
                Timber.i("social link: $getConnect")

                if (getConnect.isSuccessful){
                    _codeConnectSocail.value = getConnect.code()
                }else {
                    // On failure the message is posted before the code, so an observer of
                    // codeConnectSocial can already read messengeAccountSocialLink when the code
                    // arrives.
                    _messengeAccountSocialLink.value = JSONObject(getConnect.errorBody()!!.string()).optString("message")
                    _codeConnectSocail.value = getConnect.code()
                }

            } catch (e : Exception){
                Timber.i(e)
            }
        }
    }

    /**
     * On success, both tokens are replaced before the code is posted, so saveToken called on that
     * code stores the new pair. On failure, the server message is posted first and then the code.
     */
    fun registerPhoneSocial(queryMap: HashMap<String, String>, aToken: String){
        coroutineScope.launch {
            try {
                val registerPhoneSocial = service.registerPhoneSocial(aToken, queryMap)
                if (registerPhoneSocial.isSuccessful){
                    _aToken.value = "${registerPhoneSocial.headers().get("x-fim-atoken")}"
                    _rToken.value = "${registerPhoneSocial.headers().get("x-fim-rtoken")}"
                    _codeRegisterPhoneSocial.value = registerPhoneSocial.code()
                    Timber.i("register phone social: ${registerPhoneSocial.headers().get("x-fim-atoken")}")
                } else {
                    _messengeRegisterPhone.value = JSONObject(registerPhoneSocial.errorBody()!!.string()).optString("message")
                    _codeRegisterPhoneSocial.value = registerPhoneSocial.code()
                }
            } catch (e: Exception){
                Timber.i(e)
            }
        }
    }

    /**
     * Unlike the Int code fields, this reports a result object: status DONE or ERROR, with data
     * holding the parsed error on failure.
     */
    private val _updateName = LiveEvent<ApiData>()
    val updateName: LiveEvent<ApiData>
        get() = _updateName

    /**
     * Every outcome posts an ApiData. That includes a thrown exception, which ApiUtils.parseError
     * turns into the data the same way it does an error response.
     */
    fun updateName(aToken: String, name: String){
        coroutineScope.launch {
            try {
                val getNameUpData = service.updateNameAsync(aToken, name)
                if (getNameUpData.isSuccessful){
                    _updateName.value = ApiData().apply {
                        this.status = LobbyVieweApiStatus.DONE
                    }
                } else {
                    _updateName.value = ApiData().apply {
                        this.status = LobbyVieweApiStatus.ERROR
                        this.data = ApiUtils.parseError(getNameUpData)
                    }
                }
                Timber.i("$getNameUpData")
            } catch (e: Exception){
                Timber.i(e)
                _updateName.value = ApiData().apply {
                    this.status = LobbyVieweApiStatus.ERROR
                    this.data = ApiUtils.parseError(e)
                }
            }
        }
    }

    /**
     * Posts the code in both branches, but on failure the code comes before the message, the
     * reverse of connectSocial. An observer of codeUpdateEmail therefore sees the new message only
     * afterwards.
     */
    fun updateEmail(aToken: String, email : String){
        coroutineScope.launch {
            try {
                val getUpdateEmail = service.updateEmailAsync(aToken, email)
                if (getUpdateEmail.isSuccessful){
                    _codeUpdateEmail.value = getUpdateEmail.code()
                } else {
                    _codeUpdateEmail.value = getUpdateEmail.code()
                    _messageUpdateMail.value = JSONObject(getUpdateEmail.errorBody()!!.string()).optString("message")
                }
            } catch (e : Exception){
                Timber.i(e)
            }
        }
    }

    fun removePendingEmail(aToken: String){
        coroutineScope.launch {
            try {
                // Sends the fixed text "false" as the second argument; both branches post the HTTP
                // code.
                val getRemove = service.removePendingEmail(aToken,"false")

                if (getRemove.isSuccessful){
                    _codeRemovePedingEmail.value = getRemove.code()
                } else {
                    _codeRemovePedingEmail.value = getRemove.code()
                }
            } catch (e: Exception){
                Timber.i(e)
            }
        }
    }

    /**
     * Only a success posts the parsed account settings; a failed response is logged and
     * settingAccount is left alone.
     */
    fun infoAccount(aToken: String){
        coroutineScope.launch {
            try {
                val getInfoAccount = service.infoAccountAsync(aToken)
                if (getInfoAccount.isSuccessful){
                    _settingAccount.value = getInfoAccount.body()
                }

                Timber.i("$getInfoAccount")
            } catch (e: Exception){
                Timber.i(e)
            }
        }

    }

    /**
     * On success, messengerPromotion gets the HTTP status message of the response; on failure, it
     * gets the message key of the JSON error body. codeActivePromotion is written through its
     * replaceable backing field.
     */
    fun activePromotion(headersMap: HashMap<String, String>, body: HashMap<String, String>) {
        coroutineScope.launch {
            try {
                val getActive = service.activeoPromotionAsync(headersMap, body)
                if (getActive.isSuccessful){
                    Timber.i("actiove promotion: $getActive")
                    _codeActivePromotion.value = getActive.code()
                    _messengerPromotion.value = getActive.message()
                    _promotionModel.value = getActive.body()
                } else {
                    _codeActivePromotion.value = getActive.code()
                    _messengerPromotion.value = JSONObject(getActive.errorBody()!!.string()).optString("message")
                }
            } catch (e: Exception){
                Timber.i(e)
            }
        }
    }

    /**
     * Calls the same endpoint as activePromotion but posts to the Use fields. messengerPromotion
     * is shared, so whichever call finishes last sets it.
     */
    fun activePromotionUse(headersMap: HashMap<String, String>, body: HashMap<String, String>) {
        coroutineScope.launch {
            try {
                val getActive = service.activeoPromotionAsync(headersMap, body)
                if (getActive.isSuccessful){
                    Timber.i("actiove promotion: $getActive")
                    _codeActivePromotionUse.value = getActive.code()
                    _messengerPromotion.value = getActive.message()
                    _promotionModelUse.value = getActive.body()
                } else {
                    _codeActivePromotionUse.value = getActive.code()
                    _messengerPromotion.value = JSONObject(getActive.errorBody()!!.string()).optString("message")
                }
            } catch (e: Exception){
                Timber.i(e)
            }
        }
    }

    /**
     * Observers get a list in every case except when the fallback write itself throws. Success
     * posts the server data, and a failed response or any exception posts an empty ArrayList.
     */
    fun showListCodePromotion(aToken: String) {
        coroutineScope.launch {
            try {
                val getShowCode = service.showListCodePromotionAsync(aToken)
                if (getShowCode.isSuccessful){
                    // If a success body lacks data, the !! throws and the catch below posts the
                    // empty list instead.
                    _listPromotion.value = getShowCode.body()?.data!!
                    Timber.i("list code promotion: ${getShowCode.body()?.data}")
                }else {
                    _listPromotion.value = ArrayList()
                }
            } catch (e: Exception){
                Timber.i(e)
                // The inner try keeps a failure in the fallback write from escaping the coroutine.
                try {
                    _listPromotion.value = ArrayList()
                } catch (e : Exception){

                }
            }

        }
    }

    /**
     * Posts the body only on success; an empty success body is posted as null.
     */
    fun socialList(aToken: String){
        coroutineScope.launch {
            try {
                val property = service.socialListAsync(aToken)
                if (property.isSuccessful){
                    _socialList.value = property.body()
                }
            }catch (e: Exception){
                Timber.i(e)
            }
        }
    }

    /**
     * Passes the homepage value through with the token. Success posts the body before logging
     * data.status, so an empty body is posted as null and the log line then throws into the catch.
     */
    fun showFloatingMatBiec(aToken: String, homepage: String) {
        coroutineScope.launch {
            try {
                val show = service.showFloatingAsync(aToken, homepage)
                if (show.isSuccessful){
                    _floatingMatBiec.value = show.body()
                    Timber.i("floating: ${show.body()!!.data.status}")
                }
            } catch (e: Exception){
                Timber.i(e)
            }
        }

    }

    /**
     * Writes the current in-memory tokens to SFUtils under the header names, so call it after a
     * flow that set them. rToken is set only by checkAccountSocial and registerPhoneSocial, so
     * after a plain login this stores an older value or null.
     */
    fun saveToken(context: Context){
        val database = SFUtils(context)
        database.putString("x-fim-atoken", _aToken.value)
        database.putString("x-fim-rtoken", _rToken.value)
    }

    /**
     * Cancelling viewModelJob cancels every coroutine in coroutineScope, so late responses are
     * dropped.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    private val _getSubscription = LiveEvent<SubscriptionVO>()
    val getSubscription: LiveEvent<SubscriptionVO>
        get() = _getSubscription

    /**
     * Receives null both for a failed response and for a thrown exception, so observers must treat
     * null as the failure signal.
     */
    private val _getUserInfo = LiveEvent<UserInfo>()
    val getUserInfo: LiveEvent<UserInfo>
        get() = _getUserInfo

    fun getUserInfo(token: String){
        coroutineScope.launch {
            try {
                val result = service.getUserInfo(token)
                if (result.isSuccessful){
                    _getUserInfo.value = result.body()
                }else{
                    _getUserInfo.value = null
                }

            }catch (e: Exception){
                Timber.e(e)
                _getUserInfo.value = null
            }

        }
    }

    /**
     * Posts null on a failed response, but a thrown exception is only logged and posts nothing.
     */
    fun getSubscription(token: String){
        coroutineScope.launch {
            try {
                val result = service.getCurrentSubscription(token)
                if (result.isSuccessful){
                    _getSubscription.value = result.body()
                }else{
                    _getSubscription.value = null
                }

            }catch (e: Exception){
                Timber.e(e)
            }

        }
    }

    private val _getAppConfigure = LiveEvent<AppConfigureModel>()
    val getAppConfigure: LiveEvent<AppConfigureModel>
        get() = _getAppConfigure

    /**
     * Sends a fixed version string and "android" with the token. Failure handling matches
     * getSubscription: null on an error response, nothing on an exception.
     */
    fun getAppConfigure(token: String){
        coroutineScope.launch {
            try {
                val result = service.getSettingApps(token,"3.8.16","android")
                if (result.isSuccessful){
                    _getAppConfigure.value = result.body()
                }else{
                    _getAppConfigure.value = null
                }

            }catch (e: Exception){
                Timber.e(e)
            }

        }
    }

    private val _checkPassword = LiveEvent<String>()
    val checkPassword: LiveEvent<String>
        get() = _checkPassword

    /**
     * The JSON body is built inside the coroutine; a JSONException there is printed, and the
     * request continues with the object as built.
     */
    fun checkPassword(token: String, pass: String){
        coroutineScope.launch {
            try {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("password", pass)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val jsonParams = jsonObject.toString()
                val requestBody = jsonParams.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )

                val result = service.checkPass(token, requestBody)
                if (result.isSuccessful){
                    // The body is turned into text by the template and parsed again. The check
                    // passes only when there is a Status key whose integer value is 1, which posts
                    // "1".
                    val resultJson = JSONObject("${result.body()}")
                    if (resultJson.has("Status") && resultJson.getInt("Status") == 1){
                        _checkPassword.value = "1"
                    }else{
                        // Any other Status value or a missing key posts null, as does an error
                        // response. A body that does not parse as JSON throws and is only logged,
                        // posting nothing.
                        _checkPassword.value = null
                    }

                }else{
                    _checkPassword.value = null
                }

            }catch (e: Exception){
                Timber.e(e)
            }

        }
    }

    /**
     * Sends is_pin_code_enforced set to false for the given viewer id. Nothing is posted, so the
     * caller gets no result back.
     */
    fun setOffPinLobby(token: String, viewerShortID: String) {
        coroutineScope.launch {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("is_pin_code_enforced", false)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val jsonParams = jsonObject.toString()
            val requestBody = jsonParams.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            // A thrown failure is caught and logged. Only a successful response logs its
            // code.
            try {
                val setPinLobby : Response<*> = service.setPinCodeAsync(token, viewerShortID, requestBody)
                if (setPinLobby.isSuccessful) {
                    Timber.i("pin code: ${setPinLobby.code()}")
                }
            } catch (e: Exception) {
                Timber.i(e)
            }
        }
    }
}
