/*
 * Holds a single otp string, empty until set, on a BaseDataPostAPI.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAccountQuickLoginConfirmOTPPostAPI (
    var otp: String = ""
): BaseDataPostAPI()
