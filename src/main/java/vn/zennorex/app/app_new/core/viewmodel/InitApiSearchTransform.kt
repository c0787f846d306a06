/*
 * Re-emits into the given collector all values of the view model's getSafeRequestAPI flow for the
 * request passed in.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI

internal class InitApiSearchTransform<DATA : BaseDataPostAPI>(private val model: BaseViewModel<DATA, *>) {
    /**
     * Erasure leaves the cast to DATA unchecked, so callers must pass the model's own request
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun transform(
        collector: FlowCollector<Any?>,
        api: BaseDataPostAPI
    ) =
        collector.emitAll(
            model.getSafeRequestAPI(api as DATA)
        )
}
