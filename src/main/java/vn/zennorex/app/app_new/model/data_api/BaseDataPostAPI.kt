package vn.zennorex.app.app_new.model.data_api

import android.content.Context
import kotlinx.serialization.Serializable
import vn.zennorex.app.player.AccountManager

/**
 * Shared request fields; subclasses inherit these alongside their own constructor properties.
 */
@Serializable
abstract class BaseDataPostAPI {
    var manufactureId: String = ""
    var timeStamp: String = ""
    var clientOS: String = "android"
    var accessToken: String = ""
    var delayTime: Long = 0L
    var keyword: String = ""

    // Falls back to the stored account token when no token was set on the request
    fun getToken(context: Context): String {
        // An empty token, not only null, triggers the stored-account fallback.
        return accessToken.ifEmpty {
            AccountManager.getTokent(context)
        }
    }
}
