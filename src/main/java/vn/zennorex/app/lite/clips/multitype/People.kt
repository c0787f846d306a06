/*
 * Wraps a single home widget bean in a lateinit property, which must be assigned before it is
 * read.
 */
package vn.zennorex.app.lite.clips.multitype

import vn.zennorex.app.lite.model.HomeResponseV2

class People {
    lateinit var widgetsBean : HomeResponseV2.WidgetsBean
}
