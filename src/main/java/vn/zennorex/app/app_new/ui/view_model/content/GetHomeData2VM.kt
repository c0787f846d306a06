/*
 * Loads a content page and turns each page result into a stream of per-widget results, each
 * holding a copy of the page data with one widget and that widget's ribbon data attached. A failed
 * page result passes through unchanged. For a successful page, each widget gets request parameters
 * based on its ribbon type and then a follow-up request. If that request fails or throws, the
 * widget is dropped, so the stream can hold fewer items than there are widgets. Banner promotion
 * widgets skip the follow-up request.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.isActive

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew
import vn.zennorex.app.app_new.model.content_page.DataContentPageModel
import vn.zennorex.app.app_new.model.content_page.WidgetContentPageModel
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonCollectionModel
import vn.zennorex.app.app_new.model.content_ribbon.DataContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.utils_network.apiCall
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.utils.printLog

class GetHomeData2VM : BaseViewModelNew<DataContentRibbonPostAPI, DataContentPageModel>() {

    override suspend fun getRequest(dataPostAPI: DataContentRibbonPostAPI): Response<DataContentPageModel> {
        return RepositoryManager.repoContent.getContentRibbonByPage(dataPostAPI)
    }

    override fun getRequestAPI(dataPostAPI: DataContentRibbonPostAPI): Flow<NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>> {
        // flatMapConcat collects each inner per-widget flow to completion before taking the next
        // page result, so widgets from different pages never interleave.
        return super.getRequestAPI(dataPostAPI).flatMapConcat { doGetContentRibbonBySlug(it) }
    }

    private fun doGetContentRibbonBySlug(response: NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>): Flow<NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>> = callbackFlow {
        if (!response.isSuccess()) {

            if (isActive) {
                trySend(response)
            }
        }

        else {
            // Widgets run one at a time in list order, because each one suspends on its own
            // network call before the next starts. A null data or widget list emits nothing.
            response.data?.widgets?.forEach { curWidget ->
                getDataByRibbonType(curWidget, response)?.also {
                    if (isActive) {
                        trySend(it)
                    }
                }
            }
        }

        // Closing after the last send ends the flow. callbackFlow also requires awaitClose, or it
        // throws once the block returns.
        close()
        awaitClose {  }
    }

    private suspend fun getDataByRibbonType(widget: WidgetContentPageModel, response: NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>): NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>? {
        // Copies are taken so that setting curWidget and the ribbon fields on one emitted result
        // does not overwrite the widgets emitted before it.
        val curWidget = widget.copy()
        val cloneResponse = NetworkResult.Success(response.data?.copy(), response.dataPostAPI)
        val dataPostAPI = getDataPostAPI(curWidget)
        cloneResponse.data?.curWidget = curWidget

        // For example, "Collection" fetches a collection list, "BannerPromotion" is emitted as is,
        // and any other type, including null, is fetched by slug.
        return when (curWidget.ribbonType) {
            "BannerPromotion" -> {
                cloneResponse
            }
            "Collection" -> {
                getDataRibbonCollection(cloneResponse, dataPostAPI)
            }
            else -> getDataRibbonOther(cloneResponse, dataPostAPI)
        }
    }

    // Page size and orientation depend on the ribbon type
    private fun getDataPostAPI(widget: WidgetContentPageModel): DataContentRibbonPostAPI {
        val ribbonType = widget.ribbonType
        var limitItem = "20"
        var orientation = ""
        when (ribbonType) {
            "PortraitExtend" -> {
                limitItem = "30"
            }
            "TVOD" -> {
                limitItem = "40"
            }
            "Spotlight" -> {
                orientation = "spotlight"
                limitItem = ""
            }
        }
        // For example, "TVOD" gives limit "40" with an empty orientation, "Spotlight" gives an
        // empty limit with "spotlight", and any other type gives "20".
        return widget.getDataContentRibbonPostAPI("0", limitItem, orientation)
    }

    private suspend fun getDataRibbonCollection(response: NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>, dataPostAPI: DataContentRibbonPostAPI): NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>? {
        return try {
            val newResponse = apiCall(dataPostAPI) { RepositoryManager.repoContent.getContentRibbonCollection(dataPostAPI) }
            if (newResponse.isSuccess()) {
                // If the result is not a list, an empty list is stored, so the widget is still
                // emitted.
                response.data?.dataContentRibbonCollection = newResponse.data as? List<ContentRibbonCollectionModel> ?: listOf()
                response
            }
            else null
        }
        catch (e: Exception) {
            printLog(e)
            null
        }
    }

    private suspend fun getDataRibbonOther(response: NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>, dataPostAPI: DataContentRibbonPostAPI): NetworkResult<DataContentPageModel, DataContentRibbonPostAPI>? {
        return try {
            val newResponse = apiCall(dataPostAPI) { RepositoryManager.repoContent.getContentRibbonBySlug(dataPostAPI) }
            if (newResponse.isSuccess()) {
                // If the result is not a DataContentRibbonModel, an empty model is stored instead.
                response.data?.dataContentRibbon = newResponse.data as? DataContentRibbonModel ?: DataContentRibbonModel()
                response
            }
            else null
        }
        catch (e: Exception) {
            printLog(e)
            null
        }
    }
}
