package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.utils.extension.setWidth

// Makes the info button as wide as the "my list" button
internal class SpotLightViewAddGroupButtonMobile3 internal constructor(
    private val btnInfo: GLXButton,
    private val btnMyList: GLXButtonMyList
) : () -> Unit {

    /**
     * Reads the current measured width, so this only gives a useful value once the "my list"
     * button has been laid out.
     */
    override fun invoke() {
        btnInfo.setWidth(btnMyList.width)
    }
}
