// Stand-in for anko-sdk's TextView.textColor property (org.jetbrains.anko is not served by any
// registry reachable here).
package org.jetbrains.anko

import android.widget.TextView

/**
 * Reading gives currentTextColor in this stub; Anko marks the getter as an error and throws when
 * it is called.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
