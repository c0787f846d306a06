/*
 * Holds one mutable eventID integer, which is zero unless set.
 */
package vn.zennorex.app.app_new.model.data_api

class DataResultMiniGamePostAPI(var eventID: Int = 0) :
    BaseDataPostAPI()
