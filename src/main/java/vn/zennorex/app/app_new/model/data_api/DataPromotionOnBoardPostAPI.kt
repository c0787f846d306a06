/*
 * Holds one mutable isTablet flag, which stays false unless set.
 */
package vn.zennorex.app.app_new.model.data_api

class DataPromotionOnBoardPostAPI(
  var isTablet: Boolean = false
) : BaseDataPostAPI()
