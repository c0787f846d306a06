/*
 * Holds password and newPassword strings, both empty by default, atop BaseDataPostAPI.
 */
package vn.zennorex.app.app_new.model.data_api

class DataChangePasswordPostAPI (var password: String = "", var newPassword: String = "") : BaseDataPostAPI()
