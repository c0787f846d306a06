/*
 * LiveData that forwards its own active and inactive transitions to callbacks set through
 * registerListener, so the owner can run network monitoring only while something is observing.
 */
package vn.zennorex.app.app_new.utils

import androidx.lifecycle.LiveData

class NetworkLiveData : LiveData<Boolean>() {
    private var onActive: (() -> Unit)? = null
    private var onInactive: (() -> Unit)? = null

    override fun onActive() {
        super.onActive()
        onActive?.invoke()
    }

    override fun onInactive() {
        super.onInactive()
        onInactive?.invoke()
    }

    fun registerListener(onActive: () -> Unit, onInactive: () -> Unit) {
        this.onActive = onActive
        this.onInactive = onInactive
    }

    fun postNetworkValue(value: Boolean) {
        // With no active observer the value is dropped instead of being kept as the latest value.
        if (hasActiveObservers()) {
            postValue(value)
        }
    }
}
