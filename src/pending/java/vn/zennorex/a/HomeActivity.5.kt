package vn.zennorex.a

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.fragment.CategoryFragment
import vn.zennorex.app.lite.model.DisplayStyle
import vn.zennorex.app.lite.model.GenreVO
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.player.SFUtils
import vn.zennorex.tracking.utils.ScreenIDUtils

class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack,
    GlxPlayerView.CallBack, LifecycleObserver, NavController.OnDestinationChangedListener,
    CoroutineScope {
    var isCollection: Boolean = false

    lateinit var binding: ActivityHomeBinding
    private var mCountDownScroll1: GlaCountDownTimer? = null
    private var mPosCategory: Int = 0
    var mStatusTopMenu: Int = 0

    lateinit var navController: NavController
    var isMylist: Boolean = false

    private fun setupToolbar() {
        // Cập nhật cấu hình AppBarConfiguration
        val appBarConfiguration: AppBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.account_dest
            )
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        // The support action bar has to be set before setupActionBarWithNavController, which
        // updates that action bar's title and Up state.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_profile)) // Thiết lập thanh công cụ phù hợp với SupportActionBar
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.toolbarProfile.setupWithNavController(navController, appBarConfiguration) // Thiết lập thanh công cụ phù hợp với NavController
    }

    fun showCategory() {
        val arr = ArrayList<GenreVO>()
        arr.add(GenreVO(getString(R.string.str_menu_home), DisplayStyle.PAGE_HOME))
        arr.add(GenreVO(getString(R.string.str_menu_svod), DisplayStyle.PAGE_SVOD))
        arr.add(GenreVO(getString(R.string.str_menu_tvod), DisplayStyle.PAGE_TVSERIES))
        arr.add(GenreVO(getString(R.string.str_menu_rental), DisplayStyle.PAGE_TVOD))
        arr.add(GenreVO(getString(R.string.str_menu_mylists), DisplayStyle.PAGE_MYLIST))
        // Showing a dialog fragment on a finishing or destroyed activity can throw
        // IllegalStateException, so the picker is skipped then. The list always holds five items
        // here.
        if (arr.size > 0 && supportFragmentManager != null && !isFinishing && !isDestroyed) {
            CategoryFragment(arr, object : GenreAdapter.CallBack {
                override fun onItemClick(genreVO: GenreVO, position: Int) {
                    checkNetNetwork()
                    if (genreVO.type == DisplayStyle.PAGE_HOME) {
                        if (!isFinishing) {

                            // The picker is already a category choice, so home is reached through
                            // the logo's click handler rather than a separate path.
                            binding.ivLogo.performClick()
                        }
                    } else if (genreVO.type == DisplayStyle.PAGE_SVOD) {
                        // Tapping the category that is already selected does nothing. Switching
                        // resets the genre index to 0 and the genre label to "all" before the new
                        // tab loads.
                        if (getMPosCategory() != position) {
                            setMPosGener(0)
                            setMPosCategory(position)
                            binding.tvGenre.setText(getString(R.string.str_all_category))
                            // The logo is clicked first to return to the home state, then the tab
                            // view is clicked so its own click handler loads that section.
                            binding.ivLogo.performClick()
                            binding.tvSVOD.performClick()
                        }
                    } else if (genreVO.type == DisplayStyle.PAGE_TVSERIES) {
                        if (getMPosCategory() != position) {
                            setMPosGener(0)
                            binding.tvGenre.setText(getString(R.string.str_all_category))
                            setMPosCategory(position)
                            binding.ivLogo.performClick()
                            binding.tvTVseries.performClick()
                        }
                    } else if (genreVO.type == DisplayStyle.PAGE_TVOD) {
                        if (getMPosCategory() != position) {
                            setMPosGener(0)
                            binding.tvGenre.setText(getString(R.string.str_all_category))
                            setMPosCategory(position)
                            binding.ivLogo.performClick()
                            binding.tvTVOD.performClick()
                        }
                    } else if (genreVO.type == DisplayStyle.mylist) {
                        if (getMPosCategory() != position) {
                            setMPosCategory(position)

                            binding.ivLogo.performClick()
                            initMylist()
                        }
                    }
                }
            }, mPosCategory).show((supportFragmentManager)!!, "categoryfragment")
        }
    }

    fun showTopMenu() {
        // The top bar height is animated to 132dp rather than set directly, so it grows smoothly.
        AdditiveAnimator.animate(binding.llTop).height(
            ScreenUtils.dpToPxInt(
                this@HomeActivity,
                132f
            )
        ).start()
    }

    /**
     * Kids mode shows only My List in the top menu, while the normal mode shows the SVOD, series
     * and TVOD tabs. Both modes reset the layout to the main scroll view and mark the top menu as
     * state 0.
     */
    fun initMenuTop(showLoadding: Boolean) {
        try {
            // Kids mode is read from the "is_kids" key in SFUtils.
            val isKids: Boolean = SFUtils(this@HomeActivity).getBoolean("is_kids")
            Timber.i("is_kids : $isKids")

            if (isKids) {
                binding.svMain.visibility = View.VISIBLE
                binding.svMainMore.visibility = View.GONE
                binding.clMyList.visibility = View.GONE
                binding.clGenre.visibility = View.GONE
                binding.llTop.visibility = View.VISIBLE
                showTopMenu()
                binding.llTopMore.visibility = View.GONE
                mStatusTopMenu = 0
                // This cast assumes tvTVseries sits in a ConstraintLayout. Otherwise it throws,
                // the outer catch only logs it, and the remaining setup in this method is skipped.
                val params = binding.tvTVseries.layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin =
                    resources.getDimensionPixelOffset(R.dimen.tv_tvod_marginleft)
                binding.tvTVseries.layoutParams = params
                binding.tvMyList.setOnClickListener {
                    ScreenIDUtils.setCurrentHomeScreenID("mylist")
                    initMylist() // Mylist
                }
                AdditiveAnimator.animate(binding.tvMyList as View?).fadeVisibility(View.VISIBLE)
                    .start()
                AdditiveAnimator.animate(binding.tvSVOD, binding.tvTVseries, binding.tvTVOD)
                    .fadeVisibility(View.GONE).start()
                AdditiveAnimator.animate(binding.tvGenre as View?).fadeVisibility(View.GONE)
                    .start()
                // Passing 0 for every side removes any selection indicator drawable from these
                // tabs.
                binding.tvGenre.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvSVOD.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvTVseries.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                // The running auto-scroll timer is cancelled before a new one starts, so two
                // timers never scroll at once.
                mCountDownScroll1?.cancel()
                startScrollAuto()
                binding.svMain.visibility = View.VISIBLE
                binding.svMainMore.visibility = View.GONE
                binding.clMyList.visibility = View.GONE
                binding.clGenre.visibility = View.GONE
                binding.llTop.visibility = View.VISIBLE
                showTopMenu()
                binding.llTopMore.visibility = View.GONE
                mStatusTopMenu = 0
                val params = binding.tvTVseries.layoutParams as ConstraintLayout.LayoutParams
                // Outside kids mode the series tab is offset by 117dp to make room for the SVOD
                // tab before it. In kids mode a dimension resource is used instead.
                params.leftMargin = ScreenUtils.dpToPxInt(this@HomeActivity, 117f)
                binding.tvTVseries.layoutParams = params
                AdditiveAnimator.animate(binding.tvSVOD, binding.tvTVseries, binding.tvTVOD)
                    .fadeVisibility(View.VISIBLE).start()
                AdditiveAnimator.animate(binding.tvGenre, binding.tvMyList)
                    .fadeVisibility(View.GONE).start()
                binding.tvGenre.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvSVOD.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvTVOD.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvTVseries.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // Content is revealed only when a network is available; otherwise a snackbar reports
            // being offline and the loader stays as it is. Failures here are swallowed so the
            // background below is still applied.
            if (showLoadding) {
                try {
                    if (Utilities.isNetworkAvailable(this@HomeActivity)) {
                        binding.sfLoadding.showContent()
                    } else {
                        showSnack(false)
                    }
                } catch (e: Exception) {
                }
            }
            binding.v13.setBackgroundResource(R.drawable.ic_bg_top_bottom)
        } catch (e: Exception) {
            Timber.i(e)

        }
    }
}
