/*
 * Adds one mutable type string to BaseDataPostAPI, empty unless set.
 */
package vn.zennorex.app.app_new.model.data_api

class DataGenreTypePostAPI(
  var type: String = ""
) : BaseDataPostAPI()
