package vn.zennorex.app.app_new.utils.spacing_decoration

import android.graphics.Rect

/**
 * Gaps between items ([horizontal], [vertical]) and around the whole list ([edges]), in pixels.
 */
data class Spacing(
    var horizontal: Int = 0,
    var vertical: Int = 0,
    var edges: Rect = Rect(),
)
