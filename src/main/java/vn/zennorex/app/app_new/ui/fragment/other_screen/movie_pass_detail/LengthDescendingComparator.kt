/*
 * Orders promotion offers so that longer ones come first.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemPromotionOfferMoviePassModel

internal class LengthDescendingComparator : Comparator<ItemPromotionOfferMoviePassModel> {
    /**
     * Arguments are swapped, so a=3, b=7 gives compareValues(7, 3) > 0 and puts a after b.
     */
    override fun compare(a: ItemPromotionOfferMoviePassModel, b: ItemPromotionOfferMoviePassModel): Int =
        compareValues(b.length, a.length)
}
