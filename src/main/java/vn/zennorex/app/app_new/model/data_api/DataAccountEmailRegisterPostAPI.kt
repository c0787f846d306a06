/*
 * Pairs an email with an otp, both empty by default, over BaseDataPostAPI.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAccountEmailRegisterPostAPI(
    var email: String = "",
    var otp: String = ""
) : BaseDataPostAPI()
