/*
 * Accepts a MetaDataModel of DataEmptyPostAPI and discards it, so passing this object as the
 * observer ignores every emitted result.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import vn.zennorex.app.app_new.core.viewmodel.MetaDataModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI

//region OBSERVER

private object EmptyMetaDataObserver: (MetaDataModel<DataEmptyPostAPI>) -> Unit {
    override fun invoke(it: MetaDataModel<DataEmptyPostAPI>) {
        Unit
    }
}

//endregion
