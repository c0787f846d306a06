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
     * A null JSON object or a missing "name" throws here, before any status observer is attached.
     */
    override fun onCompleted(json: JSONObject?, response: GraphResponse?) {
        sfUtils.putString("KEY_NAME_FB", json!!.getString("name").toString())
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
