package vn.zennorex.app.app_new.ui.view_model.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.network.RepositoryManager

class DownloadFileVM: ViewModel() {

    fun downloadFile(urlBackground:String,onSuccess:(Response<ResponseBody>)->Unit){
        // Runs on Dispatchers.IO, so onSuccess is invoked off the main thread; callers must switch
        // threads before touching views.
        viewModelScope.launch(Dispatchers.IO){
            // Any exception thrown by the request is caught, and onSuccess is then never called; it
            // also runs for non-2xx responses.
            val response = try {
                RepositoryManager.repoUtils.getFile(urlBackground)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                return@launch
            }
            onSuccess(response)
        }
    }
}
