/*
 * One shared constant; const inlines its value into every caller.
 */
package vn.zennorex.app.lite.common

/** Cross-fade length, in milliseconds, of images loaded into the lite views. */
object ImageLoadding {
    const val DUARAION_ANIMATION_IMAGE = 300
}
