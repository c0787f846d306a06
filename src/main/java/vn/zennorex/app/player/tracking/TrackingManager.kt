/*
 * Turns screen-level calls into tracking-SDK user events. The public sendLog helpers fix the
 * category and some fields, then send builds ten named string pairs plus an optional context pair
 * and passes them with a lifecycle owner. addLogEvent takes a second path, flattening a ready JSON
 * request body into pairs. Both paths run the SDK call inside runCatching, so exceptions are
 * swallowed and nothing is reported back.
 */
package vn.zennorex.app.player.tracking

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.RequestBody
import okio.Buffer
import vn.zennorex.app.lite.model.CollectionVO
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.tracking.main.SDKTrackingManager

/**
 * The app's user-event log. Each sendLog* call is one user event of the tracking SDK (v1/event):
 * its category, then the screen, section, action, object and source fields as given. A failing
 * tracking call (the SDK not started, no network) never stops the screen that sent it.
 */
class TrackingManager(private val context: Context?) {

    /**
     * contextValue defaults to null so most callers can omit it; only account and payment events
     * can attach one.
     */
    fun sendLogAccount(
        screen: String?, section: String?, action: String?, objectType: String?, objectId: String?,
        objectName: String?, sourceType: String?, sourceId: String?, sourceName: String?,
        contextValue: JsonObject? = null
    ) = send("account", screen, section, action, objectType, objectId, objectName, sourceType, sourceId, sourceName, contextValue)

    fun sendLogBrowse(
        screen: String?, section: String?, action: String?, objectType: String?, objectId: String?,
        objectName: String?, sourceType: String?, sourceId: String?, sourceName: String?
    ) = send("browse", screen, section, action, objectType, objectId, objectName, sourceType, sourceId, sourceName, null)

    fun sendLogPayment(
        screen: String?, section: String?, action: String?, objectType: String?, objectId: String?,
        objectName: String?, sourceType: String?, sourceId: String?, sourceName: String?, contextValue: JsonObject? = null
    ) = send("payment", screen, section, action, objectType, objectId, objectName, sourceType, sourceId, sourceName, contextValue)

    fun sendLogOnBoard(
        screen: String?, section: String?, action: String?, objectType: String?, objectId: String?,
        objectName: String?, sourceType: String?, sourceId: String?, sourceName: String?
    ) = send("onboarding", screen, section, action, objectType, objectId, objectName, sourceType, sourceId, sourceName, null)

    /** A sign-in step submitted (the button's name) for a phone number. */
    fun sendLogOnBoarding(step: String?, phone: String?) =
        send("onboarding", "login", "", "click", "button", step, phone, "", "", "", null)

    /** A title clicked in a ribbon; position is its 1-based place in the row when the caller knows it. */
    fun sendLogItemClick(widget: HomeResponseV2.WidgetsBean?, item: MinInfo, fromScreen: String? = null, position: Int? = null) =
        send("browse", fromScreen ?: "home", widget?.alternateName, "click", "film", item.titleId, item.alternateName,
            "ribbon", widget?.id ?: widget?.slug, position?.toString(), null)

    /**
     * Unlike sendLogItemClick, source_id here is only widget.id, with no slug fallback, and
     * source_name is always empty.
     */
    fun sendLogRibbon(widget: HomeResponseV2.WidgetsBean?, collection: CollectionVO) =
        send("browse", "home", widget?.alternateName, "click", "collection", collection.id, collection.name, "ribbon", widget?.id, "", null)

    fun sendLogOpenDeepLink(source: String?, campaign: String?) =
        send("deeplink", "home", "", "open", "deeplink", source, campaign, "", "", "", null)

    /** Sends a ready JSON event body: its top-level fields become the event's parameters. */
    fun addLogEvent(body: RequestBody) {
        // A body that is not a JSON object makes asJsonObject throw; runCatching drops the event
        // instead of crashing.
        runCatching {
            // writeTo copies the body into an okio Buffer so it can be read back as UTF-8 text,
            // because RequestBody offers no direct reader.
            val json = JsonParser.parseString(Buffer().also { body.writeTo(it) }.readUtf8()).asJsonObject
            // Only primitive top-level values survive: nested objects, arrays and JSON nulls are
            // dropped, and numbers and booleans become their text.
            // {"title":"user-step","content":"x","n":2} yields title, content and n="2".
            val params = json.entrySet().filter { it.value.isJsonPrimitive }.map { it.key to it.value.asString }
            SDKTrackingManager.trackingUserEvent(owner(), *params.toTypedArray())
        }
    }

    /** A player log line (DiscordVO) for the log channel, sent like any ready event body. */
    fun addLogDiscord(body: RequestBody) = addLogEvent(body)

    private fun send(
        category: String, screen: String?, section: String?, action: String?, objectType: String?, objectId: String?,
        objectName: String?, sourceType: String?, sourceId: String?, sourceName: String?, contextValue: JsonObject?
    ) {
        // orEmpty turns every null into "", so each event carries all ten keys even when the
        // caller had nothing for them.
        val params = arrayOf(
            "category" to category, "screen" to screen.orEmpty(), "section" to section.orEmpty(),
            "action" to action.orEmpty(), "object_type" to objectType.orEmpty(), "object_id" to objectId.orEmpty(),
            "object_name" to objectName.orEmpty(), "source_type" to sourceType.orEmpty(),
            "source_id" to sourceId.orEmpty(), "source_name" to sourceName.orEmpty()
        )
        // The context pair is built only when contextValue is non-null; otherwise the SDK receives
        // null for it.
        runCatching { SDKTrackingManager.trackingUserEvent(owner(), *params, contextValue = contextValue?.let { "context_value" to it }) }
    }

    /**
     * A context that is itself a LifecycleOwner, such as an activity, scopes the event; a plain or
     * null context falls back to the process-wide owner.
     */
    private fun owner(): LifecycleOwner = context as? LifecycleOwner ?: ProcessLifecycleOwner.get()
}
