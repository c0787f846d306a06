/*
 * Declares a BaseDataPostAPI subtype that adds no fields of its own.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAccountLogoutPostAPI : BaseDataPostAPI()
