/*
 * Immutable holder for one height value; it is zero when built without arguments.
 */
package vn.zennorex.app.app_new.ui.view_model

data class IMEInsetsModel(val height: Int = 0)
