/*
 * Sends three kinds of user tracking (watch, event and error) to two places: the analytics manager
 * and an injected view model that posts to an API. initSDK must run first. It sets the initialized
 * flag, loads the Koin modules that supply the view models, registers observers that log each
 * post's loading, success and error states, and creates the analytics manager. Each public
 * tracking call checks that flag first. It then merges the shared common params, the caller's
 * pairs and a context value into a DataPostAPI that carries the stored access token. The common
 * params and the token live in one shared DataParamsCommonModel, which the setters update.
 */
package vn.zennorex.tracking.main

import android.app.Application
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.loadKoinModules
import vn.zennorex.tracking.main.view_model.BaseViewModelTracking.MetaDataModel
import vn.zennorex.tracking.main.view_model.PostUserEventTrackingVM
import vn.zennorex.tracking.main.view_model.PostUserUehTrackingVM
import vn.zennorex.tracking.main.view_model.PostUserWatchTrackingVM
import vn.zennorex.tracking.model.DataParamsCommonModel
import vn.zennorex.tracking.model.data_api.DataPostAPI
import vn.zennorex.tracking.network.apiModuleSDK
import vn.zennorex.tracking.network.repositoryModule
import vn.zennorex.tracking.network.retrofitModuleSDK
import vn.zennorex.tracking.network.viewModelModuleSDK
import vn.zennorex.tracking.utils.TrackingConstants
import vn.zennorex.tracking.utils.TrackingParam
import vn.zennorex.tracking.utils.checkNull
import java.util.TimeZone

object SDKTrackingManager : KoinComponent {

    /**
     * Returns the same shared model instance that later posts read from, not a copy.
     */
    val paramsCommonPost: DataParamsCommonModel get() = dataParamsCommonModel

    val versionCodeSDK: String get() = "1"

    val versionNameSDK: String get() = "1.0.0"

    /**
     * Replaces the whole common map rather than merging into it. Null pairs are skipped, and the
     * client timestamp and timezone entries are added just as for every client map, so the stored
     * map keeps the timestamp from this call.
     */
    fun setParamsCommonPost(vararg params: Pair<String, String>?) {
        dataParamsCommonModel.paramsCommonPost = getMapParamsClient(*params)
    }

    fun setAccessToken(accessToken: String) {
        dataParamsCommonModel.accessToken = accessToken
    }

    @Throws(Exception::class)
    fun trackingUserWatch(
        lifecycleOwner: LifecycleOwner, params: Array<Pair<String, String>> = arrayOf(),
        contextValue: Pair<String, JsonObject>? = null,
        listener: EventTrackingSDK? = null
    ) {
        // Throws before anything is sent, so an uninitialized SDK never reaches the analytics
        // manager or the API.
        sdkInitialized()
        trackingUserWatchFirebase(contextValue, *params)
        trackingUserWatchSDK(params, contextValue, listener)
    }

    /**
     * Because params is a vararg, any contextValue or listener argument must be passed by name.
     */
    @Throws(Exception::class)
    fun trackingUserEvent(
        lifecycleOwner: LifecycleOwner?, vararg params: Pair<String, String>,
        contextValue: Pair<String, JsonObject>? = null,
        listener: EventTrackingSDK? = null
    ) {
        sdkInitialized()
        trackingUserEventFirebase(contextValue, *params)
        // Copies the vararg into an Array to match the SDK helper's parameter type.
        trackingUserEventSDK(arrayOf(*params), contextValue, listener)
    }

    @Throws(Exception::class)
    fun trackingUserError(
        lifecycleOwner: LifecycleOwner, params: Array<Pair<String, String>> = arrayOf(),
        contextValue: Pair<String, JsonObject>? = null,
        listener: EventTrackingSDK? = null
    ) {
        sdkInitialized()
        trackingUserErrorFirebase(contextValue, *params)
        trackingUserErrorSDK(params, contextValue, listener)
    }

    /**
     * Runs once from initSDK. Each view model's callbacks are bound to the shared handlers with
     * that view model's tracking type, and the handlers always get a null listener.
     */
    private fun initObserverTracking() {
        postUserUehTrackingVM.observe(
            onLoading = { objPostAPI: MetaDataModel<DataPostAPI> ->
                handleTrackingLoading(TrackingConstants.TypeTracking.TrackingUserError, objPostAPI)
            },
            onCompleted = {
                handleTrackingComplete(listener = null)
            },
            onSuccess = { objResponse: ResponseBody,
                          objPostAPI: MetaDataModel<DataPostAPI> ->
                handleTrackingSuccess(TrackingConstants.TypeTracking.TrackingUserError, objResponse, objPostAPI, listener = null)
            },
            onError = { objPostAPI: MetaDataModel<DataPostAPI> ->
                handleTrackingError(TrackingConstants.TypeTracking.TrackingUserError, objPostAPI, listener = null)
            }
        )

        postUserWatchTrackingVM.observe(
            onLoading = { objPostAPI: MetaDataModel<DataPostAPI> ->
                handleTrackingLoading(TrackingConstants.TypeTracking.TrackingUserWatch, objPostAPI)
            },
            onCompleted = {
                handleTrackingComplete(listener = null)
            },
            onSuccess = { objResponse: ResponseBody,
                          objPostAPI: MetaDataModel<DataPostAPI> ->
                handleTrackingSuccess(TrackingConstants.TypeTracking.TrackingUserWatch, objResponse, objPostAPI, listener = null)
            },
            onError = { objPostAPI: MetaDataModel<DataPostAPI> ->
                handleTrackingError(TrackingConstants.TypeTracking.TrackingUserWatch, objPostAPI, listener = null)
            }
        )

        postUserEventTrackingVM.observe(
            onLoading = { objPostAPI: MetaDataModel<DataPostAPI> ->
                handleTrackingLoading(TrackingConstants.TypeTracking.TrackingUserEvent, objPostAPI)
            },
            onCompleted = {
                handleTrackingComplete(listener = null)
            },
            onSuccess = { objResponse: ResponseBody,
                          objPostAPI: MetaDataModel<DataPostAPI> ->
                handleTrackingSuccess(TrackingConstants.TypeTracking.TrackingUserEvent, objResponse, objPostAPI, listener = null)
            },
            onError = { objPostAPI: MetaDataModel<DataPostAPI> ->
                handleTrackingError(TrackingConstants.TypeTracking.TrackingUserEvent, objPostAPI, listener = null)
            }
        )
    }

    private fun trackingUserWatchSDK(
        params: Array<Pair<String, String>> = arrayOf(),
        contextValue: Pair<String, JsonObject>? = null,
        listener: EventTrackingSDK? = null
    ) {
        // The built request is logged before it is handed to the view model, so the log shows
        // exactly what is posted.
        val paramsPostAPI = getParamsPostAPI(params, contextValue)
        LogTrackingManager.logEventCallTracking(TrackingConstants.TypeTracking.TrackingUserWatch, paramsPostAPI)
        postUserWatchTrackingVM.callAPI(paramsPostAPI)
    }

    private fun trackingUserWatchFirebase(
        contextValue: Pair<String, JsonObject>? = null,
        vararg params: Pair<String, String>
    ) {
        // The safe call skips the analytics manager while it is still null.
        analyticsFirebaseManager?.setEventUserWatchFirebase(contextValue, *params)
    }

    private fun trackingUserEventSDK(
        params: Array<Pair<String, String>> = arrayOf(),
        contextValue: Pair<String, JsonObject>? = null,
        listener: EventTrackingSDK? = null
    ) {
        val paramsPostAPI = getParamsPostAPI(params, contextValue)
        LogTrackingManager.logEventCallTracking(TrackingConstants.TypeTracking.TrackingUserEvent, paramsPostAPI)
        postUserEventTrackingVM.callAPI(paramsPostAPI)
    }

    private fun trackingUserEventFirebase(
        contextValue: Pair<String, JsonObject>? = null,
        vararg params: Pair<String, String>
    ) {
        analyticsFirebaseManager?.setEventUserEventFirebase(contextValue, *params)
    }

    private fun trackingUserErrorSDK(
        params: Array<Pair<String, String>> = arrayOf(),
        contextValue: Pair<String, JsonObject>? = null,
        listener: EventTrackingSDK? = null
    ) {
        val paramsPostAPI = getParamsPostAPI(params, contextValue)
        LogTrackingManager.logEventCallTracking(TrackingConstants.TypeTracking.TrackingUserError, paramsPostAPI)
        postUserUehTrackingVM.callAPI(paramsPostAPI)
    }

    private fun trackingUserErrorFirebase(contextValue: Pair<String, JsonObject>? = null, vararg params: Pair<String, String>) {
        analyticsFirebaseManager?.setEventUserErrorFirebase(contextValue, *params)
    }

    fun handleTrackingComplete(listener: EventTrackingSDK?) {

    }

    /**
     * Produces text such as "TrackingUserEvent\n- Status: Error\n- code: 500\n- message: ...",
     * where the message goes through checkNull.
     */
    fun handleTrackingError(typeTracking: TrackingConstants.TypeTracking, objPostAPI: MetaDataModel<DataPostAPI>, listener: EventTrackingSDK?) {
        val log = "$typeTracking\n- Status: Error\n- code: ${objPostAPI.code}\n- message: ${objPostAPI.message.checkNull()}"
        LogTrackingManager.logEvent(log)
    }

    fun handleTrackingSuccess(typeTracking: TrackingConstants.TypeTracking,
                              objResponse: ResponseBody,
                              objPostAPI: MetaDataModel<DataPostAPI>,
                              listener: EventTrackingSDK?) {

        // OkHttp's string() reads and consumes the response body, so the body cannot be read again
        // after this log.
        val log = "$typeTracking\n- Status: Success\n- code: ${objPostAPI.code}\n- data: ${objResponse.string()}"
        LogTrackingManager.logEvent(log)
    }

    fun handleTrackingLoading(typeTracking: TrackingConstants.TypeTracking, objPostAPI: MetaDataModel<DataPostAPI>) {
        // If dataPostAPI is null, the template prints the text "null" for params.
        val log = "$typeTracking\n- Status: Loading\n- params: ${objPostAPI.dataPostAPI?.getLog()}"
        LogTrackingManager.logEvent(log)
    }

    fun setEnableLogSDK(enable: Boolean) {
        LogTrackingManager.enableLogTracking = enable
    }

    /**
     * Koin's inject is lazy, so each view model is resolved on first use. That first use must come
     * after initSDK has loaded the modules.
     */
    private val postUserEventTrackingVM by inject<PostUserEventTrackingVM>()
    private val postUserUehTrackingVM by inject<PostUserUehTrackingVM>()
    private val postUserWatchTrackingVM by inject<PostUserWatchTrackingVM>()

    private var dataParamsCommonModel: DataParamsCommonModel = DataParamsCommonModel()
    /**
     * Stays null until initSDK creates it.
     */
    private var analyticsFirebaseManager: AnalyticsFirebaseManager? = null

    /**
     * Later putAll calls win on duplicate keys. The order is common params, then client params,
     * then the context value. For example, common {"a":"1"} with the pair ("a","2") posts "a"="2".
     * The client map's fresh timestamp also overrides the one stored in the common map.
     */
    private fun getParamsPostAPI(params: Array<Pair<String, String>> = arrayOf(), contextValue: Pair<String, JsonObject>? = null): DataPostAPI {
        val mapParams = hashMapOf<String, Any>()
        val mapParamsClient = getMapParamsClient(*params)
        val mapCommonPost = dataParamsCommonModel.paramsCommonPost
        val mapContextValue = getMapContextValue(mapCommonPost, contextValue)

        mapParams.putAll(mapCommonPost)
        mapParams.putAll(mapParamsClient)
        mapParams.putAll(mapContextValue)

        val objPostAPI = DataPostAPI()
        objPostAPI.paramsPost = mapParams
        objPostAPI.accessToken = dataParamsCommonModel.accessToken
        return objPostAPI
    }

    /**
     * Copies every entry of the caller's JsonObject into a new object and may add a testing_tag.
     * The object is then wrapped by TrackingParam.getContextValue, and if that returns null the
     * returned map is empty.
     */
    private fun getMapContextValue(mapCommonPost: Map<String, String>, contextValue: Pair<String, JsonObject>? = null): HashMap<String, Any> {
        val mapParams = hashMapOf<String, Any>()
        val mData = JsonObject()
        contextValue?.second?.keySet()?.forEach {
            mData.add(it, contextValue.second[it])
        }

        try {
            // When the common params have no "jwt_token" entry, or the claim is missing, no
            // testing_tag is added. Any exception is swallowed, so a bad token never stops the
            // post.
            val jwtToken = mapCommonPost["jwt_token"]
            jwtToken?.let { getValueFromJwtToken(it, "abtesting_tag") }?.apply {
                mData.add("testing_tag", this)
            }
        } catch (e: Exception) {
        }

        // This local shadows the contextValue parameter, so from here on the name refers to the
        // pair built from mData.
        val contextValue = TrackingParam.getContextValue(mData)
        contextValue?.apply {
            mapParams[first] = second
        }
        return mapParams
    }

    // Reads a claim from the Base64-encoded payload part of the token
    fun getValueFromJwtToken(jwtToken: String, key: String): JsonElement? {
        // Any failure in decoding or parsing makes the method return null.
        try {
            val splitString = jwtToken
            if (!jwtToken.contains(".")) {
                splitString.replace("}{", "}.{")
            }

            // Takes the second dot-separated segment. For "aaa.bbb.ccc" that is "bbb", which is
            // decoded as URL-safe Base64. If there is no second segment, getOrNull gives null,
            // which goes through checkNull before decoding.
            val arrBodyLog = splitString.split(".")
            if (arrBodyLog.isNotEmpty()) {
                val sBodyDecode: String = String(Base64.decode(arrBodyLog.getOrNull(1).checkNull(), Base64.URL_SAFE))
                if (sBodyDecode.checkNull().isNotEmpty()) {
                    // asJsonObject throws if the payload is not a JSON object, and the catch turns
                    // that into null.
                    val mDataBodyAsJson: JsonObject = JsonParser().parse(sBodyDecode).asJsonObject
                    if (mDataBodyAsJson.has(key)) {
                        return mDataBodyAsJson[key]
                    }
                }
            }
        } catch (e: Exception) {
            return null
        }
        // Reached when the payload is empty or lacks the key.
        return null
    }

    /**
     * Null pairs are skipped and a repeated key keeps its last value. The timestamp and timezone
     * are set after the caller's pairs, so they override any caller pair with the same key.
     */
    fun getMapParamsClient(vararg params: Pair<String, String>?): MutableMap<String, String> {
        val mapTracking: MutableMap<String, String> = HashMap()
        params.forEach { pair ->
            pair?.apply {
                mapTracking[pair.first] = pair.second
            }
        }

        mapTracking.apply {
            // Whole seconds from integer division, for example 12345678 ms becomes "12345".
            TrackingParam.getClientTimestamp((System.currentTimeMillis() / 1000).toString().checkNull()).apply {
                set(first, second)
            }

            // Uses the device's default timezone ID, such as "Europe/Paris".
            TrackingParam.getClientTimezone(TimeZone.getDefault().id).apply {
                set(first, second)
            }
        }

        return mapTracking
    }

    /**
     * Set only by initSDK and never cleared.
     */
    private var initialized = false;

    @Throws(Exception::class)
    private fun sdkInitialized() {
        // A plain Exception, which the public tracking methods declare with @Throws for Java
        // callers.
        if (!initialized) {
            throw Exception("Error developer: The SDK has not been initialized, make sure to call SDKTrackingManager.initSDK(application: Application) first.")
        }
    }

    fun initSDK(application: Application) {
        initialized = true;
        loadKoinModules(listOf(
                viewModelModuleSDK,
                retrofitModuleSDK,
                apiModuleSDK,
                repositoryModule
        ))

        // Must come after loadKoinModules, because registering observers touches the lazily
        // injected view models, which need the modules loaded.
        initObserverTracking()
        analyticsFirebaseManager = AnalyticsFirebaseManager(application)
    }

    interface EventTrackingSDK
}
