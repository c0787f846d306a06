/*
 * Event pairing an Int type code with an untyped, mutable payload.
 */
package vn.zennorex.app.app_new.model.event_bus

data class EventRefreshData(
    var type: Int,
    var data: Any
)
