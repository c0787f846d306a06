/*
 * Wraps a status code and message around a list of OnBoardData entries.
 */
package vn.zennorex.app.models

data class OnBoardingModel(
    val code: Int,
    val `data`: List<OnBoardData>,
    val message: String
)
