/*
 * Turns actor and category picks from the actor list dialog into a content search on the details
 * layout, searching with an empty query when the picked value is null.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.ui.dialog.ListActorDialog
import vn.zennorex.app.lite.model.MovieDetails

class ActorDialogListener(val dv: DetailsFullLayout): ListActorDialog.EventDialog{
    override fun onClickItemActor(actor: MovieDetails.ActorBean?) {
        dv.showListContentSearch(actor?.name.orEmpty())
    }

    override fun onClickItemCategory(category: String?) {
        dv.showListContentSearch(category.orEmpty())
    }

}
