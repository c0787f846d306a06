/*
 * Carries a single string body for a post request; defaults to empty.
 */
package vn.zennorex.app.app_new.model.data_api

class DataSaveViewerPostAPI(
    var body: String = "",
) : BaseDataPostAPI()
