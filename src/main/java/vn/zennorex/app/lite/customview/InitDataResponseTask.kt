/*
 * Applies a Retrofit movie-details response to the view; a null body leaves the view untouched.
 */
package vn.zennorex.app.lite.customview

import retrofit2.Response

import vn.zennorex.app.lite.model.MovieDetails

internal class InitDataResponseTask(val response: Response<MovieDetails>,val view :SpotLightView) {

   suspend fun run() {
        val movieDetails = response.body()
        if(movieDetails != null){
            view.initDataDetails(movieDetails)
        }
    }
}
