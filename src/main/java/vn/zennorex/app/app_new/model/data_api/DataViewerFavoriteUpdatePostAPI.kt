/*
 * Pairs a profileId with a list of strings; both default to empty.
 */
package vn.zennorex.app.app_new.model.data_api

class DataViewerFavoriteUpdatePostAPI(
    var profileId: String = "",
    var listData: List<String> = listOf()
) : BaseDataPostAPI()
