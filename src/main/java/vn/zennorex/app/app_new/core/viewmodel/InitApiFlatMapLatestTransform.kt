/*
 * Given request data, re-emits into the collector every value of the flow that the view model's
 * getSafeRequestAPI returns for it.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI

internal class InitApiFlatMapLatestTransform<DATA : BaseDataPostAPI>(private val model: BaseViewModel<DATA, *>) {
    /**
     * The cast to DATA is unchecked because of erasure, so api must already be the model's request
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
