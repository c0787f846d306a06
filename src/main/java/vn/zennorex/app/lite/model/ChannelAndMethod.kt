/*
 * Each entry is a raw map whose values may be null.
 */
package vn.zennorex.app.lite.model

/** Payment channels and methods offered for a platform and version (kept as the server sends it). */
class ChannelAndMethod {
    var data: List<Map<String, Any?>>? = null
}
