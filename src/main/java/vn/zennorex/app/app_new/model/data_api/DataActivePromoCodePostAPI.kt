/*
 * Holds code and type strings plus a force flag that defaults to false.
 */
package vn.zennorex.app.app_new.model.data_api

class DataActivePromoCodePostAPI (
    var code: String = "",
    var force: Boolean = false,
    var type: String = ""
): BaseDataPostAPI()
