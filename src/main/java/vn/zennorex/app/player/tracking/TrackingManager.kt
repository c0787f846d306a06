package vn.zennorex.app.player.tracking

import android.content.Context
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber
import vn.zennorex.app.app_new.network.ApiHost
import vn.zennorex.app.lite.model.CollectionVO
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.player.AccountManager
import java.io.IOException

/**
 * The app's own event log: each sendLog* call builds one TrackingVO (category, screen, action,
 * direct and indirect objects, in the order the callers pass them) and posts it as JSON to the
 * tracking service's v1/event with the user's Access-Token; error reports go to v1/ueh. Sending is
 * fire-and-forget: a failure is only logged.
 */
class TrackingManager(private val context: Context?) {

    /** Each takes (category, screen, action, direct object type, id, property, indirect object type, id, property). */
    val sendLogBrowse = ::send
    val sendLogAccount = ::send
    val sendLogPayment = ::send
    val sendLogOnBoard = ::send

    /** A sign-in step submitted (the button's name) for a phone number. */
    fun sendLogOnBoarding(step: String?, phone: String?) =
        send("onboarding", "splash", "click", "button", step, phone, "", "", "")

    /** A title clicked in a ribbon; position is its 1-based place in the row when the caller knows it. */
    fun sendLogItemClick(widget: HomeResponseV2.WidgetsBean?, item: MinInfo, fromScreen: String? = null, position: Int? = null) =
        send("browse", fromScreen ?: "home", "click", "film", item.titleId, item.alternateName,
            "ribbon", widget?.id ?: widget?.slug, widget?.alternateName ?: position?.toString())

    fun sendLogRibbon(widget: HomeResponseV2.WidgetsBean?, collection: CollectionVO) =
        send("browse", "home", "click", "collection", collection.id, collection.name, "ribbon", widget?.id, widget?.alternateName)

    fun sendLogOpenDeepLink(source: String, campaign: String) {
        val event = TrackingVO(context).apply {
            event_category = "deeplink"
            event_action = "open"
            mkt_source = source
            mkt_campaign = campaign
        }
        addLogEvent(Gson().toJson(event).toRequestBody(JSON))
    }

    fun addLogEvent(body: RequestBody) = post("v1/event", body)

    fun addLogDiscord(body: RequestBody) = post("v1/ueh", body)

    private fun send(category: String?, fromScreen: String?, action: String?, directType: String?, directId: String?,
                     directProperty: String?, indirectType: String?, indirectId: String?, indirectProperty: String?) {
        val event = TrackingVO(context).apply {
            event_category = category
            from_screen = fromScreen
            event_action = action
            direct_object_type = directType
            direct_object_id = directId
            direct_object_property = directProperty
            indirect_object_type = indirectType
            indirect_object_id = indirectId
            indirect_object_property = indirectProperty
        }
        addLogEvent(Gson().toJson(event).toRequestBody(JSON))
    }

    private fun post(path: String, body: RequestBody) {
        val request = Request.Builder().url(ApiHost.base(BASE_URL) + path).post(body)
            .header("Access-Token", context?.let { AccountManager.getXFilmToken(it) }.orEmpty()).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.i(e, "tracking %s not sent", path)
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }

    companion object {
        private const val BASE_URL = "https://tracking.streaming.example/"
        private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        private val client = OkHttpClient()
    }
}
