/*
 * Holds id, page and size as mutable strings, each defaulting to empty.
 */
package vn.zennorex.app.app_new.model.data_api

class DataContentRibbonRelatedPostAPI(
    var id: String = "",
    var page: String = "",
    var size: String = "",

    ): BaseDataPostAPI()
