/*
 * Decides, for an entered phone number, whether the user should register, log in, see an error, or
 * go through a social-account link check. checkPhone asks the server about the number. A
 * successful reply means REGISTER, and a 400 reply is split by error code and by the local phone
 * pattern into ERROR, LOGIN or the social check. Each of these outcomes sets checkPhonedingStatus
 * before posting to checkPhoneResponse, so observers of the response can read the matching status.
 * The social check, also reachable directly through checkPhoneSocial, reports only through
 * inputNumberFacebookModel and posts a -1 placeholder when the call or parsing fails.
 */
package vn.zennorex.app.viewmodels.onBoarding

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.regex.Pattern
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.VerifyPhone
import vn.zennorex.app.models.InputNumberFacebookModel
import vn.zennorex.app.utils.LiveEvent

class SignInUpPhoneNumberViewModel @Inject constructor(
    private val mContext: Context
) : ViewModel() {
    /**
     * matches() needs the whole string to fit: a prefix from 03 to 09, then exactly eight digits.
     * For example, "0912345678" passes and "091234567" (nine characters) fails. Because of the +,
     * the prefix group may repeat, so "030912345678" passes too.
     */
    private val pattern = Pattern.compile("(03|04|05|06|07|08|09)+([0-9]{8})\\b")
    /**
     * Every checkPhone outcome except the social check posts here; an empty VerifyPhone() means a
     * transport failure or a non-400 error, with the message in errorText.
     */
    private val _checkPhoneResponse = LiveEvent<VerifyPhone>()
    private val _checkPhonedingStatus = MutableLiveData<CheckPhoneResponseApiStatus>()
    private var _inputNumberFacebookModel = MutableLiveData<InputNumberFacebookModel>()
    /**
     * Holds the message of the latest failure only; successful calls leave it unchanged.
     */
    private var _errorText = ""

    val checkPhoneResponse: LiveEvent<VerifyPhone>
        get() = _checkPhoneResponse
    val checkPhonedingStatus: LiveData<CheckPhoneResponseApiStatus>
        get() = _checkPhonedingStatus
    /**
     * The setter swaps the backing object and casts the value to MutableLiveData. Assigning a
     * plain LiveData therefore throws ClassCastException, and observers attached to the old object
     * get no further updates.
     */
    var inputNumberFacebookModel: LiveData<InputNumberFacebookModel>
        get() = _inputNumberFacebookModel
    set(value) {
        _inputNumberFacebookModel = value as MutableLiveData<InputNumberFacebookModel>
    }
    val errorText: String
        get() {
            return _errorText
        }

    override fun onCleared() {
        super.onCleared()
    }
    // check phone number with social account
    fun checkPhoneSocial( phone: String, queryMap: HashMap<String, String>){
        val map = HashMap<String, String>()
        // Missing token or type keys become the text "null" through toString(); linkSocial is
        // always "1".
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
                    if (response.isSuccessful) {
                        Timber.i("socail: " + response.body())
                        // Both a successful body and a parsed error body are posted, so observers
                        // receive a model for either kind of reply.
                        _inputNumberFacebookModel.value = response.body()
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
                            Timber.i(e)
                            // A missing or unparsable error body falls back to the -1 placeholder
                            // rather than null, so this path always posts a non-null model.
                            _inputNumberFacebookModel.value = InputNumberFacebookModel("",-1,"",-1)
                        }
                    }
                }

                override fun onFailure(call: Call<InputNumberFacebookModel>, t: Throwable) {
                    Timber.i(t)
                    try {
                        // A transport failure posts the same placeholder, so observers cannot tell
                        // it from an unreadable error body.
                        _inputNumberFacebookModel.value = InputNumberFacebookModel("",-1,"",-1)

                    }catch (e: Exception){

                    }
                }
            })
    }

    fun checkPhone(phone: String, queryMap: HashMap<String, String>) {
        // queryMap is read only on the 400 branch below, and only when the number matches the
        // pattern.
        ApiUtils.createAccountService(mContext).checkPhoneOnly(phone)
            .enqueue(object : Callback<VerifyPhone> {
                override fun onFailure(call: Call<VerifyPhone>, t: Throwable) {
                    val error = ApiUtils.parseError(t)
                    _errorText = error.message
                    // checkPhonedingStatus is not touched here, so it keeps the value from any
                    // earlier call.
                    _checkPhoneResponse.value = VerifyPhone()
                }

                override fun onResponse(call: Call<VerifyPhone>, response: Response<VerifyPhone>) {

                    if (response.isSuccessful) {

                        // The status is set first, so an observer of checkPhoneResponse reads
                        // REGISTER when the body arrives.
                        _checkPhonedingStatus.value = CheckPhoneResponseApiStatus.REGISTER

                        _checkPhoneResponse.value = response.body()
                    } else {
                        val error = ApiUtils.parseError(response)
                        // A 400 reply is sorted below; any other error status is reported as a
                        // failed call is: an empty VerifyPhone with errorText set.
                        if (error.statusCode == 400) {
                            // Error code 1012 is checked before the format check, and the server
                            // message and code are passed on inside the VerifyPhone.
                            if (error.errorCode == 1012) {
                                _checkPhonedingStatus.value = CheckPhoneResponseApiStatus.ERROR

                                _checkPhoneResponse.value = VerifyPhone(
                                    error.message,
                                    0,
                                    error.errorCode
                                )

                            }
                            else if (pattern.matcher(phone).matches()) {

                                // With a social type present, the flow moves on to the social
                                // check; the status and checkPhoneResponse are not set on this
                                // path, and the result arrives only through
                                // inputNumberFacebookModel (a failed call posts the -1
                                // placeholder, as checkPhoneSocial does).
                                if (checkNull(queryMap["type"]).isNotEmpty() ) {
                                    // Same query as checkPhoneSocial, built from the caller's
                                    // queryMap and the checked phone.
                                    val map = HashMap<String, String>()
                                    map["token"] = queryMap["token"].toString()
                                    map["type"] = queryMap["type"].toString()
                                    map["linkSocial"] = "1"
                                    map["phone"] = phone

                                    ApiUtils.createAccountService(mContext)
                                        .checkPhoneOnlyWithSocial(map)
                                        .enqueue(object : Callback<InputNumberFacebookModel> {
                                            override fun onResponse(
                                                call: Call<InputNumberFacebookModel>,
                                                response: Response<InputNumberFacebookModel>
                                            ) {
                                                // This nested callback repeats checkPhoneSocial's
                                                // handling, so both entry points post the same kinds
                                                // of values to inputNumberFacebookModel.
                                                if (response.isSuccessful) {
                                                    Timber.i("socail: " + response.body())
                                                    _inputNumberFacebookModel.value = response.body()
                                                } else {
                                                    try {
                                                        val gson = Gson()
                                                        val type: Type =
                                                            InputNumberFacebookModel::class.java
                                                        val inputNumberFacebookModel: InputNumberFacebookModel =
                                                            gson.fromJson(
                                                                response.errorBody()?.string(),
                                                                type
                                                            )
                                                        _inputNumberFacebookModel.value =
                                                            inputNumberFacebookModel
                                                        Timber.i(inputNumberFacebookModel.toString())
                                                    } catch (e: Exception) {
                                                        Timber.i(e)
                                                        _inputNumberFacebookModel.value =
                                                            InputNumberFacebookModel("", -1, "", -1)
                                                    }
                                                }
                                            }

                                            override fun onFailure(
                                                call: Call<InputNumberFacebookModel>,
                                                t: Throwable
                                            ) {
                                                Timber.i(t)
                                                _inputNumberFacebookModel.value =
                                                    InputNumberFacebookModel("", -1, "", -1)
                                            }
                                        })

                                } else {
                                    // With no social type, a well-formed number refused with 400
                                    // is treated as a login; for example, "0912345678" with no
                                    // type ends here.
                                    _checkPhonedingStatus.value = CheckPhoneResponseApiStatus.LOGIN

                                    _checkPhoneResponse.value = VerifyPhone("Success", 0)
                                }


                            } else {
                                // A 400 for a number that fails the pattern, such as "12345",
                                // yields ERROR with the text "Failure".
                                _checkPhonedingStatus.value = CheckPhoneResponseApiStatus.ERROR

                                _checkPhoneResponse.value = VerifyPhone("Failure", 0)
                            }
                        } else {
                            // checkPhonedingStatus is left unchanged on this path, so it still
                            // shows the previous outcome.
                            _errorText = error.message
                            _checkPhoneResponse.value = VerifyPhone()
                        }
                    }
                }
            })
    }

    /**
     * Uses the same pattern as checkPhone's 400 branch, so a number accepted here is one that
     * branch treats as well-formed.
     */
    fun validatePhone(phone: String): Boolean {
        if (pattern.matcher(phone).matches()) {
            return true
        } else {
            return false
        }
    }
}
