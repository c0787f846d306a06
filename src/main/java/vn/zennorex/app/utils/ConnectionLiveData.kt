/*
 * Emits connectivity only while observed: onActive seeds the current state, then registers a
 * default-network callback that onInactive removes again.
 */
package vn.zennorex.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import vn.zennorex.app.lite.api.Utilities

/** True while the device has a working network; follows the system's network callbacks. */
class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {

    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // These callbacks arrive off the main thread, hence postValue.
        override fun onAvailable(network: Network) = postValue(true)
        // One lost network need not mean offline, so the state is re-read.
        override fun onLost(network: Network) = postValue(Utilities.isNetworkAvailable(context))
    }

    override fun onActive() {
        // Set directly because onActive runs on the main thread.
        value = Utilities.isNetworkAvailable(context)
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        manager.unregisterNetworkCallback(callback)
    }
}
