/*
 * Keeps app session state on top of BasePreferences: the remote feature config, the notification
 * config, the last SSE message id and onboarding or tutorial flags. Config objects are stored as
 * Gson JSON strings under the companion keys and read back as a default model when reading or
 * parsing throws. Every write to sessionConfigApp then copies selected flags into SFUtils through
 * setupConfigSFUtils. setSessionConfigApp replaces the whole config only when the SSE message id
 * changes, while getAppConfigChanged overlays partial JSON on a copy without storing it. Several
 * fields live only in memory and reset with the instance, which the companion resolves from Koin.
 */
package vn.zennorex.app.app_new.pref

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import vn.zennorex.app.app_new.model.AllConfigAppModel
import vn.zennorex.app.app_new.model.CategorySearchModel
import vn.zennorex.app.app_new.model.ConfigNotificationModel
import vn.zennorex.app.app_new.model.search_actor.DataSearchActorModel
import vn.zennorex.app.app_new.network.getJsonParser
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils

/**
 * Passes the context and the app's package name to BasePreferences; every persisted property below
 * goes through its getters, putters and prefsEditor.
 */
class SessionManager constructor(val context: Context) :
    BasePreferences(context, context.packageName) {

    /**
     * Created on first use only; several methods below build their own SFUtils(context) on each
     * call instead of using this one.
     */
    private val sfUtils: SFUtils by lazy { SFUtils(context) }

    /**
     * Held only in memory, so it is lost when this instance is recreated.
     */
    var dataCategorySearch: CategorySearchModel? = null
    //data vừa nhận đc tư init search
    var dataContentInitSearch: DataSearchActorModel? = null

    /** The OTP step's header data for this session; empty until a sign-in step stores it. */
    var headerDataOTP: HashMap<String, String> = hashMapOf()

    /**
     * The setter ignores empty strings: setting "" after "X" still returns "X", so
     * clearDataTelcoRegister is the only way to reset it.
     */
    var dataTelcoRegister: String
        get() {
            return sessionTelcoRegister
        }
        set(telco) {
            if (telco.isNotEmpty()) {
                sessionTelcoRegister = telco
            }
        }

    /**
     * In-memory backing value for dataTelcoRegister, starting as "".
     */
    private var sessionTelcoRegister = ""

    fun clearDataTelcoRegister() {
        sessionTelcoRegister = ""
    }

    /**
     * Each read re-parses the stored JSON into a new object; if parsing throws, a default
     * ConfigNotificationModel is returned.
     */
    var sessionConfigNotification: ConfigNotificationModel
        get() {
            return try {
                val json = getString(CONFIG_NOTIFICATION)
                val type = object : TypeToken<ConfigNotificationModel>() {}.type
                Gson().fromJson<ConfigNotificationModel>(json, type)
            } catch (e: Exception) {
                ConfigNotificationModel()
            }
        }
        set(data) {
            try {
                // Convert object to JSON String
                val json = Gson().toJson(data)
                // Mở kho dữ liệu SharedPreferences để chỉnh sửa thông tin
                val sfEditor = prefsEditor
                // Lưu thông tin đến SharedPreferences
                sfEditor?.putString(CONFIG_NOTIFICATION, json)
                // commit writes synchronously; if prefsEditor is null, nothing is stored and no
                // error is raised.
                sfEditor?.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Reads and parses the stored config twice per call; an empty id always gives false.
     */
    fun isDigitalCinema(id: String): Boolean {
        return sessionConfigApp.getIdsDigitalCinema().contains(id) && id.isNotEmpty() && sessionConfigApp.getIdsDigitalCinema().isNotEmpty()
    }

    /**
     * Storing a default model also runs setupConfigSFUtils, so the SFUtils copies are reset to the
     * default values too.
     */
    fun clearConfigApp() {
        sessionConfigApp = AllConfigAppModel()
    }

    /**
     * A null or empty id returns false without reading the stored config.
     */
    fun checkTVODRequirePayment(id: String?): Boolean {
        return if (id.isNullOrEmpty()) {
            false
        } else sessionConfigApp.tvodRequirePayment.contains(id)
    }

    /**
     * Any exception from SFUtils is logged and swallowed, so callers never see a failure here.
     */
    fun clearTokenLogout() {
        try {
            sfUtils.clearTokenLogged()
        } catch (e: Exception) {
            printLog(e)
        }
    }

    var volumeTrailer = false

    /**
     * Reading returns a freshly parsed copy each time, so changing the returned object changes
     * nothing stored until it is assigned back here.
     */
    var sessionConfigApp: AllConfigAppModel
        get() {
            return try {
                val json = getString(CONFIG_APP)
                val type = object : TypeToken<AllConfigAppModel>() {}.type
                Gson().fromJson<AllConfigAppModel>(json, type)
            } catch (e: Exception) {
                AllConfigAppModel()
            }
        }
        set(data) {
            try {
                // Convert object to JSON String
                val json = Gson().toJson(data)
                // Mở kho dữ liệu SharedPreferences để chỉnh sửa thông tin
                val sfEditor = prefsEditor
                // Lưu thông tin đến SharedPreferences
                sfEditor?.putString(CONFIG_APP, json)
                sfEditor?.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even when saving failed; because it re-reads the stored config rather than
            // using data, it then copies the previously stored values.
            setupConfigSFUtils()
        }

    /**
     * Overlays a partial update on the stored config: optInt keeps the current value for a missing
     * or non-numeric key, so {"download":0} sets download to 0 and leaves every other flag
     * unchanged. Malformed JSON returns null. The result is not saved; assign it to
     * sessionConfigApp to store it and refresh SFUtils.
     */
    fun getAppConfigChanged(stringData: String): AllConfigAppModel? {
        try {
            val json = JSONObject(stringData)
            return sessionConfigApp.apply {
                accountReferral = json.optInt("accountReferral", accountReferral)
                download = json.optInt("download", download)
                paymentSvod = json.optInt("paymentSvod", paymentSvod)
                paymentTvod = json.optInt("paymentTvod", paymentTvod)

                signupsigninFacebookSSO =
                    json.optInt("signupsigninFacebookSSO", signupsigninFacebookSSO)
                signupsigninGmailSSO = json.optInt("signupsigninGmailSSO", signupsigninGmailSSO)
                signupsigninMomo = json.optInt("signupsigninMomo", signupsigninMomo)
                signupsigninSMSOTP = json.optInt("signupsigninSMSOTP", signupsigninSMSOTP)
                signupsigninVoiceOTP = json.optInt("signupsigninVoiceOTP", signupsigninVoiceOTP)
                playerLikeMarker = json.optInt("playerLikeMarker", playerLikeMarker)
                serverMaintenance = json.optInt("serverMaintenance", serverMaintenance)
                signupsigninQuickLogin =
                    json.optInt("signupsigninQuickLogin", signupsigninQuickLogin)
                errorFeedback = json.optInt("errorFeedback", errorFeedback)
                minigame = json.optInt("minigame", minigame)
                minigameCheckin = json.optInt("minigameCheckin", minigameCheckin)
                minigameLucky = json.optInt("minigameLucky", minigameLucky)
                minigameCountdown = json.optInt("minigameCountdown", minigameCountdown)
                notification = json.optInt("notification", notification)
                voiceOTPVina = json.optInt("voiceOTPVina", voiceOTPVina)
                voiceOTPMobi = json.optInt("voiceOTPMobi", voiceOTPMobi)
                voiceOTPViettel = json.optInt("voiceOTPViettel", voiceOTPViettel)
                voiceOTPVietnammobile =
                    json.optInt("voiceOTPVietnammobile", voiceOTPVietnammobile)
                voiceOTPGmobile = json.optInt("voiceOTPGmobile", voiceOTPGmobile)
                signupsigninBiometricAuthen =
                    json.optInt("signupsigninBiometricAuthen", signupsigninBiometricAuthen)
            }
        } catch (e: Exception) {
            return null
        }
    }


    /**
     * Copies the stored config into SFUtils under its own key names: most flags as raw ints, while
     * download becomes a boolean through isOnConfig.
     */
    fun setupConfigSFUtils() {
        val data = this.sessionConfigApp
        sfUtils.putInt("facebookSSO", data.signupsigninFacebookSSO)
        sfUtils.putInt("allowVoiceOtp", data.signupsigninVoiceOTP)
        sfUtils.putInt("googleSSO", data.signupsigninGmailSSO)
        sfUtils.putInt("momoSSO", data.signupsigninMomo)
        sfUtils.putInt("accountReferral", data.accountReferral)
        sfUtils.putInt("accountQuickLogin", data.signupsigninQuickLogin)
        sfUtils.putInt("errorFeedback", data.errorFeedback)
        if (isOnConfig(data.download)){
            sfUtils.putBoolean("sf_download_enale", true)
        } else{
            sfUtils.putBoolean("sf_download_enale", false)
        }
    }

    /**
     * Reads "" when nothing has been stored yet.
     */
    var sessionLastMessageIdSSE: String
        get() {
            return checkNull(getString(LAST_MESSAGE_ID_SSE, ""))
        }
        set(data) {
            putString(LAST_MESSAGE_ID_SSE, data)
        }

    /**
     * Skips the update when the id matches the stored one. The id is saved before decoding, and
     * decoding uses kotlinx serialization rather than Gson; a decode exception is not caught here
     * and reaches the caller.
     */
    fun setSessionConfigApp(stringData: String, lastMessageID: String) {
        if (sessionLastMessageIdSSE == lastMessageID) return
        sessionLastMessageIdSSE = lastMessageID
        sessionConfigApp = getJsonParser().decodeFromString(
            AllConfigAppModel.serializer(), stringData
        )
    }

    /**
     * Stored as a string and read back with "" as the default.
     */
    var sessionBackgroundLobby: String
        set(data) {
            putString(BACKGROUND_LOBBY, data)
        }
        get() = checkNull(getString(BACKGROUND_LOBBY, ""))

    /**
     * Reads true until false has been stored.
     */
    var sessionIsFirstOpenSplash: Boolean
        set(data) {
            putBoolean(IS_FIRST_OPEN_SPLASH, data)
        }
        get() = getBoolean(IS_FIRST_OPEN_SPLASH, true)

    /**
     * Reads false until set.
     */
    var sessionIsShowErrorAutoActive: Boolean
        set(data) {
            putBoolean(IS_SHOW_ERROR_AUTO_ACTIVE, data)
        }
        get() = getBoolean(IS_SHOW_ERROR_AUTO_ACTIVE, false)

    /**
     * Reads false until set.
     */
    var sessionTutorialLobby: Boolean
        set(data) {
            putBoolean(TUTORIAL_LOBBY, data)
        }
        get() = getBoolean(TUTORIAL_LOBBY, false)

    /**
     * Reads true until false has been stored.
     */
    var sessionShowToastDolby: Boolean
        set(data) {
            putBoolean(SHOW_TOAST_DOLBY, data)
        }
        get() = getBoolean(SHOW_TOAST_DOLBY, true)

    /**
     * In-memory onboarding values, not persisted.
     */
    var dataIsOnBoard = 0

    var dataIsClickLoginNowOnBoarding = 0

    /**
     * All four must hold: the check-in flag, the master minigame flag, a logged-in account and
     * "is_kids" not set in SFUtils.
     */
    fun checkShowMiniGameCheckIn(context: Context): Boolean {
        val data = sessionConfigApp
        return (isOnConfig(data.minigameCheckin) && isOnConfig(data.minigame) && AccountManager.isLogin(
            context
        ) && !SFUtils(context).getBoolean("is_kids"))
    }

    /**
     * Same rule as the check-in check, with the lucky-money flag in place of check-in.
     */
    fun checkShowMiniGameLuckyMoney(context: Context): Boolean {
        val data = sessionConfigApp
        return (isOnConfig(data.minigameLucky) && isOnConfig(data.minigame) && AccountManager.isLogin(
            context
        ) && !SFUtils(context).getBoolean("is_kids"))
    }

    /**
     * True when either sub-game is on, together with the master flag, login and a non-kids
     * profile.
     */
    fun checkShowMiniGame(context: Context): Boolean {
        val data = sessionConfigApp
        return ((isOnConfig(data.minigameCheckin) || isOnConfig(data.minigameLucky)) && isOnConfig(
            data.minigame
        ) && AccountManager.isLogin(context) && !SFUtils(context).getBoolean("is_kids"))
    }


    /**
     * Reads true until false has been stored.
     */
    var sessionTutorialLobbyUpdate: Boolean
        set(data) {
            putBoolean(TUTORIAL_LOBBY_UPDATE, data)
        }
        get() = getBoolean(TUTORIAL_LOBBY_UPDATE, true)

    /**
     * Persisted JSON list of user ids that have already seen the tutorial; a read that throws
     * gives an empty list.
     */
    private var sessionTutorialMSHT: List<String>
        get() {
            return try {
                val json = getString(SHOW_TUTORIAL_MSHT)
                val type = object : TypeToken<List<String>>() {}.type
                Gson().fromJson<List<String>>(json, type)
            } catch (e: Exception) {
                emptyList()
            }
        }
        set(data) {
            try {
                val json = Gson().toJson(data)
                // Mở kho dữ liệu SharedPreferences để chỉnh sửa thông tin
                val sfEditor = prefsEditor
                // Lưu thông tin đến SharedPreferences
                sfEditor?.putString(SHOW_TUTORIAL_MSHT, json)
                sfEditor?.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Returns true only on the first call for each userId and records that id: "u1" gives true,
     * then false on every later call.
     */
    fun canShowTutorialMSHT(userId: String): Boolean {
        val list = sessionTutorialMSHT.toMutableList()
        val shouldShow = !list.contains(userId)
        if (shouldShow) {
            list.add(userId)
            sessionTutorialMSHT = list
        }
        return shouldShow
    }

    /**
     * In memory only, so canShowMSHTHome returns true again after this instance is recreated.
     */
    private var sessionMSHTHome: String = ""
    /**
     * True until disableShowMSHTHome stores the current short_id, and true again once short_id
     * differs from the stored value.
     */
    fun canShowMSHTHome(): Boolean {
        val shortId = SFUtils(context).getString("short_id")
        return sessionMSHTHome.isEmpty() || sessionMSHTHome != shortId
    }

    fun disableShowMSHTHome() {
        sessionMSHTHome = SFUtils(context).getString("short_id")
    }

    /**
     * Preference keys; changing one leaves data stored under the old key unread.
     */
    companion object {
        const val CONFIG_APP = "SessionConfigApp"
        const val CONFIG_NOTIFICATION = "SessionConfigNotification"
        const val LAST_MESSAGE_ID_SSE = "SessionLastMessageIdSSE"
        const val BACKGROUND_LOBBY = "SessionBackgroundLobby"
        const val IS_FIRST_OPEN_SPLASH = "SessionIsFirstOpenSplash"
        const val IS_SHOW_ERROR_AUTO_ACTIVE = "SessionIsShowErrorAutoActive"
        const val TUTORIAL_LOBBY = "SessionTutorialLobby"
        const val TUTORIAL_LOBBY_UPDATE = "SessionTutorialLobbyUpdate"
        const val SHOW_TUTORIAL_MSHT = "SessionTutorialMSHT"
        const val SHOW_TOAST_DOLBY = "SessionShowToastDolby"


        /**
         * The instance is injected from Koin on first access; the JvmName keeps the property
         * getter from clashing with getInstance() on the JVM.
         */
        fun getInstance(): SessionManager = instance
        @get:JvmName("instanceValue")
        val instance: SessionManager by KoinJavaComponent.inject(SessionManager::class.java)
    }
}
