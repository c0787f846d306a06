/*
 * Serves as one shared callback that accepts a MetaDataModel of DataEmptyPostAPI and returns
 * without reading it.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import vn.zennorex.app.app_new.core.viewmodel.MetaDataModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI

internal object EmptyMetaDataObserver : Function1<MetaDataModel<DataEmptyPostAPI>, Unit> {

    // The result is intentionally ignored.
    override fun invoke(it: MetaDataModel<DataEmptyPostAPI>) {}
}
