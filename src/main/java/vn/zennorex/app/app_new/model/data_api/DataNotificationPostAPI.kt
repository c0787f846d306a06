/*
 * Page and perPage are held as strings rather than numbers, both empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataNotificationPostAPI(
    var page: String = "",
    var perPage: String = ""
) : BaseDataPostAPI()
