/*
 * Mutable request holder whose eight fields are all Strings that default to empty, so any subset
 * can be set before use.
 */
package vn.zennorex.app.app_new.model.data_api

class DataContentRibbonPostAPI(
    var slug: String = "",
    var category: String = "",
    var genre: String = "",
    var url: String = "",
    var page: String = "",
    var size: String = "",
    var type: String = "",
    var rBType: String = "",
) : BaseDataPostAPI()
