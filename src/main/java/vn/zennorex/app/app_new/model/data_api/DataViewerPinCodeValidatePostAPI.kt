/*
 * Carries viewerShortID and pinCode, mirroring the pin-set request's fields exactly.
 */
package vn.zennorex.app.app_new.model.data_api

class DataViewerPinCodeValidatePostAPI(
    var viewerShortID: String = "",
    var pinCode: String = ""
) : BaseDataPostAPI()
