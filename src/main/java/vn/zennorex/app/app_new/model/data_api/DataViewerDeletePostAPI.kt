/*
 * Identifies one viewer by viewerShortID for a post request; empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataViewerDeletePostAPI(
    var viewerShortID: String = ""
) : BaseDataPostAPI()
