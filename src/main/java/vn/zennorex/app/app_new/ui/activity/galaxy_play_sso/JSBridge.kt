/*
 * Receives JSON messages from page script and turns each one into an action on the host activity.
 * The "type" field picks the action: dialing, opening a link, or closing. The "value" field
 * carries the data. Unknown types do nothing, and any exception, such as malformed JSON, is shown
 * as a long toast.
 */
package vn.zennorex.app.app_new.ui.activity.galaxy_play_sso

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.widget.Toast
import org.json.JSONObject

class JSBridge(val activity: Activity) {
    /**
     * WebView calls methods with this annotation on a background thread, not on the main thread.
     */
    @JavascriptInterface
    fun sendMessage(message: String) {
        try {
            val gson: JSONObject = JSONObject(message)
            when (gson.opt("type")) {
                "open_tel_link" -> {
                    // If "value" is missing, opt returns null and toString gives "null", so the
                    // URI becomes "tel:null".
                    val phoneNumber: String = gson.opt("value").toString()
                    val callIntent = Intent(Intent.ACTION_VIEW)
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    callIntent.data = Uri.parse("tel:$phoneNumber")
                    activity.startActivity(callIntent)
                }
                "open_affiliate_link" -> {
                    val linkIntent = gson.opt("value").toString()
                    val newIntent = Intent(Intent.ACTION_VIEW)
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    newIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing the component and selector keeps the intent implicit, so it
                    // resolves by action, category and data.
                    newIntent.component = null
                    newIntent.selector = null
                    newIntent.data = Uri.parse(linkIntent)
                    activity.startActivity(newIntent)
                }
                "close_affiliate_webview" -> {
                    activity.finish()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
        }
    }
}
