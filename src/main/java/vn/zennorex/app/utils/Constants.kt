/*
 * Holds shared compile-time constants, which are inlined at each use.
 */
package vn.zennorex.app.utils

object Constants {
    const val EMPTY = ""
}
