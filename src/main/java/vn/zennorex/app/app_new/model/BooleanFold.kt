/*
 * Three-state flag, with each constant carrying its own Int code in value.
 */
package vn.zennorex.app.app_new.model

enum class BooleanFold(val value: Int) {
    TRUE(1), FALSE(2), NONE(3);
}
