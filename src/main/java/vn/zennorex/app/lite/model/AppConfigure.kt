/*
 * Pairs a language-change flag with a required Params object.
 */
package vn.zennorex.app.lite.model

data class AppConfigure(
    val changeLanguageAllow: Int,
    val params: Params
)
