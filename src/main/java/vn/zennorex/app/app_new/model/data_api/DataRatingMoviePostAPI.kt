/*
 * Title, season and episode IDs are empty-default strings, and rating is an integer starting at
 * zero.
 */
package vn.zennorex.app.app_new.model.data_api

class DataRatingMoviePostAPI(
    var titleID: String = "",
    var seasonID: String = "",
    var episodeID: String = "",
    var rating: Int = 0
) : BaseDataPostAPI()
