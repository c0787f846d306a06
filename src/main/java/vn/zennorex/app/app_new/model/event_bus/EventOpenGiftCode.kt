/*
 * Message value with one mutable isOpen flag that is true when omitted.
 */
package vn.zennorex.app.app_new.model.event_bus

data class EventOpenGiftCode(
    var isOpen: Boolean = true
)
