/*
 * Holds one addon string, empty by default, on a BaseDataPostAPI.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAddonValidPostAPI (
    var addon: String = ""
): BaseDataPostAPI()
