/*
 * Event carrying one Boolean that reports whether a payment succeeded.
 */
package vn.zennorex.app.app_new.model.event_bus

data class EventPaymentSVOD(
    val success: Boolean
)
