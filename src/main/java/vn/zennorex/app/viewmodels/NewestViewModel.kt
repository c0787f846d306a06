/*
 * Exposes a widget ribbon list and a string as read-only LiveData, each backed by a private
 * MutableLiveData. Work runs in a coroutine scope on the main dispatcher, and its job is cancelled
 * in onCleared when the ViewModel is destroyed.
 */
package vn.zennorex.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import vn.zennorex.app.models.Widget
import vn.zennorex.app.network.Service

class NewestViewModel @Inject constructor(
    private val service: Service,

) : ViewModel() {


    private val _ribbons = MutableLiveData<List<Widget>>()
    val ribbons: LiveData<List<Widget>>
        get() = _ribbons

    private val _response = MutableLiveData<String>()
    val xFimgToken: LiveData<String>
        get() = _response

    /**
     * Cancelling this job in onCleared ends every coroutine started in coroutineScope.
     */
    private var viewModelJob = Job()

    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    init {
        getRibbons_2()
    }

    private fun getRibbons_2() {
    }






    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
