/*
 * Otp, phone, token and type are mutable strings, each empty until assigned.
 */
package vn.zennorex.app.app_new.model.data_api

class DataRestoreAccountPostAPI(
  var otp: String = "",
  var phone: String = "",
  var token: String = "",
  var type: String = ""
) : BaseDataPostAPI()
