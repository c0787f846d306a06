/*
 * Keeps the latest on-screen keyboard height in a LiveData so that views can react to it.
 * setDataIMEInsets works out the height from window insets and publishes it through setData.
 * observe attaches one callback per lifecycle owner and turns negative heights into zero before
 * calling it. getDataValue returns the current value, or a zero-height model when nothing has been
 * published yet.
 */
package vn.zennorex.app.app_new.ui.view_model

import android.os.Build
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import vn.zennorex.app.app_new.utils.printLog

class IMEInsetsViewModel : ViewModel() {
    private val mutableData = MutableLiveData<IMEInsetsModel>()

    fun getData(): LiveData<IMEInsetsModel> {
        return mutableData
    }

    fun setData(data: IMEInsetsModel) {
        // Assigning value must happen on the main thread, and active observers are notified
        // synchronously.
        mutableData.value = data
    }

    fun getDataValue(): IMEInsetsModel {
        // A fresh default is returned rather than stored, so the LiveData stays empty until
        // setData runs.
        return mutableData.value ?: IMEInsetsModel()
    }

    fun getMutableData(): MutableLiveData<IMEInsetsModel> {
        return mutableData
    }

    fun setDataIMEInsets(windowInsets: WindowInsetsCompat) {
        try {
            // On API levels below R nothing is published, so observers keep the previous value or
            // never fire.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val navigationBarInsets =
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // For example, an IME inset of 900 and a navigation bar of 120 give 780. With the
                // keyboard closed, 0 - 120 = -120, which observe turns into 0.
                val imeHeight = imeInsets - navigationBarInsets
                setData(IMEInsetsModel(imeHeight))
            }
        } catch (e: Exception) {
            printLog(e)
        }
    }

    fun observe(owner: LifecycleOwner, onChange: (height: Int) -> Unit) {
        // Removing this owner's earlier observers first stops repeated calls from stacking
        // callbacks, so only the newest onChange runs for that owner.
        getMutableData().removeObservers(owner)
        getMutableData().observe(owner) { data ->
            onChange(if (data.height >= 0) data.height else 0)
        }
    }
}
