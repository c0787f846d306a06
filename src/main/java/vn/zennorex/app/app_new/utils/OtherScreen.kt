/*
 * Defines a closed set of four extra screen destinations, each identified by a tag string, so an
 * exhaustive when over OtherScreen must cover every variant.
 */
package vn.zennorex.app.app_new.utils

import vn.zennorex.app.app_new.model.data_app.DataPaymentMoviePassModel

sealed class OtherScreen {
    data class Notification(
        val tag: String,
    ) : OtherScreen()

    data class SelectedMovie(
        val tag: String,
    ) : OtherScreen()

    /**
     * Payloads default to DataListMovie.Null or null, so a variant can be built from a tag alone.
     */
    data class ListMovieRibbon(
        val tag: String,
        val dataListMovieRibbon: DataListMovie = DataListMovie.Null
    ) : OtherScreen()

    data class MoviePassDetail(
        val tag: String,
        val typeFlowOpenMoviePass: Int = 1,
        val dataPaymentMoviePass: DataPaymentMoviePassModel? = null
    ) : OtherScreen()

    //TODO
    // các tag cho các screen cần thêm tại đây
}
