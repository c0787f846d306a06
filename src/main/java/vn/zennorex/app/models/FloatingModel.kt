/*
 * Bundles a dataFloating payload with an integer error code and a message string.
 */
package vn.zennorex.app.models

data class  FloatingModel (
    val data: dataFloating,
    val error: Int,
    val message: String
)
