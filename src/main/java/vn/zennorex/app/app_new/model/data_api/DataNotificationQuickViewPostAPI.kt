/*
 * Holds one mutable isQuickView integer, which is zero unless set.
 */
package vn.zennorex.app.app_new.model.data_api

class DataNotificationQuickViewPostAPI(
  var isQuickView: Int = 0
) : BaseDataPostAPI()
