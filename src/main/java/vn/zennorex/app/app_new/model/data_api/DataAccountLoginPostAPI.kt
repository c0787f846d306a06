/*
 * Holds mutable phone and password strings, both empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAccountLoginPostAPI (
    var phone: String = "",
    var password: String = ""
): BaseDataPostAPI()
