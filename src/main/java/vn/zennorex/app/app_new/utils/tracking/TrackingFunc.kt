/*
 * Maps app state, player states, login and OTP types, feedback codes and genre labels into the
 * string values a tracking SDK expects, and loads that SDK's shared parameters. The mapping
 * helpers are pure lookups that return an empty string or an empty record when nothing matches.
 * setParamsCommonTracking reads the session, account and preference stores, sets the SDK access
 * token, and then hands the SDK one batch of common key/value pairs. The genre extensions return
 * DataCategoryTracking records whose isTracking flag callers set themselves, and isTrackingDone
 * then checks that flag across a list.
 */
package vn.zennorex.app.app_new.utils.tracking

import android.content.Context
import android.os.Build
import com.branovex.android.player.PlayerController
import java.util.Locale
import java.util.TimeZone
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getDeviceID
import vn.zennorex.app.app_new.utils.getTimeStamp
import vn.zennorex.app.lite.model.SocialArg
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils
import vn.zennorex.tracking.main.SDKTrackingManager
import vn.zennorex.tracking.utils.TrackingParam

/**
 * Stateless singleton, so every helper can be called from anywhere without setup, and results
 * depend only on arguments and the stores it reads.
 */
object TrackingFunc {

    /**
     * The screen id depends on login state at call time, so the same screen reports "home" after
     * login and "landing-page" before it.
     */
    fun getHomeScreenID(context: Context): String {
        return if (AccountManager.isLogin(context)) "home" else "landing-page"
    }

    /**
     * States with no branch here fall to the else branch and report an empty string rather than
     * throwing.
     */
    fun getStateName(state: PlayerController.State): String = when (state) {
        PlayerController.State.Idle -> "idle"
        PlayerController.State.Playing -> "playing"
        PlayerController.State.Pausing -> "pausing"
        PlayerController.State.Buffering -> "buffering"
        PlayerController.State.Finished -> "finished"
        PlayerController.State.Preparing -> "preparing"
        else -> ""
    }

    /**
     * Returns the "type" entry of the social argument's map, or an empty string when the argument
     * is null, its map is empty, or any exception is thrown while reading it.
     */
    fun getTypeLoginFromSocialArg(socialArg: SocialArg?) : String {
        var typeLogin = ""
        try {
            if (socialArg != null) {
                // The emptiness check skips the lookup for an empty map; a map without a "type"
                // key still reaches checkNull with a null lookup result.
                if (!socialArg.hashMap.isEmpty()) {
                    typeLogin = socialArg.hashMap["type"].checkNull()
                }
            }
        } catch (ex :  Exception){}
        // typeLogin stays at its empty initial value on every failure path, because the catch
        // block does nothing.
        return typeLogin
    }

    /**
     * Only the exact lowercase "sms" maps to "otp_sms"; any other value, including an empty string
     * or "SMS", maps to "otp_calling".
     */
    fun getTypeOTPFromOTPType(otpType: String): String =
        run { if (otpType == "sms") "otp_sms" else "otp_calling" }

    /**
     * Reads the onboarding flag from the SessionManager singleton; any exception, such as the
     * singleton not being ready, yields 0.
     */
    fun getIsOnBoard() : Int =
        run {
            try {
                SessionManager.getInstance().dataIsOnBoard
            } catch (e : Exception) {
                0
            }
        }

    /**
     * Maps a feedback code to its fixed label; codes UF-06 through UF-20 and any unknown code give
     * an empty string.
     */
    fun getFeedbackContent(feedbackCode : String) : String =
        when(feedbackCode) {
            "UF-01" -> "Sai tựa phim"
            "UF-02" -> "Không chọn được tập phim"
            "UF-03" -> "Vấn đề về hình ảnh"
            "UF-04" -> "Vấn đề về âm thanh"
            "UF-05" -> "Phụ đề"
            "UF-21" -> "Vấn đề khác"
            else -> ""
        }

    /**
     * Folds a list of genre names into one record that holds comma-joined codes and comma-joined
     * canonical names. Each name is compared case-insensitively against ten fixed labels. For
     * example, ["hài", "Tâm lý"] gives categoryCode "CC-06,CC-02" and categoryName "Hài,Tâm lý".
     * An empty list returns an empty record, and a name that matches none of the labels adds no
     * code of its own.
     */
    fun List<String>.toCategoryTracking(): DataCategoryTracking {
        var categoryCodes = DataCategoryTracking()
        for (categoryName in this) {
            // A separator is added only once the record already holds both a code and a name, so
            // the first match gets no leading comma.
            val nextCode = if (categoryCodes.isNotEmpty()) ","
                            else ""
            categoryCodes.categoryCode += nextCode
            categoryCodes.categoryName += nextCode
            when {

                // Both sides are lowercased with the default locale, so a match ignores case but
                // still needs the exact accents and spacing; the stored name is always the label's
                // own spelling, not the input's.
                categoryName.lowercase(
                        Locale.getDefault()
                    ) == "Lãng mạn".lowercase(
                        Locale.getDefault()
                    ) -> {
                    categoryCodes.categoryCode += "CC-01"
                    categoryCodes.categoryName += "Lãng mạn"
                }

                categoryName.lowercase(
                    Locale.getDefault()
                ) == "Tâm lý".lowercase(
                    Locale.getDefault()
                ) -> {
                    categoryCodes.categoryCode += "CC-02"
                    categoryCodes.categoryName += "Tâm lý"
                }

                categoryName.lowercase(
                    Locale.getDefault()
                ) == "Hành động".lowercase(
                    Locale.getDefault()
                ) -> {
                    categoryCodes.categoryCode += "CC-03"
                    categoryCodes.categoryName += "Hành động"
                }

                categoryName.lowercase(
                    Locale.getDefault()
                ) == "Tài liệu".lowercase(
                    Locale.getDefault()
                ) -> {
                    categoryCodes.categoryCode += "CC-04"
                    categoryCodes.categoryName += "Tài liệu"
                }

                categoryName.lowercase(
                    Locale.getDefault()
                ) == "Gia đình".lowercase(
                    Locale.getDefault()
                ) -> {
                    categoryCodes.categoryCode += "CC-05"
                    categoryCodes.categoryName += "Gia đình"
                }

                categoryName.lowercase(
                    Locale.getDefault()
                ) == "Hài".lowercase(
                    Locale.getDefault()
                ) -> {
                    categoryCodes.categoryCode += "CC-06"
                    categoryCodes.categoryName += "Hài"
                }

                categoryName.lowercase(
                    Locale.getDefault()
                ) == "Cổ trang".lowercase(
                    Locale.getDefault()
                ) -> {
                    categoryCodes.categoryCode += "CC-07"
                    categoryCodes.categoryName += "Cổ trang"
                }

                categoryName.lowercase(
                    Locale.getDefault()
                ) == "Phim Việt".lowercase(
                    Locale.getDefault()
                ) -> {
                    categoryCodes.categoryCode += "CC-08"
                    categoryCodes.categoryName += "Phim Việt"
                }

                categoryName.lowercase(
                    Locale.getDefault()
                ) == "Kinh dị".lowercase(
                    Locale.getDefault()
                ) -> {
                    categoryCodes.categoryCode += "CC-09"  //Genre Code phim Kinh dị
                    categoryCodes.categoryName += "Kinh dị"
                }

                categoryName.lowercase(
                    Locale.getDefault()
                ) == "Kiếm hiệp".lowercase(
                    Locale.getDefault()
                ) -> {
                    categoryCodes.categoryCode += "CC-10"  //Genre Code phim Kiếm hiệp
                    categoryCodes.categoryName += "Kiếm hiệp"
                }
            }
        }
        return categoryCodes
    }

    /**
     * Single-name form of the list mapping. It uses the same ten labels and codes with no
     * separators, so "KINH DỊ" gives code "CC-09" and name "Kinh dị".
     */
    fun String.toCategoryTracking(): DataCategoryTracking {
        var categoryCodes = DataCategoryTracking()
        val categoryName = this
        // The when has no else branch, so an unknown name returns a record with empty code and
        // name, which isNotEmpty reports as false.
        when {
            categoryName.lowercase(
                Locale.getDefault()
            ) == "Lãng mạn".lowercase(
                Locale.getDefault()
            ) -> {
                categoryCodes.categoryCode += "CC-01"
                categoryCodes.categoryName += "Lãng mạn"
            }

            categoryName.lowercase(
                Locale.getDefault()
            ) == "Tâm lý".lowercase(
                Locale.getDefault()
            ) -> {
                categoryCodes.categoryCode += "CC-02"
                categoryCodes.categoryName += "Tâm lý"
            }

            categoryName.lowercase(
                Locale.getDefault()
            ) == "Hành động".lowercase(
                Locale.getDefault()
            ) -> {
                categoryCodes.categoryCode += "CC-03"
                categoryCodes.categoryName += "Hành động"
            }

            categoryName.lowercase(
                Locale.getDefault()
            ) == "Tài liệu".lowercase(
                Locale.getDefault()
            ) -> {
                categoryCodes.categoryCode += "CC-04"
                categoryCodes.categoryName += "Tài liệu"
            }

            categoryName.lowercase(
                Locale.getDefault()
            ) == "Gia đình".lowercase(
                Locale.getDefault()
            ) -> {
                categoryCodes.categoryCode += "CC-05"
                categoryCodes.categoryName += "Gia đình"
            }

            categoryName.lowercase(
                Locale.getDefault()
            ) == "Hài".lowercase(
                Locale.getDefault()
            ) -> {
                categoryCodes.categoryCode += "CC-06"
                categoryCodes.categoryName += "Hài"
            }

            categoryName.lowercase(
                Locale.getDefault()
            ) == "Cổ trang".lowercase(
                Locale.getDefault()
            ) -> {
                categoryCodes.categoryCode += "CC-07"
                categoryCodes.categoryName += "Cổ trang"
            }

            categoryName.lowercase(
                Locale.getDefault()
            ) == "Phim Việt".lowercase(
                Locale.getDefault()
            ) -> {
                categoryCodes.categoryCode += "CC-08"
                categoryCodes.categoryName += "Phim Việt"
            }

            categoryName.lowercase(
                Locale.getDefault()
            ) == "Kinh dị".lowercase(
                Locale.getDefault()
            ) -> {
                categoryCodes.categoryCode += "CC-09"  //Genre Code phim Kinh dị
                categoryCodes.categoryName += "Kinh dị"
            }

            categoryName.lowercase(
                Locale.getDefault()
            ) == "Kiếm hiệp".lowercase(
                Locale.getDefault()
            ) -> {
                categoryCodes.categoryCode += "CC-10"  //Genre Code phim Kiếm hiệp
                categoryCodes.categoryName += "Kiếm hiệp"
            }
        }
        return categoryCodes
    }

    /**
     * True only when every record has isTracking set; an empty list also returns true, because
     * all() holds vacuously.
     */
    fun List<DataCategoryTracking>.isTrackingDone() : Boolean
        = this.all { it.isTracking }

    /**
     * Logged-in users send their account token and guests send the other token, so the SDK's
     * authorization follows the login state at the time this is called.
     */
    private fun updateAccessTokenTracking(context: Context) {
        if (AccountManager.isLogin(context)) {
            // Set token user authority
            SDKTrackingManager.setAccessToken(AccountManager.getAFilmToken(context))
        } else {
            // Set token unique
            SDKTrackingManager.setAccessToken(AccountManager.getXFilmToken(context))
        }
    }

    /**
     * Turns the literal text "null" stored in preferences into an empty string, so it is never
     * sent as a real campaign or source value.
     */
    fun getStringValue(sFUtils: SFUtils, key: String): String {
        return sFUtils.getString(key).let { if (it == "null") "" else it }
    }

    /**
     * Mutable fields let the genre mappers build codes and names by appending, and let callers
     * flip isTracking once the record has been sent.
     */
    data class DataCategoryTracking(var categoryCode : String = "", var categoryName : String = "", var isTracking : Boolean = false) {
        /**
         * Requires both strings to be non-empty, which is the condition the list mapper uses to
         * decide when to insert a comma.
         */
        fun isNotEmpty() : Boolean
            = this.categoryCode.isNotEmpty() && this.categoryName.isNotEmpty()
    }

    /**
     * Builds the shared parameter list and replaces it in the SDK in one call. Call it again after
     * login, logout or a profile switch, because every value is read at call time. The two flags
     * can leave the marketing source or campaign out even when a deep link was opened.
     */
    fun setParamsCommonTracking(context: Context,
                                isMktSource: Boolean = true,
                                isMktCampaign: Boolean = true) {
        val ref = SFUtils(context)
        val subscription = AccountManager.getSubscription(context)
        val userInfo = AccountManager.getUserInfo(context)
        // Prefers the id from the stored user info and falls back to AccountManager's separate
        // user id when that is null or empty.
        var userId = userInfo?.id?.checkNull()
        if (userId.isNullOrEmpty()) {
            userId = AccountManager.getUserId(context)
        }

        // Marketing values are read up front but sent only when the deep-link flag is set, below.
        val isOpenDeepLink = ref.getBoolean("isOpenDeepLink", false)
        val mkt_campaign_value    = getStringValue(ref, "campaign")
        val mkt_source_value    = getStringValue(ref, "source")

        // The token is set before the parameter batch, so the SDK holds the current token when the
        // common parameters arrive.
        updateAccessTokenTracking(context)

        //Set các tham số chung khi call bắn tracking
        val paramsCommon = mutableListOf<Pair<String, String>>().apply {
            // Every string is passed through checkNull or a fallback before it reaches the SDK, so
            // missing preferences or device fields are normalised at this point.
            add(TrackingParam.getSessionId(ref.getString("session_id_user").checkNull()))
            add(TrackingParam.getClientTimestamp(getTimeStamp()))
            add(TrackingParam.getDeviceId(getDeviceID(context)))
            add(TrackingParam.getDeviceOsName("android"))
            add(TrackingParam.getDeviceOsVersion(android.os.Build.VERSION.SDK_INT.toString().checkNull()))
            add(TrackingParam.getModelName(DeviceInfo.getDeviceName().checkNull()))
            add(TrackingParam.getModelId(android.os.Build.MODEL.checkNull()))
            add(TrackingParam.getAppVersion("3.10.7"))
            add(TrackingParam.getDevicePlatform(DeviceInfo.getDevicePlatform().checkNull()))
            add(TrackingParam.getClientAgent(ref.getString("UserAgent")))
            add(TrackingParam.getClientTimezone(TimeZone.getDefault().id))
            add(TrackingParam.getUserId(userId.checkNull()))
            // Source and campaign are added only when a deep link opened the app and the caller's
            // matching flag is true; otherwise the keys are absent, not empty.
            if (isOpenDeepLink) {
                if (isMktSource) { add(TrackingParam.getMktSource(mkt_source_value)) }
                if (isMktCampaign) { add(TrackingParam.getMktCampaign(mkt_campaign_value)) }
            }
            add(TrackingParam.getAppEnvironment(if ("prod" == "sandbox") "dev" else "prod".checkNull()))
            // The kids-mode preference is encoded as "1" or "0" rather than as a boolean.
            add(TrackingParam.getUserProfileKidMode(if (ref.getBoolean("is_kids")) "1" else "0"))
            // The client id is the user's id only when logged in and user info exists; otherwise
            // it falls back to the build identifier, so guests share a per-build value.
            add(TrackingParam.getClientId(
                if (AccountManager.isLogin(context) && userInfo != null) {
                    userInfo.id.checkNull()
                } else android.os.Build.ID.checkNull()
            ))
            // The JWT follows the same login-and-user-info test as the client id, which can differ
            // from updateAccessTokenTracking when user info is null while logged in.
            add(TrackingParam.getJwtToken(
                if (AccountManager.isLogin(context) && userInfo != null) AccountManager.getAFilmToken(context).checkNull()
                else {
                    AccountManager.getXFilmToken(context).checkNull()
                }
            ))

            // Package fields default to an empty string when there is no stored user info.
            add(TrackingParam.getUserPackageName(userInfo?.packageName ?: ""))
            add(TrackingParam.getUserPackageId(userInfo?.packageId ?: ""))
            // When no subscription is stored, each subscription field is sent as an empty string.
            add(TrackingParam.getUserGroupContent((if (subscription != null) subscription.groupContent else "")!!))
            add(TrackingParam.getUserCampaignType((if (subscription != null) subscription.campaignType else "")!!))
            add(TrackingParam.getUserSubscriptionId((if (subscription != null) subscription.subscriptionId else "")!!))
            // The same short_id and profile_name preferences fill both the user-profile keys and
            // the profile keys, so both sets always carry identical values.
            add(TrackingParam.getUserProfileId(ref.getString("short_id").checkNull()))
            add(TrackingParam.getUserProfileName(ref.getString("profile_name").checkNull()))
            add(TrackingParam.getProfileId(ref.getString("short_id").checkNull()))
            add(TrackingParam.getProfileName(ref.getString("profile_name").checkNull()))

        }
        // The list is spread as varargs, so the pairs reach the SDK in the order they were added
        // above.
        SDKTrackingManager.setParamsCommonPost(*paramsCommon.toTypedArray())
    }

    /**
     * Converts the first-open flag into 1 or 0, matching the integer form getIsOnBoard returns.
     */
    fun getIsOnBoardFirstOpenApp(isFirstOpenSplash: Boolean) : Int {
        return if (isFirstOpenSplash) 1 else 0
    }

}
