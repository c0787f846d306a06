/*
 * SessionManager keeps app session state, reached from Java or Kotlin through getInstance, which
 * resolves the instance from Koin. Most properties are delegated to DelegatePreference with a key,
 * a default and a Gson TypeToken. Others are plain fields held only in this object's memory. The
 * remote app config sits in sessionConfigApp and drives the feature checks. getAppConfigChanged
 * merges partial JSON updates into that config, and setupConfigSFUtils copies selected flags from
 * it into SFUtils.
 */
package vn.zennorex.app.app_new.pref.session

import android.content.Context
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.core.BasePreferences
import vn.zennorex.app.app_new.model.AllConfigAppModel
import vn.zennorex.app.app_new.model.ConfigNotificationModel
import vn.zennorex.app.app_new.pref.delegate.DelegatePreference
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

class SessionManager(val context: Context) : BasePreferences(context, context.packageName) {
    /**
     * Created on first use and then reused by clearTokenLogout and setupConfigSFUtils, while
     * several other methods build a fresh SFUtils for each call.
     */
    private val sfUtils by lazy { SFUtils(context) }

    companion object {
        /**
         * Resolved lazily, so Koin must have a SessionManager definition registered before the
         * first getInstance call.
         */
        private val inject: Lazy<SessionManager> = KoinJavaComponent.inject(SessionManager::class.java)
        fun getInstance() = inject.value
        /**
         * Preference keys passed to the delegated properties below, one key per property.
         */
        const val IS_FIRST_OPEN_SPLASH = "SessionIsFirstOpenSplash"
        const val IS_SHOW_ERROR_AUTO_ACTIVE = "SessionIsShowErrorAutoActive"
        const val SHOW_TUTORIAL_MSHT = "SessionTutorialMSHT"
        const val TUTORIAL_LOBBY = "SessionTutorialLobby"
        const val SHOW_TOAST_DOLBY = "SessionShowToastDolby"
        const val TUTORIAL_LOBBY_UPDATE = "SessionTutorialLobbyUpdate"
        const val LAST_MESSAGE_ID_SSE = "SessionLastMessageIdSSE"
        const val BACKGROUND_LOBBY = "SessionBackgroundLobby"
        const val CONFIG_APP = "SessionConfigApp"
        const val CONFIG_NOTIFICATION = "SessionConfigNotification"

    }

    /**
     * These three fields are in-memory only, so their values are not read from preferences when an
     * instance is created.
     */
    private var sessionIsClickLoginNowOnBoarding: Int = 0
    private var sessionIsOnBoard: Int = 0
    private var sessionTelcoRegister: String = ""
    /**
     * Ids of users who have already been shown the MSHT tutorial, stored as a Gson-typed list and
     * empty by default.
     */
    private var sessionTutorialMSHT: List<String> by DelegatePreference(
        this,
        SHOW_TUTORIAL_MSHT,
        listOf(),
        null,
        object : TypeToken<List<String>>() {}.type
    )
    /**
     * Short id of the user for whom the MSHT home prompt was turned off, kept in memory only.
     */
    private var sessionMSHTHome: String = ""
    //region Variable
    var sessionIsFirstOpenSplash: Boolean by DelegatePreference(
        this,
        IS_FIRST_OPEN_SPLASH,
        true,
        null,
        object : TypeToken<Boolean>() {}.type
    )
    var sessionIsShowErrorAutoActive: Boolean by DelegatePreference(
        this,
        IS_SHOW_ERROR_AUTO_ACTIVE,
        false,
        null,
        object : TypeToken<Boolean>() {}.type
    )
    var sessionTutorialLobby: Boolean by DelegatePreference(
        this,
        TUTORIAL_LOBBY,
        false,
        null,
        object : TypeToken<Boolean>() {}.type
    )
    var sessionShowToastDolby: Boolean by DelegatePreference(
        this,
        SHOW_TOAST_DOLBY,
        true,
        null,
        object : TypeToken<Boolean>() {}.type
    )
    var sessionTutorialLobbyUpdate: Boolean by DelegatePreference(
        this,
        TUTORIAL_LOBBY_UPDATE,
        true,
        null,
        object : TypeToken<Boolean>() {}.type
    )
    var sessionLastMessageIdSSE: String by DelegatePreference(
        this,
        LAST_MESSAGE_ID_SSE,
        "",
        null,
        object : TypeToken<String>() {}.type
    )
    var sessionBackgroundLobby: String by DelegatePreference(
        this,
        BACKGROUND_LOBBY,
        "",
        null,
        object : TypeToken<String>() {}.type
    )
    /**
     * The only delegated property given a callback, which invokes setupConfigSFUtils.
     */
    var sessionConfigApp: AllConfigAppModel by DelegatePreference(
        this,
        CONFIG_APP,
        AllConfigAppModel(),
        { setupConfigSFUtils() },
        object : TypeToken<AllConfigAppModel>() {}.type
    )
    var sessionConfigNotification: ConfigNotificationModel by DelegatePreference(
        this,
        CONFIG_NOTIFICATION,
        ConfigNotificationModel(),
        null,
        object : TypeToken<ConfigNotificationModel>() {}.type
    )

    /**
     * Plain field with no preference backing, false for each new instance.
     */
    var volumeTrailer: Boolean = false

    /**
     * Any exception from clearing the token is logged and swallowed, so a caller's logout flow
     * keeps going.
     */
    fun clearTokenLogout() {
        try {
            sfUtils.clearTokenLogged()
        } catch (e: Exception) {
            e.printLog()
        }
    }

    /**
     * Returns true once per user id and records it. With stored ["a"], calling with "b" returns
     * true and stores ["a","b"], then calling with "b" again returns false.
     */
    fun canShowTutorialMSHT(userId: String): Boolean {
        val listTutorialMSHT = sessionTutorialMSHT.toMutableList()
        val isShow = !listTutorialMSHT.contains(userId)
        if (isShow) {
            listTutorialMSHT.add(userId)
            // The whole list is assigned back, because mutating the copy alone would not go
            // through the delegate's setter.
            sessionTutorialMSHT = listTutorialMSHT
        }
        return isShow
    }

    /**
     * With a stored "123" and a current short_id of "123" this returns false; with "456" it
     * returns true.
     */
    fun canShowMSHTHome(): Boolean {
        val userId = SFUtils(context).getString("short_id")
        return sessionMSHTHome.isEmpty() || sessionMSHTHome != userId
    }

    fun disableShowMSHTHome() {
        val userId = SFUtils(context).getString("short_id")
        sessionMSHTHome = userId
    }

    fun clearConfigApp() {
        sessionConfigApp = AllConfigAppModel()
    }

    /**
     * A null or empty id returns false without reading the config.
     */
    fun checkTVODRequirePayment(id: String?): Boolean {
        return if (id.isNullOrEmpty()) {
            false
        } else sessionConfigApp.tvodRequirePayment.contains(id)
    }

    // dataIsClickLoginNowOnBoarding
    var dataIsClickLoginNowOnBoarding: Int
        get() = sessionIsClickLoginNowOnBoarding
        set(value) {
            // Only memory is written here, so the value does not reach preferences.
            sessionIsClickLoginNowOnBoarding = value
        }

    // dataIsOnBoard
    var dataIsOnBoard: Int
        get() = sessionIsOnBoard
        set(value) {
            sessionIsOnBoard = value
        }

    /**
     * Read-only from outside; it changes only through setDataTelcoRegister and
     * clearDataTelcoRegister.
     */
    val dataTelcoRegister: String
        get() = sessionTelcoRegister


    /**
     * The config flags are checked first, and && short-circuits, so the login and kids checks run
     * only when both flags pass. The context parameter shadows the class property.
     */
    fun checkShowMiniGameCheckIn(context: Context): Boolean {
        return sessionConfigApp.minigameCheckin.isOnConfig() && sessionConfigApp.minigame.isOnConfig()      &&
                AccountManager.isLogin(context) && !SFUtils(context).getBoolean("is_kids")
    }

    /**
     * Same gate as the check-in method, with the lucky-money flag in place of the check-in flag.
     */
    fun checkShowMiniGameLuckyMoney(context: Context): Boolean {
        return sessionConfigApp.minigameLucky.isOnConfig() && sessionConfigApp.minigame.isOnConfig() &&
                AccountManager.isLogin(context) && !SFUtils(context).getBoolean("is_kids")
    }

    fun checkShowMiniGame(context: Context): Boolean {
        // Needs the master minigame flag plus at least one of check-in or lucky, then a logged-in
        // user outside kids mode.
        return sessionConfigApp.minigame.isOnConfig() && (sessionConfigApp.minigameCheckin.isOnConfig() || sessionConfigApp.minigameLucky.isOnConfig())    &&
                AccountManager.isLogin(context) && !SFUtils(context).getBoolean("is_kids")
    }

    /**
     * Each field keeps its current value when its key is absent or not an int. For input
     * {"download":0}, only download changes. Malformed JSON makes JSONObject throw, and the method
     * returns null. The merged model is returned without being assigned to sessionConfigApp.
     */
    fun getAppConfigChanged(stringData: String): AllConfigAppModel? {
        return try {
            val jsonObject = JSONObject(stringData)
            val configApp = sessionConfigApp
            configApp.accountReferral = jsonObject.optInt("accountReferral", configApp.accountReferral)
            configApp.download = jsonObject.optInt("download", configApp.download)
            configApp.paymentSvod = jsonObject.optInt("paymentSvod", configApp.paymentSvod)
            configApp.paymentTvod = jsonObject.optInt("paymentTvod", configApp.paymentTvod)
            configApp.signupsigninFacebookSSO = jsonObject.optInt("signupsigninFacebookSSO", configApp.signupsigninFacebookSSO)
            configApp.signupsigninGmailSSO = jsonObject.optInt("signupsigninGmailSSO", configApp.signupsigninGmailSSO)
            configApp.signupsigninMomo = jsonObject.optInt("signupsigninMomo", configApp.signupsigninMomo)
            configApp.signupsigninSMSOTP = jsonObject.optInt("signupsigninSMSOTP", configApp.signupsigninSMSOTP)
            configApp.signupsigninVoiceOTP = jsonObject.optInt("signupsigninVoiceOTP", configApp.signupsigninVoiceOTP)
            configApp.playerLikeMarker = jsonObject.optInt("playerLikeMarker", configApp.playerLikeMarker)
            configApp.serverMaintenance = jsonObject.optInt("serverMaintenance", configApp.serverMaintenance)
            configApp.signupsigninQuickLogin = jsonObject.optInt("signupsigninQuickLogin", configApp.signupsigninQuickLogin)
            configApp.errorFeedback = jsonObject.optInt("errorFeedback", configApp.errorFeedback)
            configApp.minigame = jsonObject.optInt("minigame", configApp.minigame)
            configApp.minigameCheckin = jsonObject.optInt("minigameCheckin", configApp.minigameCheckin)
            configApp.minigameLucky = jsonObject.optInt("minigameLucky", configApp.minigameLucky)
            configApp.minigameCountdown = jsonObject.optInt("minigameCountdown", configApp.minigameCountdown)
            configApp.notification = jsonObject.optInt("notification", configApp.notification)
            configApp.voiceOTPVina = jsonObject.optInt("voiceOTPVina", configApp.voiceOTPVina)
            configApp.voiceOTPMobi = jsonObject.optInt("voiceOTPMobi", configApp.voiceOTPMobi)
            configApp.voiceOTPViettel = jsonObject.optInt("voiceOTPViettel", configApp.voiceOTPViettel)
            configApp.voiceOTPVietnammobile = jsonObject.optInt("voiceOTPVietnammobile", configApp.voiceOTPVietnammobile)
            configApp.voiceOTPGmobile = jsonObject.optInt("voiceOTPGmobile", configApp.voiceOTPGmobile)
            configApp.signupsigninBiometricAuthen = jsonObject.optInt("signupsigninBiometricAuthen", configApp.signupsigninBiometricAuthen)
            configApp
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Writes seven int flags under SFUtils keys, then writes the download flag as a boolean.
     */
    fun setupConfigSFUtils() {
        sessionConfigApp.let { data ->
            sfUtils.run {
                putInt("facebookSSO", data.signupsigninFacebookSSO)
                putInt("allowVoiceOtp", data.signupsigninVoiceOTP)
                putInt("googleSSO", data.signupsigninGmailSSO)
                putInt("momoSSO", data.signupsigninMomo)
                putInt("accountReferral", data.accountReferral)
                putInt("accountQuickLogin", data.signupsigninQuickLogin)
                putInt("errorFeedback", data.errorFeedback)
            }
            // Both branches write the key, so a value from an earlier config is always
            // overwritten.
            if (data.download.isOnConfig()) {
                sfUtils.putBoolean("sf_download_enale", true)
            } else {
                sfUtils.putBoolean("sf_download_enale", false)
            }
        }
    }

    fun isDigitalCinema(id:String):Boolean{
        // True only for a non-empty id that appears in the config's digital cinema id list.
        return sessionConfigApp.getIdsDigitalCinema().contains(id) && id.isNotEmpty() && !sessionConfigApp.getIdsDigitalCinema().isEmpty()
    }
    //endregion

    fun setDataTelcoRegister(telco: String) {
        // An empty telco is ignored and the previous value kept, so clearDataTelcoRegister is the
        // only way to reset it.
        if (telco.isNotEmpty()) sessionTelcoRegister = telco
    }

    fun clearDataTelcoRegister() {
        sessionTelcoRegister = ""
    }
}
