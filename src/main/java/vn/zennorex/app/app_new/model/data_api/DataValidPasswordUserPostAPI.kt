/*
 * Carries a single password string for a post request, empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataValidPasswordUserPostAPI(
    var password: String = ""
) : BaseDataPostAPI()
