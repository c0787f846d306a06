package vn.zennorex.app.app_new.model.data_api

/**
 * The type field defaults to empty and is assigned after construction.
 */
class DataAccountSocialUnlinkPostAPI (
    var type: String = ""
): BaseDataPostAPI()
