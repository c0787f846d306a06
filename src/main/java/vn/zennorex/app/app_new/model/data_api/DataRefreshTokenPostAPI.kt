/*
 * Holds one mutable options map of strings, which is empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataRefreshTokenPostAPI(
  var options: Map<String, String> = emptyMap()
) : BaseDataPostAPI()
