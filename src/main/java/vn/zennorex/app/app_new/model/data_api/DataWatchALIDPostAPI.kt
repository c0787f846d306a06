/*
 * Carries one alid string for a post request, empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataWatchALIDPostAPI(
    var alid: String = "",
) : BaseDataPostAPI()
