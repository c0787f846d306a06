/*
 * Fold states, each carrying a fixed integer code from 1 to 3.
 */
package vn.zennorex.app.app_new.model

enum class StatusFold(val value :Int) {
    HALF_OPENED(1),
    FLAT(2),
    NONE(3)
}
