/*
 * Wraps a non-null list of Widget entries, compared element by element for equality.
 */
package vn.zennorex.app.models

data class Widgets(
    val widgets: List<Widget>
)
