/*
 * Holds the latest ActionData in LiveData. executeData sets it through a main-dispatcher coroutine
 * and returns that same LiveData, which the message getter also exposes read-only.
 */
package vn.zennorex.app.apidata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vn.zennorex.app.models.ActionData

class MainViewModel : ViewModel() {

    private var viewModelJob: CompletableJob = Job()
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    val _message: MutableLiveData<ActionData> = MutableLiveData<ActionData>()
    val message: LiveData<ActionData>
        get() = _message

    fun executeData(action: ActionData): LiveData<ActionData> {
        // Post the action on the main thread
        coroutineScope.launch {
            // LiveData only lets value be set on the main thread. This runs after the launch is
            // dispatched, so the LiveData returned by executeData may still hold the previous
            // action at that moment.
            _message.value = action
        }
        return _message
    }
}
