/*
 * Fetches the account's info on the IO dispatcher and hands an email and phone to the callback
 * from a coroutine started in the given UI scope. The flow emits the safeResponse result, runs
 * upstream on IO, and is collected with a branch on its status. Failures upstream or elsewhere in
 * the launch body report two empty strings. A status other than 0 or 2 invokes no callback.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.utils_network.safeResponse
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust

object CallApiWithCallback {

    fun getEmailPhoneAccount(uiScope: LifecycleCoroutineScope, context: Context, callback: (email: String, phone: String) -> Unit) {
        val api = DataAccountInfoPostAPI()
        uiScope.launch {
            try {
                flow {
                    val repo = RepositoryManager.repoAccount
                    val response = repo.getAccountInfo(api)
                    // safeResponse wraps the raw response together with the request, and the
                    // collector reads only its status and data from that result.
                    emit(safeResponse(response, api))
                }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // An exception from the request or from safeResponse still reaches the
                        // caller, as two empty strings.
                        callback.invoke("","")
                    }
                    .collectLatest {
                        val responseInfo = it.data
                        // The phone becomes an empty string when either the data or its phone is
                        // null.
                        val phone = responseInfo?.phone ?: ""
                        // status 0: success, status 2: finished without data
                        when (it.status) {
                            2 -> {
                                callback.invoke("", "")
                            }
                            0 -> {
                                var email = ""
                                // The confirmed email wins; when its checkNull value is empty,
                                // pendingEmail is used instead, e.g. email null and pendingEmail
                                // "a@b" gives "a@b".
                                email = if (responseInfo?.email.checkNull().isNotEmpty()) {
                                    responseInfo?.email ?: email
                                } else {
                                    responseInfo?.pendingEmail ?: email
                                }

                                // The session parameter is set from the account id before the
                                // callback runs, so it is in place for whatever the caller does
                                // next.
                                TrackingAdjust.getInstance()
                                    .setSessionParameter(responseInfo?.id.checkNull())
                                callback.invoke(email, phone)
                            }
                            else -> Unit
                        }
                    }
            } catch (e: Exception) {
                // The catch operator only covers upstream, so exceptions thrown inside the
                // collector body land here and are also reported as empty strings.
                callback.invoke("","")
            }

        }
    }
}
