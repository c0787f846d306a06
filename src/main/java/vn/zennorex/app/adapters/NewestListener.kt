package vn.zennorex.app.adapters

import vn.zennorex.app.models.Doc

/**
 * Passes only the clicked doc's titleId to the callback.
 */
class NewestListener(val clickListener: (titleId: String) -> Unit) {

    /**
     * Called when a video is clicked
     * @param doc the object that was clicked on
     */
    fun onClick(doc: Doc) {
        clickListener(doc.titleId)
    }
}
