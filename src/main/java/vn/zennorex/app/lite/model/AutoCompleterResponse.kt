/*
 * data is null when the answer has no list; each string is one suggestion.
 */
package vn.zennorex.app.lite.model

/** Search suggestions for a typed query. */
class AutoCompleterResponse {
    var data: List<String>? = null
}
