/*
 * Phone and typeOtp are mutable strings, both empty unless the caller sets them.
 */
package vn.zennorex.app.app_new.model.data_api

class DataGetOTPPostAPI(var phone: String = "",
                        var typeOtp:String =""): BaseDataPostAPI()
