/*
 * Exposes one read-only authUrl property that starts as an empty string.
 */
package vn.zennorex.app.lite.model

class MomoLoginResponse {
    val authUrl = ""
}
