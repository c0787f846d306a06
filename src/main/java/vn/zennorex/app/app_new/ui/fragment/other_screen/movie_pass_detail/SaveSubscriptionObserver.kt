/*
 * Stores the subscription response once a post completes; the post's own result is not read.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import vn.zennorex.app.app_new.core.viewmodel.MetaDataModel
import vn.zennorex.app.app_new.model.DataSubscriptionModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.pref.SessionLobby

//region OBSERVER

private object SaveSubscriptionObserver: (DataSubscriptionModel, MetaDataModel<DataEmptyPostAPI>) -> Unit {
    override fun invoke(response: DataSubscriptionModel, model: MetaDataModel<DataEmptyPostAPI>) {
        // Overwrites any subscription info held on the instance that SessionLobby.getInstance()
        // returns.
        SessionLobby.getInstance().dataSubscriptionInfo = response
    }
}

//endregion
