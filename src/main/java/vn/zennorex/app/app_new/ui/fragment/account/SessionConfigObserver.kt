/*
 * Two-argument callback that stores each received AllConfigAppModel as the session app config on
 * the SessionManager singleton, replacing any earlier value. The metadata model argument is not
 * read.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import vn.zennorex.app.app_new.core.viewmodel.MetaDataModel
import vn.zennorex.app.app_new.model.AllConfigAppModel
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.pref.SessionManager

private object SessionConfigObserver :
    Function2<AllConfigAppModel, MetaDataModel<DataAppConfigPostAPI>, Unit> {
    override fun invoke(
        response: AllConfigAppModel,
        model: MetaDataModel<DataAppConfigPostAPI>
    ) {
        SessionManager.getInstance().sessionConfigApp = response
    }
}
