/*
 * Holds an Int eventID, with zero as the default when none is given.
 */
package vn.zennorex.app.app_new.model.data_api

class DataCheckInMiniGamePostAPI(var eventID: Int = 0): BaseDataPostAPI()
