package vn.zennorex.app.app_new.utils

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Clears the drawables around this text. */
fun TextView.removeDrawable() = setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

/** Shows [drawable] under this text, the other sides cleared. */
fun TextView.setDrawableBottom(drawable: Drawable?) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable)
