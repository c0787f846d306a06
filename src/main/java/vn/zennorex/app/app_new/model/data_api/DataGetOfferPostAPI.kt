/*
 * Seven mutable strings default to empty; isTrial and shouldShowModalV2 are typed as strings, not
 * booleans.
 */
package vn.zennorex.app.app_new.model.data_api

class DataGetOfferPostAPI(
  var eventPage: String = "",
  var titleId: String = "",
  var planId: String = "",
  var addon: String = "",
  var isTrial: String = "",
  var flowType: String = "",
  var shouldShowModalV2: String = ""
) : BaseDataPostAPI()
