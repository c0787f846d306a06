/*
 * Keeps one process-wide online flag, which the system connectivity callbacks registered by start
 * keep up to date, and passes each change on to lifecycle-bound listeners. Screens call
 * registerNetworkChange to get a NetworkLiveData that is observed through their LifecycleOwner.
 * updateConnection then posts the new state to each listener with active observers and drops any
 * listener left with none. The flag and the listener list are shared by all callers, and the list
 * is guarded by its own lock.
 */
package vn.zennorex.app.app_new.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

object NetworkUtils {
    /**
     * Starts as true, so callers see online until a callback reports a loss.
     */
    private var isNetworkConnection = true
    private val listListener = arrayListOf<NetworkLiveData>()

    fun isNetworkAvailable(): Boolean {
        return isNetworkConnection
    }

    fun isNetworkConnected(): Boolean {
        return isNetworkConnection
    }

    private fun setNetworkAvailable(isOnline: Boolean) {
        isNetworkConnection = isOnline
    }

    /**
     * Walks the list with an explicit iterator so that remove() can drop listeners with no
     * observers left. A listener whose observers are only inactive is kept but gets no value. With
     * listeners A active, B stopped and C with none, only A receives the value and only C is
     * removed.
     */
    internal fun updateConnection(isOnline: Boolean) {
        try {
            setNetworkAvailable(isOnline)
            synchronized(listListener) {
            with(listListener.iterator()) {
                forEach {
                    if (it.hasObservers()) {
                        if (it.hasActiveObservers()) {

                            it.postNetworkValue(isOnline)
                        }
                    } else {
                        remove()
                    }
                }
            }
            }
        } catch (ex: Exception) {
            printLog(ex)
        }

    }

    fun start(context: Context) {
        try {
            val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
            // From API 24 the default-network callback follows whichever network the system uses
            // by default. Older versions instead register a request built with the builder's
            // default capabilities.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                    // Network is available for use
                    override fun onAvailable(network: Network) {
                        updateConnection(true)
                    }

                    // Lost network connection
                    override fun onLost(network: Network) {
                        updateConnection(false)
                    }

                })
            } else {
                val builder = NetworkRequest.Builder()
                connectivityManager.registerNetworkCallback(
                    builder.build(), object : ConnectivityManager.NetworkCallback() {

                        override fun onAvailable(network: Network) {
                            updateConnection(true)
                        }

                        override fun onLost(network: Network) {
                            updateConnection(false)
                        }
                    }
                )
            }


        } catch (ex: Exception) {
            printLog(ex)
        }

    }

    fun registerNetworkChange(lifecycleOwner: LifecycleOwner, callback: (isOnline: Boolean) -> Unit) {
        val networkLiveData = NetworkLiveData()
        networkLiveData.registerListener({
            // Posts the cached flag, not a fresh query of the system.
            networkLiveData.postNetworkValue(this@NetworkUtils.isNetworkConnection)
        }, {})


        networkLiveData.observe(lifecycleOwner, Observer<Boolean> {
            callback(it)
        })
        // Added only after observe, so the listener already has an observer when updateConnection
        // first checks hasObservers and is not removed at once.
        synchronized(listListener) { listListener.add(networkLiveData) }
    }
}
