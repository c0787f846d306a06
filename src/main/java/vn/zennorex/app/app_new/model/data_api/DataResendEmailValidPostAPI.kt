/*
 * Holds an email string and an isResend string that defaults to "1".
 */
package vn.zennorex.app.app_new.model.data_api

class DataResendEmailValidPostAPI(var email: String = "", var isResend: String = "1") : BaseDataPostAPI()
