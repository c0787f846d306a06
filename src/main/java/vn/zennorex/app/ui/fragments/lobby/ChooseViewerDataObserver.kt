/*
 * Reacts to viewer-list results for ChooseViewerFragment, reading and writing the fragment's
 * count, dialog, binding and view model directly. A DONE result builds the list. Any other result
 * is treated as carrying an APIError, which can raise the not-available dialog, end the activity
 * on EXPIRED, or show an error with a retry button that calls showViewer again. Any exception,
 * including a null value or data of the wrong type, falls through to a fallback that either shows
 * a generic error or schedules one automatic retry.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.apidata.ApiData
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.lite.model.APIError
import vn.zennorex.app.models.ChooseViewerModel
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.viewmodels.LobbyVieweApiStatus

class ChooseViewerDataObserver(private val fragment: ChooseViewerFragment) : Observer<ApiData?> {
    override fun onChanged(value: ApiData?) {
        Timber.i("listViewer" + fragment::class.java.name)
        try {
            if (value!!.status === LobbyVieweApiStatus.DONE) {
                // Incrementing count before building the list matters for the catch path below,
                // which retries automatically only when count is exactly 1.
                fragment.count++
                val data: List<ChooseViewerModel> = value.data as List<ChooseViewerModel>
                fragment.createListViewer(data)
                return
            }

            // Data that is not an APIError throws ClassCastException here and lands in the outer
            // catch.
            if ((value.data as APIError).statusCode == 495) {
                fragment.serverNotAvailableDialog?.dismiss()
                fragment.serverNotAvailableDialog = ServerNotAvailableDialog.newInstance()
                fragment.serverNotAvailableDialog?.show(fragment.childFragmentManager)
            }

            // On EXPIRED the method returns even when the host is not a LobbyActivity, leaving the
            // loading view as it was.
            if (value.status === LobbyVieweApiStatus.EXPIRED) {
                if (fragment.activity is LobbyActivity) {
                    Toast.makeText(fragment.requireContext(), "Phiên đăng nhập đã hết hạn vui lòng đăng nhập lại để tiếp tục sử dụng.", Toast.LENGTH_SHORT).show()
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    fragment.requireActivity().finish()
                }
                return
            }

            try {
                fragment.binding.sfLoadding.showError((value.data as APIError).message, View.OnClickListener { _ ->
                    fragment.binding.sfLoadding.showLoading()
                    fragment.viewModel.showViewer(AccountManager.getAFilmToken(fragment.context), fragment.requireContext())
                })
            } catch (e: Exception) {
                // If the APIError message path fails, the generic stfErrorMessage string is shown
                // with the same retry action.
                try {
                    fragment.binding.sfLoadding.showError(fragment.getString(R.string.stfErrorMessage), View.OnClickListener { _ ->
                        fragment.binding.sfLoadding.showLoading()
                        fragment.viewModel.showViewer(AccountManager.getAFilmToken(fragment.context), fragment.requireContext())
                    })
                } catch (ee: Exception) {
                    ee.printStackTrace()
                }
            }
        } catch (e : Exception) {
            Timber.i(e)

            try {
                // Example: count 0 or 2 shows the generic error with a retry button, while count 1
                // skips this branch and retries automatically.
                if(fragment.count != 1) {
                    fragment.binding.sfLoadding.showError(fragment.getString(R.string.stfErrorMessage), View.OnClickListener {
                        fragment.binding.sfLoadding.showLoading()
                        fragment.viewModel.showViewer(AccountManager.getAFilmToken(fragment.context), fragment.requireContext())
                    })
                    return
                }
            } catch(xx : Exception) {
                xx.printStackTrace()
                return
            }

            // First load failed: retry once after a short delay
            try {
                // Waits 2000 ms on a new MainScope, then shows loading and calls showViewer; an
                // exception in either step ends the coroutine silently.
                MainScope().launch {
                    try{
                        Timber.i("listViewer : AAA")
                        delay(2000)
                    }catch (e : Exception){
                        return@launch
                    }
                    try {
                        fragment.binding.sfLoadding.showLoading()
                        fragment.viewModel.showViewer(AccountManager.getAFilmToken(fragment.context), fragment.requireContext())
                    }catch (d :Exception){

                    }
                }
            } catch(d : Exception) {}
        }
    }
}
