package vn.zennorex.app.app_new.core.viewmodel

import okhttp3.Headers
import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI

/**
 * MetaDataModel holds context about an API request:
 * - dataPostAPI: data posted to the api
 * - code: response code
 * - errorType: type of error
 * - headers: response headers
 * - errorData: error returned by the api
 * - timeStamp: time stamp
 */
data class MetaDataModel<DATA : BaseDataPostAPI>(
    val dataPostAPI: DATA? = null,
    val code: Int = 0,
    val errorType: Int = 0,
    val headers: Headers? = null,
    val errorData: APIErrorModel = APIErrorModel(),
    val timeStamp: String = ""
)

/** The request data and the answer's code, error type, headers and error body of one result. */
val <DATA : BaseDataPostAPI> vn.zennorex.app.app_new.network.utils_network.NetworkResult<*, DATA>.metaData: MetaDataModel<DATA>
    get() = MetaDataModel(dataPostAPI, code, errorType, headers, errorData, timeStamp)
