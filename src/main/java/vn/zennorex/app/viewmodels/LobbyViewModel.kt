/*
 * Drives the viewer-selection lobby: each public method launches a coroutine on the main
 * dispatcher, calls one endpoint of the injected Service, and mostly wraps the outcome in an
 * ApiData whose status is DONE, ERROR or EXPIRED before pushing it into a matching observable.
 * Screens call a method and then observe its paired property, so results arrive asynchronously and
 * most failures become ERROR values rather than thrown exceptions. The two viewer-list loaders
 * also handle stale access tokens: they exchange the stored refresh token, save the new access
 * token through SFUtils and retry, or reset the session and report EXPIRED. saveViewer and
 * saveViewerRp publish to one shared stream.
 */
package vn.zennorex.app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.apidata.ApiData
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.models.CheckPinCode
import vn.zennorex.app.models.ChooseAvatarModel
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.network.Service
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.utils.LiveEvent

/**
 * Results are kept only in the observables below and no other per-call state is stored, so two
 * overlapping calls of one method each publish to the same observable in completion order.
 */
class LobbyViewModel @Inject constructor(internal val service: Service) : ViewModel() {

    /**
     * Parent job of every coroutine launched here; the scope pairs it with Dispatchers.Main, so
     * each `.value` assignment below runs on the main thread.
     */
    private var viewModelJob: CompletableJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    /**
     * Receives showViewer results: DONE carries the viewer list body, while ERROR or EXPIRED carry
     * an error parsed from a response or an exception.
     */
    private val _listViewer = LiveEvent<ApiData?>()
    val listViewer: LiveEvent<ApiData?>
        get() = _listViewer

    /**
     * Holds the avatar list body directly, without an ApiData wrapper.
     */
    private val _listAvatar = LiveEvent<List<ChooseAvatarModel>?>()
    val listAvatar: LiveEvent<List<ChooseAvatarModel>?>
        get() = _listAvatar

    /**
     * Shared by saveViewer and saveViewerRp, so an observer cannot tell from the value alone which
     * call produced it; only the Rp variant attaches the response body on DONE.
     */
    private val _codeSaveViewer = LiveEvent<ApiData?>()
    val codeSavaViewer: LiveEvent<ApiData?>
        get() = _codeSaveViewer

    private val _lobbyMessage = LiveEvent<ApiData?>()
    val lobbyMessage: LiveEvent<ApiData?>
        get() = _lobbyMessage

    /**
     * Fetches the lobby message once with the given access token; success publishes the body as
     * DONE, while a non-2xx reply or a thrown exception publishes ERROR with ApiUtils.parseError
     * applied to the response or the exception. No token refresh is tried here.
     */
    fun getLobbyMessage(aToken: String){
        coroutineScope.launch {
            try {
                val res = service.getLobbyMessage(aToken)
                if (res.isSuccessful){
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.DONE
                    apiData.data = res.body()
                    _lobbyMessage.value = apiData
                }
                else{
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.ERROR
                    apiData.data = ApiUtils.parseError(res)
                    _lobbyMessage.value = apiData
                }
            }
            catch (e:Exception){
                val apiData = ApiData()
                apiData.status = LobbyVieweApiStatus.ERROR
                apiData.data = ApiUtils.parseError(e)
                _lobbyMessage.value = apiData
            }
        }
    }

    /**
     * Receives results of showViewer1, kept apart from listViewer so the two loaders can be
     * observed separately.
     */
    private val _listViewerNew = LiveEvent<ApiData?>()
    val listViewerNew: LiveEvent<ApiData?>
        get() = _listViewerNew

    /**
     * Loads the viewer list for _listViewerNew. A 498 or 401 reply triggers a refresh-token
     * exchange; on success the new access token from the x-fim-atoken header is saved and
     * showViewer1 is called again, which launches a fresh coroutine whose outcome arrives later on
     * the same event. Other statuses publish ERROR.
     */
    fun showViewer1(aToken: String,context: Context) {
        coroutineScope.launch {
            try {
                val res: Response<List<ChooseViewerModel>?> = service.showViewerAsync(aToken)
                if (res.isSuccessful) {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.DONE
                    apiData.data = res.body()
                    _listViewerNew.value = apiData
                }
                else if (res.code()==498 || res.code()==401) {
                    Timber.i("refreshtoken: $res.code")
                    // The token refresh runs inline in this coroutine, so the refresh, any retry
                    // launch and any EXPIRED event all finish before the log line after this
                    // branch runs.
                    run {
                        // The refresh call sits outside the try below, so an exception from
                        // getRFilmToken or refreshToken escapes this block and reaches the outer
                        // handler, which publishes ERROR parsed from that exception.
                        val refreshToken = AccountManager.getRFilmToken(context)
                        val refreshTokenRes = service.refreshToken(refreshToken)
                        try {
                            if (refreshTokenRes.isSuccessful) {
                                try {
                                    val sfUtils = SFUtils(context)
                                    val dataToken = refreshTokenRes.headers()["x-fim-atoken"]
                                    Timber.d("x-fim-atoken 4")
                                    sfUtils.putString("x-fim-atoken", dataToken)
                                    // No event is published on this path itself; observers hear
                                    // only from the retried call.
                                    showViewer1(dataToken.toString(),context)
                                } catch (exEf: Exception) {
                                    exEf.printStackTrace()

                                }
                            }
                            else if (refreshTokenRes.code() == 499 || refreshTokenRes.code() == 401) {
                                //  refresh token expired, login
                                SFUtils(context).clear()
                                // After the stored preferences are cleared, a guest token is
                                // requested with the device info and its x-fim-gtoken header saved
                                // before EXPIRED is reported. Both outcomes parse the error from
                                // the original list response res, not from the refresh or
                                // configure reply.
                                val configRes = service.getConfigure(DeviceInfo.getListDeviceInfo())
                                if (configRes.isSuccessful) {
                                    val getAToken = configRes.headers()["x-fim-gtoken"]
                                    SFUtils(context).putString("x-fim-gtoken", getAToken)
                                    val apiData = ApiData()
                                    apiData.status = LobbyVieweApiStatus.EXPIRED
                                    apiData.data = ApiUtils.parseError(res)
                                    _listViewerNew.value = apiData
                                } else {
                                    val apiData = ApiData()
                                    apiData.status = LobbyVieweApiStatus.ERROR
                                    apiData.data = ApiUtils.parseError(res)
                                    _listViewerNew.value = apiData
                                }
                            }
                            else {
                                // Any other refresh status, for example 500, is reported as ERROR
                                // built from the original 498 or 401 list response.
                                val apiData = ApiData()
                                apiData.status = LobbyVieweApiStatus.ERROR
                                apiData.data = ApiUtils.parseError(res)
                                _listViewerNew.value = apiData
                            }
                        } catch (exRf: Exception) {
                            // An exception here, including one from SFUtils or getConfigure, is
                            // only logged, so observers of listViewerNew get no event for this
                            // attempt.
                            Timber.e(exRf)
                        }
                    }
                } else{
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.ERROR
                    apiData.data = ApiUtils.parseError(res)
                    _listViewerNew.value = apiData
                }
                // Runs after every branch, including after a retry was launched, and logs the
                // first response's body, which Retrofit leaves null for a non-2xx reply.
                Timber.i("show viewer: " + res.body())
            } catch (throwable: Exception) {
                val apiData = ApiData()
                apiData.status = LobbyVieweApiStatus.ERROR
                apiData.data = ApiUtils.parseError(throwable)
                _listViewerNew.value = apiData
            }
        }
    }

    /**
     * Loads the viewer list for _listViewer with wider session handling than showViewer1: 498 or
     * 401 triggers a refresh-token exchange and retry, a refresh rejected with 499 or 401 logs the
     * user out and reports EXPIRED, and a 403 on the list call itself logs out at once. Unlike
     * showViewer1, an exception from the refresh request is caught inside the block and published
     * as ERROR.
     */
    fun showViewer(aToken: String,context: Context) {
        coroutineScope.launch {
            try {
                val res: Response<List<ChooseViewerModel>?> = service.showViewerAsync(aToken)
                if (res.isSuccessful) {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.DONE
                    apiData.data = res.body()
                    _listViewer.value = apiData
                } else if (res.code()==498 || res.code()==401) {
                    Timber.i("refreshtoken: $res.code")
                    // The refresh runs inline in this coroutine, so the whole block finishes before
                    // `showViewer`'s outer handler continues.
                    run {
                        try {
                            // Both the token read and the refresh request are inside this try, so
                            // their exceptions land in the handler at the end of the block and
                            // publish ERROR from the original response.
                            val refreshToken = AccountManager.getRFilmToken(context)
                            val refreshTokenRes = service.refreshToken(refreshToken)
                            if (refreshTokenRes.isSuccessful) {
                                try {

                                    val sfUtils = SFUtils(context)
                                    val dataToken = refreshTokenRes.headers()["x-fim-atoken"]
                                    sfUtils.putString("x-fim-atoken", dataToken)
                                    Timber.d("x-fim-atoken 5")
                                    // Retries with the new token in a new coroutine; this path
                                    // publishes nothing itself.
                                    showViewer(dataToken.toString(),context)
                                } catch (exEf: Exception) {
                                    exEf.printStackTrace()

                                }
                            }
                            else if (refreshTokenRes.code() == 499 || refreshTokenRes.code() == 401) {
                                //  refresh token expired, login
                                try {

                                    // The change-branch flag and the onboarding flag are read
                                    // before logout and written back after it, so they survive the
                                    // session reset; for example isOnboard true before logout is
                                    // stored as true again.
                                    val sfUtils = SFUtils(context)
                                    val user = sfUtils.getBoolean("key_kec_change_branch")
                                    val onboard = sfUtils.getBoolean("isOnboard", false)

                                    sfUtils.logout()

                                    // The guest token is first taken from the headers of the
                                    // failed list response, then overwritten by the configure
                                    // reply's x-fim-gtoken when that call succeeds; if configure
                                    // fails, the list response's value stays stored.
                                    val getAToken = res.headers()["x-fim-gtoken"]
                                    Timber.d("x-fim-atoken 10")
                                    sfUtils.putString("x-fim-gtoken", getAToken)
                                    sfUtils.putBoolean("key_kec_change_branch", user)
                                    try{
                                        // `if (onboard) true else false` yields the same value as
                                        // onboard.
                                        SFUtils(context).putBoolean("isOnboard", if (onboard) true else false)
                                    }catch (ex: Exception){}

                                    val configRes = service.getConfigure(DeviceInfo.getListDeviceInfo())
                                    if (configRes.isSuccessful) {
                                        val configToken = configRes.headers()["x-fim-gtoken"]
                                        SFUtils(context).putString(
                                            "x-fim-gtoken",
                                            configToken
                                        )
                                    }
                                    // EXPIRED is published whether or not configure succeeded,
                                    // carrying the error parsed from the original list response.
                                    val apiData = ApiData()
                                    apiData.status = LobbyVieweApiStatus.EXPIRED
                                    apiData.data = ApiUtils.parseError(res)
                                    _listViewer.value = apiData
                                }
                                catch (ex: Exception){
                                    // log out again and still report the session as expired
                                    val sfUtils = SFUtils(context)
                                    // Repeats the logout and flag restoration without calling
                                    // configure, so the stored guest token is the one from the
                                    // list response headers. If this fallback throws too, the
                                    // exception reaches the catch at the end of the refresh block
                                    // and ERROR is published instead.
                                    val user = sfUtils.getBoolean("key_kec_change_branch")
                                    val onboard = sfUtils.getBoolean("isOnboard", false)

                                    sfUtils.logout()

                                    val getAToken = res.headers()["x-fim-gtoken"]
                                    Timber.d("x-fim-atoken 10")
                                    sfUtils.putString("x-fim-gtoken", getAToken)
                                    sfUtils.putBoolean("key_kec_change_branch", user)
                                    try{
                                        SFUtils(context).putBoolean("isOnboard", if (onboard) true else false)
                                    }catch (e: Exception){}

                                    val apiData = ApiData()
                                    apiData.status = LobbyVieweApiStatus.EXPIRED
                                    apiData.data = ApiUtils.parseError(res)
                                    _listViewer.value = apiData
                                }

                            }
                            else {
                                // Other refresh statuses publish ERROR from the original list
                                // response.
                                val apiData = ApiData()
                                apiData.status = LobbyVieweApiStatus.ERROR
                                apiData.data = ApiUtils.parseError(res)
                                _listViewer.value = apiData
                            }
                        } catch (exRf: Exception) {
                            // Any exception in the refresh path, including from the refresh
                            // request, is reported against the original list response res rather
                            // than the exception.
                            val apiData = ApiData()
                            apiData.status = LobbyVieweApiStatus.ERROR
                            apiData.data = ApiUtils.parseError(res)
                            _listViewer.value = apiData
                        }
                    }
                }
                else if (res.code()==403) {

                    // A 403 on the list call skips the refresh and resets the session at once,
                    // keeping the two preserved flags as in the expired-refresh path.
                    try {

                        val sfUtils = SFUtils(context)
                        val user = sfUtils.getBoolean("key_kec_change_branch")
                        val onboard = sfUtils.getBoolean("isOnboard", false)

                        sfUtils.logout()

                        val getAToken = res.headers()["x-fim-gtoken"]
                        Timber.d("x-fim-atoken 10")
                        sfUtils.putString("x-fim-gtoken", getAToken)
                        sfUtils.putBoolean("key_kec_change_branch", user)
                        try{
                            SFUtils(context).putBoolean("isOnboard", if (onboard) true else false)
                        }catch (ex: Exception){}

                        try {
                            // This res shadows the list response only inside this try, so the
                            // EXPIRED value below parses the outer list response. Configure
                            // failures and exceptions end without an event, so EXPIRED is still
                            // published.
                            val res = service.getConfigure(DeviceInfo.getListDeviceInfo())
                            if (res.isSuccessful) {
                                val getAToken = res.headers()["x-fim-gtoken"]
                                SFUtils(context).putString(
                                    "x-fim-gtoken",
                                    getAToken
                                )
                            }
                        } catch (ex: Exception) {


                        }
                        val apiData = ApiData()
                        apiData.status = LobbyVieweApiStatus.EXPIRED
                        apiData.data = ApiUtils.parseError(res)
                        _listViewer.value = apiData
                    }
                    catch (ex: Exception){
                        // Reached when logout or flag handling throws, and reported as ERROR from
                        // the exception rather than EXPIRED.
                        val apiData = ApiData()
                        apiData.status = LobbyVieweApiStatus.ERROR
                        apiData.data = ApiUtils.parseError(ex)
                        _listViewer.value = apiData
                    }
                }
                else{
                    // Any other status, for example 404 or 500, publishes ERROR without touching
                    // the session.
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.ERROR
                    apiData.data = ApiUtils.parseError(res)
                    _listViewer.value = apiData
                }
                
            } catch (throwable: Exception) {
                // Covers exceptions from the list request itself, such as no network, and anything
                // else thrown outside the inner handlers.
                val apiData = ApiData()
                apiData.status = LobbyVieweApiStatus.ERROR
                apiData.data = ApiUtils.parseError(throwable)

                _listViewer.value = apiData
            }
        }
    }

    /**
     * Publishes the avatar response body as is, without checking the status; Retrofit yields a
     * null body for non-2xx replies, so observers then get null, while an exception is only logged
     * and publishes nothing.
     */
    fun getListAvatar(aToken: String) {
        coroutineScope.launch {
            try {
                val res = service.getAvatarAsync(aToken)
                _listAvatar.value = res.body()
                Timber.i("show viewer: " + res.body())
            } catch (throwable: Exception) {
                Timber.i(throwable)
            }
        }
    }

    fun saveViewer(aToken: String, body: HashMap<String, Any>) {
        // Logs only whether a pin_code key is present, never its value.
        Timber.i("pin code set: " + (body["pin_code"] != null))
        coroutineScope.launch {
            try {
                // DONE carries no data here, so callers of saveViewer learn only that the save
                // succeeded.
                val res = service.saveViewerAsync(aToken, body)
                Timber.i("save: " + res.body())
                if (res.isSuccessful) {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.DONE
                    _codeSaveViewer.value = apiData
                } else {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.ERROR
                    apiData.data = ApiUtils.parseError(res)
                    _codeSaveViewer.value = apiData
                }
            } catch (throwable: Exception) {
                Timber.i(throwable)
                val apiData = ApiData()
                apiData.status = LobbyVieweApiStatus.ERROR
                apiData.data = ApiUtils.parseError(throwable)
                _codeSaveViewer.value = apiData
            }
        }
    }

    /**
     * Same flow as saveViewer against the Rp endpoint, but DONE also carries the response body,
     * and results land on the same _codeSaveViewer stream.
     */
    fun saveViewerRp(aToken: String, body: HashMap<String, Any>) {
        Timber.i("pin code set: " + (body["pin_code"] != null))
        coroutineScope.launch {
            try {
                val res = service.saveViewerAsyncRp(aToken, body)
                Timber.i("save: " + res.body())
                if (res.isSuccessful) {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.DONE
                    apiData.data = res.body()
                    _codeSaveViewer.value = apiData
                } else {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.ERROR
                    apiData.data = ApiUtils.parseError(res)
                    _codeSaveViewer.value = apiData
                }
            } catch (throwable: Exception) {
                Timber.i(throwable)
                val apiData = ApiData()
                apiData.status = LobbyVieweApiStatus.ERROR
                apiData.data = ApiUtils.parseError(throwable)
                _codeSaveViewer.value = apiData
            }
        }
    }

    /**
     * Plain MutableLiveData, so it keeps the last ApiData and hands it to any observer that
     * subscribes later.
     */
    private val _codeUpdateViewer = MutableLiveData<ApiData?>()
    val codeUpdateViewer: LiveData<ApiData?>
        get() = _codeUpdateViewer

    /**
     * Sends the edited viewer model for short_id; DONE carries no data, and ERROR carries the
     * error parsed from the response or the exception.
     */
    fun updateViewer(aToken: String, short_id: String, body: ChooseViewerModel) {

        coroutineScope.launch {
            try {
                val res = service.updateViewerAsync(aToken, short_id, body)
                if (res.isSuccessful()) {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.DONE
                    _codeUpdateViewer.value = apiData
                } else {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.ERROR
                    apiData.data = ApiUtils.parseError(res)
                    _codeUpdateViewer.value = apiData
                }

                Timber.i("update: " + res.body())

            } catch (throwable: Exception) {
                val apiData = ApiData()
                apiData.data = ApiUtils.parseError(throwable)
                apiData.status = LobbyVieweApiStatus.ERROR
                _codeUpdateViewer.value = apiData

            }
        }

    }

    private val _deleteViewer = LiveEvent<ApiData?>()
    val deleteViewer: LiveEvent<ApiData?>
        get() = _deleteViewer

    /**
     * Deletes the viewer identified by short_id with the same DONE or ERROR pattern; DONE carries
     * no data and the response body is only logged.
     */
    fun deleteViewer(aToken: String, short_id: String) {

        coroutineScope.launch {
            try {
                val res = service.deleteViewerAsync(aToken, short_id)

                if (res.isSuccessful) {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.DONE
                    _deleteViewer.value = apiData
                } else {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.ERROR
                    apiData.data = ApiUtils.parseError(res)
                    _deleteViewer.value = apiData
                }
                Timber.i("delete viewer: " + res.body())

            } catch (throwable: Exception) {
                val apiData = ApiData()
                apiData.status = LobbyVieweApiStatus.ERROR
                apiData.data = ApiUtils.parseError(throwable)
                _deleteViewer.value = apiData

            }
        }

    }

    private val _setPinLobby = LiveEvent<ApiData?>()
    val setPinLobby: LiveEvent<ApiData?>
        get() = _setPinLobby

    /**
     * Builds a JSON body by hand, for example pinCode "1234" with isForceUpdate true gives
     * {"pin_code":"1234","is_pin_code_enforced":true}, and sends it as application/json for the
     * viewer viewerShortID.
     */
    fun setPinLobby(token: String, viewerShortID: String, pinCode: String,isForceUpdate: Boolean) {

        coroutineScope.launch {
            try {
                var jsonObject = JSONObject()
                try {
                    jsonObject.put("pin_code", pinCode)
                    jsonObject.put("is_pin_code_enforced", isForceUpdate)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val body: RequestBody = jsonObject.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
                var res = service.setPinCodeAsync(token, viewerShortID, body)
                if (res.isSuccessful) {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.DONE
                    _setPinLobby.value = apiData
                    Timber.i("pin code: " + res.code())

                } else {
                    val apiData = ApiData()
                    apiData.status = LobbyVieweApiStatus.ERROR
                    apiData.data = ApiUtils.parseError(res)
                    _setPinLobby.value = apiData
                }
            } catch (throwable: Exception) {
                val apiData = ApiData()
                apiData.status = LobbyVieweApiStatus.ERROR
                apiData.data = ApiUtils.parseError(throwable)
                _setPinLobby.value = apiData

            }
        }

    }

    /**
     * Carries the CheckPinCode body on success and null on any non-2xx reply or exception, so null
     * alone does not tell a server rejection from a network failure.
     */
    private val _checkPinCode = LiveEvent<CheckPinCode?>()
    val checkPinCode: LiveEvent<CheckPinCode?>
        get() = _checkPinCode

    /**
     * Like the other calls, the request below is wrapped in a try/catch; a failure publishes null.
     */
    fun CheckPinCode(
        token: String, pass: String, viewerShortID: String
    ) {
        coroutineScope.launch {
            // The body is built before the request's try, for example pass "0000" gives
            // {"pin_code":"0000"}.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("pin_code", pass)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val body: RequestBody = jsonObject.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            try {
                val res = service.checkPinCodeAsync(
                    token, viewerShortID, body
                )
                if (res.isSuccessful) {
                    _checkPinCode.value = res.body()


                } else _checkPinCode.value = null
            } catch (throwable: Exception) {
                Timber.i(throwable)
                _checkPinCode.value = null
            }

        }

    }
}
