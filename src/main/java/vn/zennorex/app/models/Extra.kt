/*
 * Every property is nullable, so callers must handle absence; generated equality compares all
 * eight values.
 */
package vn.zennorex.app.models

data class Extra(
    val ALID: String?,
    val continueAt: Int?,
    val duration: Int?,
    val language: String?,
    val pencentage: Double?,
    val subtitleLang: String?,
    val timestamp: Long?,
    val titleID: String?
)
