/*
 * Carries a viewerShortID and pinCode pair; both default to empty strings.
 */
package vn.zennorex.app.app_new.model.data_api

class DataViewerPinCodeSetPostAPI(
    var viewerShortID: String = "",
    var pinCode: String = ""
) : BaseDataPostAPI()
