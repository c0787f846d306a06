package vn.zennorex.a

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlinx.coroutines.CoroutineScope
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.customview.MoreView
import vn.zennorex.app.lite.model.CollectionVO
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.player.GlxPlayerView
import android.widget.LinearLayout

class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack,
    GlxPlayerView.CallBack, LifecycleObserver, NavController.OnDestinationChangedListener,
    CoroutineScope {
    lateinit var binding: ActivityHomeBinding
    var count_1 = 0

    var isCollection = false
    var mStatusTopMenu = 0

    // Shows a collection ("more") view in the home screen and switches the top menu
    // and scroll views to match.
    private fun initMoview(
        o: Any?,
        index: Int,
        widgetsBean: HomeResponseV2.WidgetsBean?,
        isShowLabelRental: Boolean
    ) {
        stopAutoScroll()
        // A collection opened while the menu state is 4 is recorded as 5, so closing it can tell
        // it came from state 4 and restore that state.
        if (mStatusTopMenu == 4) {
            mStatusTopMenu = 5
        }
        // Only a CollectionVO opens the collection view; any other value leaves the screen
        // unchanged, though auto-scroll has already been stopped.
        if (o is CollectionVO) {
            isCollection = true
            val view = MoreView(
                this, (o as CollectionVO?)!!,
                "", widgetsBean
            )
            view.setShowLabelRental(isShowLabelRental)
            view.setMCallBack(object : MoreView.CallBack {
                // Restores the views for the current top-menu state when the collection view closes.
                override fun close(style: Any) {
                    // Auto-scroll was stopped when the view opened, so every close path restarts
                    // it.
                    startAutoScroll()
                    when (mStatusTopMenu) {
                        1, 2 -> {
                            binding.llTop.visibility = View.VISIBLE
                            showTopMenu()
                            binding.llTopMore.visibility = View.GONE
                            binding.clGenre.removeAllViews()
                            // States 1 and 2 return to svMainMore rather than svMain, clearing the
                            // collection flag.
                            isCollection = false
                            binding.svMainMore.visibility = View.VISIBLE
                            binding.svMain.visibility = View.GONE
                        }
                        5 -> {
                            binding.llTop.visibility = View.VISIBLE
                            showTopMenu()
                            binding.llTopMore.visibility = View.GONE
                            binding.svMainMore.visibility = View.VISIBLE
                            binding.svMain.visibility = View.GONE
                            binding.clGenre.removeAllViews()
                            // Returns state 5 to 4, so a later close while in state 4 keeps the
                            // top-more bar instead of the normal top menu.
                            mStatusTopMenu = 4
                        }
                        // State 4 keeps the collection view in clGenre and leaves isCollection
                        // set.
                        4 -> {
                            binding.llTop.visibility = View.GONE
                            binding.llTopMore.visibility = View.VISIBLE
                            binding.svMainMore.visibility = View.VISIBLE
                            binding.svMain.visibility = View.GONE
                        }
                        else -> {
                            binding.llTop.visibility = View.VISIBLE
                            showTopMenu()
                            binding.llTopMore.visibility = View.GONE
                            binding.clGenre.removeAllViews()
                            isCollection = false
                            // Any other state rebuilds the top menu instead of only toggling
                            // visibility.
                            initMenuTop(true)
                        }
                    }
                }
            })
            view.setItemClickCallBack(this)
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // clGenre holds at most one collection view, so any earlier one is removed before
            // adding.
            binding!!.clGenre.removeAllViews()
            binding!!.clGenre.addView(view)
            // The view is attached and given layout params before its data loads.
            view.initData()
            binding!!.svMain.visibility = View.GONE
            binding!!.clMyList.visibility = View.GONE
            binding!!.svMainMore.visibility = View.GONE
            binding!!.clGenre.visibility = View.VISIBLE
            binding!!.llTop.visibility = View.GONE
            binding!!.llTopMore.visibility = View.GONE
        }
    }
}
