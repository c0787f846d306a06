package vn.zennorex.home

import android.view.View

/**
 * Shared click listener object that does nothing at all when clicked.
 */
object NoOpClickListener6 : View.OnClickListener {
    override fun onClick(view: View?) {
    }

}
