/*
 * Accepts two integers and an API error model and discards all three.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.model.APIErrorModel

internal object IgnoreApiError: (Int, Int, APIErrorModel) -> Unit {

    override fun invoke(first: Int, second: Int, error: APIErrorModel) {
    }

}
