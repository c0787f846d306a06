/*
 * Carries an event ID for a post request, zero when not set.
 */
package vn.zennorex.app.app_new.model.data_api

class DataUpdateFinalMiniGamePostAPI(
    var eventID: Int = 0
) : BaseDataPostAPI()
