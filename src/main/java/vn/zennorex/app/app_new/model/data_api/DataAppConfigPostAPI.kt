/*
 * Holds version and platform strings, both empty until the caller assigns them.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAppConfigPostAPI (
    var version: String = "",
    var platform: String = ""
): BaseDataPostAPI()
