/*
 * Saves and restores screen state through a SavedStateHandle so that values survive process
 * recreation. Plain values and parcelables are written under keys chosen by the caller and read
 * back with the generic getData. A temporary file is saved as a provider that writes its absolute
 * path into a Bundle, and getTempFile rebuilds a File from that Bundle.
 */
package vn.zennorex.app.app_new.ui.view_model

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.io.File

class SavedStateViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    companion object {
        const val keyPath = "path"
        const val keyParcelable = "parcelable"
        const val keyArguments = "arguments"
        const val keyTempFile = "temp_file"
        const val keyListData = "list_data"
        const val keyStateLoadRecyclerView = "state_load_recycler_view"

    }

    /**
     * The cast to T is unchecked, so a wrong type argument fails where the value is used, not
     * here.
     */
    fun <T> getData(key: String): T? = savedStateHandle[key]

    fun setDataObject(key: String, data: Any) {
        savedStateHandle[key] = data
    }

    fun setDataParcelable(key: String, data: Parcelable?) {
        savedStateHandle[key] = data
    }

    /**
     * Reads keyParcelable plus the suffix; for example, "Item" reads "parcelableItem".
     * setDataParcelable does not add this prefix, so writers must pass the full key themselves.
     */
    fun getParcelable(key: String = "") = getData<Parcelable>("$keyParcelable$key")

    fun saveTempFile(file: File?, key: String = keyTempFile) {
        // A null file registers nothing and leaves any provider already set under the key.
        file?.also {
            // The Bundle is built only when the handle's state is saved, from the file captured
            // here.
            savedStateHandle.setSavedStateProvider(key) {
                bundleOf(keyPath to it.absolutePath)
            }
        }
    }

    fun getTempFile(key: String = keyTempFile): File? {
        return try {
            savedStateHandle.get<Bundle>(key)?.let { bundle ->
                if (bundle.containsKey(keyPath)) {
                    File(bundle.getString(keyPath, ""))
                } else null
            }
        } catch (ex: Exception) {
            // Any failure, such as the key holding a value that is not a Bundle, yields null
            // instead of throwing.
            null
        }
    }
}
