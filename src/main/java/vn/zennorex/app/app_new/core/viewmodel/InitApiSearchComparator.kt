/*
 * Judges two requests the same when their keywords are equal after checkNull, and ignores every
 * other field.
 */
package vn.zennorex.app.app_new.core.viewmodel

import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.utils.checkNull

internal object InitApiSearchComparator : (BaseDataPostAPI, BaseDataPostAPI) -> Boolean {
    override fun invoke(oldData: BaseDataPostAPI, newData: BaseDataPostAPI): Boolean {
        return oldData.keyword.checkNull() == newData.keyword.checkNull()
    }
}
