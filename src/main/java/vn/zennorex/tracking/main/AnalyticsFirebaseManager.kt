/*
 * The three public methods differ only in the prefix added to the event name: watch_, event_ or
 * error_. send copies each parameter pair into a Bundle as a string and logs the event under the
 * prefix plus the context value's key; the JsonObject half is never sent. For example, ("play",
 * json) with ("id", "t5") logs "watch_play" with id=t5. A null context value logs the bare prefix.
 */
package vn.zennorex.tracking.main

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject

/**
 * Sends each tracking event to Firebase Analytics too: the event name is the context value's
 * key, its parameters the event's own.
 */
class AnalyticsFirebaseManager(application: Application) {
    private val analytics = FirebaseAnalytics.getInstance(application)

    private fun send(prefix: String, contextValue: Pair<String, JsonObject>?, params: Array<out Pair<String, String>>) {
        val bundle = Bundle()
        // Bundle is keyed by name, so a repeated parameter name keeps only the last pair's value.
        params.forEach { bundle.putString(it.first, it.second) }
        analytics.logEvent(prefix + (contextValue?.first ?: ""), bundle)
    }

    fun setEventUserWatchFirebase(contextValue: Pair<String, JsonObject>?, vararg params: Pair<String, String>) =
        send("watch_", contextValue, params)

    fun setEventUserEventFirebase(contextValue: Pair<String, JsonObject>?, vararg params: Pair<String, String>) =
        send("event_", contextValue, params)

    fun setEventUserErrorFirebase(contextValue: Pair<String, JsonObject>?, vararg params: Pair<String, String>) =
        send("error_", contextValue, params)
}
