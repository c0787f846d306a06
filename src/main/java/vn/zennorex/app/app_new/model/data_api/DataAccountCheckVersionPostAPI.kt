/*
 * Adds os and version strings to the fields inherited from BaseDataPostAPI.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAccountCheckVersionPostAPI(
    var os: String = "",
    var version: String = "",
) : BaseDataPostAPI()
