/*
 * Message value carrying a search query and an isGenre flag, which default to empty and false.
 */
package vn.zennorex.app.app_new.model.event_bus

data class EventOpenSearch(
    var query: String = "",
    var isGenre: Boolean = false
)
