/*
 * Serializable user id and user name pair that builds an SHA-256 checksum and a JSON request body
 * from the same fields. Both methods log any exception and return an empty string instead of
 * throwing.
 */
package vn.zennorex.app.app_new.model.galaxy_play_sso

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import vn.zennorex.app.app_new.network.jsonParser
import vn.zennorex.app.app_new.utils.HashUtils
import vn.zennorex.app.app_new.utils.printLog

@Serializable
data class CheckSumGalaxyPlaySSOModel(
    val userId: String = "",
    val userName: String = ""
) {

    fun getCheckSum(timeStamp: String): String {
        return try {
            val privateKey = "YOUR_CHECKSUM_SECRET_KEY"
            // Concatenation order is userId, userName, timeStamp, then key, so "u1", "bob" and
            // "1700" hash "u1bob1700" plus the key; reordering changes the result.
            val dataValid = userId + userName + timeStamp + privateKey
            HashUtils.sha256(dataValid)
        } catch (e: Exception) {
            e.printLog()
            ""
        }
    }

    fun getBody(): String {
        return try {
            jsonParser.encodeToString(this)
        } catch (e: Exception) {
            e.printLog()
            ""
        }
    }

}
