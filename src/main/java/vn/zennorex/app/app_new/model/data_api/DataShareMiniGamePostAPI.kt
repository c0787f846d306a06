/*
 * Carries an event ID for a post request; defaults to zero.
 */
package vn.zennorex.app.app_new.model.data_api

class DataShareMiniGamePostAPI(
    var eventID: Int = 0
) : BaseDataPostAPI()
