/*
 * Declares no fields of its own beyond what BaseDataPostAPI provides.
 */
package vn.zennorex.app.app_new.model.data_api

class DataSocialAccountPostAPI(
) : BaseDataPostAPI()
