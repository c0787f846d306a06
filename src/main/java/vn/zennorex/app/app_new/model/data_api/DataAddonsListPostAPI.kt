/*
 * Groups planId, titleId, priceGoogle and addon strings, and each one starts empty.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAddonsListPostAPI (
    var planId: String = "",
    var titleId: String = "",
    var priceGoogle: String = "",
    var addon: String = ""
): BaseDataPostAPI()
