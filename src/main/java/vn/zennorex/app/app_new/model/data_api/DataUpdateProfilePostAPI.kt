/*
 * Carries profile update fields as strings defaulting to empty; even isResend and isRevoke are
 * strings.
 */
package vn.zennorex.app.app_new.model.data_api

class DataUpdateProfilePostAPI(
    var newPassword: String = "",
    var fullName: String = "",
    var email: String = "",
    var isResend: String = "",
    var password: String = "",
    var isRevoke: String = "",
    var pendingEmail: String = "",
    var gender: String = ""
) : BaseDataPostAPI()
