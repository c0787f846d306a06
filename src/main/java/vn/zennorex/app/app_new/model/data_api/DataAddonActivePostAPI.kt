/*
 * Holds cinemaBranch and addonId strings, each empty until assigned.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAddonActivePostAPI (
    var cinemaBranch : String = "",
    var addonId : String = ""
): BaseDataPostAPI()
