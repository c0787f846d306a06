/*
 * Holds one phoneInvite string, empty by default, extending BaseDataPostAPI.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAccountReferralGetCodePostAPI (
    var phoneInvite: String = ""
): BaseDataPostAPI()
