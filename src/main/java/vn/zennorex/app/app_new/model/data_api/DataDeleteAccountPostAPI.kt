/*
 * Carries a single mutable otp string, empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataDeleteAccountPostAPI(
    var otp : String = ""
) : BaseDataPostAPI()
