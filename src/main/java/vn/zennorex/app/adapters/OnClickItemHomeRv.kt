/*
 * Callbacks that home list rows call when a Doc is clicked.
 */
package vn.zennorex.app.adapters

import vn.zennorex.app.models.Doc

interface OnClickItemHomeRv {
    fun onClickItem(item: Doc)

    fun onClickWatchingItem(item: Doc)

    fun onClickSpotLight(item: Doc, spotLightType: String)
}
