/*
 * Loads a content page and then loads each of its widgets' ribbon data, emitting one result per
 * widget. The base view model's request flow yields the page response. On success, getRequestAPI
 * switches to a flow over the page's widgets, which are handled one after another in list order; a
 * failed page response is passed through unchanged. Each widget gets request parameters from its
 * ribbon type and is then wrapped as is, sent to the collection endpoint, or sent to the slug
 * endpoint. Every per-widget outcome is emitted as a Success that carries the page request's post
 * data.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew
import vn.zennorex.app.app_new.model.content_page.DataContentPageModel
import vn.zennorex.app.app_new.model.content_page.WidgetContentPageModel
import vn.zennorex.app.app_new.model.content_ribbon.DataContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.network.utils_network.apiCall
import vn.zennorex.app.app_new.utils.printLog

class GetHomeDataVM : BaseViewModelNew<DataContentRibbonPostAPI, DataContentPageModel>() {

    override suspend fun getRequest(dataPostAPI: DataContentRibbonPostAPI) =
        RepositoryManager.repoContent.getContentRibbonByPage(dataPostAPI)

    /**
     * Because of flatMapLatest, a newer page response cancels any widget loading still running for
     * the previous one.
     */
    override fun getRequestAPI(
        dataPostAPI: DataContentRibbonPostAPI
    ) = super.getRequestAPI(dataPostAPI).flatMapLatest { response ->
        if (response.isSuccess()) doGetContentRibbonBySlug(response)
        else flow { emit(response) }
    }

    /**
     * If the page data or its widget list is null, an empty flow is returned, so a successful page
     * without widgets emits nothing. Null widgets are dropped. The buffer lets widgets be queued
     * ahead while flatMapConcat is still waiting on an earlier widget's request.
     */
    private fun doGetContentRibbonBySlug(
        response: NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>
    ) = response.data?.widgets?.asFlow()
        ?.filterNotNull()
        ?.buffer()
        ?.flatMapConcat { curWidget ->
            flow { emit(getDataByRibbonType(curWidget, response)) }
        } ?: emptyFlow()

    private suspend fun getDataByRibbonType(
        curWidget: WidgetContentPageModel,
        response: NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>
    ): NetworkResult<DataContentPageModel, DataContentRibbonPostAPI> {
        // The post data is built before the ribbon type is checked, so banner widgets also get
        // one, even though they never use it.
        val dataPostAPI = getDataPostAPI(curWidget)

        return when (curWidget.ribbonType) {
            "BannerPromotion" -> {
                delay(10)
                // A banner widget needs no further network call and is emitted with only its own
                // widget data.
                NetworkResult.Success(DataContentPageModel(curWidget), response.dataPostAPI)
            }
            "Collection" -> getDataRibbonCollection(response, curWidget, dataPostAPI)
            else -> getDataRibbonOther(response, curWidget, dataPostAPI)
        }
    }

    /**
     * The first argument is always "0". For example, "TVOD" gives states "40" with an empty sort,
     * and "Spotlight" gives empty states with sort "spotlight". Every other type, "Collection"
     * included, gives states "20".
     */
    private fun getDataPostAPI(curWidget: WidgetContentPageModel): DataContentRibbonPostAPI {
        var states = ""
        var currentSort = ""

        when (curWidget.ribbonType) {
            "Spotlight" -> {
                currentSort = "spotlight"
            }
            "TVOD" -> {
                states = "40"
            }
            "PortraitExtend" -> {
                states = "30"
            }
            else -> {
                states = "20"
            }
        }
        return curWidget.getDataContentRibbonPostAPI("0", states, currentSort)
    }

    private suspend fun getDataRibbonOther(
        response: NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>,
        curWidget: WidgetContentPageModel,
        dataPostAPI: DataContentRibbonPostAPI
    ): NetworkResult<DataContentPageModel, DataContentRibbonPostAPI> {

        try {
            val result =
                apiCall(dataPostAPI) { RepositoryManager.repoContent.getContentRibbonBySlug(dataPostAPI) }
            // Null data becomes an empty ribbon model. A failed result or a thrown exception falls
            // through to the empty page model below, so one widget's error never ends the flow.
            if (result.isSuccess()) {
                return NetworkResult.Success(
                    DataContentPageModel(curWidget, dataContentRibbon = result.data ?: DataContentRibbonModel()),
                    response.dataPostAPI
                )
            }

        } catch (ex: Exception) {
            ex.printLog()
        }

        return NetworkResult.Success(
            DataContentPageModel(),
            response.dataPostAPI
        )
    }

    private suspend fun getDataRibbonCollection(
        response: NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>,
        curWidget: WidgetContentPageModel,
        dataPostAPI: DataContentRibbonPostAPI
    ): NetworkResult<DataContentPageModel, DataContentRibbonPostAPI> {
        try {
            val result =
                apiCall(dataPostAPI) { RepositoryManager.repoContent.getContentRibbonCollection(dataPostAPI) }
            // A null collection list becomes an empty list. A failure or an exception yields an
            // empty page model without the widget, just as in getDataRibbonOther.
            if (result.isSuccess()) {
                return NetworkResult.Success(
                    DataContentPageModel(
                        curWidget,
                        dataContentRibbonCollection = result.data ?: emptyList()
                    ), response.dataPostAPI
                )
            }
        } catch (ex: Exception) {
            ex.printLog()
        }
        return NetworkResult.Success(
            DataContentPageModel(),
            response.dataPostAPI
        )
    }
}
