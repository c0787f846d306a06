/*
 * Message value carrying one mutable slug string, which is empty when omitted.
 */
package vn.zennorex.app.app_new.model.event_bus

data class EventOpenAccountWithSlug(
    var slug: String = ""
)
