package vn.zennorex.app.app_new.ui.view_model.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
            // Any exception thrown here is not caught, and onSuccess is then never called; it also
            // runs for non-2xx responses.
            val response = RepositoryManager.repoUtils.getFile(urlBackground)
            onSuccess(response)
        }
    }
}
