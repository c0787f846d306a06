package vn.zennorex.app.ui.fragments

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject
import timber.log.Timber
import vn.zennorex.app.player.SFUtils

//method fb
internal class MeRequestCallback(val observer: LoginResultObserver, val sfUtils: SFUtils) :
    GraphRequest.GraphJSONObjectCallback {
    /**
     * A null JSON object is logged and a missing "name" is not stored; the status observer is
     * attached either way.
     */
    override fun onCompleted(json: JSONObject?, response: GraphResponse?) {
        if (json == null) {
            Timber.i("error: ${response?.error}")
        } else if (json.has("name")) sfUtils.putString("KEY_NAME_FB", json.optString("name"))
        try {
            // The observer is bound to the view lifecycle, so it stops after the view is
            // destroyed.
            observer.callback.fragment.viewModel.status.observe(
                observer.callback.fragment.viewLifecycleOwner, AccountObserver(this, json)
            )
        } catch (e: Exception) {
            Timber.i("error: $e")
        }
    }
}
