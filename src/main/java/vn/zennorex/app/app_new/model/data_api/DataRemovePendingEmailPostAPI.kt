/*
 * Holds a single pendingEmail string, empty by default, atop BaseDataPostAPI.
 */
package vn.zennorex.app.app_new.model.data_api

class DataRemovePendingEmailPostAPI(var pendingEmail: String = "") : BaseDataPostAPI()
