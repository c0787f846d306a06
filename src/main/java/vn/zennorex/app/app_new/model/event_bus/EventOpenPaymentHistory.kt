/*
 * Message value with one mutable isOpen flag that is true when omitted.
 */
package vn.zennorex.app.app_new.model.event_bus

data class EventOpenPaymentHistory(
    var isOpen: Boolean = true
)
