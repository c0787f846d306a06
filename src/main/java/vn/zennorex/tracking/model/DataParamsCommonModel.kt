/*
 * Holds an access token and a string map of shared post parameters.
 */
package vn.zennorex.tracking.model

data class DataParamsCommonModel(
    var accessToken: String = "",
    var paramsCommonPost: Map<String, String> = emptyMap()
)
