/*
 * Holds an optional error text, social error code, message and status code; every field is
 * nullable.
 */
package vn.zennorex.app.models

data class InputNumberFacebookModel(
        val error: String?,
        val errorSocial: Int?,
        val message: String?,
        val statusCode: Int?
)
