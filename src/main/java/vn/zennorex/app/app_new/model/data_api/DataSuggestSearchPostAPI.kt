/*
 * Carries one query string q for a post request, empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataSuggestSearchPostAPI(
    var q: String = ""
) : BaseDataPostAPI()
