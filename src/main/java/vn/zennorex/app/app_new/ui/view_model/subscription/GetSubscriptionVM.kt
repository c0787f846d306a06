package vn.zennorex.app.app_new.ui.view_model.subscription

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew
import vn.zennorex.app.app_new.model.DataSubscriptionModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.pref.SessionLobby

/**
 * Built on BaseViewModelNew, not BaseViewModel, and returns the subscription info list as is.
 * A movie pass screen asks it whether a tap on "buy" may go on: not while its request still runs.
 */
class GetSubscriptionVM : BaseViewModelNew<DataEmptyPostAPI, DataSubscriptionModel>() {
    private val requesting = MutableStateFlow(false)

    /** Events for the VIP screen a movie pass screen was opened from. */
    val communication = Communication()

    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<DataSubscriptionModel> {
        requesting.value = true
        try {
            return RepositoryManager.repoSubscription.getSubscriptionInfo(dataPostAPI)
        } finally {
            requesting.value = false
        }
    }

    fun confirmStateSubscribeMoviePass(context: Context): ConfirmStateSubscribeMoviePass =
        if (requesting.value) ConfirmStateSubscribeMoviePass.WaitToProcessApi else ConfirmStateSubscribeMoviePass.AllowNext

    /** True when no package the account holds (VIP, the unlimited pass, PLATINUM) already covers a movie pass. */
    fun checkConditionsBuyMoviePass(): Boolean = with(SessionLobby.getInstance()) {
        !isPackageMovieOwned("VIP") && !hasMoviePassUnlimited() && !isPackageMovieOwned("PLATINUM")
    }

    /** Runs block once the subscription request that is running has ended. */
    fun waitAndCheckAgain(block: () -> Unit) {
        viewModelScope.launch {
            requesting.first { !it }
            block()
        }
    }

    sealed class ConfirmStateSubscribeMoviePass {
        object AllowNext : ConfirmStateSubscribeMoviePass()
        object CloseScreenVip : ConfirmStateSubscribeMoviePass()
        object WaitToProcessApi : ConfirmStateSubscribeMoviePass()
    }

    class Communication {
        val eventClose = MutableLiveData<Unit>()
        fun callEventClose() = eventClose.postValue(Unit)
    }
}
