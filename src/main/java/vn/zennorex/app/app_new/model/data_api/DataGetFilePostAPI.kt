/*
 * Carries one read-only url, fixed at construction and empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataGetFilePostAPI(
  val url: String = ""
) : BaseDataPostAPI()
