/*
 * Event holding one mutable String payload that defaults to empty.
 */
package vn.zennorex.app.app_new.model.event_bus

data class RefreshPromotionList(var data: String = "")
