/*
 * Declares an empty implementation of the ListMovieDetailsMovieFragment.EventFragment interface.
 */
package vn.zennorex.app.lite.customview

import vn.zennorex.app.app_new.ui.fragment.other_screen.ListMovieDetailsMovieFragment

class DetailsFullLayoutViewPagerListener : ListMovieDetailsMovieFragment.EventFragment {

}
