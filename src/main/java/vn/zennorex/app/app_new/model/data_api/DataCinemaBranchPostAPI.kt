/*
 * Holds campaignId and addonId strings, each defaulting to an empty string.
 */
package vn.zennorex.app.app_new.model.data_api

class DataCinemaBranchPostAPI (
    var campaignId: String = "",
    var addonId: String = ""
): BaseDataPostAPI()
