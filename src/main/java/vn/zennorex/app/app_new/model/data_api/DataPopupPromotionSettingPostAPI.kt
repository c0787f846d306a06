/*
 * Holds one mutable popupDailyOff string, which is empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataPopupPromotionSettingPostAPI(
  var popupDailyOff: String = ""
) : BaseDataPostAPI()
