/*
 * Holds a single slug string, empty by default, on a BaseDataPostAPI.
 */
package vn.zennorex.app.app_new.model.data_api

class DataContentMoviePassPostAPI (
    var slug: String = ""
): BaseDataPostAPI()
