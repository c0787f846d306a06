/*
 * Carries only an email, empty by default, plus the inherited BaseDataPostAPI fields.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAccountEmailVerifyPostAPI(var email: String = "") : BaseDataPostAPI()
